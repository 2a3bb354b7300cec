/*
 * Looks up the view with id client_detail_listview in the source as a required ListView and
 * assigns it to the fragment's field, after the base binding has run. unbind calls the base unbind
 * and then clears that field. A missing view, or one of the wrong type, makes the lookup fail.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.staff;

import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class ActualClientFragment_ViewBinding<T extends ActualClientFragment> extends BaseFragment_ViewBinding<T> {
  public ActualClientFragment_ViewBinding(T target, Finder finder, Object source) {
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
