/*
 * Holds a coin balance, the amount soon to expire, and one page of coin log entries with the total
 * page count for paging.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 金币明细 (microservice)
 */
public class coinDeatilResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String coin;
        private String soon_expire_coin;
        private CoinLogsBean coinLogs;

        public String getCoin() {
            return coin;
        }

        public String getSoon_expire_coin() {
            return soon_expire_coin;
        }

        public CoinLogsBean getCoinLogs() {
            return coinLogs;
        }

        public static class CoinLogsBean {

            /**
             * Defaults to 0 when absent, so paging code should treat 0 as no more pages.
             */
            private int total_page;
            /**
             * ListBean here resolves to the top-level coinDeatilResult.ListBean, since that member
             * class is in scope from this nested class.
             */
            private List<ListBean> list;

            public int getTotal_page() {
                return total_page;
            }

            public List<ListBean> getList() {
                return list;
            }
        }
    }

    /**
     * type 1..10: 考试奖励 ...; created is a unix time.
     */
    public static class ListBean {

        /**
         * type is an int code while coin is text, so compare type with == and parse coin before
         * summing.
         */
        private int type;
        private String coin;
        private String created;

        public int getType() {
            return type;
        }

        public String getCoin() {
            return coin;
        }

        public String getCreated() {
            return created;
        }
    }
}
