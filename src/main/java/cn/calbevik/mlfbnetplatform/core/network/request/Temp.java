/*
 * Generic pair request carrying two values of any types, first and second, set through the
 * constructor.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class Temp<T,V> extends BaseRequest{

    public T first;
    public V second;


    public Temp(T first, V second) {
        this.first = first;
        this.second = second;
    }
}
