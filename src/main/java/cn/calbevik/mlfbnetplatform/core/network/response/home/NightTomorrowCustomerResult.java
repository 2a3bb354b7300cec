/*
 * Lists the customers expected tomorrow, each DataBean holding contact data, three text amounts
 * and its bookings as AppointListBean entries. Every field is public with no accessors, so values
 * are read, and can be changed, in place.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 晚会: tomorrow's customers and their appointments.
 */
public class NightTomorrowCustomerResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String realname;
        public String tel;
        public String image;
        public String customer_type_desc;
        public boolean is_newbee;
        public String consume_busi;
        public String product_sale_busi;
        public String card_busi;
        public List<AppointListBean> appoint_list;

        /**
         * appoint_start and appoint_end are unix times.
         */
        public static class AppointListBean {

            public String id;
            public String appoint_title;
            public String appoint_start;
            public String appoint_end;
            /**
             * A list, so one booking can carry several names, or none when the list is empty or
             * absent.
             */
            public List<String> tech_name;
        }
    }
}
