/*
 * Runs the night meeting screen: two tab labels, today and tomorrow, swap a TodayFragment and a
 * TomrrowFragment into one container. Both fragments are built once in initView; only the today
 * fragment gets the intent's extras, and it is shown first. Clicking a label swaps the fragment
 * and restyles both labels so the chosen one stands out. A menu item opens a date picker capped at
 * yesterday; a picked date is formatted as yyyyMMdd and passed to HistoryActivity under the key
 * "date".
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night;

import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.TodayFragment;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.TomrrowFragment;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.history.HistoryActivity;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 夜会议
 */

public class NightConferenceActivity extends BaseActivity implements IRxBusPresenter {

    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.today_item_tv)
    TextView today_item_tv;
    @BindView(R.id.tomorrow_item_tv)
    TextView tomorrow_item_tv;

    private TodayFragment fragment;
    private TomrrowFragment tabFragment;

    /**
     * Maps each label's view id to the tag used with replaceFragment, so the first display and
     * later clicks use the same tags.
     */
    private SparseArray<String> mSparseTags = new SparseArray<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_night_conference;
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        initToolBar(title_toolbar, true, "");
        mSparseTags.put(R.id.today_item_tv, "today");
        mSparseTags.put(R.id.tomorrow_item_tv, "tomorrow");

        // The first argument gets the selected look, so today starts highlighted.
        setBgTextColor(today_item_tv,tomorrow_item_tv);

        fragment = new TodayFragment();
        // The tomorrow fragment gets no arguments, only this one does.
        if (extras != null) {
            fragment.setArguments(extras);
        }
        tabFragment = new TomrrowFragment();
        replaceFragment(R.id.fl_container, fragment, mSparseTags.get(R.id.today_item_tv));
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onClick(View view) {
        // The two ids reach this method through the click listeners set up by the view binding.
        switch (view.getId()) {
            case R.id.today_item_tv:
                replaceFragment(R.id.fl_container, fragment, mSparseTags.get(R.id.today_item_tv));
                setBgTextColor(today_item_tv,tomorrow_item_tv);
                break;
            case R.id.tomorrow_item_tv:
                replaceFragment(R.id.fl_container, tabFragment, mSparseTags.get(R.id.tomorrow_item_tv));
                setBgTextColor(tomorrow_item_tv,today_item_tv);
                break;

        }
    }
    /**
     * tv1 is styled as selected (pressed white background, red text) and tv2 as unselected
     * (bordered background, white text).
     */
    public void setBgTextColor(TextView tv1,TextView tv2){
        tv1.setBackgroundResource(R.drawable.common_btn_bg_white_press);
        tv1.setTextColor(getResources().getColor(R.color.red_));
        tv2.setBackgroundResource(R.drawable.common_btn_bg_white_border_press);
        tv2.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_attdance, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_att_loc) {
            // This first range caps the picker at the current time; it is replaced before the
            // dialog is shown.
            CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                    .setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills()))
                    .setFirstDayOfWeek(Calendar.MONDAY)
                    .setDoneText("确认")
                    .setCancelText("取消")
                    .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                        @Override
                        public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                            Calendar calendar = Calendar.getInstance();
                            // Calendar.set takes a zero-based month, so monthOfYear is passed
                            // unchanged; the time of day stays current, which the yyyyMMdd format
                            // ignores.
                            calendar.set(year, monthOfYear, dayOfMonth);
                            String str = formatter.format(calendar.getTime());
                            Bundle bundle = new Bundle();
                            bundle.putString("date",str);
                            gotoActivity(HistoryActivity.class,bundle);
                        }
                    });
            // Subtracting one day lets Calendar roll back across a month or year start, so the cap
            // is always yesterday.
            Calendar cal_8 = Calendar.getInstance();
            cal_8.setTime(TimeUtils.getCurTimeDate());
            cal_8.add(Calendar.DAY_OF_MONTH, -1);
            // Overrides the earlier cap: today can no longer be picked, and the null start leaves
            // all earlier dates open.
            cdp.setDateRange(null, new MonthAdapter.CalendarDay(cal_8));
            cdp.show(getSupportFragmentManager(), "string");
        }
        // Every menu item, including the picker one, is also passed on to the base class.
        return super.onOptionsItemSelected(item);
    }

}
