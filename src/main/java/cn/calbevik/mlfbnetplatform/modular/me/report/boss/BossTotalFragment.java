/*
 * Shows a four-card boss summary report, each card with a title and up to two single-row tables of
 * labelled figures taken from one total result. initDatas sends a single request that posts back
 * to the handler with what code BOSS_TOTAL. handleMsg passes that result's data to the adapter,
 * whose setter rebinds every card. Until the data arrives, or if it is null, each card shows only
 * its title above empty tables.
 */
package cn.calbevik.mlfbnetplatform.modular.me.report.boss;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.util.Pair;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BossTotalResult;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BossTotalFragment extends RecyclerViewFragment implements IRxBusPresenter {
    /**
     * Message what code for the single total request, matched in handleMsg.
     */
    private final int BOSS_TOTAL = 1;

    @Override
    public void initViews() {
        super.initViews();
        // Pull-to-refresh is off and updateViews is empty, so a swipe cannot reload the data.
        mSwipeRefresh.setEnabled(false);
        initAdapterData();
    }

    @Override
    protected void initDatas() {
        // 获取数据
        mDataBusiness.setIfShow(false);
        mDataBusiness.bossTotal(mHandler, BOSS_TOTAL, new BaseRequest());
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Other codes are left to the base class's handling only. The cast assumes the total
        // request delivers a BossTotalResult.
        if (msg.what == BOSS_TOTAL){
            BossTotalResult bossSaleResult = (BossTotalResult) msg.obj;
            ((MyAdapter) mAdapter).setTotalBean(bossSaleResult.getData());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterRxBus();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
    
    /**
     * The order of titles here must match the switch in convert, which chooses fields by adapter
     * position: 0 consume per staff, 1 sale per staff, 2 arrivals and projects, 3 service figures.
     */
    private void initAdapterData() {
        List<String> datas = new ArrayList<>();
        datas.add("消耗");
        datas.add("员工销售单产");
        datas.add("消耗分析");
        datas.add("员工服务分析");
        mAdapter = new MyAdapter(mContext,datas);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    /**
     * Holds the one data bean that all four cards read from. It stays null until handleMsg sets
     * it.
     */
    public class MyAdapter extends BaseQuickAdapter<String> {

        private BossTotalResult.DataBean marketBean;

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<String> data) {
            super(context, data);
        }

        public BossTotalResult.DataBean getMarketBean() {
            return marketBean;
        }

        public void setTotalBean(BossTotalResult.DataBean marketBean) {
            this.marketBean = marketBean;
            notifyDataSetChanged();
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_report_table;
        }

        @Override
        protected void convert(BaseViewHolder holder, String data) {
            LinearLayout lineTitleLin = holder.getView(R.id.line_title_lin);
            TextView mLineTitleTv = holder.getView(R.id.line_title_tv);
            TableLayout mTabLayout = holder.getView(R.id.tab_layout);
            TableLayout mTabLayout1 = holder.getView(R.id.tab_layout1);
            mLineTitleTv.setText(data);
            // Both tables are cleared on every bind because setTableItem here only appends.
            // Without this, reused holders would keep rows from an earlier bind. Cards 0 and 1
            // fill only the first table, so their second table stays empty.
            mTabLayout.removeAllViews();
            mTabLayout1.removeAllViews();
            if (marketBean != null) {
                // Any position outside 0 to 3 matches no case and leaves both tables cleared.
                int adapterPosition = holder.getAdapterPosition();
                switch (adapterPosition){
                    case 0:
                        List<Pair<String, String>> staffList = new ArrayList<>();
                        // Cards 0 and 1 both show the staff count, each next to a different
                        // per-staff value.
                        staffList.add(new Pair<>("一线员工数", marketBean.getStaff_count()));
                        staffList.add(new Pair<>("员工消耗单产3000", marketBean.getStaff_consume_per_value()));
                        setTableItem(mTabLayout, staffList);
                        break;
                    case 1:
                        List<Pair<String, String>> saleList = new ArrayList<>();
                        saleList.add(new Pair<>("一线员工数", marketBean.getStaff_count()));
                        saleList.add(new Pair<>("员工销售单产3000", marketBean.getStaff_sale_per_value()));
                        setTableItem(mTabLayout, saleList);
                        break;
                    case 2:
                        List<Pair<String, String>> comeList = new ArrayList<>();
                        comeList.add(new Pair<>("到店人次", marketBean.getArrive_count()));
                        comeList.add(new Pair<>("项目数", marketBean.getService_num()));
                        comeList.add(new Pair<>("日均到店人次", marketBean.getArrive_count_per_day()));
                        setTableItem(mTabLayout, comeList);
                        List<Pair<String, String>> comeList1 = new ArrayList<>();
                        comeList1.add(new Pair<>("人均消耗600", marketBean.getCustomer_consume_per()));
                        comeList1.add(new Pair<>("客均项目数3", marketBean.getCusotmer_service_per()));
                        setTableItem(mTabLayout1, comeList1);
                        break;
                    case 3:
                        List<Pair<String, String>> serviceList = new ArrayList<>();
                        serviceList.add(new Pair<>("项目单产200", marketBean.getService_per_value()));
                        serviceList.add(new Pair<>("员工日均服务人次3", marketBean.getArrive_count_per_staff_day()));
                        setTableItem(mTabLayout, serviceList);
                        List<Pair<String, String>> serviceList1 = new ArrayList<>();
                        serviceList1.add(new Pair<>("员工月均项目数300", marketBean.getService_num_per_staff_month()));
                        serviceList1.add(new Pair<>("员工月均服务人次70", marketBean.getArrive_count_per_staff_month()));
                        setTableItem(mTabLayout1, serviceList1);
                        break;
                }
            }
        }

        /**
         * Appends one new TableRow holding one inflated item_report cell per pair, in list order.
         * Unlike the sale fragment's version it does not clear the table first, so it depends on
         * convert having done that. Inflating with a null parent drops any layout parameters
         * declared on the cell's root view.
         */
        private void setTableItem(TableLayout mTabLayout, List<Pair<String, String>> conList) {
            TableRow row1 = new TableRow(mContext);
            for (int i = 0; i < conList.size(); i++) {
                Pair<String, String> item = conList.get(i);
                View tabItem = LayoutInflater.from(mContext).inflate(R.layout.item_report, null);
                TextView titleTv = tabItem.findViewById(R.id.title_tv);
                TextView valueTv = tabItem.findViewById(R.id.value_tv);
                titleTv.setText(item.first);
                valueTv.setText(item.second);
                row1.addView(tabItem);
            }
            mTabLayout.addView(row1);
        }
    }

}
