/*
 * Shows the daily report as three swipeable tabs whose pages depend on the user's role. When
 * AppUtil.isBoss() is true, initView uses the boss sale, market and total fragments with the
 * report_boss_tab titles. Otherwise it uses the staff sale, consume and customer-count fragments
 * with the report_staff_tab titles. The chosen list and titles go to a ViewPagerAdapter, and the
 * SlidingTabLayout follows that pager.
 */
package cn.calbevik.mlfbnetplatform.modular.me.report;

import android.os.Message;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.modular.me.report.boss.BossMarketFragment;
import cn.calbevik.mlfbnetplatform.modular.me.report.boss.BossSaleFragment;
import cn.calbevik.mlfbnetplatform.modular.me.report.boss.BossTotalFragment;
import cn.calbevik.mlfbnetplatform.modular.me.report.staff.CustomerCountFragment;
import cn.calbevik.mlfbnetplatform.modular.me.report.staff.StaffConsumeFragment;
import cn.calbevik.mlfbnetplatform.modular.me.report.staff.StaffSaleFragment;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class TodayReportActivity extends BaseActivity {
    /**
     * Package-private so the binding class can assign them; initView needs all three set before it
     * runs.
     */
    Toolbar mToolBar;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    private ViewPagerAdapter mPagerAdapter;
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_distance;
    }

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "日报表");
        // Each branch sets tabs and fragments together. Titles are paired with pages by index, so
        // each string array's order must match the add order in its branch.
        String[] tabs;
        fragments = new ArrayList<>();
        // The role is checked once, when the view is built. A role change takes effect only when
        // initView runs again.
        if (AppUtil.isBoss()) {
            tabs = getResources().getStringArray(R.array.report_boss_tab);
            BossSaleFragment fragment_1 = new BossSaleFragment();
            BossMarketFragment fragment_2 = new BossMarketFragment();
            BossTotalFragment fragment_3 = new BossTotalFragment();
            fragments.add(fragment_1);//0
            fragments.add(fragment_2);
            fragments.add(fragment_3);
        } else {
            tabs = getResources().getStringArray(R.array.report_staff_tab);
            StaffSaleFragment fragment_1 = new StaffSaleFragment();
            StaffConsumeFragment fragment_2 = new StaffConsumeFragment();
            CustomerCountFragment fragment_3 = new CustomerCountFragment();
            fragments.add(fragment_1);//0
            fragments.add(fragment_2);
            fragments.add(fragment_3);
        }
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setItems(fragments, tabs);
        mViewPager.setAdapter(mPagerAdapter);
        // The adapter is attached to the pager first because the tab strip builds its tabs from
        // the pager's adapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }
}
