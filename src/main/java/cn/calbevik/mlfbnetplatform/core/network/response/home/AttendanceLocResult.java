/*
 * Carries what the punch screen needs: the allowed network name and routers, the rest flag, the
 * start and end of the shift, the server time and a mode, plus the day's on-duty and off-duty
 * punches. Both punches share WorkBean, so one type describes either side. Every value is returned
 * through a getter as stored; string fields of a missing key read as null and int fields as 0.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 打卡页: the store's attendance rule and today's punches.
 */
public class AttendanceLocResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * wifi_mac lists the allowed routers, comma separated; mode 1 is ...; times are unix
     * times.
     */
    public static class DataBean {

        private String wifi_name;
        private String wifi_mac;
        /**
         * is_rest is an int, so a missing key reads as 0, the same as an explicit 0.
         */
        private int is_rest;
        private String start_time;
        private String end_time;
        private String time;
        private int mode;
        /**
         * work and work_off are separate objects of one type; either can be null when its key is
         * missing, so check each before reading time or addr.
         */
        private WorkBean work;
        private WorkBean work_off;

        public String getWifi_name() {
            return wifi_name;
        }

        public String getWifi_mac() {
            return wifi_mac;
        }

        public int getIs_rest() {
            return is_rest;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getTime() {
            return time;
        }

        public int getMode() {
            return mode;
        }

        public WorkBean getWork() {
            return work;
        }

        public WorkBean getWork_off() {
            return work_off;
        }
    }

    /**
     * One punch; state 1 is normal, attence_type 1 an outside punch.
     */
    public static class WorkBean {

        private String time;
        private String addr;
        private int state;
        /**
         * attence_type is spelled as the key it carries; renaming the field changes which value
         * fills it.
         */
        private int attence_type;

        public String getTime() {
            return time;
        }

        public String getAddr() {
            return addr;
        }

        public int getState() {
            return state;
        }

        public int getAttence_type() {
            return attence_type;
        }
    }
}
