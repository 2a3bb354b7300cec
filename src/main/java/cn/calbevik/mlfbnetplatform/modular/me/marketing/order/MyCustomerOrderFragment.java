/*
 * Lists customers in a paged RecyclerView, with a search box above the list and a header row that
 * shows a count. initDatas reads the "type" argument, sets up the adapter and header, and loads
 * the first page. requestData sends the start index, page size and optional keyword to
 * getCustomers. handleMsg appends each reply and raises offset by one for every non-empty page.
 * Searching from the keyboard or scan_tv, or clearing the box, empties the list, resets offset and
 * bumps listWhat before requesting again.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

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

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.me.OrdersReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomersResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerOrderFragment extends RecyclerViewFragment implements TextWatcher {

    /**
     * Either "0" or "1", taken from the arguments; it is sent as the request type and picks the
     * header label.
     */
    private String type;

    private SuperTextView mHeaderView;

    private final int CUSTOMER_LIST = 1;
    /**
     * Message code for the current search; changed on every new search or clear, so replies to
     * earlier searches are not handled.
     */
    private int listWhat = CUSTOMER_LIST;

    /**
     * Starts as the adapter's backing list and later holds only the most recent reply's page;
     * onLoadMore checks it so that loading stops after an empty page.
     */
    private List<CustomersResult.DataBean.ListBean> listBean = new ArrayList<>();
    /**
     * Sent only when StringUtils.isNotNull accepts it; clearing the box sets it to "" so the next
     * request is unfiltered.
     */
    private String keyWord;

    @Override
    public void initViews() {
        // Pull-to-refresh is turned off, so the list only reloads through a search, a clear or
        // load-more.
        include_large.setVisibility(View.GONE);
        mSwipeRefresh.setEnabled(false);
        View v = LayoutInflater.from(mContext).inflate(R.layout.scan_edittext, null);
        final CustomEditText client_search = v.findViewById(R.id.client_search);
        client_search.setHint("请输入顾客姓名/手机号码搜索");
        client_search.addTextChangedListener(this);
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An IME action arrives with a null event. For a hardware Enter, only ACTION_DOWN
                // runs the search; other actions are consumed, so one key press searches once.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }

                // The items are cleared, offset is reset and listWhat is bumped before the
                // request, so the new request carries the new code and handleMsg ignores late
                // replies from the previous search.
                mAdapter.cleanItems();
                offset = 0;
                ++listWhat;
                keyWord = v.getText().toString();
                requestData(offset);
                return true;
            }
        });
        TextView scan_tv = v.findViewById(R.id.scan_tv);
        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the keyboard action, this button does nothing while the box is empty.
                if (StringUtils.isNotNull(client_search.getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

                    mAdapter.cleanItems();
                    offset = 0;
                    ++listWhat;
                    keyWord = client_search.getText().toString();
                    requestData(offset);
                }
            }
        });
        frame.addView(v);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void initDatas() {
        type = getArguments().getString("type");
        mAdapter = new MyAdapter(mContext, listBean);
        mHeaderView = (SuperTextView) View.inflate(mContext, R.layout.item_list_account_, null);
        mHeaderView.setBackgroundResource(R.color.yellow_bg);
        mAdapter.addHeaderView(mHeaderView);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);

        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // offset counts the pages received, so the next start index is offset times count;
                // for example, after two pages with count 10 the request starts at 20.
                if (!listBean.isEmpty()) {
                    requestData(offset * count);
                }
            }
        });

        // The first page always starts at index 0, with no keyword.
        requestData(0);

        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The header takes adapter position 0, so the header count is subtracted; with one
                // header, the row at position 1 is item 0.
                CustomersResult.DataBean.ListBean data = (CustomersResult.DataBean.ListBean) mAdapter.getItem(position - mAdapter.getHeaderViewsCount());
                Bundle args = new Bundle();
                args.putString("c_uid", data.getC_uid());
                gotoActivity(CustomerOrderListActivity.class, args);
            }
        });


    }


    /**
     * The parameter is a start index, not a page number, and it hides the offset field; the search
     * paths pass the field only after setting it to 0.
     */
    public void requestData(int offset) {
        OrdersReq req = new OrdersReq();
        req.uid = AppUtil.getUid();
        req.type = type;
        req.offset = offset;
        req.count = count;
        if (StringUtils.isNotNull(keyWord)) {
            req.keyword = keyWord;
        }
        mDataBusiness.setIfShow(false);
        // listWhat is used as the message code so that handleMsg can match the reply to the
        // current search.
        mDataBusiness.getCustomers(mHandler, listWhat, req);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only an emptied box triggers a reload, of the full list; typing text does not search
        // until the user confirms.
        if (StringUtils.isNull(s.toString())) {
            mAdapter.cleanItems();
            offset = 0;
            ++listWhat;
            keyWord = "";
            requestData(offset);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void handleMsg(Message msg) {
        // A reply to an earlier search is dropped.
        if (msg.what == listWhat) {
            CustomersResult customersResult = (CustomersResult) msg.obj;
            // Type "0" labels the count as total customers (顾客数); any other type labels it as new
            // customers (新客数).
            if (type.equals("0")) {
                mHeaderView.setLeftString("顾客数:" + customersResult.getData().getCount());
            } else {
                mHeaderView.setLeftString("新客数:" + customersResult.getData().getCount());
            }
            listBean = customersResult.getData().getList();

            // The empty view is set only while the adapter reports no items, so a page that
            // arrives later does not replace the rows already shown.
            if (mAdapter.getItemCount() == 0) {
                setmEmptyLayout(listBean);
                mAdapter.setEmptyView(mEmptyLayout);
            }

            // An empty page ends load-more. A non-empty page raises offset, so after the first
            // page offset is 1 and the next load starts at count.
            if (listBean.isEmpty()) {
                mAdapter.noMoreData();
            } else {
                if (mAdapter != null) {
                    offset++;
                    mAdapter.loadComplete();
                    mAdapter.addItems(listBean);
                }
            }
        }
    }

    /**
     * Binds each customer row: avatar, name, phone, order count, sales, registration time, bound
     * profile and beautician.
     */
    public class MyAdapter extends BaseQuickAdapter<CustomersResult.DataBean.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<CustomersResult.DataBean.ListBean> data) {
            super(context, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final CustomersResult.DataBean.ListBean data) {

            CircleImageView contact_head = holder.getView(R.id.contact_head);  //头像
            ImageUtil.setImg(application, contact_head, data.getImage(), R.drawable.userpic, "150x150x85");
            ((TextView) holder.getView(R.id.name_tv)).setText(data.getName());  //姓名
            ((TextView) holder.getView(R.id.tel_tv)).setText(data.getTel());  //电话

            ((TextView) holder.getView(R.id.valid_orders_tv)).setText("订单数:" + data.getValid_orders());  //订单数
            ((TextView) holder.getView(R.id.real_amount_tv)).setText("销售额:" + data.getReal_amount());  //销售额
            ((TextView) holder.getView(R.id.time_tv)).setText(data.getRegister_time());  //注册时间
            // Rows are recycled, so both branches set both profile views; otherwise a customer
            // with no profile would show the previous row's values. A null profile or an empty
            // profile name shows 未绑定 and an empty phone.
            if (data.getProfile() != null && !StringUtils.isNull(data.getProfile().getName())) {
                ((TextView) holder.getView(R.id.archives_name_tv)).setText(data.getProfile().getName());  //绑定档案名
                ((TextView) holder.getView(R.id.archives_tel_tv)).setText(data.getProfile().getTel());  //绑定档案电话
            } else {
                ((TextView) holder.getView(R.id.archives_name_tv)).setText("未绑定");  //绑定档案名  未绑定
                ((TextView) holder.getView(R.id.archives_tel_tv)).setText("");  //绑定档案电话
            }

            ((TextView) holder.getView(R.id.bound_beautician_tv)).setText(data.getBound_beautician());  //护理师

        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_marketing_customer;
        }
    }


}
