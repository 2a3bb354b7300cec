/*
 * Factory that, given an OrdersActivity and a view source, returns an OrdersActivity_ViewBinding
 * that wires the activity's views.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrdersActivity_ViewBinder implements ViewBinder<OrdersActivity> {
  @Override
  public Unbinder bind(Finder finder, OrdersActivity target, Object source) {
    return new OrdersActivity_ViewBinding<>(target, finder, source);
  }
}
