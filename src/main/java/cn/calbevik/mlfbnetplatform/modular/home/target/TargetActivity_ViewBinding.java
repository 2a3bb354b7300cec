/*
 * Binds a TargetActivity's toolbar, sliding tab strip and view pager from the tool_bar, tab_layout
 * and view_pager ids, and throws with the quoted field name when a view is missing or of another
 * type. unbind nulls all three fields, then target.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.flyco.tablayout.SlidingTabLayout;

public class TargetActivity_ViewBinding<T extends TargetActivity> implements Unbinder {
  protected T target;

  public TargetActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
