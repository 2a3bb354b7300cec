/*
 * Shows a customer-order screen with seven tabs, each an OrdersFragment whose "type" argument
 * tells it which order status to list. A level menu and a start/end date pair act as filters
 * across every tab. The filter lives in three public fields that every handler shares:
 * spinnerLevel, startTime and endTime. Picking a level clears both dates, and completing a valid
 * date range resets the level. Each filter change returns the pager to the first tab and pushes
 * the filter to all fragments, while swiping to a tab pushes it again to that tab alone.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.michael.easydialog.EasyDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrdersActivity extends BaseActivity {

    Toolbar title_toolbar;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    TextView level_tv;
    TextView start_time_tv;
    TextView end_time_tv;
    TextView today_number;
    TextView today_amount;
    TextView month_number;
    TextView month_amount;
    TextView total_number;
    TextView total_amount;
    /**
     * Tab titles, passed to the adapter together with the fragment list; setFragment adds its
     * fragments in this same order, so a title and its fragment share an index.
     */
    private String[] priceTab = new String[]{"全部", "待付款", "待确认", "待发货", "待取货", "待收货", "已完成"};
    /**
     * Every entry is later cast to OrdersFragment, so only OrdersFragment instances may be added
     * here.
     */
    private List<Fragment> fragments;//页卡视图集合
    private ViewPagerAdapter adapter;//页卡适配器
    /**
     * Filter state read by onPageSelected and requestData, where null means that filter is unset.
     * spinnerLevel holds a code from "0" to "4" set by the level menu, and the two times hold
     * dates formatted with TimeUtils.DEFAULT_SDF4.
     */
    public String spinnerLevel;
    public String startTime;
    public String endTime;

    @Override
    public void initView() {
        // The list must exist before setFragment fills it and before the adapter receives it.
        fragments = new ArrayList<>();
        initToolBar(title_toolbar, true, "顾客订单");
        setFragment();
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setItems(fragments, priceTab);
        mTabLayout.setTextsize(16);
        mTabLayout.setTabWidth(80);
        mViewPager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager, so the adapter is attached to the pager
        // first.
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setBackgroundResource(R.color.lightgrey);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes only the tab the user lands on, using whatever filter is current; the
                // cast relies on every page being an OrdersFragment.
                OrdersFragment ordersFragment = (OrdersFragment) fragments.get(position);
                ordersFragment.requestData(startTime, endTime, spinnerLevel);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders;
    }

    /**
     * Builds the seven status tabs in title order. The "type" codes do not follow tab order: the
     * third tab (index 2, 待确认) gets "4" and the fourth gets "6", so a new tab must go in at the
     * matching position both here and in priceTab.
     */
    public void setFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        OrdersFragment allOrdersFragment = new OrdersFragment();
        allOrdersFragment.setArguments(bundle);
        fragments.add(allOrdersFragment);//全部

        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        OrdersFragment paidFragment = new OrdersFragment();
        paidFragment.setArguments(bundle1);
        fragments.add(paidFragment);//待付款

        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "4");
        OrdersFragment toConfirmFragment = new OrdersFragment();
        toConfirmFragment.setArguments(bundle2);
        fragments.add(toConfirmFragment);//待确认

        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "6");
        OrdersFragment notShippedFragment = new OrdersFragment();
        notShippedFragment.setArguments(bundle3);
        fragments.add(notShippedFragment);//待发货

        Bundle bundle4 = new Bundle();
        bundle4.putString("type", "2");
        OrdersFragment toGetFragment = new OrdersFragment();
        toGetFragment.setArguments(bundle4);
        fragments.add(toGetFragment);//待取货

        Bundle bundle5 = new Bundle();
        bundle5.putString("type", "7");
        OrdersFragment notTakeFragment = new OrdersFragment();
        notTakeFragment.setArguments(bundle5);
        fragments.add(notTakeFragment);//待收货

        Bundle bundle6 = new Bundle();
        bundle6.putString("type", "3");
        OrdersFragment completeFragment = new OrdersFragment();
        completeFragment.setArguments(bundle6);
        fragments.add(completeFragment);//已完成

    }

    @Override
    public void onClick(View view) {
        // Routes clicks from the three filter views, whose listeners are attached by
        // OrdersActivity_ViewBinding; status 1 marks the start field and 2 the end field for
        // selectTime.
        switch (view.getId()) {
            case R.id.start_time_tv:
                selectTime(start_time_tv, 1);
                break;
            case R.id.end_time_tv:
                selectTime(end_time_tv, 2);
                break;
            case R.id.level_tv:
                initSpinner();
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_marketing_scan, menu);        //创建一个菜单
        return true;
    }

    //菜单的点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.item_scan:
                //扫一扫
                gotoActivity(ScanOrderActivity.class);
                break;

        }
        // Only the scan item has its own action; every item, including scan, still falls through
        // to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * Opens a date picker whose latest allowed day is today, so future dates can't be picked. The
     * chosen date goes into time_tv and, depending on status, into startTime (1) or endTime (any
     * other value). Once both ends are set the range is checked, and a valid range resets the
     * level filter and refreshes all tabs.
     */
    public void selectTime(TextView time_tv, int status) {
        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                .setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills()))
                .setFirstDayOfWeek(Calendar.MONDAY)
                .setDoneText("确认")
                .setCancelText("取消");
        //设置回调
        cdp.setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
            @Override
            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // The picker's monthOfYear is passed straight through because Calendar months are
                // also zero-based.
                calendar.set(year, monthOfYear, dayOfMonth);
                String date = TimeUtils.DEFAULT_SDF4.format(calendar.getTime());
                time_tv.setText(date);
                if (status == 1) {
                    startTime = date;
                } else {
                    endTime = date;
                }
                // With only one end chosen, nothing is requested yet.
                if (startTime != null && endTime != null) {
                    // Both strings are parsed back with the same format so they compare as
                    // milliseconds; an end equal to the start passes, because only a strictly
                    // earlier end is rejected.
                    long startTime1 = TimeUtils.string2Milliseconds(startTime, TimeUtils.DEFAULT_SDF4);
                    long endTime1 = TimeUtils.string2Milliseconds(endTime, TimeUtils.DEFAULT_SDF4);
                    // The new value was already stored above, so the side just picked is rolled
                    // back. Picking a start after the current end clears the start, and picking an
                    // end before the current start clears the end, while the other side is kept.
                    if (endTime1 < startTime1) {
                        if (status == 1) {
                            startTime = null;
                            start_time_tv.setText(null);
                            time_tv.setHint("开始时间");
                        } else {
                            endTime = null;
                            end_time_tv.setText(null);
                            time_tv.setHint("结束时间");
                        }
                        showToast("结束时间必须大于开始时间");
                        return;
                    }
                    // A complete date range replaces the level filter, so the code is cleared and
                    // its label reset before refreshing.
                    spinnerLevel = null;
                    level_tv.setText("全部数据");
                    requestData();
                }
            }
        });
        cdp.show(getSupportFragmentManager(), "string");
    }

    /**
     * Shows a popup of five level choices anchored below level_tv; each option closes the popup
     * and passes its label and a code from "0" to "4" to setLevel.
     */
    private void initSpinner() {
        View v = getLayoutInflater().inflate(R.layout.view_marketing_menu, null);
        final EasyDialog easyDialog = new EasyDialog(mContext)
                .setLayout(v)
                .setBackgroundColor(mContext.getResources().getColor(R.color.white))
                .setLocationByAttachedView(level_tv)
                .setGravity(EasyDialog.GRAVITY_BOTTOM)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setMarginLeftAndRight(24, 24)
                .setOutsideColor(mContext.getResources().getColor(R.color.transparent));
        easyDialog.show();
        v.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyDialog.dismiss();
                setLevel("全部数据", "0");
            }
        });
        v.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyDialog.dismiss();
                setLevel("七天内", "1");
            }
        });
        v.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyDialog.dismiss();
                setLevel("一个月内", "2");
            }
        });
        v.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyDialog.dismiss();
                setLevel("三个月内", "3");
            }
        });
        v.findViewById(R.id.tv5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyDialog.dismiss();
                setLevel("六个月内", "4");
            }
        });
    }

    /**
     * Applies a level filter: both dates are cleared and their hints restored, since a level and a
     * date range replace each other, then the label and code are stored and every tab reloads.
     */
    public void setLevel(String title, String spinnerLevel) {
        startTime = null;
        start_time_tv.setText(null);
        start_time_tv.setHint("开始时间");
        endTime = null;
        end_time_tv.setText(null);
        end_time_tv.setHint("结束时间");
        level_tv.setText(title);
        this.spinnerLevel = spinnerLevel;
        requestData();
    }

    /**
     * Jumps back to the first tab and asks every fragment to reload with the current filter, so
     * tabs that are off screen are already up to date when shown; null entries are skipped.
     */
    public void requestData() {
        mTabLayout.setCurrentTab(0);
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                OrdersFragment ordersFragment = (OrdersFragment) fragment;
                ordersFragment.requestData(startTime, endTime, spinnerLevel);
            }
        }
    }
}
