/*
 * Shows one cashier order as a fixed list of labelled rows. initView builds the rows from the
 * order_type string array and adds a read-only remark footer. getData requests the order named by
 * the orderId extra. handleMsg passes the returned data to the adapter, rebinds the same labels so
 * the rows redraw with it, and fills the remark with the cash memo.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.OrderDetailAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientOrderDetailReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientOrderDetailResult;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.Arrays;

public class OrderDetailActivity extends BaseActivity {

    private EditText add_remarkEt;
    @BindView(R.id.title_toolbar)
    Toolbar mToolBar;

    @BindView(R.id.rv_news_list)
    RecyclerView rv_news_list;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;


    private String[] strings;
    private final int ORDER_DETAIL = 1;
    private BaseQuickAdapter orderAdapter;


    @Override
    public void initView() {
        // Pull-to-refresh is off because the data is loaded once in getData.
        swipe_refresh.setEnabled(false);
        mEmptyLayout.hide();
        initToolBar(mToolBar, true, "收银详情");
        // These labels are the rows; the adapter decides what each shows once data arrives.
        strings = getResources().getStringArray(R.array.order_type);
        orderAdapter = new OrderDetailAdapter(mContext, Arrays.asList(strings));
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, orderAdapter);
        View view = View.inflate(mContext, R.layout.client_add_list_footer, null);
        add_remarkEt = view.findViewById(R.id.add_remarkEt);
        // Not focusable, so the footer only displays the memo and cannot be edited.
        add_remarkEt.setFocusable(false);
        add_remarkEt.setHint("");
        orderAdapter.addFooterView(view);
    }

    @Override
    public void getData() {
        Bundle extras = getIntent().getExtras();
        // Expects the launching intent to carry extras; the request is sent only when orderId is
        // present.
        String uid = extras.getString("orderId");
        if (uid != null) {
            ClientOrderDetailReq req = new ClientOrderDetailReq(uid);
            mDataBusiness.getOrderDetail(handler, ORDER_DETAIL, req);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == ORDER_DETAIL) {
            ClientOrderDetailResult result = (ClientOrderDetailResult) msg.obj;
            ClientOrderDetailResult.DataBean data = result.getData();
            OrderDetailAdapter orderDetailAdapter = (OrderDetailAdapter) this.orderAdapter;
            orderDetailAdapter.setData(data);
            // Rebinding the same labels makes every row redraw with the data just set.
            orderAdapter.updateItems(Arrays.asList(strings));
            add_remarkEt.setText(data.getCash_memo());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }
}
