/*
 * Lists the items of one staff-world tab with paged loading. initDatas reads the tab id from the
 * arguments, requests the first page at offset 0 and attaches a MyAdapter backed by listBean. Each
 * load-more request starts at offset times count. handleMsg appends each non-empty reply and
 * advances offset, and an empty reply ends paging. Tapping an item opens the video or the
 * image/text detail screen with the item as the "item" extra.
 */
package cn.calbevik.mlfbnetplatform.modular.me.staff_world;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.me.OrdersReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.StaffWorldItemsResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

public class StaffWorldListFragment extends RecyclerViewFragment {
    private final int GET_STAFF_WORLD_ITEMS = 1;
    private List<StaffWorldItemsResult.DataBean.ListBean> listBean=new ArrayList<>();
    private String id;

    @Override
    public void initViews() {
        // Pull-to-refresh is disabled, so data arrives only from the first request and from
        // load-more.
        mSwipeRefresh.setEnabled(false);
    }

    @Override
    protected void initDatas() {
        id = getArguments().getString("id");
        // The request goes out before mAdapter exists; handleMsg uses mAdapter, so the reply has
        // to be handled after initDatas returns.
        requestData(0);
        mAdapter = new MyAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);

        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Load-more is ignored while listBean is empty; otherwise, with count 10 and
                // offset 2, the request starts at item 20.
                if (!listBean.isEmpty()) {
                    //继续加载更多（上拉加载）
                    requestData(offset * count);
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                StaffWorldItemsResult.DataBean.ListBean listBean =
                        (StaffWorldItemsResult.DataBean.ListBean) mAdapter.getItem(position - mAdapter.getHeaderViewsCount());
                Bundle b = new Bundle();
                b.putParcelable("item", listBean);
                //1、判断is_video是不是1，如果是1的话，跳转视频详情页面
                //2、如果不是1的话，跳转图片/文字的详情页
                if (StringUtils.isNotNull(listBean.getIs_video())) {
                    if (listBean.getIs_video().equals("1")) {
                        gotoActivity(StaffWorldVieoDetailActivity.class, b);
                    } else {
                        gotoActivity(StaffWorldImageDetailActivity.class, b);
                    }
                }

            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case GET_STAFF_WORLD_ITEMS:
                StaffWorldItemsResult result = (StaffWorldItemsResult) msg.obj;
                // listBean now refers to this page's list only, and both the load-more check and
                // the empty-view step read it.
                listBean  = result.getData().getList();

            /* 没有头部时设置空视图*/
                if (mAdapter.getItemCount() == mAdapter.getItemCount() - mAdapter.getHeaderViewsCount()) {
                    setmEmptyLayout(listBean);
                    mAdapter.setEmptyView(mEmptyLayout);
                }

                if (listBean.isEmpty()) {
                    // An empty page stops paging through noMoreData and leaves offset unchanged.
                    mAdapter.noMoreData();
                } else if (mAdapter != null) {
                    // offset counts non-empty pages received; onLoadMore multiplies it by count to
                    // find the next start index.
                    offset++;
                    mAdapter.loadComplete();
                    mAdapter.addItems(listBean);
                }


                break;
        }
    }


    public void requestData(int offset) {

        OrdersReq request = new OrdersReq();
        request.tab_id = id;
        request.offset = offset;
        // offset is an item index, not a page number; count is the page size.
        request.count = count;
        mDataBusiness.setIfShow(false);
        mDataBusiness.getStaffWorldItems(mHandler, GET_STAFF_WORLD_ITEMS, request);

    }

    @Override
    protected void updateViews(boolean isVisible) {

    }

    /**
     * Binds each list item to an item_list_staff_world row: image, title, abstract, formatted time
     * and video badge.
     */
    public class MyAdapter extends BaseQuickAdapter<StaffWorldItemsResult.DataBean.ListBean> {

        public MyAdapter(Context context) {

            super(context);
        }

        public MyAdapter(Context context, List<StaffWorldItemsResult.DataBean.ListBean> itemList) {
            super(context, itemList);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_staff_world;
        }


        @Override
        protected void convert(BaseViewHolder holder, StaffWorldItemsResult.DataBean.ListBean item) {
            ImageView itemLeftImg = holder.getView(R.id.listitem_left_img);

            ImageUtil.setRoundImg(application, itemLeftImg, item.getImage(), R.drawable.userpic, "500x500x90",5);
            ((TextView) holder.getView(R.id.name_tv)).setText(item.getTitle());
            ((TextView) holder.getView(R.id.abstract_tv)).setText(item.getAbstractX());
            ((TextView) holder.getView(R.id.time_tv)).setText(TimeUtils.timeStamp3Date(item.getCreate_time(), TimeUtils.DEFAULT_SDF));

            // The video badge is shown only when is_video is exactly "1". Null, empty or other
            // values hide it, which also resets a recycled row that showed the badge earlier.
            ImageView isVideoImg = holder.getView(R.id.is_video_img);
            if(StringUtils.isNotNull(item.getIs_video())){
                if(item.getIs_video().equals("1")){
                    isVideoImg.setVisibility(View.VISIBLE);
                }else{
                    isVideoImg.setVisibility(View.GONE);
                }
            }else{
                isVideoImg.setVisibility(View.GONE);
            }
        }
    }
}
