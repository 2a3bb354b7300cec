/*
 * Shows one points record as labelled rows, with the same layout, footer and request flow as the
 * order detail screen. Row labels come from the score_type array. getData sends the orderId extra
 * as the request id. handleMsg hands the reply to the inner MyAdapter, rebinds the labels and puts
 * the memo into the read-only footer. MyAdapter fills each row by matching its label text, so
 * array entries must equal the case strings in convert to get a value.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientOrderDetailReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientScoreDetailResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.Arrays;
import java.util.List;

public class ScoreDetailActivity extends BaseActivity {

    private EditText add_remarkEt;
    private BaseQuickAdapter mAdapter;
    private String[] strings;
    private final int ORDER_DETAIL = 1;
    @BindView(R.id.title_toolbar)
    Toolbar mToolBar;

    @BindView(R.id.rv_news_list)
    RecyclerView rv_news_list;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;


    @Override
    public void initView() {
        // Pull-to-refresh is off because the record is loaded once.
        swipe_refresh.setEnabled(false);
        initToolBar(mToolBar, true, "积分详情");

        strings = getResources().getStringArray(R.array.score_type);
        mAdapter = new MyAdapter(mContext, Arrays.asList(strings));
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
        View view = View.inflate(mContext, R.layout.client_add_list_footer, null);
        add_remarkEt = view.findViewById(R.id.add_remarkEt);
        // Read-only footer: it only shows the record's memo.
        add_remarkEt.setFocusable(false);
        add_remarkEt.setHint("");
        mAdapter.addFooterView(view);

    }

    @Override
    public void getData() {
        Bundle extras = getIntent().getExtras();
        String uid = extras.getString("orderId");
        if (uid != null) {
            ClientOrderDetailReq req = new ClientOrderDetailReq();
            // The id is set on the field directly, through the no-argument constructor.
            req.id = uid;
            mDataBusiness.getScoreDetail(handler, ORDER_DETAIL, req);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == ORDER_DETAIL) {
            ClientScoreDetailResult result = (ClientScoreDetailResult) msg.obj;
            ClientScoreDetailResult.DataBean data = result.getData();
            MyAdapter myAdapter = (MyAdapter) this.mAdapter;
            myAdapter.setData(data);
            // Rebinding the labels makes each row run convert again with the data just set.
            mAdapter.updateItems(Arrays.asList(strings));
            add_remarkEt.setText(data.getMemo());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Binds one row per label; the row content comes from the data set through setData.
     */
    public class MyAdapter extends BaseQuickAdapter<String> {


        /**
         * Null until handleMsg calls setData, so rows bound before then show only their label.
         */
        private ClientScoreDetailResult.DataBean dataBean;

        public MyAdapter(Context context, List<String> dates) {
            super(context, dates);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            SuperTextView view = helper.getView(R.id.superTextView);
            LinearLayout payLayout = helper.getView(R.id.pay_lin);
            ListView listView = helper.getView(R.id.lv_news_list);
            ImageView signImage = helper.getView(R.id.image);
            view.setLeftString(item);
            // Every optional part of the row is reset before filling, since a recycled holder may
            // still show a previous row's right text, image or pay lines.
            view.setRightString(null);
            view.setRightTopString(null);
            view.setRightBottomString(null);
            listView.setVisibility(View.GONE);
            signImage.setVisibility(View.GONE);
            payLayout.setVisibility(View.GONE);
            // Without this, rebinding the points row would add its pay lines again on top of the
            // old ones.
            payLayout.removeAllViews();
            if (dataBean != null) {
                ClientScoreDetailResult.CustomerBean customer = dataBean.getCustomer();
                // A label that matches no case keeps just its left text.
                switch (item) {
                    case "时间":
                        view.setRightString(TimeUtils.timeStampDate(dataBean.getUpdated()));
                        break;
                    case "类型":
                        view.setRightString(getType(dataBean.getType()));
                        break;
                    case "收银":
                        view.setRightString(dataBean.getStaff_name());
                        break;
                    case "积分":
                        // Without a pay detail the row shows the score and is relabelled 扣减积分;
                        // with one it is relabelled 支付明细 and lists one TextView per line from
                        // AppUtil.getPay.
                        if (dataBean.getOrderPayDetail() == null) {
                            view.setRightString(dataBean.getScore());
                            view.setLeftString("扣减积分");
                        } else {
                            view.setLeftString("支付明细");
                            payLayout.setVisibility(View.VISIBLE);
                            for (String s : AppUtil.getPay(dataBean.getOrderPayDetail())) {
                                TextView textView = new TextView(mContext);
                                textView.setText(s);
                                payLayout.addView(textView);
                            }
                        }
                        break;
                    case "顾客":
                        // The customer is read only here, with the name on the upper right and the
                        // phone below it.
                        view.setRightTopString(customer.getRealname());
                        view.setRightString(customer.getTel());
                        break;
                    case "顾客签字":
                        signImage.setVisibility(View.VISIBLE);
                        // Loads the signature image scaled to fit, with default_head_rect as the
                        // placeholder.
                        ImageLoader.loadFit(mContext, dataBean.getSign_pic(), signImage, R.drawable.default_head_rect);
                        break;
                }
            }
        }

        /**
         * Only stores the data; the caller must rebind rows (updateItems) for it to show.
         */
        public void setData(ClientScoreDetailResult.DataBean data) {
            dataBean = data;
        }

        /**
         * Maps the record type code to its display text: "1" to "6" cover top-up and spending
         * gifts, payment, reversals and manual deduction, and any other code shows 未知.
         */
        public String getType(String type) {
            String s = "";
            switch (type) {
                case "1":
                    s = "充值赠送";
                    break;
                case "2":
                    s = "消费赠送";
                    break;
                case "3":
                    s = "消费支付";
                    break;
                case "4":
                    s = "充值撤销";
                    break;
                case "5":
                    s = "消费撤销";
                    break;
                case "6":
                    s = "手动扣减";
                    break;
                default:
                    s = "未知";
                    break;
            }
            return s;
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_order_detail;
        }
    }
}
