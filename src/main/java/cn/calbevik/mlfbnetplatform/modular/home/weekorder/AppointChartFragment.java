/*
 * Shows trend data as two line charts with tappable legend chips, and reloads whenever the user
 * changes the date, the day/week/ten-day/month period held in the GroupManager singleton, or, in
 * view type 2, the department. Every change goes through requestData. ArrangeDataWithChartResult
 * splits the reply by ChartBean.getChart(): series marked 1 go to first_LineChart and all others
 * to second_LineChart, each drawn by addLine. Tapping a point opens an EasyDialog at the last
 * touch position, listing every series' value at that index. In type 2 a second request fills
 * DepartmentResultList, which the action sheet turns into a drill-down menu with a back entry. The
 * counters count and counts decide whether the chip rows are built on the next reply.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.DialogAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.DialogBean;
import cn.calbevik.mlfbnetplatform.core.network.request.home.appointFormDataReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AppointChartResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AppointDepartmentResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.MyBusiResult;
import cn.calbevik.mlfbnetplatform.modular.group.GroupManager;

import com.allen.library.SuperTextView;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.michael.easydialog.EasyDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields without modifiers (charts, chip rows, selector labels, scroll view) are read but never
 * assigned in this class, so they must already be bound when initViews runs.
 */
public class AppointChartFragment extends BaseFragment implements IRxBusPresenter {

    LineChart first_LineChart;
    LineChart second_LineChart;
    AutoItemLayout auto_linearlayout;
    AutoItemLayout auto_linearlayout_s;
    TextView appoint_chart_select_date;
    TextView appoint_chart_select_par;
    TextView appoint_emp;
    ScrollView scrollView;
    private TextView day_tv;
    private TextView week_tv;
    private TextView month_tv;
    private TextView ten_day_tv;
    /**
     * View type from the "ViewType" argument, parsed as an int; only 2 turns on department mode:
     * the selector, the gid and department_id in requests, and the department list request.
     */
    private String type = "0";
    /**
     * Department currently charted and listed: "0" until arguments or updata set it, then replaced
     * by each action sheet pick.
     */
    private String departmentid = "0";
    /**
     * Message codes that pair each request with its case in handleMsg.
     */
    private final int APPOINTCHART = 1;
    private final int ManageDepartmentss = 3;
    /**
     * Twenty line colors, the second ten repeating the first ten; addLine takes them by dataset
     * position, so color i goes with chip icon i of drawableArray.
     */
    private List<Integer> colorsArray;
    private List<Drawable> drawableArray;
    /**
     * Children of the current department from the last ManageDepartmentss reply; empty until then,
     * and cleared by updata.
     */
    private List<AppointDepartmentResult.DataBean> DepartmentResultList = new ArrayList<>();
    private GroupManager groupManager;
    /**
     * Last date picked in the dialog; mYear stays 0 until the first pick, which tells the picker
     * whether to preselect.
     */
    private int mYear;
    private int mMonthOfYear;
    private int mDayOfMonth;
    /**
     * Overwritten by each initChart call, so after initViews these hold the second chart's axes.
     */
    private XAxis xAxis;                //X轴
    private YAxis leftYAxis;            //左侧Y轴
    private YAxis rightYaxis;           //右侧Y轴
    /**
     * Date sent as req.date in yyyyMMdd form; while empty no date is sent, and a reply's
     * start_date overwrites it.
     */
    private String chooseDateStr = "";
    private String chooseDepartmentsName = "";
    private String chooseGroupName = "";
    private Boolean canSetDate = false;
    /**
     * Department id to parent id, and id to name, filled from every list shown in the action sheet
     * and never cleared, so ids listed at earlier levels can still be resolved when going back.
     */
    private Map fartherMap = new HashMap();
    private Map nameMap = new HashMap();
    /**
     * Id of the top department browsing starts from; canRequestBool is true when departmentid
     * differs from it, which adds the back entry to the menu.
     */
    private String canRequestStr = "0";
    private boolean canRequestBool = false;
    LinearLayout appoint_choose_partment;
    LinearLayout appoint_choose_date;
    /**
     * Counters for the first and second chart's chip rows: a row is built only while its counter
     * is 0. Date, period and department changes increment both, and updata resets them.
     */
    private int count = 0;
    private int counts = 0;
    /**
     * Seven title labels per chart; addLine writes titles.get(i) into slot i of both arrays.
     */
    private TextView[] tvf = new TextView[7];
    private TextView[] tvs = new TextView[7];
    /**
     * Raw screen coordinates of the last ACTION_DOWN on either chart, used to anchor the value
     * popup.
     */
    private int[] location = new int[2];

