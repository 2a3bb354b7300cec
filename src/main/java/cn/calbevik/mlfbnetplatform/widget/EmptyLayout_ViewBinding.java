/*
 * Binds EmptyLayout's fields in ButterKnife style. The constructor looks up the spinner and the
 * message view by id and routes debounced taps on the message to EmptyLayout.onClick. unbind nulls
 * those fields, detaches the listener, and may run only once.
 */
package cn.calbevik.mlfbnetplatform.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

public class EmptyLayout_ViewBinding<T extends EmptyLayout> implements Unbinder {
  protected T target;

  private View viewTvNetError;

  public EmptyLayout_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEmptyLoading = finder.findRequiredViewAsType(source, R.id.empty_loading, "field 'mEmptyLoading'", ProgressBar.class);
    view = finder.findRequiredView(source, R.id.tv_net_error, "field 'mTvEmptyMessage' and method 'onClick'");
    target.mTvEmptyMessage = finder.castView(view, R.id.tv_net_error, "field 'mTvEmptyMessage'", TextView.class);
    // The message view is kept so unbind can remove its click listener.
    viewTvNetError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyLoading = null;
    target.mTvEmptyMessage = null;

    viewTvNetError.setOnClickListener(null);
    viewTvNetError = null;

    this.target = null;
  }
}
