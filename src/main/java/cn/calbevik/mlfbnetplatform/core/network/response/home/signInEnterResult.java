/*
 * Models the sign-in page payload as one data object. It holds the coin balance, coin batches
 * still waiting to be taken, the coin tree's stage settings, past sign-in logs wrapped in a holder
 * object, and the sign-in settings with a day count and per-day coin rewards. Every field here is
 * private with only a getter, so other code reads the values as they were filled and cannot change
 * them.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 签到页 (microservice): coins, the coin tree, sign-in settings and logs.
 */
public class signInEnterResult extends BaseResponse {

    /**
     * Root of the payload; as an object field it is null until something sets it, so callers
     * should check getData() before reaching into it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int coin;
        private List<waitingTakeLogs> waiting_take_logs;
        private List<cointreeDataBean> cointree_settings;
        /**
         * sign_logs is an object that wraps the list rather than the list itself, so the entries
         * are reached with getSign_logs().getList(), and either step can be null.
         */
        private SignLogsBean sign_logs;
        private SignSettingBean sign_setting;

        public int getCoin() {
            return coin;
        }

        public List<waitingTakeLogs> getWaiting_take_logs() {
            return waiting_take_logs;
        }

        public List<cointreeDataBean> getCointree_settings() {
            return cointree_settings;
        }

        public SignLogsBean getSign_logs() {
            return sign_logs;
        }

        public SignSettingBean getSign_setting() {
            return sign_setting;
        }

        public static class SignLogsBean {

            private List<signLogBean> list;

            public List<signLogBean> getList() {
                return list;
            }
        }

        public static class SignSettingBean {

            /**
             * days is kept apart from settings; nothing here ties it to the size of the settings
             * list, so the two are read independently.
             */
            private int days;
            private List<settingsBean> settings;

            public int getDays() {
                return days;
            }

            public List<settingsBean> getSettings() {
                return settings;
            }
        }
    }

    /**
     * Coins waiting to be taken.
     */
    public static class waitingTakeLogs {

        private int id;
        private int coin;

        public int getId() {
            return id;
        }

        public int getCoin() {
            return coin;
        }
    }

    /**
     * status 1..3 is the stage of the tree, coin its threshold.
     */
    public static class cointreeDataBean {

        private int status;
        private int coin;

        public int getStatus() {
            return status;
        }

        public int getCoin() {
            return coin;
        }
    }

    /**
     * created is a unix time.
     */
    public static class signLogBean {

        /**
         * created is a String, so treating it as seconds for date maths needs parsing first, for
         * example "1600000000" to 1600000000L.
         */
        private String created;
        private int day;
        private int coin;

        public String getCreated() {
            return created;
        }

        public int getDay() {
            return day;
        }

        public int getCoin() {
            return coin;
        }
    }

    public static class settingsBean {

        /**
         * Each settings entry carries its own day next to its coin reward, so a reward can be
         * found by matching day rather than by position in the list.
         */
        private int day;
        private int coin;

        public int getDay() {
            return day;
        }

        public int getCoin() {
            return coin;
        }
    }
}
