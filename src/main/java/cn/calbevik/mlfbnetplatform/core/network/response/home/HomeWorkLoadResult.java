/*
 * Carries one DataBean of workload counts and a rate, plus a ListBean that pairs a title, an int
 * value and an int image. DataBean is Serializable and is also the stats type of
 * HomeWorkListResult entries. customer_pro_rate is stored as a double but its getter and setter
 * both use int.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.io.Serializable;

/**
 * WorkLoadResult的model
 */
public class HomeWorkLoadResult extends BaseResponse {

    /**
     * service_num : 10
     * target_customer_num : 50
     * con_customer_num : 30
     * week_active_num : 20
     * month_active_num : 20
     * customer_pro_rate :  21.43
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * num_count has only a getter, so it changes only when a field is written directly or when
     * Java deserialization restores it.
     */
    public static class DataBean implements Serializable {
        private int customer_num;
        private int service_num;
        private int target_customer_num;
        private int con_customer_num;
        private int week_active_num;
        private int month_active_num;
        private double customer_pro_rate;
        private int num_count;

        public int getCustomer_num() {
            return customer_num;
        }

        public void setCustomer_num(int customer_num) {
            this.customer_num = customer_num;
        }

        public int getService_num() {
            return service_num;
        }

        public void setService_num(int service_num) {
            this.service_num = service_num;
        }

        public int getTarget_customer_num() {
            return target_customer_num;
        }

        public void setTarget_customer_num(int target_customer_num) {
            this.target_customer_num = target_customer_num;
        }

        public int getCon_customer_num() {
            return con_customer_num;
        }

        public void setCon_customer_num(int con_customer_num) {
            this.con_customer_num = con_customer_num;
        }

        public int getWeek_active_num() {
            return week_active_num;
        }

        public void setWeek_active_num(int week_active_num) {
            this.week_active_num = week_active_num;
        }

        public int getMonth_active_num() {
            return month_active_num;
        }

        public void setMonth_active_num(int month_active_num) {
            this.month_active_num = month_active_num;
        }

        /**
         * Casting to int drops the fraction toward zero: the sample's 21.43 comes back as 21, and
         * -0.5 as 0.
         */
        public int getCustomer_pro_rate() {
            return (int) customer_pro_rate;
        }

        /**
         * Takes an int, so a rate set through here has no fractional part; widening it to double
         * is exact.
         */
        public void setCustomer_pro_rate(int customer_pro_rate) {
            this.customer_pro_rate = customer_pro_rate;
        }

        public int getNum_count() {
            return num_count;
        }
    }

    /**
     * title : 目标/实际客户
     * value : 20
     * image : 客户的图标
     */
    public static class ListBean {
        /**
         * An int rather than a URL string, unlike the image fields in the other results; the
         * sample describes it as an icon.
         */
        private int image;
        private String title;
        private int value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }
    }


}
