/*
 * Shows a Monday-to-Sunday grid of weekly order entries in a scrollable panel and lets the user
 * step between weeks or pick a date. setWeekData and the date picker compute the chosen week's
 * Monday and Sunday into selectData, update the header, and call refreshData; the request's result
 * comes back through handleMsg under WEEK_LIST, and initAdapterData reshapes the per-day lists
 * into rows for the adapter. Cell and header taps open add, edit, read-only or day-list screens,
 * depending on the boss flag and whether the date lies in the editable window. A bus event also
 * triggers refreshData.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrenia.android.util.ListUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ScrollablePanelAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.Edit;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeWeekOrderReq;
import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWeekOrderResult;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.NightConferenceActivity;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.staff.NightStaffActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.kelin.scrollablepanel.library.ScrollablePanel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

public class WeekOrderFragment extends BaseFragment implements IRxBusPresenter {
    TextView week_time_tv;
    TextView week;
    ImageView last_week_tv;
    ImageView next_week_tv;
    ScrollablePanel scrollable_panel;
    LinearLayout actual_lin;

    private ScrollablePanelAdapter mAdapter;
    private String[] selectData;
    private String todayStr;
    private int mYear, mMonthOfYear, mDayOfMonth;

    /**
     * Message code that routes the getWeekList result from mHandler back into handleMsg.
     */
    private final int WEEK_LIST = 2;

    /**
     * 表格单元格点击
     */

    private View.OnClickListener blockListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dates from today to the Sunday of the third week, in the same yyyy-MM-dd form that
            // is compared with the entry dates below.
            List<String> week = mondayToSunday("yyyy-MM-dd");
            final HomeWeekOrderResult.ListBean data = (HomeWeekOrderResult.ListBean) v.getTag();
            // A null uid marks an empty slot; only the slot flagged showAdd opens the add screen,
            // and only for non-boss users on an editable date.
            if (null == data.getUid()) {
                if (data.isShowAdd() && !AppUtil.isBoss()) {
                    if (week.contains(data.getDate())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("date", data.getDate());
                        gotoActivity(AddWeekOrderActivity.class, bundle);
                    }
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                if (!AppUtil.isBoss() && week.contains(data.getDate())) {//员工且日期在可编辑范围内 进入编辑详情
                    gotoActivity(WeekOrderDetailActivity.class, bundle);
                } else {//否则进入只读详情
                    gotoActivity(WeekOrderDetailBossActivity.class, bundle);
                }
            }
        }
    };
    /**
     * 顶部星期标题点击
     */
    private View.OnClickListener topListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            Edit data = (Edit) v.getTag();
            bundle.putString("week", data.getName());
            // The value holds the day's date_str from initAdapterData; dashes are stripped so
            // yyyy-MM-dd becomes yyyyMMdd.
            bundle.putString("day", data.getValue().replaceAll("-", ""));
            gotoActivity(WeekOrderDayListActivity.class, bundle);
        }
    };

    public WeekOrderFragment() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_week_order;
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void initViews() {
        // The adapter receives both listeners, so every cell and header tap lands in blockListener
        // or topListener.
        mAdapter = new ScrollablePanelAdapter(mContext, blockListener, topListener);
        scrollable_panel.setPanelAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        // Offset 0 builds the current week from today's date, because the stored base date is not
        // yet set.
        setWeekData(0);
        getStoreInfo();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reloads the grid whenever another screen posts HOME_WEEKORDER_UPDATA, for example after
        // an entry is added or edited.
        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent event) {
                //刷新
                if (event.checkStatus == HomeEvent.HOME_WEEKORDER_UPDATA) {
                    refreshData();
                }
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case WEEK_LIST:
                final HomeWeekOrderResult weekResult = (HomeWeekOrderResult) msg.obj;
                initAdapterData(weekResult.getData());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.week_time_tv:// 选择时间
                datePickerDialog();
                break;
            case R.id.last_week_tv:// 上周
                // Moves seven days back from the last stored base date, which then falls in the
                // previous week.
                setWeekData(-7);
                break;
            case R.id.next_week_tv:// 下周
                setWeekData(7);
                break;
            case R.id.actual_lin:
                if (AppUtil.isBoss()) {
                    Intent mIntent = new Intent();
                    // With CLEAR_TOP, an existing instance of the target activity in the task is
                    // reused and the activities above it are closed.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("type", 1);
                    mIntent.putExtras(mBundle);
                    mIntent.setClass(mContext, NightConferenceActivity.class);
                    startActivity(mIntent);
                }else{
                    Intent mIntent = new Intent();
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mIntent.setClass(mContext, NightStaffActivity.class);
                    startActivity(mIntent);
                }
                break;
        }
    }

    /**
     * 按偏移天数切换显示的周，0 表示本周
     *
     * @param i
     */
    private void setWeekData(int i) {
        //设置日历 实例
        Calendar c = Calendar.getInstance();
        // For a nonzero offset the base is the date last passed to mondayToSunday(int,int,int),
        // which may come from the picker. Example: base Wednesday, +7 gives next Wednesday, so the
        // displayed week becomes the following Monday to Sunday.
        if (i != 0) {
            c.set(mYear, mMonthOfYear, mDayOfMonth);
            c.add(Calendar.DATE, i);
        }
        selectData = mondayToSunday(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        setWeekTimeTv();
        refreshData();
    }

    //日期选择
    private void datePickerDialog() {
        // The picker's upper bound is the last editable day, the Sunday of the third week; null
        // leaves no lower bound.
        List<String> dayLastStr = mondayToSunday("yyyyMMdd");
        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                .setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.string2Milliseconds(dayLastStr.get(dayLastStr.size() - 1), TimeUtils.DEFAULT_SDF3)))
                .setFirstDayOfWeek(2)
                .setDoneText("确定")
                .setCancelText("取消")
                .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                        // The picked date becomes the new base date, so the arrow buttons then
                        // step from the picked week.
                        selectData = mondayToSunday(year, monthOfYear, dayOfMonth);
                        setWeekTimeTv();
                        refreshData();
                    }

                });
        cdp.show(getActivity().getSupportFragmentManager(), "string");
    }

    /**
     * Expects one DataBean per day, Monday first, with at least seven entries, because the header
     * loop reads indexes 0 to 6. Turns per-day columns into rows: row key holds the key-th entry
     * of each day.
     */
    private void initAdapterData(List<HomeWeekOrderResult.DataBean> data) {
        List<Edit> vLabels = new ArrayList<>();//行标签
        List<Edit> hLabels = new ArrayList<>();//列名数据
        List<List<HomeWeekOrderResult.ListBean>> weekDataItem = new ArrayList<>();
        String hLabelName[] = new String[]{"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        // The grid has at least four rows of entries. The longest day list raises this value, and
        // one extra row is always added below it.
        int maxLength = 4;
        for (int i = 0; i < hLabelName.length; i++) {
            Edit h = new Edit();
            h.setName(hLabelName[i]);
            h.setValue(data.get(i).getDate_str());
            hLabels.add(h);
            // Days with a null or empty list leave maxLength unchanged.
            if (ListUtil.isNotNull(data) && ListUtil.isNotNull(data.get(i).getList())) {
                if (data.get(i).getList().size() > maxLength) {
                    maxLength = data.get(i).getList().size();
                }
            }
        }
        // Example: if the longest day has 6 entries, 7 rows are built, and a day with 2 entries
        // gets 5 placeholders holding only its date.
        for (int key = 0; key < maxLength + 1; key++) {
            List<HomeWeekOrderResult.ListBean> dataBean = new ArrayList<>();
            weekDataItem.add(dataBean);
            for (int i = 0; i < data.size(); i++) {
                // An index past the end of a day's list, or a null list, throws; the catch fills
                // that slot with a placeholder so each row keeps one bean per day.
                try {
                    if (data.get(i).getList().get(key) == null) {
                        HomeWeekOrderResult.ListBean emptyBean = new HomeWeekOrderResult.ListBean();
                        emptyBean.setDate(data.get(i).getDate_str());
                        dataBean.add(emptyBean);
                    } else {
                        // Each real entry is stamped with its day's date_str, because the click
                        // handler compares this date with the editable window.
                        data.get(i).getList().get(key).setDate(data.get(i).getDate_str());
                        dataBean.add(data.get(i).getList().get(key));
                    }
                } catch (Exception e) {
                    HomeWeekOrderResult.ListBean mListBean = new HomeWeekOrderResult.ListBean();
                    mListBean.setDate(data.get(i).getDate_str());
                    dataBean.add(mListBean);
                }
            }
        }
        //判断是否显示添加布局
        for (int i = 0; i < data.size(); i++) {
            for (int key = 0; key < maxLength + 1; key++) {
                if (weekDataItem.get(key).get(i).getUid() == null) {
                    weekDataItem.get(key).get(i).setShowAdd(true);
                    break;
                }
            }
        }
        // 初始化vLabels  行序号
        for (int i = 0; i < maxLength + 1; i++) {
            Edit item = new Edit();
            item.setName("行" + i);
            vLabels.add(item);
        }
        // Hands the row labels, header labels and rows to the adapter, then redraws the panel.
        mAdapter.setAllData(vLabels, hLabels, weekDataItem);
        scrollable_panel.notifyDataSetChanged();
    }

    public void refreshData() {
        HomeWeekOrderReq req = new HomeWeekOrderReq();
        if (selectData != null) {
            // The request carries the week's Monday in yyyyMMdd form; before any week is chosen,
            // monday keeps the request's default.
            req.monday = selectData[0];
        }
        // The response is posted to mHandler with WEEK_LIST and handled in handleMsg.
        mDataBusiness.getWeekList(mHandler, WEEK_LIST, req);
    }

    //设置顶部时间显示
    public void setWeekTimeTv() {
        // Needs selectData already set, so it is called only after one of the
        // mondayToSunday(int,int,int) calls.
        List<String> today = TimeUtils.getWeekDay();
        String a = TimeUtils.DEFAULT_SDF4.format(TimeUtils.string2Date(selectData[0], TimeUtils.DEFAULT_SDF3));
        String b = TimeUtils.DEFAULT_SDF4.format(TimeUtils.string2Date(selectData[1], TimeUtils.DEFAULT_SDF3));
        // The week marker shows only when the formatted Monday appears in TimeUtils.getWeekDay().
        if (today.contains(a)) {
            week.setVisibility(View.VISIBLE);
        } else week.setVisibility(View.GONE);
        week_time_tv.setText(a + "~" + b);
    }

    //获取本周或者选择周 周一 和 周日 时间
    public String[] mondayToSunday(int year, int month, int date) {
        // Stores the input date as the base that setWeekData later shifts by seven days.
        mYear = year;
        mMonthOfYear = month;
        mDayOfMonth = date;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        //设置日历 实例
        Calendar c = Calendar.getInstance();
        c.set(year, month, date);
        // Sunday is DAY_OF_WEEK 1, so it would map to the next Monday. Stepping back to Saturday
        // keeps it in the Monday-to-Sunday week that ends on it.
        if (Calendar.SUNDAY == c.get(Calendar.DAY_OF_WEEK)) {
            c.add(Calendar.DATE, -1);
        }
        //设置一星期的第一天 2的时候 代表周一
        c.setFirstDayOfWeek(Calendar.MONDAY);
        //获得当前日期是一个星期的第几天（获取当前日期时一周的第几天 ）
        int day = c.get(Calendar.DAY_OF_WEEK);
        //根据日历的规则 给当前的日期减去星期几 代表到周一的天数
        c.add(Calendar.DATE, c.getFirstDayOfWeek() - day);
        // Clearing the time fields does not change the yyyyMMdd output. Example: Wednesday has
        // DAY_OF_WEEK 4, so adding 2 - 4 gives Monday, and adding 6 more gives Sunday.
        c.set(Calendar.HOUR, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        String oneDay = sdf.format(c.getTime());
        c.add(Calendar.DATE, 6);//周日
        c.set(Calendar.HOUR, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        String sevenDay = sdf.format(c.getTime());
        // Returns {Monday, Sunday} as yyyyMMdd strings; index 0 is what refreshData sends.
        return new String[]{oneDay, sevenDay};
    }

    //获取从今天起到第三周周日为止的日期列表
    public List<String> mondayToSunday(String formatTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatTime);
        //设置日历 实例
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        // On a Sunday the list starts at the day before, as the week calculation above does.
        if (Calendar.SUNDAY == c.get(Calendar.DAY_OF_WEEK)) {
            c.add(Calendar.DATE, -1);
        }
        //设置一星期的第一天 2的时候 代表周一
        c.setFirstDayOfWeek(Calendar.MONDAY);
        //获得当前日期是一个星期的第几天（获取当前日期时一周的第几天 ）
        int day = c.get(Calendar.DAY_OF_WEEK);
        List<String> mList = new ArrayList<>();
        mList.add(sdf.format(c.getTime()));
        // Adds 21 - (day - 1) days after the start. For example, on a Wednesday day is 4, so 18
        // days are added, and the 19 dates end on the Sunday two weeks after this one. On a Monday
        // 20 days are added, which also ends on that Sunday.
        for (int i = 0; i < 21 - (day - 1); i++) {
            c.add(Calendar.DATE, 1);
            mList.add(sdf.format(c.getTime()));
        }
        return mList;
    }

    private void getStoreInfo() {
        // Copies the store's enterprise_wechat app id, agent id, schema and enable flag into
        // static AppConfig fields; a null result leaves them unchanged.
        shopManager.storeInfoUcenter(mDataBusiness, new ShopManager.StoreInfoCallback() {
            @Override
            public void storeInfoResp(StoreResult storeResult) {
                if (null == storeResult) {
                    return;
                }
                AppConfig.APPID = storeResult.getData().getEnterprise_wechat_appid();
                AppConfig.AGENTID = storeResult.getData().getEnterprise_wechat_agentid();
                AppConfig.SCHEMA = storeResult.getData().getEnterprise_wechat_schema();
                AppConfig.ENABLE_ENTERPRISE_WECHAT = storeResult.getData().getEnable_enterprise_wechat();
            }
        });
    }

    /**
     * 获取当前星期
     */
    public int getWeekInt() {
        Calendar c = Calendar.getInstance();
        // The returned value uses Calendar numbering, Sunday 1 to Saturday 7, whatever the first
        // day of the week is set to.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return c.get(Calendar.DAY_OF_WEEK);
    }
}
