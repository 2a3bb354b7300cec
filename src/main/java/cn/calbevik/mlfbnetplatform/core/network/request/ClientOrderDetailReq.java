/*
 * Order detail request; the one-argument constructor fills order_id, while id stays null until a
 * caller assigns it.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class ClientOrderDetailReq extends BaseRequest{
    public String id;
    public String order_id;

    public ClientOrderDetailReq() {
    }

    public ClientOrderDetailReq(String order_id) {
        this.order_id = order_id;
    }
}
