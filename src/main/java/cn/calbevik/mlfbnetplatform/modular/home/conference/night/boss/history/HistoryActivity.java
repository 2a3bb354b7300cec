/*
 * Shows four night-report pages in swipeable tabs for a single date, and lets the user pick
 * another past date to reload them. The date comes from the intent extras under "date" and becomes
 * the toolbar title. The same extras bundle is set as arguments on every page fragment. Picking a
 * day in the menu's calendar dialog turns it into a yyyyMMdd string, retitles the toolbar and
 * pushes the date to all pages through upData and getFragment. Selecting a page pushes the current
 * date to that page again.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.history;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.NightCustomerCountFragment;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.NightTodayCustomerFragment;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.NightTodayFragment;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.NightTodayViewFragment;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryActivity extends BaseActivity {
    /**
     * Current report date, read by getFragment. It stays null when the intent has no extras, and
     * the date picker replaces it.
     */
    public String date;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    Toolbar mToolBar;

    /**
     * The order here must match the titles array, because onPageSelected looks up a fragment by
     * tab position.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_distance;

    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // Without extras, date stays null and each fragment below gets null arguments.
        if (extras != null) {
            date = extras.getString("date");
        }
        initToolBar(mToolBar, true, date);
        // Tab titles, matched by index to the fragments added below.
        String[] titles = {"今天数据", "顾客分析", "今天顾客", "员工收入"};
        NightTodayFragment fragment1 = new NightTodayFragment();
        fragment1.setArguments(extras);

        NightCustomerCountFragment fragment2 = new NightCustomerCountFragment();
        fragment2.setArguments(extras);

        NightTodayCustomerFragment fragment3 = new NightTodayCustomerFragment();
        fragment3.setArguments(extras);

        NightTodayViewFragment fragment4 = new NightTodayViewFragment();
        fragment4.setArguments(extras);

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);

        ViewPagerAdapter mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setItems(fragments, titles);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        // Every time a page is selected it gets a fresh request for the current date, even if the
        // date has not changed.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Fragment fragment = fragments.get(position);
                getFragment(fragment);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_attdance, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only this menu item opens the date picker; every item still falls through to the super
        // call at the end.
        if (id == R.id.item_att_loc) {

            CalendarDatePickerDialogFragment fragment = new CalendarDatePickerDialogFragment()
                    .setFirstDayOfWeek(Calendar.MONDAY)
                    .setDoneText("确认")
                    .setCancelText("取消")
                    .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                        @Override
                        public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                            // Formats the chosen day as eight digits, year then month then day,
                            // with no separators.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                            Calendar c = Calendar.getInstance();
                            // Only the year, month and day are set here; the time of day stays as
                            // now, but the format drops it.
                            c.set(year, monthOfYear, dayOfMonth);
                            date = sdf.format(c.getTime());
                            initToolBar(mToolBar, true, date);

                            // The toolbar is updated before the pages reload, so the title already
                            // shows the new date while requests are pending.
                            upData();
                        }
                    });
            Calendar c = Calendar.getInstance();
            c.setTime(TimeUtils.getCurTimeDate());
            c.add(Calendar.DATE, -1);
            // A null start leaves no lower bound. The end is one day before the current time, so
            // today and later days cannot be picked.
            fragment.setDateRange(null, new MonthAdapter.CalendarDay(c));
            fragment.show(getSupportFragmentManager(), "string");
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Pushes the current date to all four pages in list order.
     */
    public void upData() {
        for (final Fragment fragment : fragments) {
            getFragment(fragment);
        }
    }

    /**
     * A fragment that is not attached yet gets a new argument bundle holding only the date, and no
     * request is made. An attached fragment gets the date written to its public field and then
     * calls requestData.
     */
    public void getFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString("date", date);
            fragment.setArguments(bundle);
            return;
        }
        // Each page is exactly one of these four types, so at most one branch runs for a given
        // fragment.
        if (fragment instanceof NightTodayFragment) {
            NightTodayFragment fragment1 = (NightTodayFragment) fragment;
            fragment1.date = date;
            fragment1.requestData();
        }
        if (fragment instanceof NightCustomerCountFragment) {
            NightCustomerCountFragment fragment1 = (NightCustomerCountFragment) fragment;
            fragment1.date = date;
            fragment1.requestData();
        }
        if (fragment instanceof NightTodayCustomerFragment) {
            NightTodayCustomerFragment fragment1 = (NightTodayCustomerFragment) fragment;
            fragment1.date = date;
            fragment1.requestData();
        }
        if (fragment instanceof NightTodayViewFragment) {
            NightTodayViewFragment fragment1 = (NightTodayViewFragment) fragment;
            fragment1.date = date;
            fragment1.requestData();
        }

    }
}
