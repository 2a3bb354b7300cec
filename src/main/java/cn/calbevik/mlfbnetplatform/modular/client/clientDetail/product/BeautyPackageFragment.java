/*
 * Shows a client's beauty packages as a paged list under a count header, fetching ten at a time
 * through mDataBusiness and appending each non-empty reply in handleMsg. uid comes from the
 * fragment arguments. initDatas sends the first request, and the adapter's load-more callback
 * sends later ones with an argument of next * count, where next counts non-empty replies. Tapping
 * a row, or receiving a ClientEvent with checkStatus 401 while resumed, opens SimilarPageActivity
 * with card and product tabs for that package.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.BeautyPackageAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientBeautyPackageResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.SimilarPageActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.beautyPackageChild.BeautyPackageCardFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.beautyPackageChild.BeautyPackageProductFragment;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class BeautyPackageFragment extends BaseFragment implements IRxBusPresenter {

    /**
     * Assigned by BeautyPackageFragment_ViewBinding rather than in this class; swipe_refresh is
     * filled the same way.
     */
    RecyclerView rv_news_list;
    SwipeRefreshLayout swipe_refresh;
    private String uid;

    /**
     * Message "what" code sent with each request so handleMsg can recognise the reply.
     */
    private final int MY_ACCOUNT = 1;
   /**
    * Starting list the adapter is built on; handleMsg later repoints this field at each reply's
    * list, and rows reach the adapter only through addItems.
    */
   private List<ClientBeautyPackageResult.ListBean> listBean=new ArrayList<>();
    /**
     * count is the batch size sent per request; next starts at 0 and rises by one per non-empty
     * reply, so load-more sends 10, then 20, then 30.
     */
    private int count=10,next;
    private TextView mHeaderView;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.recyclervew_news_list;
    }

    @Override
    protected void initViews() {
        mEmptyLayout.hide();
        // Pull-to-refresh is switched off; data arrives only from the first request and from
        // load-more.
        swipe_refresh.setEnabled(false);

        mAdapter=new BeautyPackageAdapter(mContext,listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);

        // The cast needs the inflated layout's root to be a TextView; its text is set from each
        // reply in handleMsg.
        mHeaderView=(TextView) View.inflate(mContext,R.layout.item_list_contact_count,null);
        mAdapter.addHeaderView(mHeaderView);
    }

    @Override
    protected void initDatas() {
        // uid must be read before getCardData, because every request is built with it.
        uid = getArguments().getString("uid");
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                getCardData(next * count);
            }
        });
        // The first request sends next while it is still 0.
        getCardData(next);

        //跳转带有bundle
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转传递消息
                gotoActivity((ClientBeautyPackageResult.ListBean)mAdapter.getItem(position - mAdapter.getHeaderViewsCount()));

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and dropped on pause, so bus events are acted on only while the
        // fragment is in the foreground.
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent clientEvent) {
                if (401 == clientEvent.checkStatus) {
                    //跳转传递消息
                    gotoActivity((ClientBeautyPackageResult.ListBean)clientEvent.item);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterRxBus();
    }
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MY_ACCOUNT:
                ClientBeautyPackageResult clientBeautyPackageResult = (ClientBeautyPackageResult)msg.obj;
                listBean=clientBeautyPackageResult.getData().getList();
                // The header shows the server's total count, not the number of rows loaded so far.
                mHeaderView.setText("可用的护理方案"+clientBeautyPackageResult.getData().getCount()+"张");
                // An empty batch ends paging through noMoreData and leaves next unchanged.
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
     * Sends one list request for uid asking for count items; the reply comes back later to
     * handleMsg as a MY_ACCOUNT message through mHandler.
     */
    public void getCardData(int page) {
        mDataBusiness.myBeautyPackageList(
                mHandler,
                MY_ACCOUNT,
                new ClientAccountReq(uid,page,count));
    }

    /**
     * titles and classNames are parallel arrays: the first label pairs with
     * BeautyPackageCardFragment and the second with BeautyPackageProductFragment, so they must be
     * reordered together. The package id is sent as cardId along with uid.
     */
    public void gotoActivity(ClientBeautyPackageResult.ListBean item){
        Bundle bundle = new Bundle();
        String titles[] = {"美容卡", "产品"};
        bundle.putStringArray("tabNames", titles);
        bundle.putString("title", "护理方案记录");
        bundle.putString("uid", uid);
        bundle.putString("cardId", item.getId());
        bundle.putStringArray("classNames", new String[]{
                BeautyPackageCardFragment.class.getName(),
                BeautyPackageProductFragment.class.getName()
        });
        gotoNormalActivity(SimilarPageActivity.class, bundle);
    }

    @Override
    protected void updateViews(boolean b) {

    }
}
