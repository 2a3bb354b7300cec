/*
 * Shows a customer's nursing diary as a paged list that can be filtered by a staff name typed into
 * a search box added above it. Each search, clear or RxBus refresh empties the adapter, resets
 * offset and moves listWhat down; requestData then sends the page request with that code, and
 * handleMsg appends only replies that carry the current code. A separate customer-info request
 * decides whether add_fab is shown. onClick uses the same info so that a user who is not a boss
 * can add a diary only for a customer they have served.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.NurseDiaryAdapter;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientUnbindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCustomerInfoResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientNurseDiaryResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 护理日志
 */
public class NurseDiaryFragment extends RecyclerViewFragment implements  IRxBusPresenter, TextWatcher {

    /**
     * Bound by NurseDiaryFragment_ViewBinding; shown or hidden once the customer-info reply
     * arrives.
     */
    FloatingActionButton add_fab;

    /**
     * MY_ACCOUNT is the first list code and the case label that handleMsg maps the current list
     * onto; CUSTOMER_INFO is used only for the customer-info reply and stays above every list
     * code.
     */
    private final int MY_ACCOUNT = 1, CUSTOMER_INFO = 2;
    /**
     * Message code for the current list; counted down from MY_ACCOUNT on every new search, clear or
     * refresh, so it never meets the other codes and replies to earlier lists are not handled.
     */
    private int listWhat = MY_ACCOUNT;
    /**
     * Holds only the latest page from the server, not the whole list; onLoadMore stops asking once
     * a page comes back empty.
     */
    private List<ClientNurseDiaryResult.ListBean> listBean = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Customer uid read from the fragment arguments in initDatas and sent with every request.
     */
    private String uid;
    /**
     * Search keyword; when StringUtils.isNotNull rejects it, requestData leaves the request's
     * keyword unset.
     */
    private String keyWord = "";
    /**
     * Null until the CUSTOMER_INFO reply arrives, so before then onClick treats a user who is not
     * a boss as not having served this customer.
     */
    private ClientCustomerInfoResult.DataBean customerInfo;

    /**
     * Builds the search header and creates mAdapter; initDatas uses that adapter.
     */
    @Override
    public void initViews() {
        // Pull-to-refresh is off; the list reloads only through a search, an emptied box or the
        // RxBus event.
        mSwipeRefresh.setEnabled(false);

        // 添加搜索layout
        final View view = LayoutInflater.from(mContext).inflate(R.layout.scan_edittext,null);
        final CustomEditText client_search = view.findViewById(R.id.client_search);
        client_search.addTextChangedListener(this);
        client_search.setHint("输入美容师姓名");
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A search runs only on key-down or on an IME action, which passes a null event;
                // any other key event is consumed, so one Enter press searches once.
                if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                InputMethodManager manager = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null)
                    manager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

