/*
 * Carries the detail of one booking as a DataBean with the booking's own fields, the customer's
 * fields and four lists of what is booked. Cards use CardListBean and products use
 * ProductListBean, while projects and packages share ServiceListBean, so one row layout can serve
 * either list. Values are read-only text, int or boolean as received, and numbers held as text
 * must be parsed by the caller.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 预约单详情
 */
public class HomeWeekOrderDetailResult extends BaseResponse {

    /**
     * Stays null if the parsed response has no data object, so check it before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * customer_state "0" marks a customer no longer in the store; state "1" 已到店; channel "3"
     * ...; date as yyyyMMdd.
     */
    public static class DataBean {

        private String id;
        private String date;
        private String appoint_start;
        /**
         * Numeric in meaning but kept as text, like the prices below, so a blank or missing value
         * must be handled before parsing.
         */
        private String service_length;
        private String state;
        private String channel;
        private String memo;
        private String share_txt;
        private String customer_uid;
        private String customer_name;
        private String customer_tel;
        private String customer_image;
        private String customer_memo;
        private String customer_state;
        private String customer_type_desc;
        /**
         * Each of the four lists stays null, not empty, when the response omits it, because
         * nothing here initializes them; check before iterating.
         */
        private List<CardListBean> card_list;
        private List<ProductListBean> product_list;
        private List<ServiceListBean> service_list;
        /**
         * Reuses ServiceListBean, so a package entry has the same fields as a service entry.
         */
        private List<ServiceListBean> package_list;

        public String getId() {
            return id;
        }

        public String getDate() {
            return date;
        }

        public String getAppoint_start() {
            return appoint_start;
        }

        public String getService_length() {
            return service_length;
        }

        public String getState() {
            return state;
        }

        public String getChannel() {
            return channel;
        }

        public String getMemo() {
            return memo;
        }

        public String getShare_txt() {
            return share_txt;
        }

        public String getCustomer_uid() {
            return customer_uid;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_tel() {
            return customer_tel;
        }

        public String getCustomer_image() {
            return customer_image;
        }

        public String getCustomer_memo() {
            return customer_memo;
        }

        public String getCustomer_state() {
            return customer_state;
        }

        public String getCustomer_type_desc() {
            return customer_type_desc;
        }

        public List<CardListBean> getCard_list() {
            return card_list;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public List<ServiceListBean> getService_list() {
            return service_list;
        }

        public List<ServiceListBean> getPackage_list() {
            return package_list;
        }
    }

    /**
     * A card of the customer booked for use: times_type 1 single, 2 by period; use_type 1 one
     * price, 2 per use.
     */
    public static class CardListBean {

        private String id;
        /**
         * num is the only int in this bean and defaults to 0 if absent; the price and times fields
         * are text, e.g. times_remain "3" gives 3 through Integer.parseInt, while a null or empty
         * value throws NumberFormatException.
         */
        private int num;
        private String goods_title;
        private String price;
        private String price_single;
        private String consume_busi;
        /**
         * Codes arrive as text, so compare them with equals, e.g. "1".equals(getTimes_type()).
         */
        private String times_type;
        private String times_service;
        private String times_remain;
        private String times_limit;
        private String period_type;
        private String use_type;
        /**
         * Reads false when absent because the field is a primitive boolean.
         */
        private boolean is_low_turnover;

        public String getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_single() {
            return price_single;
        }

        public String getConsume_busi() {
            return consume_busi;
        }

        public String getTimes_type() {
            return times_type;
        }

        public String getTimes_service() {
            return times_service;
        }

        public String getTimes_remain() {
            return times_remain;
        }

        public String getTimes_limit() {
            return times_limit;
        }

        public String getPeriod_type() {
            return period_type;
        }

        public String getUse_type() {
            return use_type;
        }

        public boolean isIs_low_turnover() {
            return is_low_turnover;
        }
    }

    /**
     * A product on the booking, shaped like ServiceListBean but without card_type.
     */
    public static class ProductListBean {

        private String id;
        private int num;
        private String title;
        private String price;
        private String type;

        public String getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * A project or package booked; type "3" ...; card_type "0" times card, "1" period card.
     */
    public static class ServiceListBean {

        private String id;
        /**
         * num defaults to 0 when absent; price is text, so num 2 at price "30" totals 2 × 30 = 60
         * only after parsing the price.
         */
        private int num;
        private String title;
        private String price;
        private String type;
        /**
         * Held as text, so its codes must be compared with equals rather than as numbers.
         */
        private String card_type;

        public String getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        public String getCard_type() {
            return card_type;
        }
    }
}
