/*
 * Holds one points-mall goods record as read-only values. The record has text fields, an image
 * string, an int coin price, a value_money string, and buy_limit and real_sales counts, and each
 * getter returns its field unchanged.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * Item type of pointsMallListResult.list.
 */
public class pointsMallGoodsResult extends BaseResponse {

    public static class DataBean {

        private String id;
        private String title;
        private String intro;
        private String image;
        /**
         * coin is an int but value_money is a String, so only coin can be compared or summed
         * without parsing first; value_money must be converted before any arithmetic.
         */
        private int coin;
        private String value_money;
        private int buy_limit;
        private int real_sales;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getImage() {
            return image;
        }

        public int getCoin() {
            return coin;
        }

        public String getValue_money() {
            return value_money;
        }

        public int getBuy_limit() {
            return buy_limit;
        }

        public int getReal_sales() {
            return real_sales;
        }
    }
}
