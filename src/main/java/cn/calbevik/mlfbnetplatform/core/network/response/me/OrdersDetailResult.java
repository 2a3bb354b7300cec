/*
 * Models the mall order detail response as one DataBean. It holds payment, logistics and
 * evaluation states as strings, money texts, and nested beans for the address, goods, sent goods,
 * store and order header. A screen reads getData once and takes each nested bean for its own
 * section. Only full_reduction and coupon_pay are doubles; every other amount is a string that
 * must be parsed before arithmetic. All fields are private with getters only, so values come only
 * from deserialization.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 商城订单详情
 */
public class OrdersDetailResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * delivery_state "0" 自提, "1" 快递; money, postage and real_pay are money texts; created is a
     * unix time.
     */
    public static class DataBean {

        /**
         * State codes are kept as strings, so comparisons must use equals against text such as "0"
         * or "1", not integer checks.
         */
        private String pay_state;
        private String logistics_state;
        private String is_evaluate;
        private String delivery_state;
        private String postage;
        private String money;
        /**
         * Primitive doubles default to 0.0 when the key is missing, so a zero discount cannot be
         * told apart from an absent one.
         */
        private double full_reduction;
        private double coupon_pay;
        /**
         * real_pay is read as text from the response; this class does not derive it from money,
         * postage and the discounts.
         */
        private String real_pay;
        private AddressInfoBean address_info;
        /**
         * goods holds full item rows with image and price, while send_goods is a separate list
         * with only a title and a count per row.
         */
        private List<GoodsBean> goods;
        private List<SendGoodsBean> send_goods;
        /**
         * Store name and address, kept apart from address_info, which holds the contact person and
         * postal address.
         */
        private StoreBean store;
        private OrderBean order;

        public String getPay_state() {
            return pay_state;
        }

        public String getLogistics_state() {
            return logistics_state;
        }

        public String getIs_evaluate() {
            return is_evaluate;
        }

        public String getDelivery_state() {
            return delivery_state;
        }

        public String getPostage() {
            return postage;
        }

        public String getMoney() {
            return money;
        }

        public double getFull_reduction() {
            return full_reduction;
        }

        public double getCoupon_pay() {
            return coupon_pay;
        }

        public String getReal_pay() {
            return real_pay;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<SendGoodsBean> getSend_goods() {
            return send_goods;
        }

        public StoreBean getStore() {
            return store;
        }

        public OrderBean getOrder() {
            return order;
        }

        /**
         * Province, city and district are separate texts, so showing one full address means
         * joining them with detail.
         */
        public static class AddressInfoBean {

            private String contact_person;
            private String phone_number;
            private String province;
            private String city;
            private String district;
            private String detail;

            public String getContact_person() {
                return contact_person;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getDetail() {
                return detail;
            }
        }

        public static class GoodsBean {

            private String title;
            private String image;
            /**
             * price and goods_num are both strings, so a line total needs both parsed first.
             */
            private String price;
            private String goods_num;

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }

            public String getGoods_num() {
                return goods_num;
            }
        }

        public static class SendGoodsBean {

            private String goods_title;
            private String goods_num;

            public String getGoods_title() {
                return goods_title;
            }

            public String getGoods_num() {
                return goods_num;
            }
        }

        public static class StoreBean {

            private String title;
            private String addr;

            public String getTitle() {
                return title;
            }

            public String getAddr() {
                return addr;
            }
        }

        public static class OrderBean {

            /**
             * sn and created are strings; created has to be parsed to a number before any date
             * formatting, and account and real_account are separate texts.
             */
            private String sn;
            private String created;
            private String account;
            private String real_account;

            public String getSn() {
                return sn;
            }

            public String getCreated() {
                return created;
            }

            public String getAccount() {
                return account;
            }

            public String getReal_account() {
                return real_account;
            }
        }
    }
}
