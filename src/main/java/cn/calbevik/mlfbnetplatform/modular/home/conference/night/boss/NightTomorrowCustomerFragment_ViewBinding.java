/*
 * Extends the BaseFragment binding with the fragment's list view, found by the id
 * client_detail_listview, and sets that field to null after the base unbind runs.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class NightTomorrowCustomerFragment_ViewBinding<T extends NightTomorrowCustomerFragment> extends BaseFragment_ViewBinding<T> {
  public NightTomorrowCustomerFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    // target is kept in a local before super.unbind, so the list field can still be cleared after
    // the base call.
    T target = this.target;
    super.unbind();

    target.listview = null;
  }
}
