/*
 * Binds MyCustomerOrderActivity's annotated views by returning a
 * MyCustomerOrderActivity_ViewBinding made from the target, finder and source.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCustomerOrderActivity_ViewBinder implements ViewBinder<MyCustomerOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCustomerOrderActivity target, Object source) {
    return new MyCustomerOrderActivity_ViewBinding<>(target, finder, source);
  }
}
