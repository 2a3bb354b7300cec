/*
 * ViewBinder for WeekOrderDayListActivity: bind creates a WeekOrderDayListActivity_ViewBinding for
 * the target and returns it as the Unbinder used to release its views.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeekOrderDayListActivity_ViewBinder implements ViewBinder<WeekOrderDayListActivity> {
  @Override
  public Unbinder bind(Finder finder, WeekOrderDayListActivity target, Object source) {
    return new WeekOrderDayListActivity_ViewBinding<>(target, finder, source);
  }
}
