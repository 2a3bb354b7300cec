/*
 * Shows a four-tab client list: initViews builds two DistributionClientFragment pages, a
 * ServiceClientFragment and a stayDistributeFragment, gives each "type" and "sub_type" arguments,
 * and hosts them in a ViewPager whose SlidingTabLayout titles come from assembleTab. Selecting a
 * tab asks that page to refreshData. The search box and scan_tv send a keyword request; its result
 * returns through handleMsg as MY_CUSTOMER_LIST and is shown in a bottom dialog whose rows open
 * ClientDetailActivity. Titles and the last page's type depend on AppUtil.isBoss and the role
 * name. A ClientEvent with status 408 renames tab 0, and refreshData rebuilds all pages.
 */
package cn.calbevik.mlfbnetplatform.modular.client;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientListBeanResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.ClientDetailActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;
import cn.calbevik.mlfbnetplatform.widget.ListBottomDialog;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/*
 * 我的客户 顾客列表
 */
public class ClientTabFragment extends BaseFragment {

    /**
     * Bound by ClientTabFragment_ViewBinding before initViews uses them.
     */
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    private ViewPagerAdapter adapter;
    /**
     * Shared, mutable titles passed to the adapter; only indexes 0 and 3 are rewritten, by role,
     * in initViews, refreshData and the 408 event handler.
     */
    String[] assembleTab = {"分配顾客", "公共顾客", "体验顾客", "服务顾客"};
    /**
     * Filled in initViews and refreshData. onTabSelect casts entries by tab index, so the order must stay
     * DistributionClient, DistributionClient, ServiceClient, stayDistribute.
     */
    List<Fragment> tabFragments = new ArrayList<>();

    /**
     * Hidden or shown by layout; initViews makes it visible.
     */
    View client_search_view;
    CustomEditText client_search;//搜索
    TextView scan_tv;

    /**
     * One counter shared by tabs 2 and 3, reset only in initViews; the first selection of either
     * tab skips its refresh. Selecting tab 2 then tab 3 gives 1 (no refresh), then 2 (refresh).
     */
    private int checkInt;
    private int offSet;
    /**
     * Last search result; dialog row clicks index into it by position, so it must not change while
     * the dialog is open.
     */
    private List<Contact> clientlistDetail;

