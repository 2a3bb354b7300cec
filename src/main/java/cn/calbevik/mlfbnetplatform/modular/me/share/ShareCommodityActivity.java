/*
 * Opens either a single share-goods tab or a two-tab staff reward record, chosen by the "type"
 * extra on the starting Intent. When type is "1", one CommodityTabFragment is shown under the
 * title "分享商品". For any other value, including null, the toolbar reads type + "奖金记录". Two
 * StaffRewardTabFragment pages are then shown, and both receive the "uid" and "date" extras. Each
 * branch builds its own ViewPagerAdapter and attaches it to the pager before the tab layout.
 * share_tv is always hidden.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShareCommodityActivity extends BaseActivity {
    Toolbar title_toolbar;        // 标题
    SlidingTabLayout mTabLayout;  // 导航栏
    ViewPager mViewPager;         // 选项卡
    TextView share_tv;
    private ViewPagerAdapter adapter;
    /**
     * These two titles are used only by the staff-reward branch; the type "1" branch swaps in a
     * one-element array.
     */
    private String[] priceTab = new String[]{"门店商品", "集团商品"};

    private final int CUSTOMER_INFO = 2;

    @Override
    public int getLayoutId() {
        return R.layout.share_commodity_topview;
    }

    @Override
    public void initView() {
        share_tv.setVisibility(View.GONE);

        // Expects the Intent to carry extras. A missing uid or date is passed on to the fragments
        // as null.
        Bundle bundle = getIntent().getExtras();
        String type = bundle.getString("type");
        String uid = bundle.getString("uid");
        String date = bundle.getString("date");

        List<Fragment> list = new ArrayList<>();
        // Comparing only after the null check means a missing type falls through to the
        // staff-reward branch.
        if (type != null && type.equals("1")) {
            initToolBar(title_toolbar, true, "分享商品");
            priceTab = new String[]{"分享商品"};

            Bundle refereeMindBundle = new Bundle();
            refereeMindBundle.putString("type", "1");
            CommodityTabFragment refereeMindBundleFragment = new CommodityTabFragment();
            refereeMindBundleFragment.setArguments(refereeMindBundle);
            list.add(refereeMindBundleFragment);

            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.setItems(list, priceTab);

            mViewPager.setAdapter(adapter);
            mTabLayout.setViewPager(mViewPager);
        } else {
            // Example: a type of "5月" gives the title "5月奖金记录", and a null type gives "奖金记录".
            initToolBar(title_toolbar, true, (type != null ? type : "") + "奖金记录");

            // The first page gets type "2" and the second gets type "1", so they sit under "门店商品"
            // and "集团商品" respectively.
            Bundle bloodBundle = new Bundle();
            bloodBundle.putString("type", "2");
            bloodBundle.putString("uid", uid);
            bloodBundle.putString("date", date);
            StaffRewardTabFragment bloodRelationFragment = new StaffRewardTabFragment();
            bloodRelationFragment.setArguments(bloodBundle);
            list.add(bloodRelationFragment);

            Bundle shareBundle = new Bundle();
            shareBundle.putString("type", "1");
            shareBundle.putString("uid", uid);
            shareBundle.putString("date", date);
            StaffRewardTabFragment shareBundleFragment = new StaffRewardTabFragment();
            shareBundleFragment.setArguments(shareBundle);
            list.add(shareBundleFragment);

            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.setItems(list, priceTab);

            mViewPager.setAdapter(adapter);
            mTabLayout.setViewPager(mViewPager);
        }
    }

    @Override
    public void getData() {
        requestData();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case CUSTOMER_INFO:
                break;
        }
    }

    public void requestData() {

    }
}
