/*
 * Binds the tab layout and pager of a writeOffManageFragment after the base fragment's bindings,
 * and clears both fields in unbind.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;

public class writeOffManageFragment_ViewBinding<T extends writeOffManageFragment> extends BaseFragment_ViewBinding<T> {
  public writeOffManageFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so these two fields are still cleared on the same
    // fragment, whatever the parent does with its reference.
    T target = this.target;

    super.unbind();
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
