/*
 * Shows each employee's check-in and check-out for one store day, with a day switcher (arrows and
 * a date picker) placed into `frame`. `initView` builds the switcher and header and sets `mDate`
 * to today. `getData` and every switcher action call `updata`, which sends `mDate` unchanged as
 * the request date under `ATTENDANCE_INDEX`. `handleMsg` refills the adapter. The adapter fills
 * each row's punch times and statuses, falls back to "not punched" text when a record is missing,
 * colors non-normal statuses red, and lets rest days override the rest. Tapping a row opens
 * AttendanceTodayActivity for that employee.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceStoreTodayDetailResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class AttendanceBossTodayActivity extends ListViewActivity implements IRxBusPresenter {

    private final int ATTENDANCE_INDEX = 1;
    FrameLayout frame;
    View include_large;
    private MyAdapter adapter;
    /**
     * The selected day; the picker writes it as "yyyyMMdd", and the same string is sent as the
     * request date.
     */
    private String mDate;
    private ImageView next_iv;
    private ImageView last_iv;
    private TextView next_tv;
    private TextView last_tv;
    private TextView date_tv;

    /**
     * Last picked date; `mYear` at 0 means the dialog has no preselection yet.
     */
    private int mYear;
    private int mMonthOfYear;
    private int mDayOfMonth;

    @Override
    public void initView() {
        include_large.setVisibility(View.GONE);
        initToolBar(tool_bar, true, "店铺日考勤");
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_last_next, null);
        last_iv = view.findViewById(R.id.last_iv);
        next_iv = view.findViewById(R.id.next_iv);
        last_tv = view.findViewById(R.id.last_tv);
        next_tv = view.findViewById(R.id.next_tv);
        date_tv = view.findViewById(R.id.date_tv);
        // Only the first column of this header row is relabeled, as the name column.
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_att_month, null);
        ((TextView) inflate.getChildAt(0)).setText("姓名");
        frame.addView(view);
        // The header is added before the adapter, and it takes position 0, so clicks subtract one.
        lv_news_list.addHeaderView(inflate);
        adapter = new MyAdapter(lv_news_list);
        lv_news_list.setAdapter(adapter);
        lv_news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the header row report id -1 and are ignored.
                if (id == -1) return;
                // position 0 is the header row
                AttendanceStoreTodayDetailResult.DataBean item = adapter.getItem(position - 1);
                if (item != null) {
                    Bundle bundle = new Bundle();
                    // Unlike the month screen, the date comes from the row item, not from `mDate`.
                    bundle.putString("date", item.getDate());
                    bundle.putString("uid", item.getTid());
                    AttendanceBossTodayActivity.this.gotoActivity(AttendanceTodayActivity.class, bundle);
                }
            }
        });
        last_tv.setText("上一日");
        next_tv.setText("下一日");
        last_iv.setOnClickListener(this);
        next_iv.setOnClickListener(this);
        date_tv.setOnClickListener(this);
        // Starts on today in DEFAULT_SDF3 form, the pattern that `nextIsShow` compares against.
        mDate = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3);
        date_tv.setText(mDate);
    }

    @Override
    public void getData() {
        updata();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == ATTENDANCE_INDEX) {
            AttendanceStoreTodayDetailResult result = (AttendanceStoreTodayDetailResult) msg.obj;
            adapter.refresh(result.getData());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.last_iv:
                // The `TimeUtils.dayFormat` call shifts the day string by one day; the label and
                // the list are refreshed after each step.
                mDate = TimeUtils.dayFormat(mDate, -1);
                date_tv.setText(mDate);
                updata();
                break;
            case R.id.next_iv:
                mDate = TimeUtils.dayFormat(mDate, 1);
                date_tv.setText(mDate);
                updata();
                break;
            case R.id.date_tv:
                // The range ends at the current time, so the picker offers no future days.
                CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills())).setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                // The day is kept here, unlike the month screen; `monthOfYear` is
                                // zero-based and is normalised through `Calendar`.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, monthOfYear, dayOfMonth);
                                mDate = sdf.format(calendar.getTime());
                                date_tv.setText(mDate);
                                updata();
                                // Stored after the fetch so the next opening of the dialog
                                // preselects this date.
                                mYear = year;
                                mMonthOfYear = monthOfYear;
                                mDayOfMonth = dayOfMonth;
                            }
                        });
                if (mYear != 0) {
                    cdp.setPreselectedDate(mYear, mMonthOfYear, mDayOfMonth);
                }
                cdp.show(getSupportFragmentManager(), "string");
                break;
        }

    }

    public void updata() {
        // Each request from this screen first calls `setIfShow(false)` on the data business; the
        // month screen does not.
        mDataBusiness.setIfShow(false);
        AttendanceReq attendanceReq = new AttendanceReq();
        // The day string goes out unchanged, with no conversion like the month screen's.
        attendanceReq.date = mDate;
        mDataBusiness.attendanceStoreTodayDetail(handler, ATTENDANCE_INDEX, attendanceReq);
        nextIsShow();
    }

    /**
     * Hides the next arrow and its label when today is shown; INVISIBLE keeps their space, so the
     * layout stays steady.
     */
    private void nextIsShow() {
        if (mDate.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3))) {
            next_tv.setVisibility(View.INVISIBLE);
            next_iv.setVisibility(View.INVISIBLE);
        } else {
            next_tv.setVisibility(View.VISIBLE);
            next_iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One row per employee, with separate check-in and check-out blocks.
     */
    public class MyAdapter extends KJAdapter<AttendanceStoreTodayDetailResult.DataBean> {
        public MyAdapter(AbsListView view, List<AttendanceStoreTodayDetailResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.view_attrndance_item);
        }

        public MyAdapter(AbsListView mListView) {
            super(mListView, null, R.layout.view_attrndance_item);
        }

        @Override
        public void convert(AdapterHolder holder, AttendanceStoreTodayDetailResult.DataBean item, boolean isScrolling) {

            // This local `date_tv` is the row's own label, not the activity's switcher label of
            // the same name.
            TextView date_tv = holder.getView(R.id.date_tv);
            TextView week_tv = holder.getView(R.id.week_tv);
            TextView start_type_tv = holder.getView(R.id.start_type_tv);
            TextView end_type_tv = holder.getView(R.id.end_type_tv);
            TextView type_start_tv = holder.getView(R.id.start_state_tv);
            TextView type_end_tv = holder.getView(R.id.end_state_tv);
            TextView start_time_tv = holder.getView(R.id.start_time_tv);
            TextView end_time_tv = holder.getView(R.id.end_time_tv);

            // The row's date label shows the username, and the weekday label is hidden.
            date_tv.setText(item.getUsername());
            week_tv.setVisibility(View.GONE);
            // A null `getWork()` means there is no check-in record; the time then falls back to
            // "00:00".
            if (item.getWork() != null) {
                //签到
                type_start_tv.setText(AppUtil.getState(item.getWork().getState()));
                start_type_tv.setText(AppUtil.getWork_type(item.getWork().getWork_type()));
                start_time_tv.setText("上班" + TimeUtils.timeStamp3Date(item.getWork().getTime(), TimeUtils.DEFAULT_SDF5));
            } else {
                // For today a missing punch reads "not yet punched" with a blank status. For a
                // past day it reads "not punched", with the status text from
                // `AppUtil.getState(4)`.
                if (item.getDate().equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3))) {
                    type_start_tv.setText("");
                    start_type_tv.setText("还未打卡");
                } else {
                    type_start_tv.setText(AppUtil.getState(4));
                    start_type_tv.setText("未打卡");
                }
                start_time_tv.setText("上班" + "00:00");
            }

            // The check-out block follows the same rules as check-in, using `getWork_off()`.
            if (item.getWork_off() != null) {
                //签退
                type_end_tv.setText(AppUtil.getState(item.getWork_off().getState()));
                end_type_tv.setText(AppUtil.getWork_type(item.getWork_off().getWork_type()));
                end_time_tv.setText("下班" + TimeUtils.timeStamp3Date(item.getWork_off().getTime(), TimeUtils.DEFAULT_SDF5));
            } else {
                if (item.getDate().equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3))) {
                    type_end_tv.setText("");
                    end_type_tv.setText("还未打卡");
                } else {
                    type_end_tv.setText(AppUtil.getState(4));
                    end_type_tv.setText("未打卡");
                }
                end_time_tv.setText("下班" + "00:00");
            }

            // Any status text other than "正常" turns red, including the blank text set for today's
            // missing punches.
            if (!type_start_tv.getText().toString().equals("正常")) {
                type_start_tv.setTextColor(getResources().getColor(R.color.red_));
            } else {
                type_start_tv.setTextColor(getResources().getColor(R.color.narmal));
            }

            if (!type_end_tv.getText().toString().equals("正常")) {
                type_end_tv.setTextColor(getResources().getColor(R.color.red_));
            } else {
                type_end_tv.setTextColor(getResources().getColor(R.color.narmal));
            }

            // Rest days run last because they overwrite the text and colors set above. Both blocks
            // show "休息", the status comes from `getState(1)`, and the color is the normal one.
            if (item.getIs_rest() == 1) {
                start_type_tv.setText("休息");
                end_type_tv.setText("休息");
                type_start_tv.setText(AppUtil.getState(1));
                type_end_tv.setText(AppUtil.getState(1));
                type_start_tv.setTextColor(getResources().getColor(R.color.narmal));
                type_end_tv.setTextColor(getResources().getColor(R.color.narmal));
            }
        }
    }
}
