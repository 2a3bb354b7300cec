/*
 * Connects CustomerAttendancesActivity to ButterKnife: bind passes the target, Finder and source
 * to a new CustomerAttendancesActivity_ViewBinding, which performs the view lookups and is
 * returned as the Unbinder.
 */
package cn.calbevik.mlfbnetplatform.modular.me.customer_attendances;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerAttendancesActivity_ViewBinder implements ViewBinder<CustomerAttendancesActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomerAttendancesActivity target, Object source) {
    return new CustomerAttendancesActivity_ViewBinding<>(target, finder, source);
  }
}
