/*
 * Fills an AbsListView with the goods lines of a consumption detail, using the same
 * order_textview_three row as the order detail adapter. The column order differs: child 0 gets the
 * title, child 1 the price and child 2 the quantity.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientOrderDetailResult;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * 消费详情商品
 */
public class ConsumeCommodityAdapter extends KJAdapter<ClientOrderDetailResult.OrderDetailBean> {
    public ConsumeCommodityAdapter(final AbsListView view, final List<ClientOrderDetailResult.OrderDetailBean> mDatas) {
        super(view, mDatas, R.layout.order_textview_three);
    }

    @Override
    public void convert(final AdapterHolder helper, final ClientOrderDetailResult.OrderDetailBean item, boolean visible) {
        // The casts assume that children 0 to 2 are TextViews. Appending "" makes setText receive
        // text rather than a possible resource id.
        LinearLayout order_commodity_lin = helper.getView(R.id.order_commodity_lin);
        ((TextView) order_commodity_lin.getChildAt(0))
                .setText(item.getGoods_title());
        ((TextView) order_commodity_lin.getChildAt(1))
                .setText(item.getPrice() + "");
        ((TextView) order_commodity_lin.getChildAt(2))
                .setText(item.getGoods_num() + "");
    }


    public ArrayList<String> labels;


}
