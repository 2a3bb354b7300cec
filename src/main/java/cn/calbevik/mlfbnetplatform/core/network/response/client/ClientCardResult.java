/*
 * Models a client's cards. data holds a count text and the card rows. Each ListBean row uses one
 * shape for every card kind: an int type plus text fields for title, price, state, pause, use
 * counts, times and money. The screen reads type to decide the kind and stores the result in
 * category_name through the only setter.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 顾客的卡 (项目卡/储值卡)
 */
public class ClientCardResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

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
     * type 0..3 is the card kind; category_name is filled in by the screen. Times are unix
     * times.
     */
    public static class ListBean {

        private String id;
        /**
         * The only int field; every other value is text. A switch over it picks the card kind.
         */
        private int type;
        private String category_name;
        private String goods_title;
        private String price;
        private String flag;
        private String state;
        private String period_type;
        /**
         * pause_state and pause_time are read together: the time says when the card was paused.
         */
        private String pause_state;
        /**
         * Service and remaining use counts as text; parse both before comparing or subtracting.
         */
        private String times_service;
        private String times_remain;
        /**
         * created, expire_time and pause_time are unix seconds as text; multiply the parsed value
         * by 1000 for a Date.
         */
        private String created;
        private String expire_time;
        private String pause_time;
        /**
         * Total and remaining money of the card, kept as text.
         */
        private String total_money;
        private String remain_money;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getCategory_name() {
            return category_name;
        }

        /**
         * The only setter in this class.
         */
        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getPrice() {
            return price;
        }

        public String getFlag() {
            return flag;
        }

        public String getState() {
            return state;
        }

        public String getPeriod_type() {
            return period_type;
        }

        public String getPause_state() {
            return pause_state;
        }

        public String getTimes_service() {
            return times_service;
        }

        public String getTimes_remain() {
            return times_remain;
        }

        public String getCreated() {
            return created;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getPause_time() {
            return pause_time;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getRemain_money() {
            return remain_money;
        }
    }
}
