/*
 * Passes a binding request for AddProductActivity to AddProductActivity_ViewBinding and returns it
 * as the Unbinder that later clears the fields.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity.add;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddProductActivity_ViewBinder implements ViewBinder<AddProductActivity> {
  @Override
  public Unbinder bind(Finder finder, AddProductActivity target, Object source) {
    return new AddProductActivity_ViewBinding<>(target, finder, source);
  }
}