    @Override
    protected void initViews() {
        colorsArray = Arrays.asList(
                getResources().getColor(R.color.appoint_chart_fir),
                getResources().getColor(R.color.appoint_chart_sec),
                getResources().getColor(R.color.appoint_chart_thi),
                getResources().getColor(R.color.appoint_chart_for),
                getResources().getColor(R.color.appoint_chart_fit),
                getResources().getColor(R.color.appoint_chart_six),
                getResources().getColor(R.color.chart_total),
                getResources().getColor(R.color.chart_hand),
                getResources().getColor(R.color.chart_pro),
                getResources().getColor(R.color.red_),
                getResources().getColor(R.color.appoint_chart_fir),
                getResources().getColor(R.color.appoint_chart_sec),
                getResources().getColor(R.color.appoint_chart_thi),
                getResources().getColor(R.color.appoint_chart_for),
                getResources().getColor(R.color.appoint_chart_fit),
                getResources().getColor(R.color.appoint_chart_six),
                getResources().getColor(R.color.chart_total),
                getResources().getColor(R.color.chart_hand),
                getResources().getColor(R.color.chart_pro),
                getResources().getColor(R.color.red_)
        );
        // Chip icons, indexed like colorsArray; a hidden series swaps its chip to icon_appo_11 and
        // gets icon i back when shown again.
        drawableArray = Arrays.asList(
                getResourcesDrawable(R.drawable.icon_appo_1),
                getResourcesDrawable(R.drawable.icon_appo_2),
                getResourcesDrawable(R.drawable.icon_appo_3),
                getResourcesDrawable(R.drawable.icon_appo_4),
                getResourcesDrawable(R.drawable.icon_appo_5),
                getResourcesDrawable(R.drawable.icon_appo_6),
                getResourcesDrawable(R.drawable.icon_appo_7),
                getResourcesDrawable(R.drawable.icon_appo_8),
                getResourcesDrawable(R.drawable.icon_appo_9),
                getResourcesDrawable(R.drawable.icon_appo_10),
                getResourcesDrawable(R.drawable.icon_appo_1),
                getResourcesDrawable(R.drawable.icon_appo_2),
                getResourcesDrawable(R.drawable.icon_appo_3),
                getResourcesDrawable(R.drawable.icon_appo_4),
                getResourcesDrawable(R.drawable.icon_appo_5),
                getResourcesDrawable(R.drawable.icon_appo_6),
                getResourcesDrawable(R.drawable.icon_appo_7),
                getResourcesDrawable(R.drawable.icon_appo_8),
                getResourcesDrawable(R.drawable.icon_appo_9),
                getResourcesDrawable(R.drawable.icon_appo_10)
        );
        // The period lives in the GroupManager singleton rather than this fragment, and is reset
        // to day ("1") here so the first request and setSelectSort start from day.
        groupManager = GroupManager.getSingleton();
        setGroupManager("1");
        // Styling is applied before any data exists; addLine later only replaces the LineData.
        initChart(first_LineChart);
        initChart(second_LineChart);
        day_tv = mRootView.findViewById(R.id.day_tv);
        week_tv = mRootView.findViewById(R.id.week_tv);
        ten_day_tv = mRootView.findViewById(R.id.ten_day_tv);
        month_tv = mRootView.findViewById(R.id.month_tv);
        tvf[0] = mRootView.findViewById(R.id.tv0);
        tvf[1] = mRootView.findViewById(R.id.tv1);
        tvf[2] = mRootView.findViewById(R.id.tv2);
        tvf[3] = mRootView.findViewById(R.id.tv3);
        tvf[4] = mRootView.findViewById(R.id.tv4);
        tvf[5] = mRootView.findViewById(R.id.tv5);
        tvf[6] = mRootView.findViewById(R.id.tv6);
        tvs[0] = mRootView.findViewById(R.id.stv0);
        tvs[1] = mRootView.findViewById(R.id.stv1);
        tvs[2] = mRootView.findViewById(R.id.stv2);
        tvs[3] = mRootView.findViewById(R.id.stv3);
        tvs[4] = mRootView.findViewById(R.id.stv4);
        tvs[5] = mRootView.findViewById(R.id.stv5);
        tvs[6] = mRootView.findViewById(R.id.stv6);
        //日期选择器
        appoint_choose_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setDateRange(null, null) leaves the picker unbounded; a new dialog is built on
                // every tap.
                final CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, null)
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based like Calendar's, so Calendar.set takes
                                // it as given and the yyyyMMdd pattern renders month index 0 as
                                // 01.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                                // Bumping both counters keeps the next reply from appending a
                                // second set of legend chips.
                                count = count + 1;
                                counts = counts + 1;
                                canSetDate = true;
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, monthOfYear, dayOfMonth);
                                chooseDateStr = simpleDateFormat.format(calendar.getTime());
                                appoint_chart_select_date.setText(chooseDateStr);
                                mYear = year;
                                mMonthOfYear = monthOfYear;
                                mDayOfMonth = dayOfMonth;
                                // The new date is sent with the current period and, in type 2, the
                                // current department.
                                requestData();
                            }
                        });
                // Preselect only after a first pick; a date taken from a reply's start_date does
                // not update mYear.
                if (mYear != 0) {
                    cdp.setPreselectedDate(mYear, mMonthOfYear, mDayOfMonth);
                }
                cdp.show(getFragmentManager(), "string");
            }
        });
        //部门选择器
        appoint_choose_partment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialogNoTitle();
            }
        });

        // Shows the empty date until a pick or a reply fills it in.
        appoint_chart_select_date.setText(chooseDateStr);
    }
    @Override
    protected void initDatas() {
        // Both labels start from groupName, and departmentId becomes both the charted department
        // and the browsing root in canRequestStr, so the back entry stays hidden at the start.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("ViewType");
            chooseGroupName = bundle.getString("groupName");
            chooseDepartmentsName = bundle.getString("groupName");
            appoint_chart_select_par.setText(chooseGroupName);
            departmentid = bundle.getString("departmentId");
            canRequestStr = bundle.getString("departmentId");
        }
        // Type 2 shows the department selector and loads the first department list alongside the
        // chart; other types hide the selector.
        if (Integer.parseInt(type) == 2) {
            appoint_choose_partment.setVisibility(View.VISIBLE);
            appoint_emp.setVisibility(View.VISIBLE);
            requestAppointManageDepartments();
        } else {
            appoint_choose_partment.setVisibility(View.GONE);
        }

        // The chart loads in every type.
        requestData();

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_appoint_chart;
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    public void onClick(View v) {
        // Counters rise on any click, including the default case. Period codes: day 1, week 2, ten
        // days 3, month 4; each is stored and then reloaded.
        count = count + 1;
        counts = counts + 1;
        int viewId = v.getId();
        switch (viewId) {
            case R.id.day_tv://天
                setGroupManager("1");
                requestData();
                break;
            case R.id.week_tv://周
                setGroupManager("2");
                requestData();
                break;
            case R.id.ten_day_tv: //十天
                setGroupManager("3");
                requestData();
                break;
            case R.id.month_tv: //月
                setGroupManager("4");
                requestData();
                break;
            default:
                break;
        }
    }

    /**
     * setSelectSort runs first so the highlighted period matches the one requested. In type 2 the
     * department endpoint gets department_id and gid; other types call apTrendChart with only date
     * and period. Both replies come back tagged APPOINTCHART.
     */
    public void requestData() {
        setSelectSort();
        appointFormDataReq req = new appointFormDataReq();
        // With no chosen date, req.date is left at whatever the request object holds by default.
        if (StringUtils.isNotNull(chooseDateStr)) {
            req.date = chooseDateStr;
        }
        req.date_type = groupManager.getmGroupSort();
        if (Integer.parseInt(type) == 2) {
            req.department_id = departmentid;
            req.gid = application.getGid();
            mDataBusiness.AppointTrendChart(mHandler, APPOINTCHART, req);
        } else {
            mDataBusiness.apTrendChart(mHandler, APPOINTCHART, req);
        }
    }

    /**
     * Asks for the departments under departmentid with next = "1". At the root (departmentid equal
     * to canRequestStr) it hides the back entry and restores the group name label before the reply
     * arrives.
     */
    public void requestAppointManageDepartments() {
        appointFormDataReq req = new appointFormDataReq();
        if (departmentid.equals(canRequestStr)) {
            canRequestBool = false;
            appoint_chart_select_par.setText(chooseGroupName);
        }
        req.next = "1";
        req.department_id = departmentid;
        req.gid = application.getGid();
        mDataBusiness.appointManageDepartments(mHandler, ManageDepartmentss, req);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case APPOINTCHART:
                AppointChartResult mChartResult = (AppointChartResult) msg.obj;
                // An empty chart_type list leaves both charts and the date label untouched.
                if (mChartResult.getData().getChart_type().size() > 0) {
                    ArrangeDataWithChartResult(mChartResult);
                    // The server's start_date replaces the shown date, so later requests send it
                    // as req.date.
                    if (StringUtils.isNotNull(mChartResult.getData().getStart_date())) {
                        chooseDateStr = mChartResult.getData().getStart_date();
                        appoint_chart_select_date.setText(chooseDateStr);
                    }
                }
                break;
            case ManageDepartmentss:
                AppointDepartmentResult AppointDepartment = (AppointDepartmentResult) msg.obj;
                // The reply replaces the whole list; when no root id is known yet, the first
                // child's pid becomes the root.
                DepartmentResultList = AppointDepartment.getData();
                if (StringUtils.isNull(canRequestStr) && DepartmentResultList.size() > 0) {
                    canRequestStr = DepartmentResultList.get(0).getPid();
                }
                // Away from the root the back entry is enabled; only
                // requestAppointManageDepartments sets the flag back to false.
                if (!departmentid.equals(canRequestStr)) {
                    canRequestBool = true;
                }
                break;
        }
    }

    /**
     * Resetting both counters and emptying the chip rows makes the next response rebuild the
     * legends.
     */
    public void updata(String departmentsName) {
        counts=0;
        count=0;
        auto_linearlayout_s.removeAllViews();
        auto_linearlayout.removeAllViews();
        // In type 2 the department resets to "0", which also becomes the root, and the list is
        // reloaded; the chart reloads in every type.
        if (Integer.parseInt(type) == 2) {
            appoint_chart_select_par.setText(departmentsName);
            departmentid = "0";
            canRequestStr = departmentid;
            chooseDepartmentsName = departmentsName;
            chooseGroupName = departmentsName;
            DepartmentResultList.clear();
            requestAppointManageDepartments();
        }
        requestData();
    }

    //设置日/周/十天/月
    public void setGroupManager(String sort) {
        // groupManager is null until initViews has run, and until then the code is not stored.
        if (groupManager != null) {
            groupManager.setmGroupSort(sort);
        }
    }

    public void ArrangeDataWithChartResult(AppointChartResult mChartResult) {

        List chartarrayList = new ArrayList<AppointChartResult.DataBean.ChartBean>();
        List dataarrayList = new ArrayList<AppointChartResult.DataBean.ChartBean>();

        // Getchart 1 sends a series to the first chart and any other value to the second. Example:
        // chart_type [A chart 1 index 0, B chart 2 index 1, C chart 1 index 2] gives the first
        // chart {A: charts[0], C: charts[2]} and the second {B: charts[1]}.
        for (int i = 0; i < mChartResult.getData().getChart_type().size(); i++) {
            if (mChartResult.getData().getChart_type().get(i).getChart() == 1) {
                chartarrayList.add(mChartResult.getData().getChart_type().get(i));
            } else {
                dataarrayList.add(mChartResult.getData().getChart_type().get(i));
            }
        }

        // LinkedHashMap keeps chart_type order, so dataset i in addLine matches chip i; a repeated
        // name replaces the earlier list but keeps its position, leaving fewer datasets than
        // chips.
        LinkedHashMap<String, List<Float>> dataList = new LinkedHashMap();
        for (int i = 0; i < chartarrayList.size(); i++) {
            dataList.put(((AppointChartResult.DataBean.ChartBean) chartarrayList.get(i)).getName(), mChartResult.getData().getCharts().get(((AppointChartResult.DataBean.ChartBean) chartarrayList.get(i)).getIndex()));
            // Chips are built only while count is 0; otherwise the existing chips stay and only
            // the lines are replaced.
            if (count == 0) {
                SuperTextView mSuperTextView = new SuperTextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DensityUtil.dp2px(mContext, 10), DensityUtil.dp2px(mContext, 5), DensityUtil.dp2px(mContext, 10), DensityUtil.dp2px(mContext, 5));
                mSuperTextView.setLayoutParams(params);
                // Chip i gets icon i, matching the color addLine gives dataset i.
                mSuperTextView.setCenterTvDrawableLeft(drawableArray.get(i));
                mSuperTextView.setCenterTextColor(getResources().getColor(R.color.rgb51));
                mSuperTextView.setCenterString(((AppointChartResult.DataBean.ChartBean) chartarrayList.get(i)).getName());
                final int finalI = i;
                mSuperTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ILineDataSet> sets = first_LineChart.getData().getDataSets();
                        // Ignores chips whose index has no dataset, as when names repeat.
                        if (sets.size() <= finalI) return;
                        ILineDataSet iSet = sets.get(finalI);
                        // Toggles the line and redraws; the icon then reflects the new state.
                        iSet.setVisible(!iSet.isVisible());
                        first_LineChart.invalidate();
                        if (!sets.get(finalI).isVisible()) {
                            mSuperTextView.setCenterTvDrawableLeft(getResourcesDrawable(R.drawable.icon_appo_11));

                        } else {
                            mSuperTextView.setCenterTvDrawableLeft(drawableArray.get(finalI));
                        }
                    }
                });
                auto_linearlayout.addView(mSuperTextView);
            }
        }
        // addLine runs on every reply, even when the chips are kept.
        addLine(first_LineChart, dataList, mChartResult.getData().getTitles());
        LinkedHashMap<String, List<Float>> s_dataList = new LinkedHashMap();
        for (int i = 0; i < dataarrayList.size(); i++) {
            s_dataList.put(((AppointChartResult.DataBean.ChartBean) dataarrayList.get(i)).getName(), mChartResult.getData().getCharts().get(((AppointChartResult.DataBean.ChartBean) dataarrayList.get(i)).getIndex()));
            // Same chip building for the second chart, gated by counts instead of count.
            if (counts == 0) {
                SuperTextView mSuperTextView = new SuperTextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DensityUtil.dp2px(mContext, 10), DensityUtil.dp2px(mContext, 5), DensityUtil.dp2px(mContext, 10), DensityUtil.dp2px(mContext, 5));
                mSuperTextView.setLayoutParams(params);
                mSuperTextView.setCenterTvDrawableLeft(drawableArray.get(i));
                mSuperTextView.setCenterTextColor(getResources().getColor(R.color.rgb51));
                mSuperTextView.setCenterString(((AppointChartResult.DataBean.ChartBean) dataarrayList.get(i)).getName());
                final int finalI = i;
                mSuperTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ILineDataSet> sets = second_LineChart.getData().getDataSets();
                        if (sets.size() <= finalI) return;
                        ILineDataSet iSet = sets.get(finalI);
                        iSet.setVisible(!iSet.isVisible());
                        second_LineChart.invalidate();
                        if (!sets.get(finalI).isVisible()) {
                            mSuperTextView.setCenterTvDrawableLeft(getResourcesDrawable(R.drawable.icon_appo_11));

                        } else {
                            mSuperTextView.setCenterTvDrawableLeft(drawableArray.get(finalI));
                        }
                    }
                });
                auto_linearlayout_s.addView(mSuperTextView);
            }
        }
        // The same titles are written into tvf and tvs again by this second call.
        addLine(second_LineChart, s_dataList, mChartResult.getData().getTitles());
    }

    /**
     * 初始化折线图
     */
    private void initChart(LineChart lineChart) {
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setDragEnabled(false);
        lineChart.setTouchEnabled(true);
        // Both animations start before any data is set: Y over 2500 ms, X over 1500 ms.
        lineChart.animateY(2500);
        lineChart.animateX(1000 + 500);
        Description des = new Description();
        des.setEnabled(false);

        lineChart.setDescription(des);//右下角注释
        xAxis = lineChart.getXAxis();
        leftYAxis = lineChart.getAxisLeft();
        rightYaxis = lineChart.getAxisRight();

        xAxis.setDrawGridLines(false);
        rightYaxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.enableGridDashedLine(10f, 10f, 0);//启用虚线
        leftYAxis.setDrawZeroLine(true);//是否画零线
        leftYAxis.setXOffset(25);
        leftYAxis.setLabelCount(6);
        rightYaxis.setEnabled(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);//设置X轴最小值
        // Granularity 1 fits addLine's x values, which are list indexes 0, 1, 2…; the axis itself
        // is then hidden, so no x labels are drawn on the chart.
        xAxis.setGranularity(1f);
        xAxis.setEnabled(false);

        // Both Y axes start at 0.
        leftYAxis.setAxisMinimum(0f);
        rightYaxis.setAxisMinimum(0f);

        Legend mLegend = lineChart.getLegend();
        // The built-in legend is off; the chip rows take its place.
        mLegend.setEnabled(false);
    }

    /**
     * Turns each name-to-values pair into a LineDataSet whose x values are the list indexes,
     * colored by its position in colorsArray, and then replaces the chart's data with the whole
     * set.
     */
    private void addLine(LineChart lineChart, final LinkedHashMap<String, List<Float>> dataList, List<String> titles) {
        List<ILineDataSet> sets = new ArrayList<>();
        int colorIndex = 0;
        // One LableBean per series; every entry of every series holds this same list as its data,
        // so a tap on any point reaches all series.
        final List<MyBusiResult.LableBean> list = new ArrayList<>();

        for (final Map.Entry<String, List<Float>> indexal : dataList.entrySet()) {
            String key = indexal.getKey();
            List<Float> value = indexal.getValue();
            List<Entry> vals = new ArrayList<>();
            MyBusiResult.LableBean data = new MyBusiResult.LableBean();
            data.title = indexal.getKey();
            data.lineList = indexal.getValue();
            for (int i = 0; i < value.size(); i++) {
                Entry entry = new Entry(i, value.get(i));
                // The list is attached before later series are added, but it is the same object,
                // so by the time of a tap it holds every series.
                entry.setData(list);
                vals.add(entry);
            }
            list.add(data);
            LineDataSet lineDataSet = new LineDataSet(vals, key);
            initLineDataSet(lineDataSet, colorsArray.get(colorIndex));
            sets.add(lineDataSet);
            colorIndex++;
        }


        LineData lineData = new LineData(sets);
        lineChart.setData(lineData);
        lineChart.invalidate();
        // Title i fills slot i of both label rows.
        for (int i = 0; i < titles.size(); i++) {
            tvf[i].setText(titles.get(i));
            tvs[i].setText(titles.get(i));
        }

        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Example: series A [1, 2, 3] and B [4, 5, 6]; tapping x 1 sets A.value to 2 and
                // B.value to 5, and setS shows "A:2" and "B:5" on two lines.
                List<MyBusiResult.LableBean> list = (List<MyBusiResult.LableBean>) e.getData();
                for (MyBusiResult.LableBean model : list) {
                    model.value = model.lineList.get((int) e.getX());
                }

                setS(list);
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Returning false leaves the touch to the chart; the down position is recorded first, so
        // setS can anchor the popup where the finger landed.
        lineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    location[0] = (int) event.getRawX();
                    location[1] = (int) event.getRawY();
                }
                return false;
            }
        });
    }

    /**
     * Builds and shows a new popup on every call, anchored above location, then fills its text
     * with one "title:value" line per series; when ListUtil.isNotNull rejects the list the text
     * stays empty.
     */
    public void setS(List<MyBusiResult.LableBean> list) {
        LinearLayout rlContent = (LinearLayout) getLayoutInflater().inflate(R.layout.view_appoint_menu, null);
        TextView name_tv = rlContent.findViewById(R.id.appoint_show_text);
        EasyDialog dialog = new EasyDialog(mContext)
                .setLayout(rlContent)
                .setBackgroundColor(mContext.getResources().getColor(R.color.narmal))
                .setLocation(location)
                .setGravity(EasyDialog.GRAVITY_TOP)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setMarginLeftAndRight(24, 24)
                .setOutsideColor(mContext.getResources().getColor(R.color.transparent));
        dialog.show();
        StringBuilder builder = new StringBuilder();
        if (ListUtil.isNotNull(list)) {
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i).title);
                builder.append(":");
                // subZeroAndDot drops a trailing .0, so 2.0 prints as 2.
                builder.append(subZeroAndDot(String.valueOf(list.get(i).value)));
                if (i < list.size() - 1) {
                    builder.append("\n");
                }
            }
        }
        name_tv.setText(builder);
    }

    /**
     * Line and circles share the single color addLine picked by position.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color) {

        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        //不显示数值
        lineDataSet.setDrawValues(false);
        //设置为平滑曲线
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    }

    /**
     * Builds the department menu: an optional back entry first, then one entry per child in
     * DepartmentResultList, recording each child's parent and name for later lookups.
     */
    private void ActionSheetDialogNoTitle() {
        final List<DialogBean> data = new ArrayList<>();
        // With no children the back entry carries departmentid itself; with children it carries
        // the first child's pid. Example: root R listed A (pid R), so fartherMap[A] = R; at A,
        // with child A1 (pid A), the back entry carries A, and choosing it sets departmentid to R.
        if (DepartmentResultList.size() == 0) {
            if (canRequestBool) {
                System.out.println("bumenm====" + departmentid + "?????????" + canRequestStr);
                data.add(new DialogBean(departmentid, "返回上一级"));
            }

        } else {
            if (canRequestBool) {
                System.out.println("bumenm===22=" + departmentid + "?????????" + canRequestStr);
                data.add(new DialogBean(DepartmentResultList.get(0).getPid(), "返回上一级"));
            }
        }
        for (int i = 0; i < DepartmentResultList.size(); i++) {
            data.add(new DialogBean(DepartmentResultList.get(i).getId(), DepartmentResultList.get(i).getName()));
            fartherMap.put(DepartmentResultList.get(i).getId(), DepartmentResultList.get(i).getPid());
            nameMap.put(DepartmentResultList.get(i).getId(), DepartmentResultList.get(i).getName());
        }
        // A null name, as from a nameMap miss, falls back to the group name for the title.
        if (chooseDepartmentsName == null) {
            chooseDepartmentsName = chooseGroupName;
        }
        String title = "当前选中部门为“" + chooseDepartmentsName + "”";
        final DialogAdapter adapter = new DialogAdapter(mContext, data);
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, adapter, null);
        dialog.title(title)
                .titleTextSize_SP(14.5f)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both branches bump the counters, so the chip rows are kept, then reload the
                // department list and the chart for the new departmentid.
                count = count + 1;
                counts = counts + 1;
                DialogBean model = data.get(position);
                // The back entry is recognized by its label text, not by its position.
                if (model.getValue().equals("返回上一级")) {
                    departmentid = (String) fartherMap.get(model.getId());
                    chooseDepartmentsName = (String) nameMap.get(departmentid);
                    appoint_chart_select_par.setText(chooseDepartmentsName);
                    dialog.dismiss();
                    requestAppointManageDepartments();
                    requestData();
                } else {
                    chooseDepartmentsName = model.getValue();
                    appoint_chart_select_par.setText(chooseDepartmentsName);
                    departmentid = model.getId();
                    dialog.dismiss();
                    requestAppointManageDepartments();
                    requestData();
                }
            }
        });
    }

    /**
     * Greys all four period labels, then reddens the one for the stored code; an unknown code
     * reddens day, and a null code leaves all four grey.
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
                default:
                    day_tv.setTextColor(getResources().getColor(R.color.red_));
                    break;
            }
        }
    }

    /**
     * Only strings with a dot after the first character are trimmed: first the trailing zeros,
     * then a trailing dot. Examples: 3.0 becomes 3, 12.50 becomes 12.5, 100.0 becomes 100 (zeros
     * before the dot survive because the pattern matches only at the end), and 100 is unchanged.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
}
