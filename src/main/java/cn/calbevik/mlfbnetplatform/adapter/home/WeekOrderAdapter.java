/*
 * Binds one row per day of a weekly appointment view, each holding a nested full-height list of
 * that day's appointments plus a footer icon. Two conditions decide the footer icon, whether
 * tapping it opens AddWeekOrderActivity, and which detail screen an appointment tap opens: whether
 * the day's date_str is in the list from TimeUtils.mondayToSunday, and whether AppUtil.isBoss
 * holds. Navigation casts mContext to WeekOrderActivity, so the adapter must be built with that
 * activity.
 */
package cn.calbevik.mlfbnetplatform.adapter.home;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWeekOrderResult;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.AddWeekOrderActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailBossActivity;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.List;

/**
 * Description: 周预约适配器
 */

public class WeekOrderAdapter extends BaseQuickAdapter<HomeWeekOrderResult.DataBean> {

    public WeekOrderAdapter(Context context) {
        super(context);
    }

    public WeekOrderAdapter(Context context, List<HomeWeekOrderResult.DataBean> cats) {
        super(context, cats);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_nest_full_list_weekorder;
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeWeekOrderResult.DataBean item) {
        NestFullListView cstFullShowListView = holder.getView(R.id.cstFullShowListView);
        // Both the footer and item listeners capture this list, so it is computed once per bind.
        final List<String> strings = TimeUtils.mondayToSunday();

        // The footer is created once per row view and reused when the row is bound again.
        View headView = (View) cstFullShowListView.getTag(R.id.cstFullShowListView);
        // The tag is keyed by the list view's own id. isNewFooter is kept so addFooterView runs
        // only the first time; adding again on rebind would stack duplicate footers.
        boolean isNewFooter = headView == null;
        if (isNewFooter) {
            headView = View.inflate(mContext, R.layout.week_order_head, null);
            cstFullShowListView.setTag(R.id.cstFullShowListView, headView);
        }
        ImageView imageView = headView.findViewById(R.id.image);
        // Bosses always see the finished icon; other users see the add icon only for a day in the
        // listed week.
        if (AppUtil.isBoss()) {
            imageView.setImageResource(R.drawable.ic_finish);
        } else {
            if (strings.contains(item.getDate_str())) {
                imageView.setImageResource(R.drawable.ic_weekadd);
            } else {
                imageView.setImageResource(R.drawable.ic_finish);
            }
        }
        if (isNewFooter) {
            cstFullShowListView.addFooterView(headView);
        }
        // The listener is set on every bind, even on a reused footer, so it refers to the day now
        // shown.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.isBoss()) {
                    if (strings.contains(item.getDate_str())) {
                        ((WeekOrderActivity) mContext).gotoActivity(AddWeekOrderActivity.class);
                    }
                }
            }
        });

        // A fresh nested adapter is built per bind from the day's list, so its rows always match
        // the current item.
        final NestFullListViewAdapter nestFullListViewAdapter = new NestFullListViewAdapter<HomeWeekOrderResult.ListBean>(R.layout.item_list_weekorder_item, item.getList()) {
            @Override
            public void onBind(int pos, HomeWeekOrderResult.ListBean hotCommentBean, NestFullViewHolder holder) {
                final TextView week_order_item_tv = holder.getView(R.id.week_order_item_tv);
                final ImageView image = holder.getView(R.id.image);
                // Channel "1" hides the device icon; state "1" shows black text and icon, and any
                // other state shows red.
                if (hotCommentBean.getChannel().equals("1")) {
                    image.setVisibility(View.GONE);
                } else {
                    image.setVisibility(View.VISIBLE);
                }
                if (hotCommentBean.getState().equals("1")) {
                    week_order_item_tv.setTextColor(mContext.getResources().getColor(R.color.black));
                    image.setImageResource(R.drawable.ic_ipad_black);
                } else {
                    week_order_item_tv.setTextColor(mContext.getResources().getColor(R.color.red_));
                    image.setImageResource(R.drawable.ic_ipad_red);
                }
                week_order_item_tv.setText(hotCommentBean.getName());
            }
        };
        cstFullShowListView.setAdapter(nestFullListViewAdapter);

        // The bundle carries the tapped appointment's id. Non-boss users open the editable detail
        // screen for days in the listed week and the boss detail screen otherwise; bosses always
        // get the boss screen.
        cstFullShowListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getList().get(position).getId());
                if (!AppUtil.isBoss()) {
                    if (strings.contains(item.getDate_str())) {
                        ((WeekOrderActivity) mContext).gotoActivity(WeekOrderDetailActivity.class, bundle);
                    } else {
                        ((WeekOrderActivity) mContext).gotoActivity(WeekOrderDetailBossActivity.class, bundle);
                    }
                } else {
                    ((WeekOrderActivity) mContext).gotoActivity(WeekOrderDetailBossActivity.class, bundle);
                }
            }
        });
    }


    /**
     * Applies a saturation color filter: 0 renders the image grayscale, 1 leaves its colors
     * unchanged, and values between mix the two.
     */
    public void setImage(ImageView imageView, int i) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(i); //设置饱和度
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
    }
}
