/*
 * Holds a consumption statistics response in the same layout as the other group results: DataBean
 * joins a ChartsBean of Float series for service times, service items and working staff, a title
 * list, and DepBean departments with nested SubBean rows carrying the matching sums as strings.
 * The classes only store values; no field is filled, checked or derived here.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.group;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class ConsumeStatResult extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Sum fields are strings taken as they come; SubBean repeats them for child rows but has no
     * image and no sub list, so nesting stops at two levels.
     */
    public static class DepBean {
        public String service_times_sum;
        public String service_items_sum;
        public String working_staff_sum;
        public String id;
        public String name;
        public String image;
        public String count;
        public List<SubBean> sub;
    }

    public static class SubBean {
        public String service_times_sum;
        public String service_items_sum;
        public String working_staff_sum;
        public String id;
        public String name;
        public String count;
    }

    public static class DataBean {
        private ChartsBean charts;
        private List<String> title;
        private List<DepBean> dep;

        public ChartsBean getCharts() {
            return charts;
        }

        public void setCharts(ChartsBean charts) {
            this.charts = charts;
        }

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        public List<DepBean> getDep() {
            return dep;
        }

        public void setDep(List<DepBean> dep) {
            this.dep = dep;
        }
    }

    public static class ChartsBean {
        /**
         * Boxed Float lists whose elements may be null; nothing here requires the three series to
         * share a length.
         */
        private List<Float> service_times;
        private List<Float> service_items;
        private List<Float> working_staff;

        public List<Float> getService_times() {
            return service_times;
        }

        public void setService_times(List<Float> service_times) {
            this.service_times = service_times;
        }

        public List<Float> getService_items() {
            return service_items;
        }

        public void setService_items(List<Float> service_items) {
            this.service_items = service_items;
        }

        public List<Float> getWorking_staff() {
            return working_staff;
        }

        public void setWorking_staff(List<Float> working_staff) {
            this.working_staff = working_staff;
        }
    }
}
