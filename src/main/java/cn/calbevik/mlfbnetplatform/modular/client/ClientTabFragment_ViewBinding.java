/*
 * Fills the five view fields of ClientTabFragment from layout ids through a Finder and sets them
 * to null again on unbind. The base binding is set up first, and each lookup fails if its view is
 * missing, so the fragment never receives a partial set of views.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.flyco.tablayout.SlidingTabLayout;

public class ClientTabFragment_ViewBinding<T extends ClientTabFragment> extends BaseFragment_ViewBinding<T> {
  public ClientTabFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The pager ids end in "Pro" (mTabLayoutPro, mViewPagerPro) and map to the mTabLayout and
    // mViewPager fields.
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.mTabLayoutPro, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPagerPro, "field 'mViewPager'", ViewPager.class);
    target.client_search_view = finder.findRequiredView(source, R.id.client_search_view, "field 'client_search_view'");
    target.client_search = finder.findRequiredViewAsType(source, R.id.client_search, "field 'client_search'", CustomEditText.class);
    target.scan_tv = finder.findRequiredViewAsType(source, R.id.scan_tv, "field 'scan_tv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    // After this, initViews and refreshData must not run until the views are bound again;
    // refreshData null-checks only client_search.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.client_search_view = null;
    target.client_search = null;
    target.scan_tv = null;
  }
}
