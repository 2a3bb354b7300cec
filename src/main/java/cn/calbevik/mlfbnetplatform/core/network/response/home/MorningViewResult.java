/*
 * Holds a list of staff entries with contact details, counts and money totals as strings, and a
 * nested RoleTypeBean for each person's role record. Only RoleTypeBean.role_type is an int; every
 * other value, including the is_* flags, ids and salary, is a string.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class MorningViewResult extends BaseResponse{


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String uid;
        public String name;
        public String tel;
        public String image;
        public String customer_num;
        public String product_num;
        public String card_busi;
        public String consume_busi;
        public String product_sale_busi;
        /**
         * Despite the field name this is the whole role record; the int role code sits inside it
         * as role_type.
         */
        public RoleTypeBean role_type;

        public static class RoleTypeBean {

            public String id;
            public String sid;
            public String uid;
            public String is_beautician;
            public String is_receptionist;
            public String is_blauer;
            public String is_boss;
            public int role_type;
            public String service_items;
            public String state;
            public String created;
            public String updated;
            public String account;
            public String platform;
            public String memo;
            public String desc;
            public String star;
            public String service_time;
            public String salary;
            public String position_id;
        }
    }
}
