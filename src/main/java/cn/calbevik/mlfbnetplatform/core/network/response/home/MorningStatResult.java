/*
 * Holds one DataBean of meeting stats: counts, money totals and two scores as strings, and two
 * lists of integer details. It also holds a list of ListBean entries under boss_info, and
 * first_customer and first_tech records. ListBean and DataBean each declare their own
 * FirstCustomerBean with the same three fields, so the two types are not interchangeable despite
 * the same shape.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class MorningStatResult extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class ListBean {

        public String tid;
        public String realname;

        public FirstCustomerBean first_customer;

        public FirstCustomerBean first_tech;

        public static class FirstCustomerBean {
            public String uid;
            public String name;
            public String tel;
        }
    }

    public static class DataBean {

        public String meeting_info_id;
        public String staff_num;
        public String customer_num;
        public String service_num;
        public String con_busi;
        public String card_busi;
        public String pro_busi;
        public String looks_score;
        public String env_score;

        public List<ListBean> boss_info;
        /**
         * Integer lists sit beside looks_score and env_score, which are strings; nothing here
         * derives the score text from these lists.
         */
        public List<Integer> looks_detail;
        public List<Integer> env_detail;

        public FirstCustomerBean first_customer;

        public static class FirstCustomerBean {
            public String uid;
            public String name;
            public String tel;
        }


        public FirstCustomerBean first_tech;
    }
}
