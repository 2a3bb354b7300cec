/*
 * Lists a customer's orders page by page, with a filter chosen from an action sheet that
 * shaicha_fab opens. getCardData sends the customer uid, a cursor order id, the page size and
 * order_type. The first page uses the cursor "0", and each later page uses the id of the last
 * order received. handleMsg appends each reply, and a page of fewer than ten items ends paging.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.lorrenia.android.util.ListUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.OrderAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientOrderResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.OrderDetailActivity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class OrderFragment extends BaseFragment {

    /**
     * Message code for order-list replies; handleMsg handles no other code.
     */
    private final int MY_ACCOUNT = 1;
    /**
     * Holds only the most recent page; onLoadMore reads its last element as the cursor for the
     * next request.
     */
    private List<ClientOrderResult.ListBean> listBean = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private String uid;
    /**
     * Page size sent with each request; handleMsg compares the page length with the literal 10, so
     * the two must stay equal.
     */
    private int count = 10;
    /**
     * Index of the chosen filter, kept as a string; "0" is the first sheet entry.
     */
    private String order_type = "0";

    FloatingActionButton shaicha_fab;
    RecyclerView  rv_news_list;
    SwipeRefreshLayout swipe_refresh;

    @Override
    protected int attachLayoutRes() {
        return R.layout.recyclervew_news_list;
    }

    @Override
    protected void initViews() {
        swipe_refresh.setEnabled(false);

        mAdapter = new OrderAdapter(mContext, listBean);

        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);

        shaicha_fab.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initDatas() {
        final Bundle bundle = getArguments();
        uid = bundle.getString("uid");

        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                if (!(listBean.isEmpty())) {
                    // Cursor paging: when the page ends with an order whose id is X, the next
                    // request carries X as its order id instead of a numeric offset.
                    getCardData(listBean.get(listBean.size() - 1).getId());
                }
            }
        });

        getCardData("0");

        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                final Bundle bundle1 = new Bundle();
                // The click position is reduced by the adapter's header count to get the data
                // index.
                bundle1.putString("orderId", ((ClientOrderResult.ListBean) mAdapter.getItem(i - mAdapter.getHeaderViewsCount())).getOrder_id());
                gotoActivity(OrderDetailActivity.class, bundle1);

            }
        });

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MY_ACCOUNT:
                ClientOrderResult orderResult = (ClientOrderResult) msg.obj;

                listBean = orderResult.getData().getList();
                // The empty layout is hidden as soon as a reply holds any orders.
                if (ListUtil.isNotNull(listBean)){
                    mEmptyLayout.hide();
                }

                // For example, a reply of 7 orders is appended and then noMoreData ends paging; a
                // reply of 10 calls loadComplete so another page can load; an empty reply appends
                // nothing and also ends paging.
                if (listBean.size() < 10){
                    if (!(listBean.isEmpty())){
                        mAdapter.addItems(listBean);
                    }
                    mAdapter.noMoreData();
                } else {
                    if (mAdapter != null) {
                        mAdapter.loadComplete();
                        mAdapter.addItems(listBean);
                    }
                }


                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shaicha_fab:
                final String[] stringItems = {"全部", "定金", "消耗", "销售", "还欠款", "退款", "置换", "购买虚拟商品", "积分兑换"};
                final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
                dialog.isTitleShow(false).show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The sheet position becomes the order type, and the list is cleared and
                        // restarts from cursor "0".
                        order_type = String.valueOf(position);
                        mAdapter.cleanItems();
                        getCardData("0");
                        dialog.dismiss();
                    }
                });

                break;
        }
    }

    public void getCardData(String order_id) {
        final ClientAccountReq eventReq = new ClientAccountReq(uid, order_id, count, order_type);
        mDataBusiness.customerOrderList(mHandler, MY_ACCOUNT, eventReq);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

}
