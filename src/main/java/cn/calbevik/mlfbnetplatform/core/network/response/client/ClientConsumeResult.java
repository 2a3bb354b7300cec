/*
 * Holds a server reply listing a card's consume and refund rows. getData gives the DataBean, whose
 * list holds one ListBean per row. Every field is private and has only a getter, so callers cannot
 * change anything here. A String field that was never filled reads as null, and so does an absent
 * list; it is not an empty list.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 卡的消耗/退款记录
 */
public class ClientConsumeResult extends BaseResponse {

    /**
     * Stays null until filled, so check it before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * type "1" 消费, "3" 置换, ...; order_type "1" 充值 ... when the row is a stored-value card's.
     * Times are unix times.
     */
    public static class ListBean {

        private String order_id;
        private String created;
        private String pay_time;
        /**
         * total and money are kept as text, so any sum or comparison means parsing them first.
         */
        private String total;
        private String type;
        private String order_type;
        private String money;
        private String cashier;

        public String getOrder_id() {
            return order_id;
        }

        public String getCreated() {
            return created;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getMoney() {
            return money;
        }

        public String getCashier() {
            return cashier;
        }
    }
}
