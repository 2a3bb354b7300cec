/*
 * Adds the tab strip and pager of a TodayFragment to the bindings made by
 * BaseFragment_ViewBinding, whose constructor runs first.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;

public class TodayFragment_ViewBinding<T extends TodayFragment> extends BaseFragment_ViewBinding<T> {
  public TodayFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the two fields can still be
    // cleared afterwards, whatever the base does with this.target.
    T target = this.target;

    super.unbind();

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
