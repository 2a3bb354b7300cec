/*
 * Parses the shop-affairs response. data is an array of pending orders, each with an id, a
 * customer name and phone number, a type code and a time string.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 店务: orders waiting for care.
 */
public class ShopAddairsResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * time is a unix time.
     */
    public static class DataBean {

        private String id;
        private String customer_name;
        private String customer_tel;
        /**
         * type is a code kept as text, so code that branches on it compares strings with equals.
         */
        private String type;
        /**
         * A string that has to be parsed to a number before date formatting.
         */
        private String time;

        public String getId() {
            return id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_tel() {
            return customer_tel;
        }

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }
    }
}
