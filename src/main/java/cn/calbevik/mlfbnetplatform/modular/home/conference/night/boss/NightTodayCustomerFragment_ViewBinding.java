/*
 * Binds listview and week_lin by id from the source view; findRequiredViewAsType requires each to
 * exist with the expected type.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class NightTodayCustomerFragment_ViewBinding<T extends NightTodayCustomerFragment> extends BaseFragment_ViewBinding<T> {

  public NightTodayCustomerFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'listview'", ListView.class);
    target.week_lin = finder.findRequiredViewAsType(source, R.id.week_lin, "field 'week_lin'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;

    // The base unbind runs before the two fields are cleared, so the fragment holds no views once
    // unbound.
    super.unbind();
    target.listview = null;
    target.week_lin = null;
  }
}
