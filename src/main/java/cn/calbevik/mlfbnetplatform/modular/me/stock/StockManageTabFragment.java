/*
 * Shows a paged, searchable stock table for one type taken from the fragment arguments, with a
 * header row and four columns. initViews wires the search field's keyboard action and the scan
 * button, and initDatas builds the adapter and header and asks for the first page. requestData
 * sends keyWord, type, an offset and count to mDataBusiness. Replies arrive in handleMsg, which
 * appends each non-empty page and advances next. Every new search clears the rows, resets next to
 * 0 and bumps listWhat before requesting again.
 */
package cn.calbevik.mlfbnetplatform.modular.me.stock;

import android.content.Context;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.me.ProductStockReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StockResult;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class StockManageTabFragment extends BaseFragment implements TextWatcher {

    RecyclerView rv_news_list;
    Toolbar title_toolbar;
    View scan_include;
    CustomEditText client_search;
    TextView scan_tv;

    private final int PRODUCT_LIST = 1;
    /**
     * Message code for the current search; changed on every new search so replies to earlier
     * searches are not handled.
     */
    private int listWhat = PRODUCT_LIST;
    private BaseQuickAdapter adapter;
    private String keyWord = "";
    /**
     * Number of pages received for the current search; handleMsg increments it once per non-empty
     * reply and onLoadMore turns it into an offset.
     */
    private int next;
    /**
     * Value of the "type" argument; "2" makes the fourth column show the customer instead of the
     * amount, both in the header and in each row.
     */
    private String type;
    /**
     * Page size sent with every request; with next pages loaded the following offset is next *
     * count, e.g. 2 * 10 = 20.
     */
    private int count = 10;
    /**
     * Initial backing list handed to the adapter; handleMsg later reassigns this field to each
     * reply's list.
     */
    private List<StockResult.ListBean> listBean = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_stock;
    }

    @Override
    protected void initViews() {
        title_toolbar.setVisibility(View.GONE);
        scan_include.setVisibility(View.VISIBLE);
        client_search.addTextChangedListener(this);
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The editor action can fire for both key down and key up; returning true for the
                // non-down event consumes it so the search runs once per press, while a null event
                // (an IME action button) goes straight through.
                if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                // Starting a new search: drop the old rows, restart paging at offset 0 and change
                // listWhat before sending, so the request is tagged with the new code.
                adapter.cleanItems();
                next = 0;
                ++listWhat;
                keyWord = textView.getText().toString();
                requestData(next);
                return true;
            }
        });
        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                adapter.cleanItems();
                next = 0;
                ++listWhat;
                // Same reset as the keyboard action, with the keyword read from the search field
                // instead of the action's TextView.
                keyWord = client_search.getText().toString();
                requestData(next);
            }
        });
    }

    @Override
    protected void initDatas() {
        // getArguments() must carry "type"; it is read before the first request because
        // requestData copies it into the request.
        type = getArguments().getString("type");
        // next is still 0 here, so the first page is asked for at offset 0.
        requestData(next);
        adapter = new MyAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, adapter);
        // The header reuses the row layout so its four labels line up with the item columns: item
        // number, product name, stock, then customer or amount.
        View view2 = View.inflate(mContext, R.layout.item_stock_four, null);
        LinearLayout mLinearLayout = view2.findViewById(R.id.order_commodity_lin);
        ((TextView) mLinearLayout.getChildAt(0)).setText("货号");
        ((TextView) mLinearLayout.getChildAt(1)).setText("商品名称");
        ((TextView) mLinearLayout.getChildAt(2)).setText("库存");
        if (type.equals("2")) {
            ((TextView) mLinearLayout.getChildAt(3)).setText("顾客");
        } else {
            ((TextView) mLinearLayout.getChildAt(3)).setText("金额");
        }
        adapter.addHeaderView(view2);
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Offset is pages loaded times page size; e.g. after one page next is 1 and this
                // asks for offset 10.
                requestData(next * count);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reacts only when the field becomes empty, e.g. all text deleted: it drops the keyword
        // and reloads the unfiltered list from offset 0 under a new listWhat.
        if (StringUtils.isNull(charSequence.toString())) {
            adapter.cleanItems();
            next = 0;
            ++listWhat;
            this.keyWord = "";
            requestData(0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void handleMsg(Message msg) {

        if (msg.what == listWhat) {
            StockResult stockResult = (StockResult) msg.obj;
            listBean = stockResult.getData().list;
            // An empty page marks the end of the data: paging stops and next is not advanced.
            if (listBean.isEmpty()) {
                adapter.noMoreData();
                return;
            }
            if (adapter != null) {
                // next advances once per non-empty page so the following load-more offset skips
                // the rows already shown.
                ++next;
                adapter.loadComplete();
                adapter.addItems(listBean);
            }

        }
    }

    public void requestData(int i) {
        mDataBusiness.setIfShow(false);
        ProductStockReq req = new ProductStockReq();
        req.type = type;
        req.keyword = keyWord;
        req.offset = i;
        req.count = count;
        // listWhat is read at send time, so a caller starting a new search must change it before
        // calling this.
        mDataBusiness.getProductStock(mHandler, listWhat, req);
    }

    /**
     * Row adapter; as an inner class it reads the fragment's type to choose what the fourth column
     * shows.
     */
    public class MyAdapter extends BaseQuickAdapter<StockResult.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<StockResult.ListBean> items) {
            super(context, items);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_stock_four;
        }

        @Override
        protected void convert(BaseViewHolder helper, StockResult.ListBean item) {
            // Columns are found by child position in order_commodity_lin, so the layout's child
            // order must match the header labels set in initDatas.
            LinearLayout mLinearLayout = helper.getView(R.id.order_commodity_lin);
            //列表项中的内容
            TextView order_commodity_tv = (TextView) mLinearLayout.getChildAt(0);
            order_commodity_tv.setText(item.sn);

            TextView discount_orice_tv = (TextView) mLinearLayout.getChildAt(1);
            discount_orice_tv.setText(item.title);

            TextView number_tv = (TextView) mLinearLayout.getChildAt(2);
            number_tv.setText(item.num + "");

            TextView summery_tv = (TextView) mLinearLayout.getChildAt(3);
            summery_tv.setText(item.money + "");
            // type "2" shows item.user in the fourth column and any other type shows item.money; +
            // "" turns the value into a string.
            if (type.equals("2")) {
                summery_tv.setText(item.user + "");
            } else {
                summery_tv.setText(item.money + "");
            }
        }
    }
}
