/*
 * Lets the user pick the current store from a searchable list. getData asks shopManager for the
 * stores, and the callback keeps the full list in searchBeanList, builds a MyAdapter over it and
 * sets the row click handler. Each edit in the search box rebuilds storeBeanList as a filtered
 * copy of the full list and refreshes the adapter. Choosing a row saves its sid and share type in
 * shopManager, posts a NativeEvent with code 406 on the RxBus half a second later, and finishes
 * the activity. MyAdapter highlights the row whose sid equals the application's current sid.
 */
package cn.calbevik.mlfbnetplatform.modular.home;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.network.response.ValidStoreResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.NativeEvent;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class selectStoreActivity extends BaseActivity implements TextWatcher {

    Toolbar toolbar;
    CustomEditText store_client_search;
    TextView search_click;
    TextView store_select_name;
    ListView client_listview;
    private MyAdapter mAdapter;
    /**
     * Declared but not used anywhere in this class.
     */
    private final int SELECT_STORE = 4;
    /**
     * storeBeanList holds the rows matching the current search text; searchBeanList holds the full
     * list from the server.
     */
    private List<ValidStoreResult.DataBean> storeBeanList = new ArrayList<>();
    private List<ValidStoreResult.DataBean> searchBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_select;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering always starts from a fresh copy of the full list, so deleting characters
        // widens the results again; for example, going from "12" back to "1" filters every store
        // by "1".
        storeBeanList = new ArrayList<>(searchBeanList);
        Iterator<ValidStoreResult.DataBean> iterator = storeBeanList.iterator();
        while (iterator.hasNext()){
            ValidStoreResult.DataBean dataBean = iterator.next();
            // The match is a case-sensitive substring test on title or sid; empty text keeps every
            // store, because any string contains the empty sequence.
            if (!(dataBean.getStore_title().contains(s) || dataBean.getSid().contains(s))) {
                iterator.remove();
            }
        }
        // mAdapter is null until the store list arrives, so text typed earlier only updates
        // storeBeanList, and the adapter then starts from the full list.
        if (mAdapter != null) {
            mAdapter.refresh(storeBeanList);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "搜索门店");
        store_client_search.addTextChangedListener(this);

    }

    @Override
    public void getData() {
        getStoreList();
    }

    private void getStoreList() {
        shopManager.storeListUcenter(mDataBusiness, new ShopManager.StoreCallback() {
            @Override
            public void storeListResp(List<ValidStoreResult.DataBean> storeResult) {
                searchBeanList = storeResult;
                mAdapter = new MyAdapter(client_listview, searchBeanList);
                client_listview.setAdapter(mAdapter);
                client_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //选中门店
                        ValidStoreResult.DataBean dataBean = mAdapter.getItem(position);
                        shopManager.setSid(dataBean.getSid());
                        shopManager.setLink(dataBean.getShare_type());
                        // The event is posted 500 ms later through a Handler on the current
                        // thread, so it fires after finish has already been called.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRxBus.post(new NativeEvent<Integer>(406));
                            }
                        }, 500);
                        // The adapter is reset to the full unfiltered list before the activity
                        // closes.
                        if (mAdapter != null) {
                            mAdapter.refresh(searchBeanList);
                        }
                        finish();
                    }
                });
            }
        });
    }

    public class MyAdapter extends KJAdapter<ValidStoreResult.DataBean> {

        public MyAdapter(AbsListView view, List<ValidStoreResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.store_select_adpter);
        }

        /**
         * This three-argument overload is left empty; rows are filled by the overload that also
         * takes a position.
         */
        @Override
        public void convert(AdapterHolder holder, ValidStoreResult.DataBean clientResult, boolean isScrolling) {

        }

        @Override
        public void convert(AdapterHolder holder, ValidStoreResult.DataBean item, boolean isScrolling, int position) {
            holder.setText(R.id.store_id,item.getSid());
            holder.setText(R.id.store_namestr,item.getStore_title());

            ImageView check = holder.getView(R.id.select_check);
            LinearLayout backlinear = holder.getView(R.id.store_select_back);
            // The header text is set as a side effect of binding the selected row, so it only
            // updates when that row is bound; item.getSid() must not be null here.
            if(item.getSid().equals(application.getSid())){
                check.setVisibility(View.VISIBLE);
                backlinear.setBackgroundColor(mContext.getResources().getColor(R.color.store_adpter_select));
                store_select_name.setText("当前选中店铺为‘"+item.getStore_title()+"’");
            }else {
                check.setVisibility(View.INVISIBLE);
                backlinear.setBackgroundColor(mContext.getResources().getColor(R.color.store_adpter_back));
            }
        }
    }
}
