/*
 * Shows project performance statistics for a group as a bar chart, a five-row value table and a
 * department list, reloading them whenever the user picks a period type or a start date. Each sort
 * button or date pick writes into the shared GroupManager singleton and then calls getChartData,
 * which builds a GroupReq from that state and the fragment arguments and sends it through
 * mDataBusiness. The reply comes back to handleMsg as a BUSI_CHARTS message; that method feeds
 * showBarChart and setDepList. Tapping a table row redraws the chart with either the amount pair
 * or the quantity pair of series, and tapping a department opens GroupPidActivity with the last
 * request.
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.GroupReq;
import cn.calbevik.mlfbnetplatform.core.network.response.group.ProjectStatResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectStatTabFragment extends BaseFragment {

    BarChart barChart;
    private Legend legend;
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private TextView day_tv, week_tv, ten_day_tv, month_tv, calendar_tv;
    private GroupManager groupManager;
    private String mType;
    /**
     * Message code that getChartData passes with the request and handleMsg matches to recognise
     * the chart reply.
     */
    private final int BUSI_CHARTS = 1;
    /**
     * "0" selects the aggregate view in setDepList, which totals all departments; any other id
     * shows one department and its sub-units.
     */
    private String mPid = "0";
    /**
     * Six period header cells above the table, filled by showBarChart, so the server title list
     * may hold at most six entries.
     */
    private TextView[] tvs = new TextView[6];
    /**
     * Swatch flags for table rows 0 to 3: a true flag draws the row's colour, false draws gray,
     * marking which two series the chart shows.
     */
    private Boolean[] exampleArr = new Boolean[]{true, true, false, false};
    /**
     * Last server payload, kept so table row clicks can swap chart series without another request.
     */
    private ProjectStatResult.DataBean dataBean;
    FrameLayout fl_container;

    ImageView store_headimg;
    TextView dep_name_tv, dep_count_tv;
    NestFullListView chart_detail_nestfull;
    ScrollView scrollView;

    /**
     * Current chart data, rebuilt by each resetBarData call.
     */
    private BarData data;
    /**
     * A year of 0 means no date has been picked yet, so the picker opens without a preselected
     * date.
     */
    private int mYear, mMonthOfYear, mDayOfMonth;

    /**
     * These period start strings are computed once, when the fragment is constructed, from the
     * current time in DEFAULT_SDF3.
     */
    private String tenDay = TimeUtils.tenDayFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3));
    private String month = TimeUtils.monthFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3), -5);
    private String week = TimeUtils.weekFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3), -5);
    NestFullListView sid_detail_nestfull;
    /**
     * Created on first use and then reused, so a field left unset by getChartData keeps its
     * previous value; it is also passed to child screens as a Parcelable.
     */
    private GroupReq req;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_acieve_stat;
    }

    @Override
    protected void initViews() {
        // The sort and date state lives in this singleton, not in the fragment, so other screens
        // using GroupManager see the same selection.
        groupManager = GroupManager.getSingleton();

        // Must run before any resetBarData call, because that method uses the xAxis field set
        // here.
        initChart();

        // The sort buttons and date field come from a separate layout inflated here and later
        // added into fl_container, while the six header cells are looked up in the fragment's own
        // root view.
        View view = View.inflate(mContext, R.layout.fragment_statistics_manage, null);
        calendar_tv = view.findViewById(R.id.calendar_tv);
        tvs[0] = mRootView.findViewById(R.id.tv0);
        tvs[1] = mRootView.findViewById(R.id.tv1);
        tvs[2] = mRootView.findViewById(R.id.tv2);
        tvs[3] = mRootView.findViewById(R.id.tv3);
        tvs[4] = mRootView.findViewById(R.id.tv4);
        tvs[5] = mRootView.findViewById(R.id.tv5);
        //调整图标大小
        if (isAdded()) {
            // setCompoundDrawables draws with each drawable's current bounds, so bounds are set
            // first to give a 30px arrow and a 40px icon.
            Drawable drawable = getResourcesDrawable(R.drawable.ic_right);
            drawable.setBounds(0, 0, 30, 30);
            Drawable drawableleft = getResourcesDrawable(R.drawable.ic_model_1);
            drawableleft.setBounds(0, 0, 40, 40);
            calendar_tv.setCompoundDrawables(drawableleft, null, drawable, null);
        }
        day_tv = view.findViewById(R.id.day_tv);
        week_tv = view.findViewById(R.id.week_tv);
        ten_day_tv = view.findViewById(R.id.ten_day_tv);
        month_tv = view.findViewById(R.id.month_tv);
        // The inflated controls only appear once attached to the container.
        fl_container.addView(view);


        // The four period buttons store sort codes "1" to "4" (day, week, ten days, month), then
        // reload; getChartData also recolours the buttons through setSelectSort.
        day_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGroupManager("1");
                getChartData();
            }
        });

        week_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setGroupManager("2");
                getChartData();
            }
        });
        ten_day_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setGroupManager("3");
                getChartData();
            }
        });
        month_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGroupManager("4");
                getChartData();
            }
        });

        calendar_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No date range limit, weeks start on Monday, and the chosen date goes into
                // GroupManager before the reload.
                CalendarDatePickerDialogFragment fragment = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, null)
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                // The picker's month index is zero-based like Calendar's, so
                                // passing it straight to Calendar.set gives the right month before
                                // formatting as yyyyMMdd.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                Calendar c = Calendar.getInstance();
                                c.set(year, monthOfYear, dayOfMonth);
                                String date = sdf.format(c.getTime());
                                groupManager.setmGroupDate(date);
                                // Remembered only to preselect the same day when the picker is
                                // opened again.
                                mYear = year;
                                mMonthOfYear = monthOfYear;
                                mDayOfMonth = dayOfMonth;
                                getChartData();
                            }
                        });
                if (mYear != 0) {
                    fragment.setPreselectedDate(mYear, mMonthOfYear, mDayOfMonth);
                }
                // Shown with getFragmentManager, so the dialog lives on the host activity's
                // fragment manager.
                fragment.show(getFragmentManager(), "string");
            }
        });

        // Until the first reply arrives, the field shows the stored group date followed by "起";
        // showBarChart later replaces it with the server's first period start.
        calendar_tv.setText(groupManager.getmGroupDate() + "起");
    }


    @Override
    protected void initDatas() {
        // Without arguments, mType stays null and mPid keeps "0"; with arguments that lack "uid",
        // getString returns null and overwrites the default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
            mPid = bundle.getString("uid");
        }
        // First load runs as soon as the arguments are read, using whatever sort and date
        // GroupManager already holds.
        getChartData();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case BUSI_CHARTS:

                // A null reply is ignored, leaving the previous chart and lists on screen.
                ProjectStatResult bean = (ProjectStatResult) msg.obj;
                if (null == bean) {
                    return;
                }
                // Stored so later row clicks can rebuild the chart from the same charts object.
                dataBean = bean.getData();
                ProjectStatResult.ChartsBean charts = dataBean.getCharts();
                List<String> mXlabsList = dataBean.getTitle();
                // Insertion order sets dataset order, which resetBarData uses to pick colours:
                // green for the first entry, red for the second.
                LinkedHashMap<String, List<Float>> mYValsList = new LinkedHashMap<String, List<Float>>();
                if (isAdded()) {
                    // Each reply resets the view to the amount pair, so rows 0 and 1 get coloured
                    // swatches.
                    exampleArr[0] = true;
                    exampleArr[1] = true;
                    exampleArr[2] = false;
                    exampleArr[3] = false;
                    mYValsList.put("销售业绩", charts.getBusi());
                    mYValsList.put("消耗业绩", charts.getConsume_businesses());
                    // Table rows follow this order: sales amount, consumption amount, sales
                    // quantity, consumption quantity, low-turnover consumption.
                    List<List<Float>> yList = new ArrayList<>();
                    yList.add(charts.getBusi());
                    yList.add(charts.getConsume_businesses());
                    yList.add(charts.getNum());
                    yList.add(charts.getConsume_numbers());
                    yList.add(charts.getLow_turnover_consume_amount());
                    showBarChart(mXlabsList, mYValsList, yList);

                }

                // The department list is refreshed even when the fragment is not added, unlike the
                // chart block above.
                setDepList(dataBean.getDep());
                break;
            default:

                break;
        }
    }


    /**
     * All four buttons are grayed first, so exactly one ends up red when a sort is set; a null
     * sort leaves all gray.
     */
    public void setSelectSort() {
        day_tv.setTextColor(getResources().getColor(R.color.gray));
        week_tv.setTextColor(getResources().getColor(R.color.gray));
        ten_day_tv.setTextColor(getResources().getColor(R.color.gray));
        month_tv.setTextColor(getResources().getColor(R.color.gray));

        if (groupManager.getmGroupSort() != null) {
            switch (groupManager.getmGroupSort()) {
                case "1":
                    day_tv.setTextColor(getResources().getColor(R.color.red_));
                    break;
                case "2":
                    week_tv.setTextColor(getResources().getColor(R.color.red_));
                    break;
                case "3":
                    ten_day_tv.setTextColor(getResources().getColor(R.color.red_));
                    break;
                case "4":
                    month_tv.setTextColor(getResources().getColor(R.color.red_));
                    break;
                // Any unrecognised sort code highlights the day button.
                default:
                    day_tv.setTextColor(getResources().getColor(R.color.red_));
                    break;
            }
        }

    }

    /**
     * Buttons are recoloured before the request is built, so the highlight follows the stored sort
     * even if the reply fails.
     */
    private void getChartData() {
        setSelectSort();
        if (req == null) {
            req = new GroupReq();
        }
        req.gid = application.getGid();
        req.pid = mPid;
        req.sort = groupManager.getmGroupSort();

        // A stored date other than today's day string is always sent as is; otherwise the sort
        // decides.
        if (groupManager.getmGroupDate() != null && !groupManager.getmGroupDate().equals(TimeUtils.dayFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3)))) {
            req.date = groupManager.getmGroupDate();
        } else {
            // Day and week send the stored group date; ten-day and month send the strings computed
            // at construction; any other code keeps req.date from the previous request.
            switch (groupManager.getmGroupSort()) {
                case "1":
                    req.date = groupManager.getmGroupDate();
                    break;
                case "2":
                    req.date = groupManager.getmGroupDate();
                    break;
                case "3":
                    req.date = tenDay;
                    break;
                case "4":
                    req.date = month;
                    break;
            }
        }
        req.class_id = mType;

        // The reply is delivered asynchronously to mHandler, which dispatches it to handleMsg with
        // BUSI_CHARTS as msg.what.
        mDataBusiness.getProjectCharts(mHandler, BUSI_CHARTS, req);
    }

    /**
     * Touch is disabled and the x axis, right axis, legend and description are hidden, so the
     * chart shows only bars and left-axis values; period labels live in the header cells.
     */
    private void initChart() {
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setDrawBorders(false);
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);//设置右下角无模型说明

        barChart.setTouchEnabled(false);

        // animate动画封装,x与y值关系
        barChart.animateY(2500);
        // Both animations are set up once here, before any data exists.
        barChart.animateX(1500);

        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.setGranularity(1f); //设置横坐标间隔
        xAxis.setDrawGridLines(false);   //不画网格线
        xAxis.setTextSize(9f);

        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();

        leftAxis.setXOffset(20);
        // Asks the left axis for about six labels.
        leftAxis.setLabelCount(6);

        xAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        rightAxis.setDrawAxisLine(false);

        rightAxis.setEnabled(false);
        xAxis.setEnabled(false);

        legend = barChart.getLegend();
        legend.setEnabled(false);   //设置图例无模型说明
    }

    /**
     * Applies the shared style to one dataset; values are not drawn on the bars because the table
     * below shows the numbers.
     */
    private void initBarDataSet(BarDataSet barDataSet, int color) {
//设置颜色
        barDataSet.setColor(color);

// 设置 Form 的样式
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);

