/*
 * Turns the given AllocationActivity into an AllocationActivity_ViewBinding, returned as the
 * Unbinder that later clears its views.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientAllocation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllocationActivity_ViewBinder implements ViewBinder<AllocationActivity> {

  @Override
  public Unbinder bind(Finder finder, final AllocationActivity target, Object source) {
    return new AllocationActivity_ViewBinding<>(target, finder, source);
  }
}
