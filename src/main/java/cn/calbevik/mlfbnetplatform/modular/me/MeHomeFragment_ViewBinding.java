/*
 * Connects MeHomeFragment's toolbar views, settings icon and list to the views found through the
 * Finder, and releases them again. The constructor fails if any required view is missing. unbind
 * calls the parent first, then clears the fields and removes the settings icon's listener.
 */
package cn.calbevik.mlfbnetplatform.modular.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

public class MeHomeFragment_ViewBinding<T extends MeHomeFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Keeps the settings icon so that unbind can detach its click listener.
   */
  private View view2131297271;

  public MeHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.title_titleTv = finder.findRequiredViewAsType(source, R.id.title_titleTv, "field 'title_titleTv'", TextView.class);
    target.tv_left = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", ImageView.class);
    view = finder.findRequiredView(source, R.id.menu_right_img, "field 'menu_right_img' and method 'onClick'");
    target.menu_right_img = finder.castView(view, R.id.menu_right_img, "field 'menu_right_img'", ImageView.class);
    view2131297271 = view;
    // Debounced listener that passes settings taps to the fragment's onClick, which handles them
    // in its menu_right_img branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.title_titleTv = null;
    target.tv_left = null;
    target.menu_right_img = null;
    target.rv_news_list = null;

    view2131297271.setOnClickListener(null);
    view2131297271 = null;
  }
}
