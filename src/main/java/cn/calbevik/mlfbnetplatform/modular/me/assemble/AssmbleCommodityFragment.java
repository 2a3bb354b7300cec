/*
 * Commodity tab of the group-buy screen. It puts a single AssmbleCommodityTabFragment page,
 * created with argument type "1", into a ViewPager whose tab strip is hidden. Titles come from the
 * assemble_commodity_tab array. Data and refresh hooks are left empty because the page itself is
 * the only content.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AssmbleCommodityFragment extends BaseFragment {
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    private ViewPagerAdapter adapter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_pro_stat;
    }


    @Override
    protected void initViews() {
        String[] mTitles = mContext.getResources().getStringArray(R.array.assemble_commodity_tab);

        // Hidden because there is only one page, though the strip is still attached to the pager
        // below.
        mTabLayout.setVisibility(View.GONE);

        List<Fragment> fragments = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        // The page receives its mode through the "type" argument rather than a constructor.
        bundle1.putString("type", "1");
        Fragment nameListFragment = new AssmbleCommodityTabFragment();
        nameListFragment.setArguments(bundle1);
        fragments.add(nameListFragment);

        // Pages are managed by this fragment's child FragmentManager, not by the activity's
        // manager.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.setItems(fragments, mTitles);

        // The adapter is set before setViewPager, which builds its tabs from the pager's adapter.
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);


    }

    @Override
    public void handleMsg(Message msg) {
        // Nothing is handled here, and every message goes to the base class.
        super.handleMsg(msg);
    }


    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


}
