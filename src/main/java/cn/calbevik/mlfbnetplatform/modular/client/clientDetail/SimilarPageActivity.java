/*
 * Builds a tabbed screen from intent extras. The title goes to the toolbar, and each fragment
 * class name is created by reflection and given the same arguments: type 1, uid, cardId and
 * reqType. The fragments and tab names go to a ViewPagerAdapter on the ViewPager, which the
 * sliding tab layout follows. selectIndex picks the starting tab and is ignored when it is past
 * the last fragment.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SimilarPageActivity extends BaseActivity {

  Toolbar mToolBar;
  SlidingTabLayout mTabLayout;
  ViewPager mViewPager;

  private ViewPagerAdapter mPagerAdapter;

  @Override
  public void initView() {

    Bundle bundle = getIntent().getExtras();
    String[] tabNames = bundle.getStringArray("tabNames");
    String[] classNames = bundle.getStringArray("classNames");
    String title = bundle.getString("title");
    String uid = bundle.getString("uid");
    String cardId = bundle.getString("cardId");
    String reqType = bundle.getString("reqType");
    int selectIndex = bundle.getInt("selectIndex", 0);

    initToolBar(mToolBar, true, title);

    List<Fragment> fragments = new ArrayList<>();
    Fragment fragment;
    try {
      // A class that cannot be found, instantiated or accessed ends the loop. Fragments built
      // before it are still shown, and the error is only printed.
      for (int i = 0, size = classNames.length; i < size; i++) {
        // Each class needs a public no-argument constructor for newInstance.
        fragment = (Fragment) Class.forName(classNames[i]).newInstance();
        Bundle bundles = new Bundle();
        bundles.putInt("type", 1);
        bundles.putString("uid", uid);
        bundles.putString("cardId", cardId);
        bundles.putString("reqType", reqType);
        fragment.setArguments(bundles);
        fragments.add(fragment);
      }
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

    mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
    mPagerAdapter.setItems(fragments, tabNames);
    mViewPager.setAdapter(mPagerAdapter);
    mTabLayout.setViewPager(mViewPager);
    if (selectIndex < fragments.size())
      mTabLayout.setCurrentTab(selectIndex);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_client_distance;
  }

  @Override
  public void getData() {

  }

  @Override
  public void handleMsg(Message msg) {

  }
}
