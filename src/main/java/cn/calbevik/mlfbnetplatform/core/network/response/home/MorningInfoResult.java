/*
 * Holds a morning-meeting plan as one DataBean of five text figures, exposed as public fields with
 * no getters, so callers read them and may overwrite them directly.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 员工早会计划
 */
public class MorningInfoResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String customer_num;
        public String service_num;
        public String con_busi;
        public String pro_busi;
        public String card_busi;
    }
}
