/*
 * Models two replies. The outer class wraps a list of staff DataBean entries, each with a
 * role_type record and income. The nested DataBean1, itself a BaseResponse, wraps one DataBean of
 * per-staff totals with a StaffBean. StaffBean and the outer DataBean both use the same
 * RoleTypeBean type, so a role record has the same shape in either reply.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class NightTodayViewResult extends BaseResponse{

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
        public String image;
        public RoleTypeBean role_type;
        public String income;

        public static class RoleTypeBean {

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
             * Only role_type is an int, which reads as 0 when unset; every other RoleTypeBean
             * field, the is_ flags included, is a String that stays null.
             */
            public int role_type;

        }
    }

    public static class DataBean1 extends BaseResponse{

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * This DataBean is a different class from the outer one of the same simple name, and
         * inside DataBean1 the plain name DataBean means this one.
         */
        public static class DataBean {

            public StaffBean staff;
            public String total_income;
            public String pro_income;
            public String card_income;
            public String tuoke_income;
            public String hand_income;
            public String con_busi;
            public String pro_busi;
            public String card_busi;
            public String service_num;
            public String target_customer_num;
            public String con_customer_num;

            public static class StaffBean {

                public String uid;
                public String name;
                public String image;
                /**
                 * Needs the qualified name: plain DataBean here would resolve to
                 * DataBean1.DataBean, which has no RoleTypeBean.
                 */
                public NightTodayViewResult.DataBean.RoleTypeBean role_type;
            }
        }
    }
}
