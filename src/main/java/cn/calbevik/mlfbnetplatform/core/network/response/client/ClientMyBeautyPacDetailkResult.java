/*
 * Response whose data holds two lists, card items typed as ClientCardResult.ListBean and product
 * items typed as ClientProductResult.ListBean, reusing those results' item types.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.client;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

import java.util.List;

public class ClientMyBeautyPacDetailkResult extends BaseResponse {


    /**
     * card : []
     * product : []
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Either list stays null when its key is absent, so check before iterating; the getters return
     * the stored lists themselves.
     */
    public static class DataBean {
        private List<ClientCardResult.ListBean> card;
        private List<ClientProductResult.ListBean> product;

        public List<ClientCardResult.ListBean> getCard() {
            return card;
        }

        public void setCard(List<ClientCardResult.ListBean> card) {
            this.card = card;
        }

        public List<ClientProductResult.ListBean> getProduct() {
            return product;
        }

        public void setProduct(List<ClientProductResult.ListBean> product) {
            this.product = product;
        }
    }
}
