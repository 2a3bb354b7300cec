/*
 * Holds one staff member's consumption statistics: customer counts and rates, assignment counts
 * and a target, and per-customer averages. All are String fields in DataBean behind plain getters
 * and setters. The API notes above data describe most values as number or integer, but nothing
 * here converts them, so callers must parse each value, choosing an integer or a decimal parse per
 * field. diff is a stored value and is not computed from busi and target in this class.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 美容师消费
 */
public class StaffConsumeResult extends BaseResponse {

    /**
     * customer_num (integer, optional): 客户数 ,
     * act_customer_num (number, optional): 激活客户数 ,
     * buy_rate (number, optional): 购卡率 ,
     * return_store_rate (number, optional): 回店率 ,
     * valid_customer_num (number, optional): 有效客户数量 ,
     * service_num (number, optional): 指派项目数 ,
     * target (integer, optional): 指派目标 ,
     * busi (number, optional): 目前完成业绩 ,
     * diff (number, optional): 完成率 ,
     * service_num_per_customer (number, optional): 单客平均项目数 ,
     * customer_consume_per_value (number, optional): 顾客消费额 ,
     * arrive_per (number, optional): 顾客到店率 ,
     * service_times_per_day (number, optional): 日均指派次数 ,
     * service_times (integer, optional): 指派次数
     */


    private DataBean data;

    /**
     * Null until setData runs.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares fourteen String fields; target, busi and diff come first without notes of their
     * own, and their meanings appear only in the notes above data.
     */
    public static class DataBean {
        /**
         * customer_num : 85
         * act_customer_num : 17.18
         * return_store_rate : 17.834
         * buy_rate  : 17.827
         * valid_customer_num : 17.932
         * target : 10000
         * busi : 100
         * diff : 0.0031
         * service_num_per_customer : 0
         * customer_consume_per_value : 3
         * service_times_per_day : 1
         * service_times : 25
         */
        private String target;
        private String busi;
        /**
         * A ratio stored as text; with the sample value 0.0031, an integer parse would throw, so
         * read it as a decimal.
         */
        private String diff;
        /**
         * 客户数量
         */
        private String customer_num;
        /**
         * 激活客户数量
         */
        private String act_customer_num;
        /**
         * 回店率
         */
        private String return_store_rate;
        /**
         * 购卡率
         */
        private String buy_rate;
        /**
         * 有效客户数量
         */
        private String valid_customer_num;
        /**
         * 日均指派次数
         */
        private String service_times_per_day;
        /**
         * 单客平均项目数
         */
        private String service_num_per_customer;
        /**
         * 客户消费额
         */
        private String customer_consume_per_value;
        /**
         * 顾客到店率
         */
        private String arrive_per;
        /**
         * 指派次数
         */
        private String service_times;
        /**
         * 指派项目数
         */
        private String service_num;

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getBusi() {
            return busi;
        }

        public void setBusi(String busi) {
            this.busi = busi;
        }

        public String getDiff() {
            return diff;
        }

        public void setDiff(String diff) {
            this.diff = diff;
        }

        public String getCustomer_num() {
            return customer_num;
        }

        public void setCustomer_num(String customer_num) {
            this.customer_num = customer_num;
        }

        /**
         * The sample value 17.18 is a decimal, so parsing this count with Integer.parseInt throws
         * NumberFormatException; use a decimal parse.
         */
        public String getAct_customer_num() {
            return act_customer_num;
        }

        public void setAct_customer_num(String act_customer_num) {
            this.act_customer_num = act_customer_num;
        }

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

        public String getService_num() {
            return service_num;
        }

        public void setService_num(String service_num) {
            this.service_num = service_num;
        }

        public String getService_num_per_customer() {
            return service_num_per_customer;
        }

        public void setService_num_per_customer(String service_num_per_customer) {
            this.service_num_per_customer = service_num_per_customer;
        }

        public String getCustomer_consume_per_value() {
            return customer_consume_per_value;
        }

        public void setCustomer_consume_per_value(String customer_consume_per_value) {
            this.customer_consume_per_value = customer_consume_per_value;
        }

        /**
         * service_times (25 in the sample) and service_times_per_day (1 in the sample) are
         * separate stored values; the class does not divide one by a day count to get the other.
         */
        public String getService_times() {
            return service_times;
        }

        public void setService_times(String service_times) {
            this.service_times = service_times;
        }

        /**
         * arrive_per is in the API notes but not in the sample block above; a DataBean on which
         * setArrive_per was never called returns null here.
         */
        public String getArrive_per() {
            return arrive_per;
        }

        public void setArrive_per(String arrive_per) {
            this.arrive_per = arrive_per;
        }

        public String getService_times_per_day() {
            return service_times_per_day;
        }

        public void setService_times_per_day(String service_times_per_day) {
            this.service_times_per_day = service_times_per_day;
        }
    }
}
