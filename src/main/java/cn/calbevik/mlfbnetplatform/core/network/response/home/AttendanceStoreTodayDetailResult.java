/*
 * Carries a store's attendance for one day, one DataBean per staff member, holding the date, tid,
 * username, a rest flag and the on-duty and off-duty punches. Values are returned through getters
 * as stored.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 门店某日考勤: one row a staff member.
 */
public class AttendanceStoreTodayDetailResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String date;
        private String tid;
        private String username;
        /**
         * is_rest is an int, so a missing key reads as 0.
         */
        private int is_rest;
        private WorkBean work;
        /**
         * Either punch can be null when its key is missing, so check each one before reading it.
         */
        private WorkBean work_off;

        public String getDate() {
            return date;
        }

        public String getTid() {
            return tid;
        }

        public String getUsername() {
            return username;
        }

        public int getIs_rest() {
            return is_rest;
        }

        public WorkBean getWork() {
            return work;
        }

        public WorkBean getWork_off() {
            return work_off;
        }
    }

    /**
     * This WorkBean has the same fields as the punch type in the month result, but it is a
     * separate class and the two cannot be assigned to each other.
     */
    public static class WorkBean {

        private String time;
        private int state;
        private int work_type;

        public String getTime() {
            return time;
        }

        public int getState() {
            return state;
        }

        public int getWork_type() {
            return work_type;
        }
    }
}
