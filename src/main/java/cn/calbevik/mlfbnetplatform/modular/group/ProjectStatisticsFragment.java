/*
 * Shows one pager page per project category returned by getProjectList. Each page is a
 * ProjectStatTabFragment that receives the category id as "type" and the store's "uid". The list
 * is requested in initViews, in updata and whenever the fragment becomes visible again. Each reply
 * arrives in handleMsg under PROJECT_LIST and rebuilds all pages. If the "item" argument carries a
 * class_id, the pager moves to the category with that id.
 */
package cn.calbevik.mlfbnetplatform.modular.group;

import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.GroupReq;
import cn.calbevik.mlfbnetplatform.core.network.response.group.GroupListResult;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目统计,继承于BaseFragment
 */
public class ProjectStatisticsFragment extends BaseFragment {
    SlidingTabLayout mTabLayoutPro;
    ViewPager mViewPagerPro;
    LinearLayout tab_linPro;

    private ViewPagerAdapter adapter;
    private String mPid;
    private GroupReq reqItem;
    /**
     * Message code for the project-list request; handleMsg uses it to recognise the reply
     * delivered to mHandler.
     */
    private final int PROJECT_LIST = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_pro_stat;
    }

    @Override
    protected void initViews() {
        tab_linPro.setBackgroundColor(getResources().getColor(R.color.me_bg));
        // Arguments are required here: "uid" is later passed to every tab page, and "item", which
        // may be absent, chooses the page to open.
        Bundle bundle = getArguments();
        mPid = bundle.getString("uid");
        reqItem = bundle.getParcelable("item");
        GroupReq gReq = new GroupReq();
        // The request carries only the gid from the application object; the store uid is not sent
        // and goes only to the tab pages.
        gReq.gid = application.getGid();
        mDataBusiness.getProjectList(mHandler, PROJECT_LIST, gReq);

        // The adapter starts empty on the child fragment manager; handleMsg fills it once the
        // category list arrives.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPagerPro.setAdapter(adapter);
        mTabLayoutPro.setViewPager(mViewPagerPro);
        mTabLayoutPro.setTabWidth(100);
    }

    public void updata() {
        GroupReq gReq = new GroupReq();
        gReq.gid = application.getGid();
        mDataBusiness.getProjectList(mHandler, PROJECT_LIST, gReq);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the categories each time the fragment is shown again after being hidden, which
        // also rebuilds all pages.
        if (!hidden) {
            //不建议在此做刷新操作
            GroupReq gReq = new GroupReq();
            gReq.gid = application.getGid();
            mDataBusiness.getProjectList(mHandler, PROJECT_LIST, gReq);
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case PROJECT_LIST:
                GroupListResult result = (GroupListResult) msg.obj;
                if (result != null) {
                    List<String> names = new ArrayList<>();
                    List<Fragment> fs = new ArrayList<>();
                    final List<GroupListResult.DataBean> newDatas = result.getData();
                    // Titles and fragments are added in the same order, so page i shows category
                    // i; three categories give three tabs.
                    for (int i = 0; i < newDatas.size(); i++) {
                        names.add(newDatas.get(i).getTitle());
                        Bundle bundle = new Bundle();
                        bundle.putString("type", newDatas.get(i).getId());
                        bundle.putString("uid", mPid);
                        ProjectStatTabFragment fragment = new ProjectStatTabFragment();
                        fragment.setArguments(bundle);
                        fs.add(fragment);
                    }
                    // Replaces every page, then notifyDataSetChanged redraws the tab titles to
                    // match.
                    adapter.setItems(fs, names);
                    mTabLayoutPro.notifyDataSetChanged();
                    try {
                        // The index of a matching category is also its page index, because the
                        // pages were built in list order. For example, a class_id equal to the
                        // second category's id selects page 1. Any exception here is reported with
                        // a toast and does not propagate.
                        if (reqItem != null && reqItem.class_id != null) {
                            for (int i = 0; i < newDatas.size(); i++) {
                                if (reqItem.class_id.equals(newDatas.get(i).getId())) {
                                    int pos = newDatas.indexOf(newDatas.get(i));
                                    mViewPagerPro.setCurrentItem(pos);
                                }
                            }
                        }
                    } catch (Exception e) {
                        showToast("位置显示不正确");
                    }
                }
                break;
        }
    }
}
