/*
 * Butter Knife entry point for StaffWorldActivity: bind builds a StaffWorldActivity_ViewBinding
 * for the target and view source and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.staff_world;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaffWorldActivity_ViewBinder implements ViewBinder<StaffWorldActivity> {
  @Override
  public Unbinder bind(Finder finder, StaffWorldActivity target, Object source) {
    return new StaffWorldActivity_ViewBinding<>(target, finder, source);
  }
}
