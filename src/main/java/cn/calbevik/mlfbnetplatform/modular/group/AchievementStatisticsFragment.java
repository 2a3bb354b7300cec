/*
 * Builds a four-tab pager of AcievementStatTabFragment pages for the group's performance
 * statistics, with tab titles from the achievement_tab string array. Each page is given the same
 * uid from the arguments plus its own type, "1" to "4". An optional parcelable "item" picks the
 * starting tab. The visible page reloads its chart data when a page is selected, when this
 * fragment is shown again, or when updata is called. initViews uses tab_lin, mViewPager and
 * mTabLayout, so they must be set before it runs.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.GroupReq;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 集团端 业绩统计
 */

public class AchievementStatisticsFragment extends BaseFragment {

    /**
     * Tab strip that follows mViewPager once setViewPager is called.
     */
    SlidingTabLayout mTabLayout;

    ViewPager mViewPager;

    LinearLayout tab_lin;

    private String pid;
    private String[] achievementTab;

    /**
     * Index i holds the page for type i+1, so listener code can look up a page by pager position
     * and cast it to AcievementStatTabFragment.
     */
    private List<Fragment> fragments;
    private ViewPagerAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_stock_manage;
    }

    @Override
    protected void initViews() {
        tab_lin.setBackgroundColor(getResources().getColor(R.color.me_bg));
        Bundle arguments = getArguments();
        // The value read under key "uid" is passed to every tab under the same key.
        pid = arguments.getString("uid");
        // May be absent; if it is null, or its type is not "1" to "4", the pager stays on the
        // first page.
        GroupReq groupReq = arguments.getParcelable("item");
        achievementTab = mContext.getResources().getStringArray(R.array.achievement_tab);
        fragments = new ArrayList<>();
        // Page at position i gets type i+1; for example, position 2 gets "3".
        Bundle bundle0 = new Bundle();
        bundle0.putString("type", "1");
        bundle0.putString("uid", pid);
        AcievementStatTabFragment fragment0 = new AcievementStatTabFragment();
        fragment0.setArguments(bundle0);
        fragments.add(fragment0);
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "2");
        bundle1.putString("uid", pid);
        AcievementStatTabFragment fragment1 = new AcievementStatTabFragment();
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "3");
        bundle2.putString("uid", pid);
        AcievementStatTabFragment fragment2 = new AcievementStatTabFragment();
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "4");
        bundle3.putString("uid", pid);
        AcievementStatTabFragment fragment3 = new AcievementStatTabFragment();
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);
        // The child fragment manager makes the tab pages children of this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.setItems(fragments, achievementTab);
        mViewPager.setAdapter(adapter);
        // Placed after setAdapter because the tab layout reads the pager's adapter for its titles.
        mTabLayout.setViewPager(mViewPager);
        // Maps the item's type to a page index; for example, type "3" selects page 2.
        if (groupReq != null && groupReq.type != null){
            switch (groupReq.type) {
                case "1":
                    mViewPager.setCurrentItem(0);
                    break;
                case "2":
                    mViewPager.setCurrentItem(1);
                    break;
                case "3":
                    mViewPager.setCurrentItem(2);
                    break;
                case "4":
                    mViewPager.setCurrentItem(3);
                    break;
            }
        }
        // Added after setCurrentItem, so the initial selection does not reach this listener.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Reloads chart data for the page that has just become selected.
            @Override
            public void onPageSelected(int position) {
                System.out.println("lala===========1111111");
                ((AcievementStatTabFragment)fragments.get(position)).getChartData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    /**
     * Reloads the current page only when this fragment becomes visible; hiding it does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            System.out.println("lala===========33333");
            ((AcievementStatTabFragment)fragments.get(mViewPager.getCurrentItem())).getChartData();
        }
    }

    /**
     * Lets callers refresh the current page; it needs fragments and mViewPager, which initViews
     * sets.
     */
    public void updata(){
        System.out.println("lala===========2222");
        ((AcievementStatTabFragment)fragments.get(mViewPager.getCurrentItem())).getChartData();
    }
}
