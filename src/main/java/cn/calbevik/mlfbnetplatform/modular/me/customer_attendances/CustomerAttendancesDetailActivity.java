/*
 * Shows one customer's attendance for a selected month: a profile header and a list of daily
 * entries. getData reads the customer id and month from the Intent extras, and updata sends a
 * request through mDataBusiness with CUSTOMER_ATTENDANCE_DETAIL as the message code. handleMsg
 * then fills the header views and rebuilds the adapter list, grouped as one header item followed
 * by four entries. The previous and next arrows and the date picker all change mDate first and
 * then call updata, so the request, the date label and the next-arrow visibility always follow the
 * latest mDate.
 */
package cn.calbevik.mlfbnetplatform.modular.me.customer_attendances;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomerAttendanceDetailResult;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.Calendar;
import java.util.List;

/**
 * 顾客考勤明细
 */
public class CustomerAttendancesDetailActivity extends BaseActivity {

    /**
     * Fields without a private modifier are assigned by
     * CustomerAttendancesDetailActivity_ViewBinding, so they must stay package-visible.
     */
    protected Toolbar tool_bar;
    RecyclerView rv_news_list;
    CircleImageView contact_head;
    TextView contact_title;
    TextView client_telTv;
    TextView client_fnTv;
    TextView client_timeTv;
    TextView client_techTv;
    TextView customer_type_tv;
    private MyAdapter adapter;
    /**
     * Holds the presences from the latest response after padding and header insertion, not the raw
     * server list.
     */
    private List<CustomerAttendanceDetailResult.DataBean.PresencesBean> dataBeanList;
    private ImageView last_iv, next_iv;
    private TextView date_tv, last_tv, next_tv;
    /**
     * mYear stays 0 until the user picks a date, and onClick uses that to decide whether to
     * preselect a date in the picker.
     */
    private int mYear;
    private int mMonthOfYear;
    private int mDayOfMonth;
    /**
     * Message code passed with the request; handleMsg acts only on messages that carry it.
     */
    private final int CUSTOMER_ATTENDANCE_DETAIL = 1;
    private String mUid;
    /**
     * Starts as the current month in DEFAULT_SDF9 format, and getData replaces it with the "date"
     * extra; it is compared as text with the current-month string, so both must use that same
     * format.
     */
    private String mDate = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF9);

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_attendances_detail;
    }

    @Override
    public void initView() {
        initToolBar(tool_bar, true, "顾客考勤明细");
        LinearLayout date_lin = findViewById(R.id.date_lin);
        last_iv = findViewById(R.id.last_iv);
        next_iv = findViewById(R.id.next_iv);
        last_tv = findViewById(R.id.last_tv);
        next_tv = findViewById(R.id.next_tv);
        date_tv = findViewById(R.id.date_tv);
        adapter = new MyAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewSV(mContext, rv_news_list, adapter, 5);

        last_tv.setText("上一月");
        next_tv.setText("下一月");

        last_iv.setOnClickListener(this);
        next_iv.setOnClickListener(this);
        date_tv.setOnClickListener(this);
        date_lin.setBackgroundColor(getResources().getColor(R.color.rgbedeeeee));

        // Shows the default month until getData sets the value from the extras.
        date_tv.setText(mDate);
    }

    @Override
    public void getData() {
        Bundle extras = getIntent().getExtras();
        // The starting Intent must carry "id" (the customer uid sent with every request) and
        // "date" (a month string in DEFAULT_SDF9 format).
        mUid = extras.getString("id");
        mDate = extras.getString("date");
        date_tv.setText(mDate);
        updata();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case CUSTOMER_ATTENDANCE_DETAIL:
                CustomerAttendanceDetailResult result = (CustomerAttendanceDetailResult) msg.obj;
                CustomerAttendanceDetailResult.DataBean data = result.getData();
                contact_title.setText(data.getName());
                client_fnTv.setText(data.getFn());
                client_telTv.setText(data.getTel());
                client_techTv.setText(data.getRelated_beautician());
                client_timeTv.setText(TimeUtils.timeStamp3Date(data.getCreate_time(), TimeUtils.DEFAULT_SDF));
                // The type label is shown only when the server sends a customer type; otherwise it
                // is removed from the layout.
                if (StringUtils.isNotNull(data.getCustomer_type())) {
                    customer_type_tv.setVisibility(View.VISIBLE);
                    customer_type_tv.setText(data.getCustomer_type());
                } else {
                    customer_type_tv.setVisibility(View.GONE);
                }
                ImageLoader.loadFitCenter(mContext, data.getAvatar(), contact_head, R.drawable.userpic);

                // Padding and header items are added to the list returned by getPresences itself.
                dataBeanList = result.getData().getPresences();

                // Pad the list to full rows of four and put a header item before each row
                if (dataBeanList.size() % 4 != 0) {
                    // Example: six entries give a = 4 - 6 % 4 = 2 blank items, so the list grows
                    // to eight.
                    int a = 4 - dataBeanList.size() % 4;
                    for (int i = 0; i < a; i++) {
                        CustomerAttendanceDetailResult.DataBean.PresencesBean dataBeanListEmpty = new CustomerAttendanceDetailResult.DataBean.PresencesBean();
                        dataBeanList.add(dataBeanListEmpty);
                    }
                }
                int size = dataBeanList.size() % 4 == 0 ? dataBeanList.size() / 4 : dataBeanList.size() / 4 + 1;
                // Inserting at i * 5 works because each earlier insertion shifts later items by
                // one: with eight entries, the headers land at 0 and 5, giving
                // H,e0..e3,H,e4,e5,blank,blank.
                for (int i = 0; i < size; i++) {
                    CustomerAttendanceDetailResult.DataBean.PresencesBean dataBeanListHeader = new CustomerAttendanceDetailResult.DataBean.PresencesBean();
                    dataBeanListHeader.setIsHeader(true);
                    dataBeanList.add(i * 5, dataBeanListHeader);
                }
                adapter.updateItems(dataBeanList);

                // Reached with an empty list when the month has no presences, because zero entries
                // add no padding and no headers.
                if (ListUtil.isNull(dataBeanList)) {
                    setmEmptyLayout(dataBeanList);
                    adapter.setEmptyView(mEmptyLayout);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.last_iv:
                // Moves mDate back one step through TimeUtils.dateFormat in the same format; the
                // button label reads previous month.
                mDate = TimeUtils.dateFormat(mDate, -1, TimeUtils.DEFAULT_SDF9);
                date_tv.setText(mDate);
                updata();
                break;

            case R.id.next_iv:
                // Forward step; nextIsShow hides this arrow once mDate reaches the current month.
                mDate = TimeUtils.dateFormat(mDate, 1, TimeUtils.DEFAULT_SDF9);
                date_tv.setText(mDate);
                updata();
                break;

            case R.id.date_tv:
                // The picker's upper bound is today, so like the next arrow it cannot select a
                // later month.
                CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills()))
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(
                                new CalendarDatePickerDialogFragment.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(CalendarDatePickerDialogFragment dialog,
                                                          int year, int monthOfYear, int dayOfMonth) {
                                        Calendar c = Calendar.getInstance();
                                        c.set(year, monthOfYear, dayOfMonth);
                                        // monthOfYear is passed unchanged to Calendar.set, which
                                        // takes a zero-based month, and only the DEFAULT_SDF9 text
                                        // of the chosen day is kept.
                                        mDate = TimeUtils.DEFAULT_SDF9.format(c.getTime());
                                        date_tv.setText(mDate);
                                        updata();

                                        // The date is saved so the next time the picker opens it
                                        // starts on this day.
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
        AttendanceReq req = new AttendanceReq();
        // In both branches req.month carries the selected month as a DEFAULT_SDF9 string; for the
        // current month it is read again from the clock.
        if (mDate.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF9))) {
            req.month = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF9);
        } else {
            req.month = mDate;
        }

        req.uid = mUid;
        // The result comes back asynchronously through handler and is handled in handleMsg under
        // CUSTOMER_ATTENDANCE_DETAIL.
        mDataBusiness.getCustomerAttendanceDetail(handler, CUSTOMER_ATTENDANCE_DETAIL, req);

        // Runs on every reload so the next controls match the month just requested.
        nextIsShow();
    }

    private void nextIsShow() {
        // Equal only when mDate is the current month in the same format, which then hides both the
        // next label and the next arrow.
        if (mDate.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF9))) {
            next_tv.setVisibility(View.INVISIBLE);
            next_iv.setVisibility(View.INVISIBLE);
        } else {
            next_tv.setVisibility(View.VISIBLE);
            next_iv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Draws each list item with the same row layout; header items and entries differ only in the
     * text they set and whether the icon shows.
     */
    public class MyAdapter extends BaseQuickAdapter<CustomerAttendanceDetailResult.DataBean.PresencesBean> {

        public MyAdapter(Context context, List<CustomerAttendanceDetailResult.DataBean.PresencesBean> dataList) {
            super(context, dataList);
        }

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_customer_attendances_detail;
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerAttendanceDetailResult.DataBean.PresencesBean item) {
            TextView date_tv = helper.getView(R.id.date_tv);
            TextView consumption_tv = helper.getView(R.id.consumption_tv);
            TextView consume_tv = helper.getView(R.id.consume_tv);

            ImageView is_consume_iv = helper.getView(R.id.is_consume_iv);

            // Header items show the column titles "类型", "消费" and "消耗" and never show the consume
            // icon.
            if (item.getIsHeader()) {
                date_tv.setText("类型");
                consumption_tv.setText("消费");
                consume_tv.setText("消耗");
                is_consume_iv.setVisibility(View.GONE);

            } else {

                // The icon shows only when paid_money is present and not exactly "0"; for example
                // "0.00" still shows it, because this is a string comparison.
                if (StringUtils.isNotNull(item.getPaid_money())) {
                    if (item.getPaid_money().equals("0")) {
                        is_consume_iv.setVisibility(View.GONE);
                    } else {
                        is_consume_iv.setVisibility(View.VISIBLE);
                    }
                } else {
                    is_consume_iv.setVisibility(View.GONE);
                }


                // Blank padding items have no day, so they render as dashes in all three columns.
                if (StringUtils.isNotNull(item.getDay())) {

                    // The day string is converted from DEFAULT_SDF4 to DEFAULT_SDF6 for display.
                    date_tv.setText(TimeUtils.formatDate(item.getDay(), TimeUtils.DEFAULT_SDF4, TimeUtils.DEFAULT_SDF6));
                    consumption_tv.setText(item.getPaid_money());
                    consume_tv.setText(item.getConsume_money());
                } else {
                    date_tv.setText("——");
                    consumption_tv.setText("——");
                    consume_tv.setText("——");
                }
            }

        }
    }

}
