/*
 * Lets ButterKnife bind a StockManageFragment: bind builds a StockManageFragment_ViewBinding for
 * the target and source and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.stock;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unchecked", "unused"})
public final class StockManageFragment_ViewBinder implements ViewBinder<StockManageFragment> {
  @Override
  public Unbinder bind(Finder finder, StockManageFragment target, Object source) {
    return new StockManageFragment_ViewBinding<>(target, finder, source);
  }
}
