/*
 * Builds a two-tab pager whose contents depend on the user role from AppUtil.isBoss(). Boss users
 * get a staff playback tab and a nursing-record tab; others get a to-do playback tab and the same
 * nursing-record tab, each role with its own toolbar title. The fragments and titles go into a
 * ViewPagerAdapter, and the SlidingTabLayout is tied to the ViewPager. For boss users every page
 * change invalidates the options menu so it is rebuilt. The activity handles no messages.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback;

import android.os.Message;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.modular.home.playback.boss.SreachNurseDiaryFragment;
import cn.calbevik.mlfbnetplatform.modular.home.playback.boss.StaffPlayBackFragment;
import cn.calbevik.mlfbnetplatform.modular.home.playback.staff.TodoPlayBackFragment;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PlaybackActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private ViewPagerAdapter mPagerAdapter;

    @Override
    public int getLayoutId() {
        // The layout is shared under the name activity_client_distance, and it must still provide
        // tool_bar, tab_layout and view_pager for the bindings above.
        return R.layout.activity_client_distance;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        // titles is filled in the same order as fragments, so index i in each describes the same
        // tab.
        String[] titles;
        if (AppUtil.isBoss()) {
            initToolBar(mToolBar, true, "客回放");
            fragments.add(new StaffPlayBackFragment());
            fragments.add(new SreachNurseDiaryFragment());
            titles = new String[]{"员工回放", "护理记录"};
        } else {
            initToolBar(mToolBar, true, "服务回放");
            fragments.add(new TodoPlayBackFragment());
            fragments.add(new SreachNurseDiaryFragment());
            titles = new String[]{"待回放", "护理记录"};
        }
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setItems(fragments, titles);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (AppUtil.isBoss()) {
                    // 刷新menu
                    invalidateOptionsMenu();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void handleMsg(Message msg) {

    }
}
