/*
 * Holds a total count and one list of shop customers. Each customer has an id, name, phone, image,
 * valid order count, amount, register time, bound staff name, and a nested profile with its own
 * name and phone.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 商城顾客 (mine or new)
 */
public class CustomersResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * count is a String given apart from list and not derived from it here, so it can differ
         * from list.size().
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * profile is the customer record bound to the shop account.
         */
        public static class ListBean {

            private String c_uid;
            private String name;
            private String tel;
            private String image;
            /**
             * valid_orders and real_amount are text; sorting by them needs parsing, since "100"
             * sorts before "20" as a string.
             */
            private String valid_orders;
            private String real_amount;
            private String register_time;
            private String bound_beautician;
            /**
             * profile has its own name and tel, which can differ from the outer fields; getProfile
             * returns null when no profile was set, so check it before calling getName.
             */
            private ProfileBean profile;

            public String getC_uid() {
                return c_uid;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getImage() {
                return image;
            }

            public String getValid_orders() {
                return valid_orders;
            }

            public String getReal_amount() {
                return real_amount;
            }

            public String getRegister_time() {
                return register_time;
            }

            public String getBound_beautician() {
                return bound_beautician;
            }

            public ProfileBean getProfile() {
                return profile;
            }

            public static class ProfileBean {

                private String name;
                private String tel;

                public String getName() {
                    return name;
                }

                public String getTel() {
                    return tel;
                }
            }
        }
    }
}
