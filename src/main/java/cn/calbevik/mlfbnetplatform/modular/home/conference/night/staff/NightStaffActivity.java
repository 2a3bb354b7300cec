/*
 * Shows the night-party screen for staff as three tabs: today's actual customers, today's actual
 * income and tomorrow's planned customers. It reuses the same activity layout as the history
 * screen. The fragments are created without arguments, so no date is passed to them and each page
 * falls back to whatever default its own request uses.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.staff;

import android.os.Message;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.NightTodayCustomerFragment;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.NightTomorrowCustomerFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 晚会
 */
public class NightStaffActivity extends BaseActivity{

    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * Kept as a field, but after initView it is only used through the view pager.
     */
    private ViewPagerAdapter mPagerAdapter;
    Toolbar mToolBar;
    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_distance;

    }

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "晚会");
        // The order of this list must match the titles below, because the adapter pairs them by
        // index.
        List<Fragment> items = new ArrayList<>();
        items.add(new NightTodayCustomerFragment());
        items.add(new NightTodayBusiFragment());
        items.add(new NightTomorrowCustomerFragment());
        String[] titles = {"今天实际顾客", "今天实际收入", "明天计划顾客"};
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setItems(items, titles);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void getData() {

    }



}
