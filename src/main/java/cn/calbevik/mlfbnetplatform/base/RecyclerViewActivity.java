/*
 * Base activity for a RecyclerView list with pull-to-refresh that implements IBaseView by driving
 * its SwipeRefreshLayout. initView registers a refresh listener that calls the subclass's
 * updateViews(true). showLoading, hideLoading and finishRefresh turn the spinner on or off, and
 * showNetError disables pulling. Each of these checks mSwipeRefresh for null, so they do nothing
 * when it is absent. offset and count hold paging state for subclasses.
 */
package cn.calbevik.mlfbnetplatform.base;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.util.SwipeRefreshHelper;
import cn.calbevik.mlfbnetplatform.widget.EmptyLayout;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.orhanobut.logger.Logger;

/**
 *  updateViews 在刷新时调用
 */

public abstract class RecyclerViewActivity extends BaseActivity implements IBaseView {

    protected Toolbar tool_bar;

    protected SwipeRefreshLayout mSwipeRefresh;

    protected RecyclerView rv_news_list;

    protected FrameLayout frame;

    protected BaseQuickAdapter mAdapter;

    protected int offset;
    /**
     * Page size is ten items by default.
     */
    protected int count = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycleview;
    }

    @Override
    public void initView() {
        initSwipeRefresh();
    }

    @Override
    public void showLoading() {
        if (mSwipeRefresh!=null){
            SwipeRefreshHelper.controlRefresh(mSwipeRefresh, true);
        }

    }

    @Override
    public void hideLoading() {
        if (mSwipeRefresh!=null){
            SwipeRefreshHelper.controlRefresh(mSwipeRefresh, false);
        }

    }

    @Override
    public void showNetError(EmptyLayout.OnRetryListener onRetryListener) {
        if (mSwipeRefresh!=null){
            // Pull-to-refresh stays disabled until something enables it again.
            SwipeRefreshHelper.enableRefresh(mSwipeRefresh, false);
        }

    }

    @Override
    public void finishRefresh() {
        Logger.w("finishRefresh");
        if (mSwipeRefresh != null) {
            Logger.d("finishRefresh");
            // Stops the spinner directly instead of going through SwipeRefreshHelper.
            mSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * mSwipeRefresh must be bound before initView runs; if it is still null, no listener is set
     * and pulling never reaches updateViews.
     */
    private void initSwipeRefresh() {
        if (mSwipeRefresh!=null){
            SwipeRefreshHelper.init(mSwipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    updateViews(true);
                }
            });
        }

    }

    /**
     * 刷新数据
     *
     * @param isRefreshData 是否为刷新
     */
    protected abstract void updateViews(boolean isRefreshData);
}