// 如果不想在柱形上显示数值
        barDataSet.setDrawValues(false);
    }


    /**
     * Fills the header cells from the server titles, then rebuilds the table; resetBarData runs
     * first so the data field exists when table rows bind.
     */
    public void showBarChart(List<String> mXlabsList, LinkedHashMap<String, List<Float>> mYValsList, List<List<Float>> yList) {
        resetBarData(mYValsList);

        for (int i = 0; i < mXlabsList.size(); i++) {
            String dateStr = mXlabsList.get(i);
            // Each title is a single date or a "start~end" range; every part is converted from
            // DEFAULT_SDF4 to DEFAULT_SDF6, then dashes become dots.
            String[] split = dateStr.split("~");
            List<String> dataStrAfter = new ArrayList<>();
            for (String s : split) {
                dataStrAfter.add(TimeUtils.formatDate(s, TimeUtils.DEFAULT_SDF4, TimeUtils.DEFAULT_SDF6).replace("-", "."));
            }
            // Day sort shows only the first date, while other sorts stack start and end as "start"
            // then "~end" on two lines.
            if (groupManager.getmGroupSort().equals("1")) {
                tvs[i].setText(dataStrAfter.get(0));
            } else {
                tvs[i].setText(StringUtils.joinString(dataStrAfter, "\n~"));
            }

            // The date field shows the raw, unconverted start of the first period.
            if (i == 0) {
                calendar_tv.setText(split[0] + "起");

            }
        }
        // Table rows are built from all five series, independent of which two the chart shows.
        exampleData(yList);
    }

    /**
     * Builds one BarDataSet per map entry, with x positions equal to list indexes, and lays them
     * out as grouped bars.
     */
    public void resetBarData(LinkedHashMap<String, List<Float>> mYValsList) {

        List<BarEntry> entries1;
        // Colours are taken by entry index, so the map is expected to hold at most two entries.
        List<Integer> colors = Arrays.asList(getResources().getColor(R.color.green_), getResources().getColor(R.color.red_));
        List<IBarDataSet> iBarDataSets = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, List<Float>> entry : mYValsList.entrySet()) {
            String lineName = entry.getKey();
            List<Float> yhList = entry.getValue();
            entries1 = new ArrayList<>();

            for (int j = 0; j < yhList.size(); j++) {
                entries1.add(new BarEntry(j, yhList.get(j)));
            }

            BarDataSet barDataSet1 = new BarDataSet(entries1, lineName);
            initBarDataSet(barDataSet1, colors.get(i));
            iBarDataSets.add(barDataSet1);

            i++;
        }

        data = new BarData(iBarDataSets);
        data.setBarWidth(0.5f);

        // The first width setting is replaced here. With two datasets each bar is 0.35 wide.
        float barWidth = 0.7f / mYValsList.size();

        data.setBarWidth(barWidth);

        // Group width is dataset count times bar width plus the 0.3 group space; two bars give
        // 0.35 + 0.35 + 0.3 = 1.0, so group j spans x = j to j + 1.
        data.groupBars(0f, 0.3f, 0f);

        barChart.setData(data);

        // Range 0 to 6 fits six one-unit groups, matching the six header cells.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(6f);

        xAxis.setCenterAxisLabels(true);

        barChart.invalidate();
    }

    /**
     * Binds one table row per series in yList; positions 0 to 4 map to fixed row titles, and
     * exampleArr chooses each swatch colour.
     */
    private void exampleData(List<List<Float>> yList) {
        chart_detail_nestfull.setAdapter(new NestFullListViewAdapter<List<Float>>(R.layout.item_acieve_stat_view, yList) {
            @Override
            public void onBind(int pos, List<Float> item, NestFullViewHolder holder) {
                ImageView ivheader = holder.getView(R.id.ivheader);
                TextView tvheader = holder.getView(R.id.tvheader);
                TextView[] tvs1 = new TextView[6];
                tvs1[0] = holder.getView(R.id.tv0);
                tvs1[1] = holder.getView(R.id.tv1);
                tvs1[2] = holder.getView(R.id.tv2);
                tvs1[3] = holder.getView(R.id.tv3);
                tvs1[4] = holder.getView(R.id.tv4);
                tvs1[5] = holder.getView(R.id.tv5);

                data.getDataSets();

                // A position above 4 matches no case and keeps the layout's default header.
                switch (pos) {
                    case 0:
                        if (exampleArr[pos]) {
                            ivheader.setImageResource(R.color.green_);
                        } else {
                            ivheader.setImageResource(R.color.gray);
                        }
                        tvheader.setText("销售\n业绩");
                        break;

                    case 1:

                        if (exampleArr[pos]) {
                            ivheader.setImageResource(R.color.red_);
                        } else {
                            ivheader.setImageResource(R.color.gray);
                        }
                        tvheader.setText("消耗\n业绩");
                        break;
                    case 2:
                        if (exampleArr[pos]) {
                            ivheader.setImageResource(R.color.green_);
                        } else {
                            ivheader.setImageResource(R.color.gray);
                        }
                        tvheader.setText("销售\n数量");
                        break;
                    case 3:
                        if (exampleArr[pos]) {
                            ivheader.setImageResource(R.color.red_);
                        } else {
                            ivheader.setImageResource(R.color.gray);
                        }
                        tvheader.setText("消耗\n数量");
                        break;
                    // The low-turnover row has no swatch because it is never drawn in the chart.
                    case 4:
                        ivheader.setVisibility(View.GONE);
                        tvheader.setText("低周转\n消耗");
                        break;
                }
                // Values are written only when a series has exactly six points, one per header
                // cell; any other length leaves the cells as laid out.
                if (6 == item.size()) {
                    for (int i = 0; i < 6; i++) {
                        if (pos == 2 || pos == 3) {

                            // Quantity rows show whole numbers; DecimalFormat rounds half-even, so
                            // 12.5 shows "12" and 13.5 shows "14".
                            DecimalFormat format = new DecimalFormat("##0");
                            String format1 = format.format(item.get(i));
                            tvs1[i].setText(format1);

                        } else {
                            // Amount rows go through getOneDecimal on the float's string form, for
                            // example "1234.56".
                            tvs1[i].setText(StringUtils.getOneDecimal(item.get(i) + ""));
                        }
                    }
                }
            }
        });

        chart_detail_nestfull.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                if (isAdded()) {

                    // Uses the charts from the last reply, so a click before any reply has arrived
                    // would find dataBean null.
                    ProjectStatResult.ChartsBean charts = dataBean.getCharts();
                    LinkedHashMap<String, List<Float>> mapValue = new LinkedHashMap<String, List<Float>>();
                    // Rows 0 and 1 select the amount pair; every other row, including the
                    // low-turnover row 4, selects the quantity pair.
                    if (position == 0 || position == 1) {
                        mapValue.put("销售业绩", charts.getBusi());
                        mapValue.put("消耗业绩", charts.getConsume_businesses());
                        exampleArr[0] = true;
                        exampleArr[1] = true;
                        exampleArr[2] = false;
                        exampleArr[3] = false;
                    } else {
                        mapValue.put("销售数量", charts.getNum());
                        mapValue.put("消耗数量", charts.getConsume_numbers());
                        exampleArr[0] = false;
                        exampleArr[1] = false;
                        exampleArr[2] = true;
                        exampleArr[3] = true;
                    }

                    // The chart is rebuilt with the chosen pair, and updateUI rebinds the rows so
                    // the swatch colours follow the new flags.
                    resetBarData(mapValue);
                    chart_detail_nestfull.updateUI();
                }
            }
        });

    }


    /**
     * Does nothing until initViews has fetched the singleton.
     */
    public void setGroupManager(String mGroupSort) {
        if (groupManager != null) {
            groupManager.setmGroupSort(mGroupSort);
        }
    }

    /**
     * A null or empty list leaves the header and list unchanged.
     */
    public void setDepList(List<ProjectStatResult.DepBean> depList) {


        if (ListUtil.isNotNull(depList)) {
            // Aggregate mode: the header names all governed departments and totals their store
            // counts.
            if (StringUtils.isNotNull(mPid) && mPid.equals("0")) {
                dep_name_tv.setText("管辖部门所有数据");
                // Counts arrive as strings; null ones are skipped, so counts "3", null and "5"
                // give a total of 8.
                int count = 0;
                for (ProjectStatResult.DepBean depBean : depList) {
                    if (StringUtils.isNotNull(depBean.count)) {
                        count += Integer.parseInt(depBean.count);
                    }
                }
                dep_count_tv.setText("共" + count + "个店铺");
                // Both modes show the group image at 150x150 with a 85 parameter and use the
                // launcher icon as placeholder.
                ImageUtil.setImg(application, store_headimg, application.getGid_image(), R.mipmap.ic_launcher, "150x150x85");

                // Each row shows a department's name, count and amount; the third cell in the row
                // layout is hidden.
                sid_detail_nestfull.setAdapter(new NestFullListViewAdapter<ProjectStatResult.DepBean>(R.layout.item_stat_dep_view, depList) {
                    @Override
                    public void onBind(int i, final ProjectStatResult.DepBean depBean, NestFullViewHolder holder) {
                        SuperTextView dep_stv = holder.getView(R.id.dep_stv);
                        LinearLayout dep_lin = holder.getView(R.id.dep_lin);
                        dep_stv.setLeftString(depBean.name);
                        // The "查看N个店铺" link appears only when the count is present and not "0".
                        if (depBean.count != null && !depBean.count.equals("0")) {
                            dep_stv.setRightString("查看" + depBean.count + "个店铺");
                        }

                        TextView tv1 = (TextView) dep_lin.getChildAt(0);
                        tv1.setText("数量" + depBean.count);

                        TextView tv2 = (TextView) dep_lin.getChildAt(1);
                        tv2.setText("业绩" + StringUtils.getOneDecimal(depBean.busi_sum));

                        TextView tv3 = (TextView) dep_lin.getChildAt(2);
                        tv3.setVisibility(View.GONE);

                        // The link and the whole row open the same child screen, passing the
                        // department id and name, type 4 and the current request.
                        dep_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                Intent intent = new Intent(mContext, GroupPidActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("uid", depBean.id);
                                bundle.putInt("type", 4);
                                bundle.putParcelable("item", req);
                                bundle.putString("title", depBean.name);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                });

                // Reads the department from depList by clicked position.
                sid_detail_nestfull.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                        Intent intent = new Intent(mContext, GroupPidActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", depList.get(position).id);
                        bundle.putInt("type", 4);
                        bundle.putParcelable("item", req);
                        bundle.putString("title", depList.get(position).name);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            } else {
                // Single-department mode uses only the first entry of the list, so any further
                // entries are ignored.
                final ProjectStatResult.DepBean depBean = depList.get(0);
                dep_name_tv.setText(depBean.name);
                dep_count_tv.setText("共" + depBean.count + "个店铺");
                ImageUtil.setImg(application, store_headimg, application.getGid_image(), R.mipmap.ic_launcher, "150x150x85");

                // Rows here are the department's sub-units, bound the same way as departments in
                // aggregate mode.
                sid_detail_nestfull.setAdapter(new NestFullListViewAdapter<ProjectStatResult.SubBean>(R.layout.item_stat_dep_view, depBean.sub) {
                    @Override
                    public void onBind(int i, final ProjectStatResult.SubBean subBean, NestFullViewHolder holder) {
                        SuperTextView dep_stv = holder.getView(R.id.dep_stv);
                        LinearLayout dep_lin = holder.getView(R.id.dep_lin);
                        dep_stv.setLeftString(subBean.name);
                        if (subBean.count != null && !subBean.count.equals("0")) {
                            dep_stv.setRightString("查看" + subBean.count + "个店铺");
                        }

                        TextView tv1 = (TextView) dep_lin.getChildAt(0);
                        tv1.setText("数量" + subBean.count);

                        TextView tv2 = (TextView) dep_lin.getChildAt(1);
                        tv2.setText("业绩" + StringUtils.getOneDecimal(subBean.busi_sum));

                        TextView tv3 = (TextView) dep_lin.getChildAt(2);
                        tv3.setVisibility(View.GONE);

                        dep_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                Intent intent = new Intent(mContext, GroupPidActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("uid", subBean.id);
                                bundle.putInt("type", 4);
                                bundle.putParcelable("item", req);
                                bundle.putString("title", subBean.name);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                });
                // Row clicks resolve the sub-unit from depBean.sub by position and open the child
                // screen with the same extras as the link.
                sid_detail_nestfull.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                        Intent intent = new Intent(mContext, GroupPidActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", depBean.sub.get(position).id);
                        bundle.putInt("type", 4);
                        bundle.putParcelable("item", req);
                        bundle.putString("title", depBean.sub.get(position).name);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }

        }
    }
}
