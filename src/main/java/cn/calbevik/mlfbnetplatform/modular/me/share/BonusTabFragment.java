/*
 * Shows one tab of bonus records, filtered by the "type" argument, as a paged list, and broadcasts
 * each parsed reply. initDatas sends the first getRewardIndex request and sets up MyAdapter with
 * its load-more callback; replies return through handleMsg tagged REWARD_DETAIL. handleMsg posts
 * the whole result on mRxBus as a BONUSTAB ShareEvent, counts the page in next, appends rows and
 * chooses between empty view, more pages or no more data. Paging is driven by the page counter
 * next, with the offset computed as next*count.
 */
package cn.calbevik.mlfbnetplatform.modular.me.share;

import android.content.Context;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.me.ShareReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BonusTabResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.ShareEvent;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.List;

/**
 * 分销记录fragment
 */

public class BonusTabFragment extends BaseFragment {
    private final int REWARD_DETAIL = 1;
    @BindView(R.id.rv_news_list)
    RecyclerView rv_news_list;
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.scan_include)
    View scan_include;
    @BindView(R.id.client_search)
    CustomEditText client_search;
    private BaseQuickAdapter adapter;
    /**
     * Number of replies that carried a list; load-more turns it into an offset. Example: after two
     * pages next is 2 and the next request uses offset 20.
     */
    private int next=0;
    private String type;
    /**
     * Page size sent with every request, and the threshold below which handleMsg ends paging.
     */
    private int count=10;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_stock;
    }

    @Override
    protected void initDatas() {
        // The fragment must be created with arguments; the "type" value read here is sent
        // unchanged in every request.
        type = getArguments().getString("type");

        // next is 0 at this point, so the first page starts at offset 0, the same value next*count
        // would give.
        requestData(next);
        adapter = new MyAdapter(mContext);
            RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, adapter);

        // 添加上拉加载更多
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // The offset is pages times page size, which matches the records received as long
                // as each earlier reply held count records; a shorter reply already ends paging
                // through noMoreData.
                requestData(next*count);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == REWARD_DETAIL) {
            BonusTabResult result= (BonusTabResult) msg.obj;
            if (null == result||null == result.getData()) {
                adapter.loadComplete();
                showToast("数据解析异常");
            } else {
                // The event is posted for every reply with data, before the list is checked, so
                // listeners get the result even when its list is null or empty.
                mRxBus.post(new ShareEvent<>( ShareEvent.BONUSTAB,result));
                List<BonusTabResult.ListBean> listBeans= result.getData().getList();
                if (listBeans != null) {
                    if (adapter != null) {
                        // next only advances when a list arrives; a null or unparsable reply
                        // leaves it as it is, so the next load-more repeats the same offset.
                        next++;
                        adapter.loadComplete();
                        adapter.addItems(listBeans);
                    }
                    // With count 10, a 10-record reply keeps load-more on and a 4-record reply
                    // calls noMoreData; if the adapter has no rows after adding, the empty layout
                    // with status 3 is shown instead.
                    if (adapter.getItemCount() == 0) {
                        mEmptyLayout.setEmptyStatus(3);
                        adapter.setEmptyView(mEmptyLayout);
                    } else if (listBeans.isEmpty() || listBeans.size() < count) {
                        // 已加载全部数据
                        adapter.noMoreData();
                    }
                } else {
                    mEmptyLayout.setEmptyStatus(3);
                    adapter.setEmptyView(mEmptyLayout);
                }
            }
        }
    }

    /**
     * mNext is an offset in records, not a page number; callers pass next*count. type, offset and
     * count go to getRewardIndex in a ShareReq, and the reply returns through mHandler as
     * REWARD_DETAIL.
     */
    public void  requestData(int mNext) {
        mDataBusiness.setIfShow(false);
        ShareReq shareReq=new ShareReq();
        shareReq.type=type;
        shareReq.offset=mNext;
        shareReq.count=count;
        mDataBusiness.getRewardIndex(mHandler,REWARD_DETAIL,shareReq);
    }

    @Override
    protected void initViews() {
        // The layout's toolbar and scan area are hidden so only the list shows.
        title_toolbar.setVisibility(View.GONE);
        scan_include.setVisibility(View.GONE);
    }

    /**
     * Same row binding as the activity's adapter, using the same item_share_bonus layout.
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
            }else {
                // Rows are recycled, so clearing the label keeps an earlier row's share type from
                // showing on a row that has none.
                holder.setText(R.id.share_homepage_tv, "");
            }

        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_share_bonus;
        }
    }

}
