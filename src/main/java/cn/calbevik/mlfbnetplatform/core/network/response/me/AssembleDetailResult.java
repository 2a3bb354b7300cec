/*
 * Holds one list of group-buy rows under data. Each row is a flat set of Strings, so one type
 * carries both order details (user, phone, image, times, pay type, money, state) and per-person
 * figures (share and success counts, success people, amount, commission). A getter returns null
 * for any field that was never set.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 拼团: the orders of a group, or each staff member's group-buy figures.
 */
public class AssembleDetailResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when unset; check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * state "1".."5" is the order's state; is_local "1" ...; times are unix times.
     */
    public static class ListBean {

        /**
         * Every field, money, counts and times included, is a String, so sorting or arithmetic
         * needs parsing; as text "10" sorts before "9".
         */
        private String id;
        private String sn;
        private String username;
        private String tel;
        private String image;
        /**
         * join_group_time, pay_time, suc_time and refund_time are separate strings, so each needs
         * its own parse before being shown as a date.
         */
        private String join_group_time;
        private String pay_time;
        private String pay_type;
        private String money;
        private String is_local;
        /**
         * state is compared as text, "1" through "5", so compare with equals, not ==, and numeric
         * range checks need parsing.
         */
        private String state;
        private String suc_time;
        private String refund_time;
        private String share_num;
        private String suc_num;
        private String suc_people;
        /**
         * suc_amount and commission are decimal text; summing rows means parsing each, for example
         * "12.50" plus "7.50" gives 20.00.
         */
        private String suc_amount;
        private String commission;

        public String getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getUsername() {
            return username;
        }

        public String getTel() {
            return tel;
        }

        public String getImage() {
            return image;
        }

        public String getJoin_group_time() {
            return join_group_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getMoney() {
            return money;
        }

        public String getIs_local() {
            return is_local;
        }

        public String getState() {
            return state;
        }

        public String getSuc_time() {
            return suc_time;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public String getShare_num() {
            return share_num;
        }

        public String getSuc_num() {
            return suc_num;
        }

        public String getSuc_people() {
            return suc_people;
        }

        public String getSuc_amount() {
            return suc_amount;
        }

        public String getCommission() {
            return commission;
        }
    }
}
