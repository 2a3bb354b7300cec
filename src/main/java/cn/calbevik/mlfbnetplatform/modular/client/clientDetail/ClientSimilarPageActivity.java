/*
 * Hosts a tabbed pager of five account fragments for one customer, titled and labelled from the
 * launching intent. initView reads the title, tab names and uid and builds the fragments in a
 * fixed order. It hands them with the tab names to a ViewPagerAdapter, which the SlidingTabLayout
 * then follows. Nothing is loaded here; each fragment receives the uid in its arguments.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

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

public class ClientSimilarPageActivity extends BaseActivity {

    Toolbar mToolBar;

    ViewPager mViewPager;

    SlidingTabLayout mTabLayout;

    private ViewPagerAdapter mPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_distance;
    }

    @Override
    public void initView() {
        // Extras are required; the caller must send tabNames in the same order as the fragment
        // list built below.
        Bundle bundle = getIntent().getExtras();
        String [] tabNames = bundle.getStringArray("tabNames");
        String title=bundle.getString("title");
        String uid=bundle.getString("uid");
        initToolBar(mToolBar, true, title);
        ArrayList<Fragment> mFragments = new ArrayList<>();

        Bundle bundle1 = new Bundle();
        AccountFragment balanceFragment=new AccountFragment();
        // Both account tabs reuse AccountFragment and differ only by type 1 or 2.
        bundle1.putInt("type",1);
        bundle1.putString("uid",uid);
        balanceFragment.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        AccountFragment oweFragment=new AccountFragment();
        bundle2.putInt("type",2);
        bundle2.putString("uid",uid);
        oweFragment.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        ScoreFragment scoreFragment=new ScoreFragment();
        bundle3.putString("uid",uid);
        scoreFragment.setArguments(bundle3);
        Bundle bundle4 = new Bundle();
        VoucherFragment voucherFragment=new VoucherFragment();
        bundle4.putString("uid",uid);
        voucherFragment.setArguments(bundle4);
        Bundle bundle5 = new Bundle();
        BeautyIconFragment beautyIconFragment=new BeautyIconFragment();
        bundle5.putString("uid",uid);
        beautyIconFragment.setArguments(bundle5);

        mFragments.add(balanceFragment);
        mFragments.add(oweFragment);
        mFragments.add(scoreFragment);
        mFragments.add(voucherFragment);
        mFragments.add(beautyIconFragment);


        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tab names pair with fragments by index, so a shorter tabNames array leaves later pages
        // unmatched.
        mPagerAdapter.setItems(mFragments, tabNames);

        mViewPager.setAdapter(mPagerAdapter);

        // Attached after setAdapter because the tab strip builds its tabs from the pager's
        // adapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }
}
