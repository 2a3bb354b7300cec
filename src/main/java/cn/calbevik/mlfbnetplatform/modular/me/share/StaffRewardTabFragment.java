/*
 * Shows one staff member's reward detail list for a given type and month. initDatas reads "type",
 * "uid" and "date" from the fragment arguments, and requestData sends them through mDataBusiness.
 * The reply comes back through mHandler to handleMsg under the code Goods_LIST. handleMsg either
 * shows the empty layout or appends the rows to MyAdapter. MyAdapter fills the shared
 * item_share_commodity layout for each row and works out a reward amount as price times scale
 * percent.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.me.ShareReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.ShareCommodityResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.ShareRewardTabResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class StaffRewardTabFragment extends BaseFragment {

    @BindView(R.id.rv_news_list)
    RecyclerView rv_news_list;
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.scan_include)
    View scan_include;

    // request code for the staff reward detail request
    private final int Goods_LIST = 1;

    private List<ShareCommodityResult.ListBean> listBean = new ArrayList<>();

    /**
     * Last parsed response; it is replaced on every Goods_LIST message.
     */
    private ShareRewardTabResult result;

    private BaseQuickAdapter adapter;
    private String type;
    private String uid;
    /**
     * The current-time default is overwritten in initDatas by the "date" argument, which becomes
     * the month sent in the request.
     */
    private String mDate = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7);


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_stock;
    }

    @Override
    protected void initViews() {
        // fragment_stock is a shared layout, so its toolbar and scan area are hidden for this
        // screen.
        title_toolbar.setVisibility(View.GONE);
        scan_include.setVisibility(View.GONE);
    }

    @Override
    protected void initDatas() {
        // The fragment must be created with an arguments Bundle, or this dereference throws a
        // NullPointerException.
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        uid = bundle.getString("uid");
        mDate = bundle.getString("date");

        requestData();

        adapter = new MyAdapter(mContext);

        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, adapter);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void handleMsg(Message msg) {
        // Only the reply to the detail request is handled, and any other message code is ignored.
        if (msg.what == Goods_LIST) {
            result = (ShareRewardTabResult) msg.obj;
            if (result == null) {
                showToast("数据解析异常");
                return;
            }

            // A null or empty data list switches the adapter to the empty layout, and nothing is
            // added.
            if (ListUtil.isNull(result.getData())) {
                mEmptyLayout.setEmptyStatus(3);
                adapter.setEmptyView(mEmptyLayout);
            } else {
                if (adapter != null) {
                    // Rows are added to any the adapter already holds, not put in their place.
                    adapter.addItems(result.getData());
                }
            }
        }
    }


    /**
     * Uses the type, uid and month read in initDatas, so it must run after they are set.
     */
    public void requestData() {
        ShareReq shareReq = new ShareReq();
        shareReq.type = type;
        shareReq.target_uid = uid;
        shareReq.month = mDate;

        // The result is posted to mHandler with the what code Goods_LIST and handled in handleMsg.
        mDataBusiness.getStaffRewardDetail(mHandler, Goods_LIST, shareReq);
    }

    public class MyAdapter extends BaseQuickAdapter<ShareRewardTabResult.DataBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<ShareRewardTabResult.DataBean> list) {
            super(context, list);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_share_commodity;
        }

        @Override
        protected void convert(BaseViewHolder holder, ShareRewardTabResult.DataBean dataBean) {
            CircleImageView contact_head = holder.getView(R.id.contact_head);
            LinearLayout sidNumLin = holder.getView(R.id.sid_num_lin);
            ImageUtil.setImg(application, contact_head, dataBean.getImage(),
                    R.drawable.userpic, "150x150x85");

            holder.setText(R.id.title_tv, dataBean.getTitle());

            TextView cardTypeTv = holder.getView(R.id.card_type_tv);
            RelativeLayout share_rel = holder.getView(R.id.share_rel);
            TextView scale_count_tv = holder.getView(R.id.scale_count_tv);
            TextView scale_tv = holder.getView(R.id.scale_tv);

            // The share block, sid number row and card type label do not apply to reward rows, so
            // they stay hidden.
            share_rel.setVisibility(View.GONE);
            sidNumLin.setVisibility(View.GONE);
            cardTypeTv.setVisibility(View.GONE);
            holder.setText(R.id.price_tv, dataBean.getPrice());

            // Concatenating with an empty string turns the amount and count into text for setText.
            holder.setText(R.id.my_amount_tv, dataBean.getAmount() + "");
            holder.setText(R.id.my_num_tv, dataBean.getNum() + "");
            holder.setText(R.id.stat_name_tv, "分享统计");
            // The scale is shown as a bracketed percentage, for example a scale of "15" shows
            // "(15%)".
            scale_tv.setText("(" + dataBean.getScale() + "%)");

            try {
                // The reward is price × scale ÷ 100, so price "20" and scale "15" give 20 × 15 /
                // 100 = 3.0, shown as "3.0". When either value is missing, the text is not set
                // here. When a value is not numeric, the parse throws and the text is cleared.
                if (StringUtils.isNotNull(dataBean.getPrice()) && StringUtils.isNotNull(dataBean.getScale())) {
                    scale_count_tv.setText(Double.valueOf(Double.parseDouble(dataBean.getPrice()) * Double.parseDouble(dataBean.getScale()) / 100) + "");
                }
            } catch (Exception e) {
                scale_count_tv.setText("");
            }
        }
    }
}
