/*
 * Shows a client's purchased products ten at a time under a header with the server's total,
 * appending each non-empty reply in handleMsg. initDatas reads uid, sends the first request and
 * wires load-more to request next * count. Tapping a row opens OrderDetailActivity for that
 * product's order id.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ProductAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientProductResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.OrderDetailActivity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理中心-客户相关列表产品
 * <p>
 */
public class ProductFragment extends BaseFragment {

    RecyclerView rv_news_list;
    SwipeRefreshLayout swipe_refresh;
    private String uid;

    private final int MY_ACCOUNT = 1;

   /**
    * Starting list the adapter wraps; handleMsg repoints this field at each reply's list, and rows
    * reach the adapter only through addItems.
    */
   private List<ClientProductResult.ListBean> listBean=new ArrayList<>();
    /**
     * Starts at 0 and rises by one per non-empty reply, so with count 10 load-more sends 10, 20,
     * 30.
     */
    private int next;
    private int count=10;
    private TextView mHeaderView;
    private BaseQuickAdapter mAdapter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.recyclervew_news_list;
    }

    @Override
    protected void initViews() {

        mEmptyLayout.hide();
        swipe_refresh.setEnabled(false);
        mAdapter=new ProductAdapter(mContext,listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);

        mHeaderView=(TextView) View.inflate(mContext,R.layout.item_list_contact_count,null);
        mAdapter.addHeaderView(mHeaderView);
    }

    @Override
    protected void initDatas() {
        // uid must be set before the first getCardData call builds its request.
        uid = getArguments().getString("uid");
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                getCardData(next * count);
            }
        });
        getCardData(next);

        //跳转带有bundle
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The header takes position 0, so the header count is subtracted before looking up
                // the item whose order id is passed on.
                bundle.putString("orderId",((ClientProductResult.ListBean)mAdapter.getItem(position - mAdapter.getHeaderViewsCount())).getOrder_id());
                gotoActivity(OrderDetailActivity.class, bundle);
            }
        });
    }


    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MY_ACCOUNT:
                ClientProductResult clientProductResult = (ClientProductResult) msg.obj;
                listBean = clientProductResult.getData().getList();
                // The header shows the server's total count, not the number of rows loaded.
                mHeaderView.setText("共有产品数量:"+clientProductResult.getData().getCount());
                // An empty batch ends paging through noMoreData without advancing next.
                if (listBean.isEmpty()) {
                    mAdapter.noMoreData();
                } else {
                    if (mAdapter != null) {
                        next++;
                        mAdapter.loadComplete();
                        mAdapter.addItems(listBean);
                    }
                }
                break;
        }
    }

    /**
     * Requests count products for uid; the reply reaches handleMsg as a MY_ACCOUNT message through
     * mHandler.
     */
    public void getCardData(int page) {
        mDataBusiness.myProductList(
                mHandler,
                MY_ACCOUNT,
                new ClientAccountReq(uid,page,count));
    }

    @Override
    protected void updateViews(boolean b) {

    }
}
