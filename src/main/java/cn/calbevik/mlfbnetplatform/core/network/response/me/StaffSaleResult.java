/*
 * Holds one staff member's sales figures, each as a String in DataBean: valid customers, card and
 * product performance, a sales target, the performance reached and a completion rate. Nothing here
 * sums card_busi and pro_busi into busi or divides busi by target for diff. All six are separate
 * values, returned exactly as set.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 美容师销售
 */
public class StaffSaleResult extends BaseResponse {

    /**
     * valid_customer_num  (number, optional): 有效客户数量 ,
     * pro_busi  (number, optional): 产品业绩 ,
     * card_busi  (number, optional): 卡业绩 ,
     * target  (integer, optional): 销售目标 ,
     * busi  (number, optional): 目前完成业绩 ,
     * diff  (number, optional): 完成率
     */


    private DataBean data;

    /**
     * Null until setData runs, so check it before calling getTarget or any other getter on the
     * result.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 有效客户数量
         */
        private String valid_customer_num;
        /**
         * 卡业绩
         */
        private String card_busi;
        /**
         * 产品业绩
         */
        private String pro_busi;
        /**
         * 销售目标
         */
        private String target;
        /**
         * 目前完成业绩
         */
        private String busi;
        /**
         * 完成率
         */
        private String diff;

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getBusi() {
            return busi;
        }

        public void setBusi(String busi) {
            this.busi = busi;
        }

        /**
         * Stored as text even though the notes call it a number; parse it before comparing it with
         * a threshold, and handle null for a response that never set it.
         */
        public String getDiff() {
            return diff;
        }

        public void setDiff(String diff) {
            this.diff = diff;
        }

        public String getValid_customer_num() {
            return valid_customer_num;
        }

        public void setValid_customer_num(String valid_customer_num) {
            this.valid_customer_num = valid_customer_num;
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
    }
}
