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
 * Lists one client's paged card records, ten per request. The "reqType" argument picks the
 * endpoint.
 */
public class ConsumeFragment extends BaseFragment {
    /**
     * Message code that routes either endpoint's response back into handleMsg.
     */
    private final int MY_ACCOUNT = 1;
    RecyclerView rv_news_list;
    SwipeRefreshLayout swipe_refresh;

    private String uid;
    private String cardId;
    private String reqType;
    /**
     * Number of full pages received so far. The next load-more starts at next * count.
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
        // Pull-to-refresh is off, so the list only grows through load-more.
        swipe_refresh.setEnabled(false);
        mAdapter = new ConsumeAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
    }

    @Override
    protected void initDatas() {
        // Arguments must carry "reqType", or getCardData throws on the first request.
        Bundle bundle = getArguments();
        uid = bundle.getString("uid");
        cardId = bundle.getString("cardId");
        reqType = bundle.getString("reqType");

        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // After two full pages next is 2, so this asks for offset 2 * 10 = 20.
                getCardData(next * count);
            }
        });

        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions count header rows, so subtract them to index the data. Rows
                // without an order id open nothing.
                if(((ClientConsumeResult.ListBean)mAdapter.getItem(position - mAdapter.getHeaderViewsCount())).getOrder_id() == null){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", ((ClientConsumeResult.ListBean)mAdapter.getItem(position - mAdapter.getHeaderViewsCount())).getOrder_id());
                gotoActivity(OrderDetailActivity.class, bundle);
            }
        });

        // next is still 0 here, so the first request starts at offset 0.
        getCardData(next);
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
                // Fewer than ten rows marks the last page. Any rows are appended, load-more stops
                // and next does not advance.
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

    public void getCardData(int need) {
        // "1" asks for recharge logs. Any other value asks for consumption records.
        if (reqType.equals("1")) {
            mDataBusiness.myValueRechargeLogs(mHandler, MY_ACCOUNT, new ClientAccountReq(need, count, uid, cardId));
        } else {
            mDataBusiness.customerConsumption(mHandler, MY_ACCOUNT, new ClientAccountReq(count, need, uid, "1", cardId));
        }
    }
}
