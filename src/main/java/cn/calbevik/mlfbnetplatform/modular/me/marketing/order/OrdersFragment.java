/*
 * Shows a paged list of orders with a statistics header, and writes today, month and total figures
 * into the hosting OrdersActivity. initDatas reads the "type" argument, builds the header and
 * adapter, and requests the first page only for type "0". requestData(int) builds an OrdersReq
 * from the stored filters and sends it through mDataBusiness. The reply comes back to handleMsg,
 * which fills the header and host, appends the rows and advances offset. Load-more asks for offset
 * * count, and requestData(String, String, String) replaces the filters and restarts paging from
 * zero.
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

/**
 * 订单
 */
public class OrdersFragment extends RecyclerViewFragment{
    /*****************************************变量****************************************************/
    // 订单列表消息
    private final int CUSTOMER_LIST = 0x01;
    /**
     * 类型
     */
    private String type;
    /*****************************************控件****************************************************/
    private List<OrdersResult.DataBean.ListBean> listBean = new ArrayList<>();
    private SuperTextView order_stv, real_stv;
    /**
     * Filters stored by requestData(String, String, String). A start and end date pair takes
     * priority over mPinnerLevel when a request is built.
     */
    public String mStartTime, mEndTime, mPinnerLevel;
    public boolean isFirstRequest = true;



    // 初始化交互控件
    @Override
    public void initViews() {
        include_large.setVisibility(View.GONE);
        // Pull-to-refresh is off, so new data arrives only through load-more or the public
        // requestData methods.
        mSwipeRefresh.setEnabled(false);
    }

