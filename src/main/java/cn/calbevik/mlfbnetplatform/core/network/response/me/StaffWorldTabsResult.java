/*
 * Parses the staff-world tab list, where each TabsBean pairs an id text with a display name.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 员工天地 tabs
 */
public class StaffWorldTabsResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null if the response has no tabs key; the rows keep the order the server sends.
         */
        private List<TabsBean> tabs;

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public static class TabsBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
