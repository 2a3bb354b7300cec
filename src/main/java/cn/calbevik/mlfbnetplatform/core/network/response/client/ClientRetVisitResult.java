/*
 * Holds a list of revisit records. getData gives a DataBean whose list holds one ListBean per
 * visit: the customer, the staff member, the content, how it was sent and when.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 回访记录
 */
public class ClientRetVisitResult extends BaseResponse {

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
     * send_channel "1" or "2" tells how the visit was sent; created is a unix time.
     */
    public static class ListBean {

        private String id;
        private String uid;
        private String customer_name;
        private String customer_image;
        private String staff_name;
        /**
         * The only int field. It reads 0 when absent, which cannot be told apart from a 0 that was
         * actually sent.
         */
        private int staff_role_type;
        private String content;
        /**
         * A String code, so compare it as text. Null or any other value matches neither case.
         */
        private String send_channel;
        private String created;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_image() {
            return customer_image;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public int getStaff_role_type() {
            return staff_role_type;
        }

        public String getContent() {
            return content;
        }

        public String getSend_channel() {
            return send_channel;
        }

        public String getCreated() {
            return created;
        }
    }
}
