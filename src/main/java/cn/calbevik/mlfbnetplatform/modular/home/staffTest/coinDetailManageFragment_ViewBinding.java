/*
 * Runs the base fragment binding, then finds a coinDetailManageFragment's tab layout and view
 * pager by id; on unbind it clears them after the base unbinding.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;

public class coinDetailManageFragment_ViewBinding<T extends coinDetailManageFragment> extends BaseFragment_ViewBinding<T> {
  public coinDetailManageFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is saved in a local before super.unbind(), so these two fields are cleared
    // through it whatever the base class does to this.target.
    T target = this.target;

    super.unbind();

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
