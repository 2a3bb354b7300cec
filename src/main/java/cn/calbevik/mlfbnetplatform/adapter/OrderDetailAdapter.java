package cn.calbevik.mlfbnetplatform.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientOrderDetailResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

import java.util.List;

/**
 * Rows of one cashier order, one per label of R.array.order_type. Each label picks the field its
 * row shows, so the cases must match the array strings; a label with no case shows only itself.
 * The goods row lists the order's goods in the row's list view.
 */
public class OrderDetailAdapter extends BaseQuickAdapter<String> {

    private ClientOrderDetailResult.DataBean dataBean;

    public OrderDetailAdapter(Context context, List<String> labels) {
        super(context, labels);
    }

    public void setData(ClientOrderDetailResult.DataBean data) {
        dataBean = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SuperTextView view = helper.getView(R.id.superTextView);
        LinearLayout payLayout = helper.getView(R.id.pay_lin);
        ListView listView = helper.getView(R.id.lv_news_list);
        ImageView signImage = helper.getView(R.id.image);
        view.setLeftString(item);
        // Rows are recycled, so the optional parts are reset on every bind.
        view.setRightString(null);
        listView.setVisibility(View.GONE);
        signImage.setVisibility(View.GONE);
        payLayout.setVisibility(View.GONE);
        // Until setData runs, rows show only their labels.
        if (dataBean == null) {
            return;
        }
        switch (item) {
            case "时间":
                view.setRightString(TimeUtils.timeStampDate(dataBean.getCreated()));
                break;
            case "顾客":
                view.setRightString(dataBean.getRealname());
                break;
            case "收银":
                view.setRightString(dataBean.getCashier());
                break;
            case "类型":
                view.setRightString(AppUtil.getType(dataBean.getBusi_type()));
                break;
            case "商品":
                if (dataBean.getOrder_detail() != null && !dataBean.getOrder_detail().isEmpty()) {
                    listView.setVisibility(View.VISIBLE);
                    // Consumption orders (type "2") list price before quantity.
                    if ("2".equals(dataBean.getBusi_type())) {
                        listView.setAdapter(new ConsumeCommodityAdapter(listView, dataBean.getOrder_detail()));
                    } else {
                        listView.setAdapter(new CommodityAdapter(listView, dataBean.getOrder_detail()));
                    }
                }
                break;
            case "总额":
                view.setRightString(dataBean.getTotal());
                break;
            case "实付":
                view.setRightString(dataBean.getReal_pay());
                break;
            case "支付方式":
                view.setRightString(dataBean.getPay_type());
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_list_order_detail;
    }
}
