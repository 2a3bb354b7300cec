/*
 * Finds the view with id client_detail_listview in the source as a required ListView and stores it
 * in the fragment after the base binding has run. unbind calls the base unbind and then sets that
 * field back to null. A missing or wrongly typed view fails the lookup.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.staff;

import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class MouthPlanFragment_ViewBinding<T extends MouthPlanFragment> extends BaseFragment_ViewBinding<T> {
  public MouthPlanFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.client_detail_listview = null;
  }
}
