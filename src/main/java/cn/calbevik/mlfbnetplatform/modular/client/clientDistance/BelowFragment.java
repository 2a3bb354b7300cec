/*
 * Shows a searchable customer contact list for one request type, with a letter side bar for
 * jumping through it and a footer showing the contact count. initDatas reads the "type" argument
 * and asks mDataBusiness.getCardCustomers for page 1, passing mHandler so the reply comes back as
 * a Message. handleMsg then builds or refreshes the ContactAdapter from the response list. Letter
 * touches move the list selection, and item taps open ClientDetailActivity with the chosen
 * Contact. BelowFragment_ViewBinding fills the three view fields, and initViews reads them, so
 * binding has to happen first.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDistance;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ContactAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientDistanceListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientListBeanResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.ClientDetailActivity;
import cn.calbevik.mlfbnetplatform.widget.SideBar;

import com.orhanobut.logger.Logger;

import java.util.List;

public class BelowFragment extends BaseFragment implements SideBar.OnTouchingLetterChangedListener {

    SideBar client_list_SideBar;
    ListView client_listview;
    TextView client_dialog_tv;
    private ContactAdapter mAdapter;
    private TextView mFooterView;
    private List<Contact> clientlistDetail;
    /**
     * Message code that handleMsg acts on. A reply posted to mHandler with any other what value
     * falls to the default branch and is ignored here.
     */
    private final int CLIENT_LIST_TYPE = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_first_month;
    }

    @Override
    protected void initViews() {
        client_list_SideBar.setTextView(client_dialog_tv);
        client_list_SideBar.setOnTouchingLetterChangedListener(this);
        // 添加底部联系人个数布局
        mFooterView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
        // The footer is added here, before handleMsg ever calls setAdapter, because older ListView
        // versions accept footer views only before an adapter is set.
        client_listview.addFooterView(mFooterView);
    }

    @Override
    protected void initDatas() {
        // getArguments() has to be non-null. ClientBelowActivity puts "type" 2 or 7 here, and a
        // missing key reads as 0 under Bundle's default.
        int type = getArguments().getInt("type");
        getCardCustomers(type,1);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case CLIENT_LIST_TYPE:
                ClientListBeanResult clientListBeanResult = (ClientListBeanResult) msg.obj;
                // Each reply replaces the whole list, so the footer count and the adapter always
                // reflect the latest response. The response has to carry non-null data and a
                // non-null list.
                clientlistDetail = clientListBeanResult.getData().getList();
                mFooterView.setText(clientlistDetail.size() + "位联系人");
                // The adapter is created on the first reply. Later replies go through refreshData,
                // so the ListView keeps the same adapter instance.
                if (mAdapter == null) {
                    mAdapter = new ContactAdapter(mContext, client_listview, clientlistDetail, 0);
                    client_listview.setAdapter(mAdapter);
                } else {
                    mAdapter.refreshData(clientlistDetail);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Starting at 0 means a touch before any data has arrived selects the top row. Once an
        // adapter exists, -1 means the adapter has no section for that letter. In that case "#"
        // jumps to row 0, and any other letter leaves the list where it is.
        int position = 0;
        if (mAdapter != null) {
            position = mAdapter.getPositionForSection(s.charAt(0));
        }

        if (position != -1) {
            client_listview.setSelection(position);
        } else if (s.contains("#")) {
            client_listview.setSelection(0);
        }
    }

    public void onItemClick(AdapterView<?> parent, final View view,
                            int position, long id) {
        // Rows added with addFooterView report id -1, so a tap on the contact-count footer is
        // skipped here.
        if (id == -1) {
            return;
        }

        if (null != mAdapter && mAdapter.getItem(position) != null) {
            Bundle bundle = new Bundle();
            // The header count is subtracted to turn a ListView position into an adapter index.
            // This class adds no header views, so the index equals the position.
            bundle.putSerializable("client", mAdapter.getItem(position - client_listview.getHeaderViewsCount()));
            gotoActivity(ClientDetailActivity.class, bundle);
        } else {
            Logger.e("点击客户的时候为空");
        }
    }

    /**
     * 获取低价值顾客
     */
    public void getCardCustomers(int type,int page) {
        // The request carries only the type. The page number is passed to the data layer as its
        // own argument.
        ClientDistanceListReq clientDistanceListReq = new ClientDistanceListReq();
        clientDistanceListReq.type = type;
        mDataBusiness.getCardCustomers(mHandler, page, clientDistanceListReq);
    }
}
