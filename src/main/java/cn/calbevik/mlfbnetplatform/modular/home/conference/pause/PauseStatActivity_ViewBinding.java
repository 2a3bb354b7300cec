/*
 * Assigns PauseStatActivity's toolbar and list fields from the source by id, failing when a view
 * is missing or of the wrong type, and clears them again on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.pause;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class PauseStatActivity_ViewBinding<T extends PauseStatActivity> implements Unbinder {
  protected T target;

  public PauseStatActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolBar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mToolBar'", Toolbar.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.listview = null;

    this.target = null;
  }
}
