/*
 * Midday figures for a tid, mixing current counts with next-step values, all as Strings that
 * remain null when a caller does not set them.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

//编辑技师中午数据参数
public class EditNoonInfo extends BaseRequest {
    public String tid;
    public String customer_num;
    public String target_customer_num;
    public String next_customer;
    public String next_tech;
    public String service_num;
    public String pro_busi;
    public String con_busi;
    public String card_busi;


}
