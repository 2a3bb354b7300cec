/*
 * Parses a store's monthly share bonus response, where data is an array of staff rows. Each row
 * gives the member's uid and real name, a commission, and separate share figures for goods, index,
 * group buy and second kill, all as strings.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 门店月分享奖金 by staff member
 */
public class ShareSidBonusResult extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * uid is text, so code matching rows to a logged-in user compares strings.
         */
        private String uid;
        private String realname;
        /**
         * commission is its own value from the server; this class does not sum it from the four
         * share fields.
         */
        private String commission;
        private String share_goods;
        private String share_index;
        private String share_group_buy;
        private String share_second_kill;

        public String getUid() {
            return uid;
        }

        public String getRealname() {
            return realname;
        }

        public String getCommission() {
            return commission;
        }

        public String getShare_goods() {
            return share_goods;
        }

        public String getShare_index() {
            return share_index;
        }

        public String getShare_group_buy() {
            return share_group_buy;
        }

        public String getShare_second_kill() {
            return share_second_kill;
        }
    }
}
