/*
 * Shows store-wide attendance. initView attaches a header view to frame, then updata requests the
 * store summary, and the reply arrives in handleMsg as a Message whose what equals
 * ATTENDANCE_INDEX. handleMsg writes the day and month captions from the reply's time, four head
 * counts, and a per-person list through MyAdapter. The links open the boss month and boss today
 * screens.
 */
package cn.calbevik.mlfbnetplatform.modular.home.attendance;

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
import cn.calbevik.mlfbnetplatform.core.network.response.home.AttendanceSidResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * 本店考勤
 *
 */

public class AttendanceSidActivity extends ListViewActivity {

    /**
     * what code shared by the request in updata and the case in handleMsg.
     */
    private final int ATTENDANCE_INDEX = 1;
    @BindView(R.id.frame)
    FrameLayout frame;

    private TextView today_date_tv, month_date_tv, work_num_tv, work_off_num_tv, late_tv, leave_tv, month_more_tv, today_more_tv;
    private ListView lv_news_list;

    @Override
    public void initView() {
        initToolBar(tool_bar, true, "本店考勤");
        // Inflated with no parent and added to frame by hand. All the views below are looked up on
        // it, so handleMsg depends on initView having run.
        LinearLayout view_pullzoom_skip = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.view_attrndance_sid, null);
        today_date_tv = view_pullzoom_skip.findViewById(R.id.today_date_tv);
        month_date_tv = view_pullzoom_skip.findViewById(R.id.month_date_tv);
        work_num_tv = view_pullzoom_skip.findViewById(R.id.work_num_tv);
        work_off_num_tv = view_pullzoom_skip.findViewById(R.id.work_off_num_tv);
        late_tv = view_pullzoom_skip.findViewById(R.id.late_tv);
        leave_tv = view_pullzoom_skip.findViewById(R.id.leave_tv);
        lv_news_list = view_pullzoom_skip.findViewById(R.id.lv_news_list);
        today_more_tv = view_pullzoom_skip.findViewById(R.id.today_more_tv);
        month_more_tv = view_pullzoom_skip.findViewById(R.id.month_more_tv);
        frame.addView(view_pullzoom_skip);
        today_more_tv.setOnClickListener(this);
        month_more_tv.setOnClickListener(this);
    }

    @Override
    public void getData() {
        updata();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case ATTENDANCE_INDEX:
                AttendanceSidResult result = (AttendanceSidResult) msg.obj;
                AttendanceSidResult.DataBean dataBean = result.getData();

                // One server timestamp feeds both captions: the day through timeStamp2Date and the
                // month as yyyy-MM.
                today_date_tv.setText("日考勤" + TimeUtils.timeStamp2Date(dataBean.getTime()));
                month_date_tv.setText("月考勤" + TimeUtils.timeStamp3Date(dataBean.getTime(), "yyyy-MM"));
                // Each count gets the 人 (people) suffix; for example, a work_num of 5 shows 5人.
                work_num_tv.setText(dataBean.getWork_num() + "人");
                work_off_num_tv.setText(dataBean.getWork_off_num() + "人");
                late_tv.setText(dataBean.getLate() + "人");
                leave_tv.setText(dataBean.getLeave() + "人");
                // A fresh adapter replaces the list's adapter on every reply.
                MyAdapter adapter = new MyAdapter(lv_news_list, dataBean.getList());
                lv_news_list.setAdapter(adapter);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.month_more_tv:
                gotoActivity(AttendanceBossMonthActivity.class);
                break;
            case R.id.today_more_tv:
                gotoActivity(AttendanceBossTodayActivity.class);
                break;
        }
    }

    /**
     * Binds each ListBean to one row of item_list_account_ with the username on the left. For
     * example, a count of 20 shows 正常考勤20天 on the right.
     */
    public class MyAdapter extends KJAdapter<AttendanceSidResult.ListBean> {
        public MyAdapter(AbsListView view, List<AttendanceSidResult.ListBean> mDatas) {
            super(view, mDatas, R.layout.item_list_account_);
        }

        @Override
        public void convert(AdapterHolder holder, AttendanceSidResult.ListBean item, boolean isScrolling) {
            SuperTextView superTextView = holder.getView(R.id.superTextView);
            superTextView.setLeftString(item.getUsername());
            superTextView.setRightString("正常考勤" + item.getCount() + "天");
        }
    }


    public void updata() {
        mDataBusiness.setIfShow(false);
        mDataBusiness.attendanceStoreIndex(handler, ATTENDANCE_INDEX);
    }
}
