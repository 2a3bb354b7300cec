/*
 * Butter Knife entry point for NightTodayCustomerFragment: bind returns a
 * NightTodayCustomerFragment_ViewBinding, which looks up the views in its constructor and acts as
 * the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NightTodayCustomerFragment_ViewBinder implements ViewBinder<NightTodayCustomerFragment> {
  @Override
  public Unbinder bind(final Finder finder, final NightTodayCustomerFragment target, Object source) {
    return new NightTodayCustomerFragment_ViewBinding<>(target, finder, source);
  }
}
