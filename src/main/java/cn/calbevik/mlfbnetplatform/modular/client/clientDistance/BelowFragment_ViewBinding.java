/*
 * Looks up the side bar, the list and the dialog text view by id in source, writes them into the
 * fragment's package-level fields, and forwards list item clicks to BelowFragment.onItemClick.
 * unbind reverses each step. findRequiredView and findRequiredViewAsType fail at bind time if the
 * layout lacks one of these ids, using the quoted field description in the message.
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

public class BelowFragment_ViewBinding<T extends BelowFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Keeps the list view in a separate field so unbind can still remove the click listener after
   * the fragment's field has been set to null.
   */
  private View clientListView;

  public BelowFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.client_list_SideBar = finder.findRequiredViewAsType(source, R.id.client_list_SideBar, "field 'client_list_SideBar'", SideBar.class);
    View view;
    view = finder.findRequiredView(source, R.id.client_listview, "field 'client_listview' and method 'onItemClick'");
    target.client_listview = finder.castView(view, R.id.client_listview, "field 'client_listview'", ListView.class);
    clientListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four click arguments are passed through unchanged, so the fragment sees the raw
        // ListView position, which still includes any header rows.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.client_dialog_tv = finder.findRequiredViewAsType(source, R.id.client_dialog_tv, "field 'client_dialog_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The cast to BelowFragment gives access to the package-level view fields cleared below.
    BelowFragment target = (BelowFragment) this.target;
    super.unbind();
    target.client_list_SideBar = null;
    target.client_listview = null;
    target.client_dialog_tv = null;

    ((AdapterView<?>) clientListView).setOnItemClickListener(null);
    clientListView = null;
  }
}
