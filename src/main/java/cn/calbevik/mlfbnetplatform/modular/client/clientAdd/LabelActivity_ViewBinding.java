/*
 * Fills LabelActivity's toolbar, labels, client_labels and add_label fields with views found by id
 * in source, and routes add_label clicks to target.onClick. unbind nulls those fields, detaches
 * the click listener and clears target, so a second unbind throws IllegalStateException.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientAdd;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.MyLableView;

public class LabelActivity_ViewBinding<T extends LabelActivity> implements Unbinder {
  protected T target;

  private View addLabelView;

  public LabelActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    target.labels = finder.findRequiredViewAsType(source, R.id.labels, "field 'labels'", MyLableView.class);
    target.client_labels = finder.findRequiredViewAsType(source, R.id.client_labels, "field 'client_labels'", MyLableView.class);
    View view;
    // One lookup serves both the add_label field and its click listener. The view is kept in
    // addLabelView so unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.add_label, "field 'add_label' and method 'onClick'");
    target.add_label = finder.castView(view, R.id.add_label, "field 'add_label'", TextView.class);
    addLabelView = view;
    // Butter Knife's debouncing listener ignores taps that arrive in quick succession, so a double
    // tap opens one dialog.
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
    target.labels = null;
    target.client_labels = null;
    target.add_label = null;

    // Detaching the listener stops later taps from calling onClick on an activity that is being
    // released.
    addLabelView.setOnClickListener(null);
    addLabelView = null;

    this.target = null;
  }
}
