/*
 * Lets the user pick one client from a contact list, posts the choice on the RxBus and closes.
 * getData requests the list once through mDataBusiness under CLIENT_LIST_TYPE. handleMsg keeps the
 * result in clientlistDetail, shows the count in a footer, and builds the ContactAdapter on the
 * first answer or refreshes it on later ones. Typing filters a copy of clientlistDetail by name,
 * phone, pinyin or getFn, and touching a side-bar letter jumps the list to that letter's section.
 * Tapping a row posts a HomeEvent with status HOME_SELECT_CLIENT_OK carrying that contact, then
 * finishes.
 */
package cn.calbevik.mlfbnetplatform.modular.me.journal;

import android.content.Context;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ContactAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientListBeanResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;
import cn.calbevik.mlfbnetplatform.widget.SideBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectNurseDiaryClientActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener,
        TextWatcher {

    SwipeRefreshLayout swipe_refresh;
    SideBar client_list_SideBar;
    CustomEditText client_search;
    ListView client_listview;
    TextView client_dialog_tv;
    Toolbar title_toolbar;
    LinearLayout select_lin;

    /**
     * Message code that ties the list request to its answer in handleMsg.
     */
    private final int CLIENT_LIST_TYPE = 2;
    /**
     * Footer row showing how many contacts are listed. It is added in initView, before handleMsg
     * sets any adapter.
     */
    private TextView mFooterView;
    /**
     * Full list from the last answer. Filtering always starts from this list, not from the
     * filtered rows, so deleting characters brings rows back.
     */
    private List<Contact> clientlistDetail;
    /**
     * Null until the first answer. onTouchingLetterChanged and onTextChanged check for that.
     */
    private ContactAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_client_main;
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "选择顾客");
        select_lin.setVisibility(View.GONE);
        client_list_SideBar.setTextView(client_dialog_tv);
        client_list_SideBar.setOnTouchingLetterChangedListener(this);
        client_search.addTextChangedListener(this);
        mFooterView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
        client_listview.addFooterView(mFooterView);
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(SelectNurseDiaryClientActivity.this.getWindow().getDecorView().getWindowToken
                            (), 0);
                }
                return false;
            }
        });
    }

    @Override
    public void getData() {
        getClientList();
        swipe_refresh.setEnabled(false);
    }

    @Override
    public void handleMsg(Message msg) {


        switch (msg.what) {
            case CLIENT_LIST_TYPE:
                clientlistDetail = ((ClientListBeanResult) msg.obj).getData().getList();
                // The footer shows the full count; for example, 25 contacts gives "25位联系人".
                mFooterView.setText(clientlistDetail.size() + "位联系人");
                if (mAdapter == null) {
                    mAdapter = new ContactAdapter(mContext, client_listview, clientlistDetail,
                            0);
                    client_listview.setAdapter(mAdapter);
                    client_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // ListView reports id -1 for its header and footer rows, so tapping
                            // the count footer does nothing.
                            if (id == -1) {
                                return;
                            }
                            // position counts header views, so they are subtracted to index the
                            // adapter. With no headers, position 3 is adapter item 3.
                            mRxBus.post(new HomeEvent<Contact>(HomeEvent.HOME_SELECT_CLIENT_OK,
                                    mAdapter.getItem(position -
                                            client_listview.getHeaderViewsCount())));
                            finish();
                        }
                    });
                } else {
                    // Later answers keep the existing adapter and click listener and only swap the
                    // data.
                    mAdapter.refreshData(clientlistDetail);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Before the adapter exists, position stays 0, so any letter selects row 0. With an
        // adapter, -1 means the letter has no section, and then only the "#" entry jumps to the
        // top.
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering needs a loaded list. Before the first answer, or with an empty one, typing
        // changes nothing.
        if (clientlistDetail != null && !clientlistDetail.isEmpty()) {
            // Filters a copy so that clientlistDetail stays complete for the next keystroke.
            List<Contact> searchPhone = new ArrayList<>(clientlistDetail);
            for (Iterator<Contact> iterator = searchPhone.iterator(); iterator.hasNext(); ) {
                Contact contact = iterator.next();
                // A contact stays if its name, phone or getFn value contains the text as typed, or
                // its pinyin contains the text in lower case; typing "ZH", for example, matches a
                // pinyin containing "zh". An empty field keeps every contact, since every string
                // contains "".
                if (!contact.getName().contains(s) && !contact.getTel().contains(s) && !contact.getPinyin().contains(s
                        .toString().toLowerCase()) && !contact.getFn().contains(s)) {
                    iterator.remove();
                }
            }
            // The footer now shows the filtered count rather than the full one.
            mFooterView.setText(searchPhone.size() + "位联系人");
            if (mAdapter != null) {
                mAdapter.refreshData(searchPhone);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * 获取联系人列表
     */
    public void getClientList() {
        ClientListReq clientReq = new ClientListReq();
        // Boss accounts ask with type 1 and others with type 2. The answer comes back to handleMsg
        // under CLIENT_LIST_TYPE.
        if (AppUtil.isBoss()) {
            clientReq.type = 1;
        } else {
            clientReq.type = 2;
        }
        mDataBusiness.getClientList(handler, CLIENT_LIST_TYPE, clientReq);
    }
}
