/*
 * Unbind request fields; the one-argument constructor fills only uid, leaving id, target_uid and
 * state null until assigned.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class ClientUnbindStaffCustomerReq extends BaseRequest{
    public String id;
    public String uid;
    public String target_uid;
    public String state;


    public ClientUnbindStaffCustomerReq(String uid) {
        this.uid = uid;
    }

    public ClientUnbindStaffCustomerReq() {
    }
}
