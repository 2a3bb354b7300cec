package cn.calbevik.mlfbnetplatform.core.network.response.group;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 集团顾客等级统计: a chart, its titles and a department list.
 */
public class CustomerLevelResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> title;
        private List<Float> charts;
        private List<DepBean> dep;

        public List<String> getTitle() {
            return title;
        }

        public List<Float> getCharts() {
            return charts;
        }

        public List<DepBean> getDep() {
            return dep;
        }
    }

    /**
     * One department; count is the number of its stores, sub the rows one level down.
     */
    public static class DepBean {

        public String id;
        public String name;
        public String count;
        public List<SubBean> sub;
    }

    public static class SubBean {

        public String id;
        public String name;
        public String count;
    }
}
