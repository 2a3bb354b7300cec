/*
 * Holds a list of staff entries, each with a user id, name, phone, a role record, a replay_count
 * summary and a list of replay records. Every nested type is a plain holder with public fields
 * named after the keys in the sample JSON. Counts and flags stay strings except role_type, an int,
 * and is_newbee, a boolean. isExpland is not in the sample and starts false.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * PlayBack的Result
 */
public class HomeStaffPlayBackResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The sample shows replay as an empty array, so code reading replay must expect zero entries.
     */
    public static class DataBean {
        /**
         * uid : 1603
         * role_info : {"id":"876","sid":"30","uid":"1603","is_beautician":"1","is_receptionist":"0","is_blauer":"0","is_boss":"0","role_type":"1","service_items":"玻尿酸","state":"1","created":"1506934044","updated":"1508812328"}
         * replay_count : {"todo":"1","done":"0","history_todo":"0"}
         * replay : []
         */

        public String uid;
        public String name;
        public String tel;
        public RoleInfoBean role_info;
        public ReplayCountBean replay_count;
        public List<ReplayBean> replay;
        public boolean isExpland;

    }

    /**
     * role_type is an int, 1 in the sample, while the is_* role flags beside it are strings such
     * as "1" and "0".
     */
    public static class RoleInfoBean {
        /**
         * id : 876
         * sid : 30
         * uid : 1603
         * is_beautician : 1
         * is_receptionist : 0
         * is_blauer : 0
         * is_boss : 0
         * role_type : 1
         * service_items : 玻尿酸
         * state : 1
         * created : 1506934044
         * updated : 1508812328
         */

        public String id;
        public String sid;
        public String uid;
        public String is_beautician;
        public String is_receptionist;
        public String is_blauer;
        public String is_boss;
        public int role_type;
        public String service_items;
        public String state;
        public String created;
        public String updated;

    }

    public static class ReplayCountBean {
        /**
         * todo : 1
         * done : 0
         * history_todo : 0
         */

        public String todo;
        public String done;
        public String history_todo;

    }

    /**
     * In the sample replay_time holds a full date and time while date holds a shorter display
     * form, and field and image are empty strings.
     */
    public static class ReplayBean {
        /**
         * id : 11
         * replay_time : 2017-08-09 10:00:00
         * date : 09月09日
         * field :
         * image :
         */

        public String id;
        public String replay_time;
        public String date;
        public String tel;
        public String realname;
        public String field;
        public String image;
        public String created;
        public String consume_busi;
        public String order_busi;
        public String customer_type_desc;
        public boolean is_newbee;

    }
}
