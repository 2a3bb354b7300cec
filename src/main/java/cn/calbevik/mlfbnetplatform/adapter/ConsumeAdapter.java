/*
 * Binds account history records to item_list_account rows. Each row is a SuperTextView with the
 * time on the left, a label or amount in the centre, and the cashier and an arrow on the right.
 * convert picks one of two record shapes depending on whether pay_time is null. The two helpers
 * map type codes to a label and also set the centre text colour as a side effect.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.content.Context;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientConsumeResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

import java.util.List;

public class ConsumeAdapter extends BaseQuickAdapter<ClientConsumeResult.ListBean> {

    public ConsumeAdapter(Context context) {
        super(context);
    }

    public ConsumeAdapter(Context context, List<ClientConsumeResult.ListBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClientConsumeResult.ListBean bean) {
        SuperTextView superTextView = holder.getView(R.id.superTextView);
        // Without a pay time, the row uses the creation time and the total or a getState label.
        // For example, a null pay_time with total "3" gives the created date and 3次. With a pay
        // time, the row uses the pay date and a getCardState label, or the raw money string when
        // the order type is null.
        if (StringUtils.isNull(bean.getPay_time())) {
            superTextView.setLeftString(TimeUtils.timeStampDate(bean.getCreated()));
            if (StringUtils.isNull(bean.getTotal())) {
                superTextView.setCenterString(getState(superTextView, bean));
            } else {
                superTextView.setCenterString(bean.getTotal() + "次");
            }
        } else {
            superTextView.setLeftString(TimeUtils.timeStampDate(bean.getPay_time()));
            if (!StringUtils.isNull(bean.getOrder_type())) {
                superTextView.setCenterString(getCardState(superTextView, bean));
            } else {
                superTextView.setCenterString(bean.getMoney());
            }
        }
        // The cashier and the arrow icon are set for both record shapes.
        superTextView.setRightString(bean.getCashier());
        superTextView.setRightIcon(R.drawable.ic_right_arrow);

    }

    /**
     * A null type yields empty text and leaves the centre colour as it was. Types "1" and "3" give
     * green labels, and every other non-null type falls through to the red refund label.
     */
    private String getState(SuperTextView superTextView, ClientConsumeResult.ListBean bean) {
        String data;
        if (StringUtils.isNull(bean.getType())) {
            data = "";
        } else {
            switch (bean.getType()) {
                case "1":
                    data = "消费";
                    superTextView.setCenterTextColor(mContext.getResources().getColor(R.color.green));
                    break;
                case "3":
                    data = "置换";
                    superTextView.setCenterTextColor(mContext.getResources().getColor(R.color.green));
                    break;
                default:
                    data = "退款";
                    superTextView.setCenterTextColor(mContext.getResources().getColor(R.color.red));
            }
        }
        return data;
    }


    /**
     * Codes "1" to "3" give red labels and codes "4" to "6" give green ones. Any unknown code
     * falls to the default, which gives the red virtual-goods purchase label.
     */
    private String getCardState(SuperTextView superTextView, ClientConsumeResult.ListBean bean) {
        String data;
        if (StringUtils.isNull(bean.getOrder_type())) {
            data = "";
        } else {
            switch (bean.getOrder_type()) {
                case "1":
                    data = "充值";
                    superTextView.setCenterTextColor(mContext.getResources().getColor(R.color.red));
                    break;
                case "2":
                    data = "消耗";
                    superTextView.setCenterTextColor(mContext.getResources().getColor(R.color.red));
                    break;
                case "3":
                    data = "销售";
                    superTextView.setCenterTextColor(mContext.getResources().getColor(R.color.red));
                    break;
                case "4":
                    data = "还欠款";
                    superTextView.setCenterTextColor(mContext.getResources().getColor(R.color.green));
                    break;
                case "5":
                    data = "退款";
                    superTextView.setCenterTextColor(mContext.getResources().getColor(R.color.green));
                    break;
                case "6":
                    data = "置换";
                    superTextView.setCenterTextColor(mContext.getResources().getColor(R.color.green));
                    break;
                default:
                    data = "购买虚拟商品";
                    superTextView.setCenterTextColor(mContext.getResources().getColor(R.color.red));
            }
        }
        return data;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_list_account;
    }
}
