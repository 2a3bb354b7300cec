/*
 * Response model for one customer's profile, read from JSON by Gson, as its SerializedName
 * annotation shows, into a DataBean held in the private data field. DataBean carries contact,
 * personal, care, order-history, balance and count details as private fields reached through
 * getters and setters. Most values are strings; the three counts and the two flags are ints, and
 * operator names arrive as a string array. DataBean is a static nested class implementing
 * Serializable, so it can be passed on its own without the outer response.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClientCustomerInfoResult extends BaseResponse {

    /**
     * Stays null when the response carries no data entry, so callers of getData must check for
     * null before reading fields.
     */
    private DataBean data;

    /**
     * Returns the stored bean itself, not a copy, so edits to its fields change this response
     * object too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it needs no enclosing response instance to be created or passed around; any field
     * added here must itself be serializable or serializing the bean fails.
     */
    public static class DataBean implements Serializable {

        private String id;
        /**
         * The JSON key is sid but the Java field is sidX; renaming the field keeps parsing working
         * only while this annotation keeps the key, and the getter and setter follow the field
         * name.
         */
        @SerializedName("sid")
        private String sidX;
        private String state;
        private String fn;
        private String uid;
        private String tel;
        private String realname;
        private String sex;
        private String addr;
        private String wx;
        private String image;
        private String birth_type;
        private String birth;
        private String skin_type;
        private String allergic_history;
        private String nursing_state;
        private String blood_type;
        private String label;
        /**
         * Order and arrival times are plain strings with no format applied here, so any date
         * parsing or comparison is left to the reader.
         */
        private String first_order_time;
        private String last_order_time;
        private String ever_order;
        private String created;
        private String updated;
        private String channel;
        private String create_time;
        private String remark;
        private String mirror_data;
        private String reach_info;
        private String tech_name;
        /**
         * money and money_debt are kept as strings, so arithmetic needs parsing first, and null
         * must be handled when a key is absent.
         */
        private String money;
        private String money_debt;
        /**
         * These counts are primitive ints, so a missing JSON key leaves 0, and a non-numeric value
         * in the response makes Gson fail the parse instead of storing text.
         */
        private int product_count;
        private int card_count;
        private int pack_count;
        /**
         * is_binded and is_ever_serviced are int flags, not booleans; an absent key reads as 0,
         * the same as an explicit 0 from the server.
         */
        private int is_binded;
        private int is_ever_serviced;
        private String c_uid;
        private String tid;
        private String last_arrival_time;
        private String wx_image;
        private String score;
        private String customer_type_desc;
        /**
         * Null when the key is absent, so check before reading its length or looping over names.
         */
        private String[] operator_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Named after the Java field, not the JSON key sid, so code searching for sid will not
         * find this accessor.
         */
        public String getSidX() {
            return sidX;
        }

        public void setSidX(String sidX) {
            this.sidX = sidX;
        }

        public String getFn() {
            return fn;
        }

        public void setFn(String fn) {
            this.fn = fn;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCustomer_type_desc() {
            return customer_type_desc;
        }

        public void setCustomer_type_desc(String customer_type_desc) {
            this.customer_type_desc = customer_type_desc;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getBirth_type() {
            return birth_type;
        }

        public void setBirth_type(String birth_type) {
            this.birth_type = birth_type;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getSkin_type() {
            return skin_type;
        }

        public void setSkin_type(String skin_type) {
            this.skin_type = skin_type;
        }

        public String getAllergic_history() {
            return allergic_history;
        }

        public void setAllergic_history(String allergic_history) {
            this.allergic_history = allergic_history;
        }

        public String getNursing_state() {
            return nursing_state;
        }

        public void setNursing_state(String nursing_state) {
            this.nursing_state = nursing_state;
        }

        public String getBlood_type() {
            return blood_type;
        }

        public void setBlood_type(String blood_type) {
            this.blood_type = blood_type;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getFirst_order_time() {
            return first_order_time;
        }

        public void setFirst_order_time(String first_order_time) {
            this.first_order_time = first_order_time;
        }

        public String getLast_order_time() {
            return last_order_time;
        }

        public void setLast_order_time(String last_order_time) {
            this.last_order_time = last_order_time;
        }

        public String getEver_order() {
            return ever_order;
        }

        public void setEver_order(String ever_order) {
            this.ever_order = ever_order;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getUpdated() {
            return updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMirror_data() {
            return mirror_data;
        }

        public void setMirror_data(String mirror_data) {
            this.mirror_data = mirror_data;
        }

        public String getReach_info() {
            return reach_info;
        }

        public void setReach_info(String reach_info) {
            this.reach_info = reach_info;
        }

        public String getTech_name() {
            return tech_name;
        }

        public void setTech_name(String tech_name) {
            this.tech_name = tech_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney_debt() {
            return money_debt;
        }

        public void setMoney_debt(String money_debt) {
            this.money_debt = money_debt;
        }

        public int getProduct_count() {
            return product_count;
        }

        public void setProduct_count(int product_count) {
            this.product_count = product_count;
        }

        public int getCard_count() {
            return card_count;
        }

        public void setCard_count(int card_count) {
            this.card_count = card_count;
        }

        public int getPack_count() {
            return pack_count;
        }

        public void setPack_count(int pack_count) {
            this.pack_count = pack_count;
        }

        public int getIs_binded() {
            return is_binded;
        }

        public void setIs_binded(int is_binded) {
            this.is_binded = is_binded;
        }

        public int getIs_ever_serviced() {
            return is_ever_serviced;
        }

        public void setIs_ever_serviced(int is_ever_serviced) {
            this.is_ever_serviced = is_ever_serviced;
        }

        public String getC_uid() {
            return c_uid;
        }

        public void setC_uid(String c_uid) {
            this.c_uid = c_uid;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getLast_arrival_time() {
            return last_arrival_time;
        }

        public void setLast_arrival_time(String last_arrival_time) {
            this.last_arrival_time = last_arrival_time;
        }

        public String getWx_image() {
            return wx_image;
        }

        public void setWx_image(String wx_image) {
            this.wx_image = wx_image;
        }

        /**
         * state is declared near the top but its accessors sit here at the end of the bean.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Both setter and getter hand over the same array reference with no copy, so changing an
         * element through either side changes the bean.
         */
        public void setOperator_name(String[] operator_name) {
            this.operator_name = operator_name;
        }

        public String[] getOperator_name() {
            return operator_name;
        }
    }
}
