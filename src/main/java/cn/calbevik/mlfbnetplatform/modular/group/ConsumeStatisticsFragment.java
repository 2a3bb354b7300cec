/*
 * Shows consumption statistics for a group: a line chart with three series, a six-column table of
 * the same values, and a department list below them. The day, week, ten-day and month buttons and
 * the date picker only write a sort code or a date into the GroupManager singleton, then call
 * getChartData. getChartData turns that state into a GroupReq and sends it through mDataBusiness.
 * The reply comes back to handleMsg as a BUSI_CHARTS message, which feeds addLine for the chart
 * and table and setDepList for the departments. A new request goes out on every resume and
 * whenever the fragment is shown again.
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

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.GroupReq;
import cn.calbevik.mlfbnetplatform.core.network.response.group.ConsumeStatResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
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

/**
 * 图表数据统计
 */

public class ConsumeStatisticsFragment extends BaseFragment {

    /**
     * Receives the first part of the first period title with 起 appended, written in addLine.
     */
    TextView calendar_tv;//日历
    LineChart lineChart;
    NestFullListView chart_detail_nestfull;

    /**
     * Holds one row per sub-department or per department, depending on the branch setDepList
     * takes.
     */
    NestFullListView sid_detail_nestfull;
    TextView dep_name_tv, dep_count_tv;
    ImageView store_headimg;
    private TextView day_tv, week_tv, ten_day_tv, month_tv;//日 周 十日 月
    ScrollView scrollView;
    /**
     * Message code passed with the chart request and matched in handleMsg to recognise the chart
     * reply.
     */
    private final int BUSI_CHARTS = 1;

    /**
     * Last date picked in the dialog; mYear stays 0 until a first pick, and onClick uses that to
     * decide whether to preselect a date.
     */
    private int mYear, mMonthOfYear, mDayOfMonth;
    private XAxis xAxis;
    private YAxis leftYAxis, rightYaxis;
    private GroupManager groupManager;
    private ConsumeStatResult.DataBean dataBean;
    /**
     * Six period labels above the detail table; addLine writes title m into tvs[m], so the reply's
     * title list may hold at most six entries.
     */
    private TextView[] tvs = new TextView[6];

    /**
     * Defaults to "0", which setDepList treats as the all-departments view; initDatas replaces it
     * with the "uid" argument when arguments exist.
     */
    private String mPid = "0";
    private String tenDay, month, week;


