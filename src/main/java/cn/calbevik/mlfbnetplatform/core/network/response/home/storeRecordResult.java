/*
 * Holds two lists of the same entry type, text records and pictures, where each entry has an id,
 * content and a pic string.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 门店记录: texts and pictures.
 */
public class storeRecordResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> records;
        /**
         * records and pics share the nested ListBean type, so code that shows one list can take
         * entries from the other; either list is null when never set.
         */
        private List<ListBean> pics;

        public List<ListBean> getRecords() {
            return records;
        }

        public List<ListBean> getPics() {
            return pics;
        }

        public static class ListBean {

            private String id;
            private String content;
            private String pic;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
