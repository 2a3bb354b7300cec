/*
 * Hosts three tabbed pages for tomorrow's night session: a data page, a customer page and the
 * staff list. initViews builds the pages with their titles and gives them to an adapter on the
 * child fragment manager. It then links the pager to the sliding tab strip. Unlike the today
 * screen, it takes no start-tab argument.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TomrrowFragment extends BaseFragment {
    SlidingTabLayout mTabLayout;

    ViewPager mViewPager;

    private ViewPagerAdapter adapter;

    @Override
    protected void initViews() {
        // These titles pair with fragmentList by index and must stay in the same order.
        String []actionBar = new String[]{"明天数据", "明天顾客", "员工业绩"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new NightTomrrowFragment());
        fragmentList.add(new NightTomorrowCustomerFragment());
        fragmentList.add(new NightTomrrowViewFragment());

        // The pages are handed to this fragment's child FragmentManager.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.setItems(fragmentList, actionBar);

        mViewPager.setAdapter(adapter);
        // No current tab is set, so the first page is shown first.
        mTabLayout.setViewPager(mViewPager);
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
