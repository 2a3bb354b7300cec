/*
 * Serializable pair of a LoginResultInfo and a LoginResultToken with plain getters and setters;
 * both fields stay null until set, so callers must check before use.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.user;

import java.io.Serializable;

public class LoginResultData implements Serializable {
    private LoginResultInfo info;
    private LoginResultToken token;

    public LoginResultInfo getInfo() {
        return info;
    }

    public void setInfo(LoginResultInfo info) {
        this.info = info;
    }

    public LoginResultToken getToken() {
        return token;
    }

    public void setToken(LoginResultToken token) {
        this.token = token;
    }
}
