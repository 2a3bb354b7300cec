/*
 * Shows bonus records as a paged list. getData and each load-more callback call requestData, which
 * sends the shared offset and count to getRewardDetail, and the reply returns through handleMsg
 * tagged NOTICE_LIST. handleMsg advances offset, appends the rows to MyAdapter, and chooses
 * between the empty view, more pages or no more data. MyAdapter turns each BonusTabResult.ListBean
 * into one item_share_bonus row.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.content.Context;
import android.os.Message;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.me.ShareReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.ModelListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NoticeListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BonusTabResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.SwipeRefreshHelper;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 *分销记录
 */
public class BonusListActivity extends RecyclerViewActivity {

    /**
     * Message what-code that tags getRewardDetail replies, so handleMsg handles only those
     * messages and ignores others on the same handler.
     */
    private final int NOTICE_LIST = 0x01;
    private List<NoticeListResult.ListBean> mList = new ArrayList<>();
    private ModelListResult.DataBean dataBean;

    @Override
    public void initView() {
        super.initView();
        initToolBar(tool_bar, true, "奖金记录");

        mAdapter = new MyAdapter(mContext);

        if (mSwipeRefresh != null) {
            // Pull-to-refresh is switched off, so rows only come from getData and load-more, and
            // nothing in this class resets offset.
            SwipeRefreshHelper.enableRefresh(mSwipeRefresh, false);
        }
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);

        // 添加上拉加载更多
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Each scroll to the end asks for the next page from the current offset; handleMsg
                // calls loadComplete to end that load state.
                requestData();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void getData() {
        // getData and load-more share requestData, so both use the running offset.
        requestData();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == NOTICE_LIST) {
            // The loading indicator from requestData is hidden before any branch, so it is cleared
            // on a failed parse too.
            hideLoading();
            BonusTabResult result= (BonusTabResult) msg.obj;

            // A null reply or missing data still calls loadComplete so the load-more footer stops
            // waiting; offset is unchanged, so the next load-more asks for the same page again.
            if (null == result||null == result.getData()) {
                mAdapter.loadComplete();
                showToast("数据解析异常");
            } else {
                List<BonusTabResult.ListBean> listBeans= result.getData().getList();
                if (listBeans != null) {
                    if (mAdapter != null) {
                        // offset advances by the number of records in each reply that carries a
                        // list.
                        offset += listBeans.size();
                        mAdapter.loadComplete();
                        mAdapter.addItems(listBeans);
                    }
                    // Example with count 10: a 10-record reply keeps load-more open, a 7-record
                    // reply calls noMoreData, and a reply that leaves the adapter with no rows
                    // shows the empty layout instead.
                    if (mAdapter.getItemCount() == 0) {
                        mEmptyLayout.setEmptyStatus(3);
                        mAdapter.setEmptyView(mEmptyLayout);
                    } else if (listBeans.isEmpty() || listBeans.size() < count) {
                        // 已加载全部数据
                        mAdapter.noMoreData();
                    }
                } else {
                    // A data block with no list is treated as no records: the empty layout is set
                    // with status 3 and offset does not move.
                    mEmptyLayout.setEmptyStatus(3);
                    mAdapter.setEmptyView(mEmptyLayout);
                }
            }
        }
    }


    public void requestData() {
        showLoading();
        ShareReq shareReq = new ShareReq();
        // offset holds the number of records already received, so the request asks for the next
        // count records after them.
        shareReq.offset=offset;
        shareReq.count=count;
        mDataBusiness.setIfShow(false);
        // The reply comes back to handler with what NOTICE_LIST and a BonusTabResult in msg.obj,
        // which is how handleMsg casts it.
        mDataBusiness.getRewardDetail(handler, NOTICE_LIST, shareReq);
    }

    /**
     * Binds one BonusTabResult.ListBean per row into item_share_bonus; rows are added only by
     * handleMsg through addItems.
     */
    public  class MyAdapter extends BaseQuickAdapter<BonusTabResult.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<BonusTabResult.ListBean> data) {
            super(context, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BonusTabResult.ListBean item) {
            CircleImageView contact_head= holder.getView(R.id.contact_head);
            ImageUtil.setImg(application, contact_head,
                    item.getImage(), R.drawable.userpic,"150x150x85");
            // Appending "" turns the value into its string form; the commission below gets a ¥
            // prefix, the order amount gets none.
            holder.setText(R.id.price_tv, item.getOrder_money()+"");
            holder.setText(R.id.bonus_tv, "¥"+item.getCommission()+"");
            holder.setText(R.id.tel_tv, item.getUsername());
            holder.setText(R.id.title_tv, item.getTitle());
            holder.setText(R.id.time_tv, TimeUtils.timeStamp3Date(item.getCreated(),TimeUtils.DEFAULT_SDF2));

            // Codes 1 to 4 each get their own label, and any other non-empty code shows 分享商品. When
            // isNotNull fails, this label is cleared for the row.
            if (StringUtils.isNotNull(item.getShare_type())){
                if (item.getShare_type().equals("1")){
                    //分享微店
                    holder.setText(R.id.share_homepage_tv, "分享微店");
                }else if (item.getShare_type().equals("2")){
                    //分享商品
                    holder.setText(R.id.share_homepage_tv, "分享商品");
                }else if (item.getShare_type().equals("3")){
                    //分享拼团
                    holder.setText(R.id.share_homepage_tv, "分享拼团");
                }else if (item.getShare_type().equals("4")){
                    //分享秒杀
                    holder.setText(R.id.share_homepage_tv, "分享秒杀");
                }else {
                    //分享商品
                    holder.setText(R.id.share_homepage_tv, "分享商品");
                }
            } else {
                // Row views are reused, so the label must be cleared here or the previous row's
                // share text would stay visible.
                holder.setText(R.id.share_homepage_tv, "");
            }

        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_share_bonus;
        }
    }
}
