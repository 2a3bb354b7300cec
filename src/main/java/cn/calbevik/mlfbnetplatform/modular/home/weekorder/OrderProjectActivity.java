/*
 * Lets the user pick projects or packages for an order from a flat, searchable list and sends the
 * picks back over the RxBus. getData reads the item type, the earlier picks and an optional
 * channel and group from the intent extras, then asks mDataBusiness for the goods list of that
 * type. handleMsg flattens the reply's categories into mDataBeanList, restores the earlier checked
 * and period-checked flags, and refreshes the adapter created in initView. Search text filters
 * that flat list by title. The confirm menu item turns the flags into selectDataBeanList,
 * splitting an item that has both flags into two entries, then posts an event chosen by type and
 * closes the screen.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.home.OrderProjectAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeAddOrderReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: <添加项目,复用AddNurseDiaryActivity的布局><br>
 */

public class OrderProjectActivity extends BaseActivity implements TextWatcher {

    ListView client_detail_listview;
    Toolbar title_toolbar;
    View scan_include;
    CustomEditText client_search;
    TextView scan_tv;
    private final int PRODUCT_LIST = 1;
    /**
     * Flat list of every item across all categories. It stays null until handleMsg runs, and
     * onTextChanged and confirm check for that.
     */
    private ArrayList<HomeAddOrderResult.ListBean> mDataBeanList;
    /**
     * Earlier picks taken from the intent in getData; confirm clears this same instance, refills
     * it and posts it as the event payload.
     */
    private ArrayList<HomeAddOrderResult.ListBean> selectDataBeanList;
    private OrderProjectAdapter mAdapter;
    /**
     * Type extra kept for confirm: 2 posts HOME_ADD_PROJECT_UPDATA, 3 posts
     * HOME_ADD_PACKAGE_UPDATA, and any other value posts nothing but still finishes.
     */
    private int getType;


    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "加项目");

        scan_include.setVisibility(View.VISIBLE);

        client_search.addTextChangedListener(this);

        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                return false;
            }
        });

        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = client_search.getText().toString();
                if (StringUtils.isNotNull(trim)) {

                    InputMethodManager imm = (InputMethodManager) mContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {

                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        });
        // The adapter is built once here; handleMsg and onTextChanged later give it new lists
        // through refresh instead of replacing it.
        mAdapter = new OrderProjectAdapter(client_detail_listview, mDataBeanList);
        client_detail_listview.setAdapter(mAdapter);
    }


    @Override
    public void getData() {
        Bundle extras = getIntent().getExtras();
        int type = extras.getInt("type");
        getType = extras.getInt("type");
        selectDataBeanList = extras.getParcelableArrayList("projectList");
        String channel = extras.getString("channel");
        String in_group = extras.getString("in_group");
        HomeAddOrderReq homeAddOrderReq = new HomeAddOrderReq();
        homeAddOrderReq.state = "1";
        homeAddOrderReq.channel = "1";
        // Unlike the product screen, type comes from the extra, so 2 becomes "2". State is fixed
        // at "1", and channel defaults to "1" unless the extra passes StringUtils.isNotNull.
        homeAddOrderReq.type = type + "";
        if (StringUtils.isNotNull(channel)){
            homeAddOrderReq.channel = channel;
        }
        if (StringUtils.isNotNull(in_group)){
            homeAddOrderReq.in_group = in_group;
        }

        //拉去项目列表
        mDataBusiness.getGoodsList(handler, PRODUCT_LIST, homeAddOrderReq);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == PRODUCT_LIST) {
            HomeAddOrderResult mResult = (HomeAddOrderResult) msg.obj;

            List<HomeAddOrderResult.DataBean> dataBeanList = mResult.getData();
            mDataBeanList = new ArrayList<>();
            // Each item is stamped with its category name, because the flat list no longer keeps
            // the grouping.
            for (HomeAddOrderResult.DataBean jsonBean : dataBeanList) {
                String category_name = jsonBean.getCategory_name();
                for (HomeAddOrderResult.ListBean listBean : jsonBean.getList()) {
                    listBean.setCategory_name(category_name);
                    mDataBeanList.add(listBean);
                }
            }
            // Copies each flag separately from an earlier pick with an equal id, so an item picked
            // both ways comes back with both flags. Flags are only set, never cleared.
            for (HomeAddOrderResult.ListBean selectlistBean : selectDataBeanList) {
                for (HomeAddOrderResult.ListBean httplistBean : mDataBeanList) {

                    if (selectlistBean.getId().equals(httplistBean.getId())) {
                        if (selectlistBean.isChecked()){
                            httplistBean.setChecked(true);
                        }
                        if (selectlistBean.isPeriodChecked()){
                            httplistBean.setPeriodChecked(true);
                        }
                    }
                }
            }

            if (mAdapter != null) {
                mAdapter.refresh(mDataBeanList);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_nurse_diary;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.setChecked(true);
        if (item.getItemId() == R.id.item_ok) {


            if (mDataBeanList == null) {
                return super.onOptionsItemSelected(item);
            }
            // The selection is rebuilt from the full list, so items hidden by the current search
            // are kept.
            selectDataBeanList.clear();
            for (HomeAddOrderResult.ListBean listBean : mDataBeanList) {
                System.out.println("选择数组的元素个数。。。。" + listBean.getNum());

                // 两种都选中时拆成两条：一条普通，一条疗程
                if (listBean.isChecked() && listBean.isPeriodChecked()){
                    listBean.setChecked(true);
                    listBean.setPeriodChecked(false);
                    selectDataBeanList.add(listBean);

                    // The clone comes from ListBean.clone(); only its two flags are changed
                    // afterwards.
                    HomeAddOrderResult.ListBean copylistBean = (HomeAddOrderResult.ListBean)listBean.clone();
                    copylistBean.setChecked(false);
                    copylistBean.setPeriodChecked(true);
                    selectDataBeanList.add(copylistBean);
                    continue;
                }

                // An item with a single flag is added once, as it is; an item with neither flag is
                // skipped.
                if (listBean.isChecked()){
                    selectDataBeanList.add(listBean);
                    continue;
                }

                if (listBean.isPeriodChecked()){
                    selectDataBeanList.add(listBean);
                    continue;
                }
            }

            if(getType == 2){
                mRxBus.post(new HomeEvent(HomeEvent.HOME_ADD_PROJECT_UPDATA, selectDataBeanList));
            }
            if (getType == 3){
                mRxBus.post(new HomeEvent(HomeEvent.HOME_ADD_PACKAGE_UPDATA, selectDataBeanList));
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence inputStr, int start, int before, int count) {
        // 根据输入框中的值来过滤数据并更新ListView
        if (mDataBeanList == null) {
            return;
        }
        // Matching uses case-sensitive String.contains on the title: input "Spa" keeps "Spa
        // facial" but not "spa massage", and an empty input keeps every item. Matches are the same
        // objects as in mDataBeanList, not copies.
        List<HomeAddOrderResult.ListBean> mMatchDataBeanList = new ArrayList<>();

        for (HomeAddOrderResult.ListBean listBean : mDataBeanList) {
            if (listBean.getTitle().contains(inputStr)) {
                mMatchDataBeanList.add(listBean);
            }
        }

        if (mAdapter != null) {
            mAdapter.refresh(mMatchDataBeanList);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
