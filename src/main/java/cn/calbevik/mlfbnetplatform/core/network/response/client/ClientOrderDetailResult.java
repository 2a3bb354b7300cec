/*
 * Holds one cashier order. getData gives the order header (id, time, customer, cashier, business
 * type, amounts, pay type and memo) and its order_detail list of OrderDetailBean rows. The header
 * amounts are text, while each row's count and price are numeric. All fields are private and read
 * through getters.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 收银详情 (one cashier order); the rows of OrderDetailAdapter read the DataBean.
 */
public class ClientOrderDetailResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * created is a unix time; order_detail lists the goods of the order.
     */
    public static class DataBean {

        private String order_id;
        private String created;
        private String realname;
        private String cashier;
        private String busi_type;
        /**
         * total and real_pay are kept as text, so comparing or summing them means parsing each one
         * first.
         */
        private String total;
        private String real_pay;
        private String pay_type;
        private String cash_memo;
        private List<OrderDetailBean> order_detail;

        public String getOrder_id() {
            return order_id;
        }

        public String getCreated() {
            return created;
        }

        public String getRealname() {
            return realname;
        }

        public String getCashier() {
            return cashier;
        }

        public String getBusi_type() {
            return busi_type;
        }

        public String getTotal() {
            return total;
        }

        public String getReal_pay() {
            return real_pay;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getCash_memo() {
            return cash_memo;
        }

        public List<OrderDetailBean> getOrder_detail() {
            return order_detail;
        }
    }

    /**
     * One goods row. Unlike the header, its count is an int and its price a double, so they can be
     * used in arithmetic directly. A double can carry binary rounding, though; for example 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    public static class OrderDetailBean {

        private String goods_title;
        /**
         * Primitive fields read 0 when the key is absent.
         */
        private int goods_num;
        private double price;

        public String getGoods_title() {
            return goods_title;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public double getPrice() {
            return price;
        }
    }
}
