/*
 * Drives the attendance home screen. One inflated layout is wrapped in a MergeAdapter as the
 * list's only content, and its fields are filled from an attendance summary request. That summary
 * is fetched in getData, and again whenever a ConferenceEvent with ATTENDANCE_CONFIRM arrives on
 * the RxBus. handleMsg writes the shift times, today's clock-in state and this month's counts into
 * the views. Buttons lead to a QR scanner whose JSON result opens AttendanceConfirmActivity, and
 * to today's or this month's records; for a boss, a menu entry opens AttendanceSidActivity.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrenia.android.ui.qr.CaptureActivity;
import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.CodeResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.ConferenceEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 考勤
 */
public class AttendanceActivity extends ListViewActivity implements IRxBusPresenter {

    /**
     * Message code that handleMsg checks for the summary reply.
     */
    private final int ATTENDANCE_INDEX = 1; //个人考勤统计
    /**
     * Used only as the request code when starting CaptureActivity.
     */
    private final int STORE_INFO = 2; //机构信息

    private MergeAdapter adapter;

    private TextView week_tv;
    private LinearLayout morning_linlayout;
    private TextView middle_tv;
    /**
     * Keeps the layout's original middle label so handleMsg can put it back after a full-shift
     * reply has replaced it with "全班时间".
     */
    private CharSequence middle_label;
    private TextView morning_time_tv;
    private TextView middle_time_tv;
    private TextView sid_name_tv;
    private TextView start_time_tv;
    private TextView end_time_tv;
    private TextView state_tv;
    private TextView late_tv;
    private TextView leave_tv;
    private TextView normal_tv;
    private TextView scan_code_btn;
    private TextView today_query_btn;
    private TextView month_query_btn;

    /**
     * The last summary received; it is replaced on every ATTENDANCE_INDEX reply.
     */
    private AttendanceResult.DataBean dataBean;

    @Override
    public void initView() {
        initToolBar(tool_bar, true, "考勤");
        adapter = new MergeAdapter();

        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_attendance, null);
        TextView time_tv = view.findViewById(R.id.time_tv);
        TextView date_tv = view.findViewById(R.id.date_tv);
        week_tv = view.findViewById(R.id.week_tv);
        morning_linlayout = view.findViewById(R.id.morning_linlayout);
        morning_time_tv = view.findViewById(R.id.morning_time_tv);
        middle_tv = view.findViewById(R.id.middle_tv);
        middle_label = middle_tv.getText();
        middle_time_tv = view.findViewById(R.id.middle_time_tv);
        sid_name_tv = view.findViewById(R.id.sid_name_tv);
        start_time_tv = view.findViewById(R.id.start_time_tv);
        end_time_tv = view.findViewById(R.id.end_time_tv);
        state_tv = view.findViewById(R.id.state_tv);
        late_tv = view.findViewById(R.id.late_tv);
        leave_tv = view.findViewById(R.id.leave_tv);
        normal_tv = view.findViewById(R.id.normal_tv);
        scan_code_btn = view.findViewById(R.id.scan_code_btn);
        today_query_btn = view.findViewById(R.id.today_query_btn);
        month_query_btn = view.findViewById(R.id.month_query_btn);

        adapter.addView(view);
        lv_news_list.setAdapter(adapter);


