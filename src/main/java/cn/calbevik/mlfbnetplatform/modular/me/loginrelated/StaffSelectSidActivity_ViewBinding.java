/*
 * Binds a ListView and a toolbar to the activity and clears both on unbind, which may run only
 * once.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class StaffSelectSidActivity_ViewBinding<T extends StaffSelectSidActivity> implements Unbinder {
  protected T target;

  public StaffSelectSidActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fields are filled in this order, so if lv_news_list is absent the error is raised before the
    // toolbar lookup and neither field is set.
    target.lv_news_list = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'lv_news_list'", ListView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_news_list = null;
    target.toolbar = null;

    this.target = null;
  }
}
