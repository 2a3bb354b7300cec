/*
 * Carries a store's attendance: the time, the counts of on-duty and off-duty punches, late and
 * leave, and one ListBean per staff member with a username and a count. Every value is a string
 * returned through its getter as stored.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 门店考勤: today's counts and each staff member's normal days.
 */
public class AttendanceSidResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String time;
        private String work_num;
        private String work_off_num;
        private String late;
        private String leave;
        /**
         * A missing list stays null rather than empty, so check it before iterating over the rows.
         */
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public String getWork_num() {
            return work_num;
        }

        public String getWork_off_num() {
            return work_off_num;
        }

        public String getLate() {
            return late;
        }

        public String getLeave() {
            return leave;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String username;
        private String count;

        public String getUsername() {
            return username;
        }

        public String getCount() {
            return count;
        }
    }
}
