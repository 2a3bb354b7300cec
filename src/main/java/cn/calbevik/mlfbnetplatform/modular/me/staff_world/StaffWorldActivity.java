/*
 * Shows staff-world categories as swipeable tabs. initView connects an adapter-backed ViewPager to
 * the sliding tab strip, and getData sends the tab request. handleMsg receives the reply on the
 * handler under GET_STAFF_WORLD_TABS. Each returned tab becomes a StaffWorldListFragment that
 * carries the tab id, and the fragments and tab names are passed to the adapter together. An empty
 * tab list shows the empty layout instead. initView must run before the reply is handled, because
 * handleMsg appends to fragments and uses adapter.
 */
package cn.calbevik.mlfbnetplatform.modular.me.staff_world;

import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lorrenia.android.util.ListUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffWorldTabsResult;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 员工天地
 */
public class StaffWorldActivity extends BaseActivity {
    /**
     * Message code shared by the request in requestData and the case in handleMsg, so the two must
     * stay equal.
     */
    private final int GET_STAFF_WORLD_TABS = 1;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    FrameLayout fl_container;
    Toolbar title_toolbar;
    private List<Fragment> fragments;
    private ViewPagerAdapter adapter;


    @Override
    public void initView() {
        fragments = new ArrayList<>();
        initToolBar(title_toolbar, true, "员工天地");

        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void getData() {
        requestData();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case GET_STAFF_WORLD_TABS:
                StaffWorldTabsResult result = (StaffWorldTabsResult) msg.obj;
                List<StaffWorldTabsResult.DataBean.TabsBean> tabsBeans = result.getData().getTabs();

                if (ListUtil.isNotNull(tabsBeans)) {
                    List<String> LabelList = new ArrayList<>();// 标题集合
                    // With five or more tabs each tab gets a fixed width of 100, for example 6
                    // tabs at 100 each; with up to four tabs the strip keeps its own width
                    // setting.
                    if (tabsBeans.size() > 4) {
                        mTabLayout.setTabWidth(100);
                    }
                    for (int i = 0; i < tabsBeans.size(); i++) {
                        LabelList.add(tabsBeans.get(i).getName());
                        Bundle bundle = new Bundle();
                        // StaffWorldListFragment reads this "id" argument in initDatas and sends
                        // it as tab_id with every item request.
                        bundle.putString("id", tabsBeans.get(i).getId());
                        StaffWorldListFragment fragment = new StaffWorldListFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }

                    adapter.setItems(fragments, LabelList);
                    // Makes the tab strip rebuild its tabs from the pager's new titles;
                    // setViewPager ran in initView while the adapter was still empty.
                    mTabLayout.notifyDataSetChanged();
                } else {
                    // Null or empty tab list: the empty layout is built from it and added to the
                    // container in place of any tabs.
                    setmEmptyLayout(tabsBeans);
                    fl_container.addView(mEmptyLayout);
                }


                break;
        }
    }


    public void requestData() {


        BaseRequest request = new BaseRequest();
        // The show flag is cleared before the request is handed to mDataBusiness with the handler
        // and message code.
        mDataBusiness.setIfShow(false);
        mDataBusiness.getStaffWorldTabs(handler, GET_STAFF_WORLD_TABS, request);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_orders_list;  // 和客户订单列表用同一个布局文件
    }
}
