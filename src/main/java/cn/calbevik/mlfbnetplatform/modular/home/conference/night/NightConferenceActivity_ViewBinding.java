/*
 * Binds the container, toolbar and two tab labels of NightConferenceActivity by id and gives both
 * labels debounced click listeners that forward to the activity's onClick. The label views are
 * also kept in this object's own fields so unbind can still reach them to detach the listeners
 * after nulling the activity's fields. After unbind the target is null and a second call throws
 * IllegalStateException.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class NightConferenceActivity_ViewBinding<T extends NightConferenceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.today_item_tv because unbind nulls that field before removing the
   * listener.
   */
  private View todayItemTvView;

  private View tomorrowItemTvView;

  public NightConferenceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.fl_container = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    // A single lookup serves both the field and the click listener; castView then checks that the
    // view is a TextView.
    view = finder.findRequiredView(source, R.id.today_item_tv, "field 'today_item_tv' and method 'onClick'");
    target.today_item_tv = finder.castView(view, R.id.today_item_tv, "field 'today_item_tv'", TextView.class);
    todayItemTvView = view;
    // The debouncing listener ignores a click that follows another before it re-enables itself, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tomorrow_item_tv, "field 'tomorrow_item_tv' and method 'onClick'");
    target.tomorrow_item_tv = finder.castView(view, R.id.tomorrow_item_tv, "field 'tomorrow_item_tv'", TextView.class);
    tomorrowItemTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_container = null;
    target.title_toolbar = null;
    target.today_item_tv = null;
    target.tomorrow_item_tv = null;

    // Detaching the listeners drops their reference to the target activity.
    todayItemTvView.setOnClickListener(null);
    todayItemTvView = null;
    tomorrowItemTvView.setOnClickListener(null);
    tomorrowItemTvView = null;

    this.target = null;
  }
}
