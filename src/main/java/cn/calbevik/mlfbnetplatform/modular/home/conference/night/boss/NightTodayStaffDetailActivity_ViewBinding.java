/*
 * Finds the staff detail activity's toolbar and list view in the given source and stores them in
 * its fields, then sets those fields back to null on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class NightTodayStaffDetailActivity_ViewBinding<T extends NightTodayStaffDetailActivity> implements Unbinder {
  protected T target;

  public NightTodayStaffDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has a different type.
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mToolBar'", Toolbar.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.lv_news_list, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.listview = null;

    this.target = null;
  }
}
