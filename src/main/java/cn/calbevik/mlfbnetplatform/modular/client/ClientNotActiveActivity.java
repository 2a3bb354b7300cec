/*
 * Shows a paged, searchable list of customers awaiting activation, under a row of customer-type
 * chips that filter the list and show per-type counts. Every list load goes through getClientList,
 * which requests a 20-row page tagged with a fresh code; handleMsg drops replies whose code is no
 * longer the latest, appends the page and advances offSet. List replies keep asking for the type
 * list until its reply arrives, and that reply builds the chips from the counts gathered in
 * customer_type_numMap. A search edit or a chip tap resets offSet to 0, clears the adapter and
 * reloads, while scrolling to the end fetches the next page.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.home.newContactAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientListReq;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientListBeanResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BasicTypeResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.ClientDetailActivity;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own TextWatcher on the search box; only afterTextChanged does any work.
 */
public class ClientNotActiveActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.title_toolbar)
    Toolbar toolbar;

    @BindView(R.id.title_titleTv)
    TextView title_titleTv;

    @BindView(R.id.client_search)
    CustomEditText client_search;

    @BindView(R.id.client_listview)
    RecyclerView client_listview;

    @BindView(R.id.client_dialog_tv)
    TextView client_dialog_tv;

    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;

    @BindView(R.id.horizontalScrollViewItemContainer)
    LinearLayout horizontalScrollViewItemContainer;

    /**
     * Message codes: 1 marks list loads and is replaced by a rising code in getClientList; 2 marks
     * the customer-type reply, so list codes always start above it.
     */
    private final int CLIENT_LIST = 1;
    private final int CUSTOMER_TYPE_LIST = 2;
    /**
     * Code sent with the latest list request; responses carrying an older code are dropped.
     */
    private int listRequestCode = CUSTOMER_TYPE_LIST;

    private newContactAdapter newAdapter;
    /**
     * Raw map from customer-type id to that type's count, plus the key "allCount" for the
     * unfiltered total; it is only added to, so counts from earlier replies stay until
     * overwritten.
     */
    private Map customer_type_numMap;
    private int mType;
    private String mSub_type;
    /**
     * Customer-type filter sent with every list request; it is "-1" until a chip is tapped, and
     * allCount is refreshed only while it is "-1".
     */
    private String clientTypeStr = "-1";
    private List<Contact> clientlistDetail;
    private List<BasicTypeResult.ListBean> customerTypeList;
    private String searchStr = "";
    /**
     * Offset of the next page to request; advanced by 20 in handleMsg only when more rows remain,
     * and reset to 0 on every new search or filter.
     */
    private int offSet;
    /**
     * Total from the last reply received while the filter was "-1", so that a filtered reply
     * cannot replace allCount.
     */
    private Integer allCustomerTypeNum = 0;
    /**
     * True until the customer-type reply arrives; while true, each list reply requests the type
     * list again.
     */
    private Boolean isRefreshCusType;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_allocation;
    }

    @Override
    public void initView() {
        // Default title, replaced in getData when the launching intent carries extras.
        initToolBar(toolbar, true, "待激活顾客");
        isRefreshCusType = true;
        // The map must exist before the first reply, because handleMsg writes allCount into it.
        customer_type_numMap = new HashMap();
        initAdapter();
        // Reaching the end of the list loads the next page at the current offSet.
        newAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                getClientList(CLIENT_LIST);
            }
        });
    }


    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, mType stays 0, mSub_type stays null and the toolbar keeps its default
        // title.
        if (bundle != null) {
            mType = bundle.getInt("type");
            mSub_type = bundle.getString("sub_type");
            String title = bundle.getString("title");
            initToolBar(toolbar, true, title);
        }

        // Loads the first page; its reply also starts the customer-type request through
        // isRefreshCusType.
        getClientList(CLIENT_LIST);
    }

    @Override
    public void handleMsg(Message msg) {
        int what = msg.what;
        // Example: after two list requests tagged 3 and 4, a late reply tagged 3 is dropped here
        // and the reply tagged 4 is handled as CLIENT_LIST; codes 1 and 2 skip this check.
        if (what > CUSTOMER_TYPE_LIST) {
            if (what != listRequestCode) {
                return;
            }
            what = CLIENT_LIST;
        }
        switch (what) {
            case CLIENT_LIST:
                ClientListBeanResult clientListBean = (ClientListBeanResult) msg.obj;
                clientlistDetail = clientListBean.getData().getList();
                // allCount is written after putAll so that the stored unfiltered total wins over
                // any allCount key in the per-type counts.
                if (clientListBean.getData().getCustomer_type_num() != null) {
                    customer_type_numMap.putAll(clientListBean.getData().getCustomer_type_num());
                    customer_type_numMap.put("allCount", allCustomerTypeNum);
                }
                // Only an unfiltered reply updates the total, so filtered counts never reach the
                // all chip.
                if (clientTypeStr.equals("-1")) {
                    allCustomerTypeNum = clientListBean.getData().getCount();
                    customer_type_numMap.put("allCount", clientListBean.getData().getCount());
                }

                if (isRefreshCusType) {
                    refreshCustomerData();
                }

                // Page-end test with pages of 20: for count 45, offsets 0 and 20 leave rows (45 >
                // 20, 45 > 40) and advance offSet; offset 40 gives 45 <= 60 and marks no more
                // data.
                if (clientListBean.getData().getCount() <= offSet + 20) {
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
            case CUSTOMER_TYPE_LIST:
                // Cleared first so that later list replies stop requesting the type list.
                isRefreshCusType = false;
                BasicTypeResult customer_typeList = (BasicTypeResult) msg.obj;
                customerTypeList = customer_typeList.getData().getList();
                // Prepends a selected all entry with id "0", whose count is the unfiltered total;
                // initSpinner matches on that id to keep it current.
                BasicTypeResult.ListBean listBean = new BasicTypeResult.ListBean();
                listBean.setTitle("全部");
                listBean.setCount((Integer) customer_type_numMap.get("allCount"));
                listBean.setId("0");
                listBean.setSelect(true);
                customerTypeList.add(0, listBean);
                initSpinner();
                break;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text equal to the hint string is ignored; any other text that StringUtils.isNotNull
        // accepts becomes the keyword and restarts the list at offset 0.
        if (!s.toString().equals("请输入顾客名称")) {
            if (StringUtils.isNotNull(s.toString())) {
                searchStr = s.toString();

                offSet = 0;
                newAdapter.cleanItems();
                getClientList(CLIENT_LIST);
            }

        }
        // Clearing the box drops the keyword and reloads from the first page; since each keystroke
        // sends a request, listRequestCode ensures that only the newest reply is shown.
        if (StringUtils.isNull(s.toString())) {
            searchStr = "";
            offSet = 0;
            newAdapter.cleanItems();
            getClientList(CLIENT_LIST);
        }
    }

    private void initAdapter() {
        horizontalScrollView.setVisibility(View.VISIBLE);
        client_search.addTextChangedListener(this);
        client_search.setHint("请输入顾客名称");

        // The editor action only hides the keyboard and returns true to consume it; the search
        // itself already runs on each text change.
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                return true;
            }
        });
        newAdapter = new newContactAdapter(mContext, clientlistDetail);
        RecyclerViewHelper.initRecyclerViewV(mContext, client_listview, false, newAdapter);

        // Rows with id -1 do nothing; other rows open ClientDetailActivity with the Contact only
        // when can_access is 1, and otherwise a toast is shown.
        newAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (newAdapter.getItem(position).getId() == -1) {
                    return;
                }
                if (newAdapter.getItem(position).getCan_access() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("client", newAdapter.getItem(position));
                    gotoActivity(ClientDetailActivity.class, bundle);
                } else {
                    showToast("您无权访问该顾客！");
                }

            }
        });
    }

    private void initSpinner() {
        // Chips are built only once clientlistDetail is set, and the container is emptied first so
        // that a rebuild never duplicates chips.
        if (clientlistDetail != null) {
            horizontalScrollViewItemContainer.removeAllViews();
            for (final BasicTypeResult.ListBean item : customerTypeList) {

                // Counts come from customer_type_numMap by type id; ids missing from the map keep
                // the item's current count, and id "0" always shows allCount.
                if (customer_type_numMap.containsKey(item.getId())) {
                    item.setCount((Integer) customer_type_numMap.get(item.getId()));
                }
                if (item.getId().equals("0")) {
                    item.setCount((Integer) customer_type_numMap.get("allCount"));
                }

                bindHZSWData(item);
            }
        }
    }

    private void bindHZSWData(final BasicTypeResult.ListBean item) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // Margins are raw pixels: 20 on the left, top and right and 10 at the bottom.
        lp.setMargins(20, 20, 20, 10);

        View view = View.inflate(mContext, R.layout.item_list_lable, null);
        TextView title_tv = view.findViewById(R.id.title_tv);
        TextView count_tv = view.findViewById(R.id.count_tv);

        title_tv.setText(item.getTitle());
        count_tv.setText(item.getCount() + "");
        // A selected chip gets the red background with white text; the others get the alternate
        // background with red_ text.
        if (item.isSelect()) {
            view.setBackgroundResource(R.drawable.shape_comment_color_red);
            title_tv.setTextColor(getResources().getColor(R.color.white));
            count_tv.setTextColor(getResources().getColor(R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.shape_comment_color_red_white);
            title_tv.setTextColor(getResources().getColor(R.color.red_));
            count_tv.setTextColor(getResources().getColor(R.color.red_));
        }
        view.setLayoutParams(lp);
        horizontalScrollViewItemContainer.addView(view);
        horizontalScrollViewItemContainer.invalidate();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All counts are zeroed and the selection cleared before the rebuild, so
                // afterwards only types present in customer_type_numMap, plus the all chip, show a
                // nonzero count.
                for (BasicTypeResult.ListBean listBean : customerTypeList) {
                    listBean.setCount(0);
                    listBean.setSelect(false);
                }
                item.setSelect(true);
                initSpinner();

                // The tapped id becomes the filter; the all chip sets it to "0", which differs
                // from the initial "-1".
                clientTypeStr = item.getId();
                offSet = 0;
                newAdapter.cleanItems();
                getClientList(CLIENT_LIST);
            }
        });

    }

    /**
     * Copies clientlistDetail and, unless id is "-1", removes every contact whose type string does
     * not contain id.
     */
    private void sccreenABC(String id) {
        List<Contact> list = new ArrayList<>(clientlistDetail);
        if (!id.equals("-1")) {
            for (Iterator<Contact> ite = list.iterator(); ite.hasNext(); ) {
                Contact contact = ite.next();
                if (!contact.getType().contains(id)) {
                    ite.remove();
                }
            }
        }
    }

    /**
     * APP刷新分类顾客
     */
    public void refreshCustomerData() {
        // Sends is_active "3" and tags the reply with CUSTOMER_TYPE_LIST, which handleMsg
        // processes without the stale-reply check.
        BasicSettingReq basicReq = new BasicSettingReq();
        basicReq.is_active = "3";
        mDataBusiness.getCustomerTypeList(handler, CUSTOMER_TYPE_LIST, basicReq);
    }

    //获取列表
    public void getClientList(int action) {
        // Builds the request from the current type, sub_type, offSet, keyword and filter, with
        // limit "20" matching the step of 20 in handleMsg; the code rises on every call, so a
        // reply is shown only if no later call was made, and any action other than CLIENT_LIST is
        // passed through unchanged.
        ClientListReq clientListReq = new ClientListReq();
        clientListReq.type = mType;
        clientListReq.sub_type = mSub_type;
        clientListReq.limit = "20";
        clientListReq.offset = offSet;
        if (StringUtils.isNotNull(searchStr)) {
            clientListReq.keyword = searchStr;
        }
        clientListReq.customer_type = clientTypeStr;
        listRequestCode++;
        mDataBusiness.getMyCustomerList(handler, action == CLIENT_LIST ? listRequestCode : action, clientListReq);
    }


}
