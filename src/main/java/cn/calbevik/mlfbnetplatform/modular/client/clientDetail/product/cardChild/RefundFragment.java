package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.cardChild;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ConsumeAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientConsumeResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.OrderDetailActivity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Same paging as ConsumeFragment, ten per request, but over cash or refund records.
 */
public class RefundFragment extends BaseFragment {
    private final int MY_ACCOUNT = 1;
    RecyclerView rv_news_list;
    SwipeRefreshLayout swipe_refresh;

    private String uid;
    private String cardId;
    private String reqType;
    /**
     * Full pages received so far. Load-more requests offset next * count.
     */
    private int next;

    private BaseQuickAdapter mAdapter;
    private List<ClientConsumeResult.ListBean> listBean = new ArrayList<>();
    private int count = 10;

    @Override
    protected int attachLayoutRes() {
        return R.layout.recyclervew_news_list;
    }

    @Override
    protected void initViews() {
        // Refresh is disabled, so rows arrive only through load-more.
        swipe_refresh.setEnabled(false);
        mAdapter = new ConsumeAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
    }

    @Override
    protected void initDatas() {
        // Arguments must hold "reqType", or getCardData throws.
        Bundle bundle = getArguments();
        uid = bundle.getString("uid");
        cardId = bundle.getString("cardId");
        reqType = bundle.getString("reqType");

        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // With next at 3 this requests offset 3 * 10 = 30.
                getCardData(next * count);
            }
        });

        // next is 0 before any response, so this loads offset 0.
        getCardData(next);

        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subtracting header rows maps the adapter position to the data index. Rows
                // without an order id are ignored.
                if(((ClientConsumeResult.ListBean)mAdapter.getItem(position - mAdapter.getHeaderViewsCount())).getOrder_id() == null){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", ((ClientConsumeResult.ListBean)mAdapter.getItem(position - mAdapter.getHeaderViewsCount())).getOrder_id());
                gotoActivity(OrderDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MY_ACCOUNT:
                ClientConsumeResult result = (ClientConsumeResult) msg.obj;
                listBean = result.getData().getList();
                if (!listBean.isEmpty()) {
                    mEmptyLayout.hide();
                }
                // A short page is the last one: its rows are appended, load-more ends and next
                // stays unchanged.
                if (listBean.size() < 10) {
                    if (!listBean.isEmpty()) {
                        mAdapter.addItems(listBean);
                    }
                    mAdapter.noMoreData();

                    break;
                }
                if (null != mAdapter) {
                    next++;
                    mAdapter.loadComplete();
                    mAdapter.addItems(listBean);
                }

                break;

        }
    }

    /**
     * The parameter is an offset, distinct from the page-counter field of the same name.
     */
    public void getCardData(int next) {
        if (reqType.equals("1")) {
            mDataBusiness.myValueCashLogs(mHandler, MY_ACCOUNT, new ClientAccountReq(next, count, uid, cardId));
        } else {
            // This request carries no uid, only the card id.
            mDataBusiness.customerRefund(mHandler, MY_ACCOUNT, new ClientAccountReq(count, next, cardId));
        }
    }
}
