/*
 * Binds the title_toolbar Toolbar and the lv_news_list ListView of a StaffWorkListActivity into
 * its toolbar and lv_news_list fields, and nulls them on unbind. A missing or wrongly typed view
 * throws from the constructor. A second unbind throws because target is already null.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class StaffWorkListActivity_ViewBinding<T extends StaffWorkListActivity> implements Unbinder {
  protected T target;

  public StaffWorkListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.lv_news_list = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'lv_news_list'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.lv_news_list = null;

    this.target = null;
  }
}
