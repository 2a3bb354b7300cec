/*
 * Shows a header of nine client-count rows above a list, and opens a filtered client screen when
 * one of the rows is tapped. refreshData asks for the screening summary under the message code
 * REWARD_DETAIL, and handleMsg writes each count from the answer into its row. A refresh runs when
 * the fragment resumes or is shown again while visible, and when a ClientEvent with
 * CLIENT_DETAIL_UPDATA arrives on the Rx bus. initViews must have run before any answer arrives,
 * because handleMsg writes to the row fields that initViews assigns.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientScreenResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BonusTabResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDistance.ClientBelowActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDistance.ClientDistanceActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDistance.ClientUnconsumedActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.List;

import rx.functions.Action1;

/**
 * 客户
 *
 */
public class ScreeningFragment extends BaseFragment implements IRxBusPresenter {
    /**
     * ScreeningFragment_ViewBinding fills these four fields and its unbind sets them back to null,
     * so they are only usable between the two.
     */
    CustomEditText client_search;
    RecyclerView rv_news_list;
    Toolbar title_toolbar;
    View scan_include;
    /**
     * Created in initViews, where it also receives the header view that holds the nine rows.
     */
    private BaseQuickAdapter adapter;
    /**
     * refreshData's request and the handleMsg case that reads its answer share this message code;
     * changing one without the other leaves the rows unfilled.
     */
    private final int REWARD_DETAIL = 1;
    /**
     * The rows of the header view are assigned in initViews and written by handleMsg; each row is
     * also a click target whose id picks the screen in onClick.
     */
    private SuperTextView client_birthday_stv;
    private SuperTextView client_distance_stv;
    private SuperTextView client_consumption_stv;
    private SuperTextView client_effective_stv;
    private SuperTextView client_one_thousand_stv;
    private SuperTextView client_zero_clearing_stv;
    private SuperTextView client_prescription_stv;
    private SuperTextView client_activate_stv;
    private SuperTextView client_activate_wit_stv;

    public ScreeningFragment() {
    }

    @Override
    protected int attachLayoutRes() {
        // The layout must contain rv_news_list, title_toolbar, scan_include and client_search,
        // because the view binding looks these up as required views.
        return R.layout.fragment_stock;
    }

    @Override
    protected void initViews() {
        // Hides the toolbar and the scan bar, leaving only the list and its header visible.
        title_toolbar.setVisibility(View.GONE);
        scan_include.setVisibility(View.GONE);
        adapter = new MyAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, adapter);
        // Inflated without a parent and added as the list's header by addHeaderView below, so the
        // rows are found inside it rather than in the fragment's view.
        View headerview = View.inflate(mContext, R.layout.item_list_contact_header, null);
        client_birthday_stv = headerview.findViewById(R.id.client_birthday_stv);
        client_distance_stv = headerview.findViewById(R.id.client_distance_stv);
        client_consumption_stv = headerview.findViewById(R.id.client_consumption_stv);
        client_effective_stv = headerview.findViewById(R.id.client_effective_stv);
        client_one_thousand_stv = headerview.findViewById(R.id.client_one_thousand_stv);
        client_zero_clearing_stv = headerview.findViewById(R.id.client_zero_clearing_stv);
        client_prescription_stv = headerview.findViewById(R.id.client_prescription_stv);
        client_activate_stv = headerview.findViewById(R.id.client_activate_stv);
        client_activate_wit_stv = headerview.findViewById(R.id.client_activate_wit_stv);
        adapter.addHeaderView(headerview);

