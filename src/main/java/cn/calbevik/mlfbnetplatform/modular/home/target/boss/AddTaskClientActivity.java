/*
 * Lets the user pick customers who are not yet plan customers and add them to the plan in one
 * request. getData loads the first page of 20. handleMsg appends each reply to both the adapter
 * and clientlistAll and advances offSet, and the adapter's load-more callback asks for the next
 * page under the same message code. A keyboard search resets paging, the list and the selection,
 * then starts over under a fresh code so that replies to older searches are ignored. The confirm
 * menu item sends the uids of every checked customer across all loaded pages; a successful reply
 * posts HOME_ADD_TASK_OK and closes the screen.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.boss;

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
import android.widget.CompoundButton;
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
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientListBeanResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class AddTaskClientActivity extends BaseActivity implements TextWatcher {

    Toolbar toolbar;
    TextView title_titleTv;
    CustomEditText client_search;
    RecyclerView client_listview;
    TextView client_dialog_tv;

    LinearLayout all_select_lin;
    AppCompatCheckBox add_all;
    TextView count_tv;
    private newContactAdapter newAdapter;

    /**
     * Holds only the most recent page from handleMsg; the full set of loaded customers is kept in
     * clientlistAll.
     */
    private List<Contact> clientlistDetail;

    /**
     * Offset sent with the next list request. handleMsg moves it on by 20 after each page that is
     * not the last, and a new search sets it back to 0.
     */
    private int offSet;
    private final int CLIENT_LIST = 0x001;
    /**
     * Message code for the current search; counted down from CLIENT_LIST on every new search, so
     * it never meets the other codes and replies to earlier searches are not handled.
     */
    private int listWhat = CLIENT_LIST;


    //新增计划客户的请求码
    private final int ADD_PLAN_CUSTOMER = 0x002;


    /**
     * Keyword for list requests; when it is empty, getClientList sends no keyword.
     */
    private String searchStr = "";


    //存放所有的顾客
    private List<Contact> clientlistAll = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_allocation;
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "选择顾客");
        offSet = 0;
        client_search.addTextChangedListener(this);
        client_search.setHint("请输入顾客名称搜索");
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload; typing alone does nothing
                // because the TextWatcher methods are empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(AddTaskClientActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                    }
                    // The two branches differ only in searchStr, so an empty box clears the
                    // keyword and lists all customers again. Both clear the adapter and
                    // clientlistAll and set offSet to 0 before requesting, so the new results are
                    // not appended to the old ones.
                    if (StringUtils.isNull(client_search.getText().toString())) {
                        searchStr = "";
                        offSet = 0;
                        newAdapter.cleanItems();
                        clientlistAll.clear();
                        // --listWhat gives each new search its own message code, e.g. 0, then -1,
                        // then -2 on successive searches.
                        getClientList(1, --listWhat);
                    } else {
                        searchStr = client_search.getText().toString();
                        offSet = 0;
                        newAdapter.cleanItems();
                        clientlistAll.clear();
                        getClientList(1, --listWhat);
                    }
                    // The old selection went away with the list, so the check-all box and the
                    // counter are reset to match.
                    add_all.setChecked(false);
                    count_tv.setText("0");
                    return true;
                }
                return false;
            }
        });
        all_select_lin.setVisibility(View.VISIBLE);
        add_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (clientlistAll == null) {
                    showToast("未请求到数据");
                }
                // Applies to every loaded page, so the counter becomes clientlistAll.size(), e.g.
                // 45 after all three pages of a 45-customer result have loaded.
                for (Contact contact : clientlistAll) {
                    contact.setChecked(isChecked);
                }
                if (isChecked) {
                    count_tv.setText(clientlistAll.size() + "");
                } else {
                    count_tv.setText("0");
                }
                newAdapter.notifyDataSetChanged();
            }
        });

        newAdapter = new newContactAdapter(mContext, clientlistDetail);
        RecyclerViewHelper.initRecyclerViewV(mContext, client_listview, false, newAdapter);
        newAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses listWhat without decrementing it, so the next page belongs to
                // the current search; handleMsg has already advanced offSet.
                getClientList(1, listWhat);
            }
        });

        newAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows with id -1 cannot be selected and leave the counter unchanged.
                if (newAdapter.getItem(position).getId() == -1) {
                    return;
                }
                // The counter is parsed back from count_tv and adjusted before the toggle: a
                // checked row takes one off, and an unchecked row adds one.
                if (newAdapter.getItem(position).isChecked()) {
                    int count = Integer.parseInt(count_tv.getText().toString()) - 1;
                    count_tv.setText(count + "");
                } else {
                    int count = Integer.parseInt(count_tv.getText().toString()) + 1;
                    count_tv.setText(count + "");
                }
                newAdapter.getItem(position).setChecked(!newAdapter.getItem(position).isChecked());
                if (newAdapter != null) {
                    newAdapter.notifyItemChanged(position);
                }
            }
        });
    }


    @Override
    public void getData() {
        // The first load uses CLIENT_LIST, which equals the initial listWhat, so its reply passes
        // the filter in handleMsg.
        getClientList(1, CLIENT_LIST);
    }


    @Override
    public void handleMsg(Message msg) {
        // A list reply to an earlier search (a code at or below CLIENT_LIST other than listWhat)
        // is dropped.
        if (msg.what <= CLIENT_LIST && msg.what != listWhat) return;
        // Whatever value listWhat has reached after searches, a matching reply is routed to the
        // CLIENT_LIST case. ADD_PLAN_CUSTOMER (2) is above CLIENT_LIST, so the filter above never
        // drops it.
        switch (msg.what == listWhat ? CLIENT_LIST : msg.what) {
            case CLIENT_LIST:
                ClientListBeanResult clientListBeanResult = (ClientListBeanResult) msg.obj;
                clientlistDetail = clientListBeanResult.getData().getList();
                // Every row on the page is set to show its checkbox before it is stored.
                for (Contact contact : clientlistDetail) {
                    contact.setShowChecked(true);
                }
                // Pages are accumulated here so that check-all and confirm cover everything
                // loaded, not just the last page.
                clientlistAll.addAll(clientlistDetail);
                int totalSize = clientListBeanResult.getData().getCount();
                // Paging trace with 45 customers: at offset 0, 45 > 20, so offSet becomes 20 and
                // more can load; at offset 20, 45 > 40, so offSet becomes 40; at offset 40, 45 <=
                // 60, so noMoreData ends loading. The step of 20 must match req.limit in
                // getClientList.
                if (totalSize <= offSet + 20) {
                    newAdapter.noMoreData();
                    newAdapter.addItems(clientlistDetail);
                } else {
                    if (newAdapter != null) {
                        offSet += 20;
                        newAdapter.loadComplete();
                        newAdapter.addItems(clientlistDetail);
                    }
                }
                break;
            case ADD_PLAN_CUSTOMER:
                showToast("添加成功");
                // Announces the added customers through HOME_ADD_TASK_OK before the screen closes.
                mRxBus.post(new HomeEvent<>(HomeEvent.HOME_ADD_TASK_OK));
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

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
            case R.id.item_ok:
                if (clientlistAll == null || clientlistAll.isEmpty()) {
                    showToast("没有选择顾客");
                    return true;
                } else {
                    // Collects the uids of checked customers from all loaded pages, e.g. uids 7
                    // and 9 give "7,9" once the trailing comma is removed.
                    StringBuilder sb  = new StringBuilder();
                    for (Contact contact:clientlistAll){
                        if(contact.isChecked()){
                            sb.append(contact.getUid()).append(",");
                        }
                    }
                    // When customers are loaded but none is checked, no request is sent.
                    if(sb.length() == 0){
                        showToast("未选定添加的顾客!");
                        return true;
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    ClientListReq clientListReq = new ClientListReq();
                    clientListReq.target_uid = sb.toString();
                    // handleMsg handles the ADD_PLAN_CUSTOMER code with the success toast, the
                    // event and finish.
                    mDataBusiness.addPlanCustomer(handler, ADD_PLAN_CUSTOMER, clientListReq);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 根据类型获取顾客信息
     */
    public void getClientList(int type, int what) {
        // Builds one page request: 20 rows from offSet, the keyword only when searchStr passes
        // isNotNull, and existing plan customers excluded. The what code is passed through so that
        // handleMsg can tell which search a reply belongs to; type is sent as given, and every
        // caller here passes 1.
        ClientListReq req = new ClientListReq();
        req.type = type;
        req.limit = "20";
        req.offset = offSet;
        if (StringUtils.isNotNull(searchStr)) {
            req.keyword = searchStr;
        }
        //需要查询非计划客户
        req.exceptPlanCustomer = "1";
        mDataBusiness.getClientList(handler, what, req);
    }
}
