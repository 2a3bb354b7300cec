package cn.calbevik.mlfbnetplatform.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Small helpers for the pull-to-refresh layout of list screens.
 */
public class SwipeRefreshHelper {

    /**
     * Calls the listener on each pull; whether pulling is enabled is left as it is.
     */
    public static void init(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public static void enableRefresh(SwipeRefreshLayout refreshLayout, boolean isEnable) {
        refreshLayout.setEnabled(isEnable);
    }

    /**
     * Shows or stops the refreshing spinner.
     */
    public static void controlRefresh(SwipeRefreshLayout refreshLayout, boolean isRefresh) {
        if (refreshLayout.isRefreshing() != isRefresh) {
            refreshLayout.setRefreshing(isRefresh);
        }
    }
}
