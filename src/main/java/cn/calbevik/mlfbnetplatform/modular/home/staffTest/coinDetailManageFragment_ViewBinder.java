/*
 * Returns a new coinDetailManageFragment_ViewBinding for the given target, finder and source, as
 * the Unbinder used later to clear it.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class coinDetailManageFragment_ViewBinder implements ViewBinder<coinDetailManageFragment> {
  @Override
  public Unbinder bind(Finder finder, coinDetailManageFragment target, Object source) {
    return new coinDetailManageFragment_ViewBinding<>(target, finder, source);
  }
}
