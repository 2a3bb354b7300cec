/*
 * Shows personal attendance. initView inflates a header view into the bound frame. getData then
 * starts a request through mDataBusiness, and the reply returns to handleMsg as a Message whose
 * what equals ATTENDANCE_MYINDEX. handleMsg writes today's clock-in and clock-off times and kinds
 * into the header, and fills the list with per-month counts through MyAdapter. initView must run
 * before handleMsg, because every view that handleMsg writes is looked up there. The two "more"
 * links open the monthly and today detail screens.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceMyResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * 我的考勤
 *
 */

public class AttendanceMyActivity extends ListViewActivity {

    /**
     * Message what code shared by the request in updata and the case in handleMsg; the two must
     * match or the reply is not handled.
     */
    private final int ATTENDANCE_MYINDEX = 1;
    @BindView(R.id.frame)
    FrameLayout frame;

    private TextView start_time_tv, start_state_tv, end_time_tv, end_state_tv, state_tv, month_more_tv, today_more_tv;
    private SuperTextView today_date_tv;
    private ListView lv_news_list;


    @Override
    public void initView() {
        initToolBar(tool_bar, true, "我的考勤");
        // The header layout is inflated with a null parent and attached to frame by hand. The text
        // views and the month list live inside it, not in the activity layout, so they are found
        // on this view rather than bound.
        LinearLayout view_pullzoom_skip = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.view_attrndance_me, null);
        start_time_tv = view_pullzoom_skip.findViewById(R.id.start_time_tv);
        start_state_tv = view_pullzoom_skip.findViewById(R.id.start_state_tv);
        end_time_tv = view_pullzoom_skip.findViewById(R.id.end_time_tv);
        end_state_tv = view_pullzoom_skip.findViewById(R.id.end_state_tv);
        state_tv = view_pullzoom_skip.findViewById(R.id.state_tv);
        today_date_tv = view_pullzoom_skip.findViewById(R.id.today_date_tv);
        lv_news_list = view_pullzoom_skip.findViewById(R.id.lv_news_list);
        today_more_tv = view_pullzoom_skip.findViewById(R.id.today_more_tv);
        month_more_tv = view_pullzoom_skip.findViewById(R.id.month_more_tv);
        frame.addView(view_pullzoom_skip);
        // Both links route to this activity's onClick, which dispatches on view id.
        today_more_tv.setOnClickListener(this);
        month_more_tv.setOnClickListener(this);

        // The date row shows the device's current time formatted with DEFAULT_SDF6, independent of
        // the server reply.
        today_date_tv.setRightString(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF6));
    }

    @Override
    public void getData() {
        // Loading goes through updata, so a refresh can reuse the same request.
        updata();
    }
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case ATTENDANCE_MYINDEX:
                AttendanceMyResult result = (AttendanceMyResult) msg.obj;
                AttendanceMyResult.DataBean dataBean = result.getData();
                // Today's section is filled only when both data and today are present; otherwise
                // those views keep whatever text they had.
                if (dataBean != null && dataBean.getToday() != null) {

                    if (dataBean.getToday().getWork() != null) {
                        start_time_tv.setText(TimeUtils.timeStamp3Date(dataBean.getToday().getWork().getTime(),TimeUtils.DEFAULT_SDF5));
                        // attence_type 1 is labelled an in-store punch (店内打卡); every other value
                        // is labelled an outside punch (外出打卡).
                        if (dataBean.getToday().getWork().getAttence_type() == 1) {
                            start_state_tv.setText("(店内打卡)");
                        } else {
                            start_state_tv.setText("(外出打卡)");
                        }
                    }
                    // Clock-off is handled like clock-in; a missing work_off leaves the end views
                    // unchanged while the start views may still be set.
                    if (dataBean.getToday().getWork_off() != null) {
                        end_time_tv.setText(TimeUtils.timeStamp3Date(dataBean.getToday().getWork_off().getTime(),TimeUtils.DEFAULT_SDF5));
                        if (dataBean.getToday().getWork_off().getAttence_type() == 1) {
                            end_state_tv.setText("(店内打卡)");
                        } else {
                            end_state_tv.setText("(外出打卡)");
                        }
                    }
                    // AppUtil.getState turns today's state value into the display text.
                    state_tv.setText(AppUtil.getState(dataBean.getToday().getState()));
                }
                // The month list is set whenever data exists, even if today is missing, and a new
                // adapter replaces the old one on each reply.
                if (dataBean != null) {
                    MyAdapter adapter = new MyAdapter(lv_news_list, dataBean.getMonth());
                    lv_news_list.setAdapter(adapter);
                }
                break;
        }
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.month_more_tv:
                gotoActivity(AttendanceMonthActivity.class);
                break;
            case R.id.today_more_tv:
                Bundle bundle = new Bundle();
                // The today screen receives the current date in DEFAULT_SDF3 form and an empty
                // uid.
                bundle.putString("date", TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3));
                bundle.putString("uid", "");
                gotoActivity(AttendanceTodayActivity.class, bundle);
                break;
        }
    }


    /**
     * Binds each MonthBean to one row of item_list_account_. The month goes on the left; for
     * example, a count of 22 shows 正常考勤22天 (normal attendance 22 days) on the right.
     */
    public class MyAdapter extends KJAdapter<AttendanceMyResult.MonthBean> {
        public MyAdapter(AbsListView view, List<AttendanceMyResult.MonthBean> mDatas) {
            super(view, mDatas, R.layout.item_list_account_);
        }

        @Override
        public void convert(AdapterHolder holder, AttendanceMyResult.MonthBean item, boolean isScrolling) {
            SuperTextView superTextView = holder.getView(R.id.superTextView);
            superTextView.setLeftString(item.getMonth());
            superTextView.setRightString("正常考勤" + item.getCount() + "天");
        }
    }


    public void updata() {
        // setIfShow(false) is applied to the shared business object before every request is
        // issued.
        mDataBusiness.setIfShow(false);
        mDataBusiness.attendanceMyIndex(handler, ATTENDANCE_MYINDEX);
    }
}
