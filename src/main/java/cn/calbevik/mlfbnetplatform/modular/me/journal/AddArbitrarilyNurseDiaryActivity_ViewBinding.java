/*
 * Looks up the list view and the toolbar in the source by resource id and stores them in the
 * activity's fields, failing if either view is absent or has another type. unbind clears both
 * fields and the held target.
 */
package cn.calbevik.mlfbnetplatform.modular.me.journal;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class AddArbitrarilyNurseDiaryActivity_ViewBinding<T extends AddArbitrarilyNurseDiaryActivity> implements Unbinder {
  protected T target;

  public AddArbitrarilyNurseDiaryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.client_detail_listview = null;
    target.title_toolbar = null;

    this.target = null;
  }
}
