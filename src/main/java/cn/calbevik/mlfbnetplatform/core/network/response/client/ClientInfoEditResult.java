/*
 * Carries one customer record from the server, and lets the same inner object serve as an outgoing
 * request because DataBean extends BaseRequest. Only some fields have getters, for display, and
 * labels is the only field with a setter. A caller can fill a screen from the getters, set the new
 * label text and reuse the DataBean as it stands.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;

/**
 * The customer record as sent back to editCustomer (v1/customer/getCustomerInfo).
 */
public class ClientInfoEditResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Sent back whole as the edit request, with only labels replaced.
     */
    public static class DataBean extends BaseRequest {

        /**
         * uid, fn, image, channel and the other fields without getters keep the values they
         * arrived with, since nothing in this class changes them.
         */
        private String uid;
        private String fn;
        private String realname;
        private String image;
        private String tel;
        private String sex;
        private String birth;
        private String birth_type;
        private String skin_type;
        private String blood_type;
        private String customer_type;
        private String allergic_history;
        private String mirror_data;
        private String remark;
        private String channel;
        private String create_time;
        private String nursing_state;
        private String labels;

        public String getRealname() {
            return realname;
        }

        public String getTel() {
            return tel;
        }

        public String getSex() {
            return sex;
        }

        public String getBirth() {
            return birth;
        }

        public String getMirror_data() {
            return mirror_data;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * The only mutator here, so every other field of the DataBean keeps its received value.
         */
        public void setLabels(String labels) {
            this.labels = labels;
        }
    }
}
