/*
 * Hands ButterKnife's bind call for NightTomorrowCustomerFragment to a binding that fills the
 * fragment's list view field and clears it on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NightTomorrowCustomerFragment_ViewBinder implements ViewBinder<NightTomorrowCustomerFragment> {
  @Override
  public Unbinder bind(Finder finder, NightTomorrowCustomerFragment target, Object source) {
    return new NightTomorrowCustomerFragment_ViewBinding<>(target, finder, source);
  }
}
