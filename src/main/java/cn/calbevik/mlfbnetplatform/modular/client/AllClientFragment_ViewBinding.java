/*
 * Connects AllClientFragment's view fields to views found in source and sends clicks on the three
 * labelled views to the fragment's onClick. It builds on BaseFragment_ViewBinding, calling its
 * constructor first and its unbind before clearing its own fields. The views are kept in private
 * fields so unbind can remove their listeners later.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class AllClientFragment_ViewBinding<T extends AllClientFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View clientItemView;
  private View screenItemView;
  private View clientRightView;

  public AllClientFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.all_fl_container = finder.findRequiredViewAsType(source, R.id.all_fl_container, "field 'all_fl_container'", FrameLayout.class);
    View view;
    // A required lookup, which fails if the layout lacks the id. The message names both the field
    // and onClick because this view serves both.
    view = finder.findRequiredView(source, R.id.client_item_tv, "field 'client_item_tv' and method 'onClick'");
    target.client_item_tv = finder.castView(view, R.id.client_item_tv, "field 'client_item_tv'", TextView.class);
    clientItemView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClick sees one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.screen_item_tv, "field 'screen_item_tv' and method 'onClick'");
    target.screen_item_tv = finder.castView(view, R.id.screen_item_tv, "field 'screen_item_tv'", TextView.class);
    screenItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.client_right_img, "field 'client_right_img' and method 'onClick'");
    target.client_right_img = finder.castView(view, R.id.client_right_img, "field 'client_right_img'", ImageView.class);
    clientRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clearing below does not depend
    // on the base class's field afterwards.
    T target = this.target;

    super.unbind();

    target.all_fl_container = null;
    target.client_item_tv = null;
    target.screen_item_tv = null;
    target.client_right_img = null;

    // Detaching the listeners releases the anonymous classes that hold the target, then the view
    // references are dropped.
    clientItemView.setOnClickListener(null);
    clientItemView = null;
    screenItemView.setOnClickListener(null);
    screenItemView = null;
    clientRightView.setOnClickListener(null);
    clientRightView = null;
  }
}
