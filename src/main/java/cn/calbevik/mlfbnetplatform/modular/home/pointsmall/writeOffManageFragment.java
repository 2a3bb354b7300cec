/*
 * Fragment with two sliding tabs, each a writeOffTabFragment that receives its list type through
 * arguments: "1" for the first tab and "2" for the second. Tab titles come from the write_off_tab
 * string array, given in the same order as the fragments.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.util.Logger;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class writeOffManageFragment extends BaseFragment {

    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    private ViewPagerAdapter adapter;

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_stock_manage;
    }

    @Override
    protected void initViews() {
        String[] title = mContext.getResources().getStringArray(R.array.write_off_tab);

        List<Fragment> fragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        writeOffTabFragment fragmentNew = new writeOffTabFragment();
        fragmentNew.setArguments(bundle);
        fragments.add(fragmentNew);

        // A fresh Bundle is made for the second tab because setArguments keeps the bundle it
        // receives; reusing the first would change the first tab's type too.
        bundle = new Bundle();
        bundle.putString("type", "2");
        writeOffTabFragment fragmentFinish = new writeOffTabFragment();
        fragmentFinish.setArguments(bundle);
        fragments.add(fragmentFinish);

        // The child fragment manager ties the tab fragments to this fragment rather than to the
        // hosting activity.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.setItems(fragments, title);

        mViewPager.setAdapter(adapter);
        // The tab layout reads the pager's adapter, so it is attached only after the adapter is
        // set.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        Logger.e("刷新刷新刷新??????--" );
    }

    @Override
    protected void initDatas() {
    }
}
