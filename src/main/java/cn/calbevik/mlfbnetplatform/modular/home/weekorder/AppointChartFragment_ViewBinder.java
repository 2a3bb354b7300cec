/*
 * Hands an AppointChartFragment, its finder and its source to a new binding, and returns that
 * binding as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppointChartFragment_ViewBinder implements ViewBinder<AppointChartFragment> {
  @Override
  public Unbinder bind(Finder finder, AppointChartFragment target, Object source) {
    return new AppointChartFragment_ViewBinding<>(target, finder, source);
  }
}
