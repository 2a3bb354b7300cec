/*
 * Butter Knife binder for NightStaffActivity that creates its view binding from the given finder
 * and source.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.staff;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NightStaffActivity_ViewBinder implements ViewBinder<NightStaffActivity> {
  @Override public Unbinder bind(Finder finder, NightStaffActivity target, Object source) {
    return new NightStaffActivity_ViewBinding<>(target, finder, source);
  }
}
