/*
 * Carries one person's punches for a day, one DataBean per punch, with its time, week number,
 * work_type, type, state and address.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 某人某日的打卡记录
 */
public class AttendanceTodayResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * work_type 0 on duty, 1 off duty; type 1 an outside punch.
     */
    public static class DataBean {

        private String time;
        /**
         * The int fields read as 0 when their keys are missing, so a missing work_type looks the
         * same as an on-duty punch.
         */
        private int week;
        private int work_type;
        private int type;
        private int state;
        private String addr;

        public String getTime() {
            return time;
        }

        public int getWeek() {
            return week;
        }

        public int getWork_type() {
            return work_type;
        }

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public String getAddr() {
            return addr;
        }
    }
}
