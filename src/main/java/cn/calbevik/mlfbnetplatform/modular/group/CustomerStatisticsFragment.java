/*
 * Shows customer statistics for one group or department as a seven-series line chart, a per-series
 * table and a list of departments. initDatas reads the department id from the arguments, and
 * initViews binds the views and styles the chart. On every resume or unhide, getChartData builds a
 * GroupReq from the period sort and date held by the GroupManager singleton, so those choices
 * carry across fragments. The response comes back as a BUSI_CHARTS message to handleMsg, which
 * feeds addLine and setDepList. getChartData relies on groupManager and the tab views, so it must
 * run after initViews.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.GroupReq;
import cn.calbevik.mlfbnetplatform.core.network.response.group.CustomerStatResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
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

public class CustomerStatisticsFragment extends BaseFragment {
    /**
     * Last date picked in the dialog, reused to preselect it when the dialog reopens; mYear stays
     * 0 until a date has been picked.
     */
    private int mYear, mMonthOfYear, mDayOfMonth;
    @BindView(R.id.chart)
    LineChart lineChart;
    @BindView(R.id.chart_detail_nestfull)
    NestFullListView chart_detail_nestfull;
    @BindView(R.id.sid_detail_nestfull)
    NestFullListView sid_detail_nestfull;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.dep_name_tv)
    TextView dep_name_tv;
    @BindView(R.id.dep_count_tv)
    TextView dep_count_tv;
    @BindView(R.id.store_headimg)
    ImageView store_headimg;
    @BindView(R.id.calendar_tv)
    TextView calendar_tv;
    private TextView day_tv;
    private TextView week_tv;
    private TextView ten_day_tv;
    private TextView month_tv;
    private GroupManager groupManager;
    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYaxis;

    /**
     * Message code passed to getCustomerCharts so handleMsg can recognise the chart response.
     */
    private final int BUSI_CHARTS = 1;
    /**
     * Header cells above the detail table; addLine writes the formatted title of period i into
     * tvs[i].
     */
    private TextView[] tvs = new TextView[6];
    private CustomerStatResult.DataBean dataBean;

    /**
     * Department id sent as GroupReq.pid; "0" makes setDepList show the aggregate of all
     * departments instead of one department's sub-units.
     */
    private String mPid = "0";
    /**
     * The three strings below are computed once when the fragment is created, so they keep that
     * day's value for the fragment's lifetime; getChartData uses them only while the chosen date
     * is today.
     */
    private String tenDay = TimeUtils.tenDayFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3));
    private String month = TimeUtils.monthFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3), -5);
    private String week = TimeUtils.weekFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3), -5);

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_stat;
    }

    @Override
    protected void initViews() {
        groupManager = GroupManager.getSingleton();
        // calendar_tv is looked up again here rather than through the bound field.
        TextView tv = mRootView.findViewById(R.id.calendar_tv);
        // Resources are read only while the fragment is attached.
        if (isAdded()) {
            Drawable nav_down = getResourcesDrawable(R.drawable.ic_right);
            // setCompoundDrawables draws with each drawable's existing bounds, so bounds must be
            // set first or the icons would not show at the intended size.
            nav_down.setBounds(0, 0, 30, 30);
            Drawable nav_up = getResourcesDrawable(R.drawable.ic_model_1);
            nav_up.setBounds(0, 0, 40, 40);
            tv.setCompoundDrawables(nav_up, null, nav_down, null);
        }
        day_tv = mRootView.findViewById(R.id.day_tv);
        week_tv = mRootView.findViewById(R.id.week_tv);
        ten_day_tv = mRootView.findViewById(R.id.ten_day_tv);
        month_tv = mRootView.findViewById(R.id.month_tv);
        tvs[0] = mRootView.findViewById(R.id.tv0);
        tvs[1] = mRootView.findViewById(R.id.tv1);
        tvs[2] = mRootView.findViewById(R.id.tv2);
        tvs[3] = mRootView.findViewById(R.id.tv3);
        tvs[4] = mRootView.findViewById(R.id.tv4);
        tvs[5] = mRootView.findViewById(R.id.tv5);
        // The fragment itself is the click listener; onClick sends each tab to its sort code.
        day_tv.setOnClickListener(this);
        week_tv.setOnClickListener(this);
        ten_day_tv.setOnClickListener(this);
        month_tv.setOnClickListener(this);
        initChart();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void initDatas() {
        // Without arguments mPid keeps its default of "0", the all-departments view.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPid = bundle.getString("uid");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched again on every resume, so a sort or date changed elsewhere through
        // GroupManager is picked up.
        getChartData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden/shown switching does not trigger onResume, so becoming visible triggers a fresh
        // fetch here too.
        if (!hidden) {
            getChartData();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case BUSI_CHARTS:
                CustomerStatResult statResult = (CustomerStatResult) msg.obj;
                // A null result leaves the chart and lists showing the previous data.
                if (statResult == null) {
                    return;
                }
                dataBean = statResult.getData();
                CustomerStatResult.ChartsBean chartsBean = dataBean.getCharts();
                List<Float> value1 = chartsBean.getFrequently_customers();
                List<Float> value2 = chartsBean.getActive_customers();
                List<Float> value3 = chartsBean.getEffective_customers();
                List<Float> value4 = chartsBean.getNew_customers();
                List<Float> value5 = chartsBean.getWill_be_actived_customers();
                List<Float> value6 = chartsBean.getLoop_customers();
                List<Float> value7 = chartsBean.getEngaged_customer();
                List<String> title = dataBean.getTitle();

                // Insertion order is the dataset order, and three things depend on it: the colors
                // list is read by the same index in addLine, the detail adapter's switch maps row
                // positions to the same labels and colors, and resetLine toggles by that position.
                LinkedHashMap<String, List<Float>> map = new LinkedHashMap<>();
                // When the fragment is detached the chart is skipped, since getResources needs a
                // context, but the department list is still updated.
                if (isAdded()) {
                    List<Integer> colors = Arrays.asList(getResources().getColor(R.color.green_),
                            getResources().getColor(R.color.red_),
                            getResources().getColor(R.color.yellow_),
                            getResources().getColor(R.color.violet_),
                            getResources().getColor(R.color.bpBlue),
                            getResources().getColor(R.color.rDF7960),
                            getResources().getColor(R.color.yF29545));
                    // Order here (常顾客, 循环客, 活动顾客, 活跃客, 有效顾客, 新客, 激活顾客) differs from the getter
                    // order above; the colors list follows this insertion order.
                    map.put("常顾客", value1);
                    map.put("循环客", value6);
                    map.put("活动顾客", value2);
                    map.put("活跃客", value7);
                    map.put("有效顾客", value3);
                    map.put("新客", value4);
                    map.put("激活顾客", value5);
                    addLine(map, colors, title);
                }
                // getDep may be empty or null; setDepList then clears the header and list.
                setDepList(dataBean.getDep());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Sort codes are "1" day, "2" week, "3" ten days, "4" month, matching the highlight
            // logic in setSelectSort and the date choice in getChartData.
            case R.id.day_tv:
                setGroupManager("1");
                getChartData();
                break;
            case R.id.week_tv:
                setGroupManager("2");
                getChartData();
                break;
            case R.id.ten_day_tv:
                setGroupManager("3");
                getChartData();
                break;
            case R.id.month_tv:
                setGroupManager("4");
                getChartData();
                break;
            case R.id.calendar_tv:
                // The date range has no lower bound and an upper bound of today, so future dates
                // cannot be picked.
                CalendarDatePickerDialogFragment calendarDatePickerDialogFragment = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills()))
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                // The picked date goes into GroupManager as yyyyMMdd; monthOfYear
                                // is passed unchanged to Calendar.set, which counts months from 0.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, monthOfYear, dayOfMonth);
                                groupManager.setmGroupDate(sdf.format(calendar.getTime()));
                                mYear = year;
                                mMonthOfYear = monthOfYear;
                                mDayOfMonth = dayOfMonth;
                                // A date other than today makes getChartData send it as is,
                                // whatever sort is selected.
                                getChartData();
                            }
                        });
                // Preselect only after a first pick; otherwise the dialog opens on its own
                // default.
                if (mYear != 0) {
                    calendarDatePickerDialogFragment.setPreselectedDate(mYear, mMonthOfYear, mDayOfMonth);
                }
                calendarDatePickerDialogFragment.show(getFragmentManager(), "string");
                break;
        }
    }

    /**
     * Configures the chart once; addLine later only swaps its data.
     */
    private void initChart() {
        //不显示表格颜色
        lineChart.setDrawGridBackground(false);
        //不显示表格边框
        lineChart.setDrawBorders(false);
        //不可以拖动
        lineChart.setDragEnabled(false);
        //不响应触摸
        lineChart.setTouchEnabled(false);
        //动画
        lineChart.animateY(2500);
        lineChart.animateX(1500);

        //不显示右下角描述
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        xAxis = lineChart.getXAxis();
        leftYAxis = lineChart.getAxisLeft();
        rightYaxis = lineChart.getAxisRight();

        //X轴网格线隐藏
        xAxis.setDrawGridLines(false);

        rightYaxis.setDrawGridLines(false);

        // Only the left axis draws horizontal grid lines, dashed 10 on and 10 off.
        leftYAxis.setDrawGridLines(true);
        //表格线为虚线
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        leftYAxis.setDrawZeroLine(true);

        // Pushes the left axis labels horizontally away from the axis.
        leftYAxis.setXOffset(25);
        //设置Y轴坐标数量
        leftYAxis.setLabelCount(6);

        //右侧Y轴不显示
        rightYaxis.setEnabled(false);

        //设置X轴文字在下  默认在上
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴最小值
        xAxis.setAxisMinimum(0f);
        //坐标最小间隔
        xAxis.setGranularity(1f);
        //不绘制X轴
        xAxis.setEnabled(false);
        //左侧Y轴起始点
        leftYAxis.setAxisMinimum(0f);
        //右侧Y轴起始点
        rightYaxis.setAxisMinimum(0f);

        //不显示图例
        lineChart.getLegend().setEnabled(false);
    }


    /**
     * Applies the shared line style; the mode argument is accepted but not applied to the data
     * set.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        //折线线宽
        lineDataSet.setLineWidth(1f);
        //小圆点的半径
        lineDataSet.setCircleRadius(3f);
        //使小圆点空心  否则小圆点是实心的
        lineDataSet.setDrawCircleHole(true);
        //折线上值的文字大小（标注折线上坐标的数值）
        lineDataSet.setValueTextSize(10f);

        lineDataSet.setDrawFilled(false);

        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);

        // Point values are not drawn on the lines; the numbers appear in the detail table instead.
        lineDataSet.setDrawValues(false);
    }

    /**
     * Replaces the chart data with a single series, each value placed at x equal to its list
     * index.
     */
    public void showLineChart(final List<Float> dataList1, final List<String> dateList, String name, int color) {
        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < dataList1.size(); i++) {
            entries.add(new Entry(i, dataList1.get(i)));
        }

        LineDataSet lineDataSet = new LineDataSet(entries, name);
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR);

        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an axis position to a period title by index modulo the title count, e.g.
                // with 6 titles, x = 7 gives 7 % 6 = 1, the second title.
                String str = (dateList.get((int) value % dateList.size()));
                String[] dateStrs = str.split("~");
                List<String> strings = new ArrayList<>();
                for (String dateStr : dateStrs) {
                    // A "start~end" title is split and each part reformatted from DEFAULT_SDF4 to
                    // DEFAULT_SDF6.
                    strings.add(TimeUtils.formatDate(dateStr, TimeUtils.DEFAULT_SDF4, TimeUtils.DEFAULT_SDF6));
                }
                // The day sort has single-day titles, so only the first part is shown; other sorts
                // stack start and end as "start\n~end".
                if (groupManager.getmGroupSort().equals("1")) {
                    return strings.get(0);
                } else {
                    return StringUtils.joinString(strings, "\n~");
                }
            }
        });
    }

    /**
     * Rebuilds the chart from the ordered map, fills the period header cells and binds the detail
     * table whose rows toggle line visibility.
     */
    private void addLine(final LinkedHashMap<String, List<Float>> busiMap, List<Integer> colors, final List<String> titles) {
        List<ILineDataSet> iLineDataSets = new ArrayList<>();
        // Raw value lists in dataset order, used as the detail table's rows so row pos matches
        // dataset pos.
        final List<List<Float>> mData = new ArrayList<>();

        int i = 0;
        for (Map.Entry<String, List<Float>> map : busiMap.entrySet()) {
            String name = map.getKey();
            List<Float> list = map.getValue();

            List<Entry> entries = new ArrayList<Entry>();
            mData.add(list);
            // Each value sits at x = its index, so all series share the same x positions, one per
            // period title.
            for (int j = 0; j < list.size(); j++) {
                entries.add(new Entry(j, list.get(j)));
            }

            LineDataSet lineDataSet = new LineDataSet(entries, name);
            initLineDataSet(lineDataSet, colors.get(i), LineDataSet.Mode.LINEAR);
            // Four series start hidden on each fresh load, so only 常顾客, 循环客 and 活动顾客 are drawn at
            // first; a reload resets any toggles the user made.
            if (name.equals("新客") || name.equals("激活顾客") || name.equals("活跃客") || name.equals("有效顾客")) {
                lineDataSet.setVisible(false);
            }
            iLineDataSets.add(lineDataSet);
            i++;
        }
        // setData alone does not redraw the view, so invalidate is called right after.
        LineData lineData = new LineData(iLineDataSets);
        lineChart.setData(lineData);
        lineChart.invalidate(); // 刷新

        // Each title yields header text like the axis formatter, but with dashes replaced by dots;
        // e.g. a two-part title "a~b" becomes "a'\n~b'" after each part is reformatted.
        for (int i1 = 0; i1 < titles.size(); i1++) {
            String[] dateStrs = titles.get(i1).split("~");
            List<String> dates = new ArrayList<>();
            for (String dateStr : dateStrs) {
                String date = TimeUtils.formatDate(dateStr, TimeUtils.DEFAULT_SDF4, TimeUtils.DEFAULT_SDF6);
                dates.add(date.replace("-", "."));
            }
            // calendar_tv shows the first part of the first title as the raw, unformatted string
            // with "起" appended.
            if (i1 == 0) {
                calendar_tv.setText(dateStrs[0] + "起");
            }
            if (groupManager.getmGroupSort().equals("1")) {
                tvs[i1].setText(dates.get(0));
            } else {
                tvs[i1].setText(StringUtils.joinString(dates, "\n~"));
            }
        }

        // Rows are bound from mData, so there are seven rows in map order, and each row's header
        // colour reflects its dataset's current visibility.
        chart_detail_nestfull.setAdapter(new NestFullListViewAdapter<List<Float>>(R.layout.item_acieve_stat_view, mData) {
            @Override
            public void onBind(int pos, List<Float> item, NestFullViewHolder holder) {
                ImageView imageView = holder.getView(R.id.ivheader);
                TextView textView = holder.getView(R.id.tvheader);
                TextView[] texts = new TextView[6];
                texts[0] = holder.getView(R.id.tv0);
                texts[1] = holder.getView(R.id.tv1);
                texts[2] = holder.getView(R.id.tv2);
                texts[3] = holder.getView(R.id.tv3);
                texts[4] = holder.getView(R.id.tv4);
                texts[5] = holder.getView(R.id.tv5);
                // The chart data is read at bind time, so after a toggle and updateUI each row
                // icon shows its colour or gray.
                LineData data = lineChart.getData();
                List<ILineDataSet> sets = data.getDataSets();
                switch (pos) {
                    case 0:
                        if (sets.get(0).isVisible()) {
                            imageView.setImageResource(R.color.green_);
                        } else {
                            imageView.setImageResource(R.color.gray);
                        }
                        textView.setText("常顾客");
                        break;
                    case 1:
                        if (sets.get(1).isVisible()) {
                            imageView.setImageResource(R.color.red_);
                        } else {
                            imageView.setImageResource(R.color.gray);
                        }
                        textView.setText("循环客");
                        break;
                    case 2:
                        if (sets.get(2).isVisible()) {
                            imageView.setImageResource(R.color.yellow_);
                        } else {
                            imageView.setImageResource(R.color.gray);
                        }
                        textView.setText("活动\n顾客");
                        break;
                    case 3:
                        if (sets.get(3).isVisible()) {
                            imageView.setImageResource(R.color.violet_);
                        } else {
                            imageView.setImageResource(R.color.gray);
                        }
                        textView.setText("活跃客");
                        break;
                    case 4:
                        if (sets.get(4).isVisible()) {
                            imageView.setImageResource(R.color.bpBlue);
                        } else {
                            imageView.setImageResource(R.color.gray);
                        }
                        textView.setText("有效\n顾客");
                        break;
                    case 5:
                        if (sets.get(5).isVisible()) {
                            imageView.setImageResource(R.color.rDF7960);
                        } else {
                            imageView.setImageResource(R.color.gray);
                        }
                        textView.setText("新客");
                        break;
                    case 6:
                        if (sets.get(6).isVisible()) {
                            imageView.setImageResource(R.color.yF29545);
                        } else {
                            imageView.setImageResource(R.color.gray);
                        }
                        textView.setText("激活\n顾客");
                        break;
                }
                // Value cells are filled only when a series has exactly six points, one per header
                // cell; DecimalFormat "##0" rounds to a whole number, e.g. 12.6 shows as "13".
                // With any other count the cells are not written here.
                if (6 == item.size()) {
                    for (int k = 0; k < 6; k++) {
                        DecimalFormat df = new DecimalFormat("##0");
                        String co = df.format(item.get(k));
                        texts[k].setText(co);
                    }
                }
            }
        });
        chart_detail_nestfull.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int pos) {
                // Toggling the dataset and then calling updateUI rebinds the rows so the icon
                // switches between colour and gray.
                resetLine(pos);
                chart_detail_nestfull.updateUI();
            }
        });
    }

    /**
     * Flips visibility of the dataset at pos and redraws; a position past the last dataset is
     * ignored.
     */
    public void resetLine(int pos) {
        LineData data = lineChart.getData();
        List<ILineDataSet> lineDataSets = data.getDataSets();
        // The guard keeps positions that have no dataset from throwing on get(pos).
        if (lineDataSets.size() <= pos) {
            return;
        }
        ILineDataSet iLineDataSet = lineDataSets.get(pos);
        iLineDataSet.setVisible(!iLineDataSet.isVisible());
        lineChart.invalidate();
    }

    public void setGroupManager(String groupSort) {
        // groupManager is set in initViews, so a call before that does nothing instead of
        // throwing.
        if (groupManager != null) {
            groupManager.setmGroupSort(groupSort);
        }
    }

    /**
     * Grays all four period tabs, then colours the one matching the current sort red.
     */
    public void setSelectSort() {
        day_tv.setTextColor(getResources().getColor(R.color.gray));
        week_tv.setTextColor(getResources().getColor(R.color.gray));
        ten_day_tv.setTextColor(getResources().getColor(R.color.gray));
        month_tv.setTextColor(getResources().getColor(R.color.gray));
        // A null sort leaves every tab gray.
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
                // Any other non-null sort highlights the day tab.
                default:
                    day_tv.setTextColor(getResources().getColor(R.color.red_));
                    break;
            }
        }
    }

    /**
     * Highlights the tab, then asks for customer chart data; the response reaches handleMsg as a
     * BUSI_CHARTS message on mHandler.
     */
    public void getChartData() {
        setSelectSort();
        GroupReq groupReq = new GroupReq();
        groupReq.gid = application.getGid();
        groupReq.pid = mPid;
        groupReq.sort = groupManager.getmGroupSort();
        // The group date and sort must be non-null here, since equals and the switch are called on
        // them.
        if (!groupManager.getmGroupDate().equals(TimeUtils.dayFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3)))) {
            // A date picked away from today is sent as is for every sort.
            groupReq.date = groupManager.getmGroupDate();
        } else {
            // For today, day uses the day string and the other sorts use the precomputed period
            // fields; an unknown sort leaves date unset.
            switch (groupManager.getmGroupSort()) {
                case "1":
                    groupReq.date = groupManager.getmGroupDate();
                    break;
                case "2":
                    groupReq.date = week;
                    break;
                case "3":
                    groupReq.date = tenDay;
                    break;
                case "4":
                    groupReq.date = month;
                    break;
            }
        }
        mDataBusiness.getCustomerCharts(mHandler, BUSI_CHARTS, groupReq);
    }

    /**
     * Fills the header and the department list; null or empty data clears the header text and
     * removes the list rows.
     */
    public void setDepList(List<CustomerStatResult.DepBean> datas) {
        if (ListUtil.isNotNull(datas)) {
            // mPid "0" shows every department with a summed store count; any other id shows the
            // first department's sub-units.
            if (StringUtils.isNotNull(mPid) && mPid.equals("0")) {
                dep_name_tv.setText("管辖部门所有数据");
                int count = 0;
                for (CustomerStatResult.DepBean depBeanList : datas) {
                    // Counts are strings summed with parseInt, e.g. "3" and "5" give "共8个店铺"; a
                    // non-numeric count would throw NumberFormatException.
                    if (StringUtils.isNotNull(depBeanList.count)) {
                        count = count + Integer.parseInt(depBeanList.count);
                    }
                }
                dep_count_tv.setText("共" + count + "个店铺");
                ImageUtil.setImg(application, store_headimg, application.getGid_image(), R.mipmap.ic_launcher, "150x150x85");
                sid_detail_nestfull.setAdapter(new NestFullListViewAdapter<CustomerStatResult.DepBean>(R.layout.item_stat_dep_view, datas) {
                    @Override
                    public void onBind(int pos, CustomerStatResult.DepBean item, NestFullViewHolder holder) {
                        SuperTextView superTextView = holder.getView(R.id.dep_stv);
                        LinearLayout linearLayout = holder.getView(R.id.dep_lin);
                        superTextView.setLeftString(item.name);
                        // The "查看…个店铺" right label is set only when the count is non-null and not
                        // "0".
                        if (item.count != null && !item.count.equals("0")) {
                            superTextView.setRightString("查看" + item.count + "个店铺");
                        }
                        ((TextView) linearLayout.getChildAt(0)).setText("常顾客" + item.frequently_customers_sum);
                        ((TextView) linearLayout.getChildAt(1)).setText("活动顾客" + item.active_customers_sum);
                        ((TextView) linearLayout.getChildAt(2)).setText("有效顾客" + item.effective_customers_sum);
                        ((TextView) linearLayout.getChildAt(3)).setVisibility(View.VISIBLE);
                        ((TextView) linearLayout.getChildAt(3)).setText("新客" + item.new_customers_sum);
                        ((TextView) linearLayout.getChildAt(4)).setVisibility(View.VISIBLE);
                        ((TextView) linearLayout.getChildAt(4)).setText("激活顾客" + item.will_be_actived_customers_sum);

                        // The label and the row click both open GroupPidActivity with the item's
                        // id under "uid", the same key initDatas reads, plus type 3 and its name
                        // as title.
                        superTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                Intent intent = new Intent(mContext, GroupPidActivity.class);
                                Bundle informationBundle = new Bundle();
                                informationBundle.putString("uid", item.id);
                                informationBundle.putInt("type", 3);
                                informationBundle.putString("title", item.name);
                                intent.putExtras(informationBundle);
                                startActivity(intent);
                            }
                        });
                    }
                });
                sid_detail_nestfull.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int pos) {
                        Intent intent = new Intent(mContext, GroupPidActivity.class);
                        Bundle informationBundle = new Bundle();
                        // datas is captured by the listener, so pos indexes the same list the
                        // adapter was bound with.
                        informationBundle.putString("uid", datas.get(pos).id);
                        informationBundle.putInt("type", 3);
                        informationBundle.putString("title", datas.get(pos).name);
                        intent.putExtras(informationBundle);
                        startActivity(intent);
                    }
                });
            } else {
                // Only the first department is shown; further entries in datas are ignored.
                CustomerStatResult.DepBean depBean = datas.get(0);
                dep_name_tv.setText(depBean.name);
                dep_count_tv.setText("共" + depBean.count + "个店铺");
                ImageUtil.setImg(application, store_headimg, application.getGid_image(), R.mipmap.ic_launcher, "150x150x85");
                // Rows come from the department's sub list instead of datas.
                sid_detail_nestfull.setAdapter(new NestFullListViewAdapter<CustomerStatResult.SubBean>(R.layout.item_stat_dep_view, depBean.sub) {
                    @Override
                    public void onBind(int pos, CustomerStatResult.SubBean item, NestFullViewHolder holder) {
                        SuperTextView superTextView = holder.getView(R.id.dep_stv);
                        LinearLayout linearLayout = holder.getView(R.id.dep_lin);
                        superTextView.setLeftString(item.name);
                        if (item.count != null && !item.count.equals("0")) {
                            superTextView.setRightString("查看" + item.count + "个店铺");
                        }
                        ((TextView) linearLayout.getChildAt(0)).setText("常顾客" + item.frequently_customers_sum);
                        ((TextView) linearLayout.getChildAt(1)).setText("活动顾客" + item.active_customers_sum);
                        ((TextView) linearLayout.getChildAt(2)).setText("有效顾客" + item.effective_customers_sum);
                        ((TextView) linearLayout.getChildAt(3)).setVisibility(View.VISIBLE);
                        ((TextView) linearLayout.getChildAt(3)).setText("新客" + item.new_customers_sum);
                        ((TextView) linearLayout.getChildAt(4)).setVisibility(View.VISIBLE);
                        ((TextView) linearLayout.getChildAt(4)).setText("激活顾客" + item.will_be_actived_customers_sum);

                        superTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                Intent intent = new Intent(mContext, GroupPidActivity.class);
                                Bundle informationBundle = new Bundle();
                                informationBundle.putString("uid", item.id);
                                informationBundle.putInt("type", 3);
                                informationBundle.putString("title", item.name);
                                intent.putExtras(informationBundle);
                                startActivity(intent);
                            }
                        });
                    }
                });
                sid_detail_nestfull.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int pos) {
                        Intent intent = new Intent(mContext, GroupPidActivity.class);
                        Bundle informationBundle = new Bundle();
                        // Drills into the tapped sub-unit by its id, using the same extras as the
                        // label click above.
                        informationBundle.putString("uid", depBean.sub.get(pos).id);
                        informationBundle.putInt("type", 3);
                        informationBundle.putString("title", depBean.sub.get(pos).name);
                        intent.putExtras(informationBundle);
                        startActivity(intent);
                    }
                });
            }
        } else {
            // Chart and detail table are left as they were; only the header and department list
            // are cleared.
            dep_name_tv.setText("");
            dep_count_tv.setText("");
            sid_detail_nestfull.removeAllViews();
        }
    }
}
