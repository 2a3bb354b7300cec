/*
 * Lets the user pick customers from a paged, searchable list and submit them either for unbinding
 * (type 5) or for delete-sync (type 7), depending on the "type" intent extra. getData requests the
 * first page, and each reply reaches handleMsg, which appends the page to clientlistAll and the
 * adapter and re-ticks contacts already in clientlistChoose. Row taps and the select-all row
 * change the checked flags, and screeningArray keeps clientlistChoose in step with them. A
 * keyboard search resets paging and moves listWhat, so that late replies to an older search are
 * dropped. The menu OK action sends the uids of the checked chosen contacts.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientUnbundle;

import android.content.Context;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.home.newContactAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientListReq;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientUnbindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientListBeanResult;
import cn.calbevik.mlfbnetplatform.modular.main.MainHomeActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class UnbundleActivity extends BaseActivity implements TextWatcher {


    Toolbar toolbar;
    TextView title_titleTv;
    CustomEditText client_search;
    TextView client_dialog_tv;
    RecyclerView client_listview;
    LinearLayout all_select_lin;
    AppCompatCheckBox add_all;
    TextView count_tv;

    /**
     * Offset of the next page to request; handleMsg advances it by 20 and each search resets it to
     * 0.
     */
    private int offSet ;
    private int mType;//5 解绑 7 删除同步
    private TextView mFooterView;// ListView 底部View - 显示联系人个数
    private newContactAdapter newAdapter;

    private final int CLIENT_LIST = 1;
    /**
     * Reply codes for the two submit requests; handleMsg tells them apart from list replies, whose
     * codes are CLIENT_LIST or lower.
     */
    private final int UNBIND_STAFF_CUSTOMER = 2;
    private final int OPERATOR_UNBIND_STAFF_CUSTOMER = 3;
    /**
     * Message code for the current search; counted down from CLIENT_LIST on every new search, so
     * it never meets the other codes and replies to earlier searches are not handled.
     */
    private int listWhat = CLIENT_LIST;
    private List<Contact> clientlistDetail;// 联系人列表详情
    /**
     * Every contact loaded since the last search, across all pages; it is cleared together with
     * the adapter when a search starts.
     */
    private List<Contact> clientlistAll = new ArrayList<>();
    /**
     * Contacts chosen so far, kept across searches; screeningArray adds and removes entries by
     * uid, and the OK action sends the checked ones.
     */
    private List<Contact> clientlistChoose = new ArrayList<>();

    /**
     * Keyword sent with each page request; an empty value sends no keyword.
     */
    private String searchStr = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_allocation;
    }

    @Override
    public void initView() {
        initToolBar(toolbar,true,"解绑");
        offSet = 0;
        client_search.setHint("输入顾客名称或手机号/美容师姓名搜索");
        client_search.addTextChangedListener(this);
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a search; other actions return false, so
                // the editor handles them itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    // Both branches reset paging, clear the loaded rows and move listWhat down, so
                    // replies to the previous search are ignored. An empty box also clears the
                    // keyword, which lists everyone.
                    if (StringUtils.isNull(client_search.getText().toString())){
                        searchStr = "";
                        offSet = 0;
                        newAdapter.cleanItems();
                        clientlistAll.clear();
                        getClientList(mType,--listWhat);
                    }else {
                        searchStr = client_search.getText().toString();
                        offSet = 0;
                        newAdapter.cleanItems();
                        clientlistAll.clear();
                        getClientList(mType,--listWhat);
                    }
                    return true;
                }
                return false;
            }
        });
        all_select_lin.setVisibility(View.VISIBLE);
        // The check box can't be tapped directly; its state changes only through the row click
        // below.
        add_all.setClickable(false);
        all_select_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == clientlistDetail){
                    showToast("未请求到数据");
                }
                // Sets every loaded contact to the opposite of the box's current state, then
                // brings clientlistChoose and the counter into line with it.
                if (add_all.isChecked()){
                    for (Contact contact : clientlistAll){
                        contact.setChecked(false);
                    }
                    add_all.setChecked(false);
                    screeningArray(false);
                }else {
                    for (Contact contact : clientlistAll){
                        contact.setChecked(true);
                    }
                    add_all.setChecked(true);
                    screeningArray(true);
                }
                // The counter comes from the chosen list, so it also counts picks made under
                // earlier searches.
                count_tv.setText(""+clientlistChoose.size());
                newAdapter.notifyDataSetChanged();
            }
        });
        newAdapter = new newContactAdapter(mContext, clientlistDetail);
        RecyclerViewHelper.initRecyclerViewV(mContext, client_listview, false, newAdapter);
        newAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses the current listWhat, so further pages of the current search
                // are accepted while pages of an older search are not.
                getClientList(mType,listWhat);
            }
        });

        newAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view,int position) {
                // Rows whose id is -1 are not toggled.
                if (newAdapter.getItem(position).getId() == -1) {
                    return;
                }
                // The counter is adjusted from its own text before the flag flips: tapping a
                // checked row lowers it by one, and tapping an unchecked row raises it by one.
                if (newAdapter.getItem(position).isChecked()){
                    count_tv.setText(""+(Integer.parseInt(count_tv.getText().toString()) - 1));
                }else {
                    count_tv.setText(""+(Integer.parseInt(count_tv.getText().toString()) + 1));
                }
                newAdapter.getItem(position).setChecked(!newAdapter.getItem(position).isChecked());
                // Passes the new state, so ticking a row adds it to the chosen list and unticking
                // removes it.
                screeningArray(newAdapter.getItem(position).isChecked());
                if (newAdapter != null) {
                    newAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * 筛选数据
     * @param status 数据状态（增加数据/删除数据）
     */
    public void screeningArray(boolean status){
        // When adding, each checked loaded contact is appended unless a chosen entry already has
        // its uid, in which case that entry is ticked again. Example: if {A} is chosen and A and B
        // are both checked, A stays once and B is added.
        if (status) {//增加数据
            if (clientlistChoose.size()>0) {
                for (Contact contact :clientlistAll){
                    if (contact.isChecked()){
                        boolean isExist = false;
                        for (Contact contactSelect : clientlistChoose){
                            if (contactSelect.getUid().equals(contact.getUid())){
                                contactSelect.setChecked(true);
                                isExist = true;
                            }
                        }
                        if (!isExist){
                            clientlistChoose.add(contact);
                        }
                    }
                }
            }else {
                for (Contact contact :clientlistAll){
                    if (contact.isChecked()){
                        clientlistChoose.add(contact);
                    }
                }
            }
        }else {//删除数据
            // Unchecks chosen entries whose loaded contact is unticked and keeps the rest; contacts
            // picked under an earlier search stay chosen.
            List<Contact> returnList = new ArrayList<>();
            if (clientlistChoose.size()>0) {
                for (Contact contact :clientlistAll){
                    for (Contact contactSelect : clientlistChoose){
                        if (!contact.isChecked() && contactSelect.getUid().equals(contact.getUid())){
                            contactSelect.setChecked(false);
                        }
                    }
                }
                for (Contact contact :clientlistChoose){
                    if (contact.isChecked()){
                        returnList.add(contact);
                    }
                }
            }
        // The chosen list is replaced only in the removal branch; if nothing was chosen, it
        // becomes a new empty list.
        clientlistChoose = returnList;
        }
    }

    @Override
    public void getData() {
        // Extra "type" 1 selects unbinding (type 5); any other value selects delete-sync (type 7)
        // and retitles the toolbar. The intent must carry extras.
        if (getIntent().getExtras().getInt("type") == 1) {
            mType = 5;
            // The first request uses CLIENT_LIST, which equals listWhat until a search moves it.
            getClientList(5,CLIENT_LIST);
        }else {
            mType = 7;
            getClientList(7,CLIENT_LIST);
            initToolBar(toolbar, true, "删除同步");
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // A list reply to an earlier search (a code at or below CLIENT_LIST other than listWhat)
        // is dropped.
        if (msg.what <= CLIENT_LIST && msg.what != listWhat) return;
        // The current search's code is mapped onto CLIENT_LIST, so a single case handles list
        // replies for every search.
        switch (msg.what == listWhat ? CLIENT_LIST : msg.what){
            case CLIENT_LIST:{
                ClientListBeanResult result = (ClientListBeanResult) msg.obj;
                clientlistDetail = result.getData().getList();
                for (Contact contact : clientlistDetail){
                    // Every row on this screen shows a check box.
                    contact.setShowChecked(true);
                }
                clientlistAll.addAll(clientlistDetail);
                // Ticks loaded contacts whose uid is already chosen, so picks survive new pages
                // and new searches.
                if (clientlistChoose.size()>0) {
                    for (Contact contact :clientlistChoose){
                        for (Contact contactAll : clientlistAll){
                            if (contact.getUid().equals(contactAll.getUid())){
                                contactAll.setChecked(true);
                            }
                        }
                    }
                }
                int count = result.getData().getCount();
                // Paging stops once the total fits within the pages loaded. Example: with a count
                // of 45, offsets 0 and 20 advance to 20 and then 40, and at offset 40, since 45 <=
                // 60, no more data is reported.
                if (count <= offSet + 20) {
                    newAdapter.noMoreData();//没有更多了
                    newAdapter.addItems(clientlistDetail);
                    break;
                } else if (newAdapter != null) {
                    offSet += 20;
                    newAdapter.loadComplete();
                    newAdapter.addItems(clientlistDetail);
                }
                break;
            }
            // Both success replies post CLIENT_DETAIL_UPDATA on the RxBus and then move to
            // MainHomeActivity.
            case UNBIND_STAFF_CUSTOMER:{
                showToast("解绑成功");
                mRxBus.post(new ClientEvent<>(ClientEvent.CLIENT_DETAIL_UPDATA));
                gotoActivity(MainHomeActivity.class);
                break;
            }
            case OPERATOR_UNBIND_STAFF_CUSTOMER:{
                showToast("删除同步成功");
                mRxBus.post(new ClientEvent<>(ClientEvent.CLIENT_DETAIL_UPDATA));
                gotoActivity(MainHomeActivity.class);
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.setChecked(true);
        switch (item.getItemId()) {
            case R.id.item_ok: { // 确定
                if (null == clientlistChoose || clientlistChoose.isEmpty()) {
                    showToast("顾客列表为空!");
                    return true;
                }
                // Builds a comma-separated list of the checked chosen uids and drops the trailing
                // comma: uids 3 and 8 give "3,8,", and "3,8" is sent.
                StringBuilder builderSessionCode = new StringBuilder();
                for (Contact mUser : clientlistChoose) {
                    if (mUser.isChecked()) {
                        builderSessionCode.append(mUser.getUid()).append(",");
                    }
                }
                // If no chosen contact is checked, nothing is sent and a message for the current
                // type is shown.
                if (builderSessionCode.length() == 0) {
                    if(mType ==5)
                        showToast("未选定要解绑的顾客!");
                    if(mType ==7)
                        showToast("未选定要删除同步的顾客!");
                    return true;
                }
                // mType picks both the endpoint and the reply code that handleMsg matches.
                if(mType ==5)
                    mDataBusiness.clientUnbindStaffCustomer(
                            handler, UNBIND_STAFF_CUSTOMER,
                            new ClientUnbindStaffCustomerReq(builderSessionCode.toString().substring(0, builderSessionCode.toString().length() - 1))
                    );
                if(mType ==7)
                    mDataBusiness.clientOperatorUnbindCustomer(
                            handler, OPERATOR_UNBIND_STAFF_CUSTOMER,
                            new ClientUnbindStaffCustomerReq(builderSessionCode.toString().substring(0, builderSessionCode.toString().length() - 1))
                    );
                break;
            }
            default:
                break;
        }
        // Every item, including OK after a request was sent, also goes through the base handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取该员工下的客户
     */
    public void getClientList(int type, int position) {
        // Requests one page of 20 at the current offSet; the reply reaches handleMsg with what set
        // to position.
        ClientListReq req = new ClientListReq();
        req.type = type;
        req.limit = "20";
        req.offset = offSet;
        // The keyword is sent only when it is non-empty, so an empty search lists all customers of
        // the type.
        if (StringUtils.isNotNull(searchStr))
            req.keyword = searchStr;
        mDataBusiness.getClientList(handler, position, req);
    }

    /**
     * The text watcher callbacks do nothing; a search starts only from the keyboard's search
     * action.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
