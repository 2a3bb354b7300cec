/*
 * ViewBinder for StaffWorkLoadActivity: bind creates a StaffWorkLoadActivity_ViewBinding for the
 * target and returns it as the Unbinder that later releases the views.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaffWorkLoadActivity_ViewBinder implements ViewBinder<StaffWorkLoadActivity> {
  @Override
  public Unbinder bind(Finder finder, StaffWorkLoadActivity target, Object source) {
    return new StaffWorkLoadActivity_ViewBinding<>(target, finder, source);
  }
}
