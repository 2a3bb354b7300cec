/*
 * Requests a summary of statistics and turns the reply into three titled sections for a recycler
 * list. initDatas calls refreshData, which asks mDataBusiness for the stats and passes along the
 * fragment's handler and the TOTAL_STAT code. The reply comes back through handleMsg as a message
 * whose obj is an AllGuestResult. initAdapterData flattens that reply into GuestResult sections
 * and hands them to the GuestAdapter created in initViews. Pull-to-refresh is disabled, so
 * refreshData is the only reload path here, and the fragment unregisters from the RxBus when its
 * view is destroyed.
 */
package cn.calbevik.mlfbnetplatform.modular.home.allguest;

import android.os.Message;

import androidx.core.util.Pair;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.home.GuestAdapter;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AllGuestResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.GuestResult;

import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class SidGuestFragment extends RecyclerViewFragment implements IRxBusPresenter {
    /**
     * Message code sent with the request and matched in handleMsg; other codes pass only through
     * the superclass handler.
     */
    private final int TOTAL_STAT = 1;


    @Override
    public void handleMsg(final Message msg) {
        super.handleMsg(msg);

        switch (msg.what) {
            case TOTAL_STAT:
                // The cast assumes that a message with this code always carries an AllGuestResult.
                initAdapterData(((AllGuestResult) msg.obj).getData());
                break;
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterRxBus();
    }

    public void refreshData() {
        mDataBusiness.totalStat(mHandler, TOTAL_STAT, new BaseRequest());
    }

    @Override
    public void initViews() {
        super.initViews();
        // Swipe-to-refresh is turned off, so the list only loads through initDatas or a direct
        // refreshData call.
        mSwipeRefresh.setEnabled(false);
        // initAdapterData writes into mAdapter, so the adapter must be set here before a reply
        // arrives.
        mAdapter = new GuestAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    @Override
    protected void initDatas() {
        refreshData();
    }

    /**
     * Builds, in order, the sync-task section, the customer section and the project section, then
     * replaces the adapter's items with them.
     */
    private void initAdapterData(AllGuestResult.DataBeanX data) {
        List<Object> list = new ArrayList<>();

        //三同步任务
        GuestResult section1 = new GuestResult();
        section1.dataBean = new GuestResult.DataBean(R.drawable.ic_synchronization, "三同步任务");
        section1.list = new ArrayList<>();
        GuestResult.ListBean l11 = new GuestResult.ListBean("消耗", R.drawable.ic_guest_con);
        GuestResult.ListBean l12 = new GuestResult.ListBean("客装", R.drawable.ic_guest_pro);
        GuestResult.ListBean l13 = new GuestResult.ListBean("销售", R.drawable.ic_guest_sale);

        section1.list.add(l11);
        section1.list.add(l12);
        section1.list.add(l13);

        // The order consumption, product, sales must match rows l11, l12 and l13, because index i
        // pairs them; for example, i = 1 writes the product stats into the second row.
        List<AllGuestResult.DataBeanX.ConStatBean> stats = new ArrayList<>();
        stats.add(data.getCon_stat());
        stats.add(data.getPro_stat());
        stats.add(data.getSale_stat());

        for (int i=0;i<stats.size();i++) {
            AllGuestResult.DataBeanX.ConStatBean stat = stats.get(i);
            List<Pair<String, String>> pairList = new ArrayList<>();
            pairList.add(new Pair<>("日任务", stat.day.task));
            pairList.add(new Pair<>("当日完成金额", stat.day.done));
            // The rate is shown as a percentage by appending a sign, so a rate of 85 displays as
            // 85%; the month block below follows the same pattern.
            pairList.add(new Pair<>("完成率", stat.day.rate + "%"));
            pairList.add(new Pair<>("月任务", stat.month.task));
            pairList.add(new Pair<>("累计完成金额", stat.month.done));
            pairList.add(new Pair<>("完成率", stat.month.rate + "%"));
            section1.list.get(i).pairList = pairList;
        }

        list.add(section1);

        //顾客数据
        GuestResult section2 = new GuestResult();
        section2.dataBean = new GuestResult.DataBean(R.drawable.ic_customer_data, "顾客数据");
        section2.list = new ArrayList<>();

        AllGuestResult.DataBeanX.CustomerBean customerBean = data.getCustomer();
        List<AllGuestResult.DataBeanX.CustomerBean.DataBean> datas = customerBean.getData();

        // The first customer row has an empty title and holds the five overall customer counts.
        GuestResult.ListBean l21 = new GuestResult.ListBean("", R.drawable.ic_guest_customer);
        List<Pair<String, String>> pairList = new ArrayList<>();
        pairList.add(new Pair<>("常顾客", customerBean.getUsual_num()));
        pairList.add(new Pair<>("活动顾客", customerBean.getAct_num()));
        pairList.add(new Pair<>("有效顾客", customerBean.getValid_num()));
        pairList.add(new Pair<>("激活顾客", customerBean.getActive_num()));
        pairList.add(new Pair<>("新客", customerBean.getNewbee_num()));
        l21.pairList = pairList;
        section2.list.add(l21);

        // One row is added per customer group, each showing its valid customer count and its share
        // of the amount.
        for (AllGuestResult.DataBeanX.CustomerBean.DataBean bean : datas) {
            GuestResult.ListBean listBean = new GuestResult.ListBean(bean.getTitle(), R.drawable.ic_guest_customer);
            pairList = new ArrayList<>();
            pairList.add(new Pair<>("有效顾客数", bean.getNum()));
            pairList.add(new Pair<>("金额占比", bean.getRate() + "%"));
            listBean.pairList = pairList;
            section2.list.add(listBean);
        }
        list.add(section2);

        //项目数据
        GuestResult section3 = new GuestResult();
        section3.dataBean = new GuestResult.DataBean(R.drawable.ic_customer_data, "项目数据");
        section3.list = new ArrayList<>();

        List<AllGuestResult.DataBeanX.ServiceBean> serviceBeans = data.getService();
        // Card entries are appended after service entries, so both kinds show as one run of rows
        // with count, popularity rate and amount share.
        serviceBeans.addAll(data.getCard());

        for (AllGuestResult.DataBeanX.ServiceBean bean : serviceBeans) {
            GuestResult.ListBean listBean = new GuestResult.ListBean(bean.getTitle(), R.drawable.ic_guest_project);
            pairList = new ArrayList<>();
            pairList.add(new Pair<>("有效顾客数", bean.getNum()));
            pairList.add(new Pair<>("普及率", bean.getPopularity_rate() + "%"));
            pairList.add(new Pair<>("金额占比", bean.getRate() + "%"));
            listBean.pairList = pairList;
            section3.list.add(listBean);
        }
        list.add(section3);

        // All three sections replace the adapter's items in a single update.
        mAdapter.updateItems(list);
    }
}
