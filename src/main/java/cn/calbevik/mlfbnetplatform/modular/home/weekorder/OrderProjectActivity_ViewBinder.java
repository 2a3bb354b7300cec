/*
 * Supplies the binder for OrderProjectActivity: bind builds an OrderProjectActivity_ViewBinding
 * that fills the activity's view fields from source and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderProjectActivity_ViewBinder implements ViewBinder<OrderProjectActivity> {
  @Override public Unbinder bind(Finder finder, OrderProjectActivity target, Object source) {
    return new OrderProjectActivity_ViewBinding<>(target, finder, source);
  }
}
