/*
 * Assigns ListActivity's fl_container and title_toolbar from the layout when constructed, and
 * clears them in unbind. Both lookups are required, so a layout missing either id throws while
 * binding. unbind nulls target, so a second call throws IllegalStateException.
 */
package cn.calbevik.mlfbnetplatform.base;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class ListActivity_ViewBinding<T extends ListActivity> implements Unbinder {
  protected T target;

  public ListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.fl_container = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_container = null;
    target.title_toolbar = null;

    this.target = null;
  }
}
