/*
 * Adds insert, batch update and delete of local items to data loading.
 */
package cn.calbevik.mlfbnetplatform.base;

import java.util.List;

public interface ILocalPresenter<T> extends IBasePresenter {
    void insert(T t);

    void update(List<T> tList);

    void delete(T t);
}
