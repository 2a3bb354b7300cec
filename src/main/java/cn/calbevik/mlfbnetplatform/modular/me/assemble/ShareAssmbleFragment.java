/*
 * "My shared groups" tab of the group-buy screen. It shows four ShareAssmbleTabFragment pages
 * created with type "0" to "3", in a ViewPager with sliding tabs titled from the assemble_tab
 * array. A staff-list entry, sid_lin, is shown only when AppUtil.isBoss() is true, and it opens
 * StaffAssembleListActivity. The data and refresh hooks are empty because each page loads its own
 * content.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShareAssmbleFragment extends BaseFragment {
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    LinearLayout sid_lin;
    private ViewPagerAdapter adapter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_assemble;
    }


    @Override
    protected void initViews() {
        String[] mTitles = mContext.getResources().getStringArray(R.array.assemble_tab);
        // Pages are added in type order, so position i carries type "i".
        List<Fragment> fragments = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "0");
        Fragment nameListFragment = new ShareAssmbleTabFragment();
        nameListFragment.setArguments(bundle1);
        fragments.add(nameListFragment);

        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "1");
        Fragment saleListFragment = new ShareAssmbleTabFragment();
        saleListFragment.setArguments(bundle2);
        fragments.add(saleListFragment);

        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "2");
        Fragment payListFragment = new ShareAssmbleTabFragment();
        payListFragment.setArguments(bundle3);
        fragments.add(payListFragment);

        Bundle bundle4 = new Bundle();
        bundle4.putString("type", "3");
        Fragment returnListFragment = new ShareAssmbleTabFragment();
        returnListFragment.setArguments(bundle4);
        fragments.add(returnListFragment);

        // Pages are managed by this fragment's child FragmentManager, not by the activity's
        // manager.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // setItems gets the pages and the assemble_tab titles together. When changing either, keep
        // the array order in step with the type order above.
        adapter.setItems(fragments, mTitles);

        mViewPager.setAdapter(adapter);
        // The adapter must already be set, because setViewPager builds its tabs from the pager's
        // adapter.
        mTabLayout.setViewPager(mViewPager);

        // Visibility is decided once, when the views are built, and is not checked again later.
        if (AppUtil.isBoss()) {
            sid_lin.setVisibility(View.VISIBLE);
        } else {
            sid_lin.setVisibility(View.GONE);
        }

        // The listener is always attached, but it can only be tapped when the boss check above
        // made the entry visible.
        sid_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(StaffAssembleListActivity.class);
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
    }


    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


}
