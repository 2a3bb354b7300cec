/*
 * Adds a tab strip and a pager, from tab_layout and view_pager, to whatever the base fragment
 * binding attaches, and clears both after the base unbind has run.
 */
package cn.calbevik.mlfbnetplatform.modular.me.stock;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;

public class StockManageFragment_ViewBinding<T extends StockManageFragment> extends BaseFragment_ViewBinding<T> {
  public StockManageFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind(), so the two fields below are cleared through the
    // local whatever the base does to its inherited target.
    T target = this.target;

    super.unbind();

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
