/*
 * Pair of final ids; the constructor takes tid first and uid second, the reverse of the field
 * order.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class ClientBindStaffCustomerReq extends BaseRequest{
    public final String uid;
    public final String tid;

    public ClientBindStaffCustomerReq(String tid, String uid) {
        this.uid = uid;
        this.tid = tid;
    }
}
