/*
 * Searchable, paged list of nurse diary entries. Typing, the editor action key, the scan_tv button
 * or a ClientEvent on the rx bus each reset the list and call requestData, which sends a
 * ProductStockReq through mDataBusiness with listWhat as the message code. Replies arrive in
 * handleMsg, which drops any reply whose code no longer matches listWhat, appends the page through
 * NurseDiaryAdapter and advances next. Scrolling to the end asks for the next page at offset next
 * * count. Each reset clears the adapter, zeroes next and bumps listWhat before requesting, so
 * offsets restart and stale replies are ignored.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.boss;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.request.me.ProductStockReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeTodoPlayBackResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.NurseDiaryDetailActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SreachNurseDiaryFragment extends BaseFragment implements TextWatcher, IRxBusPresenter {
    /**
     * The only case handleMsg acts on. listWhat starts at this value, so replies to the first
     * request are accepted until a reset bumps the code.
     */
    private final int PRODUCT_LIST = 1;
    /**
     * Message code for the current list; changed on every new search, clear or reload, so replies
     * to earlier lists are not handled.
     */
    private int listWhat = PRODUCT_LIST;
    /**
     * These view fields are set by SreachNurseDiaryFragment_ViewBinding, so they are only usable
     * after binding and are null after unbind.
     */
    RecyclerView rv_news_list;
    Toolbar title_toolbar;
    View scan_include;
    CustomEditText client_search;
    TextView scan_tv;
    private BaseQuickAdapter adapter;
    /**
     * Number of non-empty pages received for the current list. The next page starts at next *
     * count.
     */
    private int next;
    /**
     * Sent as the request keyword. An empty value asks for the unfiltered list.
     */
    private String keyWord = "";
    /**
     * Page size, and also the step between offsets. With next = 2, the next page is requested at
     * offset 20.
     */
    private int count = 10;
    /**
     * The adapter is built on this initial list. handleMsg later points the field at each reply's
     * page before adding it.
     */
    private List<HomeTodoPlayBackResult.ListBean> listBean = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_stock;
    }

    protected void initViews() {
        // The layout's toolbar is hidden and the search bar is shown in its place.
        title_toolbar.setVisibility(View.GONE);
        scan_include.setVisibility(View.VISIBLE);
        client_search.addTextChangedListener(this);
        // Boss accounts can also search by beautician name, so their hint lists it.
        if (AppUtil.isBoss()) {
            client_search.setHint("输入顾客姓名、手机号、或美容师名称");
        } else {
            client_search.setHint("输入顾客姓名、手机号");
        }
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Key events other than the press, such as the release, are consumed without
                // searching, so one press of the action key runs one search.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                // Items are cleared, next reset and listWhat changed before the request, so only
                // the first page of the new keyword fills the list, not a late page of the old one.
                adapter.cleanItems();
                next = 0;
                ++listWhat;
                keyWord = v.getText().toString();
                requestData(next);
                return true;
            }
        });
        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only when StringUtils.isNotNull accepts the box text. Clearing the box is
                // handled by onTextChanged, which already reloads the unfiltered list.
                if (StringUtils.isNotNull(client_search.getText().toString())) {
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    }
                    adapter.cleanItems();
                    next = 0;
                    ++listWhat;
                    keyWord = client_search.getText().toString();
                    requestData(next);
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void initDatas() {
        requestData(next);
        adapter = new NurseDiaryAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, adapter);
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // next counts the pages already added. With count 10 and two pages shown, this
                // asks for offset 20.
                requestData(next * count);
            }
        });
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HomeTodoPlayBackResult.ListBean item = (HomeTodoPlayBackResult.ListBean) adapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("id", item.id);
                b.putString("type", "1");
                gotoActivity(NurseDiaryDetailActivity.class, b);
            }
        });
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent clientEvent) {
                // Only a nurse diary update reloads. keyWord is kept, so the reloaded list still
                // uses the current filter.
                if (clientEvent.checkStatus == ClientEvent.CLIENT_NURSE_DIARY_UPDATA){
                    adapter.cleanItems();
                    next = 0;
                    ++listWhat;
                    requestData(0);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the box reloads the unfiltered list from offset 0. Other edits wait for the
        // action key or scan_tv.
        if (StringUtils.isNull(s.toString())) {
            adapter.cleanItems();
            next = 0;
            ++listWhat;
            keyWord = "";
            requestData(next);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void handleMsg(Message msg) {
        // A reply to an earlier list matches no case and is dropped.
        switch (msg.what == listWhat ? PRODUCT_LIST : 0) {
            case PRODUCT_LIST:
                HomeTodoPlayBackResult result = (HomeTodoPlayBackResult) msg.obj;
                listBean = result.getData().list;
                // An empty adapter means this is the first page of the current list, so the empty
                // view is prepared from this page.
                if (adapter.getItemCount() == 0) {
                    setmEmptyLayout(listBean);
                    adapter.setEmptyView(mEmptyLayout);
                }
                // An empty page ends paging. Otherwise next is advanced before the items are
                // added, so the following load-more asks for the page after this one.
                if (listBean.isEmpty()) {
                    adapter.noMoreData();
                } else {
                    if (null != adapter) {
                        next++;
                        adapter.loadComplete();
                        adapter.addItems(listBean);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void requestData(int nextPage) {
        mDataBusiness.setIfShow(false);
        ProductStockReq productStockReq = new ProductStockReq();
        // Boss accounts send their own uid as target_uid. Other accounts leave it unset.
        if (AppUtil.isBoss()) {
            productStockReq.target_uid = AppUtil.getUid();
        }
        productStockReq.state = "2";
        productStockReq.keyword = keyWord;
        productStockReq.offset = nextPage;
        productStockReq.count = count;
        // The listWhat value at send time becomes the reply's msg.what, which handleMsg compares
        // against the current listWhat.
        mDataBusiness.todoList(mHandler, listWhat, productStockReq);
    }

    /**
     * Binds each diary entry to item_list_nurse_diary: customer name, phone, formatted replay
     * time, plan money, planned projects and beautician name.
     */
    public class NurseDiaryAdapter extends BaseQuickAdapter<HomeTodoPlayBackResult.ListBean> {
        public NurseDiaryAdapter(Context context, List<HomeTodoPlayBackResult.ListBean> mData) {
            super(context, mData);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_nurse_diary;
        }

        @Override
        protected void convert(BaseViewHolder holder, HomeTodoPlayBackResult.ListBean data) {
            TextView name_tv = holder.getView(R.id.name_tv);
            TextView type_tv = holder.getView(R.id.type_tv);
            TextView tel_tv = holder.getView(R.id.tel_tv);
            TextView time_tv = holder.getView(R.id.time_tv);
            TextView plan_money_tv = holder.getView(R.id.plan_money_tv);
            TextView isbee_tv = holder.getView(R.id.isbee_tv);
            time_tv.setVisibility(View.VISIBLE);
            // Rows are recycled, so both branches set visibility explicitly. INVISIBLE keeps the
            // tag's space, so the row layout does not shift.
            if (StringUtils.isNull(data.customer_type_desc)) {
                type_tv.setVisibility(View.INVISIBLE);
            } else {
                type_tv.setVisibility(View.VISIBLE);
                type_tv.setText(data.customer_type_desc);
            }
            if (data.is_newbee) {
                isbee_tv.setVisibility(View.VISIBLE);
            } else {
                isbee_tv.setVisibility(View.INVISIBLE);
            }
            name_tv.setText(data.realname);
            tel_tv.setText(data.tel);
            time_tv.setText(TimeUtils.timeStampDate(data.replay_time));
            // A plan_money that StringUtils.isNull rejects is shown as an empty string.
            plan_money_tv.setText(StringUtils.isNull(data.plan_money) ? "" : data.plan_money);
            TextView superTextView1 = holder.getView(R.id.superTextView1);
            superTextView1.setText("铺垫项目、产品:" + data.plan_projects);
            TextView staff_name_tv = holder.getView(R.id.staff_name_tv);
            staff_name_tv.setText(data.beautician_name);
        }
    }
}
