/*
 * Shows a four-card boss sales report in a vertical RecyclerView. Each card has a fixed title and
 * two single-row tables of title/value cells. initDatas sends two requests that post back to the
 * shared handler with what codes BOSS_SALE and BOSS_CONSUME. handleMsg passes each result's data
 * to the adapter, and each setter there triggers a full rebind. The tables are filled only once
 * both results have arrived, in either order; until then each card shows its title alone.
 */
package cn.calbevik.mlfbnetplatform.modular.me.report.boss;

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
import cn.calbevik.mlfbnetplatform.core.network.response.me.BossSaleResult;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BossSaleFragment extends RecyclerViewFragment implements IRxBusPresenter {
    /**
     * Message what codes that tell the two responses apart in handleMsg. They only need to differ
     * from each other within this fragment's handler.
     */
    private final int BOSS_SALE = 1;
    private final int BOSS_CONSUME = 2;

    @Override
    public void initViews() {
        super.initViews();

        // Pull-to-refresh is turned off and updateViews is empty, so a swipe cannot reload the
        // data.
        mSwipeRefresh.setEnabled(false);
        initAdapterData();
    }

    @Override
    protected void initDatas() {
        // 获取数据
        mDataBusiness.setIfShow(false);
        // The two requests run independently and neither waits for the other, so handleMsg must
        // handle either result arriving first.
        mDataBusiness.bossSale(mHandler,BOSS_SALE,new BaseRequest());
        mDataBusiness.bossConsume(mHandler, BOSS_CONSUME, new BaseRequest());
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.obj is cast to BossSaleResult under both codes, so each request must deliver that
        // type; any other object would throw ClassCastException here.
        switch (msg.what) {
            case BOSS_SALE:
                BossSaleResult bossSaleResult = (BossSaleResult) msg.obj;
                ((MyAdapter) mAdapter).setDataBean(bossSaleResult.getData());
                break;
            case BOSS_CONSUME:
                BossSaleResult bossConsumeResult = (BossSaleResult) msg.obj;
                ((MyAdapter) mAdapter).setConsumeBean(bossConsumeResult.getData());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the RxBus registration together with the view, because the fragment can outlive
        // its view.
        unregisterRxBus();
    }

    /**
     * The order of titles here fixes the order of cards, and convert picks each card's data by
     * adapter position. Position 0 shows the consume data, positions 1 and 2 show the pro and card
     * parts of the sale data, and position 3 shows the sale part. Reordering these strings without
     * changing that switch would pair titles with the wrong numbers.
     */
    private void initAdapterData() {
        List<String> datas = new ArrayList<>();
        datas.add("消耗");
        datas.add("客装:30%");
        datas.add("开卡:70%");
        datas.add("销售");
        mAdapter = new MyAdapter(mContext,datas);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    /**
     * Binds each title to a card and fills its two tables from the sale and consume beans. Both
     * beans start null, and handleMsg sets each one independently.
     */
    public class MyAdapter extends BaseQuickAdapter<String> {

        private BossSaleResult.DataBean saleBean;
        private BossSaleResult.DataBean consumeBean;

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_report_table;
        }

        public BossSaleResult.DataBean getDataBean() {
            return saleBean;
        }

        /**
         * Each setter calls notifyDataSetChanged, so every visible card rebinds. Whichever bean is
         * set first changes no table, because convert still sees the other bean as null.
         */
        public void setDataBean(BossSaleResult.DataBean dataBean) {
            this.saleBean = dataBean;
            notifyDataSetChanged();
        }

        public BossSaleResult.DataBean getConsumeBean() {
            return consumeBean;
        }

        public void setConsumeBean(BossSaleResult.DataBean consumeBean) {
            this.consumeBean = consumeBean;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder holder, String data) {
            TextView mLineTitleTv = holder.getView(R.id.line_title_tv);
            TableLayout mTabLayout = holder.getView(R.id.tab_layout);
            TableLayout mTabLayout1 = holder.getView(R.id.tab_layout1);
            mLineTitleTv.setText(data);
            // Because of this guard, positions 1 to 3, which read only saleBean, also wait for the
            // consume data. While either bean is missing, the tables are left as they are.
            if (saleBean != null && consumeBean != null) {
                // The position comes from the holder, not from the title string, so it must line
                // up with the list built in initAdapterData. Any position past 3 matches no case
                // and fills nothing.
                int adapterPosition = holder.getAdapterPosition();
                switch (adapterPosition){
                    case 0:
                        BossSaleResult.SaleBean con = consumeBean.getCon();
                        List<Pair<String, String>> conList = new ArrayList<>();
                        conList.add(new Pair<>("任务", con.getTarget()));
                        conList.add(new Pair<>("累计完成", con.getDone()));
                        // Rate fields get a percent sign by string concatenation, so a rate of 85
                        // is shown as 85%.
                        conList.add(new Pair<>("完成率", con.getDone_rate() + "%"));
                        setTableItem(mTabLayout, conList);
                        List<Pair<String, String>> conList1 = new ArrayList<>();
                        conList1.add(new Pair<>("日预算", con.getDay_plan()));
                        conList1.add(new Pair<>("差额", con.getDiff()));
                        conList1.add(new Pair<>("消耗率", con.getConsume_rate() + "%"));
                        setTableItem(mTabLayout1, conList1);
                        break;
                    case 1:
                        BossSaleResult.SaleBean pro = saleBean.getPro();
                        List<Pair<String, String>> productList = new ArrayList<>();
                        productList.add(new Pair<>("任务", pro.getTarget()));
                        productList.add(new Pair<>("累计完成", pro.getDone()));
                        productList.add(new Pair<>("完成率", pro.getDone_rate() + "%"));
                        setTableItem(mTabLayout, productList);
                        List<Pair<String, String>> productList1 = new ArrayList<>();
                        productList1.add(new Pair<>("日预算", pro.getDay_plan()));
                        productList1.add(new Pair<>("占比", pro.getRate() + "%"));
                        productList1.add(new Pair<>("差额", pro.getDiff()));
                        setTableItem(mTabLayout1, productList1);
                        break;
                    case 2:
                        BossSaleResult.SaleBean card = saleBean.getCard();
                        List<Pair<String, String>> cardList = new ArrayList<>();
                        cardList.add(new Pair<>("任务", card.getTarget()));
                        cardList.add(new Pair<>("累计完成", card.getDone()));
                        cardList.add(new Pair<>("完成率", card.getDone_rate() + "%"));
                        setTableItem(mTabLayout, cardList);
                        List<Pair<String, String>> cardList1 = new ArrayList<>();
                        cardList1.add(new Pair<>("日预算", card.getDay_plan()));
                        cardList1.add(new Pair<>("占比", card.getRate() + "%"));
                        cardList1.add(new Pair<>("差额", card.getDiff()));
                        setTableItem(mTabLayout1, cardList1);
                        break;
                    case 3:
                        BossSaleResult.SaleBean sale = saleBean.getSale();
                        List<Pair<String, String>> saleList = new ArrayList<>();
                        saleList.add(new Pair<>("任务", sale.getTarget()));
                        saleList.add(new Pair<>("累计完成", sale.getDone()));
                        saleList.add(new Pair<>("完成率", sale.getDone_rate() + "%"));
                        setTableItem(mTabLayout, saleList);
                        // The sale card's second table gets two cells, while the other cards get
                        // three.
                        List<Pair<String, String>> saleList1 = new ArrayList<>();
                        saleList1.add(new Pair<>("日预算", sale.getDay_plan()));
                        saleList1.add(new Pair<>("差额", sale.getDiff()));
                        setTableItem(mTabLayout1, saleList1);
                        break;
                }
            }
        }

        /**
         * Builds one TableRow with one inflated item_report cell per pair, in list order, and
         * replaces any rows the table already holds. An empty list leaves one empty row.
         */
        private void setTableItem(TableLayout mTabLayout, List<Pair<String, String>> conList) {
            // View holders are reused across rebinds, so without this clear each
            // notifyDataSetChanged would add another row under the old one.
            mTabLayout.removeAllViews();
            TableRow row1 = new TableRow(mContext);
            for (int i = 0; i < conList.size(); i++) {
                Pair<String, String> item = conList.get(i);
                // With a null parent, layout parameters declared on the cell's root view are not
                // applied inside the TableRow.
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
