/*
 * Creates a MorningStaffStatActivity_ViewBinding for the given activity and source and returns it
 * as the Unbinder that later clears the bound fields.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.staff;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MorningStaffStatActivity_ViewBinder implements ViewBinder<MorningStaffStatActivity> {
  @Override
  public Unbinder bind(Finder finder, MorningStaffStatActivity target, Object source) {
    return new MorningStaffStatActivity_ViewBinding<>(target, finder, source);
  }
}
