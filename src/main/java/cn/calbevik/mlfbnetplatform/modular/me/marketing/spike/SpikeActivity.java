/*
 * Builds a two-tab flash-sale screen. initView hides the share label and creates two
 * SpikeTabFragment pages that differ only in their "type" argument, 1 and 2. It hands them, with
 * the priceTab titles, to a ViewPagerAdapter and attaches the SlidingTabLayout to that pager.
 * getData delegates to requestData, and handleMsg ignores every message.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.spike;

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

/**
 * 秒杀
 */
public class SpikeActivity extends BaseActivity {
    /**
     * These fields are package-private with no initializer so a binding class in this package can
     * assign them; initView dereferences them, so binding must happen before it runs.
     */
    Toolbar title_toolbar;
    TextView share_tv;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    private ViewPagerAdapter adapter;
    private final int CUSTOMER_INFO = 2;

    @Override
    public int getLayoutId() {
        return R.layout.share_commodity_topview;
    }

    /**
     * Titles are matched to the fragments list by index: "可分享" labels the type 1 page and "已失效"
     * labels the type 2 page, so the two orders must change together.
     */
    private String[] priceTab = {"可分享", "已失效"};

    @Override
    public void initView() {
        // The layout share_commodity_topview includes a share label this screen does not use, so
        // it is removed from view.
        share_tv.setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();

        initToolBar(title_toolbar, true, "秒杀");
        // The type is passed through setArguments, not a setter, so Android restores it when it
        // recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        SpikeTabFragment project_fragment = new SpikeTabFragment();
        project_fragment.setArguments(bundle);
        fragments.add(project_fragment);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        SpikeTabFragment communication_fragment = new SpikeTabFragment();
        communication_fragment.setArguments(bundle2);
        fragments.add(communication_fragment);

        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setItems(fragments, priceTab);
        mViewPager.setAdapter(adapter);
        // The tab strip reads its tabs from the pager's adapter, so the adapter has to be set on
        // the pager before this call.
        mTabLayout.setViewPager(mViewPager);

    }

    @Override
    public void getData() {
        requestData();
    }

    @Override
    public void handleMsg(Message msg) {

    }


    public void requestData() {

    }


}
