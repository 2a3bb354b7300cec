/*
 * Query parameters for listing product stock, filterable by goods id, keyword, state, target
 * customer, operated type and month, paged by offset and count.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class ProductStockReq extends BaseRequest {
    public int count;
    public int offset;
    public String goods_id;
    public String keyword;
    public String state;    //0:逻辑删除，1:正常使用 2:供应商，3：部分退货，4：.部分使用，5：已使用，7：已退货
    public String target_uid;//指定查看的客户id
    public String type;//null:未操作库存的成品，2:已操作。

    public String date;//搜索月份
}
