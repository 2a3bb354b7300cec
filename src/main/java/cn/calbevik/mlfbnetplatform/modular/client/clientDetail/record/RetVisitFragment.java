/*
 * Shows one customer's return-visit records as a list that loads 10 more at a time, plus a button
 * that opens AddRetVisitDiaryActivity for that customer. initDatas reads the customer uid, asks
 * for the first page with last id "0", and fetches the customer's info. Both replies come back
 * through handleMsg, told apart by MY_ACCOUNT and CUSTOMER_INFO. Each next page uses the id of the
 * last record of the previous reply. A ClientEvent with CLIENT_RET_VISIT_UPDATA clears the list
 * and reloads it from "0".
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.RetVisitAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientUnbindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCustomerInfoResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientRetVisitResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RetVisitFragment extends BaseFragment implements IRxBusPresenter {
    RecyclerView rv_news_list;
    SwipeRefreshLayout swipe_refresh;
    FloatingActionButton add_fab;

    /**
     * Message codes. handleMsg uses them to tell a record page apart from the customer-info reply.
     */
    private final int MY_ACCOUNT = 1;
    private final int CUSTOMER_INFO = 2;
    /**
     * Holds only the most recent page, because handleMsg replaces it on each reply. The adapter
     * keeps the full list.
     */
    private List<ClientRetVisitResult.ListBean> listBean = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Page size sent with every request.
     */
    private int count = 10;
    /**
     * Null until the CUSTOMER_INFO reply arrives. onClick reads it to decide whether a non-boss
     * user may add a record.
     */
    private ClientCustomerInfoResult.DataBean customerInfo;
    private String uid;


    @Override
    protected int attachLayoutRes() {
        return R.layout.recyclervew_news_list;
    }

    @Override
    protected void initViews() {
        swipe_refresh.setEnabled(false);//禁止下拉刷新
        add_fab.setVisibility(View.VISIBLE);
        mAdapter = new RetVisitAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    @Override
    protected void initDatas() {
        // The caller must supply "uid" in the fragment arguments. It is used by every request and
        // by the add screen.
        uid = getArguments().getString("uid");

        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // If the last page came back empty, nothing is requested. Scrolling then stops
                // paging.
                if (!listBean.isEmpty()) {
                    // The last id of the latest page is the cursor. For example, if a page ended
                    // with id 57, the next request is ClientAccountReq("57", 10, uid).
                    getCardData(listBean.get(listBean.size() - 1).getId());
                }
            }
        });
        getCardData("0");

        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        mDataBusiness.getCustomerInfo(mHandler, CUSTOMER_INFO, new ClientUnbindStaffCustomerReq(uid));
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MY_ACCOUNT:
                ClientRetVisitResult retVisitResult = (ClientRetVisitResult) msg.obj;
                // Replaces the field rather than appending. onLoadMore therefore always pages from
                // the newest reply.
                listBean = retVisitResult.getData().getList();
                // Checked before addItems, so this is true only when nothing is shown yet, as on
                // the first page or after cleanItems.
                if (mAdapter.getItemCount() == 0) {
                    setmEmptyLayout(listBean);
                    mAdapter.setEmptyView(mEmptyLayout);
                }
                // An empty page marks the end of the data. A non-empty one ends the loading state
                // and appends its rows.
                if (listBean.isEmpty()) {
                    mAdapter.noMoreData();
                } else {
                    if (mAdapter != null) {
                        mAdapter.loadComplete();
                        mAdapter.addItems(listBean);
                    }
                }
                break;
            case CUSTOMER_INFO:
                customerInfo = ((ClientCustomerInfoResult) msg.obj).getData();
                break;
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.add_fab) {
            // Boss users skip the binding check. Other users must be bound to this customer
            // (is_binded == 1). If the customer info has not arrived yet, they see the not-bound
            // toast.
            if (!AppUtil.isBoss()) {
                if (customerInfo != null && customerInfo.getIs_binded() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", uid);
                    gotoActivity(AddRetVisitDiaryActivity.class, bundle);

                } else {
                    showToast("您和当前顾客未绑定!");
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                gotoActivity(AddRetVisitDiaryActivity.class, bundle);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered here and removed in onDestroyView, so each registration has a matching
        // removal.
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent clientEvent) {
                if (clientEvent.checkStatus == ClientEvent.CLIENT_RET_VISIT_UPDATA) {
                    // The list is cleared first so the reload from "0" does not add rows after the
                    // old ones.
                    mAdapter.cleanItems();
                    getCardData("0");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterRxBus();
    }


    /**
     * lastId "0" asks for the first page. Any other value continues after that record.
     */
    public void getCardData(String lastId) {
        mDataBusiness.retVisitList(mHandler, MY_ACCOUNT, new ClientAccountReq(lastId, count, uid));
    }


}
