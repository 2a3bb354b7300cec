/*
 * Shows three line charts (store arrivals, consumption and sales) either for one customer or, when
 * no uid is passed, for the user's own figures. getData reads the optional uid, titles the
 * toolbar, refreshes the menu and calls refreshData. refreshData sends one of two requests, and
 * the reply comes back to handleMsg under GET_CUSTOME_RBUSI. handleMsg turns each block of the
 * reply into an ordered map of series name to x→y points and hands it to addLine, which builds the
 * datasets and wires the chart listeners. Tapping a point opens a popup through setS at the press
 * position the touch listener recorded, listing every series' value at that x.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.os.Bundle;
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
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.ListViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.StaffListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.MyBusiResult;
import cn.calbevik.mlfbnetplatform.modular.me.techbusi.TechBusiActivity;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomerBusiActivity extends ListViewActivity {
    LineChart arriveLineChart;

    LineChart consumeLineChart;
    LineChart saleLineChart;

    TextView arrive_tv;
    TextView consume_tv;
    TextView sale_tv;
    /**
     * Holds a single view, the inflated chart layout, so the list only serves as one scrolling
     * page of charts.
     */
    private MergeAdapter adapter;
    /**
     * Each initChart call overwrites these three fields, so after initView they point at the sale
     * chart's axes; each chart is styled through them during its own call.
     */
    private XAxis xAxis;
    private YAxis leftYAxis;
    private YAxis rightYaxis;
    /**
     * What code used for both requests; handleMsg reads either reply under this same code.
     */
    private final int GET_CUSTOME_RBUSI = 1;

    /**
     * Set only from the launching intent's extras; null means own-figures mode, which decides the
     * request, the summary texts and the menu item.
     */
    private String uid;

    @Override
    public void initView() {

        adapter = new MergeAdapter();
        // Inflated without a parent because the merge adapter supplies it as a list row.
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_customer_busi, null);

        arriveLineChart = inflate.findViewById(R.id.arriveLineChart);
        consumeLineChart = inflate.findViewById(R.id.consumeLineChart);
        saleLineChart = inflate.findViewById(R.id.saleLineChart);

        arrive_tv = inflate.findViewById(R.id.arrive_tv);
        consume_tv = inflate.findViewById(R.id.consume_tv);
        sale_tv = inflate.findViewById(R.id.sale_tv);
        adapter.addView(inflate);
        lv_news_list.setAdapter(adapter);

        initChart(arriveLineChart);
        initChart(consumeLineChart);
        initChart(saleLineChart);


    }

    @Override
    public void getData() {
        Bundle extras = getIntent().getExtras();
        // With extras present the title switches to customer mode even if the uid key is absent;
        // uid then stays null and refreshData still takes the own-figures request.
        if (extras != null) {
            uid = extras.getString("uid");
            initToolBar(tool_bar, true, "顾客分析");

        } else {
            initToolBar(tool_bar, true, "我的业绩");
        }
        // Makes the system rerun onPrepareOptionsMenu now that uid is known, so the menu item's
        // visibility matches the mode.
        invalidateOptionsMenu();
        refreshData();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case GET_CUSTOME_RBUSI:
                MyBusiResult result = (MyBusiResult) msg.obj;
                MyBusiResult.DataBean.ArrivalBean arrival = result.getData().getArrival();

                // Summary texts appear only in customer mode; otherwise they become INVISIBLE,
                // which keeps their space so the charts do not shift.
                if (!StringUtils.isNull(uid)) {
                    arrive_tv.setText("总计到店人次为" + arrival.getTotal() + ",平均" + arrival.getAverage() + "人次/月");
                } else {
                    arrive_tv.setVisibility(View.INVISIBLE);
                }

                Map<Integer, Float> arrivelist = arrival.getList();
                // Insertion order matters: addLine pairs each series with the colour at the same
                // position.
                LinkedHashMap<String, Map<Integer, Float>> stringMapLinkedHashMap = new LinkedHashMap<>();
                // addLine indexes this list by series position, so it needs at least as many
                // colours as the map has entries; one series here needs one colour.
                List<Integer> colors = Collections.singletonList(getResources().getColor(R.color.red_));
                stringMapLinkedHashMap.put("到店人数", arrivelist);
                //*************创建***********//
                addLine(arriveLineChart, stringMapLinkedHashMap, colors);

                //**************************消耗********************************************//
                MyBusiResult.DataBean.ConsumeBean consume = result.getData().getConsume();
                if (!StringUtils.isNull(uid)) {
                    consume_tv.setText("总计:" + consume.getTotal() + "元,平均" + consume.getAverage() + "元/月");
                } else {
                    consume_tv.setVisibility(View.INVISIBLE);
                }
                Map<Integer, Float> consumelist = consume.getList();
                LinkedHashMap<String, Map<Integer, Float>> stringMapLinkedHashMap1 = new LinkedHashMap<>();
                List<Integer> colors1 = Collections.singletonList(getResources().getColor(R.color.red_));
                stringMapLinkedHashMap1.put("消耗", consumelist);
                addLine(consumeLineChart, stringMapLinkedHashMap1, colors1);
                //***********收入********//

                MyBusiResult.DataBean.SaleBean sale = result.getData().getSale();
                if (!StringUtils.isNull(uid)) {
                    sale_tv.setText("总计:" + sale.getTotal() + "元,平均产品消费" + sale.getProduct_average() + "元/月,开卡消费" + sale.getCard_average() + "元/月");
                } else {
                    sale_tv.setVisibility(View.INVISIBLE);
                }
                Map<Integer, Float> product_list = sale.getProduct_list();
                Map<Integer, Float> card_list = sale.getCard_list();
                LinkedHashMap<String, Map<Integer, Float>> stringMapLinkedHashMap3 = new LinkedHashMap<>();
                // Two series need two colours: in insertion order 客装业绩 is drawn in red_ and 开卡业绩
                // in bpBlue.
                List<Integer> colors3 = Arrays.asList(getResources().getColor(R.color.red_), getResources().getColor(R.color.bpBlue));

                stringMapLinkedHashMap3.put("客装业绩", product_list);
                stringMapLinkedHashMap3.put("开卡业绩", card_list);

                addLine(saleLineChart, stringMapLinkedHashMap3, colors3);

                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_me_tech_busi, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The tech-performance shortcut is visible only in own-figures mode, as judged by
        // StringUtils.isNull(uid).
        if (StringUtils.isNull(uid)) {
            menu.findItem(R.id.item_tech_busi).setVisible(true);
        } else {
            menu.findItem(R.id.item_tech_busi).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_tech_busi) {
            // Falls through to the base class afterwards, so its own item handling still runs.
            gotoActivity(TechBusiActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    public void refreshData() {
        StaffListReq staffListReq = new StaffListReq();

        // A customer's uid becomes target_uid on the request; with no uid, an empty request asks
        // for the own statistics.
        if (uid != null) {
            staffListReq.target_uid = uid;
            mDataBusiness.getCustomerBusi(handler, GET_CUSTOME_RBUSI, staffListReq);

        } else {
            mDataBusiness.techBusiStat(handler, GET_CUSTOME_RBUSI, staffListReq);

        }
    }


    /**
     * Applies the shared look to one chart. There is no border or grid background, and drag and
     * scale are off, but touch stays on so points can still be selected. The chart gets entrance
     * animations and a dashed horizontal grid on the left axis only.
     */
    private void initChart(LineChart lineChart) {
        lineChart.setDrawGridBackground(false);
        // 不显示图表的边框
        lineChart.setDrawBorders(false);
        //不可拖动
        lineChart.setDragEnabled(false);
        //设置是否可以缩放
        lineChart.setScaleEnabled(false);
        lineChart.setTouchEnabled(true);

        // The Y values grow over 2.5 s while X sweeps over 1.5 s.
        lineChart.animateY(2500);
        lineChart.animateX(1500);

        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        xAxis = lineChart.getXAxis();
        //获取左侧y轴
        leftYAxis = lineChart.getAxisLeft();
        //获取右侧y轴
        rightYaxis = lineChart.getAxisRight();


        xAxis.setDrawGridLines(false);
        rightYaxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(true);
        int size = 10;
        float gap = 0f;
        // Dashes are 10 long with 10-long gaps and no phase offset.
        leftYAxis.enableGridDashedLine(size, size, gap);
        leftYAxis.setDrawZeroLine(true);
        // Asks for six labels on the left axis.
        leftYAxis.setLabelCount(6);
        // 不显示右侧y轴
        rightYaxis.setEnabled(false);
        //设置x轴在底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴从1开始
        xAxis.setAxisMinimum(1f);
        // Granularity 1 keeps x labels on whole numbers, matching the integer keys addLine plots.
        xAxis.setGranularity(1f);
        //设置x轴启用
        xAxis.setEnabled(true);
        //设置y最小值从0开始
        leftYAxis.setAxisMinimum(0);
        rightYaxis.setAxisMinimum(0);

        // 图表的注解
        Legend legend = lineChart.getLegend();
        // The legend lists the series names taken from the map keys.
        legend.setEnabled(true);

    }

    /**
     * 折线图 颜色dataSetColor4
     * LinkedHashMap 有存储顺序的map
     *
     * @param statusLineHchart 图表
     * @param data             数据 LinkedHashMap有存储顺序的map
     * @param dataSetColor4    线颜色
     */
    private void addLine(LineChart statusLineHchart, LinkedHashMap<String, Map<Integer, Float>> data, List<Integer> dataSetColor4) {

        // Builds one LineDataSet per map entry in insertion order; each inner key becomes x and
        // its value y.
        List<ILineDataSet> sets = new ArrayList<>();
        // Filled as the loop runs and shared by reference with every point, so by the time a point
        // is tapped it holds one label per series, including series added after that point.
        List<MyBusiResult.LableBean> lableBeans = new ArrayList<>();
        // Position in the colour list, advanced once per series.
        int color = 0;
        for (Map.Entry<String, Map<Integer, Float>> entry : data.entrySet()) {
            String key = entry.getKey();
            Map<Integer, Float> value = entry.getValue();
            List<Entry> entrys = new ArrayList<>();
            MyBusiResult.LableBean lableBean = new MyBusiResult.LableBean();
            lableBean.title = entry.getKey();
            lableBean.list = entry.getValue();
            for (Map.Entry<Integer, Float> entry1 : value.entrySet()) {
                int key1 = entry1.getKey();
                float value1 = entry1.getValue();
                // Example: key 3 with value 120.5 becomes the point (3, 120.5).
                Entry entry2 = new Entry(key1, value1);

                // 每个点都持有全部线的标签列表，选中时用于显示所有线的值
                entry2.setData(lableBeans);
                entrys.add(entry2);
            }
            // Appended after the inner loop, which is fine because the points hold the list itself
            // rather than a snapshot.
            lableBeans.add(lableBean);
            // y轴的数据集合
            LineDataSet lineDataSet = new LineDataSet(entrys, key);
            initLineDataSet(lineDataSet, dataSetColor4.get(color));
            sets.add(lineDataSet);
            color++;
        }

        LineData chartData = new LineData(sets);
        // setData followed by invalidate redraws the chart; a later call replaces the previous
        // series.
        statusLineHchart.setData(chartData);
        statusLineHchart.invalidate();
        statusLineHchart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Each series' value at the tapped x is looked up by integer key in its own map.
                // Example: tapping x=4 on the sale chart fills the two labels from
                // product_list.get(4) and card_list.get(4).
                List<MyBusiResult.LableBean> lableBeans1 = (List<MyBusiResult.LableBean>) e.getData();
                for (MyBusiResult.LableBean lableBeans2 : lableBeans1) {
                    lableBeans2.value = lableBeans2.list.get((int) e.getX());
                }

                setS(lableBeans1);
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Stores where a press starts, in screen coordinates; the value-selected callback comes
        // after the press, so setS finds the position already set.
        statusLineHchart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    location[0] = (int) event.getRawX();
                    location[1] = (int) event.getRawY();
                }
                // Returning false leaves the event to the chart, so highlighting still works.
                return false;
            }
        });
    }

    /**
     * One array shared by all three charts; it holds the last press position.
     */
    private int[] location = new int[2];

    /**
     * Shows a popup anchored above the last press, one line per series as "title:value". Only list
     * sizes 1, 2 and 5 change the five buttons; for any other size the layout's defaults remain.
     * On this screen the lists have 1 or 2 entries.
     */
    public void setS(List<MyBusiResult.LableBean> data) {
        View view = getLayoutInflater().inflate(R.layout.view_skin_menu, null);
        // Touching outside dismisses it; the outside colour is transparent, so the chart stays
        // visible.
        final EasyDialog easyDialog = new EasyDialog(mContext)
                .setLayout(view)
                .setBackgroundColor(mContext.getResources().getColor(R.color.narmal))
                .setLocation(location)
                .setGravity(EasyDialog.GRAVITY_TOP)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setMarginLeftAndRight(24, 24)
                .setOutsideColor(mContext.getResources().getColor(R.color.transparent));
        easyDialog.show();

        Button tv1 = view.findViewById(R.id.tv1);
        Button tv2 = view.findViewById(R.id.tv2);
        Button tv3 = view.findViewById(R.id.tv3);
        Button tv4 = view.findViewById(R.id.tv4);
        Button tv5 = view.findViewById(R.id.tv5);

        if (ListUtil.isNotNull(data)) {
            if (data.size() == 1) {
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                tv5.setVisibility(View.GONE);
                tv1.setText(data.get(0).title + ":" + data.get(0).value);
            } else if (data.size() == 2) {
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                tv5.setVisibility(View.GONE);
                tv1.setText(data.get(0).title + ":" + data.get(0).value);
                tv2.setText(data.get(1).title + ":" + data.get(1).value);
            } else if (data.size() == 5) {
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);
                tv4.setVisibility(View.VISIBLE);
                tv5.setVisibility(View.VISIBLE);
                tv1.setText(data.get(0).title + ":" + data.get(0).value);
                tv2.setText(data.get(1).title + ":" + data.get(1).value);
                tv3.setText(data.get(2).title + ":" + data.get(2).value);
                tv4.setText(data.get(3).title + ":" + data.get(3).value);
                tv5.setText(data.get(4).title + ":" + data.get(4).value);
            }
        }


    }


    /**
     * 设置线属性
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color) {
        // 集合的颜色
        lineDataSet.setColor(color);
        // 点的颜色
        lineDataSet.setCircleColor(color);
        // 线条宽度
        lineDataSet.setLineWidth(1f);
        // 拐点圆圈半径
        lineDataSet.setCircleRadius(3f);
        // 画到点的圆圈是否是空心的
        lineDataSet.setDrawCircleHole(true);
        // value字体大小
        lineDataSet.setValueTextSize(10f);

        // 设置折线图填充
        lineDataSet.setDrawFilled(false);
        // These set the legend form for this series: a 15-size shape drawn with a 1-wide line.
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);

        // Values are not drawn on the line; they are read through the tap popup instead.
        lineDataSet.setDrawValues(false);
        // 折线图是否是圆滑的曲线
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

    }


}
