/*
 * Attaches the detail list and toolbar of WeekOrderDetailActivity by id in the constructor, and
 * clears them in unbind. The stored target marks whether the binding is still live.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class WeekOrderDetailActivity_ViewBinding<T extends WeekOrderDetailActivity> implements Unbinder {
  protected T target;

  public WeekOrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if either id is missing from the layout or names a view of another type.
    target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.client_detail_listview = null;
    target.title_toolbar = null;

    // Clearing the reference marks the binding as released.
    this.target = null;
  }
}
