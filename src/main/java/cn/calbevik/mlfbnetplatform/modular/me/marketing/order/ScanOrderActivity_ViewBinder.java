/*
 * Binds a ScanOrderActivity by creating a ScanOrderActivity_ViewBinding for the target and source
 * and returning it as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanOrderActivity_ViewBinder implements ViewBinder<ScanOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanOrderActivity target, Object source) {
    return new ScanOrderActivity_ViewBinding<>(target, finder, source);
  }
}
