/*
 * Describes a reply whose data is a list of groups; each group carries an id, a title, two int
 * head counts and a list of CustomersBean entries. All state is private and reached through
 * getters and setters that store and return references as given, so the list from getCustomers()
 * is the bean's own list.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class NightCustomerResult extends BaseResponse{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * Unset int counts read as 0, so a missing count and a real zero look alike; nothing here
         * checks busi_gt0_people against total_people or the customers list.
         */
        private int busi_gt0_people;
        private String title;
        private int total_people;
        private List<CustomersBean> customers;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setBusi_gt0_people(int busi_gt0_people) {
            this.busi_gt0_people = busi_gt0_people;
        }

        public int getBusi_gt0_people() {
            return busi_gt0_people;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTotal_people(int total_people) {
            this.total_people = total_people;
        }

        public int getTotal_people() {
            return total_people;
        }

        public void setCustomers(List<CustomersBean> customers) {
            this.customers = customers;
        }

        public List<CustomersBean> getCustomers() {
            return customers;
        }


    }

    /**
     * CustomersBean sits beside DataBean rather than inside it, so outside code names it
     * NightCustomerResult.CustomersBean.
     */
    public static class CustomersBean {

        /**
         * The boxed Boolean may be null, and using getBusi_gt_0() directly in a condition unboxes
         * it and throws NullPointerException when unset.
         */
        private Boolean busi_gt_0;
        private String realname;

        public void setBusi_gt_0(Boolean busi_gt_0) {
            this.busi_gt_0 = busi_gt_0;
        }

        public Boolean getBusi_gt_0() {
            return busi_gt_0;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getRealname() {
            return realname;
        }
    }
}
