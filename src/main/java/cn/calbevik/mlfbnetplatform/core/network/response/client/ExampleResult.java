package cn.calbevik.mlfbnetplatform.core.network.response.client;

import java.util.Map;

/**
 * 案例 of the evening meeting, kept as JSON: index is the chosen case (from "1"), detail its
 * answers by item number.
 */
public class ExampleResult {

    private String index;
    private Map<String, String> detail;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public Map<String, String> getDetail() {
        return detail;
    }

    public void setDetail(Map<String, String> detail) {
        this.detail = detail;
    }
}
