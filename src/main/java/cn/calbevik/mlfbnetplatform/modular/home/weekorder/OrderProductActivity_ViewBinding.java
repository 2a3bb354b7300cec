/*
 * Looks up the five views of OrderProductActivity by resource id and stores them in its fields,
 * then sets those fields back to null on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

public class OrderProductActivity_ViewBinding<T extends OrderProductActivity> implements Unbinder {
  protected T target;

  public OrderProductActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type makes the Finder fail, and its
    // message carries the quoted field name.
    target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    // scan_include is kept as a plain View, so no type check is made for it.
    target.scan_include = finder.findRequiredView(source, R.id.scan_include, "field 'scan_include'");
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.scan_tv = finder.findRequiredViewAsType(source, R.id.scan_tv, "field 'scan_tv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.client_detail_listview = null;
    target.title_toolbar = null;
    target.scan_include = null;
    target.client_search = null;
    target.scan_tv = null;

    // Dropping the target reference releases the activity and marks this binding as cleared.
    this.target = null;
  }
}
