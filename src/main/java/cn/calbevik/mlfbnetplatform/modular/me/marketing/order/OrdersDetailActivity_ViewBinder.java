/*
 * Butter Knife entry point for OrdersDetailActivity: bind builds an
 * OrdersDetailActivity_ViewBinding, which finds and assigns the views, and returns it so the
 * caller can later unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrdersDetailActivity_ViewBinder implements ViewBinder<OrdersDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, OrdersDetailActivity target, Object source) {
    return new OrdersDetailActivity_ViewBinding<>(target, finder, source);
  }
}
