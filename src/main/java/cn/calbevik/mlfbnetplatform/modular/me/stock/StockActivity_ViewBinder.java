/*
 * Lets ButterKnife bind a StockActivity by building a StockActivity_ViewBinding, which finds the
 * views and wires both tab clicks.
 */
package cn.calbevik.mlfbnetplatform.modular.me.stock;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unchecked", "unused"})
public final class StockActivity_ViewBinder implements ViewBinder<StockActivity> {
  @Override
  public Unbinder bind(Finder finder, StockActivity target, Object source) {
    return new StockActivity_ViewBinding<>(target, finder, source);
  }
}
