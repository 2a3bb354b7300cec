/*
 * Binds a toolbar and a ListView from the source to the activity's fields and clears them on
 * unbind. A repeated unbind throws because the stored target is dropped at the end.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class DetailActivity_ViewBinding<T extends DetailActivity> implements Unbinder {
  protected T target;

  public DetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The ids are title_toolbar and lv_news_list, so any layout used with this binding must
    // contain both.
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mToolBar'", Toolbar.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.listview = null;

    this.target = null;
  }
}
