/*
 * Fills SelectClientActivity's four view fields by id when it is constructed, and fails at once if
 * any view is missing or has another type. unbind sets those fields and the kept target back to
 * null, so it can run only once.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class SelectClientActivity_ViewBinding<T extends SelectClientActivity> implements Unbinder {
  protected T target;

  public SelectClientActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.client_listview = finder.findRequiredViewAsType(source, R.id.client_listview, "field 'client_listview'", RecyclerView.class);
    target.client_dialog_tv = finder.findRequiredViewAsType(source, R.id.client_dialog_tv, "field 'client_dialog_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.client_search = null;
    target.client_listview = null;
    target.client_dialog_tv = null;

    this.target = null;
  }
}
