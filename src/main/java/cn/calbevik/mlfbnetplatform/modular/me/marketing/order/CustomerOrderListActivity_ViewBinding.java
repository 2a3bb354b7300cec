/*
 * Fills the activity's tab strip, pager and toolbar fields from the source and empties them on
 * unbind. Unbind throws if it is called a second time.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;

import com.flyco.tablayout.SlidingTabLayout;

public class CustomerOrderListActivity_ViewBinding<T extends CustomerOrderListActivity> implements Unbinder {
  protected T target;

  public CustomerOrderListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These ids are mTabLayout and mViewPager, unlike the tab_layout and view_pager ids used by
    // the price, report and stock bindings, so a layout cannot be shared with those screens
    // without renaming ids.
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.title_toolbar = finder.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.title_toolbar = null;

    this.target = null;
  }
}
