/*
 * Shows the cards in one beauty package of a client and opens a record screen for a chosen card.
 * initDatas reads "uid" and "cardId", sends one package-detail request and sets the click handler.
 * handleMsg takes the card list from the response and appends it to the adapter. There is no
 * paging, and a ClientEvent on the RxBus opens the same record screen while the fragment is
 * resumed.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.beautyPackageChild;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.BeautyAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCardResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientMyBeautyPacDetailkResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.SimilarPageActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.cardChild.ConsumeFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.cardChild.RefundFragment;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class BeautyPackageCardFragment extends BaseFragment implements IRxBusPresenter {
    RecyclerView rv_news_list;
    SwipeRefreshLayout swipe_refresh;
    private String cardId;
    private String uid;
    private BaseQuickAdapter mAdapter;

    private final int MY_ACCOUNT = 1;
    private List<ClientCardResult.ListBean> listBean = new ArrayList<>();

    public BeautyPackageCardFragment() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.recyclervew_news_list;
    }

    @Override
    protected void initViews() {
        // Pull-to-refresh is disabled; the list is filled from the single request made in
        // initDatas.
        swipe_refresh.setEnabled(false);
        mAdapter = new BeautyAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }


    protected void initDatas() {
        Bundle bundle = getArguments();
        uid = bundle.getString("uid");
        cardId = bundle.getString("cardId");
        getCardData();
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Subtracts any header rows from the click position to get the list index.
                gotoActivity((ClientCardResult.ListBean) mAdapter.getItem(position - mAdapter.getHeaderViewsCount()));
            }
        });
    }

    @Override
    protected void updateViews(boolean isVisible) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed on resume and removed on pause; only events whose checkStatus is 401 act, and
        // they must carry a ClientCardResult.ListBean.
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent clientEvent) {
                if (clientEvent.checkStatus == 401) {
                    ClientCardResult.ListBean bean = (ClientCardResult.ListBean) clientEvent.item;
                    gotoActivity(bean);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterRxBus();
    }

    /**
     * The response is a ClientMyBeautyPacDetailkResult, from which only the card list is used;
     * BeautyPackageProductFragment reads the product list of the same response type.
     */
    public void handleMsg(Message msg) {
        if (msg.what == MY_ACCOUNT) {
            ClientMyBeautyPacDetailkResult clientMyBeautyPackagekResult = (ClientMyBeautyPacDetailkResult) msg.obj;
            listBean = clientMyBeautyPackagekResult.getData().getCard();
            // The empty layout is hidden only when cards arrived; an empty list leaves it as the
            // base fragment set it.
            if (!listBean.isEmpty()) {
                mEmptyLayout.hide();
            }
            if (mAdapter != null) {
                // Rows are appended, so a second response would add to the rows already shown.
                mAdapter.addItems(listBean);
            }
        }
    }

    /**
     * Unregisters again on destroy, after the call already made in onPause.
     */
    public void onDestroy() {
        super.onDestroy();
        unregisterRxBus();
    }

    public void getCardData() {
        // Sends uid and cardId with no paging values, the same request
        // BeautyPackageProductFragment makes.
        mDataBusiness.myBeautyPackageDetail(mHandler, MY_ACCOUNT, new ClientAccountReq(uid, cardId));
    }

    /**
     * Same screen as TopupCardFragment's version, but with its own tab labels and title, and
     * reqType "0".
     */
    public void gotoActivity(ClientCardResult.ListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("tabNames", new String[]{"消耗记录", "消费/退款记录"});
        bundle.putString("title", "项目记录");
        bundle.putString("uid", uid);
        bundle.putString("cardId", bean.getId());
        bundle.putString("reqType", "0");
        bundle.putStringArray("classNames", new String[]{ConsumeFragment.class.getName(), RefundFragment.class.getName()});
        gotoNormalActivity(SimilarPageActivity.class, bundle);

    }
}
