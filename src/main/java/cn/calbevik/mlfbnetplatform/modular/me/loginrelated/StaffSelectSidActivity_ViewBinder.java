/*
 * Connects StaffSelectSidActivity to ButterKnife: bind returns the
 * StaffSelectSidActivity_ViewBinding that fills its fields, as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaffSelectSidActivity_ViewBinder implements ViewBinder<StaffSelectSidActivity> {
  @Override
  public Unbinder bind(Finder finder, StaffSelectSidActivity target, Object source) {
    return new StaffSelectSidActivity_ViewBinding<>(target, finder, source);
  }
}
