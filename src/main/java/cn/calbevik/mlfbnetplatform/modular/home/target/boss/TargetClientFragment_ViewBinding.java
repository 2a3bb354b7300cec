/*
 * Sets TargetClientFragment.listview from the client_detail_listview view after the base class has
 * bound its own views. unbind runs the base unbind first and then nulls the field.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.boss;

import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class TargetClientFragment_ViewBinding<T extends TargetClientFragment> extends BaseFragment_ViewBinding<T> {
  public TargetClientFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the layout has no such view or the view is not a ListView.
    target.listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.listview = null;
  }
}
