/*
 * Carries one person's attendance summary: today's state with its on-duty and off-duty punches,
 * and a list of months, each with a count. Values are returned through getters as stored, with no
 * defaults.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 我的考勤: today and the count of each month.
 */
public class AttendanceMyResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TodayBean today;
        private List<MonthBean> month;

        public TodayBean getToday() {
            return today;
        }

        public List<MonthBean> getMonth() {
            return month;
        }

        public static class TodayBean {

            /**
             * state is an int, so a missing key reads as 0.
             */
            private int state;
            private WorkBean work;
            private WorkBean work_off;

            public int getState() {
                return state;
            }

            public WorkBean getWork() {
                return work;
            }

            public WorkBean getWork_off() {
                return work_off;
            }

            /**
             * This WorkBean holds only time and attence_type and is nested in TodayBean, so it is
             * a different type from the WorkBean classes in the other attendance results.
             */
            public static class WorkBean {

                private String time;
                private int attence_type;

                public String getTime() {
                    return time;
                }

                public int getAttence_type() {
                    return attence_type;
                }
            }
        }
    }

    /**
     * MonthBean is nested in the result, not in DataBean; both month and count stay strings and
     * are not parsed here.
     */
    public static class MonthBean {

        private String month;
        private String count;

        public String getMonth() {
            return month;
        }

        public String getCount() {
            return count;
        }
    }
}
