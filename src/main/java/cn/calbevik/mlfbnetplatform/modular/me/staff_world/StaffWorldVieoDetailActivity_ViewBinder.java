/*
 * Butter Knife entry point for StaffWorldVieoDetailActivity: bind builds the matching _ViewBinding
 * for the target and source and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.staff_world;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaffWorldVieoDetailActivity_ViewBinder implements ViewBinder<StaffWorldVieoDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, StaffWorldVieoDetailActivity target, Object source) {
    return new StaffWorldVieoDetailActivity_ViewBinding<>(target, finder, source);
  }
}
