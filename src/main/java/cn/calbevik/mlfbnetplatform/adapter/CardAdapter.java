/*
 * Binds each client card record to a row of item_list_card in a list. convert decides whether to
 * show a category header by comparing the row's category name with the previous item in mData,
 * then sets the background, texts and colour scheme. Nearly every decision depends on getPeriod.
 * An empty label marks a count-based card, which shows usage counts and no validity row. A
 * non-empty label marks a period card, which shows validity dates, or remaining days while paused.
 * A paused card is a period card with pause state "2", and that test appears in three places that
 * must stay consistent.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCardResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<ClientCardResult.ListBean> {

    public CardAdapter(Context context) {
        super(context);
    }

    public CardAdapter(Context context, List<ClientCardResult.ListBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClientCardResult.ListBean bean) {
        LinearLayout categoryNameLin = holder.getView(R.id.category_name_lin);
        TextView categoryNameTv = holder.getView(R.id.category_name_tv);
        // Subtracts the header views so that position indexes mData directly, which lets the
        // previous item be read as mData.get(position - 1).
        int position = holder.getAdapterPosition() - getHeaderViewsCount();
        // The first data item shows its category header whenever it has a name. Later items show
        // one only at a category boundary: categories A, A, B give a header on rows 0 and 2 and
        // none on row 1.
        if (position == 0) {
            if (StringUtils.isNotNull(bean.getCategory_name())) {
                categoryNameLin.setVisibility(View.VISIBLE);
                categoryNameTv.setText(bean.getCategory_name());
            } else {
                categoryNameLin.setVisibility(View.GONE);
            }
        } else {
            //当前对象与上一个对象比较
            ClientCardResult.ListBean lastbean = mData.get(position - 1);
            Logger.w("CardAdapter" + bean.getCategory_name() + "-" + lastbean.getCategory_name());
            // If StringUtils.isNotNull fails for either this name or the previous one, the header
            // stays hidden, so a named item that follows an unnamed one gets no header.
            if (StringUtils.isNotNull(lastbean.getCategory_name()) && StringUtils.isNotNull(bean.getCategory_name())) {
                if (bean.getCategory_name().equals(lastbean.getCategory_name())) {
                    // Every branch sets the visibility explicitly, so a row view that is bound
                    // again never keeps a header from an earlier item.
                    categoryNameLin.setVisibility(View.GONE);
                } else {
                    categoryNameTv.setText(bean.getCategory_name());
                    categoryNameLin.setVisibility(View.VISIBLE);
                }
            } else {
                categoryNameLin.setVisibility(View.GONE);
            }
        }
        SuperTextView titleStv = holder.getView(R.id.title_stv);
        SuperTextView superTextView = holder.getView(R.id.superTextView);
        LinearLayout card_lin = holder.getView(R.id.card_lin);

        // Paused period cards get the suspend background whatever their type or state, and all
        // other cards go through getCardCategory. The same test is repeated in the colour override
        // below and in getTime.
        if (!getPeriod(bean.getPeriod_type()).equals("") && bean.getPause_state().equals("2")) {//暂停中
            card_lin.setBackgroundResource(R.drawable.ic_card_suspend);
        } else {
            card_lin.setBackgroundResource(getCardCategory(bean.getType(), bean.getState()));
        }

        titleStv.setLeftString("· " + bean.getGoods_title());
        titleStv.setRightString(getPeriod(bean.getPeriod_type()));
        // The per-use suffix is added only for count-based cards. For example, period type "0"
        // with times_service 5 yields the price, 元 and /5次, while period cards get no suffix.
        superTextView.setLeftString("· " + StringUtils.isDecimal(bean.getPrice()) + "元" + getFrequency(bean.getPeriod_type(), bean.getTimes_service()));
        superTextView.setRightString(getTimeRemain(bean));
        LinearLayout validity_lin = holder.getView(R.id.validity_lin);
        View validity_view = holder.getView(R.id.validity_view);
        TextView validity_tv = holder.getView(R.id.validity_tv);
        TextView validity_title_tv = holder.getView(R.id.validity_title_tv);

        // getTime returns null only for count-based cards, and that null hides the validity row.
        // It is evaluated twice, once to test and once to display.
        if (getTime(bean) == null) {
            validity_lin.setVisibility(View.GONE);
        } else {
            validity_lin.setVisibility(View.VISIBLE);
            validity_tv.setText(getTime(bean));
        }
        titleStv.setClickable(false);
        superTextView.setClickable(false);

        TextView channelTv = holder.getView(R.id.channel_tv);
        TextView isGroupTv = holder.getView(R.id.is_group_tv);
        // channelTv is filled with the creation timestamp formatted by TimeUtils.timeStamp2Date.
        channelTv.setText(TimeUtils.timeStamp2Date(bean.getCreated()));

        // A non-null flag shows the goods-source label: "1" gives 集团商品 and any other value gives
        // 店铺商品. A null flag hides the label.
        if (StringUtils.isNotNull(bean.getFlag())) {
            isGroupTv.setVisibility(View.VISIBLE);
            if (bean.getFlag().equals("1")) {
                isGroupTv.setText("集团商品");
            } else {
                isGroupTv.setText("店铺商品");
            }
        } else {
            isGroupTv.setVisibility(View.GONE);
        }

        // The type selects the title and validity palette: type 1 uses rgbe3 with rgb51 text, type
        // 2 uses yellow_d43 with white text, and every other type uses red_ with white text.
        if (bean.getType() == 1) {
            titleStv.setBackgroundColor(mContext.getResources().getColor(R.color.rgbe3));
            titleStv.setLeftTextColor(mContext.getResources().getColor(R.color.rgb51));
            titleStv.setRightTextColor(mContext.getResources().getColor(R.color.rgb51));
            validity_title_tv.setBackgroundColor(mContext.getResources().getColor(R.color.rgbe3));
            validity_title_tv.setTextColor(mContext.getResources().getColor(R.color.text_color));
            validity_tv.setBackgroundColor(mContext.getResources().getColor(R.color.rgb102));
            validity_view.setBackgroundColor(mContext.getResources().getColor(R.color.rgbe3));
        } else if (bean.getType() == 2) {
            titleStv.setLeftTextColor(mContext.getResources().getColor(R.color.white));
            titleStv.setRightTextColor(mContext.getResources().getColor(R.color.white));
            titleStv.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_d43));
            validity_title_tv.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_d43));
            validity_title_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            validity_tv.setBackgroundColor(mContext.getResources().getColor(R.color.text_color));
            validity_view.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_d43));
        } else {
            titleStv.setLeftTextColor(mContext.getResources().getColor(R.color.white));
            titleStv.setRightTextColor(mContext.getResources().getColor(R.color.white));
            titleStv.setBackgroundColor(mContext.getResources().getColor(R.color.red_));
            validity_title_tv.setBackgroundColor(mContext.getResources().getColor(R.color.red_));
            validity_title_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            validity_tv.setBackgroundColor(mContext.getResources().getColor(R.color.text_color));
            validity_view.setBackgroundColor(mContext.getResources().getColor(R.color.red_));
        }
        // This runs after the type colours, so a paused period card always ends with the
        // pinkCard_bg title and the rgbe3 validity palette. Moving it above the type branch would
        // let that branch overwrite these colours.
        if (!getPeriod(bean.getPeriod_type()).equals("") && bean.getPause_state().equals("2")) {
            //暂停中
            titleStv.setLeftTextColor(mContext.getResources().getColor(R.color.white));
            titleStv.setRightTextColor(mContext.getResources().getColor(R.color.white));
            titleStv.setBackgroundColor(mContext.getResources().getColor(R.color.pinkCard_bg));
            validity_title_tv.setBackgroundColor(mContext.getResources().getColor(R.color.rgbe3));
            validity_title_tv.setTextColor(mContext.getResources().getColor(R.color.text_color));
            validity_tv.setBackgroundColor(mContext.getResources().getColor(R.color.rgb102));
            validity_view.setBackgroundColor(mContext.getResources().getColor(R.color.rgbe3));
        }
    }

    /**
     * Returns null for count-based cards, the remaining days for paused period cards, and
     * otherwise a date range from creation to expiry.
     */
    public String getTime(ClientCardResult.ListBean bean) {
        String data;
        if (getPeriod(bean.getPeriod_type()).equals("")) {
            data = null;
        } else if (!getPeriod(bean.getPeriod_type()).equals("") && bean.getPause_state().equals("2")) {//暂停中
            // The expire and pause times are parsed as integer seconds, and integer division by
            // 86400 drops partial days. For example, 1000000 minus 827200 is 172800, which gives
            // 2. Integer.parseInt throws NumberFormatException if either string is not an integer.
            int time = Integer.parseInt(bean.getExpire_time()) - Integer.parseInt(bean.getPause_time());
            data = "剩余" + (time) / 86400 + "天可用";
        } else {
            data = TimeUtils.timeStamp2Date(bean.getCreated()) + " 至 " + TimeUtils.timeStamp2Date(bean.getExpire_time());
        }
        return data;
    }


    /**
     * Returns "/N次", with N taken from timesService, only for count-based cards, and an empty
     * string for period cards.
     */
    private String getFrequency(String type, String timesService) {
        String str;
        if (getPeriod(type).equals("")) {
            str = "/" + timesService + "次";
        } else {
            str = "";
        }
        return str;
    }

    /**
     * Type 2 always uses ic_card_normal1 regardless of state. Every other type, including unknown
     * ones, uses the state-based background from getCardBg.
     */
    private int getCardCategory(int type, String state) {
        int icon;
        switch (type) {
            case 1:
                icon = getCardBg(state);
                break;
            case 2:
                icon = R.drawable.ic_card_normal1;
                break;
            case 3:
                icon = getCardBg(state);
                break;
            default:
                icon = getCardBg(state);
                break;
        }

        return icon;

    }

    /**
     * An unknown state falls back to the normal background. A null state is treated as unknown.
     */
    private int getCardBg(String state) {
        int icon;
        // Mapping null to an empty string avoids the NullPointerException that a switch on a null
        // String throws.
        switch (state == null ? "" : state) {
            case "1":
                icon = R.drawable.ic_card_normal;
                break;
            case "2":
                icon = R.drawable.ic_card_quit;
                break;
            case "3":
                icon = R.drawable.ic_card_timeout;
                break;
            case "4":
                icon = R.drawable.ic_card_past_due;
                break;
            case "5":
                icon = R.drawable.ic_substitution;
                break;
            case "6":
                icon = R.drawable.ic_refund;
                break;
            default:
                icon = R.drawable.ic_card_normal;
        }
        return icon;

    }


    /**
     * Count-based cards show the times remaining from getTimes_remain, and period cards show the
     * times used from getTimes_service.
     */
    public String getTimeRemain(ClientCardResult.ListBean bean) {
        String data;
        if (getPeriod(bean.getPeriod_type()).equals("")) {
            data = "还剩" + bean.getTimes_remain() + "次";
        } else {
            data = "已消耗" + bean.getTimes_service() + "次";
        }
        return data;
    }


    /**
     * Returns an empty label for "0", null or an empty type, a fixed label for "1" to "4", and the
     * raw type string for anything else. Every count-versus-period test in this class compares the
     * result with "", so an unknown code such as "7" is treated as a period card and displayed as
     * "7".
     */
    public String getPeriod(String type) {
        String period;
        // A switch on a null String throws NullPointerException, so null is folded into the
        // default path, which then returns "".
        if (type == null) type = "";
        switch (type) {
            case "0":
                period = "";
                break;
            case "1":
                period = "月卡";
                break;
            case "2":
                period = "季卡";
                break;
            case "3":
                period = "半年卡";
                break;
            case "4":
                period = "年卡";
                break;
            default:
                period = type;
        }
        return period;
    }

    /**
     * This is the row layout for every item, so each id that convert looks up must exist in it.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.item_list_card;
    }
}
