/*
 * bind returns an AddNewCustomerTypeFragment_ViewBinding, which fills the fragment's view fields
 * and acts as the Unbinder that clears them.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.other;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddNewCustomerTypeFragment_ViewBinder implements ViewBinder<AddNewCustomerTypeFragment> {
  @Override
  public Unbinder bind(Finder finder, AddNewCustomerTypeFragment target, Object source) {
    return new AddNewCustomerTypeFragment_ViewBinding<>(target, finder, source);
  }
}
