/*
 * Attaches a fragment's tab strip, pager and a LinearLayout to its fields, on top of whatever the
 * base binding attaches, and detaches them again. The base constructor runs first, and unbind lets
 * the base unbind before it nulls its own three fields.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;

public class ShareAssmbleFragment_ViewBinding<T extends ShareAssmbleFragment> extends BaseFragment_ViewBinding<T> {
  public ShareAssmbleFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup raises an error naming the quoted field if the id is missing or the view is of
    // another class.
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.sid_lin = finder.findRequiredViewAsType(source, R.id.sid_lin, "field 'sid_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the three fields below can still
    // be reached whatever the base does with its inherited reference.
    T target = this.target;

    super.unbind();

    target.mTabLayout = null;
    target.mViewPager = null;
    target.sid_lin = null;
  }
}
