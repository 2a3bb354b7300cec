/*
 * Shows two UnconsumedFragment pages in a ViewPager with a SlidingTabLayout strip. The pages are
 * given "type" arguments 1 and 2, and each is paired by index with one of the two tab titles. The
 * activity itself handles no messages and loads no data.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDistance;

import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 未买单顾客预警
 */
public class ClientUnconsumedActivity extends BaseActivity {

    /**
     * Filled through ClientUnconsumedActivity_ViewBinder before initView reads them.
     */
    Toolbar mToolBar;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_distance;
    }

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "未买单顾客预警");

        // The first title goes with the type 1 fragment and the second with the type 2 fragment,
        // so both arrays must stay in the same order.
        String[] mTitles = new String[]{"三个月未买单", "六个月未买单"};
        ArrayList<Fragment> mFragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        UnconsumedFragment month1Fragment = new UnconsumedFragment();
        month1Fragment.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        UnconsumedFragment month2Fragment = new UnconsumedFragment();
        month2Fragment.setArguments(bundle2);

        mFragments.add(month1Fragment);
        mFragments.add(month2Fragment);


        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setItems(mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }
}
