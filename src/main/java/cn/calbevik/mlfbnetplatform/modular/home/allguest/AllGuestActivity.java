/*
 * Shows customer pages in a swipeable pager whose tabs depend on the user's role. initView sets
 * the toolbar and builds a list of fragments with matching tab titles. It hands both to one
 * ViewPagerAdapter, puts that adapter on the ViewPager and links the pager to the
 * SlidingTabLayout. It relies on mToolBar, mTabLayout, mViewPager and add_fab being set before it
 * runs. handleMsg and getData do nothing here.
 */
package cn.calbevik.mlfbnetplatform.modular.home.allguest;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * Description：全客页面管理（顾客列表）
 */
public class AllGuestActivity extends BaseActivity {

    Toolbar mToolBar;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    FloatingActionButton add_fab;
    private ArrayList<Fragment> fragments;
    private ViewPagerAdapter mPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_distance;
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "全客");

        fragments = new ArrayList<>();
        String[] titles;
        // A boss gets two tabs whose titles come from guest_boss_tab and pair by index with the
        // two fragments added below.
        if(AppUtil.isBoss()){
            titles = getResources().getStringArray(R.array.guest_boss_tab);
            fragments.add(new SidGuestFragment());
            fragments.add(new StaffGuestListFragment());
        }else {
            // Other users see one page, so the tab strip is hidden and a single blank title pads
            // the titles array to match the one fragment.
            mTabLayout.setVisibility(View.GONE);
            titles = new String[]{""};
            fragments.add(new SidGuestFragment());
        }
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setItems(fragments, titles);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        // The add button is hidden for every role.
        add_fab.setVisibility(View.GONE);

    }

    @Override
    public void getData() {

    }

}
