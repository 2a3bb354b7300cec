/*
 * Binds NightTodayBusiFragment's list view on top of the base fragment's bindings, and clears it
 * again on unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.staff;

import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class NightTodayBusiFragment_ViewBinding<T extends NightTodayBusiFragment> extends BaseFragment_ViewBinding<T> {
  public NightTodayBusiFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // A required lookup: if client_detail_listview is missing from the source, it fails with a
    // message naming the listview field.
    target.listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'listview'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    // The base bindings are released first; the target was read into a local before this call so
    // it can still be used afterwards.
    super.unbind();

    // Dropping the reference stops the fragment from holding the list view after unbind.
    target.listview = null;
  }
}
