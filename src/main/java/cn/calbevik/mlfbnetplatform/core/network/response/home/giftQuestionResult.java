/*
 * Carries one page of questions or replies plus a staffs map. Each ListBean names its writer only
 * by tid until its realname, image and tel setters copy that staff member's details in from the
 * map. ListBean is Serializable, so an entry can be handed on alone, for example in an Intent
 * extra.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 有奖问答 (microservice): questions or replies, with the staff who wrote them by tid.
 */
public class giftQuestionResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * staffs maps a tid to {realname, image, tel}.
     */
    public static class DataBean {

        private int total_page;
        private List<ListBean> list;
        /**
         * Keys are text while ListBean.tid is an int, so look up with String.valueOf(tid): tid 15
         * finds key "15", but get(15) boxes to an Integer and never matches.
         */
        private Map<String, Map<String, String>> staffs;

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public Map<String, Map<String, String>> getStaffs() {
            return staffs;
        }
    }

    /**
     * realname, image and tel are filled in from staffs; created is a unix time; images comma
     * separated.
     */
    public static class ListBean implements Serializable {

        private int id;
        private int tid;
        private String content;
        /**
         * Splitting on commas gives the image list, but an empty string still splits into one
         * empty entry, so check for empty first.
         */
        private String images;
        private String created;
        private int reply_times;
        private int reply_coin;
        private String realname;
        private String image;
        private String tel;

        public int getId() {
            return id;
        }

        public int getTid() {
            return tid;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public String getCreated() {
            return created;
        }

        public int getReply_times() {
            return reply_times;
        }

        /**
         * reply_times is the one counter that can be changed after parsing; reply_coin has no
         * setter.
         */
        public void setReply_times(int reply_times) {
            this.reply_times = reply_times;
        }

        public int getReply_coin() {
            return reply_coin;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
