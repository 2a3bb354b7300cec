/*
 * Lists the members of one group-buy. getData reads the "uid" extra and calls requestData.
 * requestData asks mDataBusiness.getGroupDetail to answer on handler with code NOTICE_LIST, and
 * handleMsg takes that result and fills the adapter or the empty state. A refresh clears the rows
 * and asks again with the same id. MyAdapter binds each member row, choosing its labels and
 * visible fields from the member's state code.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.me.ShareReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.ModelListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NoticeListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.AssembleDetailResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.PhoneUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团详情
 */
public class AssembleDetailActivity extends RecyclerViewActivity {

    /**
     * Message code given to getGroupDetail and matched in handleMsg to recognise the detail
     * result.
     */
    private final int NOTICE_LIST = 1;

    private List<NoticeListResult.ListBean> mList = new ArrayList<>();
    private String mId;
    private ModelListResult.DataBean dataBean;


    @Override
    protected void updateViews(boolean isRefresh) {
        // Rows are cleared before the new request because handleMsg appends with addItems, and
        // stale rows would otherwise stay on screen.
        if (mAdapter != null) {
            mAdapter.cleanItems();
        }
        requestData();
    }


    @Override
    public void initView() {
        super.initView();
        initToolBar(tool_bar, true, "拼团详情");
        // Built after super.initView(), which supplies rv_news_list and mContext here.
        mAdapter = new MyAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
    }

