/*
 * Binds a toolbar, tab strip, pager, SuperTextView and LinearLayout to the activity, and makes the
 * LinearLayout clickable through the activity's onClick. The layout view is also kept in
 * viewSidLin so unbind can remove its listener after the activity field is cleared. Unbind can be
 * called only once.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.allen.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;

public class ShareBonusActivity_ViewBinding<T extends ShareBonusActivity> implements Unbinder {
  protected T target;

  private View viewSidLin;

  public ShareBonusActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.price_stv = finder.findRequiredViewAsType(source, R.id.price_stv, "field 'price_stv'", SuperTextView.class);
    // The assemble fragment binding binds sid_lin without a listener, but here the same id is both
    // a field and a click source.
    view = finder.findRequiredView(source, R.id.sid_lin, "field 'sid_lin' and method 'onClick'");
    target.sid_lin = finder.castView(view, R.id.sid_lin, "field 'sid_lin'", LinearLayout.class);
    viewSidLin = view;
    // Taps are debounced, so a quick double tap reaches onClick once, and the view passed in is
    // the sid_lin layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.price_stv = null;
    target.sid_lin = null;

    // Removing the listener releases the captured activity from the layout view.
    viewSidLin.setOnClickListener(null);
    viewSidLin = null;

    this.target = null;
  }
}
