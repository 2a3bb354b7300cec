/*
 * Shows two BelowFragment pages in a ViewPager with a SlidingTabLayout strip on top. Each page
 * gets its own "type" argument, 2 or 7, which the fragment sends as the request type for its
 * customer list. The tab titles pair with the fragments by index.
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

public class ClientBelowActivity extends BaseActivity {

    /**
     * These fields are filled by ClientBelowActivity_ViewBinding, and initView reads them.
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

        initToolBar(mToolBar, true, "低价值顾客");

        // Titles are matched to mFragments by index. Index 0 labels the type 2 page and index 1
        // labels the type 7 page, so reordering one array without the other mislabels the tabs.
        String[] mTitles = new String[]{"1000元以下顾客", "5000元以下顾客"};
        ArrayList<Fragment> mFragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        BelowFragment month1Fragment = new BelowFragment();
        month1Fragment.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 7);
        BelowFragment month2Fragment = new BelowFragment();
        month2Fragment.setArguments(bundle2);

        mFragments.add(month1Fragment);
        mFragments.add(month2Fragment);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setItems(mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // Index 1 is the second fragment (type 7), so the screen opens on that tab rather than the
        // first.
        mViewPager.setCurrentItem(1);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }
}
