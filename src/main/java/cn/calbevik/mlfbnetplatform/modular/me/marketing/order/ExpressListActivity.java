/*
 * Shows the logistics details of one order as a row of pages. getData sends the intent's "id"
 * extra as the order id to the logistics request, tagged with GET_EXPRESS_INFO. handleMsg then
 * builds one ExpressFragment page for each returned entry. The tab strip is bound to the pager but
 * hidden, so the user pages by swiping or by tapping the left and right arrow images. onClick
 * moves the current tab by one, staying within bounds. A page listener swaps the arrow drawables
 * so the first page and the last page show the _dafult image on the side that cannot move further.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.lorrenia.android.util.ListUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.me.OrdersReq;
import cn.calbevik.mlfbnetplatform.core.network.response.ExpressResponse;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpressListActivity extends BaseActivity {

    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;

    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.ic_express_left_iv)
    ImageView ic_express_left_iv;
    @BindView(R.id.ic_express_right_iv)
    ImageView ic_express_right_iv;


    private ViewPagerAdapter adapter;
    /**
     * Created in initView and filled in handleMsg; handleMsg adds to it without creating it, so
     * initView must already have run when the reply arrives.
     */
    private List<Fragment> fragments;


    private String uid;
    public String expressId;
    private final int CUSTOMER_LIST = 1;
    /**
     * Message code sent with the logistics request and matched in handleMsg to pick out its reply.
     */
    private static final int GET_EXPRESS_INFO = 160;


    @Override
    public void initView() {
        fragments = new ArrayList<>();

        initToolBar(title_toolbar, true, "物流详情");

    }

    @Override
    public void getData() {
        // The launching Intent must carry extras with an "id" string; with no extras Bundle at
        // all, getExtras() returns null and this line throws.
        expressId = getIntent().getExtras().getString("id");
        OrdersReq req = new OrdersReq();
        req.order_id = expressId;
        mDataBusiness.getLogistics(handler, GET_EXPRESS_INFO, req);
    }


    @Override
    public void handleMsg(Message msg) {
        if (msg.what == GET_EXPRESS_INFO) { //获取快递详情
            ExpressResponse expressResponse = (ExpressResponse) msg.obj;
            List<ExpressResponse.DataBean> express = expressResponse.getData();
            // When ListUtil.isNotNull rejects the list, nothing is built: the pager gets no
            // adapter and the arrows keep their layout visibility.
            if (ListUtil.isNotNull(express)) {
                List<String> tabTxt = new ArrayList<>();
                // Each entry gets its own page, with the entry under the key "item" and a title
                // numbered from 1; for example, three entries give the titles 第1页, 第2页 and 第3页.
                for (int i = 0; i < express.size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("item", express.get(i));
                    ExpressFragment fragment = new ExpressFragment();
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    tabTxt.add("第" + (i + 1) + "页");
                }
                adapter = new ViewPagerAdapter(getSupportFragmentManager());
                adapter.setItems(fragments, tabTxt);   //添加tab内容
                mViewPager.setAdapter(adapter);
                // Binding the strip to the pager lets getCurrentTab, setCurrentTab and getTabCount
                // in onClick and onPageSelected track the pager, even though the strip itself is
                // hidden.
                mTabLayout.setViewPager(mViewPager);
                mTabLayout.setVisibility(View.GONE);

                // The arrows only make sense with two or more pages, so a single entry hides both.
                if (express.size() > 1) {
                    ic_express_left_iv.setVisibility(View.VISIBLE);
                    ic_express_right_iv.setVisibility(View.VISIBLE);
                } else {
                    ic_express_left_iv.setVisibility(View.GONE);
                    ic_express_right_iv.setVisibility(View.GONE);
                }

                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // With three pages, position 0 gives the left arrow its _dafult drawable
                        // and position 2 (tab count 3 minus 1) does the same for the right arrow.
                        // Position 1 shows both normal arrows. With a single page, position 0
                        // always takes the first branch.
                        if (position == 0) {
                            ic_express_left_iv.setImageResource(R.drawable.ic_express_left_dafult);
                            ic_express_right_iv.setImageResource(R.drawable.ic_express_right);
                        } else if (position == mTabLayout.getTabCount() - 1) {
                            ic_express_left_iv.setImageResource(R.drawable.ic_express_left);
                            ic_express_right_iv.setImageResource(R.drawable.ic_express_right_dafult);
                        } else {
                            ic_express_left_iv.setImageResource(R.drawable.ic_express_left);
                            ic_express_right_iv.setImageResource(R.drawable.ic_express_right);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_express_left_iv:
                // The index is checked before moving, so tapping left on tab 0 or right on the
                // last tab does nothing.
                if (mTabLayout.getCurrentTab() - 1 >= 0) {
                    mTabLayout.setCurrentTab(mTabLayout.getCurrentTab() - 1);
                }
                break;
            case R.id.ic_express_right_iv:
                if (mTabLayout.getCurrentTab() + 1 < mTabLayout.getTabCount()) {
                    mTabLayout.setCurrentTab(mTabLayout.getCurrentTab() + 1);
                }
                break;
        }
        // Passes the click on to BaseActivity after the arrow handling.
        super.onClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_list;
    }
}
