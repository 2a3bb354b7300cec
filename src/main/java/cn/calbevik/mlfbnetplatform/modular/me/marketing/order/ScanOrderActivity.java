/*
 * Searches orders by keyword and pages the results into a list, with a panel of saved search
 * history shown while the search box is empty. A search from the keyboard action, the search
 * button or a history label resets the list, advances the request code in listWhat and asks for
 * the first page. handleMsg accepts only replies that carry the current code and appends them.
 * Scrolling to the end asks for the next page at an offset of pages loaded times the page size.
 * Clearing the box empties the list, drops pending replies and shows the history panel again, and
 * a uid from the intent extras narrows each request.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.me.OrdersReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.OrdersResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class ScanOrderActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.rv_news_list) RecyclerView rv_news_list;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.title_toolbar) Toolbar toolbar;
    @BindView(R.id.scan_include) View scan_include;
    @BindView(R.id.frame) FrameLayout frame;

    @BindView(R.id.client_search) CustomEditText client_search;
    @BindView(R.id.scan_tv) TextView scan_tv;
    /**
     * Case label in handleMsg for an accepted reply, and the starting value of listWhat.
     */
    private final int CUSTOMER_LIST = 1;
    /**
     * Message code for the current search; changed on every new search or clear, so replies to
     * earlier searches are not handled.
     */
    private int listWhat = CUSTOMER_LIST;
    private BaseQuickAdapter mAdapter;
    /**
     * Starts as the list given to the adapter; handleMsg replaces it with each reply's page, so
     * its emptiness tells onLoadMore whether the last page had rows.
     */
    private java.util.List<OrdersResult.DataBean.ListBean> listBean = new ArrayList<>();
    /**
     * Number of non-empty pages received for the current search; every new search or clear sets it
     * back to 0.
     */
    private int next;
    /**
     * Read from the intent extras and sent with a request only when not null.
     */
    private String uid;
    private String keyWord = "";
    /**
     * Page size, sent as req.count and used as the multiplier for the load-more offset.
     */
    private int count = 10;

    /**
     * History labels inside the panel that is placed in frame; setLabels fills it from the saved
     * history.
     */
    private LabelsView labelsView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_nurse_diary;
    }

    @Override
    public void initView() {
        // Pull-to-refresh is off, so the adapter's load-more is the only way to get further pages.
        swipe_refresh.setEnabled(false);
        scan_include.setVisibility(View.VISIBLE);
        client_search.addTextChangedListener(this);
        initToolBar(toolbar, true, "搜索订单");
        // With extras present the hint is narrower and uid limits the orders searched.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            uid = extras.getString("uid");
            client_search.setHint("请输入订单号/商品名称搜索");
        } else {
            client_search.setHint("请输入顾客姓名/手机号码/订单号/商品名称搜索");
        }
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With a key event, only ACTION_DOWN starts a search; other actions are consumed
                // by returning true. A null event, as from the keyboard's action button, goes on
                // to search.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // Hides the history panel so the results list shows.
                frame.setVisibility(View.GONE);
                mAdapter.cleanItems();
                next = 0;
                // listWhat moves on before the request, so this request carries the new code and
                // replies to older ones are dropped.
                ++listWhat;
                keyWord = v.getText().toString();
                requestData(next);
                // The keyword is appended to saved history only when absent; the early return
                // inside the loop skips saving a duplicate.
                ArrayList<String> list = sharedPrefUtil.getHistoryInfo();
                if (list == null) {
                    list = new ArrayList<>();
                    list.add(keyWord);
                    sharedPrefUtil.setHistoryInfo(list);
                } else {
                    for (String string : list) {
                        if (string.equals(keyWord)) {
                            return true;
                        }

                    }
                    list.add(keyWord);
                    sharedPrefUtil.setHistoryInfo(list);
                }
                return true;

            }
        });
        // Same steps as the keyboard search, but the keyword is read from the search field.
        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                frame.setVisibility(View.GONE);
                mAdapter.cleanItems();
                next = 0;
                ++listWhat;
                keyWord = client_search.getText().toString();
                requestData(next);
                ArrayList<String> list = sharedPrefUtil.getHistoryInfo();
                if (list == null) {
                    //创建一个空的集合，里面不是什么都没有而是有长度为0的数组
                    list = new ArrayList<>();
                    //并把数据加入到空集合中
                    list.add(keyWord);
                    sharedPrefUtil.setHistoryInfo(list);
                } else {
                    // Flags a duplicate so the saved history is not rewritten.
                    boolean isSame = false;
                    for (String string : list) {
                        if (string.equals(keyWord)) {
                            isSame = true;

                            break;
                        }
                    }
                    if (!isSame) {
                        list.add(keyWord);
                        sharedPrefUtil.setHistoryInfo(list);
                    }

                }
            }
        });
        // The listeners above use mAdapter only when the user acts, which is after this
        // assignment.
        mAdapter = new ScanOrderActivity.MyAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
        // The history panel is built here and added to frame at the end of initView.
        View view = View.inflate(mContext, R.layout.history_record, null);
        labelsView = view.findViewById(R.id.labels);
        TextView remove_label = view.findViewById(R.id.remove_label);
        remove_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves an empty history and shows it; when nothing was saved before, nothing is
                // stored and the labels stay as they were.
                ArrayList<String> list = sharedPrefUtil.getHistoryInfo();
                if (list != null) {
                    list.clear();
                    sharedPrefUtil.setHistoryInfo(list);
                }
                setLabels();
            }
        });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String data, int position) {
                frame.setVisibility(View.GONE);
                mAdapter.cleanItems();
                next = 0;
                ++listWhat;
                keyWord = data;
                client_search.setText(data);
                requestData(next);
            }
        });
        setLabels();

        frame.addView(view);

    }


    /**
     * Wires paging and row clicks onto the adapter built in initView.
     */
    @Override
    public void getData() {
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Before any reply, or after an empty page, no request is sent. After two full
                // pages next is 2, so the offset is 2 * 10 = 20.
                if (!listBean.isEmpty()) {
                    requestData(next * count);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions count header rows, so the header count is subtracted to index
                // the items; the order id goes to the detail screen under the key "id".
                OrdersResult.DataBean.ListBean dataBean = (OrdersResult.DataBean.ListBean) mAdapter.getItem(position - mAdapter.getHeaderViewsCount());
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getOrder_id());
                gotoActivity(OrdersDetailActivity.class, bundle);

            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        // A reply to an earlier search matches no case and is dropped.
        switch (msg.what == listWhat ? CUSTOMER_LIST : 0) {
            case CUSTOMER_LIST: {
                // listBean now holds just this page, which onLoadMore checks later.
                listBean = ((OrdersResult) msg.obj).getData().getList();
                // The empty view is set only while the list shows no rows, which is on the first
                // page of a search.
                if (mAdapter.getItemCount() == 0) {
                    setmEmptyLayout(listBean);
                    mAdapter.setEmptyView(mEmptyLayout);
                }
                // An empty page ends paging and leaves next unchanged.
                if (listBean.isEmpty()) {
                    mAdapter.noMoreData();
                    return;
                }
                if (mAdapter != null) {
                    // Counting the page makes the next load ask for the following offset.
                    next++;
                    mAdapter.loadComplete();
                    mAdapter.addItems(listBean);
                }
            }

            break;
        }
    }


    /**
     * 订单列表适配器
     */
    public class MyAdapter extends BaseQuickAdapter<OrdersResult.DataBean.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<OrdersResult.DataBean.ListBean> list) {
            super(context, list);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_marketing_orders;
        }

        @Override
        protected void convert(BaseViewHolder holder, OrdersResult.DataBean.ListBean item) {
            CircleImageView contact_head = holder.getView(R.id.contact_head);
            // The userpic drawable is the default image for the row.
            ImageUtil.setImg(application, contact_head, item.getImage(), R.drawable.userpic, "150x150x85");
            TextView name_tv = holder.getView(R.id.name_tv);
            name_tv.setText(item.getName());
            TextView tel_tv = holder.getView(R.id.tel_tv);
            tel_tv.setText(item.getTel());
            TextView valid_orders_tv = holder.getView(R.id.valid_orders_tv);
            valid_orders_tv.setText("实付:" + item.getReal_money());
            TextView real_amount_tv = holder.getView(R.id.real_amount_tv);
            real_amount_tv.setText("数量:" + item.getGoods_number());
            TextView time_tv = holder.getView(R.id.time_tv);
            time_tv.setText(item.getOrder_time());
            TextView commodity_name_tv = holder.getView(R.id.commodity_name_tv);
            List<String> goodsList = item.getGoods();
            // Goods names are joined with commas, or left blank when there are none.
            if(ListUtil.isNotNull(goodsList)){
                commodity_name_tv.setText(StringUtils.joinString(goodsList,","));
            }else{
                commodity_name_tv.setText("");
            }
            TextView stakehoders_tv = holder.getView(R.id.stakehoders_tv);
            List<String> list = item.getStakehoders();
            // Stakeholders are joined with commas, or shown as "未分配" when there are none.
            if(ListUtil.isNotNull(list)){
                stakehoders_tv.setText(StringUtils.joinString(list,","));
            }else{
                stakehoders_tv.setText("未分配");
            }
            TextView channel_tv = holder.getView(R.id.channel_tv);
            // Only "1", "2" and "3" set a channel label. Other values clear it.
            String type = item.getOrder_type();
            switch (type){
                case "1":
                    channel_tv.setText("普通");
                    break;
                case "2":
                    channel_tv.setText("秒杀");
                    break;
                case "3":
                    channel_tv.setText("团购");
                    break;
                default:
                    channel_tv.setText("");
                    break;
            }
            TextView state_tv = holder.getView(R.id.state_tv);
            state_tv.setText(setPayState(item.getPay_state(), item.getLogistics_state(), item.getIs_evaluate()));
        }

        /**
         * Maps the order codes to one state label. pay_state "1" depends on logistics_state, and
         * logistics_state "2" depends on is_evaluate. For example, "1", "2", "0" gives "未评价",
         * while "1", "2" and any other is_evaluate gives "已评价". A code not listed at either level
         * gives "".
         */
        public String setPayState(String pay_state, String logistics_state, String is_evaluate) {
            String state = "";
            switch (pay_state) {
                case "0":
                    state = "待支付";
                    break;
                case "1":
                    switch (logistics_state) {
                        case "0":
                            state = "待确认";
                            break;
                        case "1":
                            state = "待取货";
                            break;
                        case "2":
                            if (is_evaluate.equals("0")) {
                                state = "未评价";
                            } else {
                                state = "已评价";
                            }
                            break;
                        case "5":
                            state = "待发货";
                            break;
                        case "6":
                            state = "待收货";
                            break;
                        default:
                            break;
                    }
                    break;
                case "2":
                    state = "已取消";
                    break;
                case "3":
                    state = "已退款";
                    break;
                case "4":
                    state = "退款中";
                    break;
                default:
                    break;
            }
            return state;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every edit but acts only when StringUtils.isNull finds the text empty. Advancing
     * listWhat drops the reply to a search still in flight.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (StringUtils.isNull(s.toString())) {
            mAdapter.cleanItems();
            next = 0;
            ++listWhat;
            keyWord = "";
            frame.setVisibility(View.VISIBLE);
            setLabels();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Builds one page request with need_stats "1" and the current keyword. The reply reaches
     * handler with what set to listWhat as it was at the call, which is how handleMsg tells the
     * current search from stale ones.
     */
    public void requestData(int offset) {
        OrdersReq req = new OrdersReq();
        req.need_stats = "1";
        req.keyword = keyWord;
        if (uid != null) {
            req.uid = uid;
        }
        req.offset = offset;
        req.count = count;
        mDataBusiness.getOrders(handler, listWhat, req);
    }

    /**
     * A null saved history leaves the labels as they are.
     */
    private void setLabels() {
        ArrayList<String> labels = sharedPrefUtil.getHistoryInfo();
        if (labels != null) {
            labelsView.setLabels(labels);
        }
    }
}
