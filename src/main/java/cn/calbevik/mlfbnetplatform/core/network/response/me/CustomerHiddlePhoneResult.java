/*
 * Holds a list of staff entries, each with an id, real name, phone, image and six is_ flags. Only
 * is_hidden and is_lock have setters, so those two are the only flags that can be changed on an
 * entry after it is filled. The four role flags are read-only.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 员工的隐藏电话 / 锁定 settings
 */
public class CustomerHiddlePhoneResult extends BaseResponse {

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
     * The is_ fields are "1" or "0".
     */
    public static class ListBean {

        private String uid;
        private String realname;
        private String tel;
        private String image;
        /**
         * Flags are compared as text; "1".equals(getIs_hidden()) is false both for null and for
         * "0".
         */
        private String is_hidden;
        private String is_lock;
        private String is_boss;
        private String is_blauer;
        private String is_beautician;
        private String is_receptionist;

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

        public String getIs_hidden() {
            return is_hidden;
        }

        /**
         * The setter stores any string without checking it, so callers must pass "1" or "0"
         * themselves.
         */
        public void setIs_hidden(String is_hidden) {
            this.is_hidden = is_hidden;
        }

        public String getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(String is_lock) {
            this.is_lock = is_lock;
        }

        /**
         * The role flags have no setters, so a role cannot be changed through this object.
         */
        public String getIs_boss() {
            return is_boss;
        }

        public String getIs_blauer() {
            return is_blauer;
        }

        public String getIs_beautician() {
            return is_beautician;
        }

        public String getIs_receptionist() {
            return is_receptionist;
        }
    }
}
