/*
 * Shows an employee consumption report as five titled cards, each holding one table row of
 * label/value cells. initDatas requests the figures with the STAFF_CONSUME tag, and handleMsg
 * unpacks the StaffConsumeResult and stores its DataBean in MyAdapter, which triggers a redraw.
 * Until that bean arrives the cards show only their titles. convert chooses each card's figures by
 * adapter position, so the title order in initAdapterData and the switch cases must stay aligned.
 */
package cn.calbevik.mlfbnetplatform.modular.me.report.staff;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.util.Pair;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffConsumeResult;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工消耗
 */
public class StaffConsumeFragment extends RecyclerViewFragment implements IRxBusPresenter {

    /**
     * Tag sent with the request and compared against msg.what to pick out its reply.
     */
    private final int STAFF_CONSUME = 1;

    @Override
    public void initViews() {
        super.initViews();
        // Pull-to-refresh is disabled; the figures load once through initDatas.
        mSwipeRefresh.setEnabled(false);
        initAdapterData();
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    protected void initDatas() {
        mDataBusiness.staffConsume(mHandler, STAFF_CONSUME, new BaseRequest());
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        if (msg.what == STAFF_CONSUME) {
            StaffConsumeResult consumeResult = (StaffConsumeResult) msg.obj;

            // The cast relies on initViews having already set mAdapter to this MyAdapter when the
            // reply is handled.
            MyAdapter adapter = (MyAdapter) mAdapter;
            adapter.setDataBean(consumeResult.getData());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterRxBus();
    }

    private void initAdapterData() {
        // Five card titles; positions 0 to 4 select the matching switch case in MyAdapter.convert,
        // e.g. the third title (position 2) shows valid customers and buy rate.
        List<String> dataList = new ArrayList<>();
        dataList.add("消耗");
        dataList.add("返店率");
        dataList.add("买单率");
        dataList.add("项目");
        dataList.add("人次");

        mAdapter = new MyAdapter(mContext, dataList);

        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    public class MyAdapter extends BaseQuickAdapter<String> {
        /**
         * Latest figures from the server; null until the first reply, and every card reads from
         * it.
         */
        private StaffConsumeResult.DataBean consumeBean;

        public MyAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        public MyAdapter(Context context) {
            super(context);
        }

        public StaffConsumeResult.DataBean getDataBean() {
            return consumeBean;
        }

        /**
         * Replaces the figures and rebinds all cards at once, since all five depend on the same
         * bean.
         */
        public void setDataBean(StaffConsumeResult.DataBean dataBean) {
            this.consumeBean = dataBean;
            notifyDataSetChanged();
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_report_table;
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            TextView lineTitleTv = holder.getView(R.id.line_title_tv);
            TableLayout tabLayout = holder.getView(R.id.tab_layout);
            TableLayout tabLayout1 = holder.getView(R.id.tab_layout1);

            lineTitleTv.setText(item);
            // Clearing before adding keeps a rebind from stacking a second row under the old one.
            tabLayout.removeAllViews();

            if (consumeBean != null) {
                // Position, not the title text, chooses the content; a position with no case, such
                // as RecyclerView's -1 for a holder not in the adapter, leaves the table empty.
                switch (holder.getAdapterPosition()) {
                    case 0:
                        List<Pair<String, String>> dataPairList = new ArrayList<>();
                        dataPairList.add(new Pair<String, String>("任务", consumeBean.getTarget()));
                        dataPairList.add(new Pair<String, String>("业绩", consumeBean.getBusi()));
                        dataPairList.add(new Pair<String, String>("差额", consumeBean.getDiff()));

                        setTableItem(tabLayout, dataPairList);
                        break;
                    case 1:
                        dataPairList = new ArrayList<>();
                        dataPairList.add(new Pair<String, String>("常顾客", consumeBean.getCustomer_num()));
                        dataPairList.add(new Pair<String, String>("活动顾客", consumeBean.getAct_customer_num()));
                        // The rate value carries no unit, so the percent sign is appended here;
                        // the buy rate below is handled the same way.
                        dataPairList.add(new Pair<String, String>("返店率", consumeBean.getReturn_store_rate() + "%"));

                        setTableItem(tabLayout, dataPairList);
                        break;
                    case 2:
                        dataPairList = new ArrayList<>();
                        dataPairList.add(new Pair<String, String>("有效顾客", consumeBean.getValid_customer_num()));
                        dataPairList.add(new Pair<String, String>("买单率", consumeBean.getBuy_rate() + "%"));

                        setTableItem(tabLayout, dataPairList);
                        break;
                    case 3:
                        dataPairList = new ArrayList<>();
                        dataPairList.add(new Pair<String, String>("项目数", consumeBean.getService_num()));
                        dataPairList.add(new Pair<String, String>("顾客人均项目", consumeBean.getService_num_per_customer()));
                        dataPairList.add(new Pair<String, String>("顾客消耗单产", consumeBean.getCustomer_consume_per_value()));

                        setTableItem(tabLayout, dataPairList);
                        break;
                    case 4:
                        dataPairList = new ArrayList<>();
                        dataPairList.add(new Pair<String, String>("服务人次", consumeBean.getService_times()));
                        dataPairList.add(new Pair<String, String>("人均到店", consumeBean.getArrive_per()));
                        dataPairList.add(new Pair<String, String>("员工人均服务", consumeBean.getService_times_per_day()));

                        setTableItem(tabLayout, dataPairList);
                        break;
                }
            }
        }

        /**
         * Puts all pairs into one new TableRow, one inflated item_report cell per pair holding its
         * label and value, so three pairs give a three-cell row.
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
