/*
 * Butter Knife binder for AttendanceMonthActivity: bind creates the binding object, which extends
 * the list activity binding, and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceMonthActivity_ViewBinder implements ViewBinder<AttendanceMonthActivity> {
  @Override
  public Unbinder bind(Finder finder, AttendanceMonthActivity target, Object source) {
    return new AttendanceMonthActivity_ViewBinding<>(target, finder, source);
  }
}
