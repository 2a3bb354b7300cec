/*
 * Shows one month of attendance, one row per day, for the current user or for a uid passed in the
 * intent. The month is held as the string mDate, which is compared against the current time in
 * DEFAULT_SDF7. The previous and next arrows or a date picker change mDate, and each change calls
 * updata. updata sends a request through mDataBusiness, and the reply arrives through handler at
 * handleMsg, which refreshes MyAdapter. Tapping a day row opens AttendanceTodayActivity for that
 * date and user.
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
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceMonthResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/*
 *月考勤页面
 */
public class AttendanceMonthActivity extends ListViewActivity {

    /**
     * Adapter for the day rows. It starts empty and is filled only by handleMsg.
     */
    private MyAdapter adapter;
    private TextView last_tv;
    private TextView next_tv;

    //时间
    private String mDate;
    /**
     * User id whose attendance is shown. When it is empty, the request carries no target_uid.
     */
    private String uid;

    //时间用
    private int mYear;
    private int mMonthOfYear;
    private int mDayOfMonth;
    private TextView date_tv;
    private ImageView last_iv;
    private ImageView next_iv;

    /**
     * Bound by the ViewBinding; it receives the previous/next month bar inflated in initView.
     */
    FrameLayout frame;

    View include_large;

    @Override
    public void initView() {
        // Hidden so that only the month bar and the list remain visible.
        include_large.setVisibility(View.GONE);

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_last_next, null);
        last_iv = view.findViewById(R.id.last_iv);
        next_iv = view.findViewById(R.id.next_iv);
        last_tv = view.findViewById(R.id.last_tv);
        next_tv = view.findViewById(R.id.next_tv);
        date_tv = view.findViewById(R.id.date_tv);

        // Added as a list header below, which shifts click positions by one.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.item_att_month, null);

        frame.addView(view);

