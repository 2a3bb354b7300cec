/*
 * Creates the VoucherDetailActivity_ViewBinding that fills the activity's @BindView fields from
 * source; the returned Unbinder clears them again.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoucherDetailActivity_ViewBinder implements ViewBinder<VoucherDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, VoucherDetailActivity target, Object source) {
    return new VoucherDetailActivity_ViewBinding<>(target, finder, source);
  }
}
