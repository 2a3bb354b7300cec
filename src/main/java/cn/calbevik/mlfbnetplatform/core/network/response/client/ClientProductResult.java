/*
 * Holds a page of the products a customer bought: a count and a list of ListBean rows. Each row
 * has its order id, product title, quantity and time.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 顾客的产品
 */
public class ClientProductResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * count is text here, unlike the int count of the customer list reply, so parse it before
         * using it as a number.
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
     * One product the customer bought; created is a unix time.
     */
    public static class ListBean {

        private String order_id;
        private String goods_title;
        /**
         * goods_num is text as well.
         */
        private String goods_num;
        private String created;

        public String getOrder_id() {
            return order_id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getCreated() {
            return created;
        }
    }
}
