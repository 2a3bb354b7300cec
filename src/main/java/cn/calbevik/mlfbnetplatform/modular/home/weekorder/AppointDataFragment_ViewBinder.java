/*
 * Hands an AppointDataFragment, its finder and its source to a new binding, and returns that
 * binding as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppointDataFragment_ViewBinder implements ViewBinder<AppointDataFragment> {
  @Override
  public Unbinder bind(Finder finder, AppointDataFragment target, Object source) {
    return new AppointDataFragment_ViewBinding<>(target, finder, source);
  }
}
