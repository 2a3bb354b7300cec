/*
 * Clock-in request fields, all Strings; any field a caller leaves unassigned stays null.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

/**
 * 上下班打卡接口请求参数
 */
public class AttendanceReq extends BaseRequest {
    public String date;
    public String id;
    public String type;
    public String work_type;
    public String address;
    /**
     * Coordinates are carried as text, so their format and precision are set by whoever fills
     * them.
     */
    public String latitude;
    public String longitude;
    public String target_uid;
    public String code;
    public String uid;
    public String month;
    public String IMEI;
    public String mac;
    public String keyword;

    public String tid;
    public String attence_type;
}
