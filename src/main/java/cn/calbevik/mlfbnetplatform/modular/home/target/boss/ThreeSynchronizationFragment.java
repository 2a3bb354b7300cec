/*
 * Shows the boss's task statistics as two groups in a list: a "三同步任务" group with consumption,
 * customer-install and sales tasks, and a "顾客数据" group with one row per customer category.
 * onActivityCreated asks mDataBusiness.bossStat for the data with the BOSS_STAT code, and the
 * reply comes back through mHandler to handleMsg. handleMsg casts the reply and passes its data
 * bean to initAdapterData. initAdapterData turns the response into GuestResult groups whose
 * ListBean rows hold label/value pairs, then gives them to the GuestAdapter created in initViews.
 * A HomeEvent with status HOME_THREE_UPDATA on the Rx bus sends the same request again.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.boss;

import android.os.Bundle;
import android.os.Message;

import androidx.core.util.Pair;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.home.GuestAdapter;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.response.home.GuestResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeBossStatResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;

import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 三同步任务
 */
public class ThreeSynchronizationFragment extends RecyclerViewFragment implements IRxBusPresenter {
    /**
     * Message code sent with the bossStat request and matched again in handleMsg, so both places
     * must use the same value.
     */
    private final int BOSS_STAT = 1;

    @Override
    public void initViews() {
        super.initViews();
        // Pull-to-refresh is switched off, so new data is requested only from onActivityCreated
        // and from the bus event.
        mSwipeRefresh.setEnabled(false);

        // The adapter has to exist before initRecyclerViewV attaches it, and before handleMsg
        // reaches updateItems.
        mAdapter = new GuestAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case BOSS_STAT:
                // The cast assumes that any message carrying BOSS_STAT holds a HomeBossStatResult.
                HomeBossStatResult bossStatResult = (HomeBossStatResult) msg.obj;
                initAdapterData(bossStatResult.getData());
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first request is made here, because initDatas and updateViews are empty in this
        // fragment.
        refreshData();
        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent homeEvent) {
                // HomeEvents with any other status are ignored.
                if (homeEvent.checkStatus == HomeEvent.HOME_THREE_UPDATA) {
                    refreshData();
                }
            }
        });
    }

    public void refreshData() {
        mDataBusiness.bossStat(mHandler, BOSS_STAT);
    }

    /**
     * Builds the two display groups from one stats bean and hands them to the adapter in a single
     * updateItems call.
     */
    private void initAdapterData(HomeBossStatResult.DataBean bossStatResult) {
        List<GuestResult> guestResults = new ArrayList<>();
        GuestResult synchro = new GuestResult();
        synchro.dataBean = new GuestResult.DataBean(R.drawable.ic_synchronization, "三同步任务");
        synchro.list = new ArrayList<>();
        GuestResult.ListBean synchro_con = new GuestResult.ListBean("消耗任务", R.drawable.ic_guest_con);
        GuestResult.ListBean synchro_pro = new GuestResult.ListBean("客装任务", R.drawable.ic_guest_pro);
        GuestResult.ListBean synchro_sale = new GuestResult.ListBean("销售任务", R.drawable.ic_guest_sale);
        synchro.list.add(synchro_con);
        synchro.list.add(synchro_pro);
        synchro.list.add(synchro_sale);

        // The order con, pro, sale matches the order of the three rows added to synchro.list, so
        // index i links each task to its row and to its labels in the switch below.
        List<HomeBossStatResult.DataBean.ConTaskBean> task = new ArrayList<>();
        task.add(bossStatResult.getCon_task());
        task.add(bossStatResult.getPro_task());
        task.add(bossStatResult.getSale_task());

        for (int i = 0; i < task.size(); i++) {
            HomeBossStatResult.DataBean.ConTaskBean conTaskBean = task.get(i);
            List<Pair<String, String>> pairStrings = new ArrayList<>();
            switch (i) {
                case 0:
                    pairStrings.add(new Pair("计划消耗", conTaskBean.getPlan()));
                    pairStrings.add(new Pair("实际消耗", conTaskBean.getActual()));
                    break;
                case 1:
                    pairStrings.add(new Pair("计划客装", conTaskBean.getPlan()));
                    pairStrings.add(new Pair("实际客装", conTaskBean.getActual()));
                    break;
                case 2:
                    pairStrings.add(new Pair("计划销售", conTaskBean.getPlan()));
                    pairStrings.add(new Pair("实际销售", conTaskBean.getActual()));
                    break;
            }
            // Every task row ends with a "差额" pair after its plan and actual pairs, so each row
            // holds three pairs.
            pairStrings.add(new Pair("差额", conTaskBean.getDiff()));
            // This relies on exactly three rows in synchro.list, one for each entry in task.
            synchro.list.get(i).pairList = pairStrings;
        }
        guestResults.add(synchro);

        GuestResult customer = new GuestResult();
        customer.dataBean = new GuestResult.DataBean(R.drawable.ic_customer_data, "顾客数据");
        customer.list = new ArrayList<>();
        // The server's category list gets "有效顾客" added at the front and "激活顾客" at the end. With
        // two server categories, for example, this group shows four rows here, plus the "新客" row,
        // for five in all.
        List<HomeBossStatResult.DataBean.TypeInfoBean> customerTypeInfo = bossStatResult.getType_info();

        HomeBossStatResult.DataBean.TypeInfoBean first = new HomeBossStatResult.DataBean.TypeInfoBean();
        first.setType_name("有效顾客");
        // The first row takes its plan, actual and sales figures from customer_task, not from
        // type_info.
        first.setPlan_num(bossStatResult.getCustomer_task().getPlan());
        first.setActual_num(bossStatResult.getCustomer_task().getActual());
        first.setActual_busi(bossStatResult.getCustomer_task().getActual_busi());
        customerTypeInfo.add(0, first);

        HomeBossStatResult.DataBean.TypeInfoBean last = new HomeBossStatResult.DataBean.TypeInfoBean();
        last.setType_name("激活顾客");
        // The last row takes its figures from active_info.
        last.setPlan_num(bossStatResult.getActive_info().getPlan_num());
        last.setActual_num(bossStatResult.getActive_info().getActual_num());
        last.setActual_busi(bossStatResult.getActive_info().getActual_busi());
        customerTypeInfo.add(last);

        // Each category becomes one row with planned count, actual count and actual sales.
        for (HomeBossStatResult.DataBean.TypeInfoBean infoBean : customerTypeInfo) {
            GuestResult.ListBean personal_1 = new GuestResult.ListBean(infoBean.getType_name(), R.drawable.ic_guest_customer);

            List<Pair<String, String>> pairStrings_ = new ArrayList<>();
            pairStrings_.add(new Pair("计划顾客数", infoBean.getPlan_num()));
            pairStrings_.add(new Pair("实际顾客数", infoBean.getActual_num()));
            pairStrings_.add(new Pair("实际销售业绩", infoBean.getActual_busi()));
            personal_1.pairList = pairStrings_;
            customer.list.add(personal_1);
        }

        // The new-customer row has only actual count and sales, with no plan pair.
        GuestResult.ListBean personal_6 = new GuestResult.ListBean("新客", R.drawable.ic_guest_customer);
        personal_6.pairList = new ArrayList<>();
        personal_6.pairList.add(new Pair("实际顾客数", bossStatResult.getNewbee_info().getActual_num()));
        personal_6.pairList.add(new Pair("实际销售业绩", bossStatResult.getNewbee_info().getActual_busi()));
        customer.list.add(personal_6);
        guestResults.add(customer);

        // The adapter receives both groups, synchronisation first and customer data second.
        mAdapter.updateItems(guestResults);
    }
}
