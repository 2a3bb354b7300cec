/*
 * Holds a parsed summary reply as a tree of plain public fields, with figures kept as Strings.
 * data points to one DataBean, and both the field and getData() give the same reference.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientNurseDiaryResult;

import java.util.List;

public class NewBeeResult extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * card_busi, pro_busi and busi share BusiBean, and deal_num holds one DayBean for day and
     * another for month. Every figure is text, so Integer.parseInt on an empty or null one throws
     * NumberFormatException.
     */
    public static class DataBean {
        public List<ClientNurseDiaryResult.ListBean> repaly;
        public BusiBean card_busi;
        public BusiBean pro_busi;
        public BusiBean busi;
        public DealNumBean deal_num;
        public List<ChannelBean> channel;
        public List<TransactionPeopleBean> transaction_people_number;

        public static class ChannelBean {
            public String title;
            public String count;
        }

        public static class TransactionPeopleBean {
            public String type_name;
            public String day_number;
            public String month_number;
        }

        public static class BusiBean {
            public String day;
            public String month;
        }

        public static class DealNumBean {
            public DayBean day;
            public DayBean month;

            public static class DayBean {
                public String a;
                public String b;
                public String c;
                public String total;
            }
        }
    }
}
