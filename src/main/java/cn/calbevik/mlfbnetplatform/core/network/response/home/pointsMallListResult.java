/*
 * Wraps one DataBean that holds a page of goods as pointsMallGoodsResult.DataBean entries, with
 * int totals, an int coin figure and a rule text, all behind plain getters and setters.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class pointsMallListResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        /**
         * total_number, coin and total_page read 0 if unset, and nothing here checks them against
         * the size of list.
         */
        private int total_number;
        private int coin;
        private int total_page;
        private List<pointsMallGoodsResult.DataBean> list;
        private String rule;

        public int getTotal_number() {
            return total_number;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        /**
         * Returns the bean's own list, or null when none was set; changes made through it change
         * this bean.
         */
        public List<pointsMallGoodsResult.DataBean> getList() {
            return list;
        }

        public void setList(List<pointsMallGoodsResult.DataBean> list) {
            this.list = list;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }
}
