/*
 * Binds each stored-value card to an item_list_card row. The validity and category rows are
 * hidden, both SuperTextViews are made non-clickable, and the card is styled grey when
 * remain_money is zero and red otherwise. The row then shows a group or shop label from flag, the
 * goods title, and the total and remaining money formatted by StringUtils.isDecimal.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCardResult;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

import java.util.List;

public class TopupCardAdapter extends BaseQuickAdapter<ClientCardResult.ListBean> {

    public TopupCardAdapter(Context context) {
        super(context);
    }

    public TopupCardAdapter(Context context, List<ClientCardResult.ListBean> data) {
        super(context, data);
    }

    @Override
    protected int attachLayoutRes() {//这个是List的布局
        return R.layout.item_list_card;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientCardResult.ListBean item) {

        ((LinearLayout) helper.getView(R.id.validity_lin)).setVisibility(View.GONE);
        ((LinearLayout) helper.getView(R.id.category_name_lin)).setVisibility(View.GONE);

        SuperTextView title_stv = ((SuperTextView) helper.getView(R.id.title_stv));
        SuperTextView superTextView = helper.getView(R.id.superTextView);
        // Turned off so these two views do not react to taps themselves.
        title_stv.setClickable(false);
        superTextView.setClickable(false);

        LinearLayout card_lin = helper.getView(R.id.card_lin);
        View validity_view = helper.getView(R.id.validity_view);

        //剩余金额为0

        if (Double.valueOf(item.getRemain_money()) == 0) {
            // Reached when remain_money parses to exactly zero, e.g. "0" or "0.00"; a null or
            // non-numeric value makes Double.valueOf throw. Both branches set the same five
            // properties, so a recycled row never mixes the two styles.
            card_lin.setBackgroundResource(R.drawable.ic_card_zhihuan);
            title_stv.setBackgroundColor(mContext.getResources().getColor(R.color.rgbe3));
            title_stv.setLeftTextColor(mContext.getResources().getColor(R.color.rgb51));
            title_stv.setRightTextColor(mContext.getResources().getColor(R.color.rgb51));
            validity_view.setBackgroundColor(mContext.getResources().getColor(R.color.rgbe3));

        } else {
            card_lin.setBackgroundResource(R.drawable.ic_card_normal);
            title_stv.setLeftTextColor(mContext.getResources().getColor(R.color.white));
            title_stv.setRightTextColor(mContext.getResources().getColor(R.color.white));
            title_stv.setBackgroundColor(mContext.getResources().getColor(R.color.red_));
            validity_view.setBackgroundColor(mContext.getResources().getColor(R.color.red_));
        }

        TextView is_group_tv = helper.getView(R.id.is_group_tv);

        //1集团商品，其余店铺商品
        if (StringUtils.isNotNull(item.getFlag())) {
            // A flag that passes StringUtils.isNotNull shows the label: "1" means group goods and
            // any other value means shop goods. Otherwise the label is hidden.
            is_group_tv.setVisibility(View.VISIBLE);
            if (item.getFlag().equals("1")) {
                is_group_tv.setText("集团商品");
            } else {
                is_group_tv.setText("店铺商品");
            }
        } else {
            is_group_tv.setVisibility(View.GONE);
        }

        title_stv.setLeftString("· " + item.getGoods_title());

        // Amounts pass through StringUtils.isDecimal before the 元 suffix, with the total on the
        // left and the remainder on the right.
        superTextView.setLeftString("·总充值" + StringUtils.isDecimal(item.getTotal_money()) + "元");
        superTextView.setRightString("剩余" + StringUtils.isDecimal(item.getRemain_money()) + "元");
    }
}
