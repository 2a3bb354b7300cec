/*
 * Binding entry for AttendanceSidActivity: bind creates an AttendanceSidActivity_ViewBinding,
 * which assigns the views, and returns it as the Unbinder for later release.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceSidActivity_ViewBinder implements ViewBinder<AttendanceSidActivity> {
  @Override
  public Unbinder bind(Finder finder, final AttendanceSidActivity target, Object source) {
    return new AttendanceSidActivity_ViewBinding<>(target, finder, source);
  }
}
