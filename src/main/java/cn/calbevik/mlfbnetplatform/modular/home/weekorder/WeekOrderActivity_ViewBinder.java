/*
 * ViewBinder for WeekOrderActivity: bind builds a WeekOrderActivity_ViewBinding that attaches the
 * target's views and is returned as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeekOrderActivity_ViewBinder implements ViewBinder<WeekOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, WeekOrderActivity target, Object source) {
    return new WeekOrderActivity_ViewBinding<>(target, finder, source);
  }
}
