/*
 * Carries the attendance home screen: the week number, three shift time ranges, the user's name,
 * today's start, end and state, and the month's normal, late and leave counts. All three shifts
 * share TimeBean, so each is read the same way through start_time and end_time. Values are
 * returned through getters as stored, with no parsing.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 考勤首页: the store's shifts and the user's day and month.
 */
public class AttendanceResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The shift times are clock texts such as 09:00; today's times are unix times.
     */
    public static class DataBean {

        /**
         * week is an int and reads as 0 when its key is missing.
         */
        private int week;
        /**
         * all, morning and middle are three objects of one type; any of them can be null when its
         * key is missing.
         */
        private TimeBean all;
        private TimeBean morning;
        private TimeBean middle;
        private UserBean user;
        private TodayBean today;
        private MonthBean month;

        public int getWeek() {
            return week;
        }

        public TimeBean getAll() {
            return all;
        }

        public TimeBean getMorning() {
            return morning;
        }

        public TimeBean getMiddle() {
            return middle;
        }

        public UserBean getUser() {
            return user;
        }

        public TodayBean getToday() {
            return today;
        }

        public MonthBean getMonth() {
            return month;
        }

        public static class TimeBean {

            private String start_time;
            private String end_time;

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }

        public static class UserBean {

            /**
             * realname is the only user field kept here; any other user key is ignored.
             */
            private String realname;

            public String getRealname() {
                return realname;
            }
        }

        /**
         * TodayBean uses the same field names as TimeBean but holds unix times instead of clock
         * texts, so the two cannot be formatted the same way.
         */
        public static class TodayBean {

            private String start_time;
            private String end_time;
            /**
             * state is an int, so a missing key reads as 0.
             */
            private int state;

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getState() {
                return state;
            }
        }

        /**
         * The month counts are strings; parse them before doing any arithmetic.
         */
        public static class MonthBean {

            private String normal;
            private String late;
            private String leave;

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
}
