/*
 * Lets ButterKnife bind a CommodityTabFragment by creating a CommodityTabFragment_ViewBinding,
 * which looks up its views and later releases them.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommodityTabFragment_ViewBinder implements ViewBinder<CommodityTabFragment> {
  @Override
  public Unbinder bind(Finder finder, CommodityTabFragment target, Object source) {
    return new CommodityTabFragment_ViewBinding<>(target, finder, source);
  }
}
