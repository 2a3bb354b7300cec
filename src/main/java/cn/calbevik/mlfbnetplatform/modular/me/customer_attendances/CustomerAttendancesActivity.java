/*
 * Shows a month's customer attendance list, filtered by month, customer-name keyword and, for a
 * boss, a staff spinner. getData sends the attendance request through updata and, for a boss, also
 * asks for the staff list. Each reply returns to handleMsg under its request code: attendance data
 * refreshes MyAdapter and the summary line, staff data rebuilds the spinner, and customer info
 * opens the weekly-order screen. mDate is shared state read by every request, by the month arrows
 * and by each row's detail link. updata reads views found in initView, so initView must run before
 * any request.
 */
package cn.calbevik.mlfbnetplatform.modular.me.customer_attendances;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.bean.Staff;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientUnbindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.request.StaffListReq;
import cn.calbevik.mlfbnetplatform.core.network.request.home.AttendanceReq;
import cn.calbevik.mlfbnetplatform.core.network.response.StaffResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCustomerInfoResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomerAttendanceResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.ClientDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.AddWeekOrderActivity;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * 顾客考勤
 */
public class CustomerAttendancesActivity extends BaseActivity {

    /**
     * Request codes passed with each mDataBusiness call and switched on in handleMsg: 1 answers
     * the attendance request, 2 the staff list and 3 one customer's info.
     */
    private final int STAFF_REWARD_LIST = 1;
    private final int STAFF_LIST = 2;
    private final int CUSTOMER_INFO = 3;

