/*
 * Butter Knife binder for AttendanceLocActivity: bind creates the binding object that fills the
 * view fields and returns it as the Unbinder that clears them.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceLocActivity_ViewBinder implements ViewBinder<AttendanceLocActivity> {
  @Override
  public Unbinder bind(Finder finder, AttendanceLocActivity target, Object source) {
    return new AttendanceLocActivity_ViewBinding<>(target, finder, source);
  }
}
