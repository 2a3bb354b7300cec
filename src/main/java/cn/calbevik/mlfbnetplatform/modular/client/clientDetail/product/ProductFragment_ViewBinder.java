/*
 * ButterKnife entry point for ProductFragment: bind builds a ProductFragment_ViewBinding, which
 * does the lookups in its constructor, and returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductFragment_ViewBinder implements ViewBinder<ProductFragment> {
  @Override public Unbinder bind(Finder finder, ProductFragment target, Object source) {
    return new ProductFragment_ViewBinding<>(target, finder, source);
  }
}
