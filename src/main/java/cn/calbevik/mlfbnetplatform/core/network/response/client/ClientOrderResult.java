/*
 * Holds a customer's cashier records. getData gives a DataBean whose list holds one ListBean per
 * order, with its ids, time, amount paid, type code and consume description. All fields are
 * private and read-only.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 顾客的收银记录
 */
public class ClientOrderResult extends BaseResponse {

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
     * type "2" is a consume order, described by consume_type_desc; time is a unix time.
     */
    public static class ListBean {

        private String id;
        private String order_id;
        private String time;
        private String real_pay;
        /**
         * type is a String, so "2" must be matched as text, not as the int 2.
         */
        private String type;
        private String consume_type_desc;

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getTime() {
            return time;
        }

        public String getReal_pay() {
            return real_pay;
        }

        public String getType() {
            return type;
        }

        public String getConsume_type_desc() {
            return consume_type_desc;
        }
    }
}
