/*
 * A ButterKnife view binder that binds a CommodityPriceActivity's views by creating a
 * CommodityPriceActivity_ViewBinding for the given finder and source.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommodityPriceActivity_ViewBinder
    implements ViewBinder<CommodityPriceActivity> {
  @Override
  public Unbinder bind(Finder finder, CommodityPriceActivity target, Object source) {
    return new CommodityPriceActivity_ViewBinding<>(target, finder, source);
  }
}
