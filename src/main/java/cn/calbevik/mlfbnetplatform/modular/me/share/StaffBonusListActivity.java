/*
 * Shows a paged list of one staff member's bonus records for a month. initView reads the user id,
 * month and title word from the extras, sets up the adapter with pull-to-refresh off, and makes
 * load-more call requestData; getData asks for the first page. requestData sends the current
 * offset and count, and handleMsg appends each page, shows the empty layout when no rows exist,
 * and stops paging once a page has fewer rows than count.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.content.Context;
import android.os.Bundle;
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

public class StaffBonusListActivity extends RecyclerViewActivity{


    /**
     * Message code that routes the bonus detail reply to handleMsg.
     */
    private final int NOTICE_LIST=1;

    private List<NoticeListResult.ListBean> mList=new ArrayList<>();
    private ModelListResult.DataBean dataBean;
    /**
     * Target user id and month from the extras, sent unchanged with every page request.
     */
    private String uid,mDate;

    @Override
    public void initView() {
        super.initView();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            uid=bundle.getString("uid");
            mDate=bundle.getString("date");
            String type=bundle.getString("type");
            // The extra "type" becomes the start of the title; when it is null, only the
            // bonus-record suffix is shown.
            initToolBar(tool_bar, true, (type != null ? type : "")+"奖金记录");
            mAdapter = new MyAdapter(mContext);
            if (mSwipeRefresh != null) {
                // Refresh is turned off, so new pages come only from load-more and updateViews can
                // stay empty.
                SwipeRefreshHelper.enableRefresh(mSwipeRefresh, false);
            }
            RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
            // Each load-more asks for the next page at the offset kept by handleMsg.
            mAdapter.setRequestDataListener(new OnRequestDataListener() {
                @Override
                public void onLoadMore() {
                    requestData();
                }
            });
        }
    }

    @Override
    public void getData() {
        requestData();
    }


    @Override
    public void handleMsg(Message msg) {
        switch (msg.what){
            case NOTICE_LIST:
                hideLoading();
                BonusTabResult bonusTabResult=(BonusTabResult) msg.obj;
                if (bonusTabResult!=null&&bonusTabResult.getData()!=null){
                    List<BonusTabResult.ListBean> data=bonusTabResult.getData().getList();
                    if (data != null) {
                        if (mAdapter != null) {
                            // Each non-null page response advances offset by the number of its
                            // records before they are added.
                            offset += data.size();
                            mAdapter.loadComplete();
                            mAdapter.addItems(data);
                        }
                        //当数据是空的情况
                        if (mAdapter.getItemCount() == 0) {
                            mEmptyLayout.setEmptyStatus(3);
                            mAdapter.setEmptyView(mEmptyLayout);
                        } else {
                            // With count 20, a full page of 20 keeps load-more on; a page of 7, or
                            // an empty page after earlier rows, calls noMoreData.
                            if (!data.isEmpty() && data.size() >= count) {
                            } else {
                                mAdapter.noMoreData();
                            }
                        }
                    } else {
                        // A null list shows the empty layout even if earlier pages were already
                        // shown.
                        mEmptyLayout.setEmptyStatus(3);
                        mAdapter.setEmptyView(mEmptyLayout);
                    }
                }else{
                    // A null result or null data shows a parse error toast and ends the pending
                    // load without advancing offset.
                    if (mAdapter != null) {
                        mAdapter.loadComplete();
                    }
                    showToast("数据解析异常");
                }
                break;
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    public void requestData() {
        // The loading view shows for every page, including load-more, and handleMsg hides it when
        // the reply arrives.
        showLoading();
        ShareReq shareReq=new ShareReq();
        // offset starts from the base class and grows by each page's size in handleMsg, so
        // repeated calls walk forward through the list.
        shareReq.offset=offset;
        shareReq.count=count;
        shareReq.target_uid=uid;
        shareReq.month=mDate;
        mDataBusiness.getListStaffRewardDetail(handler, NOTICE_LIST,shareReq);
    }

    /**
     * Binds each bonus record to an item_share_bonus row.
     */
    public class MyAdapter extends BaseQuickAdapter<BonusTabResult.ListBean> {

        public MyAdapter(Context context, List<BonusTabResult.ListBean> dataList) {
            super(context, dataList);
        }

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BonusTabResult.ListBean item) {
            CircleImageView iv = baseViewHolder.getView(R.id.contact_head);
            // The user picture falls back to the userpic drawable.
            ImageUtil.setImg(application,iv,item.getImage(),R.drawable.userpic,"150x150x85");
            // The order amount is shown as received; only the commission gets a currency sign.
            baseViewHolder.setText(R.id.price_tv,""+item.getOrder_money());
            baseViewHolder.setText(R.id.bonus_tv,"¥"+item.getCommission());
            baseViewHolder.setText(R.id.tel_tv,item.getUsername());
            baseViewHolder.setText(R.id.title_tv,item.getTitle());
            // The created timestamp is turned into display text with TimeUtils.DEFAULT_SDF2.
            baseViewHolder.setText(R.id.time_tv, TimeUtils.timeStamp3Date(item.getCreated(), TimeUtils.DEFAULT_SDF2));
            // Codes 1–4 map to shop, goods, group-buy and flash-sale labels, and any other code
            // shows the goods label. A null or empty code clears the label text.
            if (StringUtils.isNotNull(item.getShare_type())){
                if (item.getShare_type().equals("1")){
                    baseViewHolder.setText(R.id.share_homepage_tv,"分享微店");
                }else if (item.getShare_type().equals("2")){
                    baseViewHolder.setText(R.id.share_homepage_tv,"分享商品");
                }else if (item.getShare_type().equals("3")){
                    baseViewHolder.setText(R.id.share_homepage_tv,"分享拼团");
                }else if (item.getShare_type().equals("4")){
                    baseViewHolder.setText(R.id.share_homepage_tv,"分享秒杀");
                }else{
                    baseViewHolder.setText(R.id.share_homepage_tv,"分享商品");
                }
            }else{
                baseViewHolder.setText(R.id.share_homepage_tv,"");
            }
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_share_bonus;
        }
    }
}
