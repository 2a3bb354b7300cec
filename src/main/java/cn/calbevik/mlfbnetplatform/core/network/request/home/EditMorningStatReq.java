/*
 * Morning figures for a tid, each sent as a String, so numeric counts and amounts such as
 * customer_num are formatted by the caller.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

//编辑技师开单参数
public class EditMorningStatReq extends BaseRequest {
    public String pro_busi;
    public String con_busi;
    public String card_busi;
    public String service_num;
    public String customer_num;
    public String first_tech;
    public String first_customer;
    public String looks_detail;
    public String env_detail;
    public String tid;
}
