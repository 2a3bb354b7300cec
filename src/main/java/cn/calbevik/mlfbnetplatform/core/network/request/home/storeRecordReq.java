/*
 * Store record fields keyed by id, tid and meeting_info_id, with pics and content sent as text.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class storeRecordReq extends BaseRequest{
    public String date;
    public String content;
    public String id;
    public String pics;
    public String meeting_info_id;
    public String tid;
}
