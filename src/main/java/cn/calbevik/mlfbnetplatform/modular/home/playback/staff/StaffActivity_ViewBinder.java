/*
 * Gives ButterKnife a binder that returns a StaffActivity_ViewBinding, whose constructor has
 * already bound the activity's views.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaffActivity_ViewBinder implements ViewBinder<StaffActivity> {
  @Override
  public Unbinder bind(Finder finder, StaffActivity target, Object source) {
    return new StaffActivity_ViewBinding<>(target, finder, source);
  }
}
