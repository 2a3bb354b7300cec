/*
 * Finds each view OrdersActivity needs in its layout, stores it in the matching activity field and
 * forwards clicks on the level, start-time and end-time views to the activity's onClick. Those
 * three clickable views are also kept here so unbind can remove their listeners. unbind then nulls
 * every bound field and the target, and a second call to unbind throws.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.flyco.tablayout.SlidingTabLayout;

public class OrdersActivity_ViewBinding<T extends OrdersActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are held only so unbind can detach their listeners.
   */
  private View level_tvView;

  private View start_time_tvView;

  private View end_time_tvView;

  /**
   * Every lookup is required: a missing id makes the finder throw with the given description, so
   * the layout must contain all twelve ids.
   */
  public OrdersActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.level_tv, "field 'level_tv' and method 'onClick'");
    target.level_tv = finder.castView(view, R.id.level_tv, "field 'level_tv'", TextView.class);
    level_tvView = view;
    // The debouncing listener ignores taps that follow too closely on an accepted one, so a double
    // tap doesn't open two pickers or popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.start_time_tv, "field 'start_time_tv' and method 'onClick'");
    target.start_time_tv = finder.castView(view, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    start_time_tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time_tv, "field 'end_time_tv' and method 'onClick'");
    target.end_time_tv = finder.castView(view, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    end_time_tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.today_number = finder.findRequiredViewAsType(source, R.id.today_number, "field 'today_number'", TextView.class);
    target.today_amount = finder.findRequiredViewAsType(source, R.id.today_amount, "field 'today_amount'", TextView.class);
    target.month_number = finder.findRequiredViewAsType(source, R.id.month_number, "field 'month_number'", TextView.class);
    target.month_amount = finder.findRequiredViewAsType(source, R.id.month_amount, "field 'month_amount'", TextView.class);
    target.total_number = finder.findRequiredViewAsType(source, R.id.total_number, "field 'total_number'", TextView.class);
    target.total_amount = finder.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.level_tv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.today_number = null;
    target.today_amount = null;
    target.month_number = null;
    target.month_amount = null;
    target.total_number = null;
    target.total_amount = null;

    // Detaching the listeners drops the anonymous classes that still reference the activity.
    level_tvView.setOnClickListener(null);
    level_tvView = null;
    start_time_tvView.setOnClickListener(null);
    start_time_tvView = null;
    end_time_tvView.setOnClickListener(null);
    end_time_tvView = null;

    this.target = null;
  }
}
