/*
 * Fills SidExamineActivity's toolbar and examine_tv fields from the source by id, each as a
 * required view of the given type, and clears them in unbind. No click listeners are set, so
 * unbind only nulls the two fields and target.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class SidExamineActivity_ViewBinding<T extends SidExamineActivity> implements Unbinder {
  protected T target;

  public SidExamineActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.examine_tv = finder.findRequiredViewAsType(source, R.id.examine_tv, "field 'examine_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.examine_tv = null;

    this.target = null;
  }
}
