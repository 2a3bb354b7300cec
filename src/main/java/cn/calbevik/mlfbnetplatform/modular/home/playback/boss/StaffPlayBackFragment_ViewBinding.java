/*
 * Butter Knife binding that, after the base bindings, looks up client_detail_listview as a
 * required ListView. unbind releases the base bindings and then nulls that field.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.boss;

import android.widget.ListView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class StaffPlayBackFragment_ViewBinding<T extends StaffPlayBackFragment> extends BaseFragment_ViewBinding<T> {
  public StaffPlayBackFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.client_detail_listview = finder.findRequiredViewAsType(source, R.id.client_detail_listview, "field 'client_detail_listview'", ListView.class);
  }

  @Override public void unbind() {
    StaffPlayBackFragment target = (StaffPlayBackFragment) this.target;
    super.unbind();

    target.client_detail_listview = null;
  }
}