        // In this class the clock and date are set only once, when the view is built.
        time_tv.setText(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF5));
        date_tv.setText(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF4));

        // The activity handles these clicks itself; onClick dispatches by view id.
        scan_code_btn.setOnClickListener(this);
        today_query_btn.setOnClickListener(this);
        month_query_btn.setOnClickListener(this);
    }


    @Override
    public void getData() {
        updata();
        // Only the ATTENDANCE_CONFIRM status triggers a reload; each reload goes through handleMsg
        // and rewrites the same views.
        registerRxBus(ConferenceEvent.class, new Action1<ConferenceEvent>() {
            @Override
            public void call(ConferenceEvent conferenceEvent) {
                if (conferenceEvent.checkStatus == ConferenceEvent.ATTENDANCE_CONFIRM) {
                    updata();
                }
            }
        });
    }


    @Override
    public void handleMsg(Message msg) {
        if (msg.what == ATTENDANCE_INDEX) {
            AttendanceResult result = (AttendanceResult) msg.obj;
            dataBean = result.getData();
            week_tv.setText(AppUtil.getWeek(dataBean.getWeek()));
            // A non-empty full-shift start time switches to a single range: start "09:00" and end
            // "18:00" give "09:00-18:00". The morning row goes INVISIBLE, so the layout keeps its
            // space. Otherwise the morning and middle ranges are shown separately.
            if (!StringUtils.isNull(dataBean.getAll().getStart_time())) {
                middle_tv.setText("全班时间");
                morning_linlayout.setVisibility(View.INVISIBLE);
                middle_time_tv.setText(dataBean.getAll().getStart_time() + "-" + dataBean.getAll().getEnd_time());
            } else {
                middle_tv.setText(middle_label);
                morning_linlayout.setVisibility(View.VISIBLE);
                morning_time_tv.setText(dataBean.getMorning().getStart_time() + "-" + dataBean.getMorning().getEnd_time());
                middle_time_tv.setText(dataBean.getMiddle().getStart_time() + "-" + dataBean.getMiddle().getEnd_time());
            }
            sid_name_tv.setText(dataBean.getUser().getRealname() + "近期考勤");
            // Today's start and end are timestamps, formatted as hours and minutes.
            start_time_tv.setText(TimeUtils.timeStamp3Date(dataBean.getToday().getStart_time(), "HH:mm"));
            end_time_tv.setText(TimeUtils.timeStamp3Date(dataBean.getToday().getEnd_time(), "HH:mm"));
            // A state of 1 shows as normal, and any other value shows as abnormal.
            if (dataBean.getToday().getState() == 1) {
                state_tv.setText("正常");
            } else {
                state_tv.setText("异常");
            }
            // The month's counts are shown as day totals with the "天" suffix.
            normal_tv.setText(dataBean.getMonth().getNormal() + "天");
            late_tv.setText(dataBean.getMonth().getLate() + "天");
            leave_tv.setText(dataBean.getMonth().getLeave() + "天");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.scan_code_btn:
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, STORE_INFO);
                break;
            case R.id.today_query_btn:
                Bundle mbundle = new Bundle();
                // Passes today's date in DEFAULT_SDF3 format and an empty uid.
                mbundle.putString("date", TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3));
                mbundle.putString("uid", "");
                gotoActivity(AttendanceTodayActivity.class, mbundle);
                break;
            case R.id.month_query_btn:
                gotoActivity(AttendanceMonthActivity.class);
                break;
        }
    }

    @Override
    public void doScanQRcodeSuccess(String result) {
        super.doScanQRcodeSuccess(result);
        // A null or empty scan result stops here with a toast.
        if (StringUtils.isNull(result)) {
            showToast("未扫描到二维码信息");
            return;
        }
        Gson gson = new GsonBuilder().create();
        // Any exception while parsing the JSON into CodeResult or reading its fields ends in the
        // unrecognised-code toast instead of opening the confirm screen.
        try {
            CodeResult object = gson.fromJson(result, CodeResult.class);
            Bundle mbundle = new Bundle();
            mbundle.putString("code", object.code);
            mbundle.putString("work_type", object.work_type);
            mbundle.putString("type", object.type);
            gotoActivity(AttendanceConfirmActivity.class, mbundle);
        } catch (Exception e) {
            showToast("未识别的二维码");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only for boss users, but the method returns true either way.
        if (AppUtil.isBoss()) {
            getMenuInflater().inflate(R.menu.menu_attendance_detail, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_attendance) {
            gotoActivity(AttendanceSidActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Subscription errors are only logged. The subscription is stored under this activity so
     * unregisterRxBus can cancel it.
     */
    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable Throwable) {
                Logger.e(Throwable.toString());
            }
        });
        //注册rxbus
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        //取消rxbus订阅
        mRxBus.unSubscribe(this);
    }

    public void updata() {
        // setIfShow(false) is called before every summary request, including those triggered by
        // the RxBus event.
        mDataBusiness.setIfShow(false);
        mDataBusiness.attendanceIndex(handler, ATTENDANCE_INDEX);
    }

}
