/*
 * Holds a customer statistics response: DataBean joins a ChartsBean of seven Float series, a title
 * list and DepBean departments whose SubBean children repeat the customer sums as strings. Nothing
 * here parses, checks or derives a value; each field stays null until set, and setters keep the
 * reference they receive.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.group;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class CustomerStatResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One child row under a DepBean, with the same customer sums as its parent as strings, but
     * without image or a nested list.
     */
    public static class SubBean {
        public String active_customers_sum;
        public String count;
        public String effective_customers_sum;
        public String new_customers_sum;
        public String will_be_actived_customers_sum;
        public String id;
        public String name;
        public String frequently_customers_sum;

    }

    /**
     * frequently_customers is declared further down yet belongs here like the other series, since
     * Java lets methods use a field declared below them.
     */
    public static class ChartsBean {
        private List<Float> active_customers;
        private List<Float> effective_customers;
        private List<Float> new_customers;
        private List<Float> will_be_actived_customers;
        /**
         * loop_customers and engaged_customer have chart series but no matching _sum field in
         * DepBean or SubBean, so department rows carry no totals for them.
         */
        private List<Float> loop_customers;
        private List<Float> engaged_customer;

        public List<Float> getFrequently_customers() {
            return frequently_customers;
        }

        public void setFrequently_customers(List<Float> frequently_customers) {
            this.frequently_customers = frequently_customers;
        }

        private List<Float> frequently_customers;

        public List<Float> getActive_customers() {
            return active_customers;
        }

        public void setActive_customers(List<Float> active_customers) {
            this.active_customers = active_customers;
        }

        public List<Float> getEffective_customers() {
            return effective_customers;
        }

        public void setEffective_customers(List<Float> effective_customers) {
            this.effective_customers = effective_customers;
        }

        public List<Float> getNew_customers() {
            return new_customers;
        }

        public void setNew_customers(List<Float> new_customers) {
            this.new_customers = new_customers;
        }

        public List<Float> getWill_be_actived_customers() {
            return will_be_actived_customers;
        }

        public void setWill_be_actived_customers(List<Float> will_be_actived_customers) {
            this.will_be_actived_customers = will_be_actived_customers;
        }

        public List<Float> getLoop_customers() {
            return loop_customers;
        }

        public void setLoop_customers(List<Float> loop_customers) {
            this.loop_customers = loop_customers;
        }

        public List<Float> getEngaged_customer() {
            return engaged_customer;
        }

        public void setEngaged_customer(List<Float> engaged_customer) {
            this.engaged_customer = engaged_customer;
        }
    }

    /**
     * Department row; count and the sums are strings and sub may be null, so code walking the tree
     * checks both levels before reading.
     */
    public static class DepBean {
        public String active_customers_sum;
        public String count;
        public String effective_customers_sum;
        public String frequently_customers_sum;
        public String new_customers_sum;
        public String will_be_actived_customers_sum;
        public String id;
        public String name;
        public String image;
        public List<SubBean> sub;
    }

    public static class DataBean {
        private ChartsBean charts;
        /**
         * Nothing links the size of title to the series lengths or to the number of dep entries.
         */
        private List<String> title;
        private List<DepBean> dep;

        public ChartsBean getCharts() {
            return charts;
        }

        public void setCharts(ChartsBean charts) {
            this.charts = charts;
        }

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        public List<DepBean> getDep() {
            return dep;
        }

        public void setDep(List<DepBean> dep) {
            this.dep = dep;
        }
    }
}
