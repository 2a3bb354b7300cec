/*
 * Holds a store-owner market summary: a BaseResponse subclass whose single data field carries one
 * DataBean of customer-acquisition and customer-quality figures. Every figure is kept as a String,
 * so callers that chart or compare them must parse the text themselves. Any figure that is never
 * set stays null. The nested customer_stat is an untyped Map, so its keys and value types are
 * fixed only by whatever is stored in it.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.Map;

/**
 * 老板-市场
 */
public class BossMarketResult extends BaseResponse {


    /**
     * Null until setData is called, so callers of getData must check for null before reading any
     * figure.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder of the market figures; every field has a plain getter and setter with no checks
     * or conversion, so a value comes back exactly as it was set.
     */
    public static class DataBean {
        /**
         * 拓客数
         */
        private String active_customers_num;
        /**
         * 拓客业绩(门店平均)
         */
        private String active_customers_business;
        /**
         * 回店率
         */
        private String return_store_rate;
        /**
         * 购卡率
         */
        private String buy_rate;
        /**
         * 顾客年均价值
         */
        private String year_customer_value;


        /**
         * 为常规客户数
         */
        private String usual_customer_num;

        /**
         * 为激活客户数
         */
        private String act_customer_num;

        /**
         * 有效客户数
         */
        private String valid_customer_num;


        /**
         * 顾客单均价值
         */
        private String customer_per_value;
        /**
         * 有效率
         */
        private String customer_rate;
        /**
         * 完成进度
         */
        private String customer_pro_rate;

        /**
         * Raw Map with no type parameters: entries come back as Object, so readers must cast each
         * key and value, and a wrong guess fails only at the cast.
         */
        private Map customer_stat;

        public String getUsual_customer_num() {
            return usual_customer_num;
        }

        public void setUsual_customer_num(String usual_customer_num) {
            this.usual_customer_num = usual_customer_num;
        }

        public String getAct_customer_num() {
            return act_customer_num;
        }

        public void setAct_customer_num(String act_customer_num) {
            this.act_customer_num = act_customer_num;
        }

        /**
         * Like the other figures, this rate is text; parsing it throws NumberFormatException on
         * null or on text that is not a number, so the caller has to handle both.
         */
        public String getReturn_store_rate() {
            return return_store_rate;
        }

        public void setReturn_store_rate(String return_store_rate) {
            this.return_store_rate = return_store_rate;
        }

        public String getValid_customer_num() {
            return valid_customer_num;
        }

        public void setValid_customer_num(String valid_customer_num) {
            this.valid_customer_num = valid_customer_num;
        }

        public String getBuy_rate() {
            return buy_rate;
        }

        public void setBuy_rate(String buy_rate) {
            this.buy_rate = buy_rate;
        }

        public String getActive_customers_num() {
            return active_customers_num;
        }

        public void setActive_customers_num(String active_customers_num) {
            this.active_customers_num = active_customers_num;
        }

        public String getActive_customers_business() {
            return active_customers_business;
        }

        public void setActive_customers_business(String active_customers_business) {
            this.active_customers_business = active_customers_business;
        }

        public String getCustomer_per_value() {
            return customer_per_value;
        }

        public void setCustomer_per_value(String customer_per_value) {
            this.customer_per_value = customer_per_value;
        }

        public String getCustomer_rate() {
            return customer_rate;
        }

        public void setCustomer_rate(String customer_rate) {
            this.customer_rate = customer_rate;
        }

        public String getYear_customer_value() {
            return year_customer_value;
        }

        public void setYear_customer_value(String year_customer_value) {
            this.year_customer_value = year_customer_value;
        }

        public String getCustomer_pro_rate() {
            return customer_pro_rate;
        }

        public void setCustomer_pro_rate(String customer_pro_rate) {
            this.customer_pro_rate = customer_pro_rate;
        }

        public void setCustomer_stat(Map customer_stat) {
            this.customer_stat = customer_stat;
        }

        public Map getCustomer_stat() {
            return customer_stat;
        }
    }
}
