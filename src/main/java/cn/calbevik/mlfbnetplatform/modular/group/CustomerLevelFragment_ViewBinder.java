/*
 * Lets butterknife bind a CustomerLevelFragment by creating a CustomerLevelFragment_ViewBinding,
 * whose unbind serves as the returned Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerLevelFragment_ViewBinder implements ViewBinder<CustomerLevelFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerLevelFragment target, Object source) {
    return new CustomerLevelFragment_ViewBinding<>(target, finder, source);
  }
}
