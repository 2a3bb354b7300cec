/*
 * ButterKnife entry point for BeautyPackageFragment: bind builds a
 * BeautyPackageFragment_ViewBinding, which does every view lookup in its constructor, and returns
 * it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeautyPackageFragment_ViewBinder implements ViewBinder<BeautyPackageFragment> {
  @Override public Unbinder bind(Finder finder, BeautyPackageFragment target, Object source) {
    return new BeautyPackageFragment_ViewBinding<>(target, finder, source);
  }
}
