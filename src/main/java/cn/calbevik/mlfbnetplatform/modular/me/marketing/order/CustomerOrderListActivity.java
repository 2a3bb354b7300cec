/*
 * Shows one customer's orders as seven swipeable tabs. initView reads the customer id from the
 * launching intent's "c_uid" extra. setFragment builds one CustomerOrderListFragment per tab, each
 * carrying a status code and that id. The pages and the priceTab titles go to a ViewPagerAdapter,
 * which is shared by the ViewPager and the SlidingTabLayout. getData requests nothing, and the
 * toolbar's scan item opens ScanOrderActivity with the same id.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.me.OrdersResult;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 顾客订单记录
 */

public class CustomerOrderListActivity extends BaseActivity {

    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    Toolbar title_toolbar;

    private List<Fragment> fragments;
    private ViewPagerAdapter adapter;

    private String uid;

    private final int CUSTOMER_LIST = 1;
    /**
     * Tab titles match setFragment's pages by index, so both must keep the same order and the same
     * count of seven.
     */
    private String[] priceTab = {"全部", "待付款", "待确认", "待发货", "待取货", "待收货", "已完成"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_orders_list;
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        initToolBar(title_toolbar, true, "顾客订单");
        // Requires the launching intent to carry extras; the id is kept in uid for the scan action
        // as well.
        uid = getIntent().getExtras().getString("c_uid");
        // Must run before setItems, because the adapter receives the fragments list that this call
        // fills.
        setFragment(uid);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setItems(fragments, priceTab);
        mTabLayout.setTabWidth(80);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * Appends seven pages in tab order with type codes 0, 1, 4, 6, 2, 7, 3. For example, the third
     * tab, titled "待确认", gets type "4". Calling it again would append seven more pages after the
     * first seven.
     */
    public void setFragment(String u_id) {
        Bundle order_all = new Bundle();
        order_all.putString("type", "0");
        order_all.putString("uid", u_id);
        CustomerOrderListFragment allOrder = new CustomerOrderListFragment();
        allOrder.setArguments(order_all);
        fragments.add(allOrder);

        Bundle order_noPay = new Bundle();
        order_noPay.putString("type", "1");
        order_noPay.putString("uid", u_id);
        CustomerOrderListFragment noPayOrder = new CustomerOrderListFragment();
        noPayOrder.setArguments(order_noPay);
        fragments.add(noPayOrder);

        Bundle order_noConfirm = new Bundle();
        order_noConfirm.putString("type", "4");
        order_noConfirm.putString("uid", u_id);
        CustomerOrderListFragment noConfirm = new CustomerOrderListFragment();
        noConfirm.setArguments(order_noConfirm);
        fragments.add(noConfirm);

        Bundle order_noDeliver = new Bundle();
        order_noDeliver.putString("type", "6");
        order_noDeliver.putString("uid", u_id);
        CustomerOrderListFragment noDeliver = new CustomerOrderListFragment();
        noDeliver.setArguments(order_noDeliver);
        fragments.add(noDeliver);

        Bundle order_noDeliver2 = new Bundle();
        order_noDeliver2.putString("type", "2");
        order_noDeliver2.putString("uid", u_id);
        CustomerOrderListFragment noDeliver2 = new CustomerOrderListFragment();
        noDeliver2.setArguments(order_noDeliver2);
        fragments.add(noDeliver2);

        Bundle order_noDeliver3 = new Bundle();
        order_noDeliver3.putString("type", "7");
        order_noDeliver3.putString("uid", u_id);
        CustomerOrderListFragment noDeliver3 = new CustomerOrderListFragment();
        noDeliver3.setArguments(order_noDeliver3);
        fragments.add(noDeliver3);

        Bundle order_finish = new Bundle();
        order_finish.putString("type", "3");
        order_finish.putString("uid", u_id);
        CustomerOrderListFragment finishOrder = new CustomerOrderListFragment();
        finishOrder.setArguments(order_finish);
        fragments.add(finishOrder);
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {
        // Only checks a CUSTOMER_LIST result, showing a toast when the result or its data is
        // missing; a valid result changes nothing here.
        if (msg.what == CUSTOMER_LIST) {
            OrdersResult result = (OrdersResult) msg.obj;
            if (result == null || result.getData() == null) {
                showToast("数据解析异常");
                return;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_marketing_scan, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item falls through to the superclass handling below.
        if (item.getItemId() == R.id.item_scan) {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            gotoActivity(ScanOrderActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }
}
