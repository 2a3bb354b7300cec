/*
 * Binds each product entry of an order list into a selectable card. A category header appears only
 * where the category changes from the previous row. A title carries the card kind. The price lines
 * and the card height depend on whether the entry is a care plan (type "3"), a per-use card or a
 * period card, and channel and group/shop labels are added. Tapping either price line flips the
 * entry's checked or period-checked flag and calls notifyDataSetChanged, so convert restyles the
 * card from those flags. getPeriod turns the period code into the label that both the title and
 * the branch choice rely on.
 */
package cn.calbevik.mlfbnetplatform.adapter.home;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.lorrenia.android.util.DisplayUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.allen.library.SuperTextView;

import java.util.Collection;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * Description: 商品列表项目
 */
public class OrderProjectAdapter extends KJAdapter<HomeAddOrderResult.ListBean> {

    public OrderProjectAdapter(AbsListView view, List<HomeAddOrderResult.ListBean> bannerList) {
        super(view, bannerList, R.layout.item_list_commodity_project);
    }

    @Override
    public void refresh(Collection<HomeAddOrderResult.ListBean> datas) {
        super.refresh(datas);
    }

    @Override
    public void convert(final AdapterHolder holder, final HomeAddOrderResult.ListBean item, boolean isScrolling, final int pos) {
        SuperTextView category_name_stv = holder.getView(R.id.category_name_stv);
        category_name_stv.setLeftTextColor(mCxt.getResources().getColor(R.color.red_));
        // The header shows on the first row and wherever the category differs from the row before,
        // so rows of one category form a group. For example, categories A, A, B give header A at
        // 0, none at 1 and header B at 2. If either name fails StringUtils.isNotNull, the header
        // is hidden.
        if (pos == 0) {
            category_name_stv.setLeftString(item.getCategory_name());
            category_name_stv.setVisibility(View.VISIBLE);
        } else {
            // mDatas is cast to List to be read by position; pos is at least 1 here, so pos - 1 is
            // in range.
            HomeAddOrderResult.ListBean orderBean = ((List<HomeAddOrderResult.ListBean>) mDatas).get(pos - 1);
            if (StringUtils.isNotNull(orderBean.getCategory_name()) && StringUtils.isNotNull(item.getCategory_name())) {
                if (item.getCategory_name().equals(orderBean.getCategory_name())) {
                    category_name_stv.setVisibility(View.GONE);
                } else {
                    category_name_stv.setLeftString(item.getCategory_name());
                    category_name_stv.setVisibility(View.VISIBLE);
                }
            } else {
                category_name_stv.setVisibility(View.GONE);
            }
        }

        final LinearLayout bg_border_lin = holder.getView(R.id.bg_border_lin);
        final View validity_view = holder.getView(R.id.validity_view);
        // Height starts at 176dp and the branches below raise it to 218dp for cards showing two
        // price lines; the params are written back only after the branches.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bg_border_lin.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = DisplayUtil.dip2px(mCxt, 176);
        SuperTextView title_stv = holder.getView(R.id.title_stv);
        title_stv.setLeftString("· " + item.getTitle());
        title_stv.setRightString(getPeriod(item.getPeriod_type()));

        final SuperTextView superTextView = holder.getView(R.id.superTextView);
        final SuperTextView superTextView1 = holder.getView(R.id.superTextView1);
        LinearLayout validity_lin = holder.getView(R.id.validity_lin);
        TextView validity_tv = holder.getView(R.id.validity_tv);
        TextView validity_title_tv = holder.getView(R.id.validity_title_tv);

        // Rows are recycled, so both price lines are made visible and the right text is cleared
        // before the branches hide or fill them; otherwise a line hidden for an earlier item would
        // stay hidden.
        superTextView.setVisibility(View.VISIBLE);
        superTextView1.setVisibility(View.VISIBLE);
        superTextView.setRightString("");

        // Care plan: the first line shows project-card count and total price, the second the
        // product count, and the validity area stays INVISIBLE so its space is kept.
        if (StringUtils.isNotNull(item.getType()) && item.getType().equals("3")) {
            title_stv.setRightString("护理方案");
            superTextView.setLeftString("· 包含项目卡" + item.getService_num() + "张");
            superTextView1.setLeftString("· 包含产品" + item.getProduct_num() + "个");
            superTextView.setRightString(StringUtils.isDecimal(item.getPrice()) + "元");

            linearParams.height = DisplayUtil.dip2px(mCxt, 218);
            validity_lin.setVisibility(View.INVISIBLE);
        } else if (getPeriod(item.getPeriod_type()).equals("") || getPeriod(item.getPeriod_type()).equals("次卡")) {
            title_stv.setRightString("次卡");
            validity_lin.setVisibility(View.INVISIBLE);
            if (StringUtils.isNotNull(item.getPrice_single()) && StringUtils.isNotNull(item.getPrice_period())) {
                linearParams.height = DisplayUtil.dip2px(mCxt, 218);
            }

            if (StringUtils.isNull(item.getPrice_single())) {
                superTextView.setVisibility(View.GONE);
            } else {
                superTextView.setLeftString("· 单次价格: " + StringUtils.isDecimal(item.getPrice_single()) + "元/次");
            }
            if (StringUtils.isNull(item.getPrice_period())) {
                superTextView1.setVisibility(View.GONE);
            } else {
                superTextView1.setLeftString("· 疗程卡价格: " + StringUtils.isDecimal(item.getPrice_period()) + "元/" + item.getConsume_times() + "次");
            }
        } else {
            validity_lin.setVisibility(View.VISIBLE);
            superTextView1.setVisibility(View.GONE);
            superTextView.setLeftString("· 价格: " + StringUtils.isDecimal(item.getPrice()) + "元");
            validity_tv.setText(StringUtils.isDecimal(item.getValid_time()) + "个月");
        }
        bg_border_lin.setLayoutParams(linearParams);

        TextView channel_tv = holder.getView(R.id.channel_tv);
        TextView is_group_tv = holder.getView(R.id.is_group_tv);
        channel_tv.setText(AppUtil.getChannel(item.getChannel()));
        // sid "0" marks a group product; any other or missing sid is labeled a shop product.
        if (StringUtils.isNotNull(item.getSid()) && item.getSid().equals("0")) {
            is_group_tv.setText("集团商品");
        } else {
            is_group_tv.setText("店铺商品");
        }

        // Either flag set paints the whole card in the highlighted style, with each line's icon
        // following its own flag; otherwise both icons are unchecked and the muted colors apply.
        // Every color is set in both branches so a recycled view doesn't keep the previous item's
        // style.
        if (item.isChecked() || item.isPeriodChecked()) {
            if (item.isChecked()) {
                superTextView.setRightIcon(R.drawable.ic_check_true);
            } else {
                superTextView.setRightIcon(R.drawable.ic_check_false);
            }

            if (item.isPeriodChecked()) {
                superTextView1.setRightIcon(R.drawable.ic_check_true);
            } else {
                superTextView1.setRightIcon(R.drawable.ic_check_false);
            }
            bg_border_lin.setBackground(ContextCompat.getDrawable(mCxt, R.drawable.ic_weekorder_project1));
            title_stv.setLeftTextColor(mCxt.getResources().getColor(R.color.white));
            title_stv.setRightTextColor(mCxt.getResources().getColor(R.color.white));
            title_stv.setBackgroundColor(mCxt.getResources().getColor(R.color.red_));
            validity_title_tv.setBackgroundColor(mCxt.getResources().getColor(R.color.red_));
            validity_title_tv.setTextColor(mCxt.getResources().getColor(R.color.white));
            validity_tv.setBackgroundColor(mCxt.getResources().getColor(R.color.text_color));
            validity_view.setBackgroundColor(mCxt.getResources().getColor(R.color.red_));
        } else {
            superTextView.setRightIcon(R.drawable.ic_check_false);
            superTextView1.setRightIcon(R.drawable.ic_check_false);
            bg_border_lin.setBackground(ContextCompat.getDrawable(mCxt, R.drawable.ic_weekorder_project2));
            title_stv.setBackgroundColor(mCxt.getResources().getColor(R.color.rgbfee4e7));
            title_stv.setLeftTextColor(mCxt.getResources().getColor(R.color.rgb51));
            title_stv.setRightTextColor(mCxt.getResources().getColor(R.color.rgb51));
            validity_title_tv.setBackgroundColor(mCxt.getResources().getColor(R.color.rgbfee4e7));
            validity_title_tv.setTextColor(mCxt.getResources().getColor(R.color.text_color));
            validity_tv.setBackgroundColor(mCxt.getResources().getColor(R.color.rgb102));
            validity_view.setBackgroundColor(mCxt.getResources().getColor(R.color.rgbfee4e7));
        }

        // Runs after the icon block so that, for care plans, the check icon just set on the second
        // line is replaced by a transparent drawable; that line only lists the product count.
        if (StringUtils.isNotNull(item.getType()) && item.getType().equals("3")) {
            superTextView1.setRightIcon(ContextCompat.getDrawable(mCxt, R.color.transparent));
        }

        // Listeners are replaced on every bind and capture the current item, so a recycled view
        // toggles the entry it now shows; notifyDataSetChanged rebinds rows so the styling above
        // follows the new flags.
        superTextView.setClickable(true);
        superTextView1.setClickable(true);
        superTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                item.setChecked(!item.isChecked());//改变选中状态
                notifyDataSetChanged();//更新状态
            }
        });
        superTextView1.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // Care plans ignore taps on the product line, matching its hidden icon.
                if (StringUtils.isNotNull(item.getType()) && item.getType().equals("3")) {

                } else {
                    item.setPeriodChecked(!item.isPeriodChecked());//改变选中状态
                    notifyDataSetChanged();//更新状态
                }
            }
        });
    }

    /**
     * Left empty; all binding happens in the overload that also receives the position.
     */
    @Override
    public void convert(AdapterHolder helper, HomeAddOrderResult.ListBean item, boolean isScrolling) {

    }


    /**
     * 获取周期类型名称
     */
    public String getPeriod(String period_type) {
        // null becomes "" so the switch on a String doesn't throw. Codes outside the cases come
        // back unchanged, and convert then treats them as period cards rather than per-use.
        if (period_type == null) {
            period_type = "";
        }
        switch (period_type) {
            // 1月卡，2季卡，3半年卡，4年卡，0次卡
            case "0":
                period_type = "次卡";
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

}
