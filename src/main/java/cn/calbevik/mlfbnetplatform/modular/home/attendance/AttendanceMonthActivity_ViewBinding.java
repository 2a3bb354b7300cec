/*
 * Extends the base list activity binding: the parent binds its own fields first, then this class
 * fills frame and include_large from required views. unbind clears both the parent's fields and
 * these two.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.widget.FrameLayout;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity_ViewBinding;

public class AttendanceMonthActivity_ViewBinding<T extends AttendanceMonthActivity> extends ListViewActivity_ViewBinding<T> {

  public AttendanceMonthActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.include_large = finder.findRequiredView(source, R.id.include_large, "field 'include_large'");
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind runs, so the local reference stays usable to clear
    // the two subclass fields afterwards.
    AttendanceMonthActivity target = (AttendanceMonthActivity) this.target;
    super.unbind();

    target.frame = null;
    target.include_large = null;
  }
}
