/*
 * Shows a client's beauty item cards, fetched in a single request of up to 1000 and regrouped by
 * type before display. initDatas reads uid and sends the request. handleMsg labels each card with
 * a category, appends the cards to mListBean in type order 2, 3, 1, 0, and hands the whole list to
 * the adapter, showing the empty layout when no rows result. A row tap, or a ClientEvent with
 * checkStatus 401 received while resumed, opens SimilarPageActivity with consumption and
 * consumption/refund tabs for that card.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.CardAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCardResult;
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

/**
 * 管理中心-客户相关列表产品
 * <p>
 */
public class CardFragment extends BaseFragment implements IRxBusPresenter {

    RecyclerView rv_news_list;
    SwipeRefreshLayout swipe_refresh;
    private BaseQuickAdapter cardAdapter;
    private TextView mHeaderView;

    /**
     * Batch size for the only request; no load-more listener is set, so one reply of at most this
     * many cards is all that is shown.
     */
    private int count = 1000;
    private int next;
    private String uid;

    private final int MY_ACCOUNT = 1;
    /**
     * Collects the regrouped cards; the adapter is constructed with this same list, and the list
     * is passed again to updateItems.
     */
    private List<ClientCardResult.ListBean> mListBean = new ArrayList<>();


    @Override
    protected int attachLayoutRes() {
        return R.layout.recyclervew_news_list;
    }

    @Override
    protected void initViews() {
        // The refresh gesture is disabled; data arrives only from the request in initDatas.
        swipe_refresh.setEnabled(false);
        mHeaderView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
        cardAdapter = new CardAdapter(mContext, mListBean);
        // The adapter counts the header in its positions, hence the getHeaderViewsCount
        // subtraction on taps and in the empty check.
        cardAdapter.addHeaderView(mHeaderView);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, cardAdapter);
    }

    @Override
    protected void initDatas() {

        uid = getArguments().getString("uid");
        // next is 0 here, and nothing else calls getCardData, so this is the only request.
        getCardData(next);
        //跳转带有bundle
        cardAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转传递消息
                gotoActivity((ClientCardResult.ListBean) cardAdapter.getItem(position - cardAdapter.getHeaderViewsCount()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens for ClientEvent only between onResume and onPause.
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent clientEvent) {
                if (401 == clientEvent.checkStatus) {
                    //跳转传递消息
                    gotoActivity((ClientCardResult.ListBean) clientEvent.item);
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
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MY_ACCOUNT:
                ClientCardResult clientCardResult = (ClientCardResult) msg.obj;
                List<ClientCardResult.ListBean> listBean = clientCardResult.getData().getList();
                // The header shows the server's count for the reply, not the number of rows kept.
                mHeaderView.setText("可用的美容项目卡" + clientCardResult.getData().getCount() + "张");
                //排序
                for (ClientCardResult.ListBean datumsBean : listBean) {
                    // Four passes over the reply build the display order: type 2, then 3, then 1,
                    // then 0, each keeping server order. A card of any other type matches no pass
                    // and is left out.
                    if (2 == datumsBean.getType()) {
                        datumsBean.setCategory_name(getCardCategory(datumsBean.getType()));
                        mListBean.add(datumsBean);
                    }
                }
                // Type 3 has no case in getCardCategory, so it gets the default label.
                for (ClientCardResult.ListBean datumsBean1 : listBean) {
                    if (3 == datumsBean1.getType()) {
                        datumsBean1.setCategory_name(getCardCategory(datumsBean1.getType()));
                        mListBean.add(datumsBean1);
                    }
                }
                for (ClientCardResult.ListBean datumsBean0 : listBean) {
                    if (1 == datumsBean0.getType()) {
                        datumsBean0.setCategory_name(getCardCategory(datumsBean0.getType()));
                        mListBean.add(datumsBean0);
                    }
                }
                // Type 0 cards are added without a category name being set.
                for (ClientCardResult.ListBean datumsBean : listBean) {
                    if (0 == datumsBean.getType()) {
                        mListBean.add(datumsBean);
                    }
                }
                // updateItems is given the whole accumulated list, not just this reply.
                if (cardAdapter != null) {
                    next++;
                    cardAdapter.loadComplete();
                    cardAdapter.updateItems(mListBean);
                }

                // No rows besides the header means, for example, that every card's type fell
                // outside 0 to 3, even when the header count is nonzero. The base empty layout is
                // then filled from listBean and set as the adapter's empty view.
                if ((cardAdapter.getItemCount() - cardAdapter.getHeaderViewsCount()) == 0) {
                    setmEmptyLayout(listBean);
                    cardAdapter.setEmptyView(mEmptyLayout);
                }
                break;
        }
    }


    /**
     * Sends the card list request for uid; the reply comes back to handleMsg as a MY_ACCOUNT
     * message through mHandler.
     */
    public void getCardData(int page) {
        mDataBusiness.myCardList(
                mHandler,
                MY_ACCOUNT,
                new ClientAccountReq(uid, page, count));
    }


    /**
     * Tab labels and classNames are parallel arrays: the first label pairs with ConsumeFragment
     * and the second with RefundFragment. reqType is always "0" from this screen, sent along with
     * the card id and uid.
     */
    public void gotoActivity(ClientCardResult.ListBean item) {
        Bundle bundle = new Bundle();
        String titles[] = {"消耗记录", "消费/退款记录"};
        bundle.putStringArray("tabNames", titles);
        bundle.putString("title", "项目记录");
        bundle.putString("uid", uid);
        bundle.putString("cardId", item.getId());
        bundle.putString("reqType", "0");
        bundle.putStringArray("classNames", new String[]{
                ConsumeFragment.class.getName(),
                RefundFragment.class.getName()
        });
        gotoNormalActivity(SimilarPageActivity.class, bundle);
    }

    /**
     * Maps a card type to its label: 1 and 2 have their own labels, and any other value returns
     * the default "其他项目". For example, type 3 matches no case, so the initial value comes back
     * unchanged.
     */
    private String getCardCategory(int type) {
        String cardCategory = "其他项目";
        switch (type) {
            case 0:
                break;
            case 1:
                cardCategory = "不可用项目";
                break;
            case 2:
                cardCategory = "低周转项目";
                break;
        }
        return cardCategory;
    }

    @Override
    protected void updateViews(boolean b) {

    }
}
