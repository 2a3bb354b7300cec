/*
 * Finds the detail list view and the toolbar in source by id and assigns them to
 * EditPlayBackActivity's fields. Binding fails if either view is missing or is not the requested
 * class. unbind nulls both fields, and a second call throws IllegalStateException because target
 * has already been cleared.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class EditPlayBackActivity_ViewBinding<T extends EditPlayBackActivity> implements Unbinder {
  protected T target;

  public EditPlayBackActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.client_detail_listview = null;
    target.title_toolbar = null;

    this.target = null;
  }
}
