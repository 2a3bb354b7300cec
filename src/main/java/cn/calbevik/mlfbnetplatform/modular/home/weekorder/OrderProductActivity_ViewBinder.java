/*
 * Supplies the binder for OrderProductActivity: bind builds an OrderProductActivity_ViewBinding
 * that fills the activity's view fields from source and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderProductActivity_ViewBinder implements ViewBinder<OrderProductActivity> {
  @Override public Unbinder bind(Finder finder, OrderProductActivity target, Object source) {
    return new OrderProductActivity_ViewBinding<>(target, finder, source);
  }
}
