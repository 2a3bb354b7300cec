/*
 * ViewBinder for WeekOrderDetailActivity: bind returns a new WeekOrderDetailActivity_ViewBinding
 * that attaches the views and acts as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeekOrderDetailActivity_ViewBinder implements ViewBinder<WeekOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WeekOrderDetailActivity target, Object source) {
    return new WeekOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
