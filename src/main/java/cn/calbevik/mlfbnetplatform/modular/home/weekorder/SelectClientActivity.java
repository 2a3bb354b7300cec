/*
 * Shows a searchable, paged list of customers and, when the user taps one, posts it on the event
 * bus as HOME_SELECT_CLIENT_OK and closes. getData reads the intent extras "reqType", "isShowTip"
 * and "serverdCus", requests the first page of customers and asks for the filter options. Every
 * response comes back through handleMsg and is told apart by msg.what. The fields offSet and
 * searchStr hold the paging and keyword state for getClientList, and a new search or the "all"
 * filter resets both and clears the adapter. The filter menu opens a bottom dialog, and the chosen
 * type sends one of several filtered requests whose result replaces the list as a single page.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.home.newContactAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientListBeanResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientScreenResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.List;

/**
 * 选择顾客列表
 */
public class SelectClientActivity extends BaseActivity implements TextWatcher {
    Toolbar title_toolbar;
    CustomEditText client_search;
    RecyclerView client_listview;
    TextView client_dialog_tv;

    /**
     * Values for msg.what that route each response to its branch in handleMsg; REWARD_DETAIL
     * carries the filter options for the dialog, not reward data.
     */
    private final int CLIENT_LIST_TYPE = 2;// 获取客户列表
    private final int REWARD_DETAIL = 1;
    private final int GETCLIENT_LIST_TYPE = 6;// 获取客户类型

    private newContactAdapter newAdapter;

    private TextView mFooterView;

    private List<Contact> clientlistDetail;

    /***
     * 当前的偏移量
     **/
    private int offSet;

    private ClientScreenResult.DataBean getClientScreenData;

