/*
 * Carries a store overview for an owner: a BaseResponse whose data field holds one DataBean of
 * visit, spending and staff figures. Each figure is a String copied in and out by plain accessors
 * with no arithmetic. Derived values such as per-day or per-staff averages are stored as given,
 * and the class never recomputes them from the totals. Fields stay null when not set.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 老板----门店总览
 */
public class BossTotalResult extends BaseResponse {

    /**
     * "arrive_count_per_day": 0,//日均到店
     * "customer_consume_per": 0,//顾客消费额
     * "cusotmer_service_per": 0,//顾客项目数
     * "service_per_value": 0,//单项目均价
     * "arrive_count_per_staff_month": 0,//员工月均到店
     */

    private DataBean data;

    /**
     * Returns null until setData has stored a DataBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Twelve String fields, each paired with one getter and one setter; the per-day, per-month and
     * per-staff values are separate fields, not derived from arrive_count or staff_count inside
     * this class.
     */
    public static class DataBean {
        /**
         * 到店人次
         */
        private String arrive_count;
        /**
         * 日均到店
         */
        private String arrive_count_per_day;
        /**
         * 顾客消费额
         */
        private String customer_consume_per;
        /**
         * 顾客项目数
         */
        private String cusotmer_service_per;
        /**
         * 单项目均价
         */
        private String service_per_value;
        /**
         * 员工日均到店
         */
        private String arrive_count_per_staff_day;
        /**
         * 员工月均到店
         */
        private String arrive_count_per_staff_month;
        /**
         * 员工月均指派(消费)
         */
        private String service_num_per_staff_month;
        /**
         * 指派项目数
         */
        private String service_num;
        /**
         * 员工人数
         */
        private String staff_count;
        /**
         * 员工消费额
         */
        private String staff_consume_per_value;
        /**
         * 员工销售额
         */
        private String staff_sale_per_value;

        /**
         * Text, not a number: a caller that divides a total by it must parse it first, and a null
         * or zero value has to be handled by that caller, since nothing here checks it.
         */
        public String getStaff_count() {
            return staff_count;
        }

        public void setStaff_count(String staff_count) {
            this.staff_count = staff_count;
        }

        public String getStaff_consume_per_value() {
            return staff_consume_per_value;
        }

        public void setStaff_consume_per_value(String staff_consume_per_value) {
            this.staff_consume_per_value = staff_consume_per_value;
        }

        public String getStaff_sale_per_value() {
            return staff_sale_per_value;
        }

        public void setStaff_sale_per_value(String staff_sale_per_value) {
            this.staff_sale_per_value = staff_sale_per_value;
        }

        public String getArrive_count() {
            return arrive_count;
        }

        public void setArrive_count(String arrive_count) {
            this.arrive_count = arrive_count;
        }

        public String getService_num() {
            return service_num;
        }

        public void setService_num(String service_num) {
            this.service_num = service_num;
        }

        public String getArrive_count_per_day() {
            return arrive_count_per_day;
        }

        public void setArrive_count_per_day(String arrive_count_per_day) {
            this.arrive_count_per_day = arrive_count_per_day;
        }

        public String getCustomer_consume_per() {
            return customer_consume_per;
        }

        public void setCustomer_consume_per(String customer_consume_per) {
            this.customer_consume_per = customer_consume_per;
        }

        /**
         * The getter and setter keep the field's spelling cusotmer_service_per, which is also how
         * the key is spelled in the sample comment above data; keep all three matched if any is
         * renamed.
         */
        public String getCusotmer_service_per() {
            return cusotmer_service_per;
        }

        public void setCusotmer_service_per(String cusotmer_service_per) {
            this.cusotmer_service_per = cusotmer_service_per;
        }

        public String getService_per_value() {
            return service_per_value;
        }

        public void setService_per_value(String service_per_value) {
            this.service_per_value = service_per_value;
        }

        public String getArrive_count_per_staff_day() {
            return arrive_count_per_staff_day;
        }

        public void setArrive_count_per_staff_day(String arrive_count_per_staff_day) {
            this.arrive_count_per_staff_day = arrive_count_per_staff_day;
        }

        public String getService_num_per_staff_month() {
            return service_num_per_staff_month;
        }

        public void setService_num_per_staff_month(String service_num_per_staff_month) {
            this.service_num_per_staff_month = service_num_per_staff_month;
        }

        /**
         * The monthly per-staff visit figure sits in its own field beside the daily one in
         * arrive_count_per_staff_day; the two are independent values and neither is computed from
         * the other here.
         */
        public String getArrive_count_per_staff_month() {
            return arrive_count_per_staff_month;
        }

        public void setArrive_count_per_staff_month(String arrive_count_per_staff_month) {
            this.arrive_count_per_staff_month = arrive_count_per_staff_month;
        }
    }

}
