/*
 * Binds this activity's `frame` and `include_large` views after the base binding has bound the
 * shared list views, and clears both fields on unbind. The activity reads both fields in
 * `initView`.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.widget.FrameLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity_ViewBinding;

public class AttendanceBossMonthActivity_ViewBinding<T extends AttendanceBossMonthActivity>
        extends ListViewActivity_ViewBinding<T> {

    public AttendanceBossMonthActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // "Required" lookups fail with an exception naming the field if the layout lacks the view,
        // instead of leaving a null field.
        target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.include_large = finder.findRequiredView(source, R.id.include_large, "field 'include_large'");
    }

    @Override
    public void unbind() {
        AttendanceBossMonthActivity target = (AttendanceBossMonthActivity) this.target;
        super.unbind();
        // Clearing the fields keeps the activity from holding its views after unbinding.
        target.frame = null;
        target.include_large = null;
    }
}
