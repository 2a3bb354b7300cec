/*
 * Appointment form query by department_id, date, next, gid and date_type, all Strings defaulting
 * to null.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

public class appointFormDataReq extends BaseRequest {
    public String department_id;
    public String date;
    public String next;
    public String gid;
    public String date_type;
}
