/*
 * Pages through a client list of one type, 20 rows per request, and opens a client's detail when a
 * row the user may access is tapped. mType comes from the fragment arguments. refreshData clears
 * the adapter, resets offSet and asks for the first page, while load-more asks for the page that
 * starts at the current offSet. Every request carries a message code built from reloads, and
 * handleMsg drops any answer whose code belongs to an earlier refresh. It then appends the rows
 * and either advances offSet or marks the end of the list.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.home.newContactAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientListBeanResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.ClientDetailActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;

import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ServiceClientFragment extends BaseFragment<IRxBusPresenter> implements IRxBusPresenter {
    /**
     * handleMsg reassigns this field to each page it receives; the adapter was built with the
     * initial empty list.
     */
    private List<Contact> clientlistDetail = new ArrayList<>();
    /**
     * Offset sent with the next request; it starts at 0 and grows by 20 each time a page reports
     * more rows beyond it.
     */
    private int offSet;
    private newContactAdapter newAdapter;
    /**
     * Responses under CLIENT_LIST + reloads reach this case.
     */
    private final int CLIENT_LIST = 1;
    /**
     * Refreshes asked so far. A refresh's first page comes back under the code CLIENT_LIST +
     * reloads: the latest one fills the list, the answer of a refresh asked again since then is
     * dropped, so the first load and a tab's refresh on their way at once don't both add their
     * rows.
     */
    private int reloads;
    private int mType;
    //查找的字
    private String searchStr = "";
    RecyclerView client_listview;
    TextView client_dialog_tv;
    private TextView mFooterView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent clientEvent) {
                if (clientEvent.checkStatus == ClientEvent.CLIENT_DETAIL_UPDATA) {
                    refreshData();
                }
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_client_distribution;
    }

    @Override
    protected void initViews() {
        offSet = 0;
        newAdapter = new newContactAdapter(mContext, clientlistDetail);
        RecyclerViewHelper.initRecyclerViewV(mContext, client_listview, false, newAdapter);
        newAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Uses the current reloads, so if a refresh starts while this page is on its way,
                // handleMsg drops the page.
                getClientList(mType, CLIENT_LIST + reloads);
            }
        });
        newAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Entries with id -1 open nothing.
                if (newAdapter.getItem(position).getId() == -1) {
                    return;
                } else {
                    if (newAdapter.getItem(position).getCan_access() == 1) {
                        Bundle bundle = new Bundle();
                        // The item is cast to Serializable, so the item type must implement it or
                        // this throws; the item is passed under the key client.
                        bundle.putSerializable("client", (Serializable) newAdapter.getItem(position));
                        gotoActivity(ClientDetailActivity.class, bundle);
                    } else {
                        showToast("您无权访问该顾客！");
                    }
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        // If the fragment has no arguments, getArguments() returns null and this throws; a missing
        // type key falls back to 1.
        mType = getArguments().getInt("type", 1);
        refreshData();
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Only a refresh reloads the list; a false isRefresh does nothing.
        if (isRefresh) {
            refreshData();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        int what = msg.what;
        // With reloads at 2, an answer coded 3 is kept and read as CLIENT_LIST, while a late
        // answer coded 2 from the previous refresh is dropped. Code 1 comes only from a load-more
        // sent before the first refresh, and it is read directly.
        if (what > CLIENT_LIST) {
            if (what != CLIENT_LIST + reloads) {
                return;
            }
            what = CLIENT_LIST;
        }
        switch (what) {
            //联系人列表
            case CLIENT_LIST:
                hideLoading();
                ClientListBeanResult mData = (ClientListBeanResult) msg.obj;
                clientlistDetail = mData.getData().getList();
                // Example with count 45: at offSet 0, 45 > 20, so offSet becomes 20 and more can
                // load; at offSet 20, 45 > 40 gives offSet 40; at offSet 40, 45 <= 60 ends the
                // list. Both branches append the page.
                if (mData.getData().getCount() <= offSet + 20) {
                    newAdapter.noMoreData();
                    newAdapter.addItems(clientlistDetail);
                } else {
                    if (newAdapter != null) {
                        offSet = offSet + 20;
                        newAdapter.loadComplete();
                        newAdapter.addItems(clientlistDetail);
                    }
                }
                break;
        }
    }

    /**
     * pageIndex goes where ScreeningFragment passes its message code; load-more and refreshData
     * pass CLIENT_LIST + reloads, so a page asked before a newer refresh is dropped.
     */
    public void getClientList(int client_level_type, int pageIndex) {
        ClientListReq clientListReq = new ClientListReq();
        clientListReq.type = client_level_type;
        mDataBusiness.setIfShow(false);
        clientListReq.limit = "20";
        // offSet is read when the request is sent, so it must already point past the rows that
        // have been loaded.
        clientListReq.offset = offSet;
        mDataBusiness.getMyCustomerList(mHandler, pageIndex, clientListReq);
    }

    public void refreshData() {
        // Does nothing while mDataBusiness is null, so an Rx event or updateViews call at that
        // point is ignored.
        if (null != mDataBusiness) {
            showLoading();
            // offSet and the adapter are reset before the request, so the first page lands in an
            // empty list at offset 0.
            offSet = 0;
            newAdapter.cleanItems();
            reloads++;
            getClientList(mType, CLIENT_LIST + reloads);
        }
    }
}
