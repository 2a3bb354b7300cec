/*
 * Gives ButterKnife a BeautyPackageCardFragment_ViewBinding, which looks up the fragment's views
 * in source when constructed.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.beautyPackageChild;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeautyPackageCardFragment_ViewBinder implements ViewBinder<BeautyPackageCardFragment> {
  @Override
  public Unbinder bind(Finder finder, BeautyPackageCardFragment target, Object source) {
    return new BeautyPackageCardFragment_ViewBinding<>(target, finder, source);
  }
}
