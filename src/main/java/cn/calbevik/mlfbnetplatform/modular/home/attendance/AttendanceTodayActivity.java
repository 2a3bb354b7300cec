/*
 * Shows one employee's attendance records for a single day in a pull-to-refresh list. Previous and
 * next arrows and a tappable date label (which opens a calendar picker) change the day. The date
 * and the target user arrive as intent extras in getData. Every date change rewrites mDate, the
 * shared state, and goes through updata, which sends an AttendanceReq via mDataBusiness and then
 * sets the next-day arrows' visibility. The reply comes back to handleMsg under ATTENDANCE_INDEX
 * and is pushed into MyAdapter, whose convert fills each row.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.XListViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceTodayResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class AttendanceTodayActivity  extends XListViewActivity {

    private ImageView last_iv;
    private ImageView next_iv;
    private TextView last_tv;
    private TextView next_tv;
    private TextView date_tv;
    /**
     * Message what-code that links the request sent in updata to its case in handleMsg.
     */
    private final int ATTENDANCE_INDEX = 0x01;
    private MyAdapter mAdapter ;
    private String uid;
    private String mDate;
    /**
     * Remembers the last date picked in the calendar dialog; mYear stays 0 until the first pick,
     * and that is what the preselect check relies on.
     */
    private int mYear;
    private int mMonthOfYear;
    private int mDayOfMonth;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.include_large)
    View include_large;

    @Override
    public void initView() {
        super.initView();
        // The large include view is hidden so only the date bar in frame and the list show.
        include_large.setVisibility(View.GONE);
        initToolBar(tool_bar, true, "员工日考勤-详情");
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_last_next,null);
        last_iv = view.findViewById(R.id.last_iv);
        next_iv = view.findViewById(R.id.next_iv);
        last_tv = view.findViewById(R.id.last_tv);
        next_tv = view.findViewById(R.id.next_tv);
        date_tv = view.findViewById(R.id.date_tv);

        // The header reuses the row layout item_att_today_six on a gray background, so it acts as
        // a column-title row above the records.
        View mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.item_att_today_six,null);
        mHeaderView.setBackgroundColor(getResources().getColor(R.color.radial_gray_light));
        frame.addView(view);
        mAdapter = new MyAdapter(lv_news_list);
        // The header is added before setAdapter, which older ListView versions require.
        lv_news_list.addHeaderView(mHeaderView);
        lv_news_list.setAdapter(mAdapter);

        last_tv.setText("上一日");
        next_tv.setText("下一日");

        last_iv.setOnClickListener(this);
        next_iv.setOnClickListener(this);
        date_tv.setOnClickListener(this);
    }


    @Override
    public void getData() {
        // Extras must be present: a null bundle throws here, and a null date would later fail in
        // nextIsShow's equals call.
        Bundle bundle = this.getIntent().getExtras();
        mDate = bundle.getString("date");
        uid = bundle.getString("uid");
        date_tv.setText(mDate);
        updata();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case ATTENDANCE_INDEX:
                if (lv_news_list !=null){
                    lv_news_list.stopRefresh();
                }
                // The cast assumes the data layer posts an AttendanceTodayResult for this
                // what-code; refresh replaces the adapter's rows with its data list.
                AttendanceTodayResult result = (AttendanceTodayResult) msg.obj;
                mAdapter.refresh(result.getData());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.last_iv:
                // The previous-day arrow passes an offset of -1 and the next-day arrow passes +1.
                // The result becomes the new mDate, label text and query date.
                mDate = TimeUtils.dayFormat(mDate, -1);//向前1/向后-1天
                date_tv.setText(mDate);
                updata();
                break;
            case R.id.next_iv:
                mDate = TimeUtils.dayFormat(mDate, 1);//向前1/向后-1天
                date_tv.setText(mDate);
                updata();
                break;
            case R.id.date_tv:
                // The range has no lower bound and is capped at today, so future days cannot be
                // picked.
                CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills()))
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                // Calendar.set takes a zero-based month, the same as the picker's
                                // monthOfYear. For example, a pick of monthOfYear 0 and dayOfMonth
                                // 5 formats as yyyy0105.
                                SimpleDateFormat dateformat=new SimpleDateFormat("yyyyMMdd");
                                Calendar c = Calendar.getInstance();
                                c.set(year,monthOfYear,dayOfMonth);
                                mDate = dateformat.format(c.getTime());
                                date_tv.setText(mDate);
                                updata();
                                mYear = year;
                                mMonthOfYear = monthOfYear;
                                mDayOfMonth = dayOfMonth;
                            }
                        });
                // From the second opening on, the dialog starts at the last pick instead of its
                // default.
                if (mYear != 0){
                    cdp.setPreselectedDate(mYear, mMonthOfYear, mDayOfMonth);
                }
                cdp.show(getSupportFragmentManager(), "string");
                break;
        }

    }

    /**
     * Builds the query from the current mDate. target_uid is filled only when StringUtils.isNull
     * says uid is set, so without it the request carries just the date.
     */
    public void updata() {
        AttendanceReq attendanceReq = new AttendanceReq();
        attendanceReq.date = mDate;
        if (!StringUtils.isNull(uid)){
            attendanceReq.target_uid = uid;
        }
        mDataBusiness.attendanceTodayDetail(handler, ATTENDANCE_INDEX, attendanceReq);

        // Runs right after the request is sent, not when the reply arrives, so the arrows match
        // the new date at once.
        nextIsShow();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        updata();
    }

    /**
     * Hides the next-day arrow and label when mDate equals today's time formatted with
     * DEFAULT_SDF3. This matches only if mDate uses that same pattern.
     */
    private void nextIsShow(){
        if (mDate.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3))){
            next_tv.setVisibility(View.INVISIBLE);
            next_iv.setVisibility(View.INVISIBLE);
        }else{
            next_tv.setVisibility(View.VISIBLE);
            next_iv.setVisibility(View.VISIBLE);
        }
    }

    public class MyAdapter extends KJAdapter<AttendanceTodayResult.DataBean> {

        /**
         * The single-argument constructor below starts with no list; rows arrive later through
         * refresh in handleMsg.
         */
        public MyAdapter(AbsListView view, List<AttendanceTodayResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.item_att_today_six);
        }
        public MyAdapter(AbsListView view) {
            super(view, null, R.layout.item_att_today_six);
        }

        @Override
        public void convert(AdapterHolder helper, final AttendanceTodayResult.DataBean item, boolean isScrolling) {
            helper.setText(R.id.date_tv, TimeUtils.timeStamp3Date(item.getTime(), TimeUtils.DEFAULT_SDF6)
                           + " "+TimeUtils.weekChange(item.getWeek()));
            TextView state_tv = helper.getView(R.id.state_tv);
            TextView time_tv = helper.getView(R.id.time_tv);
            TextView work_type_tv = helper.getView(R.id.work_type_tv);
            TextView type_tv = helper.getView(R.id.type_tv);
            TextView addr_tv = helper.getView(R.id.addr_tv);
            LinearLayout add_lin = helper.getView(R.id.add_lin);

            // A work_type of 0 shows no label and 1 shows in-store attendance; any other value
            // shows outside attendance and the only visible address line.
            if (item.getWork_type() == 0){
                type_tv.setText("");
                add_lin.setVisibility(View.GONE);

            }else if (item.getWork_type() == 1){
                type_tv.setText("店内考勤");
                add_lin.setVisibility(View.GONE);
            }else{
                type_tv.setText("外出考勤");
                add_lin.setVisibility(View.VISIBLE);
                addr_tv.setText(item.getAddr());
            }

            // Only type 1 reads as clock-in; every other value reads as clock-out.
            if (item.getType() == 1){
                work_type_tv.setText("上班");
            }else{
                work_type_tv.setText("下班");
            }
            state_tv.setText(AppUtil.getState(item.getState()));
            // Any state text other than the normal label turns both the state and the time red.
            // Both branches set colors so a reused row does not keep an earlier row's color.
            if (!state_tv.getText().toString().equals("正常")){
                state_tv.setTextColor(getResources().getColor(R.color.red_));
                time_tv.setTextColor(getResources().getColor(R.color.red_));
            }else{
                state_tv.setTextColor(getResources().getColor(R.color.narmal));
                time_tv.setTextColor(getResources().getColor(R.color.narmal));
            }
            time_tv.setText(TimeUtils.timeStamp3Date(item.getTime(), TimeUtils.DEFAULT_SDF5));
        }
    }
}
