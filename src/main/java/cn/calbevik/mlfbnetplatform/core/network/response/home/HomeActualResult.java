/*
 * Holds a home screen figures response: one DataBean of customer counts, service count, busi and
 * income kept as strings, plus reach_info as a list of Integer. Nothing here parses or checks a
 * value; each field stays null until its setter runs.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class HomeActualResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts arrive as strings, so callers parse them and must handle null, empty or
         * non-numeric text.
         */
        private String usual_customer_num;
        private String valid_customer_num;//有效客户数
        private String newbee_customer_num;
        private String service_count;
        private String busi;
        private String income;
        /**
         * Boxed Integer elements can be null, and unboxing one to int throws NullPointerException;
         * nothing fixes the list length.
         */
        private List<Integer> reach_info;
        /**
         * active_customer and act_customer_num are separate fields with separate accessors, so
         * setting one leaves the other unchanged.
         */
        private String active_customer;
        private String act_customer_num;

        public void setUsual_customer_num(String usual_customer_num) {
            this.usual_customer_num = usual_customer_num;
        }

        public String getUsual_customer_num() {
            return usual_customer_num;
        }

        public void setAct_customer_num(String act_customer_num) {
            this.act_customer_num = act_customer_num;
        }

        public String getAct_customer_num() {
            return act_customer_num;
        }

        public String getValid_customer_num() {
            return valid_customer_num;
        }

        public void setValid_customer_num(String valid_customer_num) {
            this.valid_customer_num = valid_customer_num;
        }

        public String getActive_customer() {
            return active_customer;
        }

        public void setActive_customer(String active_customer) {
            this.active_customer = active_customer;
        }

        public String getNewbee_customer_num() {
            return newbee_customer_num;
        }

        public void setNewbee_customer_num(String newbee_customer_num) {
            this.newbee_customer_num = newbee_customer_num;
        }

        public String getService_count() {
            return service_count;
        }

        public void setService_count(String service_count) {
            this.service_count = service_count;
        }

        public String getBusi() {
            return busi;
        }

        public void setBusi(String busi) {
            this.busi = busi;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        /**
         * Stores the list as given, so later changes to the caller's list show through
         * getReach_info.
         */
        public void setReach_info(List<Integer> reach_info) {
            this.reach_info = reach_info;
        }

        public List<Integer> getReach_info() {
            return reach_info;
        }
    }
}
