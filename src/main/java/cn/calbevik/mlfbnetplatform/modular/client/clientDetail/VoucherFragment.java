/*
 * Lists a client's vouchers page by page in a RecyclerView. initViews builds the adapter over
 * listBean, attaches it and adds a count header. initDatas reads the "uid" argument, registers the
 * load-more listener and requests the first page. Each request goes through getAccountData under
 * the MY_ACCOUNT code, and handleMsg appends the returned page, updates the header count and
 * advances next. Tapping a row's voucher or order text opens the voucher or order detail screen
 * with that row's id.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientVoucherResult;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class VoucherFragment extends BaseFragment {
    @BindView(R.id.rv_news_list)
    RecyclerView rv_news_list;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    private final int MY_ACCOUNT = 1;
    /**
     * Number of non-empty pages received so far. It starts at 0, and multiplied by count it gives
     * the offset of the next request.
     */
    private int next;
    private BaseQuickAdapter accountAdapter;
    private List<ClientVoucherResult.ListBean> listBean = new ArrayList<>();
    private TextView mHeaderView;
    private String uid;
    /**
     * Page size sent with every request.
     */
    private int count = 10;

    @Override
    protected int attachLayoutRes() {
        return R.layout.recyclervew_news_list;
    }

    @Override
    protected void initViews() {
        mEmptyLayout.hide();
        // Pull-to-refresh is turned off, so more rows come only through load-more.
        swipe_refresh.setEnabled(false);
        accountAdapter = new MyAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, accountAdapter);
        mHeaderView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
        // The header's text is set only in handleMsg, once the first reply gives the total count.
        accountAdapter.addHeaderView(mHeaderView);
    }

    @Override
    protected void initDatas() {
        uid = getArguments().getString("uid");
        accountAdapter.setRequestDataListener(new OnRequestDataListener() {

            @Override
            public void onLoadMore() {
                // Asks for the page after those already shown. After one page of 10, next is 1 and
                // the offset is 10.
                getAccountData(next * count);
            }
        });

        //获取数据
        getAccountData(next);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MY_ACCOUNT) {
            ClientVoucherResult clientVoucherResult = (ClientVoucherResult) msg.obj;
            // listBean now points to the page just received rather than the list the adapter was
            // built with, and addItems appends it.
            listBean = clientVoucherResult.getData().getList();
            mHeaderView.setText("代金券:" + clientVoucherResult.getData().getCount() + "张");

            // An empty page signals the end, so further load-more is stopped and next stays
            // unchanged.
            if (listBean.isEmpty()) {
                accountAdapter.noMoreData();
            } else if (accountAdapter != null) {
                // next grows only when a page has rows.
                next++;
                accountAdapter.loadComplete();
                accountAdapter.addItems(listBean);
            }
        }
    }


    @Override
    protected void updateViews(boolean isRefresh) {

    }

    public class MyAdapter extends BaseQuickAdapter<ClientVoucherResult.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<ClientVoucherResult.ListBean> datas) {
            super(context, datas);
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, ClientVoucherResult.ListBean item) {
            TextView order_tv = baseViewHolder.getView(R.id.order_tv);
            TextView voucher_tv = baseViewHolder.getView(R.id.voucher_tv);
            TextView title_tv = baseViewHolder.getView(R.id.title_tv);
            title_tv.setText(item.getPrice() + "元现金券");

            // Each bind sets new listeners that capture this row's item, so a recycled view opens
            // the data of the row it now shows.
            voucher_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", item.getId());
                    gotoActivity(VoucherDetailActivity.class, bundle);
                }
            });

            order_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", item.getOrder_id());
                    gotoActivity(OrderDetailActivity.class, bundle);
                }
            });

        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_voucher;
        }
    }

    public void getAccountData(int id) {
        // The int goes into ClientAccountReq together with uid and count. Callers pass an offset,
        // not a page number.
        mDataBusiness.getMyCouponList(mHandler, MY_ACCOUNT, new ClientAccountReq(uid, id, count));
    }
}
