/*
 * Holds the reminder settings response: three option ids, for appointment reminders, consumption
 * return visits and distance saving, read through getData.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 提醒设置: each value is the id of the chosen option.
 */
public class RemindSettingResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The ids are strings, so a screen matching them against its own option list must compare
         * text, not numbers.
         */
        private String appoint_remind;
        private String consume_return_visit;
        private String distance_save;

        public String getAppoint_remind() {
            return appoint_remind;
        }

        public String getConsume_return_visit() {
            return consume_return_visit;
        }

        public String getDistance_save() {
            return distance_save;
        }
    }
}
