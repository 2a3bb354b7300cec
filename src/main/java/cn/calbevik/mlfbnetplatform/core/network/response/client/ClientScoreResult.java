package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

/**
 * 顾客积分流水
 */
public class ClientScoreResult extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String score;
        private List<ListBean> list;

        public String getScore() {
            return score;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * type "1".."12" (充值赠送 ... 消耗撤销); ext_id is the order of types "6" and "8"; created is a
     * unix time.
     */
    public static class ListBean {

        public String type;
        public String ext_id;
        public String created;
        public String score;
    }
}
