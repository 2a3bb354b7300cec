/*
 * Holds the full detail of one nursing diary. It covers the customer's identity, the channel
 * options, the revisit text and images, three level texts, the cashier orders and the linked
 * appointments. getData gives the DataBean, whose nested ChannelListBean, LabelBean and
 * RetDataBean types describe the list elements. RetDataBean in turn holds a CashierBean and
 * OrderDetailBean rows, while appointment rows reuse ClientAppointResult.AppointBean. Everything
 * is read-only through getters.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 护理日志详情
 */
public class ClientNurseDiaryDetailResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * level_doctor, level_tech and level_nursing are JSON texts; replay_plan holds up to six
     * answers in order.
     */
    public static class DataBean {

        private String id;
        private String uid;
        private String realname;
        private String tel;
        private String image;
        private String customer_type_desc;
        private boolean is_newbee;
        /**
         * channel is held as text, whereas the ids in channel_list are int.
         */
        private String channel;
        private List<ChannelListBean> channel_list;
        private String replay_time;
        private List<LabelBean> labels_add;
        private List<String> replay_project;
        /**
         * Read by position, so check the size before taking an index. A shorter list makes get
         * throw IndexOutOfBoundsException, and a null list throws NullPointerException.
         */
        private List<String> replay_plan;
        private String replay_memo;
        private List<String> replay_img;
        /**
         * An int rather than a boolean. Its getter is_syn() returns the raw number.
         */
        private int is_syn;
        /**
         * The three level fields are raw strings. Callers parse them and must cope with null or
         * malformed text themselves.
         */
        private String level_doctor;
        private String level_tech;
        private String level_nursing;
        /**
         * If the fields are filled by name, this camel-case name has to match its key in the reply
         * exactly, unlike its snake-case siblings.
         */
        private List<RetDataBean> retData;
        private List<ClientAppointResult.AppointBean> appoint;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getRealname() {
            return realname;
        }

        public String getTel() {
            return tel;
        }

        public String getImage() {
            return image;
        }

        public String getCustomer_type_desc() {
            return customer_type_desc;
        }

        /**
         * Called isIs_newbee because the field itself starts with is_.
         */
        public boolean isIs_newbee() {
            return is_newbee;
        }

        public String getChannel() {
            return channel;
        }

        public List<ChannelListBean> getChannel_list() {
            return channel_list;
        }

        public String getReplay_time() {
            return replay_time;
        }

        public List<LabelBean> getLabels_add() {
            return labels_add;
        }

        public List<String> getReplay_project() {
            return replay_project;
        }

        public List<String> getReplay_plan() {
            return replay_plan;
        }

        public String getReplay_memo() {
            return replay_memo;
        }

        public List<String> getReplay_img() {
            return replay_img;
        }

        public int is_syn() {
            return is_syn;
        }

        public String getLevel_doctor() {
            return level_doctor;
        }

        public String getLevel_tech() {
            return level_tech;
        }

        public String getLevel_nursing() {
            return level_nursing;
        }

        public List<RetDataBean> getRetData() {
            return retData;
        }

        public List<ClientAppointResult.AppointBean> getAppoint() {
            return appoint;
        }

        public static class ChannelListBean {

            /**
             * One option of channel_list: a numeric id and its display title.
             */
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Wraps a single label string. labels_add is a list of these, whereas replay_project is a
         * list of plain strings.
         */
        public static class LabelBean {

            private String label;

            public String getLabel() {
                return label;
            }
        }

        /**
         * One cashier order tied to the diary: its id, who took it and when, and its goods rows.
         */
        public static class RetDataBean {

            private String order_id;
            private CashierBean cashier;
            private List<OrderDetailBean> order_detail;

            public String getOrder_id() {
                return order_id;
            }

            public CashierBean getCashier() {
                return cashier;
            }

            public List<OrderDetailBean> getOrder_detail() {
                return order_detail;
            }

            public static class CashierBean {

                private String name;
                /**
                 * cashier_time is text, and this class does not fix its format.
                 */
                private String cashier_time;

                public String getName() {
                    return name;
                }

                public String getCashier_time() {
                    return cashier_time;
                }
            }

            /**
             * goods_num and busi_price are text. A figure such as 2 × "99.00" needs both parsed
             * first, giving 198.00.
             */
            public static class OrderDetailBean {

                private String busi_type;
                private String goods_title;
                private String goods_num;
                private String busi_price;

                public String getBusi_type() {
                    return busi_type;
                }

                public String getGoods_title() {
                    return goods_title;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public String getBusi_price() {
                    return busi_price;
                }
            }
        }
    }
}
