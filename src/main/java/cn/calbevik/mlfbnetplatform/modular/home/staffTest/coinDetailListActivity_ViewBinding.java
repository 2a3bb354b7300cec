/*
 * Binds the view with id title_toolbar into a coinDetailListActivity's tool_bar field, and throws
 * if it is missing or not a Toolbar. unbind clears the field, and a second unbind throws because
 * target is already null.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class coinDetailListActivity_ViewBinding<T extends coinDetailListActivity> implements Unbinder {
  protected T target;

  public coinDetailListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tool_bar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'tool_bar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tool_bar = null;

    this.target = null;
  }
}
