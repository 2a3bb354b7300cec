/*
 * Holds share-bonus totals (overall, day and month commission), a goods flag, and one list row for
 * each order. A row has the goods title, image, buyer name, order money, commission, share type
 * and creation time. All values are Strings read through getters.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 分享奖金: totals and one row an order.
 */
public class BonusTabResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * is_forbid_add_goods "1" allows adding goods.
     */
    public static class DataBean {

        /**
         * comm, day_comm and month_comm are separate strings; none is derived from another or from
         * the rows here.
         */
        private String comm;
        private String day_comm;
        private String month_comm;
        private String is_forbid_add_goods;
        private List<ListBean> list;

        public String getComm() {
            return comm;
        }

        public String getDay_comm() {
            return day_comm;
        }

        public String getMonth_comm() {
            return month_comm;
        }

        public String getIs_forbid_add_goods() {
            return is_forbid_add_goods;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * share_type "1".."4"; created is a unix time.
     */
    public static class ListBean {

        private String title;
        private String image;
        private String username;
        /**
         * order_money and commission are text; showing a rate needs parsing, for example "200" and
         * "20" give 10 percent.
         */
        private String order_money;
        private String commission;
        /**
         * share_type is compared as text, "1" through "4"; an int comparison would need parsing
         * first.
         */
        private String share_type;
        private String created;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getUsername() {
            return username;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getCommission() {
            return commission;
        }

        public String getShare_type() {
            return share_type;
        }

        public String getCreated() {
            return created;
        }
    }
}
