/*
 * Shows an employee sales report as two titled cards, each with one row of label/value cells. The
 * figures are requested with the STAFF_SALE tag, and handleMsg passes the returned DataBean to
 * MyAdapter, whose setter stores it and redraws both cards. convert chooses each card's figures by
 * adapter position: position 0 shows sales target, achieved sales and their difference, position 1
 * shows valid customers with card and product sales.
 */
package cn.calbevik.mlfbnetplatform.modular.me.report.staff;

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
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffSaleResult;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工销售
 */
public class StaffSaleFragment extends RecyclerViewFragment implements IRxBusPresenter {

    /**
     * Tag sent with the request and compared against msg.what to pick out its reply.
     */
    private final int STAFF_SALE = 1;

    @Override
    public void initViews() {
        super.initViews();
        mSwipeRefresh.setEnabled(false);
        initAdapterData();
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    protected void initDatas() {
        mDataBusiness.staffSale(mHandler, STAFF_SALE, new BaseRequest());
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        if (msg.what == STAFF_SALE) {
            StaffSaleResult saleResult = (StaffSaleResult) msg.obj;

            // The cast relies on initViews having already set mAdapter to this MyAdapter.
            MyAdapter adapter = (MyAdapter) mAdapter;
            adapter.setDataBean(saleResult.getData());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterRxBus();
    }

    private void initAdapterData() {
        // Title order matters: indexes 0 and 1 map to the two switch cases in convert.
        List<String> dataList = new ArrayList<>();
        dataList.add("销售差额");
        dataList.add("开卡产品业绩");

        mAdapter = new MyAdapter(mContext, dataList);

        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    public class MyAdapter extends BaseQuickAdapter<String> {
        /**
         * Null until the first reply; while null, both cards show only their titles.
         */
        private StaffSaleResult.DataBean saleBean;

        public MyAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        public MyAdapter(Context context) {
            super(context);
        }

        public StaffSaleResult.DataBean getDataBean() {
            return saleBean;
        }

        /**
         * Stores the new figures and rebinds both cards, as each reads from this one bean.
         */
        public void setDataBean(StaffSaleResult.DataBean dataBean) {
            this.saleBean = dataBean;
            notifyDataSetChanged();
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_report_table;
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            LinearLayout tabLayoutLin = holder.getView(R.id.line_title_lin);
            TextView lineTitleTv = holder.getView(R.id.line_title_tv);
            TableLayout tabLayout = holder.getView(R.id.tab_layout);
            TableLayout tabLayout1 = holder.getView(R.id.tab_layout1);

            lineTitleTv.setText(item);
            // Clearing first keeps a rebind from adding a second row beneath the previous one.
            tabLayout.removeAllViews();

            if (saleBean != null) {
                // Content follows the holder's position; a position outside 0 and 1 matches no
                // case and leaves the table empty.
                switch (holder.getAdapterPosition()) {
                    case 0:
                        List<Pair<String, String>> dataPairList = new ArrayList<>();
                        dataPairList.add(new Pair<String, String>("销售任务", saleBean.getTarget()));
                        dataPairList.add(new Pair<String, String>("销售业绩", saleBean.getBusi()));
                        dataPairList.add(new Pair<String, String>("差额", saleBean.getDiff()));

                        setTableItem(tabLayout, dataPairList);
                        break;
                    case 1:
                        dataPairList = new ArrayList<>();
                        dataPairList.add(new Pair<String, String>("有效顾客", saleBean.getValid_customer_num()));
                        dataPairList.add(new Pair<String, String>("开卡业绩", saleBean.getCard_busi()));
                        dataPairList.add(new Pair<String, String>("产品业绩", saleBean.getPro_busi()));

                        setTableItem(tabLayout, dataPairList);
                        break;
                }
            }
        }

        /**
         * Builds a fresh TableRow per call with one item_report cell per pair, so the three pairs
         * each case passes give a three-cell row.
         */
        private void setTableItem(TableLayout tabLayout, List<Pair<String, String>> dataPairList) {
            TableRow tableRow = new TableRow(mContext);
            for (int i = 0; i < dataPairList.size(); i++) {
                Pair<String, String> dataPair = dataPairList.get(i);
                View tabView = LayoutInflater.from(mContext).inflate(R.layout.item_report, null);
                TextView titleTv = tabView.findViewById(R.id.title_tv);
                TextView valueTv = tabView.findViewById(R.id.value_tv);
                titleTv.setText(dataPair.first);
                valueTv.setText(dataPair.second);
                tableRow.addView(tabView);
            }
            tabLayout.addView(tableRow);
        }
    }
}
