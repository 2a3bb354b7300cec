/*
 * Adds callbacks for first-page data, later pages and empty results.
 */
package cn.calbevik.mlfbnetplatform.base;

public interface ILoadDataView<T> extends IBaseView {

    void loadData(T data);

    void loadMoreData(T data);

    void loadNoData();
}
