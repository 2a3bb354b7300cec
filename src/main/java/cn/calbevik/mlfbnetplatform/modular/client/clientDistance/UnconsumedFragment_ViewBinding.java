/*
 * Looks up the fragment's side bar, list view and overlay text view in source and assigns them to
 * its fields. It also routes list item clicks to UnconsumedFragment.onItemClick. The base binding
 * runs first in the constructor, and unbind runs the base unbind before clearing this class's own
 * fields and listener.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDistance;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;
import cn.calbevik.mlfbnetplatform.widget.SideBar;

public class UnconsumedFragment_ViewBinding<T extends UnconsumedFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Keeps the list view so that unbind can still detach the click listener after the target's
   * field has been cleared.
   */
  private View view2131296627;

  public UnconsumedFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.client_list_SideBar = finder.findRequiredViewAsType(source, R.id.client_list_SideBar, "field 'client_list_SideBar'", SideBar.class);
    View view;
    // One lookup serves both the field and the click listener, which is why its description names
    // both if the view is missing.
    view = finder.findRequiredView(source, R.id.client_listview, "field 'client_listview' and method 'onItemClick'");
    target.client_listview = finder.castView(view, R.id.client_listview, "field 'client_listview'", ListView.class);
    view2131296627 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.client_dialog_tv = finder.findRequiredViewAsType(source, R.id.client_dialog_tv, "field 'client_dialog_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind(), and the field clearing below goes
    // through that local.
    T target = this.target;
    super.unbind();

    target.client_list_SideBar = null;
    target.client_listview = null;
    target.client_dialog_tv = null;

    ((AdapterView<?>) view2131296627).setOnItemClickListener(null);
    view2131296627 = null;
  }
}
