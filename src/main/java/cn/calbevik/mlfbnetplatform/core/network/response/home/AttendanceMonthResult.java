/*
 * Carries a month of one person's attendance, one DataBean per day, each holding its date, tid,
 * creation value, weekday number, rest flag and its on-duty and off-duty punches. Values are
 * returned through getters as stored.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 我的月考勤: one row a day.
 */
public class AttendanceMonthResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * date as yyyy-MM-dd, w the weekday.
     */
    public static class DataBean {

        private String date;
        private String tid;
        private String created;
        /**
         * w and is_rest are ints, so a missing key reads as 0.
         */
        private int w;
        private int is_rest;
        /**
         * Either punch can be null when its key is missing, so check each one before reading its
         * time or state.
         */
        private WorkBean work;
        private WorkBean work_off;

        public String getDate() {
            return date;
        }

        public String getTid() {
            return tid;
        }

        public String getCreated() {
            return created;
        }

        public int getW() {
            return w;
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
     * This WorkBean has a work_type and no addr, and it is not the same type as the punch classes
     * of the other attendance results, so objects cannot be passed between them.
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
