/*
 * Builds a pager of four StockManageTabFragment pages and links a sliding tab strip to it; each
 * page learns which records to list from a "type" string argument. Titles come from the stock_tab
 * string array and are handed to the adapter together with the pages. The pages are added with
 * types 1, 2, 4 and then 3, so the third position holds type 4 and the fourth holds type 3.
 */
package cn.calbevik.mlfbnetplatform.modular.me.stock;

import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class StockManageFragment extends BaseFragment {
    private ViewPagerAdapter adapter;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_stock_manage;
    }

    @Override
    protected void initViews() {
        // Page titles, passed to the adapter alongside the page list and shown by the tab strip.
        String[] tbArray= mContext.getResources().getStringArray(R.array.stock_tab);
        List<Fragment> items=new ArrayList<>();
        Bundle bundle1=new Bundle();
        bundle1.putString("type","1");
        StockManageTabFragment tabFragment1=new StockManageTabFragment();
        tabFragment1.setArguments(bundle1);
        items.add(tabFragment1);


        Bundle bundle2=new Bundle();
        bundle2.putString("type","2");
        StockManageTabFragment tabFragment2=new StockManageTabFragment();
        tabFragment2.setArguments(bundle2);
        items.add(tabFragment2);

        // The type 4 page is added third, ahead of type 3.
        Bundle bundle4=new Bundle();
        bundle4.putString("type","4");
        StockManageTabFragment tabFragment4=new StockManageTabFragment();
        tabFragment4.setArguments(bundle4);
        items.add(tabFragment4);

        Bundle bundle3=new Bundle();
        bundle3.putString("type","3");
        StockManageTabFragment tabFragment3=new StockManageTabFragment();
        tabFragment3.setArguments(bundle3);
        items.add(tabFragment3);

        // The pager adapter is built on this fragment's child fragment manager, and the tab layout
        // then takes its titles from the pager.
        adapter=new ViewPagerAdapter(getChildFragmentManager());
        adapter.setItems(items, tbArray);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
