/*
 * Lets ButterKnife bind a TodayReportActivity. bind wraps the target, finder and source in a
 * TodayReportActivity_ViewBinding and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.report;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TodayReportActivity_ViewBinder implements ViewBinder<TodayReportActivity> {
  @Override
  public Unbinder bind(Finder finder, TodayReportActivity target, Object source) {
    return new TodayReportActivity_ViewBinding<>(target, finder, source);
  }
}
