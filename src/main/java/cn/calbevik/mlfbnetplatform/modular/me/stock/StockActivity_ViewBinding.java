/*
 * Binds StockActivity's container, toolbar and two tab TextViews from source, and routes clicks on
 * both tabs to target.onClick through debouncing listeners. The two tab views are also kept in
 * their own fields, so unbind can remove those listeners after the target's fields are nulled.
 * unbind can run only once, because it throws when target is already null.
 */
package cn.calbevik.mlfbnetplatform.modular.me.stock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class StockActivity_ViewBinding<T extends StockActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the record tab's click listener.
   */
  private View view2131297592;

  /**
   * Kept only so unbind can detach the stock tab's click listener.
   */
  private View view2131297859;

  public StockActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.fl_container = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    View view;
    view = finder.findRequiredView(source, R.id.record_item_tv, "field 'record_item_tv' and method 'onClick'");
    target.record_item_tv = finder.castView(view, R.id.record_item_tv, "field 'record_item_tv'", TextView.class);
    view2131297592 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.stock_item_tv, "field 'stock_item_tv' and method 'onClick'");
    target.stock_item_tv = finder.castView(view, R.id.stock_item_tv, "field 'stock_item_tv'", TextView.class);
    view2131297859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_container = null;
    target.title_toolbar = null;
    target.record_item_tv = null;
    target.stock_item_tv = null;

    // Listeners are removed as well as the references, so the views no longer hold a path back to
    // the activity.
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
    view2131297859.setOnClickListener(null);
    view2131297859 = null;
    this.target = null;
  }
}
