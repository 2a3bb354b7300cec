/*
 * Holds a list of staff work entries. Each has an id, name, phone and string role flags. It also
 * has customer and service counts as ints, three money totals as strings, an image and a stats
 * object of type HomeWorkLoadResult.DataBean. DataBean implements Serializable, and so does the
 * stats type, so a whole entry, stats included, can be serialized. isExpanded is public among
 * private fields and changes only through direct writes.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * WorkListResult的model
 */
public class HomeWorkListResult extends BaseResponse {


    /**
     * tid : 1
     * service_num : 10
     * is_boss : 0
     * is_blauer : 0
     * is_beautician : 1
     * is_receptionist : 0
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable with no declared serialVersionUID, so Java computes one from the class shape.
     * Adding or removing a field changes it, and copies serialized before the change no longer
     * read back.
     */
    public static class DataBean implements Serializable{

        private String tid;
        private String realname;
        /**
         * The two counts are ints, while the role flags below are strings.
         */
        private int customer_num;
        private int service_num;
        private String tel;
        private String is_boss;
        private String is_blauer;
        private String is_beautician;
        private String is_receptionist;
        private String con_busi; //消耗总和
        private String card_busi;//卡余额
        private String pro_busi;//销售金额
        private String image; //头像
        /**
         * Uses the same type that HomeWorkLoadResult holds as its data, so any field added there
         * also appears here and is serialized with this entry.
         */
        private HomeWorkLoadResult.DataBean stats;
        public boolean isExpanded;//用于筛选时 展开效果

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public int getCustomer_num() {
            return customer_num;
        }

        public void setCustomer_num(int customer_num) {
            this.customer_num = customer_num;
        }

        public int getService_num() {
            return service_num;
        }

        public void setService_num(int service_num) {
            this.service_num = service_num;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getIs_boss() {
            return is_boss;
        }

        public void setIs_boss(String is_boss) {
            this.is_boss = is_boss;
        }

        public String getIs_blauer() {
            return is_blauer;
        }

        public void setIs_blauer(String is_blauer) {
            this.is_blauer = is_blauer;
        }

        public String getIs_beautician() {
            return is_beautician;
        }

        public void setIs_beautician(String is_beautician) {
            this.is_beautician = is_beautician;
        }

        public String getIs_receptionist() {
            return is_receptionist;
        }

        public void setIs_receptionist(String is_receptionist) {
            this.is_receptionist = is_receptionist;
        }


        /**
         * The money totals come back as raw strings and must be parsed before summing.
         */
        public String getCon_busi() {
            return con_busi;
        }

        public void setCon_busi(String con_busi) {
            this.con_busi = con_busi;
        }

        public String getPro_busi() {
            return pro_busi;
        }

        public void setPro_busi(String pro_busi) {
            this.pro_busi = pro_busi;
        }

        public String getCard_busi() {
            return card_busi;
        }

        public void setCard_busi(String card_busi) {
            this.card_busi = card_busi;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public HomeWorkLoadResult.DataBean getStats() {
            return stats;
        }

        public void setStats(HomeWorkLoadResult.DataBean stats) {
            this.stats = stats;
        }
    }
}
