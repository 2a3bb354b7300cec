package cn.calbevik.mlfbnetplatform.core.network.request;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

/**
 * 获取（跳转）传三元体质测试数
 */
public class ayurvedaTestReq extends BaseRequest {


    /**
     * c_uid : 1
     */

    public String c_uid;
}
