/*
 * Binds each appointment of a day into a collapsible row showing the customer photo, name, type,
 * phone and a new-customer mark. The expandable panel lists staff, customer status, booked items,
 * confirmation state and start time, plus contact shortcuts. Expanded state lives on the item's
 * isExpanded field, so rebinding restores it, and the row click flips it together with the arrow
 * rotation and background. Confirm and cancel buttons open a NormalDialog whose second button
 * posts a HomeEvent with the appointment id on MyApplication.mRxBus, leaving the action to its
 * subscribers.
 */
package cn.calbevik.mlfbnetplatform.adapter.home;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWeekOrderDayListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWeekOrderDetailResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.EnterpriseWeixinUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;
import cn.calbevik.mlfbnetplatform.util.PhoneUtil;
import cn.calbevik.mlfbnetplatform.util.WeixinUtil;

import com.allen.library.SuperTextView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * Description: 日预约适配器
 */
public class WeekOrderDayAdapter extends KJAdapter<HomeWeekOrderDayListResult.ListBean> {

    public WeekOrderDayAdapter(AbsListView view, List<HomeWeekOrderDayListResult.ListBean> bannerList) {
        super(view, bannerList, R.layout.item_weekorder_day);
    }

    @Override
    public void convert(final AdapterHolder holder, final HomeWeekOrderDayListResult.ListBean item, boolean isScrolling) {

        LinearLayout message_lin = holder.getView(R.id.message_lin);
        LinearLayout wx_lin = holder.getView(R.id.wx_lin);
        LinearLayout work_wx_lin = holder.getView(R.id.work_wx_lin);
        LinearLayout call_lin = holder.getView(R.id.call_lin);
        TextView cancel_tv = holder.getView(R.id.cancel_tv);
        TextView Ok_tv = holder.getView(R.id.Ok_tv);
        //可展开的内容容器
        final ExpandableLayout expandable_layout = holder.getView(R.id.expandable_layout);
        final ImageView arrow_iv = holder.getView(R.id.arrow_iv);
        final RelativeLayout item_lin = holder.getView(R.id.info_rel);

        TextView isbee_tv = holder.getView(R.id.isbee_tv);
        TextView type_tv = holder.getView(R.id.type_tv);

        ImageView listitem_left_img = holder.getView(R.id.listitem_left_img);
        ImageLoader.loadFitCenter(mCxt, item.getCustomer_image(), listitem_left_img, R.drawable.userpic);
        holder.setText(R.id.name_tv, item.getCustomer_name());
        holder.setText(R.id.type_tv, item.getCustomer_type_desc());
        holder.setText(R.id.tel_tv, item.getCustomer_tel());

        // When the description fails StringUtils.isNotNull, the label is made INVISIBLE rather
        // than GONE, so its space in the row is kept.
        if (StringUtils.isNull(item.getCustomer_type_desc())) {
            type_tv.setVisibility(View.INVISIBLE);
        } else {
            type_tv.setVisibility(View.VISIBLE);
            type_tv.setText(item.getCustomer_type_desc());
        }

        if (item.is_newbee()) {
            isbee_tv.setVisibility(View.VISIBLE);
        } else {
            isbee_tv.setVisibility(View.GONE);
        }
        // The state comes from the item, not from the recycled layout: expand(false) opens without
        // animation, while collapse(true) animates.
        if (item.isExpanded) {//根据bean的变量来设置当前的状态
            expandable_layout.expand(false);
        } else {
            expandable_layout.collapse(true);
        }
        // 90 degrees means expanded and 0 collapsed, the same mapping startRotation uses in the
        // click handler.
        arrow_iv.setRotation(item.isExpanded ? 90 : 0);
        item_lin.setBackgroundResource(item.isExpanded ? R.color.yellow_bg : R.color.white);
        item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout's state is read before toggle, so the arrow, flag and background all
                // move to the opposite state that toggle is about to produce.
                if (expandable_layout.isExpanded()) {
                    startRotation(arrow_iv, 0);
                    item.isExpanded = false;
                    item_lin.setBackgroundResource(R.color.white);
                } else {
                    startRotation(arrow_iv, 90);
                    item.isExpanded = true;
                    item_lin.setBackgroundResource(R.color.yellow_bg);
                }
                expandable_layout.toggle();
            }
        });

        SuperTextView superTextView = holder.getView(R.id.superTextView);
        superTextView.setBackgroundResource(R.color.yellow_bg);
        superTextView.setLeftTvDrawableLeft(ContextCompat.getDrawable(mCxt, R.drawable.ic_staff_img));
        // state stays empty when customer_style fails StringUtils.isNotNull, which clears the
        // first status text.
        String state = "", staffName = "";
        // Names are joined with commas and the trailing comma is cut: ["A", "B"] builds "A,B," and
        // shows "A,B"; an empty list shows "".
        for (int i = 0; i < item.getTech_name().size(); i++) {
            staffName += item.getTech_name().get(i) + ",";
        }
        superTextView.setLeftString(staffName.length() > 0 ? staffName.substring(0, staffName.length() - 1) : "");

        // The four children are read by index: 0 customer status, 1 booked items, 2 confirmation
        // state, 3 start time. Reordering the layout's children would put text in the wrong place.
        LinearLayout week_order_customer_lin = holder.getView(R.id.week_order_customer_lin);//客户情况
        if (StringUtils.isNotNull(item.getCustomer_style())) {
            // Style "1" is a target customer, "2" a service customer, and any other non-empty
            // value falls to the combined label.
            switch (item.getCustomer_style()) {
                case "1":
                    state = "目标顾客";
                    break;
                case "2":
                    state = "服务顾客";
                    break;
                default:
                    state = "目标/服务顾客";
                    break;
            }
        }
        TextView textView1 = (TextView) week_order_customer_lin.getChildAt(0);
        textView1.setText(state);

        StringBuilder caseStr = new StringBuilder();
        for (HomeWeekOrderDetailResult.CardListBean item1 : item.getCard_list()) {
            caseStr.append(item1.getGoods_title()).append(",");
        }
        for (HomeWeekOrderDetailResult.ServiceListBean item1 : item.getService_list()) {
            caseStr.append(item1.getTitle()).append(",");
        }
        for (HomeWeekOrderDetailResult.ProductListBean item1 : item.getProduct_list()) {
            caseStr.append(item1.getTitle()).append(",");
        }
        // Cards, services and products are joined in that order, for example "X,Y" for card X and
        // service Y. With none, the second child's text is cleared.
        if (caseStr.length() != 0) {
            TextView textView2 = (TextView) week_order_customer_lin.getChildAt(1);
            textView2.setText(caseStr.toString().substring(0, caseStr.toString().length() - 1));
        } else {
            ((TextView) week_order_customer_lin.getChildAt(1)).setText("");
        }

        // State "1" reads unconfirmed and every other non-empty state confirmed; each branch
        // writes the text so a recycled row doesn't show the previous value.
        if (StringUtils.isNotNull(item.getState())) {
            TextView textView3 = (TextView) week_order_customer_lin.getChildAt(2);
            textView3.setText(item.getState().equals("1") ? "未确认" : "已确认");
        } else {
            ((TextView) week_order_customer_lin.getChildAt(2)).setText("");
        }

        TextView textView4 = (TextView) week_order_customer_lin.getChildAt(3);
        textView4.setText(item.getAppoint_start());

        // Boss users get no buttons, and neither do days other than the selected one. On the
        // selected day, unconfirmed rows get both buttons and the others, a row without a state
        // too, only cancel.
        if (AppUtil.isBoss()) {
            cancel_tv.setVisibility(View.GONE);
            Ok_tv.setVisibility(View.GONE);
        } else if (item.is_select_day()) {
            if ("1".equals(item.getState())) {//未确认
                cancel_tv.setVisibility(View.VISIBLE);
                Ok_tv.setVisibility(View.VISIBLE);
            } else {
                cancel_tv.setVisibility(View.VISIBLE);
                Ok_tv.setVisibility(View.GONE);
            }
        } else {
            cancel_tv.setVisibility(View.GONE);
            Ok_tv.setVisibility(View.GONE);
        }

        // Customer state "0" greys both buttons and removes their listeners, independent of the
        // visibility set above; any other value, including a missing one, makes them red and
        // active. Setting null listeners matters because recycled views would otherwise keep the
        // previous row's handlers.
        if (StringUtils.isNotNull(item.getCustomer_state()) && item.getCustomer_state().equals("0")) {//0时不可操作
            cancel_tv.setBackgroundResource(R.color.gray);
            Ok_tv.setBackgroundResource(R.color.gray);
            cancel_tv.setOnClickListener(null);
            Ok_tv.setOnClickListener(null);
        } else {
            cancel_tv.setBackgroundResource(R.color.red_);
            Ok_tv.setBackgroundResource(R.color.red_);
            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NormalDialogStyleCancel(item.getId());
                }
            });
            Ok_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NormalDialogStyleOK(item.getId());
                }
            });
        }

        // Each contact shortcut uses this item's data: SMS to the customer phone with share_txt,
        // share_txt through WeixinUtil built on MyApplication.iwxapi or through
        // EnterpriseWeixinUtil, and a call to the customer phone.
        message_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtil.sendSms(mCxt, item.getCustomer_tel(), item.getShare_txt());
            }
        });
        wx_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeixinUtil weixinUtil = new WeixinUtil(mCxt, MyApplication.iwxapi);
                weixinUtil.sendContent(0, item.getShare_txt());
            }
        });

        work_wx_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EnterpriseWeixinUtil enterpriseWeixinUtil = new EnterpriseWeixinUtil(mCxt);
                enterpriseWeixinUtil.sendwwText(item.getShare_txt());
            }
        });

        call_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtil.goToPhone(mCxt, item.getCustomer_tel());
            }
        });
    }

    /**
     * 确认预约弹出框
     */
    private void NormalDialogStyleOK(final String id) {
        // The first button only dismisses; the second posts HOME_WEEKORDER_CONFIRM with the
        // appointment id on the RxBus, then dismisses.
        final NormalDialog dialog = new NormalDialog(mCxt);
        dialog.content("是否要确认当前预约？").show();

        dialog.setOnBtnClickL(new OnBtnClickL() {//取消
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {//确定
            @Override
            public void onBtnClick() {
                MyApplication.mRxBus.post(new HomeEvent(HomeEvent.HOME_WEEKORDER_CONFIRM, id));
                dialog.dismiss();
            }
        });
    }

    /**
     * 预约取消弹出框
     */
    private void NormalDialogStyleCancel(final String id) {
        // Same flow as the confirm dialog, but the second button posts HOME_WEEKORDER_CANCEL with
        // the id.
        final NormalDialog dialog = new NormalDialog(mCxt);
        dialog.content("是否要取消当前预约？").show();

        dialog.setOnBtnClickL(new OnBtnClickL() {//取消
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {//确定
            @Override
            public void onBtnClick() {
                MyApplication.mRxBus.post(new HomeEvent(HomeEvent.HOME_WEEKORDER_CANCEL, id));
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择箭头动画
     */
    public void startRotation(View view, float x) {//View view 需要旋转的View

        //动画改变旋转角度
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", x);
        // With a single value, ObjectAnimator animates from the view's current rotation to x over
        // 500ms, so a tap during a running animation continues from wherever the arrow is.
        animator.setDuration(500);//动画时间
        animator.start();
    }


}
