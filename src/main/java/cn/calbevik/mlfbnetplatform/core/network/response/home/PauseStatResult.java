/*
 * Holds one DataBean of busi_ and plan_ prefixed String figures, such as busi_card_busi beside
 * plan_card_busi. It also has two next_ references and a boss_info list of ListBean entries, each
 * with its own next_ references.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class PauseStatResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String busi_card_busi;
        public String busi_valid_customer_num;
        public String busi_customer_num;
        public String busi_pro_busi;
        public String busi_con_busi;
        public String newbee_num;
        public String newbee_busi;
        public String plan_card_busi;
        public String plan_target_customer_num;
        public String busi_service_num;
        public String plan_customer_num;
        public String plan_con_busi;
        public String plan_pro_busi;
        public String plan_service_num;
        public NextCustomerBean next_customer;
        public NextCustomerBean next_tech;
        public List<ListBean> boss_info;

        /**
         * One of two classes named NextCustomerBean. This one has uid and name, while the one in
         * ListBean adds tel, and the two cannot be assigned to each other.
         */
        public static class NextCustomerBean {

            public String uid;
            public String name;
        }
    }

    public static class ListBean {

        public String tid;
        public String realname;
        /**
         * Inside ListBean the simple name resolves to ListBean's own NextCustomerBean, the one
         * with tel.
         */
        public NextCustomerBean next_customer;
        public NextCustomerBean next_tech;

        public static class NextCustomerBean {

            public String uid;
            public String name;
            public String tel;
        }
    }
}
