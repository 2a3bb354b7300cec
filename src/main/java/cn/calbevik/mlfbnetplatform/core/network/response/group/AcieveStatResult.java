/*
 * Holds an achievement statistics response: a DataBean that joins a ChartsBean of Float series, a
 * list of title strings and a list of DepBean departments, each with SubBean child rows carrying
 * the same plan, done and rate sums. Values stay as declared here; nothing parses, checks or
 * computes them, so every field is null until something sets it.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.group;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class AcieveStatResult extends BaseResponse{

    /**
     * Null until setData runs; the setter stores the reference it is given, not a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One department row; the sums and count are strings, so a caller that needs numbers parses
     * them itself and must handle null or non-numeric text.
     */
    public static class DepBean {
        public String id;
        public String name;
        public String plan_sum;
        public String done_sum;
        public String rate_sum;
        public String image;
        /**
         * Child rows of this department; may be null or empty, and SubBean has no image and no sub
         * list of its own, so nesting stops at two levels.
         */
        public List<SubBean> sub;
        public String count;
    }

    public static class SubBean {
        public String id;
        public String name;
        public String plan_sum;
        public String done_sum;
        public String rate_sum;
        public String count;
    }

    public static class DataBean {
        private ChartsBean charts;
        /**
         * Nothing here ties the size of title to the length of any chart series or of dep.
         */
        private List<String> title;
        private List<DepBean> dep;


        public List<DepBean> getDep() {
            return dep;
        }

        public void setDep(List<DepBean> dep) {
            this.dep = dep;
        }

        public ChartsBean getCharts() {
            return charts;
        }

        public void setCharts(ChartsBean charts) {
            this.charts = charts;
        }

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }
    }

    public static class ChartsBean {
        /**
         * Each series holds boxed Float, so an element can be null, and unboxing a null element to
         * float throws NullPointerException.
         */
        private List<Float> plan;
        private List<Float> done;
        private List<Float> rate;
        private List<Float> done_mom;
        private List<Float> rate_mom;
        private List<Float> low_turnover_consume_achievement;

        public List<Float> getPlan() {
            return plan;
        }

        public void setPlan(List<Float> plan) {
            this.plan = plan;
        }

        public List<Float> getDone() {
            return done;
        }

        public void setDone(List<Float> done) {
            this.done = done;
        }

        public List<Float> getRate() {
            return rate;
        }

        public void setRate(List<Float> rate) {
            this.rate = rate;
        }

        public void setDone_mom(List<Float> done_mom) {
            this.done_mom = done_mom;
        }

        public List<Float> getDone_mom() {
            return done_mom;
        }

        public void setRate_mom(List<Float> rate_mom) {
            this.rate_mom = rate_mom;
        }

        public List<Float> getRate_mom() {
            return rate_mom;
        }

        public void setLow_turnover_consume_achievement(List<Float> low_turnover_consume_achievement) {
            this.low_turnover_consume_achievement = low_turnover_consume_achievement;
        }

        public List<Float> getLow_turnover_consume_achievement() {
            return low_turnover_consume_achievement;
        }
    }
}
