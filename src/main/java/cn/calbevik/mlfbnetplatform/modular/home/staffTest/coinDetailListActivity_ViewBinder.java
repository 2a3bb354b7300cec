/*
 * Returns a new coinDetailListActivity_ViewBinding for the given target, finder and source, as the
 * Unbinder the caller keeps for release.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class coinDetailListActivity_ViewBinder implements ViewBinder<coinDetailListActivity> {
  @Override
  public Unbinder bind(Finder finder, coinDetailListActivity target, Object source) {
    return new coinDetailListActivity_ViewBinding<>(target, finder, source);
  }
}
