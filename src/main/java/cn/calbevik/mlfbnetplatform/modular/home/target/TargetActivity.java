/*
 * Builds the monthly-target screen as a tabbed pager whose pages depend on the user's role:
 * AppUtil.isBoss() selects three boss fragments, otherwise two staff fragments are shown. For
 * bosses, each page change calls invalidateOptionsMenu, so onPrepareOptionsMenu runs again and
 * shows the menu item that fits the current page. Tapping either menu item only posts a HomeEvent
 * on mRxBus, leaving the work to whatever subscribes to those event codes.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target;

import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.modular.home.target.boss.ClientTaskFragment;
import cn.calbevik.mlfbnetplatform.modular.home.target.boss.TargetClientFragment;
import cn.calbevik.mlfbnetplatform.modular.home.target.boss.ThreeSynchronizationFragment;
import cn.calbevik.mlfbnetplatform.modular.home.target.staff.ActualClientFragment;
import cn.calbevik.mlfbnetplatform.modular.home.target.staff.MouthPlanFragment;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 月目标
 */
public class TargetActivity extends BaseActivity {

    /**
     * These are not assigned in this class; they are filled in by the Butter Knife binding that
     * TargetActivity_ViewBinder creates.
     */
    Toolbar mToolBar;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    private ViewPagerAdapter mPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_distance;
    }

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "月目标");

        List<Fragment> fragmentList = new ArrayList<>();
        // Titles line up with fragmentList by index, so a new page needs its fragment and its
        // title added at the same position.
        String[] titles;
        if (AppUtil.isBoss()) {
            fragmentList.add(new ThreeSynchronizationFragment());
            fragmentList.add(new ClientTaskFragment());
            fragmentList.add(new TargetClientFragment());
            titles = new String[]{"三同步任务", "员工任务","目标顾客"};
        } else {
            fragmentList.add(new MouthPlanFragment());
            fragmentList.add(new ActualClientFragment());
            titles = new String[]{"月目标", "实际顾客分析"};
        }
        // Manual init mPagerAdapter
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setItems(fragmentList, titles);
        mViewPager.setAdapter(mPagerAdapter);
        // The tab strip takes its tabs and titles from the pager's adapter, so it is attached only
        // after setAdapter.
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //动态刷新菜单
                if (AppUtil.isBoss()) {
                    // Only the boss role rebuilds the menu here, and the rebuild calls
                    // onPrepareOptionsMenu with the newly selected page.
                    invalidateOptionsMenu();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }




        });

    }


    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home_target_ok, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Visibility follows the pager's current index: page 0 shows neither item, page 1 only
        // item_ok, and page 2 only item_add, while any other index keeps the inflated visibility.
        // The index is not checked against the role, so the staff layout's page 1 also takes the
        // item_ok case.
        int item = mViewPager.getCurrentItem();
        switch (item) {
            case 0:
                menu.findItem(R.id.item_ok).setVisible(false);
                menu.findItem(R.id.item_add).setVisible(false);
                break;
            case 1:
                menu.findItem(R.id.item_ok).setVisible(true);
                menu.findItem(R.id.item_add).setVisible(false);
                break;
            case 2:
                menu.findItem(R.id.item_ok).setVisible(false);
                menu.findItem(R.id.item_add).setVisible(true);

                break;
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_ok:
                // Both items only broadcast an event code, and whatever subscribes to HomeEvent
                // decides what confirm and add do.
                mRxBus.post(new HomeEvent<>(HomeEvent.HOME_TARGET_OK));
                break;
            case R.id.item_add:
                mRxBus.post(new HomeEvent<>(HomeEvent.HOME_ADD_TASK));
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
