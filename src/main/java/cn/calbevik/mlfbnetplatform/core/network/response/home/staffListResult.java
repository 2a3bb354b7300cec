/*
 * Holds two lists returned together: the exams that can be taken and records of exams already
 * taken. Each exam entry carries its schedule as strings, an int duration, a pass score, an int
 * state, three int flags and a rule text. Each record carries its times, score, coin, and pass and
 * display flags. All values are read through getters only.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 考试列表 and 我的考试 (microservice).
 */
public class staffListResult extends BaseResponse {

    /**
     * Null until set; callers should check it before reading either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * exams uses the nested ListBean and records uses the nested Records type; each list is
         * null when it was never set.
         */
        private List<ListBean> exams;
        private List<Records> records;

        public List<ListBean> getExams() {
            return exams;
        }

        public List<Records> getRecords() {
            return records;
        }
    }

    /**
     * One exam. state 2 not started, 3 open; start_time and end_time are unix times; duration
     * in minutes.
     */
    public static class ListBean {

        private int id;
        private String name;
        /**
         * start_time and end_time are Strings, so comparing them with the current time needs
         * parsing; for seconds against System.currentTimeMillis() multiply by 1000, so
         * "1600000000" becomes 1600000000000L.
         */
        private String start_time;
        private String end_time;
        /**
         * duration is an int count of minutes; converting to seconds multiplies by 60, so 90
         * becomes 5400.
         */
        private int duration;
        /**
         * pass_score is a String while score values elsewhere are ints, so comparing a score with
         * it needs parsing first.
         */
        private String pass_score;
        private int state;
        /**
         * is_answer, is_repeat and is_display are ints, so they are compared as numbers, unlike
         * the string flags in other response types.
         */
        private int is_answer;
        private int is_repeat;
        private int is_display;
        private String rule;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getDuration() {
            return duration;
        }

        public String getPass_score() {
            return pass_score;
        }

        public int getState() {
            return state;
        }

        public int getIs_answer() {
            return is_answer;
        }

        public int getIs_repeat() {
            return is_repeat;
        }

        public int getIs_display() {
            return is_display;
        }

        public String getRule() {
            return rule;
        }
    }

    /**
     * One exam taken. type 1 ...; times are unix times.
     */
    public static class Records {

        private int id;
        private int type;
        private String name;
        /**
         * created, start_time and submit_time are separate strings; the time spent is submit_time
         * minus start_time after parsing, for example 1000 and 2800 give 1800 seconds.
         */
        private String created;
        private String start_time;
        private String submit_time;
        /**
         * coin and score are ints per record, read as they arrive; no total is kept in this class.
         */
        private int coin;
        private int score;
        private int is_pass;
        private int is_display;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCreated() {
            return created;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getSubmit_time() {
            return submit_time;
        }

        public int getCoin() {
            return coin;
        }

        public int getScore() {
            return score;
        }

        public int getIs_pass() {
            return is_pass;
        }

        public int getIs_display() {
            return is_display;
        }
    }
}
