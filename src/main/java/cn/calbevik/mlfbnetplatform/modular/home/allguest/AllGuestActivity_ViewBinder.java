/*
 * Lets ButterKnife create an AllGuestActivity_ViewBinding for an activity; the returned Unbinder
 * later releases those bindings.
 */
package cn.calbevik.mlfbnetplatform.modular.home.allguest;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllGuestActivity_ViewBinder implements ViewBinder<AllGuestActivity> {
  @Override public Unbinder bind(Finder finder, AllGuestActivity target, Object source) {
    return new AllGuestActivity_ViewBinding<>(target, finder, source);
  }
}
