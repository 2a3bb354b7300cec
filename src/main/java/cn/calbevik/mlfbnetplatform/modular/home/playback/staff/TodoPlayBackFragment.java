package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.request.me.ProductStockReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeTodoPlayBackResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.NurseDiaryDetailActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TodoPlayBackFragment extends BaseFragment implements IRxBusPresenter {
    @BindView(R.id.rv_news_list)
    RecyclerView rv_news_list;
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    private BaseQuickAdapter adapter;
    /**
     * This is the what code passed with each request and matched in handleMsg.
     */
    private final int TODO_LIST = 1;
    /**
     * Counts the non-empty pages received so far. It starts at 0 and is reset to 0 on refresh.
     */
    private int next;
    /**
     * Page size, sent as req.count and also used as the multiplier for load-more offsets.
     */
    private int count = 10;
    /**
     * At first this is the list the adapter wraps. handleMsg reassigns it to each reply's page, so
     * afterwards it holds only the latest page.
     */
    private List<HomeTodoPlayBackResult.ListBean> listBean = new ArrayList<>();

    public TodoPlayBackFragment() {

    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_stock;
    }

    @Override
    protected void initViews() {
        title_toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initDatas() {
        // The first request goes out before the adapter is created. handleMsg adds items only
        // while adapter is non-null.
        requestData(next);
        adapter = new MyAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, adapter);

        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // With count 10, after the first page next is 1 and the offset is 10; after the
                // second page it is 20.
                requestData(next * count);
            }
        });

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Bundle bundle = new Bundle();
                // Both branches pass the clicked item's id and type "1". Only the target differs:
                // NurseDiaryDetailActivity when AppUtil.isBoss() is true, EditPlayBackActivity
                // otherwise.
                if (AppUtil.isBoss()) {
                    bundle.putString("id", ((HomeTodoPlayBackResult.ListBean) adapter.getItem(pos)).id);
                    bundle.putString("type", "1");
                    gotoActivity(NurseDiaryDetailActivity.class, bundle);
                } else {
                    bundle.putString("id", ((HomeTodoPlayBackResult.ListBean) adapter.getItem(pos)).id);
                    bundle.putString("type", "1");
                    gotoActivity(EditPlayBackActivity.class, bundle);
                }
            }
        });

        registerRxBus(ClientEvent.class, (Action1<ClientEvent>) event -> {

            // On a CLIENT_NURSE_DIARY_UPDATA event the shown items are cleared and next is reset
            // before reloading from offset 0. This keeps later load-more offsets consistent with
            // the restarted list.
            if (event.checkStatus == ClientEvent.CLIENT_NURSE_DIARY_UPDATA) {
                adapter.cleanItems();
                next = 0;
                requestData(0);
            }

        });
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TODO_LIST:
                HomeTodoPlayBackResult result = (HomeTodoPlayBackResult) msg.obj;

                listBean = result.getData().list;
                // A non-empty page advances next, ends the load-more state and appends the items.
                // An empty page calls noMoreData so paging stops.
                if (!listBean.isEmpty()) {
                    if (adapter != null) {
                        next++;
                        adapter.loadComplete();
                        adapter.addItems(listBean);
                    }
                } else {
                    adapter.noMoreData();
                }
                break;
        }
    }

    public void requestData(int pos) {
        mDataBusiness.setIfShow(false);
        ProductStockReq req = new ProductStockReq();
        req.state = "1";
        req.offset = pos;
        req.count = count;

        mDataBusiness.todoList(mHandler, TODO_LIST, req);
    }

    @Override
    protected void updateViews(boolean isVisibleToUser) {

    }

    /**
     * Binds one ListBean into each item_list_todo_play_back row.
     */
    public class MyAdapter extends BaseQuickAdapter<HomeTodoPlayBackResult.ListBean> {

        public MyAdapter(Context context, List<HomeTodoPlayBackResult.ListBean> mDataList) {
            super(context, mDataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeTodoPlayBackResult.ListBean item) {
            ImageView mImg = helper.getView(R.id.listitem_left_img);
            // R.drawable.userpic is passed as the default image for the avatar.
            ImageLoader.loadFitCenter(mContext, item.image, mImg, R.drawable.userpic);

            TextView isbee_tv = helper.getView(R.id.isbee_tv);
            TextView type_tv = helper.getView(R.id.type_tv);
            // The new-customer badge shows only when is_newbee is true. The type label is hidden
            // when customer_type_desc is empty and otherwise shows that text.
            if (item.is_newbee) {
                isbee_tv.setVisibility(View.VISIBLE);
            } else {
                isbee_tv.setVisibility(View.GONE);
            }
            if (StringUtils.isNull(item.customer_type_desc)) {
                type_tv.setVisibility(View.GONE);
            } else {
                type_tv.setVisibility(View.VISIBLE);
                type_tv.setText(item.customer_type_desc);
            }
            helper.setText(R.id.name_tv, item.realname);
            helper.setText(R.id.tel_tv, item.tel);
            // created is formatted by TimeUtils.timeStamp2Date. Both amounts get the 元 suffix, but
            // only consume_busi goes through StringUtils.getZeroDecimal; order_busi is shown as it
            // is.
            helper.setText(R.id.time_tv, TimeUtils.timeStamp2Date(item.created));
            helper.setText(R.id.order_busi_tv, item.order_busi + "元");
            helper.setText(R.id.consume_busi_tv, StringUtils.getZeroDecimal(item.consume_busi) + "元");
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_todo_play_back;
        }
    }
}
