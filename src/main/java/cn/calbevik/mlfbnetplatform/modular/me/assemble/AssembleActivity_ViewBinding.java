/*
 * Looks up the activity's views in the source by resource id, stores them in its fields, and
 * routes taps on the two tab TextViews to the activity's onClick. unbind undoes each step. The two
 * View fields keep the tab views so that their listeners can be removed.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class AssembleActivity_ViewBinding<T extends AssembleActivity> implements Unbinder {
  protected T target;

  /**
   * Record tab view, kept so unbind can clear its click listener.
   */
  private View view2131297592;

  private View view2131297859;

  public AssembleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.fl_container = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    View view;
    // The description string names both the field and the onClick method, and appears in the error
    // that ButterKnife raises when a required view is missing.
    view = finder.findRequiredView(source, R.id.record_item_tv, "field 'record_item_tv' and method 'onClick'");
    target.record_item_tv = finder.castView(view, R.id.record_item_tv, "field 'record_item_tv'", TextView.class);
    view2131297592 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps before forwarding the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stock_item_tv, "field 'stock_item_tv' and method 'onClick'");
    target.stock_item_tv = finder.castView(view, R.id.stock_item_tv, "field 'stock_item_tv'", TextView.class);
    view2131297859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.share_lin = finder.findRequiredViewAsType(source, R.id.share_lin, "field 'share_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_container = null;
    target.title_toolbar = null;
    target.record_item_tv = null;
    target.stock_item_tv = null;
    target.share_lin = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
    view2131297859.setOnClickListener(null);
    view2131297859 = null;

    this.target = null;
  }
}
