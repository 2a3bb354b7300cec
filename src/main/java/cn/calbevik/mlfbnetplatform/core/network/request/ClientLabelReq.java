/*
 * Label request fields for a target_uid; the one-argument constructor sets only target_uid, and
 * the no-argument form leaves every field null.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class ClientLabelReq extends BaseRequest{

    public String target_uid;
    public String label_id;
    public String label;
    public String label_name;


    public ClientLabelReq(String target_uid) {
        this.target_uid = target_uid;
    }

    public ClientLabelReq() {
    }
}
