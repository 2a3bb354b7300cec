/*
 * Returns a new coinDetailTabFragment_ViewBinding for the given target, finder and source, as the
 * Unbinder used later to clear it.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class coinDetailTabFragment_ViewBinder implements ViewBinder<coinDetailTabFragment> {
  @Override
  public Unbinder bind(Finder finder, coinDetailTabFragment target, Object source) {
    return new coinDetailTabFragment_ViewBinding<>(target, finder, source);
  }
}
