/*
 * Gives ButterKnife a BeautyPackageProductFragment_ViewBinding, whose constructor finds the
 * fragment's views in source.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.beautyPackageChild;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeautyPackageProductFragment_ViewBinder implements ViewBinder<BeautyPackageProductFragment> {
  @Override
  public Unbinder bind(Finder finder, BeautyPackageProductFragment target, Object source) {
    return new BeautyPackageProductFragment_ViewBinding<>(target, finder, source);
  }
}
