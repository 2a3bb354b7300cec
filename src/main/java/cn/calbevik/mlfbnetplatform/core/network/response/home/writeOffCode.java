/*
 * Wraps a single code string in a data object, reached through getData().getCode(); getData
 * returns null when no data was set.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 兑换码 (microservice): the code the store scans.
 */
public class writeOffCode extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