    // 初始化数据
    @Override
    protected void initDatas() {
        // Needs a Bundle with a "type" string: without the arguments, or with the key missing,
        // this line or the equals below throws.
        type = getArguments().getString("type");
        // Only type "0" loads on creation. Any other type shows nothing until a requestData method
        // is called.
        if (type.equals("0")) {
            requestData(0);
        }
        // The header is inflated without a parent, and its two SuperTextViews are kept in fields
        // so handleMsg can write the statistics into them.
        View view = View.inflate(mContext, R.layout.view_marketing_header, null);

        order_stv = view.findViewById(R.id.order_stv);
        real_stv = view.findViewById(R.id.real_stv);

        // 列表
        mAdapter = new MyAdapter(mContext, listBean);
        mAdapter.addHeaderView(view);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // listBean holds only the most recent page, because handleMsg reassigns it, so an
                // empty last page stops further load-more calls. offset counts non-empty pages:
                // with count 10 and two pages loaded, the next request starts at 20.
                if (!listBean.isEmpty()) {
                    requestData(offset * count);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions include the header view, so the header count is subtracted.
                // With one header, position 1 is data item 0.
                OrdersResult.DataBean.ListBean item = (OrdersResult.DataBean.ListBean) mAdapter.getItem(position - mAdapter.getHeaderViewsCount());
                Bundle bundle =new Bundle();
                // The detail screen gets only the order id, under the key "id".
                bundle.putString("id", item.getOrder_id());
                gotoActivity(OrdersDetailActivity.class, bundle);
            }
        });
    }



    // 处理
    @Override
    public void handleMsg(Message msg) {
        // msg.obj must be an OrdersResult whose data, list_stats and order_statistics are
        // non-null. Only the today, month and total entries are null-checked.
        if (msg.what == CUSTOMER_LIST) { // 获取订单列表 成功
            OrdersResult result = (OrdersResult) msg.obj;

            OrdersResult.DataBean.ListStatsBean list_stats = result.getData().getList_stats();
            order_stv.setLeftString("全部订单数:" + list_stats.getOrder_quantity());
            order_stv.setRightString("订单金额:" + list_stats.getOrder_amount());
            real_stv.setLeftString("有效订单数:" + list_stats.getOrder_valid());
            real_stv.setRightString("实付金额:" + list_stats.getOrder_real());

            OrdersResult.DataBean.OrderStatisticsBean order_statistics = result.getData().getOrder_statistics();
            // The cast requires the host to be an OrdersActivity. If the fragment is detached,
            // getActivity is null and the summary is skipped.
            OrdersActivity activity = (OrdersActivity) getActivity();
            if (activity != null){
                if(order_statistics.getToday() != null){
                    activity.today_number.setText("数量: " + order_statistics.getToday().getNumber());
                    activity.today_amount.setText("金额: " + order_statistics.getToday().getAmount());
                }
                if(order_statistics.getMonth() != null){
                    activity.month_number.setText("数量: " + order_statistics.getMonth().getNumber());
                    activity.month_amount.setText("金额: " + order_statistics.getMonth().getAmount());
                }
                if(order_statistics.getTotal() != null){
                    activity.total_number.setText("数量: " + order_statistics.getTotal().getNumber());
                    activity.total_amount.setText("金额: " + order_statistics.getTotal().getAmount());
                }
            }

            // From here the field refers to this page alone, not the list the adapter was created
            // with. Rows reach the adapter through addItems below.
            listBean = result.getData().getList();

            // The empty view is configured from this page only while the adapter still reports
            // zero items.
            if (mAdapter.getItemCount() == 0) {
                setmEmptyLayout(listBean);
                mAdapter.setEmptyView(mEmptyLayout);
            }
            // An empty page ends paging with noMoreData. Otherwise offset moves on by one page
            // before the rows are appended, so the next load-more asks for the following page.
            if (listBean.isEmpty()) {
                mAdapter.noMoreData();
            } else {
                if (mAdapter != null) {
                    offset++;
                    mAdapter.loadComplete();
                    mAdapter.addItems(listBean);
                }
            }
        }
    }

    @Override
    protected void updateViews(boolean isVisible) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /*****************************************代码块**************************************************/

    public void requestData(int offset) {
        OrdersReq req = new OrdersReq();
        // Statistics are requested on every page, so each reply rewrites the header and the host's
        // figures.
        req.need_stats = "1";
        req.type = type;
        req.offset = offset;
        req.count = count;
        // A date range is sent only when StringUtils.isNotNull accepts both dates. Otherwise
        // mPinnerLevel is sent if set, and with neither the request has no time filter.
        if (StringUtils.isNotNull(mStartTime) && StringUtils.isNotNull(mEndTime)) {
            req.start_date = mStartTime;
            req.end_date = mEndTime;
        } else {
            if (StringUtils.isNotNull(mPinnerLevel)) {
                req.quick = mPinnerLevel;
            }
        }
        mDataBusiness.setIfShow(false);
        // The reply is handled in handleMsg as a message whose what is CUSTOMER_LIST.
        mDataBusiness.getOrders(mHandler, CUSTOMER_LIST, req);

    }

    public void requestData(String startTime, String endTime, String level) {
        // Does nothing before initDatas has created the adapter, so filters passed earlier are not
        // stored.
        if (mAdapter != null) {
            mAdapter.cleanItems();

            mStartTime = startTime;
            mEndTime = endTime;
            mPinnerLevel = level;
            // Restarts paging: offset goes back to 0, old rows are removed, and moreData turns
            // load-more back on after an earlier empty page turned it off.
            offset = 0;
            mAdapter.cleanItems();
            mAdapter.moreData();
            requestData(0);
        }
    }

    /**
     * 将支付状态数值转为汉字描述
     */
    public String setPayState(String state, String logisticsState, String isEvaluate) {
        // Maps the pay state to a label. For pay state "1" the logistics state picks the label,
        // and isEvaluate is read only when the logistics state is "2". Codes not listed return the
        // empty string. A null state, or a null logistics state with pay state "1", throws because
        // a String switch dereferences its value.
        String mState = "";
        switch (state) {
            case "0":
                mState = "待支付";
                break;
            case "1":
                switch (logisticsState) {
                    case "0":
                        mState = "待确认";
                        break;
                    case "1":
                        mState = "待取货";
                        break;
                    case "2":
                        if (isEvaluate.equals("0")) {
                            mState = "未评价";
                        } else {
                            mState = "已评价";
                        }
                        break;
                    case "6":
                        mState = "待收货";
                        break;
                    case "5":
                        mState = "待发货";
                        break;
                }
                break;
            case "2":
                mState = "已取消";
                break;
            case "3":
                mState = "已退款";
                break;
            case "4":
                mState = "退款中";
                break;
        }

        return mState;
    }

    /*****************************************内部类**************************************************/
    public class MyAdapter extends BaseQuickAdapter<OrdersResult.DataBean.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<OrdersResult.DataBean.ListBean> data) {
            super(context, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, OrdersResult.DataBean.ListBean item) {
            CircleImageView mImg_head = viewHolder.getView(R.id.contact_head);// 头像
            ImageUtil.setImg(application, mImg_head, item.getImage(), R.drawable.userpic, "150x150x85");
            ((TextView) viewHolder.getView(R.id.name_tv)).setText(item.getName());
            ((TextView) viewHolder.getView(R.id.tel_tv)).setText(item.getTel());
            ((TextView) viewHolder.getView(R.id.valid_orders_tv)).setText("实付:" + item.getReal_money());
            ((TextView) viewHolder.getView(R.id.real_amount_tv)).setText("数量:" + item.getGoods_number());
            ((TextView) viewHolder.getView(R.id.time_tv)).setText(item.getOrder_time());

            TextView commodity_name_tv = viewHolder.getView(R.id.commodity_name_tv);
            // Goods names are joined with commas. When ListUtil.isNotNull rejects the list the
            // field is blanked, while stakeholders below get a fixed label instead.
            if (ListUtil.isNotNull(item.getGoods()))
                commodity_name_tv.setText(StringUtils.joinString(item.getGoods(), ","));
            else
                commodity_name_tv.setText("");

            TextView stakehoders_tv = viewHolder.getView(R.id.stakehoders_tv);
            if (ListUtil.isNotNull(item.getStakehoders()))
                stakehoders_tv.setText(StringUtils.joinString(item.getStakehoders(), ","));
            else
                stakehoders_tv.setText("未分配");

            TextView channel_tv = viewHolder.getView(R.id.channel_tv);
            // Unknown order types get the same label as type "1". A null order type throws in the
            // switch.
            switch (item.getOrder_type()) {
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
                    channel_tv.setText("普通");
                    break;
            }

            TextView state_tv = viewHolder.getView(R.id.state_tv);// 订单状态
            // The label comes from setPayState, so an unlisted state code leaves this view empty.
            state_tv.setText(setPayState(item.getPay_state(), item.getLogistics_state(), item.getIs_evaluate()));
        }

        @Override
        protected int attachLayoutRes() {
            // Row layout supplying every id that convert looks up, so renaming an id there breaks
            // the lookups above.
            return R.layout.item_list_marketing_orders;
        }
    }
}
