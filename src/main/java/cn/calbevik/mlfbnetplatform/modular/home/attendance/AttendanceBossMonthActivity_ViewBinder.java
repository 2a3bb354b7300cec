/*
 * ButterKnife view binder that hands the activity and its view source to the matching ViewBinding,
 * which does the actual field binding.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceBossMonthActivity_ViewBinder implements ViewBinder<AttendanceBossMonthActivity> {
    @Override
    public Unbinder bind(Finder finder, AttendanceBossMonthActivity target, Object source) {
        return new AttendanceBossMonthActivity_ViewBinding<>(target, finder, source);
    }
}
