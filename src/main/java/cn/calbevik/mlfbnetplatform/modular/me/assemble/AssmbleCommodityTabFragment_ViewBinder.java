/*
 * Creates an AssmbleCommodityTabFragment_ViewBinding for the fragment and returns it as its
 * Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssmbleCommodityTabFragment_ViewBinder implements ViewBinder<AssmbleCommodityTabFragment> {
  @Override
  public Unbinder bind(Finder finder, AssmbleCommodityTabFragment target, Object source) {
    return new AssmbleCommodityTabFragment_ViewBinding<>(target, finder, source);
  }
}
