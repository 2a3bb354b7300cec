/*
 * Save request linking an id to a customer, cards and goods with timing fields; numeric-looking
 * values such as service_length are kept as Strings.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class HomePostSaveReq extends BaseRequest{
    public String id;
    public String memo;
    public String customer_uid;
    public String customer_style;
    public String cards_id;
    public String goods_id;
    public String service_length;
    public String time;
    public String date;
}
