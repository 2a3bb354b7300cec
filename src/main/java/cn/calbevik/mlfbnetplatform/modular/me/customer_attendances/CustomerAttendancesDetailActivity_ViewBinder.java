/*
 * Creates the ButterKnife binding for CustomerAttendancesDetailActivity by handing the target,
 * finder and view source to CustomerAttendancesDetailActivity_ViewBinding.
 */
package cn.calbevik.mlfbnetplatform.modular.me.customer_attendances;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerAttendancesDetailActivity_ViewBinder implements ViewBinder<CustomerAttendancesDetailActivity> {

    @Override
    public Unbinder bind(Finder finder, CustomerAttendancesDetailActivity target, Object source) {
        return new CustomerAttendancesDetailActivity_ViewBinding<>(target, finder, source);
    }
}
