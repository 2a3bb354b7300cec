/*
 * Butter Knife binding that runs the base bindings first and then looks up the required ListView
 * client_detail_listview into the fragment's listview; unbind runs the base unbind and then clears
 * that field.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class appointmentDatabordFragment_ViewBinding<T extends appointmentDatabordFragment> extends BaseFragment_ViewBinding<T> {
  public appointmentDatabordFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.listview = null;
  }
}
