/*
 * Hosts four tabbed pages for today's night session in a ViewPager linked to a sliding tab strip.
 * initViews builds the pages and titles and gives them to an adapter backed by the child fragment
 * manager. It then opens the tab chosen by the caller's arguments. No data is loaded here; each
 * page fetches its own.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TodayFragment extends BaseFragment {
    SlidingTabLayout mTabLayout;

    ViewPager mViewPager;

    private ViewPagerAdapter adapter;

    @Override
    protected void initViews() {
        // The start tab comes from the "type" argument, and 0 is used without arguments; for
        // example, type 2 opens the third page.
        int currentFragmentPosition = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentFragmentPosition = bundle.getInt("type", 0);
        }
        // Titles pair with fragmentList by index, so the two must keep the same order and length.
        String[] titles = new String[]{"今天数据", "顾客分析", "今天顾客", "员工收入"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new NightTodayFragment());
        fragmentList.add(new NightCustomerCountFragment());
        fragmentList.add(new NightTodayCustomerFragment());
        fragmentList.add(new NightTodayViewFragment());
        // The pages are handed to this fragment's child FragmentManager, not the activity's
        // manager.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.setItems(fragmentList, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        // The tab strip must already be linked to the pager, as on the line above, for this to
        // switch the page.
        mTabLayout.setCurrentTab(currentFragmentPosition);
    }

    @Override
    public void handleMsg(Message message) {
        super.handleMsg(message);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_stock_manage;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
