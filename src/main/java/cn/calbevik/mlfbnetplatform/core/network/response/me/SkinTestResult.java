/*
 * Carries one customer's skin test sheet from the server and also defines ListBean, a check item
 * built on the client side. The skin, life and body strings name the checked items, and ListBean
 * rows can carry that state as checked flags. DataBean has only getters and is filled by parsing,
 * while ListBean has setters because it is built and changed locally.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 皮肤测试: the customer's sheet; skin, life and body hold the checked items as "_1_3".
 */
public class SkinTestResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * date is a unix time.
     */
    public static class DataBean {

        private String id;
        private String realname;
        private String tel;
        /**
         * Personal details such as sex, age, height and weight are all strings, so any numeric use
         * needs parsing.
         */
        private String sex;
        private String age;
        private String nation;
        private String city;
        private String height;
        private String weight;
        private String store_title;
        private String date;
        /**
         * Splitting "_1_3" on "_" yields an empty first element before "1" and "3", so code
         * reading these strings must skip empty parts.
         */
        private String skin;
        private String life;
        private String body;

        public String getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public String getTel() {
            return tel;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getNation() {
            return nation;
        }

        public String getCity() {
            return city;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getStore_title() {
            return store_title;
        }

        public String getDate() {
            return date;
        }

        public String getSkin() {
            return skin;
        }

        public String getLife() {
            return life;
        }

        public String getBody() {
            return body;
        }
    }

    /**
     * One check item of the sheet, built by the screen.
     */
    public static class ListBean {

        private String title;
        /**
         * Defaults to false, so only the items named in the sheet strings need setChecked(true).
         */
        private boolean checked;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
