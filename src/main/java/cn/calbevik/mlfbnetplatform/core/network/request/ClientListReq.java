/*
 * Filter and paging fields for a customer list query, all assigned directly by callers.
 */
package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

/**
 * 顾客列表请求参数
 */
public class ClientListReq extends BaseRequest {
    public String keyword;
    public String state;
    public int type;
    public String sub_type;
    public String customer_type;
    public String limit;
    /**
     * offset is an Integer, so it stays null when unset, unlike the int type, which defaults to 0.
     */
    public Integer offset;
    public String exceptPlanCustomer;//不展示已拥有护理计划的顾客 1展示 2 不展示
    public String content;

    public String target_uid;
}
