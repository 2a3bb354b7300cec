/*
 * Creates the UnconsumedFragment_ViewBinding for a target fragment; that constructor does all the
 * view lookups and the listener wiring, and the returned Unbinder undoes them.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDistance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnconsumedFragment_ViewBinder implements ViewBinder<UnconsumedFragment> {
  @Override public Unbinder bind(Finder finder, UnconsumedFragment target, Object source) {
    return new UnconsumedFragment_ViewBinding<>(target, finder, source);
  }
}