        // All nine rows use this fragment as their listener, and onClick tells them apart by view
        // id; a new row needs both a listener here and a case there.
        client_birthday_stv.setOnClickListener(this);
        client_distance_stv.setOnClickListener(this);
        client_consumption_stv.setOnClickListener(this);
        client_effective_stv.setOnClickListener(this);
        client_one_thousand_stv.setOnClickListener(this);
        client_zero_clearing_stv.setOnClickListener(this);
        client_prescription_stv.setOnClickListener(this);
        client_activate_stv.setOnClickListener(this);
        client_activate_wit_stv.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A client-detail update posted elsewhere triggers a refetch of the counts; any other
        // checkStatus value is ignored.
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent clientEvent) {
                if (clientEvent.checkStatus == ClientEvent.CLIENT_DETAIL_UPDATA) {
                    refreshData();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after it was hidden refetches the counts; hiding it does
        // nothing.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the fragment is hidden, so a hidden resume does not fetch; the later
        // onHiddenChanged(false) fetches instead.
        if (!isHidden()) {
            refreshData();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        //消息机制返回主线刷新UI
        switch (msg.what) {
            case REWARD_DETAIL:
                // msg.obj is cast without a check, so a REWARD_DETAIL message must carry a
                // ClientScreenResult or this throws ClassCastException.
                ClientScreenResult mData = (ClientScreenResult) msg.obj;
                ClientScreenResult.TopBean datas = mData.getData().getTop();
                client_birthday_stv.setRightString(datas.getBirth_num() + "人");
                // to_store and consumer_num may be null, and then their rows keep the text they
                // already had. With month1 3 and month3 5, the bottom line reads 1个月-3人  3个月-5人.
                if (datas.getTo_store() != null) {
                    // The parentheses combine the two counts before 人 is appended.
                    client_distance_stv.setRightString((datas.getTo_store().getMonth1() + datas.getTo_store().getMonth3()) + "人");
                    client_distance_stv.setLeftBottomString("1个月-" + datas.getTo_store().getMonth1() + "人" + "  3个月-" + datas.getTo_store().getMonth3() + "人");
                }
                if (datas.getConsumer_num() != null) {
                    client_consumption_stv.setRightString((datas.getConsumer_num().getMonth3() + datas.getConsumer_num().getMonth6()) + "人");
                    client_consumption_stv.setLeftBottomString("3个月-" + datas.getConsumer_num().getMonth3() + "人" + "  6个月-" + datas.getConsumer_num().getMonth6() + "人");
                }
                client_effective_stv.setRightString(datas.getCard_num() + "人");
                // The right side shows only the under-5000 count, while the bottom line lists both
                // the under-1000 and the under-5000 counts.
                client_one_thousand_stv.setRightString(datas.getCustomers_below_5000() + "人");
                client_one_thousand_stv.setLeftBottomString("1千元以下-" + datas.getCustomers_below_1000() + "人" + "  5千元以下-" + datas.getCustomers_below_5000() + "人");
                client_zero_clearing_stv.setRightString(datas.getCustomers_debt_0() + "人");
                client_prescription_stv.setRightString(datas.getCustomers_month_card() + "人");
                client_activate_stv.setRightString(datas.getThis_month_active_customer() + "人");
                client_activate_wit_stv.setRightString(datas.getThis_month_be_active_customer() + "人");
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Rows handled by ClientCategoryActivity pass a title and a type code: birthday 1, one
        // card 2, cleared 4, time card 5, activated 6, awaiting activation 7. The distance,
        // unconsumed and below-amount rows open their own activities with no extras.
        Bundle bundle;
        switch (v.getId()) {
            case R.id.client_birthday_stv:
                bundle = new Bundle();
                bundle.putString("title", "本月生日顾客");
                bundle.putInt("type", 1);
                gotoActivity(ClientCategoryActivity.class, bundle);
                break;
            case R.id.client_distance_stv:
                gotoActivity(ClientDistanceActivity.class);
                break;
            case R.id.client_consumption_stv:
                gotoActivity(ClientUnconsumedActivity.class);
                break;
            case R.id.client_effective_stv:
                bundle = new Bundle();
                bundle.putString("title", "一张卡顾客");
                bundle.putInt("type", 2);
                gotoActivity(ClientCategoryActivity.class, bundle);
                break;
            case R.id.client_one_thousand_stv:
                gotoActivity(ClientBelowActivity.class);
                break;
            case R.id.client_zero_clearing_stv:
                bundle = new Bundle();
                bundle.putString("title", "清零顾客");
                bundle.putInt("type", 4);
                gotoActivity(ClientCategoryActivity.class, bundle);
                break;
            case R.id.client_prescription_stv:
                bundle = new Bundle();
                bundle.putString("title", "时效卡顾客");
                bundle.putInt("type", 5);
                gotoActivity(ClientCategoryActivity.class, bundle);
                break;
            case R.id.client_activate_stv:
                bundle = new Bundle();
                bundle.putString("title", "本月激活顾客");
                bundle.putInt("type", 6);
                gotoActivity(ClientCategoryActivity.class, bundle);
                break;
            case R.id.client_activate_wit_stv:
                bundle = new Bundle();
                bundle.putString("title", "本月待激活顾客");
                bundle.putInt("type", 7);
                gotoActivity(ClientCategoryActivity.class, bundle);
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }

    /**
     * List adapter that lays out BonusTabResult.ListBean rows with item_share_bonus; in this
     * fragment it is created empty and holds the header.
     */
    public class MyAdapter extends BaseQuickAdapter<BonusTabResult.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<BonusTabResult.ListBean> list) {
            super(context, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, BonusTabResult.ListBean data) {

        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_share_bonus;
        }

    }

    /**
     * Called from onResume, onHiddenChanged and the Rx bus handler, so several requests can be on
     * their way at once; handleMsg overwrites the rows each time, so the last answer to arrive
     * wins.
     */
    public void refreshData() {
        mDataBusiness.setIfShow(true);
        // Sends an empty BaseRequest, so no filter parameters are set for the summary here.
        mDataBusiness.getFilterList(mHandler, REWARD_DETAIL, new BaseRequest());
    }
}
