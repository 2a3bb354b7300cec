/*
 * Models a client's care plans. data holds a count text and the plan rows. Each ListBean has a
 * title, price, state and flag, plus separate card and product counts. All values arrive as
 * strings.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 顾客的护理方案
 */
public class ClientBeautyPackageResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Text, independent of list.size(); parse it before using it as a number.
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * state "0" 不可用; flag "1" 集团商品.
     */
    public static class ListBean {

        private String id;
        private String goods_title;
        /**
         * State and flag codes are text, so compare them with equals on the literal code, e.g.
         * "0".equals(state).
         */
        private String state;
        /**
         * card_count and product_count are separate text counts for one plan.
         */
        private String card_count;
        private String product_count;
        /**
         * Price as text; parse before arithmetic.
         */
        private String price;
        private String flag;

        public String getId() {
            return id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getState() {
            return state;
        }

        public String getCard_count() {
            return card_count;
        }

        public String getProduct_count() {
            return product_count;
        }

        public String getPrice() {
            return price;
        }

        public String getFlag() {
            return flag;
        }
    }
}
