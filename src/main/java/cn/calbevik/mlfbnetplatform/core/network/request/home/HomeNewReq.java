/*
 * Query by date or month, both text fields left null unless assigned.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

/**
 * 新增顾客接口参数
 */
public class HomeNewReq extends BaseRequest {
    public String date;
    public String month;
}
