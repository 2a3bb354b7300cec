/*
 * Holds a monthly plan response with public fields only: DataBean groups three TaskBean entries,
 * target customer stats and a target customer list, read and written directly with no accessors.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class HomeMonthPlanResult extends BaseResponse {


    public DataBean data;


    public static class TaskBean {
        public String title;
        public String plan;
        public String actual;
        public String diff;
    }

    public static class CustomerBean {
        public String uid;
        public String tel;
        public String image;
        public String name;
        /**
         * Boxed Boolean that can be null; using a null value in an if or unboxing it throws
         * NullPointerException.
         */
        public Boolean is_completed;
    }

    public static class CustomerTaskBean {
        public String total_num;
        public String actual_num;
        public String rate;
    }

    public static class DataBean {
        public TaskBean con_task;
        public TaskBean pro_task;
        public TaskBean card_task;
        public CustomerTaskBean target_customer_stats;
        public List<CustomerBean> target_customer_list;
    }
}
