/*
 * Adds three views to the base fragment binding. The super constructor runs first and binds the
 * base views; then the tab layout, view pager and tab_lin are found and set. unbind runs the base
 * unbind and then nulls these three fields.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;

public class AchievementStatisticsFragment_ViewBinding<T extends AchievementStatisticsFragment> extends BaseFragment_ViewBinding<T> {
  public AchievementStatisticsFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tab_lin = finder.findRequiredViewAsType(source, R.id.tab_lin, "field 'tab_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind runs, and the fields below are cleared
    // through that local.
    T target = this.target;

    super.unbind();

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tab_lin = null;
  }
}
