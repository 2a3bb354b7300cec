/*
 * Models the stock and stock-movement response: data holds ListBean rows whose public fields are
 * read directly, with no getters.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 库存 and 出入库记录
 */
public class StockResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Public, so screens read rows without accessors; null when the key is absent.
         */
        public List<ListBean> list;
    }

    /**
     * created is a unix time.
     */
    public static class ListBean {

        public String sn;
        public String title;
        public String num;
        public String money;
        public String user;
        /**
         * type is a code kept as text, so rows are told apart with equals on strings.
         */
        public String type;
        public String created;
    }
}
