/*
 * Binds StaffActivity's toolbar and its four EditText fields by looking up required views by id in
 * the source, and sets them back to null on unbind. The stored target also serves as a flag, so a
 * second unbind throws IllegalStateException.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class StaffActivity_ViewBinding<T extends StaffActivity> implements Unbinder {
  protected T target;

  public StaffActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mAge_et = finder.findRequiredViewAsType(source, R.id.age_et, "field 'mAge_et'", EditText.class);
    target.mFace_et = finder.findRequiredViewAsType(source, R.id.face_et, "field 'mFace_et'", EditText.class);
    target.mBack_et = finder.findRequiredViewAsType(source, R.id.back_et, "field 'mBack_et'", EditText.class);
    target.mCount_et = finder.findRequiredViewAsType(source, R.id.count_et, "field 'mCount_et'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mAge_et = null;
    target.mFace_et = null;
    target.mBack_et = null;
    target.mCount_et = null;

    // Clearing target is what the null check above detects on a later unbind.
    this.target = null;
  }
}
