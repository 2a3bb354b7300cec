/*
 * Holds the notices of one category: data wraps a single list of ListBean entries, each with a
 * title, content and the uid of a related customer.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 一类消息的列表
 */
public class NoticeListResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * customer_uid "0" or empty when the notice concerns no customer.
     */
    public static class ListBean {

        private String title;
        private String content;
        /**
         * Treat it as no customer when it is null, empty or "0", e.g. TextUtils.isEmpty(uid) ||
         * "0".equals(uid).
         */
        private String customer_uid;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCustomer_uid() {
            return customer_uid;
        }
    }
}