    //月份
    private String mDate = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF9);
    //员工id
    private String staffID = "0";
    //搜索客户
    private String searchName = "";
    //时间选择会用到
    private int mYear;
    /**
     * Together with mYear, remembers the last day picked in the date dialog so the dialog reopens
     * preselected on it; mYear stays 0 until the first pick, and onClick tests for that.
     */
    private int mMonthOfYear;
    private int mDayOfMonth;

    @BindView(R.id.title_toolbar)
    protected Toolbar tool_bar;
    @BindView(R.id.lv_news_list)
    protected ListView lv_news_list;
    @BindView(R.id.client_quantity_stv)
    protected SuperTextView client_quantity_stv;

    private ImageView last_iv;
    private ImageView next_iv;
    private TextView last_tv;
    private TextView next_tv;
    private TextView date_tv;
    private TextView choose_staff;
    //搜索客户名称
    private EditText input_cus_name;
    //选择美容师下拉
    private Spinner staff_spinner;
    //搜索按钮
    private TextView att_search;
    //考勤记录
    private TextView attendances_tv;

    //考勤列表数据集合
    private List<CustomerAttendanceResult.DataBean.ListBean> dataBeanList;
    //员工列表
    private List<Staff> staffList;

    /**
     * Created once in initView over dataBeanList, which is still null at that point; later replies
     * hand the adapter new data through refresh.
     */
    private MyAdapter adapter;


    @Override
    public void initView() {

        initToolBar(tool_bar, true, "顾客考勤");


        LinearLayout date_lin = findViewById(R.id.date_lin);
        last_iv = findViewById(R.id.last_iv);
        next_iv = findViewById(R.id.next_iv);
        last_tv = findViewById(R.id.last_tv);
        next_tv = findViewById(R.id.next_tv);
        date_tv = findViewById(R.id.date_tv);
        input_cus_name = findViewById(R.id.input_cus_name);
        staff_spinner = findViewById(R.id.staff_spinner);
        att_search = findViewById(R.id.att_search);
        attendances_tv = findViewById(R.id.attendances_tv);


        // The empty layout is added to the list's parent and set as its empty view, so it shows
        // whenever the adapter has no rows.
        mEmptyLayout.setEmptyStatus(3);
        mEmptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) lv_news_list.getParent()).addView(mEmptyLayout);
        lv_news_list.setEmptyView(mEmptyLayout);

        adapter = new MyAdapter(lv_news_list, dataBeanList);
        lv_news_list.setAdapter(adapter);


        //设置月份切换
        last_tv.setText("上一月");
        next_tv.setText("下一月");
        // The arrow icons, the date text and the search button all route to this activity's
        // onClick; the "上一月"/"下一月" labels have no listener of their own.
        last_iv.setOnClickListener(this);
        next_iv.setOnClickListener(this);
        date_tv.setOnClickListener(this);
        att_search.setOnClickListener(this);

        date_lin.setBackgroundColor(ContextCompat.getColor(mContext, R.color.rgbedeeeee));
        date_tv.setText(mDate);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_attendances;
    }

    @Override
    public void getData() {
        // For a boss, this first attendance request goes out before the staff list has arrived, so
        // staffList is still null and no tid is sent.
        updata();
        //判断是否为老板
        if (AppUtil.isBoss()) {
            //获取员工列表
            getStaffList();
        }
    }


    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case STAFF_REWARD_LIST:
                //获取考勤顾客列表
                CustomerAttendanceResult result = (CustomerAttendanceResult) msg.obj;
                // Each reply replaces the whole list rather than appending to it.
                dataBeanList = result.getData().getList();
                //判断空不空
                if (result.getData().getStats() != null) {
                    client_quantity_stv.setLeftString("· 本月考勤顾客数(含公共顾客 " + result.getData().getStats().getPublic_quantity() + ")");
                    client_quantity_stv.setRightString(result.getData().getStats().getCustomer_quantity());
                } else {
                    client_quantity_stv.setLeftString("· 本月考勤顾客数(含公共顾客 " + "0" + ")");
                    client_quantity_stv.setRightString(0 + "");
                }
                adapter.refresh(dataBeanList);
                break;
            case STAFF_LIST:
                StaffResult staffResult = (StaffResult) msg.obj;
                // Once staffList is set and the spinner is built, later updata calls can read the
                // spinner's selection.
                staffList = staffResult.getData().getList();
                initSpinner();
                break;
            case CUSTOMER_INFO:
                ClientCustomerInfoResult result1 = (ClientCustomerInfoResult) msg.obj;
                //预约,跳转添加周计划
                Bundle bundle1 = new Bundle();
                //放入联系人UID
                Contact contact = new Contact();
                contact.setUid(result1.getData().getUid());
                contact.setTel(result1.getData().getTel());
                contact.setName(result1.getData().getRealname());
                contact.setImage(result1.getData().getImage());
                contact.setType_desc(result1.getData().getCustomer_type_desc());
                bundle1.putSerializable("contact", contact);
                Intent intent1 = new Intent();
                intent1.setClass(mContext, AddWeekOrderActivity.class);
                intent1.putExtras(bundle1);
                // SINGLE_TOP reuses AddWeekOrderActivity instead of stacking a new copy when it is
                // already on top.
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent1);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.last_iv:
                // Steps mDate back one month via TimeUtils.dateFormat in DEFAULT_SDF9 form; the
                // forward arrow is hidden on the current month by nextIsShow, so stepping forward
                // never passes it.
                mDate = TimeUtils.dateFormat(mDate, -1, TimeUtils.DEFAULT_SDF9);
                date_tv.setText(mDate);
                updata();
                break;
            case R.id.next_iv:
                mDate = TimeUtils.dateFormat(mDate, 1, TimeUtils.DEFAULT_SDF9);
                date_tv.setText(mDate);
                updata();
                break;
            case R.id.date_tv:
                //设置时间选择器
                CalendarDatePickerDialogFragment calendar = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills()))
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Calendar calendar = Calendar.getInstance();
                                // monthOfYear arrives 0-based, as Calendar.set expects, and
                                // formatting with DEFAULT_SDF9 gives mDate the same form the
                                // arrows produce.
                                calendar.set(year, monthOfYear, dayOfMonth);
                                mDate = TimeUtils.DEFAULT_SDF9.format(calendar.getTime());
                                date_tv.setText(mDate);
                                updata();
                                // Stored after the request only to preselect this day the next
                                // time the dialog opens.
                                mYear = year;
                                mMonthOfYear = monthOfYear;
                                mDayOfMonth = dayOfMonth;
                            }
                        });
                // A zero year means nothing has been picked yet, so the dialog opens on its own
                // default day.
                if (mYear != 0) {
                    calendar.setPreselectedDate(mYear, mMonthOfYear, mDayOfMonth);
                }
                calendar.show(getSupportFragmentManager(), "string");
                break;
            case R.id.att_search:
                // Searching re-sends the current month with whatever keyword and spinner choice
                // are on screen.
                updata();
                break;
        }
    }

    public void updata() {
        AttendanceReq mReq = new AttendanceReq();
        if (mDate.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF9))) {
            mReq.month = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF9);
        } else {
            mReq.month = mDate;
        }
        //判断搜索关键字
        if (StringUtils.isNotNull(input_cus_name.getText().toString())) {
            mReq.keyword = input_cus_name.getText().toString();
        }
        //如果是老板,就加上美容师ID
        if (AppUtil.isBoss()) {
            // tid is sent only after the staff list has arrived and the spinner has a selection;
            // the map's "id" is "0" for 全部, a staff uid, or "-1" for 公共顾客, as built in
            // initSpinner.
            if (staffList != null) {
                Map<String, String> selectItem = (Map<String, String>) staff_spinner.getSelectedItem();
                if (selectItem != null) {
                    mReq.tid = selectItem.get("id");
                }
            }
        }
        //如果是角色是美容师就隐藏spinner
        if (!AppUtil.isBoss()) {
            attendances_tv.setVisibility(View.INVISIBLE);
            staff_spinner.setVisibility(View.INVISIBLE);
        }
        mDataBusiness.getCustomerAttendances(handler, STAFF_REWARD_LIST, mReq);
        // Arrow visibility is re-checked after every request because each month change passes
        // through here.
        nextIsShow();
    }


    public void getStaffList() {
        mDataBusiness.clientStaffList(handler, STAFF_LIST, new StaffListReq("", "1", "1"));
    }

    //判断下一个是否可以显示
    private void nextIsShow() {
        // Only an exact match with the current month string hides the forward arrow; any earlier
        // month shows it.
        if (mDate.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF9))) {
            next_tv.setVisibility(View.INVISIBLE);
            next_iv.setVisibility(View.INVISIBLE);
        } else {
            next_tv.setVisibility(View.VISIBLE);
            next_iv.setVisibility(View.VISIBLE);
        }
    }

    private void initSpinner() {
        List<Map<String, String>> mDatas = new ArrayList<>();
        // With an empty staff list the spinner gets no items, getSelectedItem returns null and
        // updata sends no tid. With two staff the items are 全部 (0), staff A, staff B, 公共顾客 (-1),
        // and index 0 is selected by default.
        if (staffList.size() > 0) {
            Map<String, String> zero = new ConcurrentHashMap<>();
            zero.put("id", "0");
            zero.put("name", "全部");
            mDatas.add(zero);
            for (Staff staffs : staffList) {
                Map<String, String> map = new ConcurrentHashMap<>();
                map.put("id", staffs.getUid());
                map.put("name", staffs.getRealname());
                mDatas.add(map);
            }
            Map<String, String> maps = new ConcurrentHashMap<>();
            maps.put("id", "-1");
            maps.put("name", "公共顾客");
            mDatas.add(maps);
        }
        // Both keys bind to text1; SimpleAdapter applies the bindings in order, so "name", bound
        // last, is the text that shows.
        SimpleAdapter adapter = new SimpleAdapter(mContext, mDatas, android.R.layout.simple_spinner_item, new String[]{"id", "name"}, new int[]{android.R.id.text1, android.R.id.text1});
        staff_spinner.setAdapter(adapter);
    }

    /**
     * Draws one row per customer: the name linking to customer details, the type label, the staff
     * name linking to attendance details, a visit count, up to four attendance days, and a booking
     * button.
     */
    public class MyAdapter extends KJAdapter<CustomerAttendanceResult.DataBean.ListBean> {

        public MyAdapter(AbsListView view, List<CustomerAttendanceResult.DataBean.ListBean> mDatas) {
            super(view, mDatas, R.layout.item_list_customer_attendances);
        }

        @Override
        public void convert(AdapterHolder holder, final CustomerAttendanceResult.DataBean.ListBean item, boolean isScrolling) {
            //名字
            TextView customer_name_tv = holder.getView(R.id.customer_name_tv);
            //等级
            TextView customer_type_tv = holder.getView(R.id.customer_type_tv);
            //预约
            TextView customer_appoint_tv = holder.getView(R.id.customer_appoint_tv);
            //老板不能预约
            if (AppUtil.isBoss()) {
                customer_appoint_tv.setVisibility(View.INVISIBLE);
            }
            //次数
            TextView customer_count = holder.getView(R.id.customer_count);
            //查看详情
            TextView customer_detail_tv = holder.getView(R.id.customer_detail_tv);

            customer_name_tv.setText(item.getName());
            //设置Textview下划线
            customer_name_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            //点击进入到顾客详情
            customer_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", item.getUid());
                    gotoActivity(ClientDetailActivity.class, bundle);
                }
            });


            /*--顾客分类名字(左)--*/
            if (StringUtils.isNotNull(item.getCustomer_type())) {
                customer_type_tv.setVisibility(View.VISIBLE);
                customer_type_tv.setText(item.getCustomer_type());
            } else {
                customer_type_tv.setVisibility(View.GONE);
            }

            /*--美容师名字(右)--*/
            if (!item.getStaff_realname().isEmpty()) {
                customer_detail_tv.setText(item.getStaff_realname());
            } else {
                customer_detail_tv.setText("");
            }

            customer_count.setText(item.getNumber());

            // Four fixed date/weekday slots per row, filled from the item's attendances.
            TextView[] dateView = new TextView[4];
            TextView[] weekTime = new TextView[4];

            dateView[0] = holder.getView(R.id.one_date_tv);
            weekTime[0] = holder.getView(R.id.one_week_tv);

            dateView[1] = holder.getView(R.id.two_date_tv);
            weekTime[1] = holder.getView(R.id.two_week_tv);

            dateView[2] = holder.getView(R.id.three_date_tv);
            weekTime[2] = holder.getView(R.id.three_week_tv);

            dateView[3] = holder.getView(R.id.four_date_tv);
            weekTime[3] = holder.getView(R.id.four_week_tv);


            // Rows are reused, so every slot is reset to "——" with its weekday hidden before
            // filling; otherwise a recycled row would keep the previous customer's dates.
            for (int i = 0; i < 4; i++) {
                dateView[i].setText("——");
                weekTime[i].setVisibility(View.GONE);
            }

            //获得考勤时间表
            List<CustomerAttendanceResult.DataBean.ListBean.AttendancesBean> listBeanList = item.getAttendances();

            if (ListUtil.isNotNull(listBeanList)) {
                for (int i = 0; i < listBeanList.size(); i++) {
                    // Only the first four attendances appear: with 6 entries, 0–3 fill the slots
                    // and 4–5 are dropped; with 2 entries, slots 2 and 3 keep "——".
                    if (i <= 3) {
                        dateView[i].setText(listBeanList.get(i).getDay());
                        weekTime[i].setVisibility(View.VISIBLE);
                        weekTime[i].setText(listBeanList.get(i).getDay_of_week());
                    }
                }
            }

            //查看详情
            customer_detail_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getUid());
                    bundle.putString("date", mDate);
                    gotoActivity(CustomerAttendancesDetailActivity.class, bundle);
                }
            });
            //预约
            customer_appoint_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a non-boss, fetches the customer's info; the CUSTOMER_INFO reply in
                    // handleMsg then opens the weekly-order screen.
                    if (!AppUtil.isBoss()) {
                        mDataBusiness.getCustomerInfo(handler, CUSTOMER_INFO, new ClientUnbindStaffCustomerReq(item.getUid()));
                    } else {
                        showToast("请选择美容师角色!");
                    }
                }
            });
        }

    }

}
