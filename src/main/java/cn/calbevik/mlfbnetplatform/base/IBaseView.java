/*
 * Contract a presenter uses to drive a screen: show or hide loading, report a network error with a
 * retry callback, end a refresh, and get an RxLifecycle transformer tied to the view's lifecycle.
 */
package cn.calbevik.mlfbnetplatform.base;

import cn.calbevik.mlfbnetplatform.widget.EmptyLayout;

import com.trello.rxlifecycle.LifecycleTransformer;

public interface IBaseView {

    void showLoading();

    void hideLoading();

    void showNetError(EmptyLayout.OnRetryListener onRetryListener);

    /**
     * 结束刷新
     */
    void finishRefresh();

    <T> LifecycleTransformer<T> bindToLife();
}
