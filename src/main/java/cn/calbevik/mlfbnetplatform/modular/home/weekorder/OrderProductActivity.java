/*
 * Shows the product catalogue for an order as categories of items, lets the user tick items, and
 * sends the chosen items back over the RxBus. getData reads the already chosen products, plus an
 * optional channel and group, from the intent extras and asks mDataBusiness for the goods list.
 * handleMsg takes the reply, ticks every item whose id matches an already chosen one, and sets the
 * adapter. Typing in the search field shows a filtered list of categories. The confirm menu item
 * collects every ticked item from the full dataBeanList, posts the list and closes the screen.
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
import cn.calbevik.mlfbnetplatform.adapter.home.OrderProductAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeAddOrderReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: <添加产品,复用AddNurseDiaryActivity的布局><br>
 */

public class OrderProductActivity extends BaseActivity implements TextWatcher {

    ListView client_detail_listview;
    Toolbar title_toolbar;
    View scan_include;
    CustomEditText client_search;
    TextView scan_tv;
    /**
     * Message code passed with the goods-list request; handleMsg ignores any message whose what
     * differs from it.
     */
    private final int PRODUCT_LIST = 1;
    /**
     * Full, unfiltered catalogue from the last reply. It stays null until handleMsg runs, and
     * onTextChanged and the confirm item return early while it is null.
     */
    private ArrayList<HomeAddOrderResult.DataBean> dataBeanList;
    /**
     * Products already chosen. getData replaces this list with the one from the intent; confirm
     * clears the same instance, refills it and posts it as the event payload.
     */
    private ArrayList<HomeAddOrderResult.ListBean> selectDataBeanList = new ArrayList<>();
    private OrderProductAdapter mAdapter;


    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "加产品");
        scan_include.setVisibility(View.VISIBLE);
        client_search.addTextChangedListener(this);
        // Hides the keyboard on any editor action; returning false leaves the action's default
        // handling to the widget.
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

        // Only hides the keyboard, and only when the search field has text; the filtering itself
        // happens in onTextChanged.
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
    }


    @Override
    public void getData() {
        Bundle extras = getIntent().getExtras();
        selectDataBeanList = extras.getParcelableArrayList("productList");
        String channel = extras.getString("channel");
        String in_group = extras.getString("in_group");
        HomeAddOrderReq homeAddOrderReq = new HomeAddOrderReq();
        // State and type are both fixed at "1". Channel starts at "1" and is replaced only when
        // the extra passes StringUtils.isNotNull; in_group stays unset unless the extra gives one.
        homeAddOrderReq.state = "1";
        homeAddOrderReq.type = "1";
        homeAddOrderReq.channel = "1";
        if (StringUtils.isNotNull(channel)){
            homeAddOrderReq.channel = channel;
        }
        if (StringUtils.isNotNull(in_group)){
            homeAddOrderReq.in_group = in_group;
        }

        //拉去产品列表
        mDataBusiness.getGoodsList(handler, PRODUCT_LIST, homeAddOrderReq);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == PRODUCT_LIST) {

            HomeAddOrderResult mResult = (HomeAddOrderResult) msg.obj;
            dataBeanList = (ArrayList<HomeAddOrderResult.DataBean>) mResult.getData();
            mAdapter = new OrderProductAdapter(client_detail_listview, dataBeanList);
            // Restores earlier choices by setting checked on every catalogue item whose id equals
            // a preselected one. Flags are only set, never cleared, and the work grows with chosen
            // items times catalogue items.
            for (HomeAddOrderResult.ListBean selectData : selectDataBeanList) {
                for (HomeAddOrderResult.DataBean dataBean : dataBeanList) {
                    for (HomeAddOrderResult.ListBean orderListBean : dataBean.getList()) {
                        if (selectData.getId().equals(orderListBean.getId())){
                            orderListBean.setChecked(true);
                        }
                    }
                }
            }

            client_detail_listview.setAdapter(mAdapter);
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


            // Before the catalogue arrives there is nothing to collect, so the screen stays open.
            if(dataBeanList == null){
                return super.onOptionsItemSelected(item);
            }
            // The selection is rebuilt from the whole catalogue, not the filtered view, so items
            // hidden by the current search still count. An item with either flag set is added
            // once.
            selectDataBeanList.clear();
            for (HomeAddOrderResult.DataBean orderDataBean : dataBeanList) {
                for (HomeAddOrderResult.ListBean orderListBean : orderDataBean.getList()) {
                    if (orderListBean.isChecked() || orderListBean.isPeriodChecked()) {
                        selectDataBeanList.add(orderListBean);
                    }
                }
            }

            // The payload is the selectDataBeanList instance itself, posted before finish closes
            // the screen.
            mRxBus.post(new HomeEvent(HomeEvent.HOME_ADD_PRODUCT_UPDATA, selectDataBeanList));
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
        if(dataBeanList == null){
            return;
        }
        // Example: categories A {"Hand oil", "Lip cream"} and B {"Face mask"} with input "oil"
        // give one new category A that holds only "Hand oil"; B is dropped because nothing in it
        // matched. Matching uses case-sensitive String.contains, so an empty input keeps every
        // item.
        List<HomeAddOrderResult.DataBean> matchDataBeanList = new ArrayList<>();
        for (HomeAddOrderResult.DataBean orderDataBean : dataBeanList) {

            // A fresh DataBean for each category leaves dataBeanList untouched, while the ListBean
            // objects inside it are shared, not copied.
            HomeAddOrderResult.DataBean matchDataBean = new HomeAddOrderResult.DataBean();
            matchDataBean.setCategory_name(orderDataBean.getCategory_name());
            List<HomeAddOrderResult.ListBean> matchListBeanList = new ArrayList<>();
            for (HomeAddOrderResult.ListBean orderListBean : orderDataBean.getList()) {
                if (orderListBean.getTitle().contains(inputStr)) {
                    matchListBeanList.add(orderListBean);
                }
            }
            if (!matchListBeanList.isEmpty()) {
                matchDataBean.setList(matchListBeanList);
                matchDataBeanList.add(matchDataBean);
            }
        }
        if(mAdapter != null){
            mAdapter.refresh(matchDataBeanList);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
