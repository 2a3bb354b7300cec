/*
 * Shows the boss's marketing report as a list of five fixed cards. initViews turns off swipe
 * refresh and installs MyAdapter with the five card titles, and initDatas sends one bossMarket
 * request tagged BOSS_MARKET. handleMsg passes the reply's DataBean to the adapter, which redraws
 * every card. Until that data arrives, each card shows only its title. convert chooses each card's
 * table from its adapter position, so the title order and the switch cases must stay aligned.
 * onDestroyView unregisters the fragment from RxBus.
 */
package cn.calbevik.mlfbnetplatform.modular.me.report.boss;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.util.Pair;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BossMarketResult;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BossMarketFragment extends RecyclerViewFragment implements IRxBusPresenter {
    /**
     * This message code goes out with the request and is matched in handleMsg; other codes are
     * left to the superclass.
     */
    private final int BOSS_MARKET = 1;

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void initViews() {
        super.initViews();
        // The whole report comes from a single request in initDatas, so pull-to-refresh is
        // switched off.
        this.mSwipeRefresh.setEnabled(false);
        initAdapterData();
    }

    private void initAdapterData() {
        // Positions 0 to 4 of this list select cases 0 to 4 in convert. Inserting or reordering a
        // title shifts which data each card shows.
        List<String> mDatas = new ArrayList<>();
        mDatas.add("返店率");
        mDatas.add("买单率");
        mDatas.add("激活顾客");
        mDatas.add("顾客分析");
        mDatas.add("顾客统计");
        mAdapter = new MyAdapter(mContext, mDatas);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    @Override
    protected void initDatas() {
        mDataBusiness.setIfShow(false);
        // The reply comes back through mHandler with what set to BOSS_MARKET, which handleMsg
        // picks up.
        mDataBusiness.bossMarket(mHandler, BOSS_MARKET, new BaseRequest());
    }

    @Override
    public void handleMsg(Message msg) {
        // The superclass handles the message first; this method then handles only the report
        // reply.
        super.handleMsg(msg);
        if (msg.what == BOSS_MARKET) {
            BossMarketResult result = (BossMarketResult) msg.obj;
            ((MyAdapter) mAdapter).setMarketBean(result.getData());
        }
    }

    public class MyAdapter extends BaseQuickAdapter<String> {
        /**
         * One bean is shared by all five rows; it is null until the report arrives.
         */
        private BossMarketResult.DataBean marketBean;

        public MyAdapter(Context context, List<String> mDatas) {
            super(context, mDatas);
        }

        public MyAdapter(Context context) {
            super(context);
        }

        public BossMarketResult.DataBean getMarketBean() {
            return marketBean;
        }

        public void setMarketBean(BossMarketResult.DataBean marketBean) {
            this.marketBean = marketBean;
            // The whole list is refreshed because every card reads different fields from this one
            // bean.
            notifyDataSetChanged();
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_report_table;
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            LinearLayout tab_layout_line = holder.getView(R.id.tab_layout_line);
            TextView line_title_tv = holder.getView(R.id.line_title_tv);
            TableLayout tab_layout = holder.getView(R.id.tab_layout);
            TableLayout tab_layout1 = holder.getView(R.id.tab_layout1);
            line_title_tv.setText(item);
            // Holders are recycled, so all three containers are cleared on every bind, even before
            // data exists; otherwise rows from an earlier binding would pile up.
            tab_layout.removeAllViews();
            tab_layout1.removeAllViews();
            tab_layout_line.removeAllViews();
            if (marketBean == null) return;
            List<Pair<String, String>> items = null;
            // The card's position picks its table. For example, position 3 writes two rows:
            // 客单产(5000) and 客均项目数 into tab_layout, then 客勤 and 年顾客价值 into tab_layout1.
            switch (holder.getAdapterPosition()) {
                case 0:
                    items = new ArrayList<>();
                    items.add(new Pair<>("常顾客", marketBean.getUsual_customer_num()));
                    items.add(new Pair<>("活动顾客", marketBean.getAct_customer_num()));
                    // A percent sign is appended to the rate, so a rate of 35 displays as "35%".
                    items.add(new Pair<>("返店率", marketBean.getReturn_store_rate() + "%"));
                    setTableItem(tab_layout, items);
                    break;
                case 1:
                    items = new ArrayList<>();
                    items.add(new Pair<>("有效顾客", marketBean.getValid_customer_num()));
                    items.add(new Pair<>("买单率", marketBean.getBuy_rate() + "%"));
                    setTableItem(tab_layout, items);
                    break;
                case 2:
                    items = new ArrayList<>();
                    items.add(new Pair<>("激活顾客数", marketBean.getActive_customers_num()));
                    items.add(new Pair<>("激活业绩", marketBean.getActive_customers_business()));
                    setTableItem(tab_layout, items);
                    break;
                case 3:
                    items = new ArrayList<>();
                    items.add(new Pair<>("客单产(5000)", marketBean.getCustomer_per_value()));
                    items.add(new Pair<>("客均项目数", marketBean.getCustomer_pro_rate()));
                    setTableItem(tab_layout, items);
                    items = new ArrayList<>();
                    items.add(new Pair<>("客勤", marketBean.getCustomer_rate()));
                    items.add(new Pair<>("年顾客价值", marketBean.getYear_customer_value()));
                    setTableItem(tab_layout1, items);
                    break;
                case 4:
                    // Case 4 builds a three-column table in tab_layout_line: a header row, then
                    // one row for each customer category key present in getCustomer_stat(). A
                    // missing key produces no row, so the number of rows varies.
                    List<String> label = new ArrayList<>();
                    label.add("顾客类型");
                    label.add("今日数据");
                    label.add("本月累计");
                    setTableItems(tab_layout_line, label);
                    // Each category maps to an inner map whose "day" and "month" values are passed
                    // through StringUtils.isDecimal before they are shown.
                    if (marketBean.getCustomer_stat().containsKey("frequent_customer")) {
                        Map<String, Object> map = (Map<String, Object>) marketBean.getCustomer_stat().get("frequent_customer");
                        List<String> strings = new ArrayList<>();
                        strings.add("常顾客");
                        strings.add(StringUtils.isDecimal(map.get("day").toString()));
                        strings.add(StringUtils.isDecimal(map.get("month").toString()));
                        setTableItems(tab_layout_line, strings);
                    }
                    if (marketBean.getCustomer_stat().containsKey("activity_customer")) {
                        Map<String, Object> map = (Map<String, Object>) marketBean.getCustomer_stat().get("activity_customer");
                        List<String> strings = new ArrayList<>();
                        strings.add("活动顾客");
                        strings.add(StringUtils.isDecimal(map.get("day").toString()));
                        strings.add(StringUtils.isDecimal(map.get("month").toString()));
                        setTableItems(tab_layout_line, strings);
                    }
                    if (marketBean.getCustomer_stat().containsKey("valid_customer")) {
                        Map<String, Object> map = (Map<String, Object>) marketBean.getCustomer_stat().get("valid_customer");
                        List<String> strings = new ArrayList<>();
                        strings.add("有效顾客");
                        strings.add(StringUtils.isDecimal(map.get("day").toString()));
                        strings.add(StringUtils.isDecimal(map.get("month").toString()));
                        setTableItems(tab_layout_line, strings);
                    }
                    if (marketBean.getCustomer_stat().containsKey("activation_customer")) {
                        Map<String, Object> map = (Map<String, Object>) marketBean.getCustomer_stat().get("activation_customer");
                        List<String> strings = new ArrayList<>();
                        strings.add("激活顾客");
                        strings.add(StringUtils.isDecimal(map.get("day").toString()));
                        strings.add(StringUtils.isDecimal(map.get("month").toString()));
                        setTableItems(tab_layout_line, strings);
                    }
                    if (marketBean.getCustomer_stat().containsKey("newer_customer")) {
                        Map<String, Object> map = (Map<String, Object>) marketBean.getCustomer_stat().get("newer_customer");
                        List<String> strings = new ArrayList<>();
                        strings.add("新客");
                        strings.add(StringUtils.isDecimal(map.get("day").toString()));
                        strings.add(StringUtils.isDecimal(map.get("month").toString()));
                        setTableItems(tab_layout_line, strings);
                    }
                    // Each entry in customer_type_list provides an id and a title. The id, passed
                    // through isDecimal, forms a key such as customer_type_3, and a row is added
                    // only if getCustomer_stat() contains that key. The row is labelled with the
                    // entry's title.
                    if (marketBean.getCustomer_stat().containsKey("customer_type_list")) {
                        List<Map<String, Object>> map = (List<Map<String, Object>>) marketBean.getCustomer_stat().get("customer_type_list");
                        for (int i = 0; i < map.size(); i++) {
                            Map<String, Object> item_map = map.get(i);
                            String customer_type_num = "customer_type_" + StringUtils.isDecimal(item_map.get("id").toString());
                            if (marketBean.getCustomer_stat().containsKey(customer_type_num)) {
                                Map<String, Object> sub_map = (Map<String, Object>) marketBean.getCustomer_stat().get(customer_type_num);
                                List<String> strings = new ArrayList<>();
                                strings.add(item_map.get("title").toString());
                                strings.add(StringUtils.isDecimal(sub_map.get("day").toString()));
                                strings.add(StringUtils.isDecimal(sub_map.get("month").toString()));
                                setTableItems(tab_layout_line, strings);
                            }
                        }
                    }
                    break;
            }
        }

        private void setTableItem(TableLayout layout, List<Pair<String, String>> items) {
            // Each call appends exactly one TableRow, with one item_report cell per pair showing
            // its title and value.
            TableRow tableRow = new TableRow(mContext);
            for (int i = 0; i < items.size(); i++) {
                Pair<String, String> pair = items.get(i);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_report, null);
                TextView title_tv = inflate.findViewById(R.id.title_tv);
                TextView value_tv = inflate.findViewById(R.id.value_tv);
                title_tv.setText(pair.first);
                value_tv.setText(pair.second);
                tableRow.addView(inflate);
            }
            layout.addView(tableRow);
        }

        /**
         * Each call appends one three-column view. items must hold at least three strings, because
         * indexes 0 to 2 are read.
         */
        private void setTableItems(LinearLayout layout, List<String> items) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_report_tabview, null);
            TextView tab_layout_title = inflate.findViewById(R.id.tab_layout_title);
            TextView tab_layout_titlemid = inflate.findViewById(R.id.tab_layout_titlemid);
            TextView tab_layout_titleend = inflate.findViewById(R.id.tab_layout_titleend);
            tab_layout_title.setText(items.get(0));
            tab_layout_titlemid.setText(items.get(1));
            tab_layout_titleend.setText(items.get(2));
            // The header row is recognised by its first cell text, 顾客类型, and gets a tinted
            // background. Any data row with that exact title would be tinted too.
            if (items.get(0).equals("顾客类型")) {
                inflate.setBackgroundColor(Color.parseColor("#50bababa"));
            }
            layout.addView(inflate);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here ends the RxBus subscription when the fragment's view is destroyed.
        unregisterRxBus();
    }
}
