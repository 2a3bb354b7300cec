/*
 * Shows a client's account records as a paged list, with a header line for the balance or the
 * debt. initViews builds the adapter and adds the header, and it must run before initDatas because
 * initDatas registers listeners on that adapter. initDatas reads the "uid" and "type" arguments
 * and requests the first page with cursor "0". Each reply comes back through handleMsg under
 * MY_ACCOUNT, which updates the header and either appends the page or tells the adapter there is
 * no more data. Load-more then asks for the records after the id of the last record received.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.AccountAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientAccountResult;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class AccountFragment extends BaseFragment {

    /**
     * Filled by AccountFragment_ViewBinding and set back to null on unbind, along with
     * swipe_refresh.
     */
    RecyclerView rv_news_list;

    SwipeRefreshLayout swipe_refresh;

    private String uid;

    private int type;

    private BaseQuickAdapter accountAdapter;

    /**
     * The message code passed to getMyAccountList and matched in handleMsg.
     */
    private final int MY_ACCOUNT = 1;

    /**
     * The adapter is built with this list, but handleMsg reassigns the field to each new page.
     * After the first reply it therefore holds only the latest page, and onLoadMore reads its last
     * element.
     */
    private List<ClientAccountResult.ListBean> listBean = new ArrayList<>();

    private TextView mHeaderView;


    @Override
    protected int attachLayoutRes() {
        return R.layout.recyclervew_news_list;
    }

    @Override
    protected void initViews() {
        mEmptyLayout.hide();
        // Pull-to-refresh is turned off, so new rows arrive only through the adapter's load-more
        // callback.
        swipe_refresh.setEnabled(false);
        accountAdapter = new AccountAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, accountAdapter);

        // 添加显示账号金额的Header
        mHeaderView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
        // The header takes adapter position 0, which is why the click handler subtracts
        // getHeaderViewsCount before calling getItem.
        accountAdapter.addHeaderView(mHeaderView);
    }

    @Override
    protected void initDatas() {

        uid = getArguments().getString("uid");
        type = getArguments().getInt("type");

        accountAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Cursor paging: if the latest page ends with a record whose id is "57", the next
                // request is sent with start "57".
                ClientAccountResult.ListBean lastResultBean = listBean.get(listBean.size() - 1);
                String lastItemId = lastResultBean.getId();
                getAccountData(lastItemId);
            }

        });
        // "0" is the cursor for the first page; getAccountData also falls back to it when given
        // null.
        getAccountData("0");

        accountAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ClientAccountResult.ListBean listBean = (ClientAccountResult.ListBean) accountAdapter.getItem(position - accountAdapter.getHeaderViewsCount());
                if (listBean != null) {
                    // Records of type "8" or "9" have no detail screen. Every other type opens
                    // OrderDetailActivity with the record's order_id.
                    if ("8".equals(listBean.getType()) || "9".equals(listBean.getType())) {
                        showToast("该类型暂无详情");
                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("orderId", listBean.getOrder_id());
                        gotoActivity(OrderDetailActivity.class, mBundle);
                    }

                }
            }
        });

    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MY_ACCOUNT) {
            ClientAccountResult clientAccountResult = (ClientAccountResult) msg.obj;
            listBean = clientAccountResult.getData().getList();
            // 设置Header显示账号余额或欠款
            if (type == 1) {
                mHeaderView.setText("账号余额:" + clientAccountResult.getData().getMoney() + "元");
            } else {
                mHeaderView.setText("账号欠款:" + clientAccountResult.getData().getMoney_debt() + "元");
            }
            // An empty page calls noMoreData. Otherwise loadComplete ends the pending load before
            // the page is appended.
            if (listBean.isEmpty()) {
                accountAdapter.noMoreData();
            } else {
                if (null != accountAdapter) {
                    accountAdapter.loadComplete();
                    accountAdapter.addItems(listBean);
                }
            }


        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    public void getAccountData(String start) {
        // A null cursor is treated as the first page.
        if (start == null) {
            start = "0";
        }
        mDataBusiness.getMyAccountList(mHandler, MY_ACCOUNT, new ClientAccountReq(type, uid, start));
    }
}
