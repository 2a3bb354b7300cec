/*
 * Reads whether this is the user's first login from data.is_first_login.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 是否首次登录
 */
public class checkLogin extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A missing key leaves this primitive false, so an absent value reads as not a first
         * login.
         */
        private boolean is_first_login;

        public boolean isIs_first_login() {
            return is_first_login;
        }
    }
}
