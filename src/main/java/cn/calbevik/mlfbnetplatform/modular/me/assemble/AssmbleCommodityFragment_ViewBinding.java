/*
 * Adds the fragment's tab layout and pager lookups to the base fragment's bindings, by ids
 * mTabLayoutPro and mViewPagerPro. unbind clears both after the base unbinding.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;

public class AssmbleCommodityFragment_ViewBinding<T extends AssmbleCommodityFragment> extends BaseFragment_ViewBinding<T> {
  public AssmbleCommodityFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.mTabLayoutPro, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPagerPro, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the two fields can still be cleared once the
    // superclass has finished its own unbinding.
    AssmbleCommodityFragment target = (AssmbleCommodityFragment) this.target;

    super.unbind();

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
