/*
 * Holds a page of a customer's vouchers: a count and a list of ListBean rows, each with its id,
 * price and order id.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 顾客的代金券
 */
public class ClientVoucherResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * count is text and null when absent, so parse it before numeric use.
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

    public static class ListBean {

        private String id;
        private String price;
        private String order_id;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
