/*
 * Holds a goods-category response. The data object wraps a plain list of category name strings,
 * read through getData and then getList.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 商品分类 names
 */
public class GoodsCategoryResult extends BaseResponse {

    /**
     * Null when the response has no data key, so callers check it before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
