/*
 * Holds the attendance detail of one customer: profile strings such as avatar, customer type,
 * phone and first-visit time, plus a list of per-day PresencesBean rows with consumed and paid
 * amounts. All values, including dates and money, are strings passed through plain accessors with
 * no parsing or validation. PresencesBean also carries an isHeader flag that is not among the
 * sample keys and that a caller can set on any row.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 顾客出勤明细
 */
public class CustomerAttendanceDetailResult extends BaseResponse {

    /**
     * presences (Array[客户消费详情], optional): 消费情况 ,
     * avatar (string, optional): 头像 ,
     * fn (string, optional): 医院 ,
     * customer_type (string, optional): 客户类型名称 ,
     * name (string, optional): 客户 ,
     * tel (string, optional): 手机号码 ,
     * create_time (string, optional): 首次到店 ,
     * related_beautician (string, optional): 关联美容师
     */

    private DataBean data;

    /**
     * Returns null until setData is called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * avatar : http://cdn.example/resource/avatar.jpg
         * fn : 口腔医院
         * customer_type : VIP客户
         * name : 张三
         * tel : 13800000000
         * create_time : 2018-04-03 12:02:56
         * related_beautician : 李四
         * presences : [{"day":"2018-04-01","consume_money":"120084","paid_money":"12000999"},{"day":"2018-04-13","consume_money":"1200","paid_money":"120021"}]
         */

        private String avatar;
        private String fn;
        private String customer_type;
        private String name;
        private String tel;
        private String create_time;
        private String related_beautician;
        /**
         * Null when no presences were set; readers must handle a null list separately from an
         * empty one.
         */
        private List<PresencesBean> presences;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCustomer_type() {
            return customer_type;
        }

        public void setCustomer_type(String customer_type) {
            this.customer_type = customer_type;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getFn() {
            return fn;
        }

        public void setFn(String fn) {
            this.fn = fn;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRelated_beautician() {
            return related_beautician;
        }

        public void setRelated_beautician(String related_beautician) {
            this.related_beautician = related_beautician;
        }

        public List<PresencesBean> getPresences() {
            return presences;
        }

        public void setPresences(List<PresencesBean> presences) {
            this.presences = presences;
        }

        /**
         * One dated row; day, consume_money and paid_money are text and are not checked against
         * each other, so paid_money may exceed consume_money, as in the first sample row (120084
         * consumed, 12000999 paid).
         */
        public static class PresencesBean {
            /**
             * day : 2018-04-01
             * consume_money : 120084
             * paid_money : 12000999
             */

            private String day;
            private String consume_money;
            private String paid_money;
            /**
             * Primitive boolean, so it is false unless setIsHeader(true) is called; it is not one
             * of the keys in the sample row above.
             */
            private boolean isHeader;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getConsume_money() {
                return consume_money;
            }

            public void setConsume_money(String consume_money) {
                this.consume_money = consume_money;
            }

            public String getPaid_money() {
                return paid_money;
            }

            public void setPaid_money(String paid_money) {
                this.paid_money = paid_money;
            }

            public boolean getIsHeader() {
                return isHeader;
            }

            public void setIsHeader(boolean isHeader) {
                this.isHeader = isHeader;
            }
        }


    }


}
