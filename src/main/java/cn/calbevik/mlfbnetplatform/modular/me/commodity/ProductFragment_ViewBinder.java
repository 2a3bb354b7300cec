/*
 * Creates the ProductFragment_ViewBinding that fills the fragment's view fields from the given
 * finder and source, returned as its Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductFragment_ViewBinder implements ViewBinder<ProductFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductFragment target, Object source) {
    return new ProductFragment_ViewBinding<>(target, finder, source);
  }
}
