/*
 * Wraps a list of DataBean entries, each holding a person's id, name, tel, image, three money
 * figures as Strings and a RoleInfoBean.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class NightTomrrowViewResult extends BaseResponse{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String id;
        public String name;
        public String tel;
        public String image;
        public String product_sale_busi;
        public String card_busi;
        public String consume_busi;
        public RoleInfoBean role_info;

        /**
         * Has the same fields as RoleTypeBean in NightTodayViewResult but is a separate type, so
         * values of one cannot be assigned to the other.
         */
        public static class RoleInfoBean {

            public String id;
            public String uid;
            public String sid;
            public String memo;
            public String salary;
            public String created;
            public String updated;
            public String state;
            public String star;
            public String is_boss;
            public String is_blauer;
            public String is_beautician;
            public String position_id;
            public String platform;
            public String account;
            public String desc;
            public String service_time;
            public String service_items;
            public String is_receptionist;
            /**
             * The only int here, reading 0 when unset; the String fields stay null instead.
             */
            public int role_type;
        }
    }
}
