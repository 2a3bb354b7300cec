package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

//顾客筛选请求参数
public class ClientDistanceListReq extends BaseRequest {
    /**
     * Both default to 0, which matches none of the listed values.
     */
    public int type;//分类 1:线下服务 2:配色
    public int sub_type;//体验 1:体验 2:非体验
}
