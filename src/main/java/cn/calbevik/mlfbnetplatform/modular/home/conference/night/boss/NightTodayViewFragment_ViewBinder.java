/*
 * Hands ButterKnife's bind call for NightTodayViewFragment to a binding that fills the fragment's
 * list view field and clears it on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NightTodayViewFragment_ViewBinder implements ViewBinder<NightTodayViewFragment> {
  @Override
  public Unbinder bind(Finder finder, NightTodayViewFragment target, Object source) {
    return new NightTodayViewFragment_ViewBinding<>(target, finder, source);
  }
}
