/*
 * Models a client's account ledger. data holds the current balance (money), the outstanding debt
 * (money_debt) and the ledger rows. Each ListBean row carries a type code, the order it belongs
 * to, a creation time and an amount.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 顾客账户流水
 */
public class ClientAccountResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Amounts are text; parse them before doing arithmetic.
         */
        private String money;
        private String money_debt;
        private List<ListBean> list;

        public String getMoney() {
            return money;
        }

        public String getMoney_debt() {
            return money_debt;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * type "1".."9": 充值, 消耗, 消费, 还欠款, 退款, 置换, 手动扣减, 顾客转店, 代金券退款; created is a unix time.
     */
    public static class ListBean {

        private String id;
        private String type;
        /**
         * Links the row to its order so that the screen can open it.
         */
        private String order_id;
        /**
         * Unix seconds as text: Long.parseLong(created) * 1000 gives the milliseconds a
         * java.util.Date expects.
         */
        private String created;
        private String money;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getCreated() {
            return created;
        }

        public String getMoney() {
            return money;
        }
    }
}
