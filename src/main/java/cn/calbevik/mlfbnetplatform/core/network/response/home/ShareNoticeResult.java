/*
 * Holds a page of notes: data wraps one list of ListBean entries, each with a title, content,
 * creation time and a list of image addresses.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 笔记 (community themes)
 */
public class ShareNoticeResult extends BaseResponse {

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
     * created is a unix time; multi_imgs are the note's image addresses.
     */
    public static class ListBean {

        private String title;
        private String content;
        private String created;
        /**
         * A real list rather than joined text, so no splitting is needed; it may be null or empty
         * for a note without images.
         */
        private List<String> multi_imgs;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated() {
            return created;
        }

        public List<String> getMulti_imgs() {
            return multi_imgs;
        }
    }
}
