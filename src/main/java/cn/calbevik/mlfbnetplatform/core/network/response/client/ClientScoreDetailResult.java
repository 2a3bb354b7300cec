/*
 * Holds the detail of one score change: type, time, staff, amount, memo, a signature picture and
 * an optional pay breakdown map. It also holds the customer's name and phone in CustomerBean.
 * Values are private and read through getters.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.Map;

/**
 * 积分明细 of one score change
 */
public class ClientScoreDetailResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * orderPayDetail maps each pay channel to its amount; it is null when the change was not a
     * payment.
     */
    public static class DataBean {

        private String type;
        private String updated;
        private String staff_name;
        /**
         * score is text, so parse it before doing arithmetic.
         */
        private String score;
        private String memo;
        private String sign_pic;
        /**
         * Check for null before iterating. The values are text amounts, for example a channel key
         * mapped to "50.00", so summing them needs parsing.
         */
        private Map<String, String> orderPayDetail;
        private CustomerBean customer;

        public String getType() {
            return type;
        }

        public String getUpdated() {
            return updated;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public String getScore() {
            return score;
        }

        public String getMemo() {
            return memo;
        }

        public String getSign_pic() {
            return sign_pic;
        }

        public Map<String, String> getOrderPayDetail() {
            return orderPayDetail;
        }

        public CustomerBean getCustomer() {
            return customer;
        }
    }

    public static class CustomerBean {

        private String realname;
        private String tel;

        public String getRealname() {
            return realname;
        }

        public String getTel() {
            return tel;
        }
    }
}
