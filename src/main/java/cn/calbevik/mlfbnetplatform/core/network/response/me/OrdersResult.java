/*
 * Models the mall order list response in three parts. list_stats holds four summary figures,
 * order_statistics holds a number and an amount for today, month and total, and list holds one row
 * per order. The three period fields share the StatBean type, so the same view code can render any
 * of them. All figures are strings, and code that compares or sums them must parse them first.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 商城订单列表 with its totals.
 */
public class OrdersResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Summary strings are shown alongside the list; nothing here checks that they agree with
         * the rows in list.
         */
        private ListStatsBean list_stats;
        private OrderStatisticsBean order_statistics;
        private List<ListBean> list;

        public ListStatsBean getList_stats() {
            return list_stats;
        }

        public OrderStatisticsBean getOrder_statistics() {
            return order_statistics;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListStatsBean {

            /**
             * order_valid and order_real are reported beside order_amount; all four are raw text
             * from the server.
             */
            private String order_quantity;
            private String order_amount;
            private String order_valid;
            private String order_real;

            public String getOrder_quantity() {
                return order_quantity;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getOrder_valid() {
                return order_valid;
            }

            public String getOrder_real() {
                return order_real;
            }
        }

        /**
         * today, month and total each reuse StatBean, so adding a period means adding another
         * StatBean field named after its response key.
         */
        public static class OrderStatisticsBean {

            private StatBean today;
            private StatBean month;
            private StatBean total;

            public StatBean getToday() {
                return today;
            }

            public StatBean getMonth() {
                return month;
            }

            public StatBean getTotal() {
                return total;
            }

            /**
             * number counts orders and amount sums money for one period, both as strings.
             */
            public static class StatBean {

                private String number;
                private String amount;

                public String getNumber() {
                    return number;
                }

                public String getAmount() {
                    return amount;
                }
            }
        }

        /**
         * order_type "1" 普通, "2" 秒杀 ...; goods and stakehoders are names.
         */
        public static class ListBean {

            /**
             * order_id is text, so it can be passed as is to any request that needs the order.
             */
            private String order_id;
            private String name;
            private String tel;
            private String image;
            private String real_money;
            private String goods_number;
            private String order_time;
            /**
             * Codes such as order_type and pay_state are text and compared with equals, so "1" and
             * "01" would not match.
             */
            private String order_type;
            private String pay_state;
            private String logistics_state;
            private String is_evaluate;
            /**
             * goods and stakehoders are plain name lists; showing them on one line means joining
             * the strings, and either is null if the key is absent.
             */
            private List<String> goods;
            /**
             * The field name must stay as written, because response keys are matched to field
             * names.
             */
            private List<String> stakehoders;

            public String getOrder_id() {
                return order_id;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getImage() {
                return image;
            }

            public String getReal_money() {
                return real_money;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public String getOrder_time() {
                return order_time;
            }

            public String getOrder_type() {
                return order_type;
            }

            public String getPay_state() {
                return pay_state;
            }

            public String getLogistics_state() {
                return logistics_state;
            }

            public String getIs_evaluate() {
                return is_evaluate;
            }

            public List<String> getGoods() {
                return goods;
            }

            public List<String> getStakehoders() {
                return stakehoders;
            }
        }
    }
}
