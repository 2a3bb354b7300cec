/*
 * Creates an AllClientFragment_ViewBinding for the fragment and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllClientFragment_ViewBinder
    implements ViewBinder<AllClientFragment> {
  @Override
  public Unbinder bind(Finder finder, AllClientFragment target, Object source) {
    return new AllClientFragment_ViewBinding<>(target, finder, source);
  }
}
