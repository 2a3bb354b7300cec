/*
 * Holds a project statistics response: DataBean joins a title list, a ChartsBean of Float series
 * and DepBean departments with SubBean children carrying num and busi sums as strings. Unlike the
 * other group results, data and the fields of DataBean and ChartsBean are public, so callers may
 * read them directly or through the accessors and get the same value.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.group;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class ProjectStatResult extends BaseResponse {

    /**
     * Public and also reached through getData and setData; both paths touch the same field, so a
     * direct write is seen by getData.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Department row with two sums, count, id, name and image as strings; SubBean repeats all but
     * image and sub, so nesting stops there.
     */
    public static class DepBean {
        public String num_sum;
        public String busi_sum;
        public String id;
        public String name;
        public String image;
        public String count;
        public List<SubBean> sub;
    }

    public static class SubBean {
        public String num_sum;
        public String busi_sum;
        public String id;
        public String name;
        public String count;

    }

    /**
     * Five Float series; low_turnover_consume_amount, consume_businesses and consume_numbers are
     * declared below the accessors that use them, which Java allows, and any element may be null.
     */
    public static class ChartsBean {

        public List<Float> num;
        public List<Float> busi;
        public void setLow_turnover_consume_amount(List<Float> low_turnover_consume_amount) {
            this.low_turnover_consume_amount = low_turnover_consume_amount;
        }

        public List<Float> getLow_turnover_consume_amount() {
            return low_turnover_consume_amount;
        }

        public List<Float> low_turnover_consume_amount;

        public List<Float> getBusi() {
            return busi;
        }

        public void setBusi(List<Float> busi) {
            this.busi = busi;
        }

        public List<Float> getNum() {
            return num;
        }

        public void setNum(List<Float> num) {
            this.num = num;
        }

        public List<Float> getConsume_businesses() {
            return consume_businesses;
        }

        public void setConsume_businesses(List<Float> consume_businesses) {
            this.consume_businesses = consume_businesses;
        }

        public List<Float> getConsume_numbers() {
            return consume_numbers;
        }

        public void setConsume_numbers(List<Float> consume_numbers) {
            this.consume_numbers = consume_numbers;
        }

        public List<Float> consume_businesses;
        public List<Float> consume_numbers;

    }

    public static class DataBean {
        public List<String> title;
        public ChartsBean charts;
        public List<DepBean> dep;

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        public ChartsBean getCharts() {
            return charts;
        }

        public void setCharts(ChartsBean charts) {
            this.charts = charts;
        }

        public List<DepBean> getDep() {
            return dep;
        }

        public void setDep(List<DepBean> dep) {
            this.dep = dep;
        }
    }

}
