/*
 * Fills ClientCategoryActivity's six view fields from source when constructed, and unbind sets
 * them back to null. Each lookup is required, so a layout missing any of these ids fails at
 * binding time. The toolbar field is looked up by R.id.title_toolbar rather than by its field
 * name. unbind clears target after the fields, so a second call throws IllegalStateException
 * instead of clearing twice.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;
import cn.calbevik.mlfbnetplatform.widget.SideBar;

public class ClientCategoryActivity_ViewBinding<T extends ClientCategoryActivity> implements Unbinder {
  protected T target;

  public ClientCategoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.title_titleTv = finder.findRequiredViewAsType(source, R.id.title_titleTv, "field 'title_titleTv'", TextView.class);
    target.client_list_SideBar = finder.findRequiredViewAsType(source, R.id.client_list_SideBar, "field 'client_list_SideBar'", SideBar.class);
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.client_listview = finder.findRequiredViewAsType(source, R.id.client_listview, "field 'client_listview'", ListView.class);
    target.client_dialog_tv = finder.findRequiredViewAsType(source, R.id.client_dialog_tv, "field 'client_dialog_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.title_titleTv = null;
    target.client_list_SideBar = null;
    target.client_search = null;
    target.client_listview = null;
    target.client_dialog_tv = null;

    // Dropping the reference marks this binding as used up and lets the activity be released.
    this.target = null;
  }
}
