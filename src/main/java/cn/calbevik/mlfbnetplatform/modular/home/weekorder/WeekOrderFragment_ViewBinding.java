/*
 * Binds the WeekOrderFragment's views by id on top of the base fragment binding. Clicks on the
 * week text, previous-week, next-week and actual_lin views go to the fragment's onClick through
 * debouncing listeners. The four clickable views are kept in fields so unbind can remove their
 * listeners after clearing the fragment's view fields.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.kelin.scrollablepanel.library.ScrollablePanel;

public class WeekOrderFragment_ViewBinding<T extends WeekOrderFragment> extends BaseFragment_ViewBinding<T> {
  private View weekTimeTvClickView;
  private View lastWeekTvClickView;
  private View nextWeekTvClickView;
  private View actualLinClickView;

  public WeekOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    // The base binding runs first and binds the fields that BaseFragment declares.
    super(target, finder, source);

    View view;
    // One lookup serves both the field and the click handler; the view must exist in the layout,
    // or binding fails with the quoted description.
    view = finder.findRequiredView(source, R.id.week_time_tv, "field 'week_time_tv' and method 'onClick'");
    target.week_time_tv = finder.castView(view, R.id.week_time_tv, "field 'week_time_tv'", TextView.class);
    weekTimeTvClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not move two weeks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.week = finder.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    view = finder.findRequiredView(source, R.id.last_week_tv, "field 'last_week_tv' and method 'onClick'");
    target.last_week_tv = finder.castView(view, R.id.last_week_tv, "field 'last_week_tv'", ImageView.class);
    lastWeekTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.next_week_tv, "field 'next_week_tv' and method 'onClick'");
    target.next_week_tv = finder.castView(view, R.id.next_week_tv, "field 'next_week_tv'", ImageView.class);
    nextWeekTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollable_panel = finder.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollable_panel'", ScrollablePanel.class);
    view = finder.findRequiredView(source, R.id.actual_lin, "field 'actual_lin' and method 'onClick'");
    target.actual_lin = finder.castView(view, R.id.actual_lin, "field 'actual_lin'", LinearLayout.class);
    actualLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind(), so the fields below can still be cleared on it.
    T target = this.target;
    super.unbind();

    target.week_time_tv = null;
    target.week = null;
    target.last_week_tv = null;
    target.next_week_tv = null;
    target.scrollable_panel = null;
    target.actual_lin = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
    weekTimeTvClickView.setOnClickListener(null);
    weekTimeTvClickView = null;
    lastWeekTvClickView.setOnClickListener(null);
    lastWeekTvClickView = null;
    nextWeekTvClickView.setOnClickListener(null);
    nextWeekTvClickView = null;
    actualLinClickView.setOnClickListener(null);
    actualLinClickView = null;
  }
}
