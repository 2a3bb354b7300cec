/*
 * Binding entry for AttendanceScanActivity: bind builds an AttendanceScanActivity_ViewBinding for
 * the target and source and returns it as the Unbinder used to release the views.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceScanActivity_ViewBinder implements ViewBinder<AttendanceScanActivity> {
  @Override
  public Unbinder bind(Finder finder, final AttendanceScanActivity target, Object source) {
    return new AttendanceScanActivity_ViewBinding<>(target, finder, source);
  }
}
