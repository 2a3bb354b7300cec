/*
 * Pages through the notices of one message category and opens a customer's detail screen from a
 * notice. getData takes the category bean passed as "item", titles the toolbar and fires the first
 * requestData. Each page request uses the inherited offset and count fields and comes back with
 * what-code NOTICE_LIST. handleMsg appends a non-empty page and advances offset, or tells the
 * adapter there is no more data; scrolling to the end triggers onLoadMore and the next request.
 * Tapping a notice with a usable customer uid fetches customer info, whose CUSTOMER_INFO reply
 * opens ClientDetailActivity with that uid.
 */
package cn.calbevik.mlfbnetplatform.modular.home.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientUnbindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.request.RecyclerViewReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCustomerInfoResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.ModelListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NoticeListResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.ClientDetailActivity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends RecyclerViewActivity {
    private final int NOTICE_LIST = 1;
    private final int CUSTOMER_INFO = 2;

    /**
     * Starts empty and is handed to the adapter; handleMsg later reassigns it to each received
     * page before adding that page to the adapter.
     */
    private List<NoticeListResult.ListBean> mList = new ArrayList<>();

    /**
     * Category bean from the launching intent: its id is sent as mid and its title heads the
     * toolbar. It stays null until getData runs, and requestData checks for that.
     */
    private ModelListResult.DataBean dataBean;

    @Override
    public void initView() {
        super.initView();
        mEmptyLayout.hide();

        mAdapter = new MyAdapter(mContext, mList);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                NoticeListResult.ListBean item = (NoticeListResult.ListBean) mAdapter.getItem(position);
                // Notices with no customer uid, or with uid "0", get a toast and no request,
                // because the uid is the only input to the customer lookup.
                if (StringUtils.isNull(item.getCustomer_uid()) || item.getCustomer_uid().equals("0")) {
                    showToast("旧版本数据,暂不支持跳转");
                    return;
                }
                mDataBusiness.getCustomerInfo(handler, CUSTOMER_INFO, new ClientUnbindStaffCustomerReq(item.getCustomer_uid()));

            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Both the refresh and load-more paths go through requestData with the current offset;
        // isRefresh is not used here.
        requestData();
    }

    @Override
    public void getData() {
        // Requires the launching intent to carry extras holding a Parcelable under "item", as
        // ModelListActivity supplies.
        dataBean = getIntent().getExtras().getParcelable("item");
        initToolBar(tool_bar, true, dataBean.getTitle());

        requestData();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case NOTICE_LIST:
                hideLoading();
                NoticeListResult result = (NoticeListResult) msg.obj;
                // Each page's list replaces mList, and an empty page marks the end of the data.
                mList = result.getData().getList();
                if (mList.isEmpty()) {
                    mAdapter.noMoreData();
                } else {
                    if (mAdapter != null) {
                        // offset counts the pages received: with count 10, the first page leaves
                        // offset at 1, so the next requestData asks for rows starting at 10.
                        offset++;
                        mAdapter.loadComplete();
                        mAdapter.addItems(mList);
                    }
                }

                break;

            case CUSTOMER_INFO:
                ClientCustomerInfoResult infoResult = (ClientCustomerInfoResult) msg.obj;
                // This local dataBean shadows the category field, which keeps its value for later
                // page requests.
                ClientCustomerInfoResult.DataBean dataBean = infoResult.getData();
                Bundle bundle = new Bundle();
                bundle.putString("uid", dataBean.getUid());
                gotoActivity(ClientDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * Sends mid, the first row of page offset (offset * count) and count from the current state,
     * so offset must be updated before this call.
     */
    public void requestData() {
        if (dataBean == null) {
            showToast("未获取到数据");
            return;
        }
        showLoading();
        RecyclerViewReq req = new RecyclerViewReq();
        req.mid = dataBean.getId();
        req.offset = offset * count;
        req.count = count;
        mDataBusiness.setIfShow(false);
        mDataBusiness.getNoticeList(handler, NOTICE_LIST, req);
    }

    public class MyAdapter extends BaseQuickAdapter<NoticeListResult.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<NoticeListResult.ListBean> data) {
            super(context, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeListResult.ListBean item) {
            helper.setText(R.id.title_tv, item.getTitle());
            helper.setText(R.id.content_tv, item.getContent());
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.view_notice_list_item;
        }
    }
}
