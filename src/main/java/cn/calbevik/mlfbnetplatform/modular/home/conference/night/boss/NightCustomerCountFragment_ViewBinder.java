/*
 * Butter Knife entry point for NightCustomerCountFragment: bind passes finder, target and source
 * to NightCustomerCountFragment_ViewBinding, which does the view lookups and is returned as the
 * Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NightCustomerCountFragment_ViewBinder implements ViewBinder<NightCustomerCountFragment> {
  @Override
  public Unbinder bind(final Finder finder, final NightCustomerCountFragment target, Object source) {
    return new NightCustomerCountFragment_ViewBinding<>(target, finder, source);
  }
}
