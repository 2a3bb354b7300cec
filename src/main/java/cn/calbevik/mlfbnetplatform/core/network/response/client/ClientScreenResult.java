/*
 * Holds the customer counts shown by the filter screen. getData gives a DataBean whose single
 * TopBean carries int tallies and two MonthBean triples for to_store and consumer_num. All counts
 * are primitive ints, so a missing key reads as 0 rather than null. A missing top or MonthBean
 * reads as null, so check those before calling their getters.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 顾客筛选的人数
 */
public class ClientScreenResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TopBean top;

        public TopBean getTop() {
            return top;
        }
    }

    public static class TopBean {

        private int birth_num;
        /**
         * to_store and consumer_num both reuse MonthBean, so each exposes getMonth1, getMonth3 and
         * getMonth6.
         */
        private MonthBean to_store;
        private MonthBean consumer_num;
        private int card_num;
        /**
         * Each field is a headcount. The amounts in the names are only part of the key; this class
         * applies no threshold.
         */
        private int customers_below_1000;
        private int customers_below_5000;
        private int customers_debt_0;
        private int customers_month_card;
        /**
         * Two separate counts; nothing here derives one from the other.
         */
        private int this_month_active_customer;
        private int this_month_be_active_customer;

        public int getBirth_num() {
            return birth_num;
        }

        public MonthBean getTo_store() {
            return to_store;
        }

        public MonthBean getConsumer_num() {
            return consumer_num;
        }

        public int getCard_num() {
            return card_num;
        }

        public int getCustomers_below_1000() {
            return customers_below_1000;
        }

        public int getCustomers_below_5000() {
            return customers_below_5000;
        }

        public int getCustomers_debt_0() {
            return customers_debt_0;
        }

        public int getCustomers_month_card() {
            return customers_month_card;
        }

        public int getThis_month_active_customer() {
            return this_month_active_customer;
        }

        public int getThis_month_be_active_customer() {
            return this_month_be_active_customer;
        }
    }

    /**
     * Customers counted over the last one, three and six months.
     */
    public static class MonthBean {

        /**
         * Three separate counts, for example 4, 9 and 15. The class does not relate one window's
         * count to another's.
         */
        private int month1;
        private int month3;
        private int month6;

        public int getMonth1() {
            return month1;
        }

        public int getMonth3() {
            return month3;
        }

        public int getMonth6() {
            return month6;
        }
    }
}
