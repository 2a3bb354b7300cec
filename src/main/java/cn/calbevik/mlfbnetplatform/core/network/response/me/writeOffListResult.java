/*
 * Parses one page of exchange records. total_page tells how many pages exist, and list holds this
 * page's rows, each with an id, goods title, coin cost and creation time.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 兑换记录 (microservice), one page.
 */
public class writeOffListResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Comparing the current page number with this value tells whether more pages remain; a
         * missing key gives 0.
         */
        private int total_page;
        private List<ListBean> list;

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * An exchange; its id asks for the exchange code; created is a unix time.
     */
    public static class ListBean {

        /**
         * id and coin are ints, unlike most beans here, so they need no parsing, and a missing key
         * reads as 0.
         */
        private int id;
        private String goods_title;
        private int coin;
        private String created;

        public int getId() {
            return id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public int getCoin() {
            return coin;
        }

        public String getCreated() {
            return created;
        }
    }
}