    /**
     * Works out the default week, ten-day and month request dates once, from the current time;
     * getChartData sends them only when the group date equals today.
     */
    public ConsumeStatisticsFragment() {
        tenDay = TimeUtils.tenDayFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3));
        month = TimeUtils.monthFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3), -5);
        week = TimeUtils.weekFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3), -5);
    }

    @Override
    protected void initViews() {
        // The sort code and date live in this shared object rather than in the fragment, and
        // getChartData, setSelectSort and addLine all read them back from it.
        groupManager = GroupManager.getSingleton();
        TextView calendarView = mRootView.findViewById(R.id.calendar_tv);
        // Resource lookups only run while the fragment is attached. setCompoundDrawables draws a
        // drawable at its existing bounds, so the bounds are set first to 40 and 30 pixels.
        if (isAdded()) {
            Drawable drawable = getResourcesDrawable(R.drawable.ic_right);
            drawable.setBounds(0, 0, 30, 30);
            Drawable drawable1 = getResourcesDrawable(R.drawable.ic_model_1);
            drawable1.setBounds(0, 0, 40, 40);
            calendarView.setCompoundDrawables(drawable1, null, drawable, null);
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

        // The fragment itself is the listener, so all four period buttons end up in onClick.
        day_tv.setOnClickListener(this);
        week_tv.setOnClickListener(this);
        ten_day_tv.setOnClickListener(this);
        month_tv.setOnClickListener(this);

        // Styles the chart once; each reply later replaces only its data.
        initChart();

    }

    @Override
    protected void initDatas() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getString returns null when the "uid" key is absent, and mPid then takes that
            // null.
            mPid = arguments.getString("uid");
        }
    }

    @Override
    protected void updateViews(boolean b) {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_stat;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume sends a fresh request built from the current GroupManager state.
        getChartData();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment through a hide/show transaction does not call onResume, so this path
        // reloads when the fragment becomes visible again.
        if (!hidden) {
            getChartData();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Only the chart reply is handled here; a null result returns early and leaves the
        // previous chart and lists on screen.
        if (msg.what == BUSI_CHARTS) {
            ConsumeStatResult msgObj = (ConsumeStatResult) msg.obj;
            if (msgObj == null) {
                return;
            }
            dataBean = msgObj.getData();
            ConsumeStatResult.ChartsBean charts = dataBean.getCharts();
            List<Float> working_staff = charts.getWorking_staff();
            List<Float> service_times = charts.getService_times();
            List<Float> service_items = charts.getService_items();

            List<String> title = dataBean.getTitle();
            // Insertion order fixes the dataset order at staff, service count, items, which must
            // match the green, red, yellow colors and the header cases in addLine's adapter.
            LinkedHashMap<String, List<Float>> map = new LinkedHashMap<>();
            // getResources throws once the fragment is detached, so the chart is only rebuilt
            // while attached; the department list below is updated either way.
            if (isAdded()) {
                List<Integer> colors = Arrays.asList(getResources().getColor(R.color.green_), getResources().getColor(R.color.red_), getResources().getColor(R.color.yellow_));
                map.put("在岗员工", working_staff);
                map.put("服务人次", service_times);
                map.put("项目数", service_items);
                addLine(map, colors, title);
            }
            setDepList(dataBean.getDep());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.day_tv:
                // Sort codes: "1" day, "2" week, "3" ten-day, "4" month. getChartData and
                // setSelectSort read them back.
                setGroupManager("1");
                //下面有列表 包括天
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
            //筛选
            case R.id.calendar_tv:
                // No date limits and weeks starting on Monday; choosing a date keeps the current
                // sort and only replaces the group date.
                CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, null)
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, like Calendar's own month field, so
                                // it passes straight into calendar.set before formatting as
                                // yyyyMMdd.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, monthOfYear, dayOfMonth);
                                groupManager.setmGroupDate(sdf.format(calendar.getTime()));
                                mYear = year;
                                mMonthOfYear = monthOfYear;
                                mDayOfMonth = dayOfMonth;
                                getChartData();

                            }
                        });
                // Reopens on the previously picked date; before the first pick the dialog uses its
                // own default.
                if (mYear != 0) {
                    cdp.setPreselectedDate(mYear, mMonthOfYear, mDayOfMonth);
                }
                cdp.show(getFragmentManager(), "string");
                break;
            default:
                break;
        }

    }

    private void initChart() {
        // Fixed chart styling: no grid background or border, dashed left grid, zero line, six left
        // labels, y axes starting at 0.
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);// 不显示边框
        //禁止拖动 和缩放
        lineChart.setDragEnabled(false);
        // With touch off, taps never reach the chart; series visibility is toggled only from rows
        // of the detail table.
        lineChart.setTouchEnabled(false);

        // 动画
        lineChart.animateY(2500);
        // Both animations run from the current call, so the chart animates once, when it is set
        // up.
        lineChart.animateX(1500);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        //x轴
        xAxis = lineChart.getXAxis();
        leftYAxis = lineChart.getAxisLeft();
        rightYaxis = lineChart.getAxisRight();
        // 隐藏x轴网格线
        xAxis.setDrawGridLines(false);
        //隐藏右边纵坐标网格线
        rightYaxis.setDrawGridLines(false);
        //显示左边的纵坐标网格线
        leftYAxis.setDrawGridLines(true);
        //绘制成短横线
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        // 零线
        leftYAxis.setDrawZeroLine(true);// 显示刻度 0 的直线
        //左边预留的间距
        leftYAxis.setXOffset(25);
        //左边显示6个刻度
        leftYAxis.setLabelCount(6);
        // 隐藏y轴
        rightYaxis.setEnabled(false);
        // 在数轴底部显示x轴数据
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴的最小值
        xAxis.setAxisMinimum(0);
        //设置x轴的间隔
        xAxis.setGranularity(1);
        // No x labels are drawn; the period labels come from tvs in addLine, column i matching x
        // value i.
        xAxis.setEnabled(false);
        //y轴从0开始
        leftYAxis.setAxisMinimum(0);
        // The right axis is disabled above, so only the left minimum affects the chart.
        rightYaxis.setAxisMinimum(0);
        //隐藏图例
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * 初始化折线
     *
     * @param lineDataSet
     * @param color       折线颜色
     * @param mode
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color,
                                 LineDataSet.Mode mode) {
        // Line and circle share the series color so each point matches its line.
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        //折线宽度
        lineDataSet.setLineWidth(1f);
        //折线点的宽度
        lineDataSet.setCircleRadius(3f);
        //设置是否绘制点上的圆心
        lineDataSet.setDrawCircleHole(true);
        //折线上显示的数值的大小
        lineDataSet.setValueTextSize(10f);
        //设置折线图填充
        lineDataSet.setDrawFilled(false);

        //设置图例的形状
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);

        //不显示数值
        lineDataSet.setDrawValues(false);
    }

    /**
     * Builds one dataset per map entry, using the list index as the x value, then fills the period
     * labels, then rebinds the detail table from mapValues in the same order, so row i of the
     * table is dataset i.
     */
    private void addLine(LinkedHashMap<String, List<Float>> map, List<Integer> colors, List<String> title) {
        List<ILineDataSet> lines = new ArrayList<ILineDataSet>();
        List<List<Float>> mapValues = new ArrayList<>();
        int index = 0;
        for (Map.Entry<String, List<Float>> entry : map.entrySet()) {
            String name = entry.getKey();
            List<Float> value = entry.getValue();

            List<Entry> lineValues = new ArrayList<Entry>();
            // mapValues runs parallel to lines: the table adapter uses its position to find the
            // dataset whose visibility it reflects.
            mapValues.add(value);
            for (int i = 0; i < value.size(); i++) {
                lineValues.add(new Entry(i, value.get(i)));
            }

            LineDataSet lineDataSet = new LineDataSet(lineValues, name);
            // 下面的圆点的颜色
            initLineDataSet(lineDataSet, colors.get(index), LineDataSet.Mode.LINEAR);// 设置点类型
            lines.add(lineDataSet);
            index++;
        }
        LineData lineData = new LineData(lines);
        lineChart.setData(lineData);
        lineChart.invalidate();

        for (int m = 0; m < title.size(); m++) {
            // Each title is one or more dates joined by "~"; every part is converted from
            // DEFAULT_SDF4 to DEFAULT_SDF6 and its dashes become dots.
            String[] split = title.get(m).split("~");
            List<String> strings = new ArrayList<>();
            for (String s : split) {
                strings.add(TimeUtils.formatDate(s, TimeUtils.DEFAULT_SDF4, TimeUtils.DEFAULT_SDF6).replace("-", "."));
            }
            if (m == 0) {
                // Uses the raw first part of the first title, not the reformatted string.
                calendar_tv.setText(split[0] + "起");
            }
            // Day sort shows only the first date; other sorts stack every part, joining them with
            // a line break and "~".
            if ("1".equals(groupManager.getmGroupSort())) {
                tvs[m].setText(strings.get(0));
            } else {
                String s = StringUtils.joinString(strings, "\n~");
                tvs[m].setText(s);
            }
        }

        // A new adapter is built on every reply, so the table always shows the latest values.
        chart_detail_nestfull.setAdapter(new NestFullListViewAdapter<List<Float>>(R.layout.item_acieve_stat_view, mapValues) {
            @Override
            public void onBind(int pos, List<Float> floats, NestFullViewHolder holder) {
                ImageView ivHeader = holder.getView(R.id.ivheader);
                TextView tvHeader = holder.getView(R.id.tvheader);
                TextView tv0 = holder.getView(R.id.tv0);
                TextView tv1 = holder.getView(R.id.tv1);
                TextView tv2 = holder.getView(R.id.tv2);
                TextView tv3 = holder.getView(R.id.tv3);
                TextView tv4 = holder.getView(R.id.tv4);
                TextView tv5 = holder.getView(R.id.tv5);

                TextView[] tvs = {tv0, tv1, tv2, tv3, tv4, tv5};
                // The swatch color follows the dataset's current visibility, so a rebind after a
                // toggle turns a hidden series' swatch gray.
                List<ILineDataSet> dataSets = lineChart.getData().getDataSets();
                switch (pos) {
                    case 0:
                        if (dataSets.get(0).isVisible()) {
                            ivHeader.setImageResource(R.color.green_);
                        } else {
                            ivHeader.setImageResource(R.color.gray);
                        }
                        tvHeader.setText("在岗\n员工");
                        break;
                    case 1:
                        if (dataSets.get(1).isVisible()) {
                            ivHeader.setImageResource(R.color.red_);
                        } else {
                            ivHeader.setImageResource(R.color.gray);
                        }
                        tvHeader.setText("服务\n人次");
                        break;
                    case 2:
                        if (dataSets.get(2).isVisible()) {
                            ivHeader.setImageResource(R.color.yellow_);
                        } else {
                            ivHeader.setImageResource(R.color.gray);
                        }
                        tvHeader.setText("项目数");
                        break;
                }
                // Cells are written only when a series has exactly six values; any other length
                // leaves the six cells without these values.
                if (6 == floats.size()) {
                    for (int i = 0; i < 6; i++) {
                        // "##0" prints whole numbers using DecimalFormat's default half-even
                        // rounding: 12.5 shows as 12 and 13.5 as 14.
                        DecimalFormat format = new DecimalFormat("##0");
                        String result = format.format(floats.get(i));
                        tvs[i].setText(result);
                    }
                }
            }
        });

        chart_detail_nestfull.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {

                // Toggle first, then rebind the rows so the swatch colors reflect the new
                // visibility.
                resetLine(position);
                chart_detail_nestfull.updateUI();
            }
        });

    }

    /**
     * 切换折线的显示与隐藏
     *
     * @param position
     */
    public void resetLine(int position) {

        LineData mLineData = lineChart.getLineData();
        List<ILineDataSet> dataSets = mLineData.getDataSets();
        // A position with no matching dataset does nothing.
        if (dataSets.size() <= position) {
            return;
        }
        ILineDataSet iLineDataSet = dataSets.get(position);
        //未隐藏 点击
        iLineDataSet.setVisible(!iLineDataSet.isVisible());
        lineChart.invalidate();
    }

    public void setGroupManager(String groupSort) {
        // groupManager is assigned in initViews, so calls made earlier change nothing.
        if (groupManager != null) {
            groupManager.setmGroupSort(groupSort);
        }

    }

    /**
     * 选中样式
     */
    public void setSelectSort() {

        // Greys all four buttons, then marks the selected one red; a null sort leaves them all
        // grey, and an unknown code marks day.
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
                default:
                    day_tv.setTextColor(getResources().getColor(R.color.red_));
                    break;
            }
        }
    }

    /**
     * 获取图表信息
     **/
    public void getChartData() {
        // Runs first so the highlighted button matches the sort being requested.
        setSelectSort();
        GroupReq groupReq = new GroupReq();
        groupReq.gid = application.getGid();
        groupReq.pid = mPid;
        groupReq.sort = groupManager.getmGroupSort();
        //非当天值 丢特定类型
        if (!groupManager.getmGroupDate().equals(TimeUtils.dayFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3)))) {
            groupReq.date = groupManager.getmGroupDate();
        } else {    //本月，周，十日，日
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
                default:
                    break;
            }
        }

        // handleMsg picks up the result when mHandler receives a message whose what is
        // BUSI_CHARTS.
        mDataBusiness.getConsumerCharts(mHandler, BUSI_CHARTS, groupReq);
    }

    /**
     * Fills the department header and rows, or clears them when dep is empty.
     */
    public void setDepList(List<ConsumeStatResult.DepBean> dep) {
        //部门查看树形结构 xx旗下 有xx个部门
        if (ListUtil.isNotNull(dep)) {
            // Any mPid other than "0" shows the first department as the header and its sub list as
            // rows; otherwise every department becomes a row.
            if (!StringUtils.isNotNull(mPid) || !mPid.equals("0")) {
                ConsumeStatResult.DepBean depBean = dep.get(0);
                dep_name_tv.setText(depBean.name);
                dep_count_tv.setText("共" + depBean.count + "个店铺");
                // Loads the group's image at the given size spec, with the launcher icon as
                // placeholder.
                ImageUtil.setImg(application, store_headimg, application.getGid_image(), R.mipmap.ic_launcher, "150x150x85");
                sid_detail_nestfull.setAdapter(new NestFullListViewAdapter<ConsumeStatResult.SubBean>(R.layout.item_stat_dep_view, depBean.sub) {
                    @Override
                    public void onBind(int i, final ConsumeStatResult.SubBean bean, NestFullViewHolder holder) {
                        SuperTextView dep_stv = holder.getView(R.id.dep_stv);
                        LinearLayout linearLayout = holder.getView(R.id.dep_lin);
                        dep_stv.setLeftString(bean.name);
                        // The "view N stores" text is set only for counts other than null or "0".
                        if (bean.count != null && !bean.count.equals("0")) {
                            dep_stv.setRightString("查看" + bean.count + "个店铺");
                        }
                        ((TextView) linearLayout.getChildAt(0)).setText("在岗" + bean.working_staff_sum);
                        ((TextView) linearLayout.getChildAt(1)).setText("服务人次" + bean.service_times_sum);
                        ((TextView) linearLayout.getChildAt(2)).setText("项目数" + bean.service_items_sum);
                        dep_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                // Tapping the text view or the row both open GroupPidActivity with
                                // the item's id as "uid", type 2 and its name as title.
                                Intent intent = new Intent(mContext, GroupPidActivity.class);//店铺
                                Bundle bundle = new Bundle();
                                bundle.putString("uid", bean.id);
                                bundle.putInt("type", 2);
                                bundle.putString("title", bean.name);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                });
                sid_detail_nestfull.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                        Intent intent = new Intent(mContext, GroupPidActivity.class);//店铺
                        Bundle bundle = new Bundle();
                        // position indexes depBean.sub, the same list the adapter was given.
                        bundle.putString("uid", depBean.sub.get(position).id);
                        bundle.putInt("type", 2);
                        bundle.putString("title", depBean.sub.get(position).name);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            } else {
                dep_name_tv.setText("管辖部门所有数据");
                // Sums the store counts of all departments, so counts "3" and "4" show 共7个店铺; each
                // count that passes the check must parse as an integer.
                int dep_count = 0;
                for (ConsumeStatResult.DepBean bean : dep) {
                    if (StringUtils.isNotNull(bean.count))
                        dep_count += Integer.parseInt(bean.count);
                }
                dep_count_tv.setText("共" + dep_count + "个店铺");

                ImageUtil.setImg(application, store_headimg, application.getGid_image(), R.mipmap.ic_launcher, "150x150x85");
                sid_detail_nestfull.setAdapter(new NestFullListViewAdapter<ConsumeStatResult.DepBean>(R.layout.item_stat_dep_view, dep) {
                    @Override
                    public void onBind(int i, final ConsumeStatResult.DepBean bean, NestFullViewHolder holder) {
                        SuperTextView dep_stv = holder.getView(R.id.dep_stv);
                        LinearLayout linearLayout = holder.getView(R.id.dep_lin);
                        dep_stv.setLeftString(bean.name);
                        if (bean.count != null && !bean.count.equals("0")) {
                            dep_stv.setRightString("查看" + bean.count + "个店铺");
                        }
                        ((TextView) linearLayout.getChildAt(0)).setText("在岗" + bean.working_staff_sum);
                        ((TextView) linearLayout.getChildAt(1)).setText("服务人次" + bean.service_times_sum);
                        ((TextView) linearLayout.getChildAt(2)).setText("项目数" + bean.service_items_sum);
                        dep_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                Intent intent = new Intent(mContext, GroupPidActivity.class);//店铺
                                Bundle bundle = new Bundle();
                                bundle.putString("uid", bean.id);
                                bundle.putInt("type", 2);
                                bundle.putString("title", bean.name);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                });
                sid_detail_nestfull.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                        Intent intent = new Intent(mContext, GroupPidActivity.class);//店铺
                        Bundle bundle = new Bundle();
                        // position indexes dep, the same list the adapter was given.
                        bundle.putString("uid", dep.get(position).id);
                        bundle.putInt("type", 2);
                        bundle.putString("title", dep.get(position).name);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

            }

        } else {
            // With no departments, the labels are blanked and the old rows are removed.
            dep_name_tv.setText("");
            dep_count_tv.setText("");
            sid_detail_nestfull.removeAllViews();
        }

    }
}
