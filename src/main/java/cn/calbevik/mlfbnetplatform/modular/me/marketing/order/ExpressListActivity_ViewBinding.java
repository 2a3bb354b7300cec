/*
 * Binds a toolbar, tab strip, pager and two ImageViews to the activity, and sends taps on either
 * image to the activity's onClick. That method receives the tapped view and must tell left from
 * right itself. Both clickable views are kept in private fields so unbind can detach their
 * listeners after it clears the activity fields. Unbind works only once, because the stored target
 * is nulled at its end.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.flyco.tablayout.SlidingTabLayout;

public class ExpressListActivity_ViewBinding<T extends ExpressListActivity> implements Unbinder {
  protected T target;

  /**
   * This reference is kept apart from the activity's ic_express_left_iv field, which unbind nulls
   * before the listener is detached.
   */
  private View viewIcExpressLeftIv;

  private View viewIcExpressRightIv;

  public ExpressListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // findRequiredView fetches the plain view so it can be kept for listener removal. castView
    // then checks that it is an ImageView before storing it on the activity.
    view = finder.findRequiredView(source, R.id.ic_express_left_iv, "field 'ic_express_left_iv' and method 'onClick'");
    target.ic_express_left_iv = finder.castView(view, R.id.ic_express_left_iv, "field 'ic_express_left_iv'", ImageView.class);
    viewIcExpressLeftIv = view;
    // The debouncing listener stops a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_express_right_iv, "field 'ic_express_right_iv' and method 'onClick'");
    target.ic_express_right_iv = finder.castView(view, R.id.ic_express_right_iv, "field 'ic_express_right_iv'", ImageView.class);
    viewIcExpressRightIv = view;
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
    target.ic_express_left_iv = null;
    target.ic_express_right_iv = null;

    // Detaching here releases the anonymous listener, and the activity it captured, from the image
    // views.
    viewIcExpressLeftIv.setOnClickListener(null);
    viewIcExpressLeftIv = null;
    viewIcExpressRightIv.setOnClickListener(null);
    viewIcExpressRightIv = null;

    this.target = null;
  }
}
