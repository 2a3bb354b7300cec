/*
 * Shows one status page of a customer's orders as a paged list with a totals header. initDatas
 * reads "type" and "uid" from the arguments, sends the first request at offset 0, then builds the
 * header and adapter. Every response comes back through handleMsg with what CUSTOMER_LIST. That
 * handler rewrites the header totals and appends the page, and load-more asks for the next page at
 * offset * count. Tapping a row opens OrdersDetailActivity with that order's id.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing.order;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.me.OrdersReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.OrdersResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class CustomerOrderListFragment extends RecyclerViewFragment {

    private List<OrdersResult.DataBean.ListBean> listBean = new ArrayList<>();

    private final int CUSTOMER_LIST = 1;

    private String type;
    private String uid;

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void initViews() {
        // Pull-to-refresh is off, and updateViews is empty, so pages only arrive through the first
        // request and load-more.
        mSwipeRefresh.setEnabled(false);
    }


    private SuperTextView order_stv;
    private SuperTextView real_stv;

    @Override
    protected void initDatas() {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        uid = bundle.getString("uid");
        // handleMsg uses order_stv, real_stv and mAdapter, which are assigned later in this
        // method, so the response must be handled after initDatas returns.
        requestData(0);

        View view = View.inflate(mContext, R.layout.view_marketing_header, null);
        order_stv = view.findViewById(R.id.order_stv);
        real_stv = view.findViewById(R.id.real_stv);

        //订单列表
        mAdapter = new MyAdapter(mContext, listBean);
        // The header takes the first adapter position, so row positions are shifted by
        // getHeaderViewsCount when an item is read.
        mAdapter.addHeaderView(view);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Skips load-more when the last page received was empty. With count 10 and offset
                // 2, the next request starts at 20.
                if (!listBean.isEmpty()) {
                    requestData(offset * count);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Removes the header offset: a tap at position 3 with one header reads item 2.
                OrdersResult.DataBean.ListBean item = (OrdersResult.DataBean.ListBean) mAdapter.getItem(position - mAdapter.getHeaderViewsCount());
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getOrder_id());
                gotoActivity(OrdersDetailActivity.class, bundle);
            }
        });

    }

    /**
     * need_stats "1" asks for the list_stats block that handleMsg writes into the header. The
     * reply is posted to mHandler tagged CUSTOMER_LIST.
     */
    public void requestData(int offset) {
        OrdersReq req = new OrdersReq();
        req.need_stats = "1";
        req.type = type;
        req.offset = offset;
        req.count = count;
        req.uid = uid;
        mDataBusiness.setIfShow(false);
        mDataBusiness.getOrders(mHandler, CUSTOMER_LIST, req);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == CUSTOMER_LIST) {
            OrdersResult result = (OrdersResult) msg.obj;
            // On a missing result or missing data, loading ends and the list stays as it is.
            if (result == null || result.getData() == null) {
                mAdapter.loadComplete();
                return;
            }
            // The header's totals are overwritten by every page's stats, not summed.
            OrdersResult.DataBean.ListStatsBean list_stats = result.getData().getList_stats();
            order_stv.setLeftString("全部订单数:" + list_stats.getOrder_quantity());
            order_stv.setRightString("订单金额:" + list_stats.getOrder_amount());

            real_stv.setLeftString("有效订单数:" + list_stats.getOrder_valid());
            real_stv.setRightString("实付金额:" + list_stats.getOrder_real());

            // listBean now holds only this page, which is what the load-more check and the
            // empty-page test look at.
            listBean = result.getData().getList();
            // A count of 1 is taken as the header alone, i.e. no rows yet, so the empty view is
            // prepared from this page.
            if (mAdapter.getItemCount() == 1) {
                setmEmptyLayout(listBean);
                mAdapter.setEmptyView(mEmptyLayout);
            }
            // An empty page stops load-more, and offset is not advanced.
            if (listBean.isEmpty()) {
                mAdapter.noMoreData();
                return;
            }
            if (mAdapter != null) {
                // offset counts only pages that had rows, so the next request starts right after
                // them.
                offset++;
                mAdapter.loadComplete();
                mAdapter.addItems(listBean);
            }
        }
    }

    /**
     * Binds each order to an item_list_marketing_orders row, showing avatar, name, phone, paid
     * amount, quantity, time, goods, beneficiaries, channel and status.
     */
    public class MyAdapter extends BaseQuickAdapter<OrdersResult.DataBean.ListBean> {
        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_marketing_orders;
        }

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<OrdersResult.DataBean.ListBean> listBean) {
            super(context, listBean);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrdersResult.DataBean.ListBean bean) {
            CircleImageView image = holder.getView(R.id.contact_head);
            ImageUtil.setImg(application, image, bean.getImage(), R.drawable.userpic, "150x150x85");//_用户头像
            TextView nameTv = holder.getView(R.id.name_tv);
            nameTv.setText(bean.getName());//_姓名
            TextView telTv = holder.getView(R.id.tel_tv);
            telTv.setText(bean.getTel());//_电话
            TextView price_tv = holder.getView(R.id.valid_orders_tv);
            price_tv.setText("实付:" + bean.getReal_money());//_实付金额
            TextView num_tv = holder.getView(R.id.real_amount_tv);
            num_tv.setText("数量:" + bean.getGoods_number());//_数量
            TextView order_time_tv = holder.getView(R.id.time_tv);
            order_time_tv.setText(bean.getOrder_time());//_下单日期

            TextView commodity_tv = holder.getView(R.id.commodity_name_tv);
            // Goods are joined with commas, for example two goods A and B show "A,B". An empty or
            // absent list shows blank text.
            if (ListUtil.isNotNull(bean.getGoods())) {
                String goods_name = StringUtils.joinString(bean.getGoods(), ",");
                commodity_tv.setText(goods_name);//_商品
            } else {
                commodity_tv.setText("");
            }
            TextView stakehoders_tv = holder.getView(R.id.stakehoders_tv);
            // When there are no beneficiaries, the row shows "未分配" rather than blank text.
            if (ListUtil.isNotNull(bean.getStakehoders())) {
                String stake_name = StringUtils.joinString(bean.getStakehoders(), ",");
                stakehoders_tv.setText(stake_name);//_利益人
            } else {
                stakehoders_tv.setText("未分配");
            }

            TextView channel_tv = holder.getView(R.id.channel_tv);
            // Order types "1", "2" and "3" get channel labels; any other value leaves the field
            // blank.
            switch (bean.getOrder_type()) {
                case "1":
                    channel_tv.setText("普通");
                    break;
                case "2":
                    channel_tv.setText("秒杀");
                    break;
                case "3":
                    channel_tv.setText("团购");
                    break;
                default:
                    channel_tv.setText("");
                    break;
            }

            TextView state = holder.getView(R.id.state_tv);
            String stated = setPayState(bean.getPay_state(), bean.getLogistics_state(), bean.getIs_evaluate());
            state.setText(stated);
        }
    }

    /**
     * 设置状态
     */
    public String setPayState(String state, String logisticsState, String isEvaluate) {
        // Pay state decides first, and only pay state "1" looks at logistics state. For example,
        // "1", "2" with isEvaluate "0" gives "未评价". Any code not matched returns the empty string.
        String payState = "";
        switch (state) {
            case "0":
                payState = "待支付";
                break;
            case "1":
                switch (logisticsState) {
                    case "0":
                        payState = "待确认";
                        break;
                    case "1":
                        payState = "待取货";
                        break;
                    case "2":
                        payState = isEvaluate.equals("0") ? "未评价" : "已评价";
                        break;
                    case "5":
                        payState = "待发货";
                        break;
                    case "6":
                        payState = "待收货";
                        break;
                }
                break;
            case "2":
                payState = "已取消";
                break;
            case "3":
                payState = "已退款";
                break;
            case "4":
                payState = "退款中";
                break;
        }
        return payState;
    }

}
