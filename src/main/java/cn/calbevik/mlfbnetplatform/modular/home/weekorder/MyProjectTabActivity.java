/*
 * Hosts three MyProjectFragment tabs for one uid and owns the selection list they all edit.
 * initView reads the uid and the previously chosen cards from the intent extras. It then builds
 * the tabs with types 1, 2 and 3, in the same order as the titles in priceTab. The fragments add
 * and remove beans in selectDataBeanList directly, and confirming through the menu posts that list
 * on the RxBus and closes the screen. A type 0 response refreshes dataBeanList and drops selected
 * cards that no longer appear in it.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeAddOrderReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeMyProjectResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyProjectTabActivity extends BaseActivity {

    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;

    private final int CONSUME_LIST = 1;
    /**
     * Latest type 0 list, which clearFailureCard checks selected cards against.
     */
    public ArrayList<HomeMyProjectResult.DataBean> dataBeanList;
    private String uid;
    private List<Fragment> fragments;
    private ViewPagerAdapter adapter;
    /**
     * Tab titles, matched by index to the fragments that setFragment adds.
     */
    private String[] priceTab = {"低周转", "常做项目", "其他项目"};
    public ArrayList<HomeMyProjectResult.DataBean> selectDataBeanList;//选中的卡项

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        initToolBar(title_toolbar, true, "自有项目");
        Bundle extras = getIntent().getExtras();
        uid = extras.getString("uid");
        // The selection starts as the list passed in under myProjectList. Fragments reach it
        // through the public field, so it has to be set before they read it.
        selectDataBeanList = extras.getParcelableArrayList("myProjectList");
        setFragment(uid);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setItems(fragments, priceTab);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * Creates one fragment per type, each with its own Bundle carrying that type and the shared
     * uid.
     */
    public void setFragment(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("uid", uid);
        Fragment priceChangeFragment = new MyProjectFragment();
        priceChangeFragment.setArguments(bundle);
        fragments.add(priceChangeFragment);

        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        bundle2.putString("uid", uid);
        Fragment commonProjrct = new MyProjectFragment();
        commonProjrct.setArguments(bundle2);
        fragments.add(commonProjrct);

        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "3");
        bundle3.putString("uid", uid);
        Fragment otherProject = new MyProjectFragment();
        otherProject.setArguments(bundle3);
        fragments.add(otherProject);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case CONSUME_LIST:
                HomeMyProjectResult myProjectResult = (HomeMyProjectResult) msg.obj;
                dataBeanList = (ArrayList<HomeMyProjectResult.DataBean>) myProjectResult.getData();
                // Selected cards missing from the fresh list are dropped before the user can
                // confirm them.
                clearFailureCard(selectDataBeanList);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.setChecked(true);
        if (item.getItemId() == R.id.item_ok) {
            System.out.println("传递数组---" + selectDataBeanList);
            // Posts the same list object the fragments edited, then closes the screen. Other menu
            // items fall through to the default handling.
            mRxBus.post(new HomeEvent<>(HomeEvent.HOME_ADD_MYPROJECT_UPDATA, selectDataBeanList));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_orders_list;
    }

    @Override
    public void getData() {

    }

    public void requestData() {
        mDataBusiness.setIfShow(false);
        HomeAddOrderReq req = new HomeAddOrderReq();
        req.target_uid = uid;
        // Type 0 asks for the list used to check the selection.
        req.type = "0";
        mDataBusiness.getConsumeCustomer(handler, CONSUME_LIST, req);
    }

    //清理失效卡
    public void clearFailureCard(List<HomeMyProjectResult.DataBean> oldDataList){
        // Keeps an old bean only if some bean in dataBeanList has the same id. For example, old
        // ids A and B against new ids B and C leave only B. Nothing changes while either list is
        // null.
        if (dataBeanList != null && oldDataList != null) {
            // Removing through the iterator avoids ConcurrentModificationException while the list
            // is changed in place.
            Iterator<HomeMyProjectResult.DataBean> it = oldDataList.iterator();
            while (it.hasNext()) {
                HomeMyProjectResult.DataBean oldBean = it.next();
                boolean isHaveOldBean = false;
                for (HomeMyProjectResult.DataBean dataBean : dataBeanList) {
                    if (oldBean.getId().equals(dataBean.getId())) {
                        isHaveOldBean = true;
                    }
                }
                if (!isHaveOldBean) {
                    it.remove();
                }
            }
        }
    }
}
