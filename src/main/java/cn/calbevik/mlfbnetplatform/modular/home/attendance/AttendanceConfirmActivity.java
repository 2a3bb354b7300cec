/*
 * Shows the current time, date and weekday in a single header view in the list and labels one
 * button as clock-in or clock-out. The button sends an attendance request built from the "type",
 * "work_type" and "code" intent extras through mDataBusiness. The reply comes back through the
 * shared handler to handleMsg, matched by ATTENDANCE_INDEX; on a match the screen toasts, posts a
 * ConferenceEvent on the RxBus and closes. getData writes to confirm_btn, which is only assigned
 * in initView, so initView has to run first.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.rxbus.event.ConferenceEvent;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

/*
 *签到确认页面
 */

public class AttendanceConfirmActivity extends ListViewActivity {

    private MergeAdapter adapter;

    //"1" 为上班，其它为下班
    private String type;

    private String code;

    private String work_type;

    private TextView confirm_btn;

    @Override
    public void initView() {
        initToolBar(tool_bar, true, "考勤");

        adapter = new MergeAdapter();

        // The layout is inflated with no parent and becomes the whole content of the list through
        // the MergeAdapter.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_attendance_confirm, null);
        TextView time_tv = view.findViewById(R.id.time_tv);
        TextView date_tv = view.findViewById(R.id.date_tv);
        TextView week_tv = view.findViewById(R.id.week_tv);
        confirm_btn = view.findViewById(R.id.confirm_btn);

        adapter.addView(view);

        lv_news_list.setAdapter(adapter);

        time_tv.setText(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF5));
        date_tv.setText(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF4));
        week_tv.setText(TimeUtils.getWeekOfDate());

        confirm_btn.setOnClickListener(this);
    }

    @Override
    public void getData() {
        //上下班
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        type = bundle.getString("type");
        work_type = bundle.getString("work_type");
        code = bundle.getString("code");

            // Any value other than "1", including a missing extra (null), labels the button as
            // clock-out.
            if("1".equals(type)){
                confirm_btn.setText("确认上班");
            } else {
                confirm_btn.setText("确认下班");
            }
    }

    @Override
    public void handleMsg(Message msg) {
        // Only the message id passed in updata is handled; other ids are ignored.
        if (msg.what == ATTENDANCE_INDEX) {
            showToast("打卡成功");

            mRxBus.post(new ConferenceEvent<>(ConferenceEvent.ATTENDANCE_CONFIRM));

            finish();
        }
    }

    /**
     * Request id shared by updata and handleMsg so the reply can be recognised.
     */
    private final int ATTENDANCE_INDEX = 1;

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.confirm_btn:

                //确认上下班
                updata();

                break;
            default:
                break;
        }
    }

    //上下班
    public void updata() {
        // If any of the three extras is missing or empty, the screen shows an error toast and
        // sends nothing.
        if (StringUtils.isNull(type) || StringUtils.isNull(work_type) || StringUtils.isNull(code)) {
            showToast("参数有误");
            return;
        }

        AttendanceReq req = new AttendanceReq();
        req.type = type;
        req.work_type = work_type;
        req.code = code;

        // The result is delivered later through handler, under ATTENDANCE_INDEX, to handleMsg.
        mDataBusiness.attendanceConfirm(handler, ATTENDANCE_INDEX, req);
    }
}
