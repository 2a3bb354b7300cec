/*
 * Local insert, update and delete operations on a presenter that also manages RxBus subscriptions.
 */
package cn.calbevik.mlfbnetplatform.base;

import java.util.List;

public interface ILocalRxBusPresenter<E> extends IRxBusPresenter {
    void insert(E e);

    void update(List<E> eList);

    void delete(E e);
}
