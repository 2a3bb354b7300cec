/*
 * Butter Knife entry point for StaffWorldImageDetailActivity: bind builds the matching
 * _ViewBinding for the target and source and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.staff_world;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaffWorldImageDetailActivity_ViewBinder implements ViewBinder<StaffWorldImageDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, StaffWorldImageDetailActivity target, Object source) {
    return new StaffWorldImageDetailActivity_ViewBinding<>(target, finder, source);
  }
}
