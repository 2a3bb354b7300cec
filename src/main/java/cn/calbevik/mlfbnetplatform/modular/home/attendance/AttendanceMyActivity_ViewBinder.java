/*
 * Binding entry for AttendanceMyActivity: bind creates an AttendanceMyActivity_ViewBinding, whose
 * constructor assigns the views, and returns it as the Unbinder for later release.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceMyActivity_ViewBinder implements ViewBinder<AttendanceMyActivity> {
  @Override
  public Unbinder bind(Finder finder, final AttendanceMyActivity target, Object source) {
    return new AttendanceMyActivity_ViewBinding<>(target, finder, source);
  }
}
