/*
 * Wraps a single DataBean that holds count and list. Each ListBean describes one replay record
 * with customer, time, spending and plan fields, all strings except is_newbee. count is a string,
 * and in the sample it equals the number of list entries, 2.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * PlayBack的Result
 */
public class HomeTodoPlayBackResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * count is text, "2" in the sample, and must be parsed before use as a number.
     */
    public static class DataBean {
        /**
         * count : 2
         * list : [{"image":"","is_newbee":false,"id":"708","consume_busi":"0.0","date":"2017-09-09 15:44","replay_time":"2017-09-05 17:44:03"},{"image":"","is_newbee":false,"id":"729","consume_busi":"0.0","date":"2017-10-01 18:42","replay_time":"2017-10-01 18:42:14"}]
         */

        public String count;
        public List<ListBean> list;


    }

    /**
     * The two times differ in format in the sample: date drops the seconds, while replay_time
     * keeps them.
     */
    public static class ListBean {
        /**
         * image :
         * is_newbee : false
         * id : 708
         * consume_busi : 0.0
         * date : 2017-09-09 15:44
         * replay_time : 2017-09-05 17:44:03
         */

        public String realname;
        public String tel;
        public String image;
        public boolean is_newbee;
        public String id;
        public String consume_busi;
        public String date;
        public String replay_time;
        public String created;
        public String plan_projects;
        public String plan_money;
        public String order_busi;
        public String beautician_name;
        public String customer_type_desc;

    }
}
