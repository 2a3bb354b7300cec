/*
 * Looks up the list view and toolbar of a WeekOrderDetailBossActivity by id and stores them in its
 * fields; unbind clears both fields and drops the target.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class WeekOrderDetailBossActivity_ViewBinding<T extends WeekOrderDetailBossActivity> implements Unbinder {
  protected T target;

  public WeekOrderDetailBossActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookup fails when the id is missing from the layout or the view is not a
    // ListView; the quoted text names the field in that error.
    target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.client_detail_listview = null;
    target.title_toolbar = null;

    this.target = null;
  }
}
