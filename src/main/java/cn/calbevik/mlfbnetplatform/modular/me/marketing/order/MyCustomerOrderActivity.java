/*
 * Shows the user's customers in two swipeable tabs, "本月新客" and "所有顾客". Each tab is a
 * MyCustomerOrderFragment, and a "type" argument tells it which list to load. The screen reuses
 * the share_commodity_topview layout and hides that layout's share text. Each fragment loads its
 * own data, so the activity's requestData and handleMsg do nothing.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

//我的顾客
public class MyCustomerOrderActivity extends BaseActivity {

    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;

    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.share_tv)
    TextView share_tv;

    private ViewPagerAdapter adapter;
    /**
     * These titles pair with the fragments by order: the first titles the fragment given type "1",
     * and the second titles the one given type "0".
     */
    private String[] priceTab = new String[]{"本月新客", "所有顾客"};

    @Override
    public int getLayoutId() {
        return R.layout.share_commodity_topview;
    }


    @Override
    public void initView() {
        share_tv.setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        initToolBar(title_toolbar, true, "我的顾客");

        Bundle bundle1 = new Bundle();
        // Type "1" makes the fragment label its header 新客数; type "0" makes it 顾客数.
        bundle1.putString("type", "1");
        MyCustomerOrderFragment fragment1 = new MyCustomerOrderFragment();
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "0");
        MyCustomerOrderFragment fragment2 = new MyCustomerOrderFragment();
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setItems(fragments, priceTab);
        mViewPager.setAdapter(adapter);
        // Binds the tab strip to the pager, so the strip shows the priceTab titles and tapping a
        // tab switches pages.
        mTabLayout.setViewPager(mViewPager);

    }

    @Override
    public void getData() {

        requestData();
    }

    public void requestData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }


}
