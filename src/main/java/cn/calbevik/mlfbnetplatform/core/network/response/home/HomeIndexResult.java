/*
 * Holds the home index response: a DataBean of business totals for card, consume and product, the
 * same three split by day and by month, and card, pro and hand income. Fields are primitive
 * doubles, so unlike the string-based responses they need no parsing and are never null.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

public class HomeIndexResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * As doubles, unset fields read 0.0, so a value that was never set cannot be told apart
         * from a real zero.
         */
        private double card_busi;
        private double consume_busi;
        private double product_busi;
        /**
         * The day and month fields are separate from the totals; nothing here sums days into
         * months or months into totals, so card_busi need not equal card_busi_month.
         */
        private double card_busi_day;
        private double product_busi_day;
        private double consume_busi_day;
        private double card_busi_month;
        private double product_busi_month;
        private double consume_busi_month;
        /**
         * The income fields are independent of the busi fields; nothing derives one from the other
         * or checks them against each other.
         */
        private double card_income;
        private double pro_income;
        private double hand_income;


        public double getHand_income() {
            return hand_income;
        }

        public void setHand_income(double hand_income) {
            this.hand_income = hand_income;
        }

        public double getPro_income() {
            return pro_income;
        }

        public void setPro_income(double pro_income) {
            this.pro_income = pro_income;
        }

        public double getCard_income() {
            return card_income;
        }

        public void setCard_income(double card_income) {
            this.card_income = card_income;
        }




        /**
         * Getters return the stored double; amounts such as 0.1 are held only approximately, so
         * summing several can show rounding, as 0.1 + 0.2 gives 0.30000000000000004.
         */
        public double getConsume_busi() {
            return consume_busi;
        }

        public void setConsume_busi(double consume_busi) {
            this.consume_busi = consume_busi;
        }

        public double getCard_busi() {
            return card_busi;
        }

        public void setCard_busi(double card_busi) {
            this.card_busi = card_busi;
        }

        public double getProduct_busi() {
            return product_busi;
        }

        public void setProduct_busi(double product_busi) {
            this.product_busi = product_busi;
        }

        public double getConsume_busi_day() {
            return consume_busi_day;
        }

        public void setConsume_busi_day(double consume_busi_day) {
            this.consume_busi_day = consume_busi_day;
        }

        public double getProduct_busi_day() {
            return product_busi_day;
        }

        public void setProduct_busi_day(double product_busi_day) {
            this.product_busi_day = product_busi_day;
        }

        public double getCard_busi_day() {
            return card_busi_day;
        }

        public void setCard_busi_day(double card_busi_day) {
            this.card_busi_day = card_busi_day;
        }

        public double getConsume_busi_month() {
            return consume_busi_month;
        }

        public void setConsume_busi_month(double consume_busi_month) {
            this.consume_busi_month = consume_busi_month;
        }

        public double getProduct_busi_month() {
            return product_busi_month;
        }

        public void setProduct_busi_month(double product_busi_month) {
            this.product_busi_month = product_busi_month;
        }

        public double getCard_busi_month() {
            return card_busi_month;
        }

        public void setCard_busi_month(double card_busi_month) {
            this.card_busi_month = card_busi_month;
        }
    }
}
