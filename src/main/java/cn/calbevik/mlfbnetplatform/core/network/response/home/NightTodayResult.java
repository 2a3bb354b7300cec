/*
 * Carries one DataBean for a day's report: counts and money as Strings, text fields, a boss_info
 * list of ListBean entries and two lists of untyped maps. Only data and the two map lists have
 * accessors; the rest are read as public fields.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;
import java.util.Map;

public class NightTodayResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because DataBean extends BaseRequest, an instance is also accepted wherever a BaseRequest is
     * expected.
     */
    public static class DataBean extends BaseRequest {

        public String be_share;
        public String tid;
        public String date;
        public String staff_num;
        public String service_num;
        public String target_customer_num;
        public String con_customer_num;
        public String card_busi;
        public String pro_busi;
        public String sale_busi;
        public String newbee_busi;
        public String con_busi;
        public String summary;
        public String training;
        public String evening_summary;
        public List<ListBean> boss_info;
        /**
         * Raw Map fixes no key or value types, so each entry needs casts when read.
         */
        public List<Map> abc_busi;
        //业绩汇报
        public List<Map> stat_class_busi;

        public void setAbc_busi(List<Map> abc_busi) {
            this.abc_busi = abc_busi;
        }

        public List<Map> getAbc_busi() {
            return abc_busi;
        }

        public List<Map> getStat_class_busi() {
            return stat_class_busi;
        }

        public void setStat_class_busi(List<Map> stat_class_busi) {
            this.stat_class_busi = stat_class_busi;
        }
    }

    /**
     * Declared at the outer level and used only as the element type of boss_info.
     */
    public static class ListBean {

        public String tid;
        public String realname;
        public String summary;
        public String evening_summary;
        public String training;
        public String evening_summary_shared;
    }
}
