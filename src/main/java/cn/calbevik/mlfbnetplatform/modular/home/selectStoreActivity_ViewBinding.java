/*
 * Binds five required views from the store selection layout to selectStoreActivity's fields by id
 * and keeps the activity as target. The toolbar field is bound to the id title_toolbar. unbind
 * nulls each field and then the target itself, so views are no longer held through the activity. A
 * second unbind call throws instead of clearing the fields again.
 */
package cn.calbevik.mlfbnetplatform.modular.home;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class selectStoreActivity_ViewBinding<T extends selectStoreActivity> implements Unbinder {
  protected T target;

  public selectStoreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.store_client_search = finder.findRequiredViewAsType(source, R.id.store_client_search, "field 'store_client_search'", CustomEditText.class);
    target.search_click = finder.findRequiredViewAsType(source, R.id.search_click, "field 'search_click'", TextView.class);
    target.store_select_name = finder.findRequiredViewAsType(source, R.id.store_select_name, "field 'store_select_name'", TextView.class);
    target.client_listview = finder.findRequiredViewAsType(source, R.id.client_listview, "field 'client_listview'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails here before touching
    // any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.store_client_search = null;
    target.search_click = null;
    target.store_select_name = null;
    target.client_listview = null;

    this.target = null;
  }
}
