/*
 * Holds four figure groups of one shape, SaleBean, named con, pro, card and sale. Each group
 * carries target, done, done rate, day plan, difference and two rates as strings, read through
 * getters only.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 老板日报: sales (pro, card, sale) or consume (con) against the month's task.
 */
public class BossSaleResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * All four fields share SaleBean, so one view can show any group; a group that was never
         * set is null and must be checked first.
         */
        private SaleBean con;
        private SaleBean pro;
        private SaleBean card;
        private SaleBean sale;

        public SaleBean getCon() {
            return con;
        }

        public SaleBean getPro() {
            return pro;
        }

        public SaleBean getCard() {
            return card;
        }

        public SaleBean getSale() {
            return sale;
        }
    }

    /**
     * Rates are percents.
     */
    public static class SaleBean {

        private String target;
        private String done;
        /**
         * Rates are text, so a value like "30" must be parsed before comparing; this class does
         * not compute any rate from done and target.
         */
        private String done_rate;
        private String day_plan;
        /**
         * diff is stored as given rather than computed from target and done here, so it needs no
         * recomputation when shown.
         */
        private String diff;
        private String rate;
        private String consume_rate;

        public String getTarget() {
            return target;
        }

        public String getDone() {
            return done;
        }

        public String getDone_rate() {
            return done_rate;
        }

        public String getDay_plan() {
            return day_plan;
        }

        public String getDiff() {
            return diff;
        }

        public String getRate() {
            return rate;
        }

        public String getConsume_rate() {
            return consume_rate;
        }
    }
}
