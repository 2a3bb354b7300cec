/*
 * Holds a share-rebate response. DataBean groups six statistic blocks of the same ShareIndexBean
 * shape (share_index, share_goods, share_group, share_second_kill, order_statistics and
 * customer_statistics) next to a reward_amount string. ShareIndexBean is shared by all six blocks,
 * so adding a field there adds it to every block. Field types follow the sample loosely:
 * commission is a boxed Float and the rest are strings.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 分享返利
 */
public class ShareBonusResult extends BaseResponse {

    /**
     * data : {"share_index":{"commission":628.96,"tuoke":"25","order_quantity":4,"sales_amount":"1329.00","total":"29.55"},"share_goods":{"commission":0,"tuoke":"0","order_quantity":0,"sales_amount":"0.00","total":"0"},"share_group":{"commission":0,"tuoke":"0","order_quantity":0,"sales_amount":"0.00","total":"0"},"share_second_kill":{"commission":0,"tuoke":"0","order_quantity":0,"sales_amount":"0.00","total":"0"},"reward_amount":"564.0","order_statistics":{"commission":0,"tuoke":"0","order_quantity":0,"sales_amount":"0.00","total":"0"},"customer_statistics":{"commission":0,"tuoke":"0","order_quantity":0,"sales_amount":"0.00","total":"0"}}
     */

    private DataBean data;

    /**
     * Null until setData is called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each block field may be null independently; reward_amount is text (564.0 in the sample) and
     * is not derived from the blocks.
     */
    public static class DataBean {
        /**
         * share_index : {"commission":628.96,"tuoke":"25","order_quantity":4,"sales_amount":"1329.00","total":"29.55"}
         * share_goods : {"commission":0,"tuoke":"0","order_quantity":0,"sales_amount":"0.00","total":"0"}
         * share_group : {"commission":0,"tuoke":"0","order_quantity":0,"sales_amount":"0.00","total":"0"}
         * share_second_kill : {"commission":0,"tuoke":"0","order_quantity":0,"sales_amount":"0.00","total":"0"}
         * reward_amount : 564.0
         * order_statistics : {"commission":0,"tuoke":"0","order_quantity":0,"sales_amount":"0.00","total":"0"}
         * customer_statistics : {"commission":0,"tuoke":"0","order_quantity":0,"sales_amount":"0.00","total":"0"}
         */

        private ShareIndexBean share_index;
        private ShareIndexBean share_goods;
        private ShareIndexBean share_group;
        private ShareIndexBean share_second_kill;
        private String reward_amount;
        private ShareIndexBean order_statistics;
        private ShareIndexBean customer_statistics;

        public ShareIndexBean getShare_index() {
            return share_index;
        }

        public void setShare_index(ShareIndexBean share_index) {
            this.share_index = share_index;
        }

        public ShareIndexBean getShare_goods() {
            return share_goods;
        }

        public void setShare_goods(ShareIndexBean share_goods) {
            this.share_goods = share_goods;
        }

        public ShareIndexBean getShare_group() {
            return share_group;
        }

        public void setShare_group(ShareIndexBean share_group) {
            this.share_group = share_group;
        }

        public ShareIndexBean getShare_second_kill() {
            return share_second_kill;
        }

        public void setShare_second_kill(ShareIndexBean share_second_kill) {
            this.share_second_kill = share_second_kill;
        }

        public String getReward_amount() {
            return reward_amount;
        }

        public void setReward_amount(String reward_amount) {
            this.reward_amount = reward_amount;
        }

        public ShareIndexBean getOrder_statistics() {
            return order_statistics;
        }

        public void setOrder_statistics(ShareIndexBean order_statistics) {
            this.order_statistics = order_statistics;
        }

        public ShareIndexBean getCustomer_statistics() {
            return customer_statistics;
        }

        public void setCustomer_statistics(ShareIndexBean customer_statistics) {
            this.customer_statistics = customer_statistics;
        }

    }

    /**
     * Shape shared by all six blocks; in the sample, only share_index holds non-zero values.
     */
    public static class ShareIndexBean {
        /**
         * commission : 628.96
         * tuoke : 25
         * order_quantity : 4
         * sales_amount : 1329.00
         * total : 29.55
         */

        private Float commission;
        /**
         * tuoke, sales_amount and total stay text even where they hold decimals such as 1329.00,
         * so trailing zeros are kept exactly as set.
         */
        private String tuoke;
        /**
         * A String even though the sample gives it as the bare number 4; parse it before summing
         * quantities across blocks.
         */
        private String order_quantity;
        private String sales_amount;
        private String total;

        /**
         * Returns a boxed Float that is null when never set; assigning it to a float unboxes it
         * and throws NullPointerException in that case. In the sample share_index block the value
         * is 628.96.
         */
        public Float getCommission() {
            return commission;
        }

        public void setCommission(Float commission) {
            this.commission = commission;
        }

        public String getTuoke() {
            return tuoke;
        }

        public void setTuoke(String tuoke) {
            this.tuoke = tuoke;
        }

        public String getOrder_quantity() {
            return order_quantity;
        }

        public void setOrder_quantity(String order_quantity) {
            this.order_quantity = order_quantity;
        }

        public String getSales_amount() {
            return sales_amount;
        }

        public void setSales_amount(String sales_amount) {
            this.sales_amount = sales_amount;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
