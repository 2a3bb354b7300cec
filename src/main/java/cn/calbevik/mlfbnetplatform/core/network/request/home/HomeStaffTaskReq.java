/*
 * Staff targets in four pairs, each a task value with its detail text, for tuoke, con, pro and
 * card.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class HomeStaffTaskReq extends BaseRequest{
    public String tuoke_task;
    public String tuoke_detail;
    public String con_task;
    public String con_detail;
    public String pro_task;
    public String pro_detail;
    public String card_task;
    public String card_detail;
}