    /**
     * The keyword is sent only when it is non-empty, so "" means an unfiltered list.
     */
    private String searchStr = "";
    private int getCusReq = 0;// 0:客户列表，1：预约
    private int serverdCus = 0;// 1:本人服务客户，0：开单列表
    private boolean isShowTip = false;// 开单列表，判断冻结客户

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_allocation;
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "选择顾客");
        offSet = 0;
        client_search.addTextChangedListener(this);
        client_search.setHint("请输入顾客姓名或者手机号搜索");
        // A search runs only from the keyboard's search action; the TextWatcher callbacks below
        // are empty, so typing alone sends nothing.
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }

                    // Both branches restart paging at offset 0 and clear the shown rows before
                    // asking again, so the new results never mix with the old pages; empty text
                    // drops the keyword.
                    if (StringUtils.isNull(client_search.getText().toString())) {
                        searchStr = "";
                        offSet = 0;
                        newAdapter.cleanItems();
                        getClientList();
                    } else {
                        searchStr = client_search.getText().toString();
                        offSet = 0;
                        newAdapter.cleanItems();
                        getClientList();
                    }
                    return true;
                }
                return false;
            }
        });

        newAdapter = new newContactAdapter(mContext, clientlistDetail);
        RecyclerViewHelper.initRecyclerViewV(mContext, client_listview, false, newAdapter);
        newAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A row whose id is -1 is not selectable; the tap is ignored and the screen stays
                // open.
                if (newAdapter.getItem(position).getId() == -1) {
                    return;
                }
                // A customer whose state is "0" is blocked only when the caller passed isShowTip
                // true; with it false the same customer can be picked.
                if (StringUtils.isNotNull(newAdapter.getItem(position).getState()) && newAdapter.getItem(position).getState().equals("0")) {
                    if (isShowTip) {
                        showToast("当前顾客是冻结顾客,不能添加预约");
                        return;
                    }
                }
                mRxBus.post(new HomeEvent<>(HomeEvent.HOME_SELECT_CLIENT_OK, newAdapter.getItem(position)));

                finish();
            }
        });

        // 加载更多数据
        newAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                getClientList();
            }
        });
    }

    @Override
    public void getData() {
        Bundle args = getIntent().getExtras();
        if (args != null && !args.isEmpty()) {
            getCusReq = args.getInt("reqType");
            isShowTip = args.getBoolean("isShowTip");
            serverdCus = args.getInt("serverdCus");
        }

        getClientList();
        mDataBusiness.getFilterList(handler, REWARD_DETAIL, new BaseRequest());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 为ToolBar添加menu菜单
        getMenuInflater().inflate(R.menu.menu_client_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only item_screen opens the dialog; every item still goes on to the superclass handler.
        item.setChecked(true);

        if (item.getItemId() == R.id.item_screen) {
            showClientTypeDialog();

        }


        return super.onOptionsItemSelected(item);
    }

    public void showClientTypeDialog() {
        // The dialog gets the filter data stored by the REWARD_DETAIL branch of handleMsg, and the
        // field stays null until that response arrives.
        selectClientTypeDialog selectClientTypeDialog = new selectClientTypeDialog(mContext, getClientScreenData, new selectClientTypeDialog.ICustomDialogEventListener() {
            @Override
            public void customDialogEvent(int type) {
                getClientListWithType(type);
            }
        });
        Window selectordialogwindow = selectClientTypeDialog.getWindow();
        selectordialogwindow.setGravity(Gravity.BOTTOM);
        selectClientTypeDialog.show();
    }


    @Override
    public void handleMsg(Message msg) {

        switch (msg.what) {
            // Paging: offSet holds the offset of the page just asked for, and a page of 20 ends
            // the list once count fits in it. For example, with count 45 the first reply (offSet
            // 0) gives 45 > 20, so offSet becomes 20. The next gives 45 > 40, so offSet becomes
            // 40. The third gives 45 <= 60, which calls noMoreData.
            case CLIENT_LIST_TYPE:
                ClientListBeanResult result = (ClientListBeanResult) msg.obj;
                // Each reply holds one page only, and addItems appends it after the rows already
                // shown.
                clientlistDetail = result.getData().getList();
                int count = result.getData().getCount();
                if (count <= offSet + 20) {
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

            case REWARD_DETAIL:
                ClientScreenResult result5 = (ClientScreenResult) msg.obj;
                getClientScreenData = result5.getData();

                break;

            // A filtered list comes in one reply with no offset, so it replaces the rows and the
            // adapter is marked as having no more data.
            case GETCLIENT_LIST_TYPE:
                // 获取某种类型的用户列表
                newAdapter.cleanItems();
                ClientListBeanResult result6 = (ClientListBeanResult) msg.obj;
                clientlistDetail = result6.getData().getList();
                newAdapter.noMoreData();
                newAdapter.addItems(clientlistDetail);

                break;
        }
    }

    /***
     * 客户列表
     **/
    public void getClientList() {
        ClientListReq typeReq = new ClientListReq();
        // The request scope follows the user: a boss sees everyone (1); other users see their own
        // customers (2) when serverdCus is 1, or otherwise the assigned, billing set (3).
        if (AppUtil.isBoss()) {
            typeReq.type = 1; // 标识全部
        } else {
            if (serverdCus == 1) {
                typeReq.type = 2;// 标识自己
            } else {
                typeReq.type = 3;// 标识开单(已分配)
            }
        }

        if (getCusReq == 1) {
            typeReq.sub_type = "1";
        }

        // The page size "20" must match the 20 that handleMsg uses to step offSet and to decide
        // the end of the list.
        typeReq.limit = "20";
        typeReq.offset = offSet;

        if (StringUtils.isNotNull(searchStr)) {
            typeReq.keyword = searchStr;
        }
        mDataBusiness.getClientList(handler, CLIENT_LIST_TYPE, typeReq);
    }

    /**
     * 根据类型获取用户列表
     */
    public void getClientListWithType(int type) {
        ClientListReq typeReq = new ClientListReq();
        // Maps the dialog's type codes to requests, all answered under GETCLIENT_LIST_TYPE.
        // typeReq.type means "mine" (1) or "staff" (2) for the unconsumed and unpaid lists, while
        // for getCardCustomers it picks the kind of card debt (1 to 6). These requests carry
        // neither the keyword nor the offset.
        switch (type) {
            case 1:
                // 生日顾客
                mDataBusiness.getClientBirthDayList(handler, GETCLIENT_LIST_TYPE, typeReq);
                break;
            case 2:
                // 我未消费的顾客
                typeReq.type = 1;
                mDataBusiness.getUnconsumedCustomers(handler, GETCLIENT_LIST_TYPE, typeReq);
                break;
            case 3:
                // 员工未消费的顾客
                typeReq.type = 2;
                mDataBusiness.getUnconsumedCustomers(handler, GETCLIENT_LIST_TYPE, typeReq);
                break;
            case 4:
                // 我未付款的顾客
                typeReq.type = 1;
                mDataBusiness.getUnpaidCustomers(handler, GETCLIENT_LIST_TYPE, typeReq);
                break;
            case 5:
                // 员工未付款的顾客
                typeReq.type = 2;
                mDataBusiness.getUnpaidCustomers(handler, GETCLIENT_LIST_TYPE, typeReq);
                break;
            case 6:
                // 我的普通票欠款
                typeReq.type = 1;
                mDataBusiness.getCardCustomers(handler, GETCLIENT_LIST_TYPE, typeReq);
                break;
            case 7:
                // 员工普通票欠款
                typeReq.type = 2;
                mDataBusiness.getCardCustomers(handler, GETCLIENT_LIST_TYPE, typeReq);
                break;
            case 8:
                // 按日优惠票欠款
                typeReq.type = 3;
                mDataBusiness.getCardCustomers(handler, GETCLIENT_LIST_TYPE, typeReq);
                break;
            case 9:
                // 限时卡欠款
                typeReq.type = 4;
                mDataBusiness.getCardCustomers(handler, GETCLIENT_LIST_TYPE, typeReq);
                break;
            case 10:
                // 次卡欠款
                typeReq.type = 5;
                mDataBusiness.getCardCustomers(handler, GETCLIENT_LIST_TYPE, typeReq);
                break;
            case 11:
                // 组合卡欠款
                typeReq.type = 6;
                mDataBusiness.getCardCustomers(handler, GETCLIENT_LIST_TYPE, typeReq);
                break;
            case 0:
                // 未挑选（选用全部客户选项）
                searchStr = "";
                offSet = 0;
                newAdapter.cleanItems();
                getClientList();
                break;
            default:
                break;

        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
