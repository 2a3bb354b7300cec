/*
 * Parses one month of performance records. list has a row per record, and customer_type_list gives
 * id and title pairs. A row's customer_type is matched as a string against ListBeanCus.getId to
 * find its display title.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 我的业绩 of a month, with the customer types to name them.
 */
public class TechBusiDetailResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Lookup table for customer types; a customer_type with no matching id gets no title from
         * here.
         */
        private List<ListBeanCus> customer_type_list;

        public List<ListBean> getList() {
            return list;
        }

        public List<ListBeanCus> getCustomer_type_list() {
            return customer_type_list;
        }

        /**
         * type "2" is a consume record, described by consume_type_desc; time is a unix time.
         */
        public static class ListBean {

            private String time;
            private String customer_name;
            private String customer_type;
            private String amount;
            /**
             * Compare type as text, with equals("2"); amount is a string as well and needs parsing
             * for sums.
             */
            private String type;
            private String consume_type_desc;

            public String getTime() {
                return time;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getCustomer_type() {
                return customer_type;
            }

            public String getAmount() {
                return amount;
            }

            public String getType() {
                return type;
            }

            public String getConsume_type_desc() {
                return consume_type_desc;
            }
        }

        /**
         * id is matched against ListBean.customer_type: a row with customer_type "3" takes the
         * title of the entry whose id is "3".
         */
        public static class ListBeanCus {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
