/*
 * Binds StaffActivity's view fields by layout id when constructed, and wires the
 * client_commonality_lin row's clicks to the activity's onClick. Lookups fail when a view is
 * absent or of another type. unbind nulls every field, detaches the click listener and forgets the
 * target, so a second unbind throws.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientAllocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.SideBar;

public class StaffActivity_ViewBinding<T extends StaffActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View clientCommonalityLinView;

  public StaffActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.title_titleTv = finder.findRequiredViewAsType(source, R.id.title_titleTv, "field 'title_titleTv'", TextView.class);
    target.client_list_SideBar = finder.findRequiredViewAsType(source, R.id.client_list_SideBar, "field 'client_list_SideBar'", SideBar.class);
    target.client_listview = finder.findRequiredViewAsType(source, R.id.client_listview, "field 'client_listview'", ListView.class);
    target.client_dialog_tv = finder.findRequiredViewAsType(source, R.id.client_dialog_tv, "field 'client_dialog_tv'", TextView.class);
    View view;
    // Fetched as a plain view first so the same reference serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.client_commonality_lin, "field 'client_commonality_lin' and method 'onClick'");
    target.client_commonality_lin = finder.castView(view, R.id.client_commonality_lin, "field 'client_commonality_lin'", LinearLayout.class);
    clientCommonalityLinView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.title_titleTv = null;
    target.client_list_SideBar = null;
    target.client_listview = null;
    target.client_dialog_tv = null;
    target.client_commonality_lin = null;

    // Removing the listener stops later taps from reaching the unbound activity.
    clientCommonalityLinView.setOnClickListener(null);
    clientCommonalityLinView = null;

    this.target = null;
  }
}
