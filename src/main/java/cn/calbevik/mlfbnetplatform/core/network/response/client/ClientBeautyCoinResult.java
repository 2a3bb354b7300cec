/*
 * Models a client's beauty-coin ledger. data holds the coin balance and the rows. Each ListBean
 * row has a creation time, type, store name, coin amount, order id and the can_look flag that
 * decides whether the order can be opened.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 顾客美币流水
 */
public class ClientBeautyCoinResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The balance as text.
         */
        private String coin;
        private List<ListBean> list;

        public String getCoin() {
            return coin;
        }

        /**
         * The accessor is spelled getlist and returns the ledger rows.
         */
        public List<ListBean> getlist() {
            return list;
        }
    }

    /**
     * can_look "1" lets the row open its order.
     */
    public static class ListBean {

        private String created;
        private String type;
        private String store_name;
        /**
         * Signed amount as text; parse before summing.
         */
        private String coin;
        /**
         * Compared as text with "1"; any other value keeps the row's order closed.
         */
        private String can_look;
        private String order_id;

        public String getCreated() {
            return created;
        }

        public String getType() {
            return type;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getCoin() {
            return coin;
        }

        public String getCan_look() {
            return can_look;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
