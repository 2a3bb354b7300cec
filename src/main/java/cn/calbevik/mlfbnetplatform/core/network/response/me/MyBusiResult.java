/*
 * Models a monthly performance-trend response split into three parts: arrival, consume and sale.
 * Each part has a total, an average text and month-keyed maps of Float amounts. Screens read these
 * maps through getData and copy them into LableBean instances to draw chart lines. The sale part
 * differs from the others because it carries separate product and card series, each with its own
 * average. Nothing here computes values; totals and averages arrive from the server as strings.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;
import java.util.Map;

/**
 * 业绩走势 by month: each list maps a month number to its amount.
 */
public class MyBusiResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Any of the three parts may be absent, and its getter then returns null.
         */
        private ArrivalBean arrival;
        private ConsumeBean consume;
        private SaleBean sale;

        public ArrivalBean getArrival() {
            return arrival;
        }

        public ConsumeBean getConsume() {
            return consume;
        }

        public SaleBean getSale() {
            return sale;
        }

        public static class ArrivalBean {

            private String total;
            private String average;
            /**
             * JSON object keys are text, so the parser converts them to Integer keys here; a key
             * that is not a whole number cannot be read into this map.
             */
            private Map<Integer, Float> list;

            public String getTotal() {
                return total;
            }

            public String getAverage() {
                return average;
            }

            public Map<Integer, Float> getList() {
                return list;
            }
        }

        public static class ConsumeBean {

            private String total;
            private String average;
            private Map<Integer, Float> list;

            public String getTotal() {
                return total;
            }

            public String getAverage() {
                return average;
            }

            public Map<Integer, Float> getList() {
                return list;
            }
        }

        public static class SaleBean {

            private String total;
            private String product_average;
            private String card_average;
            /**
             * Product and card series are kept apart, so a sales chart gets two series rather than
             * one summed series.
             */
            private Map<Integer, Float> product_list;
            private Map<Integer, Float> card_list;

            public String getTotal() {
                return total;
            }

            public String getProduct_average() {
                return product_average;
            }

            public String getCard_average() {
                return card_average;
            }

            public Map<Integer, Float> getProduct_list() {
                return product_list;
            }

            public Map<Integer, Float> getCard_list() {
                return card_list;
            }
        }
    }

    /**
     * One line of a chart, built by the screens: its title, its points and the value at the
     * touched point.
     */
    public static class LableBean {

        /**
         * Unlike the response beans, these fields are public and mutable because screens fill them
         * directly. list keeps the map form, while lineList holds Float points separately.
         */
        public String title;
        public Map<Integer, Float> list;
        public List<Float> lineList;
        public Float value;
    }
}
