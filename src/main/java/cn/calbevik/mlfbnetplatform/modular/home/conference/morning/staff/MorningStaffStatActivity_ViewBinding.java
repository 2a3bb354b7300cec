/*
 * Looks up the toolbar and list view by id in the source and stores them in the activity's fields
 * when constructed; unbind nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.staff;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class MorningStaffStatActivity_ViewBinding<T extends MorningStaffStatActivity> implements Unbinder {
  protected T target;

  public MorningStaffStatActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookup fails if the id is absent or of another type, so the layout must contain
    // both views.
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