                // Items are cleared, offset reset and listWhat changed before the request so
                // results for the previous keyword never mix into the new list.
                mAdapter.cleanItems();
                offset = 0;
                --listWhat;
                keyWord = textView.getText().toString();
                requestData(offset);
                return true;
            }
        });
        // scan_tv runs the same search as the editor action, but only when the box holds text; an
        // emptied box is handled by onTextChanged.
        final TextView scan_tv = view.findViewById(R.id.scan_tv);
        view.setVisibility(View.VISIBLE);
        scan_tv.setVisibility(View.VISIBLE);
        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNotNull(client_search.getText().toString())){
                    InputMethodManager manager = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null)
                        manager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

                    mAdapter.cleanItems();
                    offset = 0;
                    --listWhat;
                    keyWord = client_search.getText().toString();
                    requestData(offset);
                }
            }
        });

        // The search header goes into the inherited frame container, above the list.
        frame.addView(view);

        mAdapter = new NurseDiaryAdapter(mContext, listBean);

        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    @Override
    protected void initDatas() {
        // The arguments must carry a uid; bundle is used directly, so the fragment needs
        // arguments.
        final Bundle bundle = getArguments();
        uid = bundle.getString("uid");

        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // offset counts the non-empty pages received, so the next page starts at item
                // offset × count; after two pages, for example, the request starts at 2 × count.
                if (!(listBean.isEmpty())) {
                    requestData(offset * count);
                }
            }
        });

        // The first page starts at item 0 and uses the code that listWhat holds at this moment.
        requestData(0);

        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The arguments bundle itself is reused, so the detail activity receives uid as
                // well as the clicked item's id and type; each click overwrites the previous id
                // and type.
                bundle.putString("id", ((ClientNurseDiaryResult.ListBean) mAdapter.getItem(i)).getId());
                bundle.putString("type", ((ClientNurseDiaryResult.ListBean) mAdapter.getItem(i)).getType());
                gotoActivity(NurseDiaryDetailActivity.class, bundle);
            }
        });


        // Customer info is requested alongside the first list page; its reply only fills
        // customerInfo and shows or hides add_fab.
        mDataBusiness.getCustomerInfo(mHandler, CUSTOMER_INFO, new ClientUnbindStaffCustomerReq(uid));
    }

    @Override
    public void handleMsg(Message msg) {
        // A list reply to an earlier list (a code at or below MY_ACCOUNT other than listWhat)
        // is dropped.
        if (msg.what <= MY_ACCOUNT && msg.what != listWhat) return;
        // The current code maps onto MY_ACCOUNT. For example, after one search listWhat is 0: a
        // reply coded 0 runs the list case, while a late reply coded 1 has already been dropped
        // above.
        switch (msg.what == listWhat ? MY_ACCOUNT : msg.what) {
            case MY_ACCOUNT:
                ClientNurseDiaryResult diaryResult = (ClientNurseDiaryResult) msg.obj;

                listBean = diaryResult.getData().getList();

                // The empty view is attached only while the adapter holds no items;
                // setmEmptyLayout is given the page just received.
                if (mAdapter.getItemCount() == 0){
                    setmEmptyLayout(listBean);
                    mAdapter.setEmptyView(mEmptyLayout);
                }

                // An empty page ends paging for this list; a non-empty page advances offset by one
                // before its items are appended.
                if (listBean.isEmpty()){
                    mAdapter.noMoreData();
                } else {
                    if (mAdapter != null) {
                        offset++;
                        mAdapter.loadComplete();
                        mAdapter.addItems(listBean);
                    }
                }

                break;

            case CUSTOMER_INFO:
                final ClientCustomerInfoResult  customerInfoResult = (ClientCustomerInfoResult) msg.obj;
                customerInfo = customerInfoResult.getData();
                // state为"0"时隐藏fab，否则显示
                if (StringUtils.isNotNull(customerInfo.getState()) && customerInfo.getState().equals("0")){
                    add_fab.setVisibility(View.GONE);
                } else {
                    add_fab.setVisibility(View.VISIBLE);
                }
                break;
        }
        
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_fab:
                // A boss may always open the add screen; anyone else needs customerInfo with
                // is_ever_serviced equal to 1, otherwise a toast is shown.
                if (!(AppUtil.isBoss())){ // 如果不是老板
                    // 判断是否服务过
                    if (customerInfo != null && customerInfo.getIs_ever_serviced() == 1){ // 如果已服务过，跳转书写日志页面
                        final Bundle bundle = new Bundle();
                        bundle.putString("uid", uid);
                        gotoActivity(AddNurseDiaryActivity.class, bundle);
                    } else {  // 提示还未服务过
                        showToast("您还未对当前顾客服务过!");
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", uid);
                    gotoActivity(AddNurseDiaryActivity.class, bundle);
                }

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every edit, but only an empty box resets the list to the unfiltered one; other
        // text waits for the search key or the scan_tv button.
        if (StringUtils.isNull(charSequence.toString())){
            mAdapter.cleanItems();
            offset = 0;
            --listWhat;
            keyWord = "";
            requestData(offset);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * The offset parameter is an item position and hides the field, which counts pages.
     */
    public void requestData(int offset) {
        final ClientAccountReq accountReq = new ClientAccountReq();
        accountReq.customer_uid = uid;
        accountReq.offset = offset;
        accountReq.count = count;
        if (StringUtils.isNotNull(keyWord)){
            accountReq.keyword = keyWord;
        }

        // The reply comes back to handleMsg as listWhat, the code of the current list.
        mDataBusiness.nurseDiaryList(mHandler, listWhat, accountReq);

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a diary-update event the list reloads from item 0 under a new code; keyWord is kept,
        // so the current filter stays applied.
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent event) {
                if (event.checkStatus == ClientEvent.CLIENT_NURSE_DIARY_UPDATA){// 刷新列表
                    mAdapter.cleanItems();
                    offset = 0;
                    --listWhat;
                    requestData(0);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered with the view, so the event handler no longer reaches mAdapter after the
        // view is gone.
        unregisterRxBus();
    }
}
