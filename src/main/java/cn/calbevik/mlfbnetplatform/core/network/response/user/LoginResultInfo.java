package cn.calbevik.mlfbnetplatform.core.network.response.user;

import java.io.Serializable;

/**
 * The logged-in user; only uid and tel are kept after a restart.
 */
public class LoginResultInfo implements Serializable {

    private String uid;
    private String tel;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