    @Override
    public void getData() {
        // The launching intent must carry extras with "uid". getExtras() returns null when there
        // are none, and this line would then throw.
        mId = getIntent().getExtras().getString("uid");
        requestData();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case NOTICE_LIST:
                // Loading is hidden before the result is checked, so it is dismissed in every
                // outcome.
                hideLoading();
                AssembleDetailResult mdl = (AssembleDetailResult) msg.obj;
                if (mdl != null && mdl.getData() != null) {
                    // A null or empty list shows the empty layout with status code 3 instead of
                    // adding rows.
                    if (ListUtil.isNull(mdl.getData().getList())) {
                        // 空数据状态
                        mEmptyLayout.setEmptyStatus(3);
                        mAdapter.setEmptyView(mEmptyLayout);
                    } else {
                        if (mAdapter != null) {
                            mAdapter.addItems(mdl.getData().getList());
                        }
                    }
                } else {
                    // A missing result or missing data shows a parse-error toast and leaves the
                    // list as it was.
                    showToast("数据解析异常");
                }
                break;
        }
    }


    public void requestData() {
        showLoading();
        ShareReq shareReq = new ShareReq();
        // Reuses mId from getData, so refreshes ask for the same group.
        shareReq.id = mId;
        mDataBusiness.setIfShow(false);
        // The result comes back through handler as a message with what == NOTICE_LIST and is
        // handled in handleMsg.
        mDataBusiness.getGroupDetail(handler, NOTICE_LIST, shareReq);
    }


    // 继承BaseQuickAdapter
    public class MyAdapter extends BaseQuickAdapter<AssembleDetailResult.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        /**
         * Variant that starts the adapter with an existing list.
         */
        public MyAdapter(Context context, List<AssembleDetailResult.ListBean> list) {
            super(context, list);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_assmble_detail;
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, AssembleDetailResult.ListBean item) {
            CircleImageView client_head = viewHolder.getView(R.id.contact_head);

            TextView stateTv = viewHolder.getView(R.id.state_tv);
            TextView snTv = viewHolder.getView(R.id.sn_tv);
            TextView idTv = viewHolder.getView(R.id.id_tv);
            TextView joinGroupTimeTv = viewHolder.getView(R.id.join_group_time_tv);
            TextView payTimeTv = viewHolder.getView(R.id.pay_time_tv);
            TextView payTypeTv = viewHolder.getView(R.id.pay_type_tv);
            TextView moneyTv = viewHolder.getView(R.id.money_tv);
            TextView refundTimeTv = viewHolder.getView(R.id.refund_time_tv);
            ImageView isLocalIv = viewHolder.getView(R.id.is_local_iv);


            // Loads the member's avatar and falls back to the userpic drawable.
            ImageUtil.setImg(application, client_head, item.getImage(), R.drawable.userpic, "150x150x85");

            viewHolder.setText(R.id.username_tv, item.getUsername());
            viewHolder.setText(R.id.tel_tv, item.getTel());

            snTv.setText("订单号    :  " + item.getSn());
            idTv.setText("团Id         :  " + item.getId());
            // Join and pay times are raw timestamps formatted by TimeUtils.timeStampDate.
            joinGroupTimeTv.setText("参团时间:  " + TimeUtils.timeStampDate(item.getJoin_group_time()));
            payTimeTv.setText("支付时间:  " + TimeUtils.timeStampDate(item.getPay_time()));
            payTypeTv.setText("支付方式:  " + item.getPay_type());
            moneyTv.setText("支付金额:  " + StringUtils.getMoneyNum(item.getMoney()));

            // Checking isNotNull first avoids calling equals on null. Only "1" shows the marker,
            // and any other value hides it.
            if (StringUtils.isNotNull(item.getIs_local()) && item.getIs_local().equals("1")) {
                isLocalIv.setVisibility(View.VISIBLE);
            } else {
                isLocalIv.setVisibility(View.GONE);
            }

            // State codes select the label and the visible fields. For example, "3" sets 已成团,
            // shows the pay fields and reuses refundTimeTv to show 成团时间 from suc_time. Codes 1 and
            // 5 hide the pay and refund rows. Code 2 shows the pay rows only. A null state or any
            // other code changes nothing, so a reused row may keep its earlier text and
            // visibility.
            try {
                if (StringUtils.isNotNull(item.getState())) {
                    if (item.getState().equals("1")) {
                        stateTv.setText("待付款");

                        payTimeTv.setVisibility(View.GONE);
                        payTypeTv.setVisibility(View.GONE);
                        moneyTv.setVisibility(View.GONE);
                        refundTimeTv.setVisibility(View.GONE);

                    } else if (item.getState().equals("2")) {
                        stateTv.setText("进行中");

                        payTimeTv.setVisibility(View.VISIBLE);
                        payTypeTv.setVisibility(View.VISIBLE);
                        moneyTv.setVisibility(View.VISIBLE);
                        refundTimeTv.setVisibility(View.GONE);
                    } else if (item.getState().equals("3")) {
                        stateTv.setText("已成团");

                        payTimeTv.setVisibility(View.VISIBLE);
                        payTypeTv.setVisibility(View.VISIBLE);
                        moneyTv.setVisibility(View.VISIBLE);
                        refundTimeTv.setVisibility(View.VISIBLE);

                        refundTimeTv.setText("成团时间:" + TimeUtils.timeStampDate(item.getSuc_time()));
                    } else if (item.getState().equals("4")) {

                        stateTv.setText("已失效");

                        payTimeTv.setVisibility(View.VISIBLE);
                        payTypeTv.setVisibility(View.VISIBLE);
                        moneyTv.setVisibility(View.VISIBLE);
                        refundTimeTv.setVisibility(View.VISIBLE);

                        // For expired groups the same view shows the refund time instead of the
                        // formation time.
                        refundTimeTv.setText("退款时间:  " + TimeUtils.timeStampDate(item.getRefund_time()));

                    } else if (item.getState().equals("5")) {
                        stateTv.setText("已取消");

                        payTimeTv.setVisibility(View.GONE);
                        payTypeTv.setVisibility(View.GONE);
                        moneyTv.setVisibility(View.GONE);
                        refundTimeTv.setVisibility(View.GONE);
                    }
                }


            } catch (Exception e) {
                // Any exception in the block above, such as from time formatting, labels the state
                // 未知. Visibility stays as it was when the exception was thrown.
                stateTv.setText("未知");
            }

            // Set on every bind so the dial button always uses the tel of the item now bound to
            // the row.
            viewHolder.getView(R.id.client_telIv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneUtil.goToPhone(mContext, item.getTel());
                }
            });

        }
    }
}
