/*
 * Models a client's appointments as data.appoint, a list of AppointBean. Each entry has an id, a
 * title and start and end times.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 顾客的预约
 */
public class ClientAppointResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null or empty when the client has no appointments.
         */
        private List<AppointBean> appoint;

        public List<AppointBean> getAppoint() {
            return appoint;
        }
    }

    /**
     * appoint_start and appoint_end are unix times.
     */
    public static class AppointBean {

        private String id;
        private String title;
        /**
         * Seconds as text: parse with Long.parseLong, then multiply by 1000 for a Date. Start and
         * end together give the booked slot.
         */
        private String appoint_start;
        private String appoint_end;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAppoint_start() {
            return appoint_start;
        }

        public String getAppoint_end() {
            return appoint_end;
        }
    }
}
