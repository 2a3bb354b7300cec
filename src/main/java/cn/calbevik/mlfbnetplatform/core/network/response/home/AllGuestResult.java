/*
 * Holds the overview of a store's or a staff member's customers: data groups three progress
 * blocks, customer counts with breakdown rows, and ranked service and card rows. Every value is
 * reached through a getter that returns the field as stored, with no parsing and no defaults, so a
 * missing key reads as null. Numbers, rates and counts are all strings, and the caller converts
 * them before any arithmetic.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 全部顾客 overview of a store or a staff member.
 */
public class AllGuestResult extends BaseResponse {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * pro_stat and sale_stat have the same shape as con_stat; card rows have the shape of
     * service rows.
     */
    public static class DataBeanX {

        /**
         * The three progress blocks share ConStatBean, so a change to its fields changes all three
         * at once.
         */
        private ConStatBean con_stat;
        private ConStatBean pro_stat;
        private ConStatBean sale_stat;
        private CustomerBean customer;
        private List<ServiceBean> service;
        /**
         * Because card reuses ServiceBean, card rows carry title, num, popularity_rate and rate
         * under the same keys as service rows.
         */
        private List<ServiceBean> card;

        public ConStatBean getCon_stat() {
            return con_stat;
        }

        public ConStatBean getPro_stat() {
            return pro_stat;
        }

        public ConStatBean getSale_stat() {
            return sale_stat;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public List<ServiceBean> getService() {
            return service;
        }

        public List<ServiceBean> getCard() {
            return card;
        }

        public static class ConStatBean {

            /**
             * day and month are public fields with no getters, unlike the rest of this file, so
             * callers read them directly.
             */
            public DayBean day;
            public DayBean month;

            /**
             * Task, done amount and done rate (percent) of one period.
             */
            public static class DayBean {

                public String task;
                public String done;
                /**
                 * rate is kept as text; a caller drawing a bar from it must parse it and handle
                 * null or non-numeric values itself.
                 */
                public String rate;
            }
        }

        public static class CustomerBean {

            /**
             * The five counts are strings, so comparing them as strings orders "10" before "9";
             * parse them to compare.
             */
            private String usual_num;
            private String act_num;
            private String valid_num;
            private String active_num;
            private String newbee_num;
            /**
             * This DataBean is nested in CustomerBean and is a different type from any other
             * DataBean, so code outside refers to it as CustomerBean.DataBean.
             */
            private List<DataBean> data;

            public String getUsual_num() {
                return usual_num;
            }

            public String getAct_num() {
                return act_num;
            }

            public String getValid_num() {
                return valid_num;
            }

            public String getActive_num() {
                return active_num;
            }

            public String getNewbee_num() {
                return newbee_num;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private String title;
                private String num;
                private String rate;

                public String getTitle() {
                    return title;
                }

                public String getNum() {
                    return num;
                }

                public String getRate() {
                    return rate;
                }
            }
        }

        public static class ServiceBean {

            private String title;
            private String num;
            private String popularity_rate;
            private String rate;

            public String getTitle() {
                return title;
            }

            public String getNum() {
                return num;
            }

            public String getPopularity_rate() {
                return popularity_rate;
            }

            public String getRate() {
                return rate;
            }
        }
    }
}
