/*
 * Builds a three-tab pager of coin record lists. Each tab is a coinDetailTabFragment that learns
 * its record type from a "type" argument, and the tab titles come from the coin_detail_tab string
 * array. coinDetailManageFragment_ViewBinding fills the pager and its SlidingTabLayout, and
 * initViews links them.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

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

public class coinDetailManageFragment extends BaseFragment {
  private ViewPagerAdapter adapter;

  @Override
  protected int attachLayoutRes() {
    return R.layout.fragment_stock_manage;
  }

  @Override
  protected void initViews() {
    String[] names = mContext.getResources().getStringArray(R.array.coin_detail_tab);
    List<Fragment> fragmentList = new ArrayList<>();

    // The tabs are added as types "0", "1" and "2" in that order, and they go to setItems in this
    // order alongside names, so the array's titles must follow the same order.
    Bundle bundTake = new Bundle();
    bundTake.putString("type","0");
    coinDetailTabFragment tabTake = new coinDetailTabFragment();
    tabTake.setArguments(bundTake);
    fragmentList.add(tabTake);

    Bundle bundearn = new Bundle();
    bundearn.putString("type","1");
    coinDetailTabFragment tabearn = new coinDetailTabFragment();
    tabearn.setArguments(bundearn);
    fragmentList.add(tabearn);

    Bundle bundOther = new Bundle();
    bundOther.putString("type","2");
    coinDetailTabFragment tabOther = new coinDetailTabFragment();
    tabOther.setArguments(bundOther);
    fragmentList.add(tabOther);

    // The child fragment manager is used because the tab fragments live inside this fragment.
    adapter = new ViewPagerAdapter(getChildFragmentManager());
    adapter.setItems(fragmentList, names);

    mViewPager.setAdapter(adapter);
    mTabLayout.setViewPager(mViewPager);
  }

  SlidingTabLayout mTabLayout;
  ViewPager mViewPager;

  @Override
  protected void updateViews(boolean isRefresh) {

  }

  @Override
  protected void initDatas() {

  }

  @Override
  public void handleMsg(Message message) {
    super.handleMsg(message);
  }
}
