/*
 * Lists the stores the signed-in user may enter. Each DataBean carries the store id, title,
 * sharing type, state and city, all as text.
 */
package cn.calbevik.mlfbnetplatform.core.network.response;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 用户可进入的门店: state "1" marks an approved store.
 */
public class ValidStoreResult extends BaseResponse {

    /**
     * A user with no store gets an empty or missing list, so callers check for both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String sid;
        private String store_title;
        private String share_type;
        /**
         * A String, so an approved store is tested with "1".equals(state) and not with a numeric
         * comparison.
         */
        private String state;
        private String city;

        public String getSid() {
            return sid;
        }

        public String getStore_title() {
            return store_title;
        }

        public String getShare_type() {
            return share_type;
        }

        public String getState() {
            return state;
        }

        public String getCity() {
            return city;
        }
    }
}
