/*
 * Butter Knife binder for AttendanceMapActivity: bind creates the binding object that fills the
 * map and toolbar fields and returns it as the Unbinder that clears them.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceMapActivity_ViewBinder implements ViewBinder<AttendanceMapActivity> {
  @Override
  public Unbinder bind(Finder finder, AttendanceMapActivity target, Object source) {
    return new AttendanceMapActivity_ViewBinding<>(target, finder, source);
  }
}
