/*
 * Models a week's booking list: a DataBean with an int count and a list of ListBean orders. Each
 * order holds customer details, a state code, share text and flags. It also holds lists of
 * services, products and cards typed by HomeWeekOrderDetailResult's nested beans, and tech_name as
 * a list of strings. isExpanded is a public field not in the sample. Two flags each have two
 * getters, isIs_* and is_*, that read the same field.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 一周预约信息
 */
public class HomeWeekOrderDayListResult extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * count is an int here, unlike the string counts in the replay results; the sample shows 1
     * with one list entry.
     */
    public static class DataBean {
        /**
         * list : [{"id":"6","service_list":"玻尿酸","product_list":"","tech_name":"","end_time":"1480602778","state":"0","is_person":"0","is_newbee":"1","customer_image":""}]
         * count : 1
         */

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * In the sample tech_name is an empty array and appoint_start is a ten-digit number held as
     * text. Each service_list entry carries an order_id equal to the order's id, "6" in both
     * places.
     */
    public static class ListBean {
        /**
         * id : 6
         * service_list : [{"id":"657","order_id":"6","service_id":"1","times":"1"}]
         * product_list : []
         * tech_name : []
         * appoint_start : 1480602778
         * state : 0
         * customer_image :
         * is_newbee : true
         * is_active : false
         */

        private String id;       //订单id
        private String appoint_start; //订单预约
        private String customer_name;
        private String customer_tel;
        private String customer_type_desc; //客户类别描述
        private String customer_state;//客户状态描述（网创 公海 ）
        private String customer_image;
        private String state; // 0正常 1过期 2取消 *只返回1和2的方式
        private String share_txt; //分享内容
        private boolean is_newbee;
        private boolean is_active;
        /**
         * Public and written directly, with no getter or setter; it starts false.
         */
        public boolean isExpanded;
        /**
         * Has a getter below but no setter in this class, so only a direct field write can set it.
         */
        private String customer_style;
        private String channel;//渠道id
        /**
         * id : 657
         * order_id : 6
         * service_id : 1
         * times : 1
         */

        private List<HomeWeekOrderDetailResult.ServiceListBean> service_list;
        private List<HomeWeekOrderDetailResult.ProductListBean> product_list;
        private List<HomeWeekOrderDetailResult.CardListBean> card_list;
        private List<String> tech_name;
        /**
         * Starts false; unlike the other flags it has no isIs_ getter, only is_select_day().
         */
        private boolean is_select_day;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returned as stored text; the sample shows a ten-digit number, so callers must parse it
         * before any time arithmetic.
         */
        public String getAppoint_start() {
            return appoint_start;
        }

        public void setAppoint_start(String appoint_start) {
            this.appoint_start = appoint_start;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_tel() {
            return customer_tel;
        }

        public void setCustomer_tel(String customer_tel) {
            this.customer_tel = customer_tel;
        }

        public String getCustomer_image() {
            return customer_image;
        }

        public void setCustomer_image(String customer_image) {
            this.customer_image = customer_image;
        }

        /**
         * Reads the same field as is_newbee(); both getters return one value.
         */
        public boolean isIs_newbee() {
            return is_newbee;
        }

        public void setIs_newbee(boolean is_newbee) {
            this.is_newbee = is_newbee;
        }

        public boolean isIs_active() {
            return is_active;
        }

        public void setIs_active(boolean is_active) {
            this.is_active = is_active;
        }

        public String getCustomer_style() {
            return customer_style;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getShare_txt() {
            return share_txt;
        }

        public void setShare_txt(String share_txt) {
            this.share_txt = share_txt;
        }

        /**
         * Returns the list itself, which the sample shows as empty.
         */
        public List<String> getTech_name() {
            return tech_name;
        }

        public void setTech_name(List<String> tech_name) {
            this.tech_name = tech_name;
        }

        /**
         * Returns the same field as isIs_newbee(); if one getter is changed without the other, the
         * two no longer agree.
         */
        public boolean is_newbee() {
            return is_newbee;
        }

        /**
         * Returns the same field as isIs_active().
         */
        public boolean is_active() {
            return is_active;
        }

        public List<HomeWeekOrderDetailResult.ServiceListBean> getService_list() {
            return service_list;
        }

        public void setService_list(List<HomeWeekOrderDetailResult.ServiceListBean> service_list) {
            this.service_list = service_list;
        }

        public List<HomeWeekOrderDetailResult.ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<HomeWeekOrderDetailResult.ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public List<HomeWeekOrderDetailResult.CardListBean> getCard_list() {
            return card_list;
        }

        public void setCard_list(List<HomeWeekOrderDetailResult.CardListBean> card_list) {
            this.card_list = card_list;
        }

        public boolean is_select_day() {
            return is_select_day;
        }

        public void setIs_select_day(boolean is_select_day) {
            this.is_select_day = is_select_day;
        }

        public String getCustomer_type_desc() {
            return customer_type_desc;
        }

        public void setCustomer_type_desc(String customer_type_desc) {
            this.customer_type_desc = customer_type_desc;
        }

        public String getCustomer_state() {
            return customer_state;
        }

        public void setCustomer_state(String customer_state) {
            this.customer_state = customer_state;
        }
    }
}
