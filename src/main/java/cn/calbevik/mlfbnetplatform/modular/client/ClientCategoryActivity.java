/*
 * Lists clients of one category, chosen by the "type" intent extra. A search box filters the list
 * locally, and a letter side bar, shown for every type except 1, jumps to sections. getData calls
 * getClientList, which sends one request with the handler and CLIENT_LIST. handleMsg receives the
 * result, stores it as the full list, and creates the adapter on the first delivery or refreshes
 * it after that. Each text change filters a fresh copy of the full list, and tapping a row opens
 * ClientDetailActivity with that contact.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ContactAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientListBeanResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.ClientDetailActivity;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;
import cn.calbevik.mlfbnetplatform.widget.SideBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClientCategoryActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener, TextWatcher,
        AdapterView.OnItemClickListener {


    SideBar client_list_SideBar;
    CustomEditText client_search;
    ListView client_listview;
    TextView client_dialog_tv;
    Toolbar toolbar;
    TextView title_titleTv;

    /**
     * clientlistDetail holds the full server result; temp holds the latest filtered copy.
     * Filtering always starts again from clientlistDetail.
     */
    private ContactAdapter mAdapter;  //适配器
    private List<Contact> clientlistDetail;
    private List<Contact> temp;
    /**
     * The message code that the request in getClientList posts back and that handleMsg matches.
     */
    private final int CLIENT_LIST = 1;
    private TextView mFooterView;
    /**
     * In getClientList, values 2 to 7 become request types 1 to 6.
     */
    private int mType;  // 列表类型，1 为生日

    @Override
    public void initView() {

        // Expects to be started with extras holding "title" and, optionally, "type", which
        // defaults to 0.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        mType = bundle.getInt("type", 0);
        initToolBar(toolbar, true, title);

        // Only non-birthday lists get letter jumping. For type 1 the bar is hidden.
        if (mType != 1) {
            // 字母索引
            client_list_SideBar.setTextView(client_dialog_tv);
            client_list_SideBar.setOnTouchingLetterChangedListener(this);
        } else {
            client_list_SideBar.setVisibility(View.GONE);
        }
        client_search.addTextChangedListener(this);
        //list_foot
        mFooterView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
        client_listview.addFooterView(mFooterView);

    }

    @Override
    public void getData() {
        getClientList();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case CLIENT_LIST:
                clientlistDetail = ((ClientListBeanResult) msg.obj).getData().getList();
                // For example, 12 results show "12位联系人".
                mFooterView.setText(clientlistDetail.size() + "位联系人");
                // The first delivery creates the adapter and sets the row click listener. Later
                // deliveries only refresh, using refreshBirData for the birthday type.
                if (mAdapter == null) {
                    mAdapter = new ContactAdapter(mContext, client_listview, clientlistDetail, 1);
                    client_listview.setAdapter(mAdapter);
                    client_listview.setOnItemClickListener(this);
                } else {
                    if (mType == 1) {
                        mAdapter.refreshBirData(clientlistDetail);
                    } else {
                        mAdapter.refreshData(clientlistDetail);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_allocation;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // position starts at 0, so with no adapter yet the list just scrolls to the top.
        int position = 0;
        // 该字母首次出现的位置
        if (mAdapter != null) {
            position = mAdapter.getPositionForSection(s.charAt(0));
        }
        // -1 means no row for that letter. In that case only "#" scrolls to the top, and any other
        // missing letter leaves the list where it is.
        if (position != -1) {
            client_listview.setSelection(position);
        } else if (s.contains("#")) {
            client_listview.setSelection(0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Nothing is filtered before the list arrives or when it is empty.
        if (clientlistDetail == null || clientlistDetail.isEmpty()) {
            return;
        }
        // A copy, so removals never touch the full list and deleting characters widens the results
        // again. An empty query matches every contact, because contains("") is true.
        temp = new ArrayList<>(clientlistDetail);
        Iterator iterator = temp.iterator();
        while (iterator.hasNext()) {
            Contact contact = (Contact) iterator.next();
            //把名字、手机号、名字全拼、首字母拼音其中有一个包含关键字的都放进数组
            if (!contact.getName().contains(charSequence) && !contact.getTel().contains(charSequence)
                    && !contact.getPinyin().contains(charSequence.toString().toLowerCase())
                    && !contact.getFn().contains(charSequence)) {
                iterator.remove();
            }
        }
        mFooterView.setText(temp.size() + "位联系人");
        if (mAdapter != null) {
            if (mType == 1) {
                mAdapter.refreshBirData(temp);
            } else {
                mAdapter.refreshData(temp);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 去会员详情
        if (id == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        // The list position counts header rows, so they are subtracted to get the adapter index.
        bundle.putSerializable("client", mAdapter.getItem(position - client_listview.getHeaderViewsCount()));
        gotoActivity(ClientDetailActivity.class, bundle);
    }

    /**
     * 请求列表
     **/
    public void getClientList() {
        // Type 1 calls the birthday endpoint with no request type. Types 2 to 7 call
        // getCardCustomers with req.type set to mType minus 1, so type 4 sends 3. Any other value,
        // including the default 0, sends nothing, and the list stays empty.
        ClientListReq req = new ClientListReq();
        switch (mType) {
            case 1:
                //生日
                mDataBusiness.getClientBirthDayList(handler, CLIENT_LIST, req);
                break;
            case 2:
                req.type = 1;
                mDataBusiness.getCardCustomers(handler, CLIENT_LIST, req);
                break;
            case 3:
                req.type = 2;
                mDataBusiness.getCardCustomers(handler, CLIENT_LIST, req);
                break;
            case 4:
                req.type = 3;
                mDataBusiness.getCardCustomers(handler, CLIENT_LIST, req);
                break;
            case 5:
                req.type = 4;
                mDataBusiness.getCardCustomers(handler, CLIENT_LIST, req);
                break;
            case 6:
                req.type = 5;
                mDataBusiness.getCardCustomers(handler, CLIENT_LIST, req);
                break;
            case 7:
                req.type = 6;
                mDataBusiness.getCardCustomers(handler, CLIENT_LIST, req);
                break;
        }
    }

}
