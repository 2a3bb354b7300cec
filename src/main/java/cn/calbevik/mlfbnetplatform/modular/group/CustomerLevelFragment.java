/*
 * Shows customer counts per level as a bar chart with up to ten slots, plus a department breakdown
 * whose rows open GroupPidActivity. initViews styles the chart, collects the ten caption and ten
 * "title:count" views, and attaches a date picker to the calendar label. onResume, updata and a
 * picked date each call getChartData, which fills a reused GroupReq from the application gid, the
 * pid argument and the shared GroupManager's sort and date, then hands mHandler and BUSI_CHARTS to
 * mDataBusiness. handleMsg records the index of the "无级别" title in flogInt; when that index is
 * above zero, the bars and the caption row leave that level out. setDepList then lists either all
 * departments or the sub entries of the first one, depending on whether pid is "0".
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.GroupReq;
import cn.calbevik.mlfbnetplatform.core.network.response.group.CustomerLevelResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomerLevelFragment extends BaseFragment {
    BarChart barChart;
    FrameLayout fl_container;
    TextView calendar_tv;
    TextView dep_name_tv;
    TextView dep_count_tv;
    ImageView store_headimg;
    NestFullListView sid_detail_nestfull;

    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private Legend legend;
    /**
     * Message code shared by the request in getChartData and the matching case in handleMsg.
     */
    private final int BUSI_CHARTS = 1;
    private TextView day_tv, week_tv, ten_day_tv, month_tv;

    private BarData data;
    /**
     * Each of these arrays holds ten views, so a response can carry at most ten titles before
     * showBarChart indexes past them.
     */
    private TextView[] tvs = new TextView[10];
    private TextView[] showData = new TextView[10];
    private GroupReq req;
    private String mType;
    private GroupManager groupManager;
    /**
     * Defaults to "0", the value that makes setDepList show every department; initDatas replaces
     * it with the "uid" argument, which Bundle.getString returns as null when the key is absent.
     */
    private String mPid = "0";
    /**
     * Index of the "无级别" title in the latest response, or 0 when it is absent; because 0 also
     * means absent, a "无级别" title at index 0 is drawn like any other level.
     */
    private Integer flogInt = 0;

    @Override
    protected void initViews() {
        groupManager = GroupManager.getSingleton();
        initChart();

        // This local calendar_tv only receives the icons and the picker listener; getChartData
        // writes the date text through the bound calendar_tv field.
        TextView calendar_tv = mRootView.findViewById(R.id.calendar_tv);
        tvs[0] = mRootView.findViewById(R.id.tv0);
        tvs[1] = mRootView.findViewById(R.id.tv1);
        tvs[2] = mRootView.findViewById(R.id.tv2);
        tvs[3] = mRootView.findViewById(R.id.tv3);
        tvs[4] = mRootView.findViewById(R.id.tv4);
        tvs[5] = mRootView.findViewById(R.id.tv5);
        tvs[6] = mRootView.findViewById(R.id.tv6);
        tvs[7] = mRootView.findViewById(R.id.tv7);
        tvs[8] = mRootView.findViewById(R.id.tv8);
        tvs[9] = mRootView.findViewById(R.id.tv9);

        showData[0] = mRootView.findViewById(R.id.level_0);
        showData[1] = mRootView.findViewById(R.id.level_1);
        showData[2] = mRootView.findViewById(R.id.level_2);
        showData[3] = mRootView.findViewById(R.id.level_3);
        showData[4] = mRootView.findViewById(R.id.level_4);
        showData[5] = mRootView.findViewById(R.id.level_5);
        showData[6] = mRootView.findViewById(R.id.level_6);
        showData[7] = mRootView.findViewById(R.id.level_7);
        showData[8] = mRootView.findViewById(R.id.level_8);
        showData[9] = mRootView.findViewById(R.id.level_9);

        // Drawables are loaded only while the fragment is attached; their bounds are set by hand
        // because setCompoundDrawables draws a drawable only within the bounds it already has.
        if (isAdded()) {
            Drawable ic_xiala = getResourcesDrawable(R.drawable.ic_right);
            ic_xiala.setBounds(0, 0, 30, 30);
            Drawable ic1 = getResourcesDrawable(R.drawable.ic_model_1);
            ic1.setBounds(0, 0, 40, 40);
            calendar_tv.setCompoundDrawables(ic1, null, ic_xiala, null);
        }

        // 隐藏四个button
        day_tv = mRootView.findViewById(R.id.day_tv);
        week_tv = mRootView.findViewById(R.id.week_tv);
        ten_day_tv = mRootView.findViewById(R.id.ten_day_tv);
        month_tv = mRootView.findViewById(R.id.month_tv);
        // The four period buttons stay INVISIBLE rather than GONE, so they keep their space in the
        // layout while this screen filters only by the picked date.
        day_tv.setVisibility(View.INVISIBLE);
        week_tv.setVisibility(View.INVISIBLE);
        ten_day_tv.setVisibility(View.INVISIBLE);
        month_tv.setVisibility(View.INVISIBLE);

        // 日期筛选
        calendar_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selectable range ends at the current day and has no lower bound, so a future
                // date cannot be chosen.
                CalendarDatePickerDialogFragment calendarDatePickerDialogFragment = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills()))
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                // Calendar.set takes the picker's monthOfYear unchanged because
                                // both count months from zero; the date is formatted as yyyyMMdd
                                // and stored in the shared GroupManager before the reload.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, monthOfYear, dayOfMonth);
                                groupManager.setmGroupDate(sdf.format(calendar.getTime()));
                                getChartData();
                            }
                        });
                calendarDatePickerDialogFragment.show(getFragmentManager(), "string");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground, but only while it is attached,
        // since getChartData writes into its views.
        if (isAdded()) {
            getChartData();
        }
    }

    /**
     * Lets other code force a reload; it follows the same path as onResume but without the isAdded
     * check.
     */
    public void updata() {
        getChartData();
    }

    @Override
    protected void initDatas() {
        // Arguments are optional; without them mType stays null and mPid keeps "0".
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
            mPid = bundle.getString("uid");
        }
    }

    /**
     * Styles the bar chart once: grid background, shadows, borders, description, legend and touch
     * are all off, and the x axis and right axis are disabled, which leaves the left axis with
     * about ten labels as the only visible scale.
     */
    private void initChart() {
        barChart.setDrawGridBackground(false);
        // 设置是否为画柱状图的阴影图
        barChart.setDrawBarShadow(false);
        // 设置是否开启高亮范围显示
        barChart.setHighlightFullBarEnabled(false);
        // 设置是否显示图表的边界线
        barChart.setDrawBorders(false);

        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);
        // 禁用图表手势
        barChart.setTouchEnabled(false);

        barChart.animateY(2500);
        barChart.animateX(1500);

        xAxis = barChart.getXAxis();
        // 设置Xaxis 显示在顶部
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        // 设置是否显示柱状图背后的线
        xAxis.setDrawGridLines(false);
        // 设置X轴刻度间距
        xAxis.setGranularity(1f);
        xAxis.setTextSize(9f);

        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();

        leftAxis.setXOffset(20f);
        leftAxis.setLabelCount(10);

        xAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        rightAxis.setDrawAxisLine(false);

        rightAxis.setEnabled(false);
        xAxis.setEnabled(false);

        legend = barChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * One GroupReq is reused, and gid, pid, sort and date are overwritten on every call.
     */
    public void getChartData() {
        if (req == null) {
            req = new GroupReq();
        }
        req.gid = application.getGid();
        req.pid = mPid;
        req.sort = groupManager.getmGroupSort();

        // The GroupManager date must have at least six characters, or substring throws. An
        // eight-character yyyyMMdd value keeps its first six, the year and month, so the request
        // covers a month while calendar_tv shows the full string.
        StringBuilder sb = new StringBuilder();
        sb.append(groupManager.getmGroupTodayDate());
        req.date = sb.substring(0, 6);
        calendar_tv.setText(sb);
        // mHandler and BUSI_CHARTS are passed along so that the reply is handled by the
        // BUSI_CHARTS case of handleMsg.
        mDataBusiness.getCustomerLevelStat(mHandler, BUSI_CHARTS, req);

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case BUSI_CHARTS:
                CustomerLevelResult data1 = (CustomerLevelResult) msg.obj;
                // A null result leaves the chart, captions and department list showing the
                // previous data.
                if (data1 == null) {
                    return;
                }
                // flogInt is reset for each response so an index from an older reply is not
                // applied to new titles; if several titles match, the last index wins.
                flogInt = 0;
                List<String> title = data1.getData().getTitle();
                List<Float> charts = data1.getData().getCharts();
                List<CustomerLevelResult.DepBean> depBeanList = data1.getData().getDep();
                // 当两个数组中含有"无级别"时记录下无级别的下标
                for (int i = 0; i < title.size(); i++) {
                    if (title.get(i).equals("无级别")) {
                        flogInt = i;
                    }
                }
                // flogInt must be set before these calls because both of them read it.
                showBarChart(title, charts);
                setDepList(depBeanList);
                break;
            default:
                break;
        }
    }

    /**
     * Colors the single data set and hides the value text on each bar; the form settings apply to
     * legend entries, which initChart disables.
     */
    private void initBarDataSet(BarDataSet barDataSet, int c) {
        barDataSet.setColor(c);
        barDataSet.setFormLineWidth(2f);
        barDataSet.setFormSize(15.f);
        // 在柱形图上是否显示值
        barDataSet.setDrawValues(false);
    }

    /**
     * 设置bar数据
     *
     * @param list
     */
    public void resetBarData(List<Float> list) {
        // Each kept value keeps its list index as x, so skipping flogInt leaves a gap: with values
        // [5, 3, 7] and flogInt 1, the entries are (0,5) and (2,7), and slot 1 stays empty.
        List<IBarDataSet> lBarSet = new ArrayList<>();
        List<BarEntry> strValues = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (flogInt > 0) {
                if (flogInt != i){
                    strValues.add(new BarEntry(i, list.get(i)));
                }
            } else {
                strValues.add(new BarEntry(i, list.get(i)));
            }
        }
        BarDataSet barDataSet = new BarDataSet(strValues, "");
        initBarDataSet(barDataSet, getResources().getColor(R.color.green_));
        lBarSet.add(barDataSet);
        data = new BarData(lBarSet);
        // 设置柱形图的宽度(0-1)
        data.setBarWidth(0.4f);
        barChart.setData(data);
        // The x axis is capped at 10 so it always spans ten slots, matching the ten caption views,
        // however many values arrive.
        xAxis.setAxisMaximum(10);
        // 设置Xaxis柱形图label居中
        xAxis.setCenterAxisLabels(true);
        barChart.invalidate();
    }

    /**
     * 展示bar数据和底下表格
     *
     * @param listTitle
     * @param listData
     */
    public void showBarChart(List<String> listTitle, List<Float> listData) {
        // Bars are drawn first, then all ten text slots are cleared, so titles from a longer
        // previous reply do not linger.
        resetBarData(listData);
        for (int i = 0; i < 10; i++) {
            tvs[i].setText("");
            showData[i].setText("");
        }
        // listData must be at least as long as listTitle. For the flogInt slot only the
        // "title:count" line is written and its caption stays blank, matching the gap in the bars.
        // intValue truncates counts, so 12.9 shows as 12.
        for (int i = 0; i < listTitle.size(); i++) {
            if (flogInt > 0 && flogInt == i) {
                showData[i].setText(listTitle.get(i) + ":" + listData.get(i).intValue());
            }else {
                tvs[i].setText(listTitle.get(i));
                showData[i].setText(listTitle.get(i) + ":" + listData.get(i).intValue());
            }

        }
    }

    /**
     * 明细
     */
    public void setDepList(final List<CustomerLevelResult.DepBean> depBeanList) {
        // flog sums the shop counts of all departments for the top-level total.
        int flog = 0;
        if (ListUtil.isNotNull(depBeanList)) {
            // A pid of "0" shows every department with a summed total; any other pid shows only
            // the first department's name and count and lists its sub entries.
            if (StringUtils.isNotNull(mPid) && mPid.equals("0")) {
                dep_name_tv.setText("管辖部门所有数据");

                for (CustomerLevelResult.DepBean bean : depBeanList) {
                    // Counts rejected by StringUtils.isNotNull are skipped, and any other text
                    // must parse as an integer or parseInt throws; counts "3", "5" and null give a
                    // total of 8.
                    if (StringUtils.isNotNull(bean.count)) {
                        flog += Integer.parseInt(bean.count);
                    }
                }

                dep_count_tv.setText("共" + flog + "个店铺");
                ImageUtil.setImg(application, store_headimg, application.getGid_image(), R.mipmap.ic_launcher, "150x150x85");
                NestFullListViewAdapter<CustomerLevelResult.DepBean> adapter = new NestFullListViewAdapter<CustomerLevelResult.DepBean>(R.layout.item_stat_dep_view, depBeanList) {
                    @Override
                    public void onBind(int pos, final CustomerLevelResult.DepBean item, NestFullViewHolder holder) {
                        SuperTextView dep_stv = holder.getView(R.id.dep_stv);
                        LinearLayout dep_lin = holder.getView(R.id.dep_lin);

                        dep_stv.setLeftString(item.name);
                        // The right-side text appears only when the count is present and is not
                        // "0".
                        if (item.count != null && !item.count.equals("0")) {
                            dep_stv.setRightString("查看" + item.count + "个店铺");
                        }

                        // Tapping the row's text view and tapping the list item both open
                        // GroupPidActivity with the same extras: the department id as uid, type 6,
                        // the current req, and the name as title.
                        dep_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                Intent intent = new Intent(mContext, GroupPidActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("uid", item.id);
                                bundle.putInt("type", 6);
                                // req is the request last sent from this screen, with its gid,
                                // pid, sort and date.
                                bundle.putParcelable("item", req);
                                bundle.putString("title", item.name);
                                intent.putExtras(bundle);
                                CustomerLevelFragment.this.startActivity(intent);
                            }
                        });

                    }
                };
                sid_detail_nestfull.setAdapter(adapter);
                sid_detail_nestfull.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                        Intent intent = new Intent(mContext, GroupPidActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", depBeanList.get(position).id);
                        bundle.putInt("type", 6);
                        bundle.putParcelable("item", req);
                        bundle.putString("title", depBeanList.get(position).name);
                        intent.putExtras(bundle);
                        CustomerLevelFragment.this.startActivity(intent);
                    }
                });
            } else {
                // Only the first department is shown here; its sub list feeds both the adapter and
                // the item clicks below.
                final CustomerLevelResult.DepBean depBean = depBeanList.get(0);
                dep_name_tv.setText(depBean.name);
                dep_count_tv.setText("共" + depBean.count + "个店铺");
                ImageUtil.setImg(application, store_headimg, application.getGid_image(), R.mipmap.ic_launcher, "150x150x85");
                NestFullListViewAdapter<CustomerLevelResult.SubBean> adapter = new NestFullListViewAdapter<CustomerLevelResult.SubBean>(R.layout.item_stat_dep_view, depBean.sub) {
                    @Override
                    public void onBind(int pos, final CustomerLevelResult.SubBean item, NestFullViewHolder holder) {
                        SuperTextView dep_stv = holder.getView(R.id.dep_stv);
                        LinearLayout dep_lin = holder.getView(R.id.dep_lin);

                        dep_stv.setLeftString(item.name);
                        if (item.count != null && !item.count.equals("0")) {
                            dep_stv.setRightString("查看" + item.count + "个店铺");
                        }

                        dep_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                Intent intent = new Intent(mContext, GroupPidActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("uid", item.id);
                                bundle.putInt("type", 6);
                                bundle.putParcelable("item", req);
                                bundle.putString("title", item.name);
                                intent.putExtras(bundle);
                                CustomerLevelFragment.this.startActivity(intent);
                            }
                        });

                    }
                };
                sid_detail_nestfull.setAdapter(adapter);
                sid_detail_nestfull.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                        Intent intent = new Intent(mContext, GroupPidActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", depBean.sub.get(position).id);
                        bundle.putInt("type", 6);
                        bundle.putParcelable("item", req);
                        bundle.putString("title", depBean.sub.get(position).name);
                        intent.putExtras(bundle);
                        CustomerLevelFragment.this.startActivity(intent);
                    }
                });
            }
        } else {
            // An empty or missing list clears the name, the count and the rows, but leaves
            // store_headimg as it was.
            dep_name_tv.setText("");
            dep_count_tv.setText("");
            sid_detail_nestfull.removeAllViews();
        }
    }


    /**
     * 加载布局文件.
     *
     * @return 布局Id
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_customer_level;
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
