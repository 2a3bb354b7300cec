/*
 * Creates the VoucherFragment_ViewBinding that fills the fragment's bound views from source and
 * returns it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoucherFragment_ViewBinder implements ViewBinder<VoucherFragment> {
  @Override
  public Unbinder bind(Finder finder, VoucherFragment target, Object source) {
    return new VoucherFragment_ViewBinding<>(target, finder, source);
  }
}
