/*
 * Holds the customers a monthly target is set for: a list of read-only records, each with contact
 * details, a type text and a new-customer flag. No setters exist, so once built the values change
 * only through reflection.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 月目标的指定顾客
 */
public class HomeTargetClientResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String uid;
        private String realname;
        private String tel;
        private String image;
        private String customer_type_desc;
        /**
         * A primitive boolean, so it reads false when the response leaves it out.
         */
        private boolean is_newbee;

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

        public boolean isIs_newbee() {
            return is_newbee;
        }
    }
}
