/*
 * Carries temporary upload credentials and target. The DataBean groups the key id, secret and
 * security token with their expiry text, plus the endpoint url, bucket and callback address. An
 * uploader reads all of these from this one object.
 */
package cn.calbevik.mlfbnetplatform.core.network.response;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * STS credentials and bucket for OSS uploads.
 */
public class OSSConfig extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * expiration is a date-time text; the token is fetched again once it has passed.
     */
    public static class DataBean {

        /**
         * accessKeyId, accessKeySecret and securityToken form one credential set; all three come
         * from the same answer and are used together.
         */
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        /**
         * Kept as text; a reader must parse it before comparing it with the current time.
         */
        private String expiration;
        private String url;
        private String bucket;
        private String callbackUrl;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getUrl() {
            return url;
        }

        public String getBucket() {
            return bucket;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }
    }
}
