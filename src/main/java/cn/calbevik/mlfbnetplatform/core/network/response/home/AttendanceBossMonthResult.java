/*
 * Carries one summary row per staff member for a month: a tid, a username and four day counts.
 * Each value comes back through its getter as the stored string, with no default.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 员工月考勤汇总
 */
public class AttendanceBossMonthResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String tid;
        private String username;
        /**
         * The four counts are strings; parse them before adding or comparing, and treat null as
         * absent rather than zero.
         */
        private String abnormal;
        private String normal;
        private String late;
        private String leave;

        public String getTid() {
            return tid;
        }

        public String getUsername() {
            return username;
        }

        public String getAbnormal() {
            return abnormal;
        }

        public String getNormal() {
            return normal;
        }

        public String getLate() {
            return late;
        }

        public String getLeave() {
            return leave;
        }
    }
}
