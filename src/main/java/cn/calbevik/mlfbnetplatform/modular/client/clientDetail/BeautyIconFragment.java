/*
 * Shows a client's beauty-coin records as a paged list, with a header line for the coin total.
 * Paging is by offset: count sets the page size, and next counts the non-empty pages received so
 * far. Each load-more asks for offset next × count. Replies come back through handleMsg under
 * MY_Icon, which updates the header and appends the page. MyAdapter draws each row and uses
 * getType to turn the record's type code into a label. Tapping a row opens OrderDetailActivity
 * only when the record's can_look is "1".
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientBeautyCoinResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class BeautyIconFragment extends BaseFragment {

    /**
     * Filled by BeautyIconFragment_ViewBinding and set back to null on unbind, along with
     * swipe_refresh.
     */
    RecyclerView rv_news_list;

    SwipeRefreshLayout swipe_refresh;

    private String uid;

    private BaseQuickAdapter beautyIconAdapter;

    /**
     * The message code passed to getMyIconList and matched in handleMsg.
     */
    private final int MY_Icon = 1;

    /**
     * The adapter is built with this list, but handleMsg reassigns the field to each new page, so
     * it no longer refers to the adapter's list.
     */
    private List<ClientBeautyCoinResult.ListBean> listBean = new ArrayList<>();

    private TextView mHeaderView;

    /**
     * The page size, sent in every request and used to turn next into an offset.
     */
    private int count = 10;

    /**
     * Starts at 0 and goes up by one for each non-empty page, so it also serves as the page index.
     */
    private int next;


    @Override
    protected int attachLayoutRes() {
        return R.layout.recyclervew_news_list;
    }

    @Override
    protected void initViews() {
        mEmptyLayout.hide();
        swipe_refresh.setEnabled(false);
        beautyIconAdapter = new MyAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, beautyIconAdapter);

        // 添加显示账户美币的Header
        mHeaderView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
        beautyIconAdapter.addHeaderView(mHeaderView);
    }

    @Override
    protected void initDatas() {
        uid = getArguments().getString("uid");

        beautyIconAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // With count 10, after two non-empty pages next is 2, so this asks for offset 20.
                getBeautyIconData(next * count);
            }

        });
        // next is still 0 here, so the first request starts at offset 0.
        getBeautyIconData(next);

        beautyIconAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The header takes adapter position 0, so getHeaderViewsCount is subtracted to
                // reach the record.
                ClientBeautyCoinResult.ListBean listData = (ClientBeautyCoinResult.ListBean) beautyIconAdapter.getItem(position - beautyIconAdapter.getHeaderViewsCount());
                Bundle mBundle = new Bundle();
                // Only the value "1" opens the order detail screen; any other value shows a toast
                // instead.
                if (listData.getCan_look().equals("1")) {
                    mBundle.putString("orderId", listData.getOrder_id());
                    gotoActivity(OrderDetailActivity.class, mBundle);
                } else {
                    showToast("当前订单不可查看！");
                }
            }
        });

    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MY_Icon) {
            ClientBeautyCoinResult clientBeautyCoinResult = (ClientBeautyCoinResult) msg.obj;
            listBean = clientBeautyCoinResult.getData().getlist();
            // 设置Header显示账户美币
            mHeaderView.setText("账户美币:" + clientBeautyCoinResult.getData().getCoin());
            // An empty page calls noMoreData and leaves next unchanged. A non-empty page advances
            // next before its rows are appended, so the following load-more starts after those
            // rows.
            if (listBean.isEmpty()) {
                beautyIconAdapter.noMoreData();
            } else {
                if (null != beautyIconAdapter) {
                    next++;
                    beautyIconAdapter.loadComplete();
                    beautyIconAdapter.addItems(listBean);
                }
            }


        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    public void getBeautyIconData(int start) {
        mDataBusiness.getMyIconList(mHandler, MY_Icon, new ClientAccountReq(uid, start, count));
    }

    /**
     * Maps type codes "1" to "10" to display labels. Any other code keeps the default label "未知".
     */
    public String getType(String type) {

        String s = "未知";
        switch (type) {
            case "1":
                s = "消费赠送";
                break;
            case "2":
                s = "消耗赠送";
                break;
            case "3":
                s = "手工新增";
                break;
            case "4":
                s = "手工扣减";
                break;
            case "5":
                s = "退款扣减";
                break;
            case "6":
                s = "支付抵扣";
                break;
            case "7":
                s = "过期扣减";
                break;
            case "8":
                s = "新用户注册赠送";
                break;
            case "9":
                s = "推荐新用户赠送";
                break;
            case "10":
                s = "评论赠送";
                break;
        }
        return s;
    }

    /**
     * Inner adapter that inflates item_list_account for each record and fills its SuperTextView in
     * convert.
     */
    public class MyAdapter extends BaseQuickAdapter<ClientBeautyCoinResult.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<ClientBeautyCoinResult.ListBean> data) {
            super(context, data);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_account;
        }

        /**
         * Fills the SuperTextView: the left shows the formatted created timestamp, the top center
         * shows the type label from getType, the bottom center shows the store name, and the right
         * shows the coin amount with an arrow icon.
         */
        @Override
        protected void convert(BaseViewHolder holder, ClientBeautyCoinResult.ListBean item) {
            ((SuperTextView) holder.getView(R.id.superTextView))
                    .setLeftString(TimeUtils.timeStamp2Date(item.getCreated()))
                    .setCenterTopString(BeautyIconFragment.this.getType(item.getType()))
                    .setCenterBottomString(item.getStore_name())
                    .setRightString(item.getCoin())
                    .setRightIcon(R.drawable.ic_right_arrow);
        }
    }

}
