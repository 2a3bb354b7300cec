/*
 * Wraps a settings record in two layers: data holds a DataBean whose only content is setting, a
 * MapBean of int options and two String times. Reading a value takes getData().getSetting()
 * followed by a getter. If any layer was never set it is null, and the chained call throws
 * NullPointerException. Every member is private, with one getter and one setter per field that
 * just read or write it.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

public class coinSettingResult extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only field of DataBean; DataBean adds nothing around it.
         */
        private MapBean setting;

        public MapBean getSetting() {
            return setting;
        }

        public void setSetting(MapBean setting) {
            this.setting = setting;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so outside code names it
     * coinSettingResult.MapBean.
     */
    public static class MapBean {

        /**
         * appoint_cusotmer_on and appoint_customer_on are two separate fields with separate
         * accessors. Setting one leaves the other unchanged, so read the one that was actually
         * filled.
         */
        private int appoint_cusotmer_on;
        private int appoint_customer_on;
        /**
         * Every int field reads 0 when never set, so a missing value and an explicit 0 look the
         * same. No setter limits the range, so negative or very large values are stored as given.
         */
        private int customer_expire;
        private int invitate_new_on;
        private int replay_customer_coin;
        /**
         * Fields ending in _on are ints, not booleans, and nothing here limits them to 0 and 1, so
         * callers must compare against a number.
         */
        private int replay_customer_on;
        private int staff_expire;
        private int staff_take_expire;
        private int regist_send_coin;
        private int regist_on;
        private int questioner_coin;
        private int qa_on;
        private int invitate_new_send_coin;
        private int expire_on;
        /**
         * gid and id are plain ints side by side, and no link between them is enforced here.
         */
        private int gid;
        private int evaluate_send_coin;
        private int evaluate_on;
        private int id;
        private int answerer_coin;
        /**
         * updated and created stay raw Strings; nothing here parses them, so a caller wanting a
         * time must parse them and handle null or empty text.
         */
        private String updated;
        private String created;

        public int getAppoint_cusotmer_on() {
            return appoint_cusotmer_on;
        }

        public void setAppoint_cusotmer_on(int appoint_cusotmer_on) {
            this.appoint_cusotmer_on = appoint_cusotmer_on;
        }

        public int getAppoint_customer_on() {
            return appoint_customer_on;
        }

        public void setAppoint_customer_on(int appoint_customer_on) {
            this.appoint_customer_on = appoint_customer_on;
        }

        public int getCustomer_expire() {
            return customer_expire;
        }

        public void setCustomer_expire(int customer_expire) {
            this.customer_expire = customer_expire;
        }

        public int getInvitate_new_on() {
            return invitate_new_on;
        }

        public void setInvitate_new_on(int invitate_new_on) {
            this.invitate_new_on = invitate_new_on;
        }

        public int getReplay_customer_coin() {
            return replay_customer_coin;
        }

        public void setReplay_customer_coin(int replay_customer_coin) {
            this.replay_customer_coin = replay_customer_coin;
        }

        public int getReplay_customer_on() {
            return replay_customer_on;
        }

        public void setReplay_customer_on(int replay_customer_on) {
            this.replay_customer_on = replay_customer_on;
        }

        public int getStaff_expire() {
            return staff_expire;
        }

        public void setStaff_expire(int staff_expire) {
            this.staff_expire = staff_expire;
        }

        public int getStaff_take_expire() {
            return staff_take_expire;
        }

        public void setStaff_take_expire(int staff_take_expire) {
            this.staff_take_expire = staff_take_expire;
        }

        public int getRegist_send_coin() {
            return regist_send_coin;
        }

        public void setRegist_send_coin(int regist_send_coin) {
            this.regist_send_coin = regist_send_coin;
        }

        public int getRegist_on() {
            return regist_on;
        }

        public void setRegist_on(int regist_on) {
            this.regist_on = regist_on;
        }

        public int getQuestioner_coin() {
            return questioner_coin;
        }

        public void setQuestioner_coin(int questioner_coin) {
            this.questioner_coin = questioner_coin;
        }

        public int getQa_on() {
            return qa_on;
        }

        public void setQa_on(int qa_on) {
            this.qa_on = qa_on;
        }

        public int getInvitate_new_send_coin() {
            return invitate_new_send_coin;
        }

        public void setInvitate_new_send_coin(int invitate_new_send_coin) {
            this.invitate_new_send_coin = invitate_new_send_coin;
        }

        public int getExpire_on() {
            return expire_on;
        }

        public void setExpire_on(int expire_on) {
            this.expire_on = expire_on;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getEvaluate_send_coin() {
            return evaluate_send_coin;
        }

        public void setEvaluate_send_coin(int evaluate_send_coin) {
            this.evaluate_send_coin = evaluate_send_coin;
        }

        public int getEvaluate_on() {
            return evaluate_on;
        }

        public void setEvaluate_on(int evaluate_on) {
            this.evaluate_on = evaluate_on;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAnswerer_coin() {
            return answerer_coin;
        }

        public void setAnswerer_coin(int answerer_coin) {
            this.answerer_coin = answerer_coin;
        }

        public String getUpdated() {
            return updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public String getCreated() {
            return created;
        }

        /**
         * Like setUpdated, this accepts null or empty text without complaint, and getCreated()
         * returns it unchanged.
         */
        public void setCreated(String created) {
            this.created = created;
        }
    }
}
