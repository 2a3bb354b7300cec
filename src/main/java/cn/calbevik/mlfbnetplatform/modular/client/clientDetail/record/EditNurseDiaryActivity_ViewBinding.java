/*
 * Fills the activity's two bound views, the list and the toolbar, from source when constructed,
 * and sets both back to null on unbind. The required lookup fails for a missing view, and the
 * message names the field.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class EditNurseDiaryActivity_ViewBinding<T extends EditNurseDiaryActivity> implements Unbinder {
  protected T target;

  public EditNurseDiaryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.client_detail_listview = null;
    target.title_toolbar = null;

    this.target = null;
  }
}
