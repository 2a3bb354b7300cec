/*
 * Attaches the frame container and the include_large view to an AttendanceTodayActivity after the
 * base list bindings, and clears both fields again on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.widget.FrameLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.XListViewActivity_ViewBinding;

public class AttendanceTodayActivity_ViewBinding<T extends AttendanceTodayActivity> extends XListViewActivity_ViewBinding<T> {
  public AttendanceTodayActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Both lookups are required, so a layout missing either id fails here with the quoted field
    // name instead of leaving a null field.
    target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.include_large = finder.findRequiredView(source, R.id.include_large, "field 'include_large'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.frame = null;
    target.include_large = null;
  }
}
