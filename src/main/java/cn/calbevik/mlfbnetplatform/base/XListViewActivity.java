/*
 * Base activity that inflates activity_xlistview and sets up its XListView with load-more turned
 * off, registering itself as the list's listener.
 */
package cn.calbevik.mlfbnetplatform.base;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.XListView;

public abstract class XListViewActivity extends BaseActivity {
    protected FrameLayout frame;
    protected XListView lv_news_list;
    protected Toolbar tool_bar;

    @Override
    public void initView() {
        // lv_news_list must already be bound when initView runs, or these calls throw
        // NullPointerException.
        lv_news_list.setPullLoadEnable(false);
        lv_news_list.setFooterDividersEnabled(false);
        lv_news_list.setXListViewListener(this);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_xlistview;
    }
}
