/*
 * Binds the daily activity's `frame` and `include_large` on top of the base list bindings, and
 * clears both on unbind. `initView` needs both before it runs.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.widget.FrameLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity_ViewBinding;

public class AttendanceBossTodayActivity_ViewBinding<T extends AttendanceBossTodayActivity>
        extends ListViewActivity_ViewBinding<T> {

    public AttendanceBossTodayActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // Required lookups throw an exception naming the field if the view is missing from the
        // layout.
        target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.include_large = finder.findRequiredView(source, R.id.include_large, "field 'include_large'");
    }

    @Override
    public void unbind() {
        AttendanceBossTodayActivity target = (AttendanceBossTodayActivity) this.target;
        super.unbind();
        // Dropping the references keeps the activity from holding its views after unbinding.
        target.frame = null;
        target.include_large = null;
    }
}
