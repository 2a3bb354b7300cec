/*
 * Assigns AttendanceMyActivity's frame view from the source after the base ListViewActivity
 * binding has run, and clears it again on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.widget.FrameLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity_ViewBinding;

public class AttendanceMyActivity_ViewBinding<T extends AttendanceMyActivity> extends ListViewActivity_ViewBinding<T> {
  public AttendanceMyActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with an exception naming field 'frame' when R.id.frame is
    // absent or is not a FrameLayout.
    target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind, so the field can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    // Nulling frame drops the activity's reference to the view once unbinding is done.
    target.frame = null;
  }
}
