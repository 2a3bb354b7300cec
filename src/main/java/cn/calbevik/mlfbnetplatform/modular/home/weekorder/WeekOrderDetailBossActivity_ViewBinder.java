/*
 * Hands Butterknife a ViewBinder for WeekOrderDetailBossActivity; each bind call builds a new
 * ViewBinding, which is returned as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeekOrderDetailBossActivity_ViewBinder implements ViewBinder<WeekOrderDetailBossActivity> {
  @Override
  public Unbinder bind(Finder finder, WeekOrderDetailBossActivity target, Object source) {
    return new WeekOrderDetailBossActivity_ViewBinding<>(target, finder, source);
  }
}
