/*
 * Shows orders as rows of item_list_account, one SuperTextView per ClientOrderResult.ListBean
 * holding the order time, the real paid amount and a label for the order type. The list can be
 * passed at construction, or the context-only constructor can be used.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.content.Context;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientOrderResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<ClientOrderResult.ListBean> {

    public OrderAdapter(Context context) {
        super(context);
    }

    public OrderAdapter(Context context, List<ClientOrderResult.ListBean> mDatas) {
        super(context, mDatas);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.item_list_account;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClientOrderResult.ListBean item) {
        SuperTextView orderSTV = holder.getView(R.id.superTextView);
        // Time is formatted by TimeUtils.timeStamp2Date, and the amount gets a ¥ prefix, so a
        // real_pay of 128 shows as ¥128; the right arrow icon is set on every row.
        orderSTV.setLeftString(TimeUtils.timeStamp2Date(item.getTime()))
                .setCenterString("¥" + item.getReal_pay())
                .setRightIcon(R.drawable.ic_right_arrow);
        if (StringUtils.isNotNull(item.getType())) {
            // Type "2" shows the consume type description and falls back to "消耗" when it is empty.
            // Other types are mapped by AppUtil.getType. An empty type clears the right text.
            if (item.getType().equals("2")) {
                if (StringUtils.isNotNull(item.getConsume_type_desc())) {
                    orderSTV.setRightString(item.getConsume_type_desc());
                } else {
                    orderSTV.setRightString("消耗");
                }
            } else {
                orderSTV.setRightString(AppUtil.getType(item.getType()));
            }
        } else {
            orderSTV.setRightString("");
        }
    }
}
