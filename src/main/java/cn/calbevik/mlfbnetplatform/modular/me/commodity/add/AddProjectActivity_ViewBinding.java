/*
 * Butter Knife binding for AddProjectActivity. The constructor finds the toolbar (title_toolbar)
 * and the list (lv_news_list) in source and stores them in the target's fields. unbind sets both
 * fields and the target reference to null, and throws if it is called again after that.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity.add;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class AddProjectActivity_ViewBinding<T extends AddProjectActivity> implements Unbinder {
  protected T target;

  public AddProjectActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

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
