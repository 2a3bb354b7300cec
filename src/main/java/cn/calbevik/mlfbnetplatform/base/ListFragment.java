/*
 * Base fragment built on listview_news_list, with a swipe-refresh layout, a ListView and an empty
 * layout that ListFragment_ViewBinding fills. initViews turns pull-to-refresh on.
 */
package cn.calbevik.mlfbnetplatform.base;

import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.widget.EmptyLayout;

public abstract class ListFragment extends BaseFragment {

    protected SwipeRefreshLayout swipe_refresh;

    protected ListView lv_news_list;

    protected EmptyLayout empty_layout;

    @Override
    protected int attachLayoutRes() {
        return R.layout.listview_news_list;
    }

    @Override
    protected void initViews() {
        swipe_refresh.setEnabled(true);
    }
}
