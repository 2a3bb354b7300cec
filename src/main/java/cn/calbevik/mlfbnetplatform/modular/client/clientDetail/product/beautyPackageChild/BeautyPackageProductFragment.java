/*
 * Lists the products in one beauty package of a client and opens an order's detail screen when a
 * row is tapped. initDatas reads "uid" and "cardId" and sends the package-detail request.
 * handleMsg takes the product list from the response and appends it to the adapter.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.beautyPackageChild;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ProductAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientMyBeautyPacDetailkResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientProductResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.OrderDetailActivity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BeautyPackageProductFragment extends BaseFragment {
    RecyclerView rv_news_list;
    SwipeRefreshLayout swipe_refresh;

    private String cardId;
    private String uid;
    private int next;
    private BaseQuickAdapter mAdapter;

    private final int MY_ACCOUNT = 1;
    private List<ClientProductResult.ListBean> listBean = new ArrayList<>();
    private int count = 10;

    public BeautyPackageProductFragment() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.recyclervew_news_list;
    }

    @Override
    protected void initViews() {
        // Pull-to-refresh is disabled; the single request in initDatas is the only source of rows.
        swipe_refresh.setEnabled(false);
        mAdapter = new ProductAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
    }


    protected void initDatas() {
        Bundle bundle = getArguments();
        uid = bundle.getString("uid");
        cardId = bundle.getString("cardId");
        // Same uid and cardId request as BeautyPackageCardFragment, but this fragment reads the
        // response's product list.
        getCardData();
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The tapped row's order id is the only value passed to OrderDetailActivity, under
                // the key "orderId".
                ClientProductResult.ListBean listBean = (ClientProductResult.ListBean) mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", listBean.getOrder_id());
                gotoActivity(OrderDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void updateViews(boolean isVisible) {
    }

    public void handleMsg(Message msg) {
        if (msg.what == MY_ACCOUNT) {
            ClientMyBeautyPacDetailkResult clientMyBeautyPackagekResult = (ClientMyBeautyPacDetailkResult) msg.obj;
            // Replaces the field with the response's product list; the adapter receives these rows
            // through addItems.
            listBean = clientMyBeautyPackagekResult.getData().getProduct();
            // Hidden only when products arrived; an empty list leaves the empty layout as it was.
            if (!listBean.isEmpty()) {
                mEmptyLayout.hide();
            }
            if (mAdapter != null) {
                mAdapter.addItems(listBean);
            }
        }
    }


    public void getCardData() {
        mDataBusiness.myBeautyPackageDetail(mHandler, MY_ACCOUNT, new ClientAccountReq(uid, cardId));
    }


}
