/*
 * Hands ButterKnife's bind call for NightTodayStaffDetailActivity to a binding object that fills
 * the activity's view fields and later clears them.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NightTodayStaffDetailActivity_ViewBinder implements ViewBinder<NightTodayStaffDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, NightTodayStaffDetailActivity target, Object source) {
    return new NightTodayStaffDetailActivity_ViewBinding<>(target, finder, source);
  }
}
