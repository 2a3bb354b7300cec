/*
 * Fills SelectNurseDiaryClientActivity's seven view fields by resource id from the source, and
 * each lookup fails if its view is missing or does not have the expected type. No listeners are
 * attached here, because the activity wires its own in initView. unbind nulls each field and the
 * target, and it throws if called a second time.
 */
package cn.calbevik.mlfbnetplatform.modular.me.journal;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;
import cn.calbevik.mlfbnetplatform.widget.SideBar;

public class SelectNurseDiaryClientActivity_ViewBinding<T extends SelectNurseDiaryClientActivity> implements Unbinder {
  protected T target;

  public SelectNurseDiaryClientActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All assignments happen in the constructor, so the activity's view fields are usable as soon
    // as the binding exists.
    target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.client_list_SideBar = finder.findRequiredViewAsType(source, R.id.client_list_SideBar, "field 'client_list_SideBar'", SideBar.class);
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.client_listview = finder.findRequiredViewAsType(source, R.id.client_listview, "field 'client_listview'", ListView.class);
    target.client_dialog_tv = finder.findRequiredViewAsType(source, R.id.client_dialog_tv, "field 'client_dialog_tv'", TextView.class);
    target.select_lin = finder.findRequiredViewAsType(source, R.id.select_lin, "field 'select_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipe_refresh = null;
    target.title_toolbar = null;
    target.client_list_SideBar = null;
    target.client_search = null;
    target.client_listview = null;
    target.client_dialog_tv = null;
    target.select_lin = null;

    this.target = null;
  }
}
