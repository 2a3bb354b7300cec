/*
 * Creates the MeHomeFragment_ViewBinding for a fragment; the returned Unbinder later releases the
 * bound views and the settings click listener.
 */
package cn.calbevik.mlfbnetplatform.modular.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeHomeFragment_ViewBinder implements ViewBinder<MeHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, MeHomeFragment target, Object source) {
    return new MeHomeFragment_ViewBinding<>(target, finder, source);
  }
}
