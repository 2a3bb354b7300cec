/*
 * Finds the toolbar and the list view in source by id and assigns them to DocActivity's
 * package-private fields. Binding fails if either view is missing or has the wrong type.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class DocActivity_ViewBinding<T extends DocActivity> implements Unbinder {
  protected T target;

  public DocActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolBar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mToolBar'", Toolbar.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.listview = null;

    this.target = null;
  }
}
