/*
 * Butter Knife binder for CustomerOrderListActivity: bind passes the target, finder and source to
 * a new CustomerOrderListActivity_ViewBinding, which is returned as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class CustomerOrderListActivity_ViewBinder implements ViewBinder<CustomerOrderListActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomerOrderListActivity target, Object source) {
    return new CustomerOrderListActivity_ViewBinding<>(target, finder, source);
  }
}
