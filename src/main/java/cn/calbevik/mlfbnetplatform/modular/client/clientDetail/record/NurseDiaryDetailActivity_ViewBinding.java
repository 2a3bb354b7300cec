/*
 * Looks up the detail screen's list view and toolbar through the finder and stores them in the
 * activity's fields, then clears them again on unbind. Both lookups are required, so a missing
 * view or a wrong type makes the constructor throw.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class NurseDiaryDetailActivity_ViewBinding<T extends NurseDiaryDetailActivity> implements Unbinder {
  protected T target;

  public NurseDiaryDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Setting target to null at the end makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.client_detail_listview = null;
    target.title_toolbar = null;

    this.target = null;
  }
}
