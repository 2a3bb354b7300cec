/*
 * Task creation fields, all Strings, so flags such as in_group and state are passed as text.
 */
package cn.calbevik.mlfbnetplatform.core.network.request.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

//添加任务
public class HomeAddOrderReq extends BaseRequest {
    public String type;
    public String target_uid;
    public String in_group;
    public String state;
    public String channel;


}
