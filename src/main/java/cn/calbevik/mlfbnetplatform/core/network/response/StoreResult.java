/*
 * Holds one store's profile under data. Every field is kept as a String exactly as the server
 * sends it, including ids, codes and flags, so readers parse or compare the text themselves.
 */
package cn.calbevik.mlfbnetplatform.core.network.response;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 门店资料
 */
public class StoreResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Store id as text.
         */
        private String gid;
        private String title;
        private String tel;
        private String addr;
        /**
         * Each areaN field has a matching areaN_name field; the plain fields and the _name fields
         * are read separately.
         */
        private String area1;
        private String area2;
        private String area3;
        private String area1_name;
        private String area2_name;
        private String area3_name;
        /**
         * image and brand_image are two separate picture addresses; an empty or null value means
         * no picture was returned.
         */
        private String image;
        private String brand_image;
        /**
         * Free text description of the store.
         */
        private String intro;
        private String domain;
        /**
         * The enterprise WeChat app id, agent id and schema are read together, and only matter
         * when enable_enterprise_wechat marks the feature as on.
         */
        private String enterprise_wechat_appid;
        private String enterprise_wechat_agentid;
        private String enterprise_wechat_schema;
        /**
         * A text flag, not a boolean, so it is compared as a string.
         */
        private String enable_enterprise_wechat;

        public String getGid() {
            return gid;
        }

        public String getTitle() {
            return title;
        }

        public String getTel() {
            return tel;
        }

        public String getAddr() {
            return addr;
        }

        public String getArea1() {
            return area1;
        }

        public String getArea2() {
            return area2;
        }

        public String getArea3() {
            return area3;
        }

        public String getArea1_name() {
            return area1_name;
        }

        public String getArea2_name() {
            return area2_name;
        }

        public String getArea3_name() {
            return area3_name;
        }

        public String getImage() {
            return image;
        }

        public String getBrand_image() {
            return brand_image;
        }

        public String getIntro() {
            return intro;
        }

        public String getDomain() {
            return domain;
        }

        public String getEnterprise_wechat_appid() {
            return enterprise_wechat_appid;
        }

        public String getEnterprise_wechat_agentid() {
            return enterprise_wechat_agentid;
        }

        public String getEnterprise_wechat_schema() {
            return enterprise_wechat_schema;
        }

        public String getEnable_enterprise_wechat() {
            return enable_enterprise_wechat;
        }
    }
}
