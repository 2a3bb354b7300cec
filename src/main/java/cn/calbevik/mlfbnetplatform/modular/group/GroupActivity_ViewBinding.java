/*
 * Connects the group screen's views to GroupActivity. Six tab text views and the left, right and
 * back controls all send their clicks to target.onClick. The title text and fl_container are only
 * assigned. Each clickable view is also kept in its own field so that unbind can detach its
 * listener. unbind clears the activity's view fields, then the listeners, then the target, and a
 * second call throws IllegalStateException.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class GroupActivity_ViewBinding<T extends GroupActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, nine in all; each is set in the constructor and cleared in
   * unbind.
   */
  private View viewTvBack;

  private View viewAchievementTv;

  private View viewConsumeTv;

  private View viewCustomerTv;

  private View viewProjectTv;

  private View viewAppointTv;

  private View viewRankTv;

  private View viewTvLeft;

  private View viewTvRight;

  public GroupActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The local view is reused for each clickable lookup: findRequiredView gets it, castView
    // checks its type and assigns it, and the same object is then kept for unbind and given a
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.achievement_tv, "field 'achievement_tv' and method 'onClick'");
    target.achievement_tv = finder.castView(view, R.id.achievement_tv, "field 'achievement_tv'", TextView.class);
    viewAchievementTv = view;
    // The debouncing listener lets quick repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine views call the same onClick and pass the tapped view, so onClick has to tell
        // them apart by the view itself.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.consume_tv, "field 'consume_tv' and method 'onClick'");
    target.consume_tv = finder.castView(view, R.id.consume_tv, "field 'consume_tv'", TextView.class);
    viewConsumeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customer_tv, "field 'customer_tv' and method 'onClick'");
    target.customer_tv = finder.castView(view, R.id.customer_tv, "field 'customer_tv'", TextView.class);
    viewCustomerTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_tv, "field 'project_tv' and method 'onClick'");
    target.project_tv = finder.castView(view, R.id.project_tv, "field 'project_tv'", TextView.class);
    viewProjectTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appoint_tv, "field 'appoint_tv' and method 'onClick'");
    target.appoint_tv = finder.castView(view, R.id.appoint_tv, "field 'appoint_tv'", TextView.class);
    viewAppointTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rank_tv, "field 'rank_tv' and method 'onClick'");
    target.rank_tv = finder.castView(view, R.id.rank_tv, "field 'rank_tv'", TextView.class);
    viewRankTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title gets no listener, so it needs no field for unbind.
    target.title_titleTv = finder.findRequiredViewAsType(source, R.id.title_titleTv, "field 'title_titleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    // tv_back is cast to ImageView, while the other clickable views are TextViews.
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'", ImageView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_container is assigned with no listener.
    target.fl_container = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end is what makes this guard fail on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eleven view fields on the activity are cleared first, then the listeners.
    target.achievement_tv = null;
    target.consume_tv = null;
    target.customer_tv = null;
    target.project_tv = null;
    target.appoint_tv = null;
    target.rank_tv = null;
    target.title_titleTv = null;
    target.tv_left = null;
    target.tv_right = null;
    target.tv_back = null;
    target.fl_container = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable through the binding.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewAchievementTv.setOnClickListener(null);
    viewAchievementTv = null;
    viewConsumeTv.setOnClickListener(null);
    viewConsumeTv = null;
    viewCustomerTv.setOnClickListener(null);
    viewCustomerTv = null;
    viewProjectTv.setOnClickListener(null);
    viewProjectTv = null;
    viewAppointTv.setOnClickListener(null);
    viewAppointTv = null;
    viewRankTv.setOnClickListener(null);
    viewRankTv = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    // Dropping the target last arms the guard above for any later call.
    this.target = null;
  }
}
