/*
 * Shows the list of unconsumed customers for a type passed in the fragment arguments. It adds an
 * alphabet side bar for jumping through the list and a footer that shows the number of contacts.
 * initDatas sends the request with code CLIENT_LIST_TYPE, and the reply comes back through
 * handleMsg, which builds or refreshes the ContactAdapter. onTouchingLetterChanged and onItemClick
 * then read that adapter. The three view fields are filled by UnconsumedFragment_ViewBinding
 * before initViews wires the side bar and footer onto them.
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

public class UnconsumedFragment extends BaseFragment implements SideBar.OnTouchingLetterChangedListener{

    /**
     * Assigned by UnconsumedFragment_ViewBinding, so these must stay package-visible; unbind sets
     * them back to null.
     */
    SideBar client_list_SideBar;
    ListView client_listview;
    TextView client_dialog_tv;

    private ContactAdapter mAdapter;// 要设置给listview的适配器
    /**
     * Replaced as a whole by each list reply; the footer count and the adapter's data both come
     * from it.
     */
    private List<Contact> clientlistDetail;// 联系人列表详情
    private TextView mFooterView;// ListView 底部View - 显示联系人个数

    /**
     * Sent as the message code with the request and matched in handleMsg to recognise the list
     * reply.
     */
    private final int CLIENT_LIST_TYPE = 1;// 请求标识 - 客户列表

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_first_month;
    }

    @Override
    protected void initViews() {
        client_list_SideBar.setTextView(client_dialog_tv);
        client_list_SideBar.setOnTouchingLetterChangedListener(this);
        // The footer is inflated without a parent and added once; handleMsg later sets its text to
        // the contact count.
        mFooterView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
        client_listview.addFooterView(mFooterView);
    }

    @Override
    protected void initDatas() {
        // Reads the "type" argument, so the fragment must be created with arguments that hold it.
        int type = getArguments().getInt("type");
        getUnpaidCustomers(type,CLIENT_LIST_TYPE);
    }

    @Override
    protected void updateViews(boolean isRefreshing) {

    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case CLIENT_LIST_TYPE: {
                ClientListBeanResult result = (ClientListBeanResult) msg.obj;
                clientlistDetail = result.getData().getList();
                // The footer shows the list size, e.g. 12 contacts gives "12位联系人".
                mFooterView.setText(clientlistDetail.size()+"位联系人");
                // The first reply creates the adapter and attaches it to the list; later replies
                // hand the new list to the same adapter.
                if (null == mAdapter) {
                    mAdapter = new ContactAdapter(mContext, client_listview, clientlistDetail, 0);
                    client_listview.setAdapter(mAdapter);
                } else {
                    // 适配器已存在，刷新数据
                    mAdapter.refreshData(clientlistDetail);
                }
                break;
            }
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Stays 0 while no adapter exists, so touching a letter before data arrives scrolls to the
        // top.
        int position = 0;
        if(mAdapter!=null){
            position = mAdapter.getPositionForSection(s.charAt(0));
        }
        // -1 means no contact falls under that letter; then only the "#" entry moves the list, to
        // the top, and other letters leave it where it is.
        if(position != -1){
            client_listview.setSelection(position );
        }else{
            if (s.contains("#")) {
                client_listview.setSelection(0);
            }
        }
    }

    /**
     * Reached through the click listener that the binding class sets on the list. The count footer
     * reports id -1 through the ListView's header/footer wrapping, so taps on it return early.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (id == -1) {
            return;
        }
        if (null != mAdapter && null != mAdapter.getItem(position)) {
            Bundle bundle = new Bundle();
            // Subtracts the header count so that the list position maps onto the adapter's own
            // position.
            bundle.putSerializable("client", mAdapter.getItem(position - client_listview.getHeaderViewsCount()));
            gotoActivity(ClientDetailActivity.class, bundle);
        } else {
            Logger.e("点击客户的时候为空");
        }
    }

    /**
     * 获取未消费客户
     */
    public void getUnpaidCustomers(int type,int position) {
        // The reply comes back to mHandler with what set to position, which handleMsg compares
        // with CLIENT_LIST_TYPE.
        ClientDistanceListReq req = new ClientDistanceListReq();
        req.type = type;
        mDataBusiness.getUnpaidCustomers(mHandler,position,req);
    }
}
