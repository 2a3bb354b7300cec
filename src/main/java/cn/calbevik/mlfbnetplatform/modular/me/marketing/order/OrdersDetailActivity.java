/*
 * Shows one customer order. getData reads the order id from the intent extras and requests its
 * detail, and the result comes back through handleMsg under the ORDER_DETAIL code. setDetailDate
 * then fills the goods list, the delivery and address section, the price breakdown, the extra-item
 * list, the store, the order number and time, and a status line built by setPayState. Two buttons
 * act on the page: one copies the order number shown in sn_tv to the clipboard, the other opens
 * ExpressListActivity for the same order id.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.DisplayUtil;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.me.OrdersReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.OrdersDetailResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.List;

public class OrdersDetailActivity extends BaseActivity {

    TextView account_tv;
    TextView real_account_tv;
    SuperTextView money_tv;
    SuperTextView full_reduction_tv;
    SuperTextView coupon_pay_tv;
    TextView express_tv;
    TextView copy_tv;
    Toolbar title_toolbar;
    NestFullListView goods_list;
    SuperTextView state_stv;
    TextView real_pay_tv;
    TextView sn_tv;
    TextView created_time_tv;
    TextView sid_name_tv;
    TextView sid_addr_tv;
    SuperTextView post_tv;
    LinearLayout send_good_lin;
    LinearLayout send_good_list_lin;
    LinearLayout is_post_info_lin;
    TextView post_name_tv;
    TextView post_tel_tv;
    TextView post_addr_tv;
    /**
     * Read from the "id" extra in getData and reused by requestData and the tracking button.
     */
    private String orderId;

    @Override
    public void initView() {
        initToolBar(title_toolbar, true, "订单详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_detail;
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("id");
        requestData();
        // Copies whatever sn_tv currently shows, so before the detail arrives it copies the
        // layout's initial text.
        copy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", sn_tv.getText());
                cmb.setPrimaryClip(clip);
                showToast("已复制到剪贴板");
            }
        });
        express_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                gotoActivity(ExpressListActivity.class, bundle);
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case ORDER_DETAIL:
                OrdersDetailResult ordersDetailResult = (OrdersDetailResult) msg.obj;
                // A missing result or a result without a data body shows a parse-error toast and
                // leaves the views as laid out.
                if (null == ordersDetailResult || null == ordersDetailResult.getData()) {
                    showToast("数据解析异常");
                    return;
                }
                setDetailDate(ordersDetailResult.getData());
                break;

        }
    }

    /**
     * Passed with the request and matched as the case label in handleMsg, so both uses share this
     * one constant, which is what lets it serve as a case label.
     */
    final private int ORDER_DETAIL = 1;

    public void requestData() {
        OrdersReq ordersReq = new OrdersReq();
        ordersReq.order_id = orderId;
        // The reply is expected back on handler with this code, which handleMsg matches to fill
        // the page.
        mDataBusiness.getOrder_detail(handler, ORDER_DETAIL, ordersReq);
    }

    /**
     * Fills every section from one detail body; store and order are read without null checks, so
     * the response must include both.
     */
    private void setDetailDate(OrdersDetailResult.DataBean data) {
        List<OrdersDetailResult.DataBean.GoodsBean> goods = data.getGoods();
        // One row per goods entry, showing its image, title, price and "x" followed by the
        // quantity, for example "x2".
        goods_list.setAdapter(new NestFullListViewAdapter<OrdersDetailResult.DataBean.GoodsBean>
                (R.layout.view_marketing_order_detail_item, goods) {
            @Override
            public void onBind(int pos, OrdersDetailResult.DataBean.GoodsBean bean, NestFullViewHolder holder) {
                //设置图片
                ImageView imageView = holder.getView(R.id.listitem_left_img);
                ImageUtil.setImg(application, imageView, bean.getImage(), R.drawable.userpic, "150x150x85");
                TextView name_tv = holder.getView(R.id.name_tv);
                name_tv.setText(bean.getTitle());
                TextView real_pay_tv = holder.getView(R.id.real_pay_tv);
                real_pay_tv.setText(bean.getPrice());
                TextView real_number_tv = holder.getView(R.id.real_number_tv);
                real_number_tv.setText("x" + bean.getGoods_num());
            }
        });

        // Delivery state decides the shipping views. Null or "0" hides the postage line, tracking
        // button and address; "1" shows postage and address but hides tracking; any other value
        // shows all three. Address parts are joined with no separators.
        if (StringUtils.isNotNull(data.getDelivery_state()) && !data.getDelivery_state().equals("0")) {
            if (data.getDelivery_state().equals("1")) {
                express_tv.setVisibility(View.GONE);
            } else {
                express_tv.setVisibility(View.VISIBLE);
            }
            post_tv.setRightString(StringUtils.getMoneyNum(data.getPostage()));
            is_post_info_lin.setVisibility(View.VISIBLE);
            if (data.getAddress_info() != null) {
                post_name_tv.setText(data.getAddress_info().getContact_person());
                post_tel_tv.setText(data.getAddress_info().getPhone_number());
                post_addr_tv.setText(data.getAddress_info().getProvince() + data.getAddress_info().getCity() +
                        data.getAddress_info().getDistrict() + data.getAddress_info().getDetail());
            }
        } else {
            post_tv.setVisibility(View.GONE);
            express_tv.setVisibility(View.GONE);
            is_post_info_lin.setVisibility(View.GONE);
        }

        money_tv.setRightString(StringUtils.getMoneyNum(data.getMoney()));
        // Full-reduction and coupon lines appear only when non-zero and are shown as deductions,
        // e.g. a coupon of 5 shows as "-" followed by getMoneyNum(5.0).
        if (data.getFull_reduction() != 0) {
            full_reduction_tv.setRightString("-" + StringUtils.getMoneyNum(Double.valueOf(data.getFull_reduction())));
        } else {
            full_reduction_tv.setVisibility(View.GONE);
        }

        if (data.getCoupon_pay() != 0) {
            coupon_pay_tv.setRightString("-" + StringUtils.getMoneyNum(Double.valueOf(data.getCoupon_pay())));
        } else {
            coupon_pay_tv.setVisibility(View.GONE);
        }
        List<OrdersDetailResult.DataBean.SendGoodsBean> send_goods = data.getSend_goods();
        // Each extra item becomes a 30dp, right-aligned gray row reading "title xN" that is
        // appended to send_good_list_lin; a null or empty list hides the whole section.
        if (ListUtil.isNotNull(send_goods)) {
            for (OrdersDetailResult.DataBean.SendGoodsBean sendGoodsBean : send_goods) {
                TextView textView = new TextView(mContext);
                int height = DisplayUtil.dip2px(mContext, 30);
                textView.setHeight(height);
                textView.setTextColor(getResources().getColor(R.color.gray));
                textView.setTextSize(13);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                textView.setText(sendGoodsBean.getGoods_title() + " x" + sendGoodsBean.getGoods_num());
                send_good_list_lin.addView(textView);
            }
        } else {
            send_good_lin.setVisibility(View.GONE);
        }

        real_pay_tv.setText(StringUtils.getMoneyNum(data.getReal_pay()));
        OrdersDetailResult.DataBean.StoreBean store = data.getStore();
        sid_addr_tv.setText(store.getAddr());
        sid_name_tv.setText(store.getTitle());

        OrdersDetailResult.DataBean.OrderBean order = data.getOrder();
        sn_tv.setText(order.getSn());
        created_time_tv.setText(TimeUtils.timeStamp3Date(order.getCreated(), TimeUtils.DEFAULT_SDF));
        account_tv.setText(order.getAccount() + "元");
        real_account_tv.setText(order.getReal_account() + "元");
        // The status label depends on three codes at once, so it is built by setPayState rather
        // than read from one field.
        state_stv.setRightString(setPayState(data.getPay_state(), data.getLogistics_state(), data.getIs_evaluate()));
    }

    /**
     * Turns state codes into a status label: pay_state "0" is unpaid, "2" cancelled, "3" refunded
     * and "4" refunding. Only "1" consults the logistics state, where "2" is further split by
     * evaluate; for example pay "1", state "2", evaluate "0" gives 未评价. Any unlisted combination
     * returns an empty string, and because switching on a null String throws, pay_state, and state
     * when pay_state is "1", must be non-null.
     */
    public String setPayState(String pay_state, String state, String evaluate) {
        String status = "";
        switch (pay_state) {
            case "0":
                status = "待支付";
                break;
            case "1":
                switch (state) {
                    case "0":
                        status = "待确认";
                        break;
                    case "1":
                        status = "待取货";
                        break;
                    case "2":
                        if (evaluate.equals("0")) {
                            status = "未评价";
                        } else {
                            status = "已评价";

                        }
                        break;
                    case "5":
                        status = "待发货";
                        break;
                    case "6":
                        status = "待收货";
                        break;
                }
                break;
            case "2":
                status = "已取消";
                break;
            case "3":
                status = "已退款";
                break;
            case "4":
                status = "退款中";
                break;
        }
        return status;
    }
}
