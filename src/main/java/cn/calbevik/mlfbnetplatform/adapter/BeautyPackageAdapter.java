/*
 * Binds client care-package records into item_list_commodity rows. Each row has the title with a
 * fixed 护理方案 label, a first detail row with the count of included cards and the price, a second
 * row with the count of included products, and a group or store tag. The state code picks the
 * title colours and the value, 0 or 50, that is passed with the border background to
 * ImageUtil.setImage.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientBeautyPackageResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

import java.util.List;

public class BeautyPackageAdapter extends BaseQuickAdapter<ClientBeautyPackageResult.ListBean>{
    public BeautyPackageAdapter(Context context, List<ClientBeautyPackageResult.ListBean> data) {
        super(context, data);
    }

    public BeautyPackageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClientBeautyPackageResult.ListBean item) {
        RelativeLayout bg_border_lin = holder.getView(R.id.bg_border_lin);
        SuperTextView title_stv = holder.getView(R.id.title_stv);
        title_stv.setLeftString("· "+item.getGoods_title());
        title_stv.setRightString("护理方案");
        SuperTextView superTextView= holder.getView(R.id.superTextView);
        SuperTextView superTextView1= holder.getView(R.id.superTextView1);
        superTextView.setVisibility(View.VISIBLE);
        superTextView1.setVisibility(View.VISIBLE);

        superTextView1.setClickable(false);
        superTextView.setClickable(false);
        // Only state "0" counts as unavailable; any other value, including an empty one, gets the
        // red styling. state must be non-null, because equals is called on it.
        if(item.getState().equals("0")){//不可用
            ImageUtil.setImage(bg_border_lin.getBackground(),0);
            title_stv.setBackgroundColor(mContext.getResources().getColor(R.color.rgbe3));
            title_stv.setLeftTextColor(mContext.getResources().getColor(R.color.rgb51));
            title_stv.setRightTextColor(mContext.getResources().getColor(R.color.rgb51));
        }else {
            ImageUtil.setImage(bg_border_lin.getBackground(),50);
            title_stv.setLeftTextColor(mContext.getResources().getColor(R.color.white));
            title_stv.setRightTextColor(mContext.getResources().getColor(R.color.white));
            title_stv.setBackgroundColor(mContext.getResources().getColor(R.color.red_));
        }

        // The price sits on the right of the card-count row; the product row has only a left
        // string.
        superTextView.setLeftString("包含项目卡"+item.getCard_count()+"张");
        superTextView1.setLeftString("包含产品"+item.getProduct_count()+"个");
        superTextView.setRightString(StringUtils.isDecimal(item.getPrice())+"元");

        TextView channelTv = holder.getView(R.id.channel_tv);
        TextView isGroupTv = holder.getView(R.id.is_group_tv);
        // Same rule as the card list: "1" shows 集团商品, any other non-empty flag shows 店铺商品, and an
        // empty flag hides the tag.
        if(StringUtils.isNotNull(item.getFlag())){
            isGroupTv.setVisibility(View.VISIBLE);
            if(item.getFlag().equals("1")){//是集团商品
                isGroupTv.setText("集团商品");
            }else {//店铺商品
                isGroupTv.setText("店铺商品");
            }
        }else {
            isGroupTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_list_commodity;
    }
}
