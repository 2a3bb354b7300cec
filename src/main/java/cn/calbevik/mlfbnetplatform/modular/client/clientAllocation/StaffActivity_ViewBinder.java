/*
 * Turns the given StaffActivity into a StaffActivity_ViewBinding, returned as the Unbinder that
 * clears its views.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientAllocation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StaffActivity_ViewBinder implements ViewBinder<StaffActivity> {

  @Override
  public Unbinder bind(Finder finder, final StaffActivity target, Object source) {
    return new StaffActivity_ViewBinding<>(target, finder, source);
  }
}
