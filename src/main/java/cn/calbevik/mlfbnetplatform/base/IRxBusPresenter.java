/*
 * Subscribes an action to one event type, and unregisterRxBus drops the subscriptions.
 */
package cn.calbevik.mlfbnetplatform.base;

import rx.functions.Action1;

public interface IRxBusPresenter {
    <T> void registerRxBus(Class<T> eventType, Action1<T> action);

    void unregisterRxBus();
}
