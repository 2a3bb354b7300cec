/*
 * Holds ButterKnife view bindings for AddNurseDiaryActivity: the constructor writes the list view
 * and toolbar into the activity's fields, and unbind clears those fields and the stored target, so
 * each binding can be released only once.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class AddNurseDiaryActivity_ViewBinding<T extends cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.AddNurseDiaryActivity> implements Unbinder {
  protected T target;

  public AddNurseDiaryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.client_detail_listview = null;
    target.title_toolbar = null;

    this.target = null;
  }
}
