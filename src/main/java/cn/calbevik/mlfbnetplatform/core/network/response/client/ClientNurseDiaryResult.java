/*
 * Holds one list of nursing diaries. getData gives a DataBean whose list holds one ListBean per
 * diary, with customer, staff and business summaries.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 护理日志列表
 */
public class ClientNurseDiaryResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * type tells the detail screen which kind of diary it is; replay_time is a unix time.
     */
    public static class ListBean {

        private String id;
        private String type;
        private String realname;
        private String tel;
        private String image;
        private String customer_type_desc;
        /**
         * is_newbee, plan_money and plan_projects are public and have no getters. Callers read and
         * write them directly, unlike the private fields around them.
         */
        public boolean is_newbee;
        private String replay_time;
        /**
         * plan_money is text, so arithmetic on it needs parsing, and it is null when absent.
         */
        public String plan_money;
        public String plan_projects;
        private String staff;
        /**
         * order_busi and consume_busi are summary texts; this class neither splits nor parses
         * them.
         */
        private String order_busi;
        private String consume_busi;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getRealname() {
            return realname;
        }

        public String getTel() {
            return tel;
        }

        public String getImage() {
            return image;
        }

        public String getCustomer_type_desc() {
            return customer_type_desc;
        }

        public String getReplay_time() {
            return replay_time;
        }

        public String getStaff() {
            return staff;
        }

        public String getOrder_busi() {
            return order_busi;
        }

        public String getConsume_busi() {
            return consume_busi;
        }
    }
}
