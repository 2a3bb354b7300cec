/*
 * Presenter contract: getData loads or refreshes, and getMoreData fetches the next page.
 */
package cn.calbevik.mlfbnetplatform.base;

public interface IBasePresenter {
    void getData(boolean isRefresh);

    void getMoreData();
}
