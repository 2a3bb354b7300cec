/*
 * Shows a single customer-statistics card whose body is a table built from one server response.
 * initDatas asks mDataBusiness for the statistics, passing mHandler and the CUSTOMER_STAT tag.
 * handleMsg matches that tag and hands the CustomerStat to checkDataWithMap, which appends
 * label/today/month rows to finalList and then asks the adapter to redraw. MyAdapter holds only
 * the card title, and its convert reads the shared finalList to inflate one table line per row, so
 * the two meet only through that field.
 */
package cn.calbevik.mlfbnetplatform.modular.me.report.staff;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomerStat;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 顾客统计
 */
public class CustomerCountFragment extends RecyclerViewFragment implements IRxBusPresenter {

    /**
     * Tag sent with the statistics request and compared against msg.what to pick out its reply.
     */
    private final int CUSTOMER_STAT = 1;

    private final int CUSTOMER_TYPE_LIST = 2;

    /**
     * Rows shared between checkDataWithMap, which appends them, and MyAdapter.convert, which draws
     * them; each inner list holds exactly three strings (label, today, month-to-date), and the
     * first row appended is the header.
     */
    private List<List<String>> finalList = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        // Pull-to-refresh is turned off, and updateViews is empty, so the table changes only when
        // a response is handled.
        mSwipeRefresh.setEnabled(false);
        initAdapterData();
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    protected void initDatas() {
        mDataBusiness.customerStat(mHandler, CUSTOMER_STAT, new BaseRequest());
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        if (msg.what == CUSTOMER_STAT) {
            checkDataWithMap((CustomerStat) msg.obj);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterRxBus();
    }

    private void initAdapterData() {
        List<String> dataList = new ArrayList<>();
        dataList.add("顾客统计");

        // The adapter gets one item, the card title, so the list shows a single card and the whole
        // table is drawn inside that card's binding.
        mAdapter = new MyAdapter(mContext, dataList);

        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    /**
     * Builds rows in a fixed order: header, then frequent, activity, valid, activation and newer
     * customers, then one row per customer type. A section whose key is absent is skipped, so a
     * response holding only valid_customer yields the header plus one row. Each present section
     * must be a map containing day and month, because toString is called on those values directly.
     */
    private void checkDataWithMap(CustomerStat stat) {
        List<String> itemList = new ArrayList<>();
        itemList.add("顾客类型");
        itemList.add("今日数据");
        itemList.add("本月累计");
        finalList.add(itemList);
        if (stat.getData().containsKey("frequent_customer")) {
            Map<String, Object> map = (Map<String, Object>) stat.getData().get("frequent_customer");
            List<String> item = new ArrayList<>();
            item.add("常顾客");
            item.add(StringUtils.isDecimal(map.get("day").toString()));
            item.add(StringUtils.isDecimal(map.get("month").toString()));
            finalList.add(item);
        }
        if (stat.getData().containsKey("activity_customer")) {
            Map<String, Object> map = (Map<String, Object>) stat.getData().get("activity_customer");
            List<String> item = new ArrayList<>();
            item.add("活动顾客");
            item.add(StringUtils.isDecimal(map.get("day").toString()));
            item.add(StringUtils.isDecimal(map.get("month").toString()));
            finalList.add(item);
        }
        if (stat.getData().containsKey("valid_customer")) {
            Map<String, Object> map = (Map<String, Object>) stat.getData().get("valid_customer");
            List<String> item = new ArrayList<>();
            item.add("有效顾客");
            item.add(StringUtils.isDecimal(map.get("day").toString()));
            item.add(StringUtils.isDecimal(map.get("month").toString()));
            finalList.add(item);
        }
        if (stat.getData().containsKey("activation_customer")) {
            Map<String, Object> map = (Map<String, Object>) stat.getData().get("activation_customer");
            List<String> item = new ArrayList<>();
            item.add("激活顾客");
            item.add(StringUtils.isDecimal(map.get("day").toString()));
            item.add(StringUtils.isDecimal(map.get("month").toString()));
            finalList.add(item);
        }
        if (stat.getData().containsKey("newer_customer")) {
            Map<String, Object> map = (Map<String, Object>) stat.getData().get("newer_customer");
            List<String> item = new ArrayList<>();
            item.add("新客");
            item.add(StringUtils.isDecimal(map.get("day").toString()));
            item.add(StringUtils.isDecimal(map.get("month").toString()));
            finalList.add(item);
        }
        // Customer types are dynamic: each entry of customer_type_list gives an id and a title,
        // and that type's figures sit under a separate top-level key built from the id. A type
        // whose key is missing from the data adds no row, and rows keep the order of the type
        // list.
        if (stat.getData().containsKey("customer_type_list")) {
            List<Map<String, Object>> mapList = (List<Map<String, Object>>) stat.getData().get("customer_type_list");
            for (int i = 0; i < mapList.size(); i++) {
                Map<String, Object> map = mapList.get(i);
                String key = "customer_type_" + StringUtils.isDecimal(map.get("id").toString());
                if (stat.getData().containsKey(key)) {
                    Map<String, Object> map1 = (Map<String, Object>) stat.getData().get(key);
                    List<String> item = new ArrayList<>();
                    // The label comes from the type entry, while both numbers come from the map
                    // found under the built key.
                    item.add(map.get("title").toString());
                    item.add(StringUtils.isDecimal(map1.get("day").toString()));
                    item.add(StringUtils.isDecimal(map1.get("month").toString()));
                    finalList.add(item);
                }
            }
        }
        ((MyAdapter) mAdapter).refreshDataNotify();
    }

    /**
     * Requests the customer types with is_active set to "1"; the reply comes back through mHandler
     * tagged CUSTOMER_TYPE_LIST.
     */
    private void getCustomerType() {
        BasicSettingReq req = new BasicSettingReq();
        req.is_active = "1";
        mDataBusiness.getCustomerTypeList(mHandler, CUSTOMER_TYPE_LIST, req);
    }

    public class MyAdapter extends BaseQuickAdapter<String> {
        public MyAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        public MyAdapter(Context context) {
            super(context);
        }

        /**
         * Lets the fragment force a rebind after finalList changes, since the adapter's own item
         * list stays the same.
         */
        public void refreshDataNotify() {
            notifyDataSetChanged();
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_report_table;
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            LinearLayout tabLayoutLin = holder.getView(R.id.tab_layout_line);
            TextView lineTitleTv = holder.getView(R.id.line_title_tv);
            TableLayout tabLayout = holder.getView(R.id.tab_layout);
            TableLayout tabLayout1 = holder.getView(R.id.tab_layout1);

            lineTitleTv.setText(item);
            // Both TableLayouts in the shared layout are hidden; this card draws only into the
            // linear container.
            tabLayout.setVisibility(View.GONE);
            tabLayout1.setVisibility(View.GONE);
            // Clearing first stops a rebind from adding every row again under the ones already
            // drawn.
            tabLayoutLin.removeAllViews();

            for (int i = 0; i < finalList.size(); i++) {
                View tabView = LayoutInflater.from(mContext).inflate(R.layout.item_report_tabview, null);

                List<String> itemList = finalList.get(i);
                TextView titleTv = tabView.findViewById(R.id.tab_layout_title);
                TextView valueTv = tabView.findViewById(R.id.tab_layout_titlemid);
                TextView priceTv = tabView.findViewById(R.id.tab_layout_titleend);

                // Row 0 is the header row from checkDataWithMap and gets a tinted background to
                // set it apart.
                if (i == 0) {
                    tabView.setBackgroundColor(Color.parseColor("#50bababa"));
                }
                // Indexes 0 to 2 match the three strings every row in finalList carries.
                titleTv.setText(itemList.get(0));
                valueTv.setText(itemList.get(1));
                priceTv.setText(itemList.get(2));

                tabLayoutLin.addView(tabView);
            }
        }
    }
}
