/*
 * Detail request keyed by day, id and type, all Strings defaulting to null.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class HomeWeekOrderDetailReq extends BaseRequest {
    public String day;
    public String id;
    public String type;
}
