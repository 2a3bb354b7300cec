/*
 * Fills the activity's toolbar, tab strip, pager and share_tv fields and clears them on unbind.
 * Calling unbind again throws.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.flyco.tablayout.SlidingTabLayout;

public class ShareCommodityActivity_ViewBinding<T extends ShareCommodityActivity> implements Unbinder {
  protected T target;

  public ShareCommodityActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // share_tv is bound without a listener, so only the field is set and unbind only nulls it.
    target.share_tv = finder.findRequiredViewAsType(source, R.id.share_tv, "field 'share_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared on the last line, so a repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_toolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.share_tv = null;

    this.target = null;
  }
}
