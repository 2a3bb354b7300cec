/*
 * Binds client card records into item_list_card rows. getPeriod decides the kind of card. Period
 * type "0" or null maps to an empty string and marks a count card, which shows the price per
 * service count, the times remaining and no validity row. Any other value marks a periodic card,
 * which shows its period name, the times consumed and a validity line. Background and colours
 * follow the state code. A periodic card whose pause_state is "2" is restyled as suspended after
 * the normal styling, so the suspended look wins.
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

import java.util.List;

public class BeautyAdapter extends BaseQuickAdapter<ClientCardResult.ListBean> {

    public BeautyAdapter(Context context, List<ClientCardResult.ListBean> data) {
        super(context, data);
    }

    public BeautyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClientCardResult.ListBean item) {
        SuperTextView title_stv = holder.getView(R.id.title_stv);
        SuperTextView superTextView= holder.getView(R.id.superTextView);
        LinearLayout card_lin = holder.getView(R.id.card_lin);
        // The suspended background is used only for a periodic card whose pause_state is "2". For
        // periodic cards pause_state must be non-null. getCardBg accepts a null state, as does the
        // check further down.
        if (getPeriod(item.getPeriod_type()).equals("") || !item.getPause_state().equals("2")) {//暂停使用项目计次卡 背景
            card_lin.setBackgroundResource(getCardBg(item.getState()));//卡背景
        } else {
            card_lin.setBackgroundResource(R.drawable.ic_card_suspend);
        }

        title_stv.setLeftString("· "+item.getGoods_title());
        title_stv.setRightString(getPeriod(item.getPeriod_type()));

        // For a count card with times_service "10", the line is the price text from
        // StringUtils.isDecimal, then 元, then "/10次". Periodic cards get no suffix.
        superTextView.setLeftString("· "+StringUtils.isDecimal(item.getPrice())+"元"+getFrequency(item.getPeriod_type(),item.getTimes_service()));
        superTextView.setRightString(getTimeRemain(item));//剩余次数或者已经消耗次数
        LinearLayout validityLin = holder.getView(R.id.validity_lin);
        View validityView = holder.getView(R.id.validity_view);
        TextView validityTv = holder.getView(R.id.validity_tv);
        TextView validityTitleTv = holder.getView(R.id.validity_title_tv);
        // getTime returns null only for count cards. Their validity row is hidden; other cards
        // show it with a date range or the days left.
        if(getTime(item) == null){
            validityLin.setVisibility(View.GONE);
        }else {
            validityLin.setVisibility(View.VISIBLE);
            validityTv.setText(getTime(item));
        }
        title_stv.setClickable(false);
        superTextView.setClickable(false);

        TextView channelTv = holder.getView(R.id.channel_tv);
        TextView isGroupTv = holder.getView(R.id.is_group_tv);


        // A non-empty flag shows the tag: "1" means group goods and any other value means store
        // goods. An empty flag hides the tag.
        if(StringUtils.isNotNull(item.getFlag())){
            isGroupTv.setVisibility(View.VISIBLE);
            if(item.getFlag().equals("1")){//是集团商品
                isGroupTv.setText("集团商品");
            }else {//店铺商品
                isGroupTv.setText("店铺商品");
            }
        }
        else {
            isGroupTv.setVisibility(View.GONE);
        }


        // Only state "1" gets the red styling with white text; a null, empty or other state gets
        // the grey styling.
        if(StringUtils.isNull(item.getState()) || !item.getState().equals("1")){//卡是否可用，不可用

            title_stv.setBackgroundColor(mContext.getResources().getColor(R.color.rgbe3));
            title_stv.setLeftTextColor(mContext.getResources().getColor(R.color.rgb51));
            title_stv.setRightTextColor(mContext.getResources().getColor(R.color.rgb51));
            validityTitleTv.setBackgroundColor(mContext.getResources().getColor(R.color.rgbe3));
            validityTitleTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
            validityTv.setBackgroundColor(mContext.getResources().getColor(R.color.rgb102));
            validityView.setBackgroundColor(mContext.getResources().getColor(R.color.rgbe3));
        }else {
            title_stv.setLeftTextColor(mContext.getResources().getColor(R.color.white));
            title_stv.setRightTextColor(mContext.getResources().getColor(R.color.white));
            title_stv.setBackgroundColor(mContext.getResources().getColor(R.color.red_));
            validityTitleTv.setBackgroundColor(mContext.getResources().getColor(R.color.red_));
            validityTitleTv.setTextColor(mContext.getResources().getColor(R.color.white));
            validityTv.setBackgroundColor(mContext.getResources().getColor(R.color.text_color));
            validityView.setBackgroundColor(mContext.getResources().getColor(R.color.red_));
        }



        // Runs after the state styling, so a suspended periodic card gets the pink title and grey
        // validity colours whatever its state.
        if (!getPeriod(item.getPeriod_type()).equals("") && item.getPause_state().equals("2")) {//暂停使用的 项目计次卡
            title_stv.setLeftTextColor(mContext.getResources().getColor(R.color.white));
            title_stv.setRightTextColor(mContext.getResources().getColor(R.color.white));
            title_stv.setBackgroundColor(mContext.getResources().getColor(R.color.pinkCard_bg));
            validityTitleTv.setBackgroundColor(mContext.getResources().getColor(R.color.rgbe3));
            validityTitleTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
            validityTv.setBackgroundColor(mContext.getResources().getColor(R.color.rgb102));
            validityView.setBackgroundColor(mContext.getResources().getColor(R.color.rgbe3));
        }
    }

    /**
     * For a suspended periodic card, days left are (expire_time - pause_time) / 86400 with integer
     * division. For example, expire_time "900000" and pause_time "36000" give 864000 seconds, so
     * "剩余10天可用"; any part day is dropped. Both values must be integer strings, since
     * Integer.parseInt throws NumberFormatException otherwise. Other periodic cards show the
     * created and expiry dates joined by 至.
     */
    public String getTime(ClientCardResult.ListBean item){
        if(getPeriod(item.getPeriod_type()).equals("")){
            return null;
        }
        if (!getPeriod(item.getPeriod_type()).equals("") && item.getPause_state().equals("2")) {
            int leftTime = Integer.parseInt(item.getExpire_time()) - Integer.parseInt(item.getPause_time());
            int time = leftTime / 24 / 60 / 60;//秒换成天
            return "剩余" + time + "天可用";
        }
        return TimeUtils.timeStamp2Date(item.getCreated()) + " 至 " + TimeUtils.timeStamp2Date(item.getExpire_time());
    }

    /**
     * Returns "/N次" with N from times_service for count cards, and an empty string for periodic
     * cards.
     */
    private String getFrequency(String period_type,String times_service){
        if(getPeriod(period_type).equals("")){
            return "/" + times_service + "次";
        }else {
            return "";
        }
    }

    /**
     * Unknown states fall back to the normal background. A null state is treated as unknown.
     */
    private int getCardBg(String state){
        int card_bg = R.drawable.ic_card_normal;
        switch (state == null ? "" : state){
            case "1"://普通计次卡
                card_bg = R.drawable.ic_card_normal;
                break;
            case "2"://停用
                card_bg = R.drawable.ic_card_quit;
                break;
            case "3"://过期
                card_bg = R.drawable.ic_card_timeout;
                break;
            case "4"://欠款
                card_bg = R.drawable.ic_card_past_due;
                break;
            case "5"://置换
                card_bg = R.drawable.ic_substitution;
                break;
            case "6"://退款
                card_bg = R.drawable.ic_refund;
                break;
            default:
                card_bg = R.drawable.ic_card_normal;
                break;
        }
        return card_bg;
    }

    /**
     * Count cards report times_remain as "还剩N次"; periodic cards report times_service as "已消耗N次".
     */
    public String getTimeRemain(ClientCardResult.ListBean item){
        if(getPeriod(item.getPeriod_type()).equals("")){
            return "还剩"+item.getTimes_remain()+"次";
        }else {
            return "已消耗"+item.getTimes_service()+"次";
        }
    }

    /**
     * Maps "0" and null to the empty string that marks a count card, and "1" to "4" to period
     * names. Any other code is returned unchanged: "5" comes back as "5", and the callers in this
     * adapter then treat it as a periodic card.
     */
    public String getPeriod(String period_type){
        if(period_type == null) period_type = "";
        switch (period_type){
            case "0":
                period_type = "";
                break;
            case "1":
                period_type = "月卡";
                break;
            case "2":
                period_type = "季卡";
                break;
            case "3":
                period_type = "半年卡";
                break;
            case "4":
                period_type = "年卡";
                break;
        }
        return period_type;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_list_card;
    }
}
