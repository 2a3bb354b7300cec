/*
 * ButterKnife view binder that creates the daily activity's ViewBinding, which binds the
 * activity's fields from the given source.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceBossTodayActivity_ViewBinder implements ViewBinder<AttendanceBossTodayActivity> {
    @Override
    public Unbinder bind(Finder finder, AttendanceBossTodayActivity target, Object source) {
        return new AttendanceBossTodayActivity_ViewBinding<>(target, finder, source);
    }
}
