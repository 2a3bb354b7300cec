package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;
import java.util.Map;

/**
 * 预约报表: header is the column titles, list the row of each key (its first cell the name).
 */
public class AppointDataResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> header;
        private List<String> keys;
        private Map<String, List<String>> list;

        public List<String> getHeader() {
            return header;
        }

        public List<String> getKeys() {
            return keys;
        }

        public Map<String, List<String>> getList() {
            return list;
        }
    }
}
