/*
 * Fills the fragment's listview and week_lin fields from the source view by id;
 * findRequiredViewAsType fails when a view is missing or of another type.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class NightCustomerCountFragment_ViewBinding<T extends NightCustomerCountFragment> extends BaseFragment_ViewBinding<T> {

  public NightCustomerCountFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'listview'", ListView.class);
    target.week_lin = finder.findRequiredViewAsType(source, R.id.week_lin, "field 'week_lin'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;

    // The base class unbinds first, then both fields are set to null so the fragment keeps no
    // views after unbind.
    super.unbind();
    target.listview = null;
    target.week_lin = null;
  }
}
