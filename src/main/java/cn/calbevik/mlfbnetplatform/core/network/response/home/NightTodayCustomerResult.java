/*
 * Models a reply with one DataBean that holds a list of ListBeanX records. Each record has
 * customer details, money figures as Strings and a list of OrderDetailBean orders, whose ListBean
 * lines carry title, price, money, quantity and type. Only data is private; everything below it is
 * a public field.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class NightTodayCustomerResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<ListBeanX> list;

        public static class ListBeanX {
            public String uid;
            public String customer_name;
            public String customer_tel;
            public String customer_type_desc;
            public String image;
            public String total_income;
            public String card_sale_busi;
            public String product_sale_busi;
            public String consume_busi;
            public String hand_income;
            public String card_income;
            public String id;
            public String pro_income;
            public String cashier;
            public String cash_time;
            public String three_team;
            public boolean is_newbee;
            /**
             * isExpanded starts false and is the only camelCase field in the record; nothing here
             * sets it.
             */
            public boolean isExpanded = false;
            /**
             * List<?> fixes no element type, so gift items come back as Object and need a cast.
             */
            public List<?> gift;
            public List<OrderDetailBean> order_detail;
            public String order_id;
        }

    }

    /**
     * Declared at the outer level. It repeats cash_time, cashier and order_id that ListBeanX also
     * holds, and nothing here keeps the two copies in step.
     */
    public static class OrderDetailBean {

        public String cash_time;
        public String cashier;
        public String order_id;
        public List<ListBean> list;

        public static class ListBean {
            public String title;
            public String busi_money;
            public String busi_price;
            public String num;
            public String id;
            public String type;
        }
    }
}