    /**
     * Message what used both to send the search request and to pick it out in handleMsg.
     */
    private static final int MY_CUSTOMER_LIST = 1;//我的顾客 顾客列表


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_pro_stat;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For status 408 the event item is cast to String. A boss gets it as the tab 0 title with
        // " >" appended, so "A" becomes "A >". Anyone else gets the default title. This relies on
        // adapter already being set by initViews.
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent mItem) {
                if (mItem.checkStatus == 408) {
                    String currentAuthority = (String) mItem.item;
                    if (AppUtil.isBoss()) {// 老板
                        assembleTab[0] = currentAuthority + " >";
                    } else {
                        assembleTab[0] = "分配顾客";
                    }
                    adapter.modifyTitle(0,assembleTab[0]);
                    // The tab strip redraws its titles only after notifyDataSetChanged.
                    mTabLayout.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initViews() {
        offSet = 0;
        checkInt = 0;
        client_search_view.setVisibility(View.VISIBLE);
        client_search.setHint("可搜索全店顾客");
        final List<Fragment> fragmentlist = new ArrayList<>();
        tabFragments.clear();
        // A boss gets a tab 0 title with an arrow (here without the space used elsewhere). Tab 3
        // reads "待分配顾客" unless the role is "院长". A non-boss leaves tab 3 at its current value.
        if (AppUtil.isBoss()) {// 老板
            assembleTab[0] = "分配顾客>";
            if (!AppUtil.getUserNowRoleName().equals("院长")) {
                assembleTab[3] = "待分配顾客";
            } else {
                assembleTab[3] = "服务顾客";
            }
        } else {

            assembleTab[0] = "分配顾客";

        }
        // Page arguments: tab 0 is type 1 with sub_type "1", tab 1 is type 5 with "2", and tab 2
        // is type 6 with no sub_type.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("sub_type", "1");
        DistributionClientFragment distributionAssemble = new DistributionClientFragment();
        distributionAssemble.setArguments(bundle);
        fragmentlist.add(distributionAssemble);
        tabFragments.add(distributionAssemble);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 5);
        bundle2.putString("sub_type", "2");
        DistributionClientFragment distributionTemp = new DistributionClientFragment();
        distributionTemp.setArguments(bundle2);
        fragmentlist.add(distributionTemp);
        tabFragments.add(distributionTemp);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 6);
        ServiceClientFragment serviceFragment = new ServiceClientFragment();
        serviceFragment.setArguments(bundle3);
        fragmentlist.add(serviceFragment);
        tabFragments.add(serviceFragment);

        Bundle bundle4 = new Bundle();
        // Type 7 goes only to a boss whose role is not "院长", matching the "待分配顾客" title; every
        // other case uses 2.
        if (AppUtil.isBoss()) {// 老板
            if (!AppUtil.getUserNowRoleName().equals("院长")) {
                bundle4.putInt("type", 7);
            } else {
                bundle4.putInt("type", 2);
            }
        } else {
            bundle4.putInt("type", 2);
        }
        stayDistributeFragment distributionwait = new stayDistributeFragment();
        distributionwait.setArguments(bundle4);
        // sub_type "3" is put into the same Bundle object after it was handed to setArguments.
        bundle4.putString("sub_type", "3");
        fragmentlist.add(distributionwait);
        tabFragments.add(distributionwait);

        // Pages are hosted by this fragment's child manager.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.setItems(fragmentlist, assembleTab);
        // The adapter is set before setViewPager, because the tab layout builds its tabs from the
        // pager's adapter.
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.rgbedeeeee));
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                System.out.println("更新选择的-----" + i);
                // Tabs 0 and 1 refresh on every selection; the casts depend on the fixed order of
                // tabFragments.
                if (i == 0) {
                    ((DistributionClientFragment) tabFragments.get(0)).refreshData();
                }
                if (i == 1) {
                    ((DistributionClientFragment) tabFragments.get(1)).refreshData();
                }
                if (i == 2) {
                    checkInt++;
                    ServiceClientFragment mserviceassemble = (ServiceClientFragment) tabFragments.get(2);
                    if (checkInt != 1) {
                        mserviceassemble.refreshData();
                    }
                }
                if (i == 3) {
                    checkInt++;
                    stayDistributeFragment mMyProjectStatFragment = (stayDistributeFragment) tabFragments.get(3);
                    if (checkInt != 1) {
                        mMyProjectStatFragment.refreshData();
                    }
                }
            }

            @Override
            public void onTabReselect(int i) {
                // Reselecting tab 0, whose title shows an arrow for a boss, posts
                // CLIENT_DISTREBUTION so other listeners can react.
                if (AppUtil.isBoss() && i == 0){
                    mRxBus.post(new ClientEvent<>(ClientEvent.CLIENT_DISTREBUTION));
                }
            }
        });
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否为搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH)//搜索键
                {
                    // An empty keyword shows a toast and returns false, so the action is not
                    // consumed.
                    if (StringUtils.isNull(client_search.getText().toString())) {
                        showToast("搜索条件不能为空");
                        return false;
                    }
                    // The keyboard is hidden through the activity window's token before the
                    // request starts.
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    }
                    screenClient(client_search.getText().toString());
                    return true;
                }
                // Other editor actions are left to default handling.
                return false;
            }
        });
        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the keyboard action, an empty keyword here is ignored silently.
                if (StringUtils.isNotNull(client_search.getText().toString())){
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    }
                    screenClient(client_search.getText().toString());
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    public void handleMsg(Message mes) {
        super.handleMsg(mes);
        switch (mes.what) {
            case MY_CUSTOMER_LIST:
                // mes.obj is assumed to be a ClientListBeanResult. A null getData does nothing, an
                // empty list shows a toast, and a non-empty one opens the dialog.
                ClientListBeanResult clientListBeanResult = (ClientListBeanResult) mes.obj;
                if (clientListBeanResult.getData() != null) {
                    // Stored in the field so the dialog's item listener can look rows up by
                    // position.
                    clientlistDetail = clientListBeanResult.getData().getList();
                    if (ListUtil.isNotNull(clientlistDetail)) {
                        ActionSheetDialogCommodity();
                    } else {
                        showToast("没有搜索到对应数据");
                    }
                }
                break;
        }
    }

    public void screenClient(String screenTxt) {
        // One request fetches up to 2000 matches from offset 0, with no paging. The reply is sent
        // to mHandler tagged MY_CUSTOMER_LIST.
        ClientListReq req = new ClientListReq();
        req.keyword = screenTxt;
        req.offset = 0;
        req.limit = "2000";
        mDataBusiness.setIfShow(true);
        mDataBusiness.getMyCustomerList(mHandler, MY_CUSTOMER_LIST, req);
    }

    private void ActionSheetDialogCommodity() {

        // Lists clientlistDetail under the title "搜索结果", with a "取消" button that only dismisses.
        final ListBottomDialog dialog = new ListBottomDialog(mContext, "搜索结果", clientlistDetail);
        dialog.addCancelButton("取消");
        dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows reporting id -1 do nothing.
                if (id == -1) {
                    return;
                }
                // Only contacts with can_access equal to 1 open the detail screen, passed as a
                // Serializable under "client"; all others get a toast.
                if (clientlistDetail.get(position).getCan_access() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("client", (Serializable) clientlistDetail.get(position));
                    gotoActivity(ClientDetailActivity.class, bundle);
                } else {
                    showToast("您无权访问该顾客！");
                }
            }
        });
        dialog.show();
    }

    /**
     * Clears the search and rebuilds titles and all four pages, then returns to tab 0. Unlike
     * initViews, a non-boss also resets tab 3 to "服务顾客". tabFragments is updated to the new
     * pages. adapter and mTabLayout must already exist; only client_search is null-checked.
     */
    public void refreshData() {// 刷新

        // Clears the keyword so the search box does not show the previous query.
        if (client_search != null) {
            client_search.setText("");
        }

        final List<Fragment> fragmentlist = new ArrayList<>();
        if (AppUtil.isBoss()) {// 老板
            assembleTab[0] = "分配顾客 >";
            if (!AppUtil.getUserNowRoleName().equals("院长")) {
                assembleTab[3] = "待分配顾客";
            } else {
                assembleTab[3] = "服务顾客";
            }
        } else {
            assembleTab[0] = "分配顾客";
            assembleTab[3] = "服务顾客";
        }
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type", 1);
        bundle4.putString("sub_type", "1");
        DistributionClientFragment distributionAssemble = new DistributionClientFragment();
        distributionAssemble.setArguments(bundle4);
        fragmentlist.add(distributionAssemble);

        Bundle bundletemp = new Bundle();
        bundletemp.putInt("type", 5);
        bundletemp.putString("sub_type", "2");
        DistributionClientFragment distributionTemp = new DistributionClientFragment();
        distributionTemp.setArguments(bundletemp);
        fragmentlist.add(distributionTemp);

        Bundle bundle = new Bundle();
        bundle.putInt("type", 6);
        ServiceClientFragment serviceFragment = new ServiceClientFragment();
        serviceFragment.setArguments(bundle);
        fragmentlist.add(serviceFragment);

        Bundle bundle5 = new Bundle();
        if (AppUtil.isBoss()) {// 老板
            if (!AppUtil.getUserNowRoleName().equals("院长")) {
                bundle5.putInt("type", 7);
            } else {
                bundle5.putInt("type", 2);
            }
        } else {
            bundle5.putInt("type", 2);
        }
        stayDistributeFragment distributionwait = new stayDistributeFragment();
        // Here sub_type is added before setArguments, unlike in initViews.
        bundle5.putString("sub_type", "3");
        distributionwait.setArguments(bundle5);
        fragmentlist.add(distributionwait);

        // tabFragments is replaced only after all four pages exist, keeping the index casts in
        // onTabSelect aligned with the adapter.
        tabFragments.clear();
        tabFragments.addAll(fragmentlist);
        adapter.setItems(fragmentlist, assembleTab);
        // Switches to tab 0 and then redraws the titles so the new assembleTab values appear.
        mTabLayout.setCurrentTab(0);
        mTabLayout.notifyDataSetChanged();
    }

}
