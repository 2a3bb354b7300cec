/*
 * Connects AddTaskClientActivity's view fields to the views found in source by id, and clears them
 * again on unbind. The constructor looks up each field with Finder.findRequiredViewAsType, which
 * fails if a view is absent or has the wrong type, so all eight ids must exist in the activity's
 * layout. unbind sets each field back to null and drops the target, so it works once; a second
 * call throws IllegalStateException.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.boss;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class AddTaskClientActivity_ViewBinding<T extends AddTaskClientActivity> implements Unbinder {
  protected T target;

  public AddTaskClientActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field names need not match ids: toolbar comes from title_toolbar and, further down, add_all
    // comes from add_check.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.title_titleTv = finder.findRequiredViewAsType(source, R.id.title_titleTv, "field 'title_titleTv'", TextView.class);
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.client_listview = finder.findRequiredViewAsType(source, R.id.client_listview, "field 'client_listview'", RecyclerView.class);
    target.client_dialog_tv = finder.findRequiredViewAsType(source, R.id.client_dialog_tv, "field 'client_dialog_tv'", TextView.class);
    target.all_select_lin = finder.findRequiredViewAsType(source, R.id.all_select_lin, "field 'all_select_lin'", LinearLayout.class);
    target.add_all = finder.findRequiredViewAsType(source, R.id.add_check, "field 'add_all'", AppCompatCheckBox.class);
    target.count_tv = finder.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.title_titleTv = null;
    target.client_search = null;
    target.client_listview = null;
    target.client_dialog_tv = null;
    target.all_select_lin = null;
    target.add_all = null;
    target.count_tv = null;

    this.target = null;
  }
}