        adapter = new MyAdapter(lv_news_list);
        lv_news_list.setAdapter(adapter);
        lv_news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A header view reports id -1, so taps on it are ignored.
                if (id == -1)
                    return;
                // position includes the header added below, so position - 1 is the data index. For
                // example, the first day row arrives as position 1 and reads item 0.
                AttendanceMonthResult.DataBean bean = adapter.getItem(position - 1);
                if (bean == null)
                    return;
                Bundle bundle = new Bundle();
                // The row's own date and tid are passed on, not the month or uid of this screen.
                bundle.putString("date", bean.getDate());
                bundle.putString("uid", bean.getTid());
                gotoActivity(AttendanceTodayActivity.class, bundle);
            }
        });
        lv_news_list.addHeaderView(headView);

        last_tv.setText("上一月");
        next_tv.setText("下一月");

        last_iv.setOnClickListener(this);
        next_iv.setOnClickListener(this);

        date_tv.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // With extras, the month, user and title prefix come from the caller. Without them, the
        // screen shows the current user's current month.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            mDate = bundle.getString("date");
            uid = bundle.getString("uid");

            String s = bundle.getString("title");
            initToolBar(tool_bar, true, s + "月考勤-详情");
        } else {
            initToolBar(tool_bar, true, "我的月考勤-详情");

            // Formatted with DEFAULT_SDF7, the same format that updata and nextIsShow compare
            // against to detect the current month.
            mDate = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7);
        }

        date_tv.setText(mDate);

        updata();
    }

    @Override
    public void handleMsg(Message msg) {

        switch (msg.what) {
            case ATTENDANCE_INDEX:
                // The reply object is cast directly, so this id must only ever carry an
                // AttendanceMonthResult.
                AttendanceMonthResult result = (AttendanceMonthResult) msg.obj;
                // The whole list is replaced by the new month's days.
                adapter.refresh(result.getData());
                break;
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // Each arrow tap rewrites mDate, shows it and reloads through updata, which also
            // updates the arrow visibility.
            case R.id.last_iv:

                //上一个
                mDate = TimeUtils.dateFormat(mDate, -1);
                date_tv.setText(mDate);

                updata();

                break;
            // nextIsShow hides this arrow on the current month, so the arrow cannot step past it.
            case R.id.next_iv:

                //下一个
                mDate = TimeUtils.dateFormat(mDate, 1);
                date_tv.setText(mDate);

                updata();

                break;
            case R.id.date_tv: {

                //日期选择器，用来搜索
                CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment();
                // No earliest date is set and today is the latest selectable day, so the picker
                // cannot choose a future month.
                cdp.setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills()));
                // 2 is Calendar.MONDAY, so weeks start on Monday.
                cdp.setFirstDayOfWeek(2);

                //设置选择控件的按钮文字
                cdp.setDoneText("确认");
                cdp.setCancelText("取消");

                cdp.setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, which is what Calendar.set expects. Only year
                        // and month survive the yyyyMM format; the picked day is dropped from
                        // mDate.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);

                        mDate = sdf.format(c.getTime());
                        date_tv.setText(mDate);

                        updata();

                        //记住选中的日期
                        mYear = year;
                        mMonthOfYear = monthOfYear;
                        mDayOfMonth = dayOfMonth;
                    }
                });

                // Only after a first pick is the dialog opened on that date; otherwise it uses its
                // own default.
                if (mYear != 0) {
                    //预选上次选中的日期
                    cdp.setPreselectedDate(mYear, mMonthOfYear, mDayOfMonth);
                }

                cdp.show(getSupportFragmentManager(), "string");
            }
            break;
            default:
                break;
        }
    }

    /**
     * Request id matched in handleMsg.
     */
    private final int ATTENDANCE_INDEX = 1;
    /**
     * For the current month, the query date is today in DEFAULT_SDF3. For any other month it is
     * mDate followed by "01", the first day of that month, for example a yyyyMM value becomes
     * yyyyMM01.
     */
    public void updata() {
        AttendanceReq req = new AttendanceReq();

        //如果是当前月，查询日期取当天
        if (mDate.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7))) {
            req.date = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3);
        } else {
            req.date = mDate + "01";
        }

        // Left unset when there is no uid, so the request is made without a target user.
        if (StringUtils.isNotNull(uid)) {
            req.target_uid = uid;
        }

        mDataBusiness.attendanceMonthDetail(handler, ATTENDANCE_INDEX, req);

        // Called on every reload, so the next arrow always matches the mDate just requested.
        nextIsShow();
    }


    private void nextIsShow() {
        //判断下一月是否显示
        if (mDate.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7))) {
            // INVISIBLE rather than GONE keeps the space, so the bar layout does not shift.
            next_tv.setVisibility(View.INVISIBLE);
            next_iv.setVisibility(View.INVISIBLE);
        } else {
            next_tv.setVisibility(View.VISIBLE);
            next_iv.setVisibility(View.VISIBLE);
        }
    }

    //adapter
    public class MyAdapter extends KJAdapter<AttendanceMonthResult.DataBean> {

        /**
         * Rows use view_attrndance_item, each bound from one DataBean in convert.
         */
        public MyAdapter(AbsListView view, List<AttendanceMonthResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.view_attrndance_item);
        }

        /**
         * Starts with no data; refresh fills it.
         */
        public MyAdapter(AbsListView view) {
            super(view, null, R.layout.view_attrndance_item);
        }

        @Override
        public void convert(AdapterHolder holder, AttendanceMonthResult.DataBean item, boolean isScrolling) {
            TextView date_tv = holder.getView(R.id.date_tv);
            TextView week_tv = holder.getView(R.id.week_tv);
            TextView start_type_tv = holder.getView(R.id.start_type_tv);
            TextView end_type_tv = holder.getView(R.id.end_type_tv);
            TextView start_state_tv = holder.getView(R.id.start_state_tv);
            TextView end_state_tv = holder.getView(R.id.end_state_tv);
            TextView start_time_tv = holder.getView(R.id.start_time_tv);
            TextView end_time_tv = holder.getView(R.id.end_time_tv);
            // The row date comes from the created timestamp, while the today checks below use
            // getDate.
            date_tv.setText(TimeUtils.timeStamp3Date(item.getCreated(), TimeUtils.DEFAULT_SDF6));
            week_tv.setText(TimeUtils.weekChange(item.getW()));

            //休息日
            if (item.getIs_rest() == 1) {
                // Rest days get their final labels and states in the last block of this method,
                // after the clock-in and clock-out branches have run.
                start_type_tv.setText("休息");
                end_type_tv.setText("休息");
            }

            // With no clock-in record, today's row shows an empty state and "还未打卡", while an
            // earlier day shows state 4 and "未打卡". Both show a time of 00:00.
            if (item.getWork() != null) {
                start_state_tv.setText(AppUtil.getState(item.getWork().getState()));
                start_type_tv.setText(AppUtil.getWork_type(item.getWork().getWork_type()));
                start_time_tv.setText("上班" + TimeUtils.timeStamp3Date(item.getWork().getTime(), TimeUtils.DEFAULT_SDF5));
            } else {
                // getDate is compared with today in DEFAULT_SDF3, the same format updata uses for
                // today's query date.
                if (item.getDate().equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3))) {
                    start_state_tv.setText("");
                    start_type_tv.setText("还未打卡");
                } else {
                    start_state_tv.setText(AppUtil.getState(4));
                    start_type_tv.setText("未打卡");
                }
                start_time_tv.setText("上班" + "00:00");
            }

            // Clock-out follows the same rules as clock-in.
            if (item.getWork_off() != null) {
                end_state_tv.setText(AppUtil.getState(item.getWork_off().getState()));
                end_type_tv.setText(AppUtil.getWork_type(item.getWork_off().getWork_type()));
                end_time_tv.setText("下班" + TimeUtils.timeStamp3Date(item.getWork_off().getTime(), TimeUtils.DEFAULT_SDF5));
            } else {
                if (item.getDate().equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3))) {
                    end_state_tv.setText("");
                    end_type_tv.setText("还未打卡");
                } else {
                    end_state_tv.setText(AppUtil.getState(4));
                    end_type_tv.setText("未打卡");
                }
                end_time_tv.setText("下班" + "00:00");
            }

            // The colour is chosen from the displayed text: anything other than "正常" is red,
            // including the empty state of today's pending row.
            if (!start_state_tv.getText().toString().equals("正常")) {
                start_state_tv.setTextColor(getResources().getColor(R.color.red_));
            } else {
                start_state_tv.setTextColor(getResources().getColor(R.color.narmal));
            }

            if (!end_state_tv.getText().toString().equals("正常")) {
                end_state_tv.setTextColor(getResources().getColor(R.color.red_));
            } else {
                end_state_tv.setTextColor(getResources().getColor(R.color.narmal));
            }

            //如果是休息日，上下班显示为休息
            if (item.getIs_rest() == 1) {
                // A rest day always ends up showing 休息 with state 1 in the normal colour, whatever
                // the records contain.
                start_type_tv.setText("休息");
                end_type_tv.setText("休息");
                start_state_tv.setText(AppUtil.getState(1));
                end_state_tv.setText(AppUtil.getState(1));
                start_state_tv.setTextColor(getResources().getColor(R.color.narmal));
                end_state_tv.setTextColor(getResources().getColor(R.color.narmal));
            }
        }
    }

}
