package cn.calbevik.mlfbnetplatform.core.network.response.user;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 登录 (also the answer of setPwd)
 */
public class LoginResult extends BaseResponse {

    private LoginResultData data;

    public LoginResultData getData() {
        return data;
    }
}
