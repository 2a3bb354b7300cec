/*
 * Shows a list of per-person bonus amounts for one chosen period and lets the user move between
 * periods. The period is kept in mDate. The arrow buttons and the date picker rewrite it, then
 * call updata, which sends a request through mDataBusiness tagged with STAFF_REWARD_LIST. The
 * reply arrives in handleMsg, which replaces the rows held by MyAdapter. initView must run first,
 * because it creates the views and the adapter that onClick, updata and handleMsg all use. Tapping
 * a row opens StaffBonusListActivity for that person and the current mDate.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.ShareSidBonusResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class ShareSidMonthActivity extends ListViewActivity {

    /**
     * Message code that ties the request sent in updata to its reply case in handleMsg.
     */
    private final int STAFF_REWARD_LIST = 1;
    FrameLayout frame;
    View include_large;
    private MyAdapter adapter;
    /**
     * Starts at the current time formatted with DEFAULT_SDF7. nextIsShow compares against that
     * same formatted value to decide whether the forward arrow is shown.
     */
    private String mDate = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7);
    private ImageView last_iv;
    private ImageView next_iv;
    private TextView last_tv;
    private TextView next_tv;
    private TextView date_tv;
    /**
     * The last date picked in the dialog. mYear stays 0 until the first pick, which is how onClick
     * knows whether there is a date to preselect.
     */
    private int mYear, mMonthOfYear, mDayOfMonth ;

    @Override
    public void initView() {
        include_large.setVisibility(View.GONE);
        initToolBar(tool_bar, true, "门店员工奖金记录");
        // Inflated with a null parent, so no layout params from the layout's root are applied.
        // frame.addView then gives the view default FrameLayout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_last_next, null);
        last_iv = view.findViewById(R.id.last_iv);
        next_iv = view.findViewById(R.id.next_iv);
        last_tv = view.findViewById(R.id.last_tv);
        next_tv = view.findViewById(R.id.next_tv);
        date_tv = view.findViewById(R.id.date_tv);
        frame.addView(view);

        mEmptyLayout.setEmptyStatus(3);
        mEmptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) lv_news_list.getParent()).addView(mEmptyLayout);
        lv_news_list.setEmptyView(mEmptyLayout);

        // The adapter starts with an empty list. Rows appear only after handleMsg refreshes it.
        adapter = new MyAdapter(lv_news_list, new ArrayList<ShareSidBonusResult.DataBean>());
        lv_news_list.setAdapter(adapter);

        last_tv.setText("上一月");
        next_tv.setText("下一月");

        last_iv.setOnClickListener(this);
        next_iv.setOnClickListener(this);

        date_tv.setOnClickListener(this);

        date_tv.setText(mDate);

        lv_news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows reported with id -1 are skipped before getItem is called.
                if (id == -1) {
                    return;
                }
                ShareSidBonusResult.DataBean data = adapter.getItem(position);
                if (data != null) {
                    Bundle b = new Bundle();
                    // The realname is passed under the key "type", and the uid and current mDate
                    // are passed alongside it.
                    b.putString("type", data.getRealname());
                    b.putString("uid", data.getUid());
                    b.putString("date", mDate);
                    gotoActivity(StaffBonusListActivity.class, b);
                }
            }
        });
    }

    @Override
    public void getData() {
        // The first load goes through updata, so the request and the forward arrow's visibility
        // follow the same path as later changes.
        updata();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case STAFF_REWARD_LIST:
                ShareSidBonusResult result = (ShareSidBonusResult) msg.obj;
                // If the result is null, a toast is shown and the rows already displayed are left
                // unchanged.
                if(result == null){
                    showToast("数据解析异常");
                    return;
                }
                adapter.refresh(result.getData());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.last_iv:
                // TimeUtils.dateFormat shifts mDate by -1. The label and the request are then
                // updated in the same order, so what is shown always matches what was fetched.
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

                // The date range has no lower bound and its upper bound is the current time, so
                // the dialog cannot select a future date.
                CalendarDatePickerDialogFragment cdpd = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills()))
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {

                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {


                                SimpleDateFormat format = new SimpleDateFormat("yyyyMM");

                                Calendar cal = Calendar.getInstance();
                                // monthOfYear is zero-based, like Calendar's month, so a value of
                                // 0 becomes month 01 in the yyyyMM text.
                                cal.set(year, monthOfYear, dayOfMonth);
                                mDate = format.format(cal.getTime());
                                date_tv.setText(mDate);
                                updata();
                                // The pick is stored so the dialog can reopen on this date next
                                // time.
                                mYear = year;
                                mMonthOfYear = monthOfYear;
                                mDayOfMonth = dayOfMonth;
                            }
                        });
                // This is skipped until a date has been picked, so the first time the dialog opens
                // it uses its own default.
                if(mYear != 0){
                    cdpd.setPreselectedDate(mYear, mMonthOfYear, mDayOfMonth);
                }

                cdpd.show(getSupportFragmentManager(), "string");
                break;
        }
    }


    /**
     * Builds the request from mDate. Either branch sends a value equal to mDate. The branch then
     * refreshes the forward arrow, which is why every change of period goes through this method.
     */
    public void updata() {
        AttendanceReq req = new AttendanceReq();
        if (mDate.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7))){
            req.date = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7);
        }else{
            req.date = mDate;
        }
        mDataBusiness.getStaffRewardList(handler, STAFF_REWARD_LIST, req);
        nextIsShow();
    }

    private void nextIsShow() {
        // The forward controls are hidden while the current period is shown, so the user cannot
        // step past it. INVISIBLE keeps their layout space, so the label does not shift.
        if (mDate.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7))) {
            next_tv.setVisibility(View.INVISIBLE);
            next_iv.setVisibility(View.INVISIBLE);
        } else {
            next_tv.setVisibility(View.VISIBLE);
            next_iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds each record to a row of item_list_share_sid_month.
     */
    public class MyAdapter extends KJAdapter<ShareSidBonusResult.DataBean> {

        public MyAdapter(AbsListView view) {
            super(view, null, R.layout.item_list_share_sid_month);
        }

        public MyAdapter(AbsListView view, List<ShareSidBonusResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.item_list_share_sid_month);
        }

        @Override
        public void convert(AdapterHolder holder, ShareSidBonusResult.DataBean item, boolean isScrolling) {
            TextView leftTv = holder.getView(R.id.listitem_left_tv);
            TextView rightTv = holder.getView(R.id.listitem_right_tv);
            TextView goodsTv = holder.getView(R.id.share_goods_tv);
            TextView indexsTv = holder.getView(R.id.share_indexs_tv);
            TextView groupsTv = holder.getView(R.id.share_groups_tv);
            TextView killTv = holder.getView(R.id.share_kill_tv);

            leftTv.setText(item.getRealname());
            // Every amount is formatted with StringUtils.getMoneyNum. The four share lines add a
            // fixed text prefix before the amount.
            rightTv.setText(StringUtils.getMoneyNum(item.getCommission()));
            goodsTv.setText("分享商品:" + StringUtils.getMoneyNum(item.getShare_goods()));
            indexsTv.setText("分享微店:" + StringUtils.getMoneyNum(item.getShare_index()));
            groupsTv.setText("分享拼团:" + StringUtils.getMoneyNum(item.getShare_group_buy()));
            killTv.setText("分享秒杀:" + StringUtils.getMoneyNum(item.getShare_second_kill()));
        }
    }

}
