/*
 * Weekly request anchored on a monday value, with admin_uid and the isadmin flag as text.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class HomeWeekOrderReq extends BaseRequest {
    public String monday;
    public String admin_uid;
    public String isadmin;
}
