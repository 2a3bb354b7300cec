/*
 * Search parameters for the order list: keyword, date range, status type, quick filter and order
 * ids, paged by offset and count, which Java leaves at 0 when unset.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

/**
 * 搜我的订单
 */
public class OrdersReq extends BaseRequest {

    public String keyword;
    public String start_date;
    public String end_date;
    public String type; //1待建单 2待服务 3待支付 4售后 5退单 6完成
    public String uid;
    public int offset;
    public int count;
    public String quick; //快速查询
    public String need_stats;
    public String news_id;
    public String tab_id;
    public String order_id;
}
