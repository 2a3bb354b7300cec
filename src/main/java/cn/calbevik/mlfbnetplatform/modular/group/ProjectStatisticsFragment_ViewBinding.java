/*
 * After the base binding runs, looks up the tab strip, the view pager and the tab row container by
 * id in the fragment's view source and assigns them to its fields. Each lookup fails with an error
 * naming the field if the view is missing. unbind sets the three fields back to null.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Finder;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment_ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;

public class ProjectStatisticsFragment_ViewBinding<T extends ProjectStatisticsFragment>
        extends BaseFragment_ViewBinding<T> {

    public ProjectStatisticsFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mTabLayoutPro = finder.findRequiredViewAsType(source,
                R.id.mTabLayoutPro, "field 'mTabLayoutPro'",
                SlidingTabLayout.class);
        target.mViewPagerPro = finder.findRequiredViewAsType(source,
                R.id.mViewPagerPro, "field 'mViewPagerPro'",
                ViewPager.class);
        target.tab_linPro = finder.findRequiredViewAsType(source,
                R.id.tab_linPro, "field 'tab_linPro'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind so the three fields can be cleared through it
        // afterwards.
        ProjectStatisticsFragment target = this.target;
        super.unbind();
        target.mTabLayoutPro = null;
        target.mViewPagerPro = null;
        target.tab_linPro = null;
    }
}
