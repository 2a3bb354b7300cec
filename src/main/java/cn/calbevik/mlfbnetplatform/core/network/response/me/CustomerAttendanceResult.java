/*
 * Holds a month's customer attendance: summary stats with two quantity strings, and one entry for
 * each customer. A customer entry has id, name, type, staff name, an attended-days count and its
 * list of attendance days. Each day is given with its day-of-week text.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 顾客考勤 of a month
 */
public class CustomerAttendanceResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * stats and list are separate fields, both null when never set, so each needs its own null
         * check.
         */
        private StatsBean stats;
        private List<ListBean> list;

        public StatsBean getStats() {
            return stats;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class StatsBean {

            /**
             * Both quantities are Strings, so totals or differences need parsing first.
             */
            private String public_quantity;
            private String customer_quantity;

            public String getPublic_quantity() {
                return public_quantity;
            }

            public String getCustomer_quantity() {
                return customer_quantity;
            }
        }

        /**
         * number is the count of days attended.
         */
        public static class ListBean {

            private String uid;
            private String name;
            private String customer_type;
            private String staff_realname;
            /**
             * number arrives as its own String and is not computed from attendances here, so using
             * it as a count needs parsing.
             */
            private String number;
            private List<AttendancesBean> attendances;

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getCustomer_type() {
                return customer_type;
            }

            public String getStaff_realname() {
                return staff_realname;
            }

            public String getNumber() {
                return number;
            }

            public List<AttendancesBean> getAttendances() {
                return attendances;
            }

            public static class AttendancesBean {

                /**
                 * day and day_of_week arrive together, so a view can show the weekday without
                 * computing it from day.
                 */
                private String day;
                private String day_of_week;

                public String getDay() {
                    return day;
                }

                public String getDay_of_week() {
                    return day_of_week;
                }
            }
        }
    }
}
