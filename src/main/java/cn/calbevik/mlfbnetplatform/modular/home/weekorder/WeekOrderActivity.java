/*
 * Hosts the weekly appointment pages in a ViewPager under a sliding tab strip. Every user gets the
 * weekly plan tab. Users for whom AppUtil.isBoss() is true also get the appointment board and the
 * appointment statistics tabs. The toolbar menu depends on the same check, and its items open
 * either the current user's workload screen or the staff workload list.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWorkListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfo;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/*
* 周预约计划
* */
public class WeekOrderActivity extends BaseActivity {
    Toolbar mToolBar;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * Tab titles, added in step with fragmentList so that entry i labels page i.
     */
    private ArrayList<String> tabNames;
    private ViewPagerAdapter mPagerAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_week_order;
    }

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "周预约");
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        tabNames = new ArrayList<>();

        WeekOrderFragment weekOrderFragment = new WeekOrderFragment();
        tabNames.add("周预约计划");
        fragmentList.add(weekOrderFragment);

        // Only this branch sets the tab strip visible; otherwise it keeps whatever visibility the
        // layout gives it.
        if(AppUtil.isBoss()){
            mTabLayout.setVisibility(View.VISIBLE);
            appointmentDatabordFragment appointmentDatabordFragment = new appointmentDatabordFragment();
            tabNames.add("预约项目看板");
            fragmentList.add(appointmentDatabordFragment);
            AppointDataFragment AppointDataFragment = new AppointDataFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("ViewType","1");
            AppointDataFragment.setArguments(bundle2);
            tabNames.add("预约统计");
            fragmentList.add(AppointDataFragment);
        }
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setItems(fragmentList, tabNames);
        mViewPager.setAdapter(mPagerAdapter);
        // Called after setAdapter so the tab strip can take its tabs and titles from the pager's
        // adapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void getData() {

    }


    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Bosses get the menu_home_workload menu, all other users menu_home_work.
        if(AppUtil.isBoss())
        getMenuInflater().inflate(R.menu.menu_home_workload,menu);
        else
            getMenuInflater().inflate(R.menu.menu_home_work,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.setChecked(true);
        switch (item.getItemId()) {
            case R.id.item_work:
                // Builds a staff entry holding only the logged-in user's name and phone. No tid or
                // role flags are set, so the workload screen shows no role labels.
                UserInfo user = application.getUserInfo();
                if(user!=null) {
                    HomeWorkListResult.DataBean staffwork = new HomeWorkListResult.DataBean();
                    staffwork.setRealname(user.realname);
                    staffwork.setTel(user.tel);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("staffwork", staffwork);
                    // StaffWorkLoadActivity reads this entry back from the "staffwork" extra.
                    gotoActivity(StaffWorkLoadActivity.class, bundle);
                }else
                    showToast("未获取到用户信息");
                break;
            case R.id.item_workload:
                // Opens the staff workload list screen.
                gotoActivity(StaffWorkListActivity.class);
                break;
            default:
                break;
        }
        // The item is still passed to the base class after the switch handles it.
        return super.onOptionsItemSelected(item);
    }

}
