/*
 * Shows a store's monthly attendance, one row per employee, with a month switcher of arrows and a
 * tappable date label placed into `frame`. `initView` builds the switcher and a column-header row
 * and sets `mDate` to the current month. `getData` and every switcher action call `updata`, which
 * sends a request tagged `ATTENDANCE_INDEX` through `mDataBusiness`. `handleMsg` receives the
 * reply and refills the adapter. `mDate` is the shared state: each request, the next-arrow
 * visibility and the detail screen opened by a row tap all read it.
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
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceBossMonthResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class AttendanceBossMonthActivity extends ListViewActivity {

    /**
     * Message code sent with each request and checked in `handleMsg`, so replies with other codes
     * are ignored.
     */
    private final int ATTENDANCE_INDEX = 1;
    /**
     * Bound by the ViewBinding class before `initView` runs; it hosts the month switcher view.
     */
    FrameLayout frame;
    View include_large;
    private MyAdapter adapter;
    /**
     * The selected month; the picker writes it as "yyyyMM", and `updata` appends "01" to it to
     * build a request date.
     */
    private String mDate;
    private ImageView next_iv;
    private ImageView last_iv;
    private TextView next_tv;
    private TextView last_tv;
    private TextView date_tv;

    /**
     * Last date picked in the dialog; `mYear` staying 0 means nothing has been picked yet, so the
     * dialog opens without a preselection.
     */
    private int mYear;
    private int mMonthOfYear;
    private int mDayOfMonth;

    @Override
    public void initView() {
        include_large.setVisibility(View.GONE);
        initToolBar(tool_bar, true, "店铺月考勤");
        // The switcher is inflated without a parent and then added to `frame`.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_last_next, null);
        last_iv = view.findViewById(R.id.last_iv);
        next_iv = view.findViewById(R.id.next_iv);
        last_tv = view.findViewById(R.id.last_tv);
        next_tv = view.findViewById(R.id.next_tv);
        date_tv = view.findViewById(R.id.date_tv);
        // The header row reuses a four-column layout: the second column is hidden and the others
        // are relabeled as name, attendance, and details.
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_stock_record_four, null);
        inflate.setBackgroundColor(getResources().getColor(R.color.radial_gray_light));
        ((TextView) inflate.getChildAt(0)).setText("姓名");
        ((TextView) inflate.getChildAt(1)).setVisibility(View.GONE);
        ((TextView) inflate.getChildAt(2)).setText("考勤情况");
        ((TextView) inflate.getChildAt(3)).setText("详情");
        // The switcher view is placed into `frame`.
        frame.addView(view);
        adapter = new MyAdapter(lv_news_list);
        lv_news_list.setAdapter(adapter);
        lv_news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's wrapping adapter reports id -1 for header rows, so taps on the column
                // header do nothing.
                if (id == -1) return;
                // position 0 is the header row
                AttendanceBossMonthResult.DataBean item = adapter.getItem(position - 1);
                if (item != null) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the month string, the row's `tid` under the key
                    // "uid", and the username as its title.
                    bundle.putString("date", mDate);
                    bundle.putString("uid", item.getTid());
                    bundle.putString("title", item.getUsername());
                    AttendanceBossMonthActivity.this.gotoActivity(AttendanceMonthActivity.class, bundle);
                }
            }
        });
        // The header occupies list position 0, which is why the click handler subtracts one before
        // reading the adapter.
        lv_news_list.addHeaderView(inflate);
        last_tv.setText("上一月");
        next_tv.setText("下一月");
        last_iv.setOnClickListener(this);
        next_iv.setOnClickListener(this);
        date_tv.setOnClickListener(this);
        // Starts on the current month, formatted with the same DEFAULT_SDF7 pattern that `updata`
        // and `nextIsShow` compare against.
        mDate = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7);
        date_tv.setText(mDate);
    }

    @Override
    public void getData() {
        updata();
    }

    @Override
    public void handleMsg(Message msg) {
        // The reply's data list replaces the adapter's contents in full.
        if (msg.what == ATTENDANCE_INDEX) {
            AttendanceBossMonthResult result = (AttendanceBossMonthResult) msg.obj;
            adapter.refresh(result.getData());
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the three switcher views are handled below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.last_iv:
                // The `TimeUtils.dateFormat` call shifts the month string by one month; each step
                // also updates the label and fetches again.
                mDate = TimeUtils.dateFormat(mDate, -1);
                date_tv.setText(mDate);
                updata();
                break;
            case R.id.next_iv:
                mDate = TimeUtils.dateFormat(mDate, 1);
                date_tv.setText(mDate);
                updata();
                break;
            case R.id.date_tv:
                // The picker's range has no start and ends at the current time, so future dates
                // cannot be chosen; weeks start on Monday.
                CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills())).setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                // `monthOfYear` is zero-based, as `Calendar.set` expects;
                                // formatting through `Calendar` turns it into the usual month
                                // number, and "yyyyMM" drops the day.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, monthOfYear, dayOfMonth);
                                mDate = sdf.format(calendar.getTime());
                                date_tv.setText(mDate);
                                updata();
                                // These values are stored after the fetch so that the next opening
                                // of the dialog preselects this date.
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

    /**
     * Builds the request date and fetches. For the current month it sends today's date in
     * DEFAULT_SDF3 form; for any other month it sends `mDate` + "01", the first day of that month.
     */
    public void updata() {
        AttendanceReq attendanceReq = new AttendanceReq();
        if (mDate.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7))) {
            attendanceReq.date = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3);
        } else {
            attendanceReq.date = mDate + "01";
        }
        // The reply comes back through `handler` with `what` = `ATTENDANCE_INDEX` and is handled
        // in `handleMsg`.
        mDataBusiness.attendanceStoreMonthDetail(handler, ATTENDANCE_INDEX, attendanceReq);
        nextIsShow();
    }

    /**
     * Hides the next arrow and its label on the current month, so the user cannot move into the
     * future. INVISIBLE keeps the layout space, so the date label does not shift.
     */
    private void nextIsShow() {
        if (mDate.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7))) {
            next_tv.setVisibility(View.INVISIBLE);
            next_iv.setVisibility(View.INVISIBLE);
        } else {
            next_tv.setVisibility(View.VISIBLE);
            next_iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One row per employee, showing the name and the counts of abnormal, normal, late and
     * early-leave days.
     */
    public class MyAdapter extends KJAdapter<AttendanceBossMonthResult.DataBean> {
        public MyAdapter(AbsListView view, List<AttendanceBossMonthResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.view_attrndance_boss);
        }

        /**
         * Starts with no data; rows appear once `handleMsg` calls `refresh`.
         */
        public MyAdapter(AbsListView mListView) {
            super(mListView, null, R.layout.view_attrndance_boss);
        }

        @Override
        public void convert(AdapterHolder holder, AttendanceBossMonthResult.DataBean item, boolean isScrolling) {
            holder.setText(R.id.name_tv, item.getUsername());
            holder.setText(R.id.state_abnormal_tv, "异常:" + item.getAbnormal());
            holder.setText(R.id.state_normal_tv, "正常:" + item.getNormal());
            holder.setText(R.id.late_tv, "迟到:" + item.getLate());
            holder.setText(R.id.leave_tv, "早退:" + item.getLeave());
        }
    }
}
