/*
 * Runs the share-bonus screen: a toolbar, a total-bonus row and two BonusTabFragment pages. The
 * pages reach the SlidingTabLayout through a ViewPagerAdapter, and the tab titles come from
 * priceTab, which starts with "-" placeholders. getData registers an RxBus listener; when a
 * BONUSTAB ShareEvent arrives, it writes the total into price_stv and the daily and monthly
 * figures into priceTab, then asks the tabs to redraw. Tapping the total opens BonusListActivity.
 * The sid_lin row is visible only when AppUtil.isBoss() is true, and a click on it opens
 * ShareSidMonthActivity.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BonusTabResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.ShareEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.allen.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Describe: 分享赚奖金
 */
public class ShareBonusActivity extends BaseActivity {

    Toolbar title_toolbar;         // 标题
    SlidingTabLayout mTabLayout;   // 导航栏
    ViewPager mViewPager;          // 选项卡
    SuperTextView price_stv;       // 总奖金
    LinearLayout sid_lin;

    private ViewPagerAdapter adapter;
    /**
     * Slot 0 titles the first tab and slot 1 the second; the RxBus listener overwrites these slots
     * in place instead of building a new array.
     */
    private String[] priceTab = new String[]{"今日奖金:-", "本月奖金:-"};

    private final int CUSTOMER_INFO = 2;

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "分享赚奖金");

        // The two fragments differ only in their "type" argument, "1" for the first page and "2"
        // for the second. The order of this list must match the order of priceTab.
        List<Fragment> list = new ArrayList<>();

        Bundle refereeMindBundle = new Bundle();
        refereeMindBundle.putString("type", "1");
        BonusTabFragment refereeMindBundleFragment = new BonusTabFragment();
        refereeMindBundleFragment.setArguments(refereeMindBundle);
        list.add(refereeMindBundleFragment);

        Bundle bloodRelationBundle = new Bundle();
        bloodRelationBundle.putString("type", "2");
        BonusTabFragment bloodRelationFragment = new BonusTabFragment();
        bloodRelationFragment.setArguments(bloodRelationBundle);
        list.add(bloodRelationFragment);

        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setItems(list, priceTab);

        mViewPager.setAdapter(adapter);
        // The tab layout takes its tabs from the pager's adapter, so the adapter is set first.
        mTabLayout.setViewPager(mViewPager);

        price_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                gotoActivity(BonusListActivity.class);
            }
        });

        if (AppUtil.isBoss()) {
            sid_lin.setVisibility(View.VISIBLE);
        } else {
            sid_lin.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_bonus_topview;
    }

    @Override
    public void getData() {
        registerRxBus(ShareEvent.class, new Action1<ShareEvent>() {
            @Override
            public void call(ShareEvent shareEvent) {
                // Events of any other kind are ignored. item is cast to BonusTabResult only for
                // BONUSTAB, and a null result or null data leaves the placeholder titles
                // unchanged.
                if (shareEvent.checkStatus == ShareEvent.BONUSTAB) {
                    BonusTabResult result = (BonusTabResult) shareEvent.item;
                    if (result != null && result.getData() != null) {
                        price_stv.setLeftString("¥" + result.getData().getComm());

                        // Example: a day_comm of "12.5" turns the first tab title into
                        // "今日奖金:12.5".
                        priceTab[0] = "今日奖金:" + result.getData().getDay_comm();
                        priceTab[1] = "本月奖金:" + result.getData().getMonth_comm();
                        mTabLayout.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case CUSTOMER_INFO:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        // super.onClick runs first; the only view id handled here is sid_lin.
        if (vId == R.id.sid_lin) {
            gotoActivity(ShareSidMonthActivity.class);
        }
    }
}
