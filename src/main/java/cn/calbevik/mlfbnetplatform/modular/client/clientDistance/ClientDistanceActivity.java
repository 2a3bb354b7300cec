/*
 * Shows three DistenceFragment pages in a ViewPager with a SlidingTabLayout strip. Each page
 * receives a "type" argument of 1, 2 or 3, which its fragment sends as the request type. Titles
 * pair with the fragments by index, and with no setCurrentItem call the screen opens on the first
 * tab.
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
 * 未到店顾客预警
 */
public class ClientDistanceActivity extends BaseActivity {

    /**
     * These fields are filled through ClientDistanceActivity_ViewBinder before initView uses them.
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
        initToolBar(mToolBar, true, "未到店顾客预警");

        // Title i labels mFragments element i. Type 1 goes with the first title, 2 with the second
        // and 3 with the third.
        String[] mTitles = new String[]{"一个月未到店", "两个月未到店", "三个月未到店"};
        ArrayList<Fragment> mFragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        DistenceFragment month1Fragment = new DistenceFragment();
        month1Fragment.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        DistenceFragment month2Fragment = new DistenceFragment();
        month2Fragment.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 3);
        DistenceFragment month3Fragment = new DistenceFragment();
        month3Fragment.setArguments(bundle3);

        mFragments.add(month1Fragment);
        mFragments.add(month2Fragment);
        mFragments.add(month3Fragment);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setItems(mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // The tab strip takes its tabs from the pager, so it is attached only after the pager has
        // its adapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }
}
