/*
 * Shows a paged list of stock in/out records that can be filtered by keyword, under a header row
 * of four column titles. A search from the keyboard action, a tap on scan_tv or clearing the text
 * box resets the list, bumps listWhat and requests offset 0. Scrolling to the end requests the
 * next page at offset next*count. Replies arrive in handleMsg, which accepts a message only if its
 * code equals the current listWhat; it then appends the rows and counts another page in next.
 * keyWord, next and listWhat are shared by every request path, so each reset must set all three
 * before it calls requestData.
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
import cn.calbevik.mlfbnetplatform.util.TimeUtils;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class RecordManageTabFragment extends BaseFragment implements TextWatcher {

    RecyclerView rv_news_list;
    Toolbar title_toolbar;
    View scan_include;
    CustomEditText client_search;
    TextView scan_tv;
    private final int PRODUCT_LIST=1;
    /**
     * Message code for the current search; changed on every new search so replies to earlier
     * searches are not handled.
     */
    private int listWhat=PRODUCT_LIST;
    private String keyWord="";
    /**
     * Number of pages already appended for the current search; with count at 10, two loaded pages
     * give a load-more offset of 20.
     */
    private int  next;
    /**
     * Page size sent with every request; in the TextWatcher methods a parameter also named count
     * hides this field.
     */
    private int count=10;
    private BaseQuickAdapter adapter;
    /**
     * Passed to the adapter when it is built; handleMsg later points this field at each reply's
     * list.
     */
    private List<StockResult.ListBean> listBean=new ArrayList<>();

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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a null event, as editor actions such as IME search deliver, or a key-down
                // event starts a search. The matching key-up is consumed, so one Enter press does
                // not search twice.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                //获得输入法管理器
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null)
                    //强制隐藏输入法
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                // Rows are cleared, next is zeroed and listWhat is bumped before the request. A
                // late reply for the old keyword then no longer matches, and so cannot append to
                // the new results.
                adapter.cleanItems();
                next=0;
                ++listWhat;
                keyWord=v.getText().toString();
                requestData(next,true);
                return true;
            }
        });

        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获得输入法管理器
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null)
                    //强制隐藏输入法
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                // Same reset as the keyboard action, except that the keyword is read from
                // client_search instead of from the action's view.
                adapter.cleanItems();
                next=0;
                ++listWhat;
                keyWord=client_search.getText().toString();
                requestData(next,true);
            }
        });
        adapter=new MyAdapter(mContext,listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, adapter);


        // The header reuses a row layout and overwrites its four child TextViews with the titles
        // article number/product name, quantity, type and date. Their positions match the cells
        // filled in convert.
        View head_view= View.inflate(mContext, R.layout.item_stock_record_four, null);
        LinearLayout linearLayout=head_view.findViewById(R.id.order_commodity_lin);
        ((TextView)linearLayout.getChildAt(0)).setText("货号/商品名称");
        ((TextView)linearLayout.getChildAt(1)).setText("数量");
        ((TextView)linearLayout.getChildAt(2)).setText("类型");
        ((TextView)linearLayout.getChildAt(3)).setText(("日期"));
        adapter.addHeaderView(head_view);
        // Load-more passes a row offset, not a page number: after one page next is 1, so the
        // request asks for rows from 10 on. No dialog is requested for these loads.
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                requestData(next*count,false);
            }
        });

    }

    @Override
    protected void initDatas() {
        // The first load uses the initial empty keyword and offset 0, with the dialog flag set.
        requestData(next,true);
    }

    @Override
    public void handleMsg(Message msg) {
        // A message with an older code belongs to a superseded search and is ignored.
        if (msg.what==listWhat){
            StockResult result= (StockResult) msg.obj;
            listBean=result.getData().list;
            // An empty page marks the end of data. A non-empty page advances next before its rows
            // are appended, so the following load-more offset moves forward by one page.
            if (listBean.isEmpty()){
                adapter.noMoreData();
            }else{
                if (adapter!=null){
                    next++;
                    adapter.loadComplete();
                    adapter.addItems(listBean);
                }
            }
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Emptying the box reloads the unfiltered list from offset 0, using the same reset as a
        // search.
        if (StringUtils.isNull(s.toString())){
            adapter.cleanItems();
            next=0;
            ++listWhat;
            keyWord="";
            requestData(next,true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    /**
     * page is sent as the row offset and listWhat as the message code, so handleMsg can match the
     * reply. isIfShowDialog is handed to mDataBusiness.setIfShow before the call.
     */
    public void requestData(int page,boolean isIfShowDialog){
        ProductStockReq req=new ProductStockReq();
        req.keyword=keyWord;
        req.offset=page;
        req.count=count;
        mDataBusiness.setIfShow(isIfShowDialog);
        mDataBusiness.outOrInProductStock(mHandler,listWhat,req);
    }

    /**
     * Binds one record per row; cells 1 to 3 of order_commodity_lin line up with the header titles
     * of the same index.
     */
    public class MyAdapter extends BaseQuickAdapter<StockResult.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<StockResult.ListBean> items) {
            super(context, items);
        }

        @Override
        protected void convert(BaseViewHolder holder, final StockResult.ListBean item) {
            LinearLayout linearLayout=holder.getView(R.id.order_commodity_lin);
            TextView code_tv=holder.getView(R.id.code_tv);
            TextView name_tv=holder.getView(R.id.name_tv);
            // sn and title go into the first cell's two text views; created is a timestamp that
            // TimeUtils.timeStamp2Date turns into a date string for cell 3.
            code_tv.setText(item.sn);
            name_tv.setText(item.title);
            ((TextView)linearLayout.getChildAt(1)).setText(item.num+"");
            ((TextView)linearLayout.getChildAt(2)).setText(item.type);
            ((TextView)linearLayout.getChildAt(3)).setText(TimeUtils.timeStamp2Date(item.created));
            // Tapping the first cell shows sn and title together in a toast, labelled as in the
            // header.
            linearLayout.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("货号:"+item.sn+"\n商品名称:"+item.title);
                }
            });
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_stock_record_item_four;
        }
    }
}
