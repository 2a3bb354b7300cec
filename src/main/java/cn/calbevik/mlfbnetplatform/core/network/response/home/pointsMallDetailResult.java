/*
 * Holds a coin-mall item's detail and the stores that support it. Every class here implements
 * Serializable, but serializing succeeds only if the list instances held are serializable too.
 * Fields declared in BaseResponse are kept only if BaseResponse is itself Serializable; otherwise
 * its no-argument constructor rebuilds them.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.home;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 金币商城商品详情 (microservice); passed on whole between the mall screens.
 */
public class pointsMallDetailResult extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private GoodsInfoBean goods_info;
        private List<ListBean> support_stores;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public List<ListBean> getSupport_stores() {
            return support_stores;
        }

        /**
         * figure_img lists the images, comma separated; buy_limit 0 means no limit.
         */
        public static class GoodsInfoBean implements Serializable {

            private String id;
            private String title;
            private String intro;
            private String desc;
            private String image;
            /**
             * An empty figure_img split on commas yields one empty entry, not zero.
             */
            private String figure_img;
            /**
             * coin and buy_limit are ints that read 0 when absent, so a missing limit looks the
             * same as no limit; value_money is text.
             */
            private int coin;
            private String value_money;
            private int buy_limit;
            private int real_sales;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getDesc() {
                return desc;
            }

            public String getImage() {
                return image;
            }

            public String getFigure_img() {
                return figure_img;
            }

            public int getCoin() {
                return coin;
            }

            public String getValue_money() {
                return value_money;
            }

            public int getBuy_limit() {
                return buy_limit;
            }

            public int getReal_sales() {
                return real_sales;
            }
        }
    }

    /**
     * A store where the goods can be taken; selectType 1 marks the chosen one.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String title;
        /**
         * Reads 0 until set, so every store starts unselected; nothing here keeps just one store
         * at 1, so the caller must reset the others when choosing a new one.
         */
        private int selectType;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getSelectType() {
            return selectType;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }
    }
}
