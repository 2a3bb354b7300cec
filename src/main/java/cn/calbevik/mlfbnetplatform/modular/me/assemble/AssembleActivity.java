/*
 * Shows a two-tab group-buy screen that swaps two fragments inside one container. The fields below
 * are filled by AssembleActivity_ViewBinding, and both tab views send their clicks to onClick.
 * initView registers one fragment tag per tab id, builds both fragments and adds only the
 * commodity fragment. onClick then passes the current and target fragments to switchContent,
 * restyles the two tabs and records the new selection. The first tab is selected at start.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;

/**
 * 拼团列表
 */
public class AssembleActivity extends BaseActivity {


    FrameLayout fl_container;
    Toolbar title_toolbar;
    TextView record_item_tv;
    TextView stock_item_tv;
    LinearLayout share_lin;

    /**
     * Maps each tab view id to the fragment tag used both when the fragment is first added and
     * when it is switched to.
     */
    private SparseArray<String> mSparseTags = new SparseArray<>();
    /**
     * The fragment currently shown. It is the "from" argument of every switchContent call, so it
     * must be updated after each switch.
     */
    private Fragment mSelectFragment;
    private Fragment fragment;
    private Fragment tabFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock;
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "");
        share_lin.setVisibility(View.VISIBLE);

        mSparseTags.put(R.id.stock_item_tv, "assemble");
        mSparseTags.put(R.id.record_item_tv, "shareAssemble");

        stock_item_tv.setText("拼团商品");
        record_item_tv.setText("我的分享团");

        // Stock tab styled as selected to match the fragment added below.
        setBgTextColor(stock_item_tv, record_item_tv);
        fragment = new AssmbleCommodityFragment();
        // Created now but only handed to the container through switchContent on the first tap of
        // the record tab.
        tabFragment = new ShareAssmbleFragment();
        addFragment(R.id.fl_container, fragment, mSparseTags.get(R.id.stock_item_tv));
        // Set here so the first click has a current fragment to switch away from rather than null.
        mSelectFragment = fragment;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.stock_item_tv://拼团商品

                // Tapping the tab that is already selected passes the same fragment as both
                // current and target.
                switchContent(R.id.fl_container, mSelectFragment, fragment, mSparseTags.get(R.id.stock_item_tv));

                setBgTextColor(stock_item_tv, record_item_tv);
                mSelectFragment = fragment;
                break;


            case R.id.record_item_tv://我的分享团
                switchContent(R.id.fl_container, mSelectFragment, tabFragment, mSparseTags.get(R.id.record_item_tv));

                setBgTextColor(record_item_tv, stock_item_tv);
                mSelectFragment = tabFragment;
                break;

        }

    }

    @Override
    public void getData() {

    }

    /**
     * The first argument gets the selected style (white pressed background, red text) and the
     * second the bordered background with white text. Callers pass the tapped tab first.
     */
    public void setBgTextColor(TextView bgTextView, TextView nobgTextView) {

        bgTextView.setBackgroundResource(R.drawable.common_btn_bg_white_press);
        bgTextView.setTextColor(getResources().getColor(R.color.red_));

        nobgTextView.setBackgroundResource(R.drawable.common_btn_bg_white_border_press);
        nobgTextView.setTextColor(getResources().getColor(R.color.white));

    }

}
