/*
 * Parses a share-reward response whose data is a JSON array. getData therefore returns a list
 * directly, with one DataBean per goods item holding its title, image, price, scale, reward amount
 * and count.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 员工分享奖励 by goods
 */
public class ShareRewardTabResult extends BaseResponse {

    /**
     * Unlike most responses here, data is a list, not an object; an empty array gives an empty
     * list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String image;
        private String price;
        /**
         * scale and amount are both text; nothing here derives amount from price and scale.
         */
        private String scale;
        private String amount;
        private String num;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getScale() {
            return scale;
        }

        public String getAmount() {
            return amount;
        }

        public String getNum() {
            return num;
        }
    }
}
