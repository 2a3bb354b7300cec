/*
 * Holds the detail of one voucher: its valid window, minimum spend, other limits, face price,
 * purchase price and the goods it applies to. Each good carries a channel code and a title. All
 * values are text read through getters, so any comparison or date handling needs parsing first.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 代金券详情
 */
public class ClientVoucherDetailResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * valid_end_time "0" means no end; limit_use_amount "0" means no minimum. Times are unix
     * times.
     */
    public static class DataBean {

        private String valid_start_time;
        /**
         * Check for "0" as text before treating this as a time, because parsing "0" as a unix time
         * gives the start of the epoch.
         */
        private String valid_end_time;
        private String limit_use_amount;
        private String other_limit;
        /**
         * price and buy_price are separate texts; parse both before comparing them.
         */
        private String price;
        private String buy_price;
        private List<GoodsListBean> goods_list;

        public String getValid_start_time() {
            return valid_start_time;
        }

        public String getValid_end_time() {
            return valid_end_time;
        }

        public String getLimit_use_amount() {
            return limit_use_amount;
        }

        public String getOther_limit() {
            return other_limit;
        }

        public String getPrice() {
            return price;
        }

        public String getBuy_price() {
            return buy_price;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }
    }

    /**
     * channel "1" offline, "2" online, "3" both.
     */
    public static class GoodsListBean {

        /**
         * A String code, so compare it as text.
         */
        private String channel;
        private String title;

        public String getChannel() {
            return channel;
        }

        public String getTitle() {
            return title;
        }
    }
}
