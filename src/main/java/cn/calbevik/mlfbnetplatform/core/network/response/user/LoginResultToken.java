/*
 * Holds an OAuth token as a key and a secret with plain getters and setters; being Serializable,
 * it can be written out whole with both fields.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.user;

import java.io.Serializable;

/**
 * OAuth token of the logged-in user.
 */
public class LoginResultToken implements Serializable {

    private String key;
    private String secret;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
