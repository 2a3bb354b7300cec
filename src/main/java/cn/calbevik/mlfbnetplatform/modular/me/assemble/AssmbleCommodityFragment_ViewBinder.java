/*
 * Creates an AssmbleCommodityFragment_ViewBinding for the fragment and returns it as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssmbleCommodityFragment_ViewBinder implements ViewBinder<AssmbleCommodityFragment> {
  @Override
  public Unbinder bind(Finder finder, AssmbleCommodityFragment target, Object source) {
    return new AssmbleCommodityFragment_ViewBinding<>(target, finder, source);
  }
}
