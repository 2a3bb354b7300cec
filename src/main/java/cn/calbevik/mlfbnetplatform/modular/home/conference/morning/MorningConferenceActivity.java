/*
 * Hosts two fragments in a swipeable pager under a sliding tab strip, with a toolbar that has the
 * back button enabled and the morning-meeting title. initView builds the fragment list and the
 * matching tab titles, hands both to the pager adapter, attaches that adapter to the ViewPager,
 * and then links the tab strip to the pager.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning;

import android.os.Message;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss.MorningStatFragment;
import cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss.MorningViewFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MorningConferenceActivity extends BaseActivity {
    public int getLayoutId() {
        return R.layout.activity_client_distance;
    }
    /**
     * None of these three views is assigned in this class, so they must already be non-null when
     * initView runs.
     */
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    Toolbar mToolBar;
    private ViewPagerAdapter mPagerAdapter;

    @Override
    public void initView() {
        List<Fragment> fragmentList = new ArrayList<>();
        initToolBar(mToolBar, true, "早会");

        fragmentList.add(new MorningStatFragment());
        fragmentList.add(new MorningViewFragment());

        // The titles pair with fragmentList by index, so MorningStatFragment gets the first title
        // and MorningViewFragment the second.
        String[] categoryList = new String[]{"数据分析", "员工计划业绩"};

        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setItems(fragmentList,categoryList);
        // 给ViewPager设置适配器
        mViewPager.setAdapter(mPagerAdapter);
        // 将TabLayout和ViewPager关联起来。
        mTabLayout.setViewPager(mViewPager);
    }
    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }
}
