/*
 * Shows a staff member's performance as three bar charts in a list header: arrivals, consumption
 * and sales. getData requests the statistics through mDataBusiness under GET_CUSTOME_RBUSI.
 * handleMsg receives the MyBusiResult and passes each chart's series maps to addLine, which builds
 * the bars, fills the nine label views and attaches listeners. Shared fields tie the steps
 * together. initChart leaves leftYAxis pointing at the last chart it set up, getLab holds the keys
 * of the latest addLine call, and location keeps the last touch-down point for the popup that setS
 * opens when a bar is selected.
 */
package cn.calbevik.mlfbnetplatform.modular.me.techbusi;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.ListUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.StaffListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.MyBusiResult;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.michael.easydialog.EasyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TechIncomeBusiActivity extends ListViewActivity {
    /**
     * Request code passed to techBusiStat and matched against msg.what in handleMsg.
     */
    private final int GET_CUSTOME_RBUSI = 1;
    BarChart arriveBarChart, consumeBarChart, saleBarChart;
    TextView arrive_first, arrive_second, arrive_third;
    TextView consume_first, consume_second, consume_third;
    TextView sale_first, sale_second, sale_third;
    /**
     * Reassigned by each initChart call, so after initView these refer to the arrive chart's axes;
     * addLine relies on that when it caps the arrival y axis.
     */
    private YAxis leftYAxis;
    private YAxis rightYaxis;
    private XAxis xAxis;
    private MergeAdapter adapter;
    /**
     * X-axis keys of the most recent addLine call, in the order the bars are drawn; read by the
     * selection listener when it looks up sale values.
     */
    private List<Number> getLab = new ArrayList<Number>();
    private int maxCount = 0;
    /**
     * Raw screen position of the last touch-down on any chart, written by the touch listener and
     * used by setS to anchor the popup.
     */
    private int[] location = new int[2];

    @Override
    public void initView() {

        adapter = new MergeAdapter();
        View view = LayoutInflater.from(this).inflate(R.layout.view_tech_busi, null);
        arriveBarChart = view.findViewById(R.id.arriveBarchart);
        consumeBarChart = view.findViewById(R.id.consumeBarchart);
        saleBarChart = view.findViewById(R.id.saleBarchart);
        arrive_first = view.findViewById(R.id.arrive_first);
        arrive_second = view.findViewById(R.id.arrive_second);
        arrive_third = view.findViewById(R.id.arrive_third);

        consume_first = view.findViewById(R.id.consume_first);
        consume_second = view.findViewById(R.id.consume_second);
        consume_third = view.findViewById(R.id.consume_third);

        sale_first = view.findViewById(R.id.sale_first);
        sale_second = view.findViewById(R.id.sale_second);
        sale_third = view.findViewById(R.id.sale_third);

        adapter.addView(view);
        lv_news_list.setAdapter(adapter);
        // The arrive chart must be set up last so that leftYAxis ends up on its axis; the count
        // argument picks each chart's axis layout.
        initChart(consumeBarChart, 0);
        initChart(saleBarChart, 1);
        initChart(arriveBarChart, 2);

    }

    @Override
    public void getData() {
        initToolBar(tool_bar, true, "我的业绩");
        invalidateOptionsMenu();
        // The reply is delivered to handleMsg through handler.
        refreshData();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == GET_CUSTOME_RBUSI) {
            MyBusiResult result = (MyBusiResult) msg.obj;
            Map<Integer, Float> map = result.getData().getArrival().getList();
            // LinkedHashMap keeps insertion order, which addLine uses to take the x keys from the
            // first series and to pick each series' color by position.
            LinkedHashMap<String, Map<Integer, Float>> hashMap = new LinkedHashMap<>();
            List<Integer> typeList = Collections.singletonList(getResources().getColor(R.color.red_));
            hashMap.put("到店人数", map);
            addLine(arriveBarChart, hashMap, typeList);

            Map<Integer, Float> consumeList = result.getData().getConsume().getList();
            LinkedHashMap<String, Map<Integer, Float>> hashMaps = new LinkedHashMap<>();
            List<Integer> typeLists = Collections.singletonList(getResources().getColor(R.color.red_));
            hashMaps.put("消耗", consumeList);
            addLine(consumeBarChart, hashMaps, typeLists);

            MyBusiResult.DataBean.SaleBean sale = result.getData().getSale();
            Map<Integer, Float> product_list = sale.getProduct_list();
            Map<Integer, Float> card_list = sale.getCard_list();
            LinkedHashMap<String, Map<Integer, Float>> logMap = new LinkedHashMap<>();
            // One color per sale series, in the same order as the puts below; addLine needs at
            // least as many colors as series.
            List<Integer> lst = Arrays.asList(getResources().getColor(R.color.red_), getResources().getColor(R.color.bpBlue));
            logMap.put("客装业绩", product_list);
            logMap.put("开卡业绩", card_list);
            addLine(saleBarChart, logMap, lst);


        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载菜单
        getMenuInflater().inflate(R.menu.menu_me_tech_busi, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // 控制菜单选项显示
        menu.findItem(R.id.item_tech_busi).setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 菜单事件
        if (item.getItemId() == R.id.item_tech_busi) {
            // Opens TechBusiActivity; the event is still passed on to the superclass.
            gotoActivity(TechBusiActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    public void refreshData() {
        StaffListReq req = new StaffListReq();
        // Sends an empty StaffListReq; the reply is posted to handler under GET_CUSTOME_RBUSI.
        mDataBusiness.techBusiStat(handler, GET_CUSTOME_RBUSI, req);
    }

    private void initChart(BarChart mBarChart, int count) {
        /** 隐藏BarChart的背景网格 */
        mBarChart.setDrawGridBackground(false);
        /** 设置BarChart图表背后的阴影 */
        mBarChart.setDrawBarShadow(false);
        mBarChart.setHighlightFullBarEnabled(false);
        mBarChart.setDrawBorders(false);
        /** 隐藏右下角的描述 */
        Description description = new Description();
        description.setEnabled(false);
        mBarChart.setDescription(description);
        /** x轴 y轴的动画效果 */
        mBarChart.animateY(2500);
        mBarChart.animateX(1500);

        // Stored in the fields, so after setup they keep the axes of the last chart configured.
        xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴标题下标
        xAxis.setDrawGridLines(false);//设置x轴上的网格线是否显示
        xAxis.setDrawLabels(false);//设置的x轴上的lable是否显示
        xAxis.setLabelCount(3);//设置x轴上能够显示几个lable

        leftYAxis = mBarChart.getAxisLeft();//获取图表左边的y轴线
        rightYaxis = mBarChart.getAxisRight();//获取图表右边的y轴线
        leftYAxis.setXOffset(20);//设置Y轴中间数据的偏移量
        xAxis.setDrawAxisLine(false);//是否显示x轴的轴线
        leftYAxis.setDrawAxisLine(false);//是否显示y轴的轴线
        rightYaxis.setDrawAxisLine(false);
        rightYaxis.setEnabled(false);//关闭右边轴
        leftYAxis.setAxisMinimum(0);//设置y轴上的最小下标值从 0 开始
        leftYAxis.setLabelCount(5);//设置y轴上能显示的lable个数

        // Count 1 (sale) only fixes the x minimum at 0, where groupBars starts its groups. Counts
        // 0 (consume) and 2 (arrive) get a range from -1 to 3, leaving a unit of space around bars
        // at x 0, 1 and 2. Only count 2 gets IntegerValueFormatter on its y axis.
        if (count == 1) {
            xAxis.setAxisMinimum(0);//设置x轴线的最小数据从 0开始 ，设置的最小值也充当X轴的起始点
        } else {
            xAxis.setAxisMinimum(-1);//设置x轴线的最小数据从 -1开始
            xAxis.setAxisMaximum(3);
        }
        if (count == 2) {
            leftYAxis.setValueFormatter(new IntegerValueFormatter());
        }
        Legend mLegend = mBarChart.getLegend();//获取图表 的一个注释
        mLegend.setEnabled(false);
    }
    /**
     * 加载数据
     */

    private void addLine(BarChart chart, LinkedHashMap<String, Map<Integer, Float>> mutableVales, List<Integer> bcolors) {
        // Builds one BarDataSet per series, in the map's order, and draws them on the given chart.
        List<IBarDataSet> barDataSets = new ArrayList<>();
        List<MyBusiResult.LableBean> lb = new ArrayList<>();

        // Counts series: 0 marks the first, whose keys become the x order, and it indexes bcolors.
        int x = 0;
        List<Number> getLab = new ArrayList<>();

        Set<Map.Entry<String, Map<Integer, Float>>> entitySet = mutableVales.entrySet();
        for (Map.Entry<String, Map<Integer, Float>> entry : entitySet) {
            String key = entry.getKey();
            Map<Integer, Float> labelListMap = entry.getValue();
            List<Number> labels = new ArrayList<>();
            List<BarEntry> entries = new ArrayList<>();
            MyBusiResult.LableBean lableBean = new MyBusiResult.LableBean();
            lableBean.title = entry.getKey();
            lableBean.list = entry.getValue();

            for (Map.Entry<Integer, Float> e : labelListMap.entrySet()) {
                labels.add(e.getKey());
            }
            // 只取第一组数据的键作为横轴标签，并倒序排列
            if (x == 0) {
                // Example: a first series iterated as keys 1, 2, 3 gives getLab [3, 2, 1], so bar
                // 0 shows key 3's value.
                for (int i = labels.size() - 1; i > -1; i--) {
                    getLab.add(labels.get(i));
                }
            }
            // The field is set for every series, so after the last addLine call it holds that
            // chart's keys for the listener.
            this.getLab = getLab;
            for (int i = 0; i < getLab.size(); i++) {
                // Every series is read at the first series' keys, so each map must hold all of
                // them; bar i sits at x = i until any grouping moves it.
                float value = labelListMap.get(getLab.get(i));
                BarEntry barEntry = new BarEntry(i, value);
                // All entries of this chart share one lb list, which by the end of the loop holds
                // a LableBean for every series. Selecting any bar therefore yields all series of
                // its chart.
                barEntry.setData(lb);
                entries.add(barEntry);
            }
            lb.add(lableBean);
            BarDataSet barDataSet = new BarDataSet(entries, key);
            initBarDataSet(barDataSet, bcolors.get(x));
            barDataSets.add(barDataSet);
            x += 1;
            // The arrival series caps the y axis at 10 when its largest value, truncated to int,
            // is below 11. For example, values 2, 7, 4 give max 7 and an axis from 0 to 10.
            if (key.equals("到店人数")) {
                // 到店人数较少时把y轴最大值固定为10
                int max = 0;
                for (int i = 0; i < getLab.size(); i++) {
                    float value = labelListMap.get(getLab.get(i));
                    if (max > value) {

                    } else {
                        max = (int) value;
                    }
                }
                if (max < 11) {
                    leftYAxis.setAxisMaximum(10);
                }
            }
        }

        BarData data = new BarData(barDataSets);
        data.setBarWidth(0.1f);//设置每条柱状图的占用的空间比
        chart.setData(data);

        // With two series, groupBars repositions the bars so each group spans (0.1 width + 0.1
        // space) × 2 + 0 = 0.4 on x, starting at 0. Group 1 then holds bars at x 0.5 and 0.7.
        if (barDataSets.size() > 1) {
            float groupSpace = 0f; //柱状图 组 之间的间距
            float space = 0.1f;//柱状图之间的间距
            data.groupBars(0f, groupSpace, space);
        }

        chart.invalidate();//开始绘制
        // Each call overwrites all nine labels with the current chart's first three keys, so
        // getLab needs at least three entries. The values left after handleMsg come from the last
        // call, the sale chart.
        arrive_first.setText(this.getLab.get(0).toString());
        arrive_second.setText(this.getLab.get(1).toString());
        arrive_third.setText(this.getLab.get(2).toString());
        consume_first.setText(this.getLab.get(0).toString());
        consume_second.setText(this.getLab.get(1).toString());
        consume_third.setText(this.getLab.get(2).toString());
        sale_first.setText(this.getLab.get(0).toString());
        sale_second.setText(this.getLab.get(1).toString());
        sale_third.setText(this.getLab.get(2).toString());

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //e表示选中的那个点，h表示为选中点的相关信息
                List<MyBusiResult.LableBean> titleList = (List<MyBusiResult.LableBean>) e.getData();
                // Each bean gets the value for the tapped position. For the sale series, x / 0.4
                // recovers the group index: 0.7 / 0.4 = 1.75 becomes 1. The key at that index in
                // getLab then picks each series' own value. Single-series charts take the tapped
                // bar's y.
                for (MyBusiResult.LableBean val : titleList) {
                    Map<Integer, Float> list = val.list;
                    if (val.title.equals("客装业绩") || val.title.equals("开卡业绩")) {
                        val.value = list.get(TechIncomeBusiActivity.this.getLab.get((int) (e.getX() / 0.4f)));
                    } else {
                        val.value = e.getY();
                    }
                }
                setS(titleList);
            }

            @Override
            public void onNothingSelected() {
            }
        });

        chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取x坐标和y坐标
                if (event.getAction() == MotionEvent.ACTION_DOWN) {//按下时记录点击位置
                    // ACTION_DOWN arrives before the chart reports a selection, so location is
                    // current when setS runs.
                    location[0] = (int) event.getRawX();
                    location[1] = (int) event.getRawY();
                }
                // Returning false lets the chart still handle the gesture for highlighting and
                // selection.
                return false;
            }
        });
    }


    /**
     * Colors the set and hides the value text drawn on each bar.
     */
    private void initBarDataSet(BarDataSet set, int color) {
        set.setColor(color);
        set.setFormLineWidth(0.1f);//图标注释的宽度
        set.setFormSize(15);//图标线的长度
        set.setDrawValues(false);
    }

    /**
     * Shows a popup at location listing "title:value" for each series of the selected bar. The
     * dialog is shown before the buttons are filled; their text still updates because they belong
     * to the same contentView.
     */
    public void setS(List<MyBusiResult.LableBean> titleList) {
        Button button0, button1, button2, button3, button4;

        View contentView = getLayoutInflater().inflate(R.layout.view_skin_menu, null);
        EasyDialog dialog = new EasyDialog(mContext);
        dialog.setLayout(contentView)
                .setBackgroundColor(mContext.getResources().getColor(R.color.narmal))
                .setLocation(location)
                .setGravity(EasyDialog.GRAVITY_TOP)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setMarginLeftAndRight(24, 24)
                .setOutsideColor(mContext.getResources().getColor(R.color.transparent))
                .show();

        button0 = contentView.findViewById(R.id.tv1);
        button1 = contentView.findViewById(R.id.tv2);
        button2 = contentView.findViewById(R.id.tv3);
        button3 = contentView.findViewById(R.id.tv4);
        button4 = contentView.findViewById(R.id.tv5);

        if (ListUtil.isNotNull(titleList)) {

            // Only one- and two-entry lists change the buttons; other sizes leave the layout as
            // inflated.
            if (titleList.size() == 1) {
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                button4.setVisibility(View.GONE);
                button0.setText(titleList.get(0).title + ":" + titleList.get(0).value);

            } else if (titleList.size() == 2) {
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                button4.setVisibility(View.GONE);
                button0.setText(titleList.get(0).title + ":" + titleList.get(0).value);
                button1.setText(titleList.get(1).title + ":" + titleList.get(1).value);

            }
        }


    }


}
