/*
 * Lists a client's stored-value cards in a paged RecyclerView, with a header showing the total,
 * and opens a two-tab record screen for a chosen card. initViews builds the adapter and its
 * header. initDatas reads the "uid" argument, wires load-more and item clicks, and requests the
 * first page. handleMsg receives each response through mHandler under the MY_ACCOUNT code and
 * appends it to the adapter. The same record screen also opens when a ClientEvent arrives on the
 * RxBus while the fragment is resumed.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.TopupCardAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCardResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.SimilarPageActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.cardChild.ConsumeFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.cardChild.RefundFragment;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TopupCardFragment extends BaseFragment {

    RecyclerView rv_news_list;
    SwipeRefreshLayout swipe_refresh;
    private TextView mHeaderView;
    /**
     * Number of non-empty pages handled so far; it starts at 0 and is increased only in handleMsg.
     */
    private int next;
    private final int MY_ACCOUNT = 1;
    private String uid;
    /**
     * Page size sent with every request; load-more values are next multiplied by this.
     */
    private int count = 10;
    private BaseQuickAdapter topupCardAdapter;
    /**
     * The adapter is built with this initial empty list; handleMsg later points the field at each
     * response's list and passes those rows in through addItems.
     */
    private List<ClientCardResult.ListBean> topupListBean = new ArrayList<>();

    public TopupCardFragment() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.recyclervew_news_list;
    }

    /**
     * Pull-to-refresh is disabled, so further pages come only from the adapter's load-more
     * callback set in initDatas.
     */
    @Override
    protected void initViews() {
        mEmptyLayout.hide();
        swipe_refresh.setEnabled(false);
        topupCardAdapter = new TopupCardAdapter(mContext, topupListBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, topupCardAdapter);
        // The header is a single TextView, later filled with the card total; it sits above the
        // rows, which item clicks must account for.
        mHeaderView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
        topupCardAdapter.addHeaderView(mHeaderView);
    }


    /**
     * Requires a "uid" argument, which every request and the record screen reuse; the first
     * request below passes next while it is still 0.
     */
    protected void initDatas() {
        uid = getArguments().getString("uid");
        topupCardAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // After the first page arrives next is 1, so this sends 1 * 10 = 10, then 20 after
                // the second page, with count 10 each time.
                getCardData(next * count);
            }
        });
        getCardData(next);
        topupCardAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Subtracts the header count so the clicked row maps to its list index: with one
                // header, position 1 gives item 0.
                gotoActivity((ClientCardResult.ListBean) topupCardAdapter.getItem(i - topupCardAdapter.getHeaderViewsCount()));
            }
        });
    }

    @Override
    protected void updateViews(boolean isVisible) {
    }

    /**
     * The subscription exists only between onResume and onPause, so events posted while paused are
     * not handled here.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent clientEvent) {
                // Only events whose checkStatus is 401 are acted on; their item must be a
                // ClientCardResult.ListBean, or the cast throws ClassCastException.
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
     * The parameter shadows the field; the response comes back to handleMsg tagged with
     * MY_ACCOUNT.
     */
    public void getCardData(int next) {
        mDataBusiness.myValueCardsList(mHandler, MY_ACCOUNT, new ClientAccountReq(uid, next, count));
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MY_ACCOUNT) {
            ClientCardResult clientCardResult = (ClientCardResult) msg.obj;
            topupListBean = clientCardResult.getData().getList();
            // The header shows the total reported by the response, and it is set even when the
            // page itself is empty.
            mHeaderView.setText("共有储值卡" + clientCardResult.getData().getCount() + "张");
            // An empty page tells the adapter there is no more data and returns before next is
            // increased.
            if (topupListBean.isEmpty()) {
                topupCardAdapter.noMoreData();
                return;
            }
            if (topupCardAdapter != null) {
                // Counting the page here moves the next load-more value forward by count.
                next++;
                // Ends the current load-more state before the new rows are appended.
                topupCardAdapter.loadComplete();
                topupCardAdapter.addItems(topupListBean);
                if (topupCardAdapter.getItemCount() - topupCardAdapter.getHeaderViewsCount() == 0) {
                    setmEmptyLayout(topupListBean);
                    topupCardAdapter.setEmptyView(mEmptyLayout);
                }
            }
        }
    }


    /**
     * Opens SimilarPageActivity with two tab labels and, in the same order, two fragment class
     * names; reqType is "1" here, where BeautyPackageCardFragment sends "0" with the same two
     * classes.
     */
    public void gotoActivity(ClientCardResult.ListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("tabNames", new String[]{"充值记录", "消费/退款记录"});
        bundle.putString("title", "储值卡记录");
        bundle.putString("uid", uid);
        bundle.putString("cardId", bean.getId());
        bundle.putString("reqType", "1");
        bundle.putStringArray("classNames", new String[]{ConsumeFragment.class.getName(), RefundFragment.class.getName()});
        gotoNormalActivity(SimilarPageActivity.class, bundle);

    }

}
