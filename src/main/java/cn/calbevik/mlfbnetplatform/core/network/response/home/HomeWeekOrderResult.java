/*
 * Shapes a week of bookings as a list of days, each with its date text and its bookings. ListBean
 * is the one mutable bean here: date and showAdd have setters, so the view layer can attach a day
 * to each cell and mark the cells that offer adding, while the other fields stay as received.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 周预约: one column a day, each with its appointments.
 */
public class HomeWeekOrderResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * date_str as yyyy-MM-dd.
     */
    public static class DataBean {

        private String date_str;
        /**
         * Stays null, not empty, for a day the response leaves without a list.
         */
        private List<ListBean> list;

        public String getDate_str() {
            return date_str;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * date and showAdd are filled in by the screen for the grid; channel "1".."4", state "1"
     * 已到店.
     */
    public static class ListBean {

        private String id;
        private String uid;
        private String name;
        private String tech_name;
        private String channel;
        private String state;
        private String be_present;
        /**
         * Reads false when absent; it is exposed through getIs_month_plan rather than an
         * is-prefixed getter.
         */
        private boolean is_month_plan;
        private String date;
        /**
         * False until setShowAdd(true) is called, unless the response itself carries a showAdd
         * value.
         */
        private boolean showAdd;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getTech_name() {
            return tech_name;
        }

        public String getChannel() {
            return channel;
        }

        public String getState() {
            return state;
        }

        public String getBe_present() {
            return be_present;
        }

        public boolean getIs_month_plan() {
            return is_month_plan;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public boolean isShowAdd() {
            return showAdd;
        }

        public void setShowAdd(boolean showAdd) {
            this.showAdd = showAdd;
        }
    }
}
