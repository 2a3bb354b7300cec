/*
 * Shows an achievement statistics screen: a grouped bar chart of plan against done, a table of
 * per-period rows under it, and a list of departments. initViews builds the chart and the period
 * selector, and initDatas reads the "type" and "uid" arguments and then calls getChartData.
 * getChartData builds a GroupReq from the sort and date held by the GroupManager from getSingleton
 * and sends it through mDataBusiness. The reply comes back to handleMsg under BUSI_CHARTS, which
 * passes the charts to showBarChart and the departments to setDepList. Sort and date are kept in
 * that GroupManager, not in the fragment.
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

import butterknife.BindView;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.GroupReq;
import cn.calbevik.mlfbnetplatform.core.network.response.group.AcieveStatResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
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

public class AcievementStatTabFragment extends BaseFragment {
    @BindView(R.id.chart1)
    BarChart barChart;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    private TextView day_tv, week_tv, ten_day_tv, month_tv, calendar_tv;
    /**
     * Column labels found in the fragment's root view. showBarChart writes tvs[i] for each x-axis
     * title, so the server must return at most six titles.
     */
    private TextView[] tvs = new TextView[6];

    private LimitLine limitLine;
    private XAxis xAxis;
    private YAxis leftAxis, rightAxis;
    private Legend legend;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.chart_detail_nestfull)
    NestFullListView chart_detail_nestfull;
    @BindView(R.id.sid_detail_nestfull)
    NestFullListView sid_detail_nestfull;

    @BindView(R.id.store_headimg)
    ImageView store_headimg;
    @BindView(R.id.dep_name_tv)
    TextView dep_name_tv;
    @BindView(R.id.dep_count_tv)
    TextView dep_count_tv;

    /**
     * Last date picked in the dialog, with a zero-based month as Calendar uses. mYear stays 0
     * until a date is picked, and while it is 0 the dialog opens without a preselected date.
     */
    private int mYear;
    private int mMonthOfYear;
    private int mDayOfMonth;

    private GroupManager groupManager;

    private AcieveStatResult.DataBean dataBean;

    /**
     * Message code that getChartData passes with the request and that handleMsg matches on the
     * reply.
     */
    private final int BUSI_CHARTS = 1;

    /**
     * Created once and reused for every request. The same object is also passed as a Parcelable to
     * GroupPidActivity, so it carries the fields of the last request sent.
     */
    private GroupReq req;
    /**
     * Sent as req.type. When it is "1", handleMsg adds a sixth table row. initDatas overwrites it
     * from the "type" argument, which leaves it null if arguments exist but lack that key.
     */
    private String mType = "1";
    /**
     * Sent as req.pid. setDepList treats "0" as the aggregated top level and any other value as a
     * single department.
     */
    private String mPid = "0";

    /**
     * Computed once when the fragment is built from the current time. getChartData uses tenDay for
     * sort "3" and month for sort "4", and only when no other day has been picked.
     */
    private String  tenDay = TimeUtils.tenDayFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3));
    private String  month = TimeUtils.monthFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3),-5);
    private String  week = TimeUtils.weekFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3),-5);

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_acieve_stat;
    }

    @Override
    protected void initViews() {
        initChart();
        groupManager = GroupManager.getSingleton();

        // The period selector is a separate layout added into fl_container. Its day, ten-day,
        // month and calendar views come from this inflated view, while tvs come from mRootView.
        View view = View.inflate(mContext, R.layout.fragment_statistics_manage, null);
        calendar_tv = view.findViewById(R.id.calendar_tv);
        tvs[0] = mRootView.findViewById(R.id.tv0);
        tvs[1] = mRootView.findViewById(R.id.tv1);
        tvs[2] = mRootView.findViewById(R.id.tv2);
        tvs[3] = mRootView.findViewById(R.id.tv3);
        tvs[4] = mRootView.findViewById(R.id.tv4);
        tvs[5] = mRootView.findViewById(R.id.tv5);

        // getResourcesDrawable needs the fragment attached. setCompoundDrawables draws with each
        // drawable's own bounds, so the bounds must be set first.
        if (isAdded()) {
            Drawable drawable1 = getResourcesDrawable(R.drawable.ic_right);
            drawable1.setBounds(0, 0, 30, 30);
            Drawable drawable2 = getResourcesDrawable(R.drawable.ic_model_1);
            drawable2.setBounds(0, 0, 40, 40);
            calendar_tv.setCompoundDrawables(drawable2, null, drawable1, null);
        }

        day_tv = view.findViewById(R.id.day_tv);
        week_tv = view.findViewById(R.id.week_tv);
        ten_day_tv = view.findViewById(R.id.ten_day_tv);
        month_tv = view.findViewById(R.id.month_tv);
        fl_container.addView(view);

        // Sort codes are "1" for day, "3" for ten days and "4" for month. Each click stores the
        // code in GroupManager and refetches, and getChartData then recolors the selector through
        // setSelectSort.
        day_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGroupManager("1");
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

        // The week option is hidden, so no click here sets sort "2". setSelectSort and
        // getChartData still treat "2" like "1".
        week_tv.setVisibility(View.GONE);


        calendar_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDatePickerDialogFragment dialogFragment = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, null)
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                // The picked day is stored as yyyyMMdd in GroupManager. A date
                                // other than today makes getChartData send that date for every
                                // sort.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                Calendar cal = Calendar.getInstance();
                                cal.set(year, monthOfYear, dayOfMonth);
                                groupManager.setmGroupDate(sdf.format(cal.getTime()));
                                mYear = year;
                                mMonthOfYear = monthOfYear;
                                mDayOfMonth = dayOfMonth;
                                getChartData();
                            }
                        });
                if (mYear != 0) {
                    dialogFragment.setPreselectedDate(mYear, mMonthOfYear, mDayOfMonth);
                }
                dialogFragment.show(getFragmentManager(), "string");
            }
        });

    }

    @Override
    protected void initDatas() {
        // Both values are read as strings before the first fetch. With no arguments the defaults
        // "1" and "0" stay.
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getString("type");
            mPid = args.getString("uid");
        }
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
        if (msg.what == BUSI_CHARTS) {
            AcieveStatResult statResult = (AcieveStatResult) msg.obj;
            // A null reply ends handling quietly and leaves the last chart and lists on screen.
            if (null == statResult) {
                return;
            }

            dataBean = statResult.getData();
            AcieveStatResult.ChartsBean c = dataBean.getCharts();
            List<String> xAxisValues = dataBean.getTitle();
            // The LinkedHashMap keeps insertion order, so plan is drawn first in green and done
            // second in red. This matches colors by index and matches the swatches for rows 0 and
            // 1 in the table.
            LinkedHashMap<String, List<Float>> dataMap = new LinkedHashMap<>();
            if (isAdded()) {
                List<Integer> colors = Arrays.asList(getResources().getColor(R.color.green_), getResources().getColor(R.color.red_));
                dataMap.put("任务", c.getPlan());
                dataMap.put("完成", c.getDone());
                // The row order here fixes the row labels in the table adapter: plan, done, rate,
                // done_mom, rate_mom and, for type "1", low turnover at pos 5.
                List<List<Float>> items = new ArrayList<>();
                items.add(c.getPlan());
                items.add(c.getDone());

                items.add(c.getRate());
                items.add(c.getDone_mom());
                items.add(c.getRate_mom());

                if ("1".equals(mType)) {
                    items.add(c.getLow_turnover_consume_achievement());
                }

                //动态设置xAxisValues items
                showBarChart(xAxisValues, dataMap, colors, items);
            }

            // The department list is updated even when the chart step was skipped because the
            // fragment is not added.
            setDepList(dataBean.getDep());
        }
    }

    /**
     * Does nothing if initViews has not yet fetched the GroupManager.
     */
    public void setGroupManager(String sort) {
        if (null != groupManager)
            groupManager.setmGroupSort(sort);
    }

    /**
     * Resets all four selector labels to gray and then highlights the active one in red. Sort "2"
     * and any unknown code highlight the day label because the week label is hidden.
     */
    public void setSelectSort() {
        if (isAdded()) {
            day_tv.setTextColor(getResources().getColor(R.color.gray));
            week_tv.setTextColor(getResources().getColor(R.color.gray));
            ten_day_tv.setTextColor(getResources().getColor(R.color.gray));
            month_tv.setTextColor(getResources().getColor(R.color.gray));
            if (null != groupManager.getmGroupSort()) {
                switch (groupManager.getmGroupSort()) {
                    case "1":
                        day_tv.setTextColor(getResources().getColor(R.color.red_));
                        break;
                    case "2":
                        day_tv.setTextColor(getResources().getColor(R.color.red_));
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
    }

    /**
     * Sends the statistics request for the current sort and date. The reply arrives later in
     * handleMsg. getmGroupSort() must not be null here, because it is dereferenced with equals and
     * switch.
     */
    public void getChartData() {
        setSelectSort();
        if (req == null) {
            req = new GroupReq();
        }
        req.gid = application.getGid();
        req.pid = mPid;
        req.sort = groupManager.getmGroupSort();
        // Sort "2" is sent to the server as "1", the same as day.
        if (groupManager.getmGroupSort().equals("2")) {
            req.sort = "1";
        }

        // With no picked date or with today's date, day sorts send the stored date (possibly
        // null), ten-day sends tenDay and month sends month. Any other picked date is sent
        // unchanged whatever the sort, and an unknown sort keeps the previous req.date.
        if (groupManager.getmGroupDate() == null || groupManager.getmGroupDate().equals(TimeUtils.dayFormat(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3)))) {
            switch (groupManager.getmGroupSort()) {
                case "1":
                    req.date = groupManager.getmGroupDate();
                    break;
                case "2":
                    req.date = groupManager.getmGroupDate();
                    break;
                case "3":
                    req.date =  tenDay;
                    break;
                case "4":
                    req.date = month;
                    break;
                default:
                    break;
            }
        } else {
            req.date = groupManager.getmGroupDate();
        }
        req.type = mType;
        mDataBusiness.getBusiCharts(mHandler, BUSI_CHARTS, req);
    }

    /**
     * Sets up a static chart: touch, the legend, the x-axis and the right axis are turned off.
     * Period labels therefore come from the tvs text views instead of the axis.
     */
    private void initChart() {

        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setDrawBorders(false);

        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);

        barChart.setTouchEnabled(false);

        // 设置动画效果
        barChart.animateY(2500);
        barChart.animateX(1500);


        xAxis = barChart.getXAxis();
        //x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.setGranularity(1f);


        // 不绘制格网线
        xAxis.setDrawGridLines(false);

        //x轴文字字体大小
        xAxis.setTextSize(9f);
        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();
        leftAxis.setXOffset(20f);
        // Asks for six labels on the left value axis.
        leftAxis.setLabelCount(6);
        //去掉轴线
        xAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        rightAxis.setDrawAxisLine(false);
        //右边y轴不可用
        rightAxis.setEnabled(false);
        xAxis.setEnabled(false);

        //legend代表上面的标识小块。get到之后 set false 不显示
        legend = barChart.getLegend();

        legend.setEnabled(false);
    }

    /**
     * 设置柱子的颜色
     */
    private void initBarDataSet(BarDataSet barDataSet, int color) {
        barDataSet.setColor(color);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        barDataSet.setDrawValues(false);
    }

    /**
     * @param xAxisValues
     * @param dataMap     key:任务，完成  values ：值   这是做动态生成key 第一个list 先画
     * @param colors      相应List画相应颜色，是第二个参数dataMap的size的数量相应。
     * @param items       项目
     */
    public void showBarChart(final List<String> xAxisValues, LinkedHashMap<String, List<Float>> dataMap, final List<Integer> colors, final List<List<Float>> items) {

        // Builds one BarDataSet per dataMap entry in insertion order, with entry i at x = i.
        // colors must hold at least as many colors as dataMap has entries.
        List<IBarDataSet> barDataSets = new ArrayList<>();
        int index = 0;
        for (Map.Entry<String, List<Float>> entry : dataMap.entrySet()) {
            //初始化 key
            String key = entry.getKey();
            List<Float> values = entry.getValue();
            //设置填充值
            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                entries.add(new BarEntry(i, values.get(i)));
            }
            BarDataSet barDataSet = new BarDataSet(entries, key);
            initBarDataSet(barDataSet, colors.get(index));
            barDataSets.add(barDataSet);
            index++;
        }

        BarData data = new BarData(barDataSets);

        //设置柱状图宽度
        barChart.setData(data);
        data.setBarWidth(0.5f);
        float barWidth = 0.7f; // x2 dataset
        //设置柱状图宽度
        data.setBarWidth(barWidth / dataMap.size());
        //数据分组
        data.groupBars(0f, 0.3f, 0f);

        // Sets the data again after grouping so the chart uses the shifted bar positions.
        barChart.setData(data);
        xAxis.setAxisMinimum(0);
        // The axis runs from 0 to the number of titles. With six titles this gives 0 to 6, which
        // holds six groups one unit wide each.
        xAxis.setAxisMaximum(xAxisValues.size());
        xAxis.setCenterAxisLabels(true);

        //x,y轴设置完成更新数据
        barChart.invalidate();
        // Each title is a range split on "~". Each part is reformatted from DEFAULT_SDF4 to
        // DEFAULT_SDF6, and its "-" is replaced by ".".
        for (int i = 0; i < xAxisValues.size(); i++) {
            String[] split = xAxisValues.get(i).split("~");
            List<String> list = new ArrayList<>();
            for (String s : split) {
                list.add(TimeUtils.formatDate(s, TimeUtils.DEFAULT_SDF4, TimeUtils.DEFAULT_SDF6).replace("-", "."));
            }
            // Day sorts ("1" and "2") show only the first part. Other sorts stack the two parts
            // with "\n~" between them.
            if (groupManager.getmGroupSort().equals("1") || groupManager.getmGroupSort().equals("2")) {
                tvs[i].setText(list.get(0));
            } else {
                tvs[i].setText(StringUtils.joinString(list, "\n~"));
            }
            // The calendar label shows the raw first part of the first title followed by "起".
            if (i == 0) {
                calendar_tv.setText(split[0] + "起");
            }
        }

        // Each row of the table is one List<Float> from items, and pos selects its label and icon.
        chart_detail_nestfull.setAdapter(new NestFullListViewAdapter<List<Float>>(R.layout.item_acieve_stat_view, items) {
            @Override
            public void onBind(int pos, List<Float> itemList, NestFullViewHolder holder) {
                ImageView iv_header = holder.getView(R.id.ivheader);
                TextView tv_header = holder.getView(R.id.tvheader);
                TextView[] childs = new TextView[6];
                childs[0] = holder.getView(R.id.tv0);
                childs[1] = holder.getView(R.id.tv1);
                childs[2] = holder.getView(R.id.tv2);
                childs[3] = holder.getView(R.id.tv3);
                childs[4] = holder.getView(R.id.tv4);
                childs[5] = holder.getView(R.id.tv5);

                // Rows 0 and 1 show a color swatch that matches their bar color. Rows 2 to 5 hide
                // the icon and show only text.
                switch (pos) {
                    case 0:
                        iv_header.setImageResource(R.color.green_);
                        tv_header.setText("任务");
                        break;
                    case 1:
                        iv_header.setImageResource(R.color.red_);
                        tv_header.setText("完成");
                        break;
                    case 2:
                        iv_header.setVisibility(View.GONE);
                        tv_header.setText("完成率");
                        break;
                    case 3:
                        iv_header.setVisibility(View.GONE);
                        tv_header.setText("环比");
                        break;
                    case 4:
                        iv_header.setVisibility(View.GONE);
                        tv_header.setText("增减率");
                        break;
                    case 5:
                        iv_header.setVisibility(View.GONE);
                        tv_header.setText("低周转");
                        break;
                }

                // Cells are filled only when a row has exactly six values. A row of any other
                // length keeps whatever text the layout or a reused view already holds.
                if (6 == itemList.size()) {
                    for (int i = 0; i < 6; i++) {
                        // Rate rows (pos 2 and 4) are shown as whole percentages through "##0".
                        // For example, 87.6 becomes "88%". The other rows pass the value as a
                        // string through getOneDecimal.
                        if (pos == 2 || pos == 4) {
                            DecimalFormat df = new DecimalFormat("##0");
                            String format = df.format(itemList.get(i));
                            childs[i].setText(format + "%");
                        } else {
                            childs[i].setText(StringUtils.getOneDecimal(itemList.get(i) + ""));
                        }
                    }
                }
            }
        });

    }

    /**
     * Fills the department header and list from the reply. mPid "0" shows all departments with a
     * summed shop count, any other pid shows the first department's sub-units, and a null or empty
     * list clears the header and list.
     */
    public void setDepList(List<AcieveStatResult.DepBean> item) {
        if (ListUtil.isNotNull(item)) {
            // Shop counts are summed, skipping blank counts. For example, "3", null and "5" give
            // 8. A count that is not an integer makes parseInt throw NumberFormatException.
            if (StringUtils.isNotNull(mPid) && mPid.equals("0")) {
                dep_name_tv.setText("管辖部门所有数据");
                int count = 0;
                for (AcieveStatResult.DepBean d : item) {
                    if (StringUtils.isNotNull(d.count)) {
                        count += Integer.parseInt(d.count);
                    }
                }
                dep_count_tv.setText("共" + (count) + "个店铺");
                ImageUtil.setImg(application, store_headimg, application.getGid_image(), R.mipmap.ic_launcher, "150x150x85");

                // Each department row shows its name, a "查看 n 个店铺" link only when count is set and
                // not "0", and its plan, done and rate sums in the first three children of
                // dep_lin.
                sid_detail_nestfull.setAdapter(new NestFullListViewAdapter<AcieveStatResult.DepBean>(R.layout.item_stat_dep_view, item) {
                    @Override
                    public void onBind(final int pos, final AcieveStatResult.DepBean itemList, NestFullViewHolder holder) {
                        SuperTextView dep_stv = holder.getView(R.id.dep_stv);
                        LinearLayout dep_lin = holder.getView(R.id.dep_lin);

                        dep_stv.setLeftString(itemList.name);
                        if (itemList.count != null && !itemList.count.equals("0")) {
                            dep_stv.setRightString("查看" + itemList.count + "个店铺");
                        }

                        TextView one_tv = (TextView) dep_lin.getChildAt(0);
                        one_tv.setText("任务" + StringUtils.getOneDecimal(itemList.plan_sum));

                        TextView two_tv = (TextView) dep_lin.getChildAt(1);
                        two_tv.setText("完成" + itemList.done_sum);

                        TextView three_tv = (TextView) dep_lin.getChildAt(2);
                        three_tv.setText("完成率" + itemList.rate_sum + "%");

                        // Tapping the row's SuperTextView opens GroupPidActivity with the
                        // department id as "uid", an int "type" of 1, the last request as "item",
                        // and the name as "title".
                        dep_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                Intent intent = new Intent(mContext, GroupPidActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("uid", itemList.id);
                                bundle.putInt("type", 1);
                                bundle.putParcelable("item", req);
                                bundle.putString("title", itemList.name);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                });

                // A tap on the list item opens the same screen with the same extras as the
                // SuperTextView tap.
                sid_detail_nestfull.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                        Intent intent = new Intent(mContext, GroupPidActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", item.get(position).id);
                        bundle.putInt("type", 1);
                        bundle.putParcelable("item", req);
                        bundle.putString("title", item.get(position).name);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

            } else {
                // Only the first department is used here, and the list shows its sub list.
                final AcieveStatResult.DepBean depBean = item.get(0);
                dep_name_tv.setText(depBean.name);
                dep_count_tv.setText("共" + depBean.count + "个店铺");
                ImageUtil.setImg(application, store_headimg, application.getGid_image(), R.mipmap.ic_launcher, "150x150x85");

                sid_detail_nestfull.setAdapter(new NestFullListViewAdapter<AcieveStatResult.SubBean>(R.layout.item_stat_dep_view, depBean.sub) {
                    @Override
                    public void onBind(final int pos, final AcieveStatResult.SubBean itemList, NestFullViewHolder holder) {
                        SuperTextView dep_stv = holder.getView(R.id.dep_stv);

                        LinearLayout dep_lin = holder.getView(R.id.dep_lin);

                        dep_stv.setLeftString(itemList.name);
                        if (itemList.count != null && !itemList.count.equals("0")) {
                            dep_stv.setRightString("查看" + itemList.count + "个店铺");
                        }

                        TextView one_tv = (TextView) dep_lin.getChildAt(0);
                        one_tv.setText("任务" + StringUtils.getOneDecimal(itemList.plan_sum));

                        TextView two_tv = (TextView) dep_lin.getChildAt(1);
                        two_tv.setText("完成" + itemList.done_sum);

                        TextView three_tv = (TextView) dep_lin.getChildAt(2);
                        three_tv.setText("完成率" + itemList.rate_sum + "%");

                        dep_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                            @Override
                            public void onClickListener(SuperTextView superTextView) {
                                Intent intent = new Intent(mContext, GroupPidActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("uid", itemList.id);
                                bundle.putInt("type", 1);
                                bundle.putParcelable("item", req);
                                bundle.putString("title", itemList.name);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                });

                // The same navigation as above, using the sub-unit at the tapped position.
                sid_detail_nestfull.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                        Intent intent = new Intent(mContext, GroupPidActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", depBean.sub.get(position).id);
                        bundle.putInt("type", 1);
                        bundle.putParcelable("item", req);
                        bundle.putString("title", depBean.sub.get(position).name);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

            }
        } else {
            // An empty or null list clears the header texts and removes the rows.
            dep_name_tv.setText("");
            dep_count_tv.setText("");
            sid_detail_nestfull.removeAllViews();
        }
    }
}
