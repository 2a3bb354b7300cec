/*
 * Holds one row per staff member with their uid, name and customer count; data is a list at the
 * top level of the reply, with no wrapper object.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 每位员工的顾客人数
 */
public class ClientStaffNumResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String uid;
        private String realname;
        /**
         * An int, so a missing count reads 0.
         */
        private int cust_num;

        public String getUid() {
            return uid;
        }

        public String getRealname() {
            return realname;
        }

        public int getCust_num() {
            return cust_num;
        }
    }
}
