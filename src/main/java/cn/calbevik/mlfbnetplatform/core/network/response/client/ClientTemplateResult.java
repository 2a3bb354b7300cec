/*
 * Holds the revisit templates. getData gives a DataBean whose list holds ListBean rows, each with
 * only a content text.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 回访模板
 */
public class ClientTemplateResult extends BaseResponse {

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

    public static class ListBean {

        /**
         * The whole template text; this class neither fills it in nor splits it.
         */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
