/*
 * Shows a paged, filterable list of store matters fetched through storeMatterList, with
 * pull-to-refresh turned off. getData wires load-more, row clicks and a ClientEvent subscription,
 * then asks for the first page with id "0". Every request carries the current filter in mType;
 * handleMsg matches the MY_ACCOUNT tag and appends each returned page. The toolbar screen item
 * opens a dialog of eight filter choices, and each choice goes through setScreen, which stores the
 * type, clears the list and reloads from the first page. The inner MyAdapter draws each row and
 * colours its type badge.
 */
package cn.calbevik.mlfbnetplatform.modular.me.retvisit;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.ShopAddairsResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.OrderDetailActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.michael.easydialog.EasyDialog;

import java.util.List;

import rx.functions.Action1;

public class ShopAffairsActivity extends RecyclerViewActivity {
    private final int MY_ACCOUNT = 1;
    /**
     * Holds only the most recently received page; load-more reads its last item as the paging
     * cursor.
     */
    private List<ShopAddairsResult.DataBean> listBean;
    private BaseQuickAdapter mAdapter;
    /**
     * Page size sent with every request.
     */
    private int count = 10;
    /**
     * Filter type sent with each request; starts at 0 and is set by setScreen to a value from 0 to
     * 7 from the dialog.
     */
    private int mType = 0;

    @Override

    public void initView() {
        mSwipeRefresh.setEnabled(false);
        initToolBar(tool_bar, true, "店务");
        mAdapter = new MyAdapter(mContext, listBean);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
    }

    @Override
    public void getData() {
        //上滑加载的请求数据
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                if (!listBean.isEmpty()) {
                    // The id of the last record on the latest page is the cursor for the next
                    // page.
                    requestData(listBean.get(listBean.size() - 1).getId());
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Adapter positions count header rows, so the header count is subtracted to get
                // the index into the data list.
                ShopAddairsResult.DataBean dataBean = (ShopAddairsResult.DataBean) mAdapter.getItem(position - mAdapter.getHeaderViewsCount());
                String orderId = dataBean.getId();
                // A row without an id opens nothing.
                if (orderId == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", ((ShopAddairsResult.DataBean) mAdapter.getItem(position - mAdapter.getHeaderViewsCount())).getId());
                // OrderDetailActivity receives the row id under the key "orderId".
                gotoActivity(OrderDetailActivity.class, bundle);
            }
        });
        // First page, using the current filter.
        requestData("0");

        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent event) {
                if (event.checkStatus == ClientEvent.CLIENT_RET_VISIT_UPDATA) {
                    // Clearing first keeps the reloaded first page from being appended after the
                    // old rows.
                    mAdapter.cleanItems();
                    requestData("0");
                }
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == MY_ACCOUNT) {
            ShopAddairsResult result = (ShopAddairsResult) msg.obj;
            listBean = result.getData();
            // Checked before the new page is added, so the empty view is set only when nothing is
            // shown yet, as on the first load or after a filter change.
            if (mAdapter.getItemCount() == 0) {
                setmEmptyLayout(listBean);
                mAdapter.setEmptyView(mEmptyLayout);
            }
            // An empty page ends paging: noMoreData is called and loadComplete is skipped.
            if (listBean.isEmpty()) {
                mAdapter.noMoreData();
                return;
            }
            if (mAdapter != null) {
                mAdapter.loadComplete();
                mAdapter.addItems(listBean);
            }

        }
    }

    /**
     * 数据请求
     */
    public void requestData(String id) {
        ClientAccountReq clientAccountReq = new ClientAccountReq(id, count);
        // Load-more requests carry mType too, so later pages stay within the chosen filter.
        clientAccountReq.type = mType;
        mDataBusiness.storeMatterList(handler, MY_ACCOUNT, clientAccountReq);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_screen
                ){
            // Only the screen item opens the filter dialog; every item still goes on to the base
            // handler.
            setAddPower();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setAddPower(){
        View popview = getLayoutInflater().inflate(R.layout.view_shop_menu, null);
        // The dialog sits below the item_screen menu view, found through the toolbar's root view,
        // and closes when touched outside.
        final EasyDialog easyDialog = new EasyDialog(mContext)
                .setLayout(popview)
                .setBackgroundColor(mContext.getResources().getColor(R.color.white))
                .setLocationByAttachedView(tool_bar.getRootView().findViewById(R.id.item_screen))
                .setGravity(EasyDialog.GRAVITY_BOTTOM)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setMarginLeftAndRight(24, 24)
                .setOutsideColor(mContext.getResources().getColor(R.color.gray_color_tra))
                .show();

        // Each option tv1 to tv8 closes the dialog and picks a filter one less than its number;
        // tv1 gives type 0.
        popview.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyDialog.dismiss();
                setScreen(0);
            }
        });
        popview.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyDialog.dismiss();
                setScreen(1);
            }
        });
        popview.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyDialog.dismiss();
                setScreen(2);
            }
        });
        popview.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyDialog.dismiss();
                setScreen(3);
            }
        });
        popview.findViewById(R.id.tv5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyDialog.dismiss();
                setScreen(4);
            }
        });
        popview.findViewById(R.id.tv6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyDialog.dismiss();
                setScreen(5);
            }
        });
        popview.findViewById(R.id.tv7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyDialog.dismiss();
                setScreen(6);
            }
        });
        popview.findViewById(R.id.tv8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyDialog.dismiss();
                setScreen(7);
            }
        });
    }


    /**
     * Stores the filter, clears the shown rows and reloads from the first page, so old and newly
     * filtered rows never mix.
     */
    public void setScreen(int type) {
        this.mType = type;
        if (mAdapter != null) {
            mAdapter.cleanItems();
        }
        requestData("0");
    }

    /**
     * Draws each record into item_list_shop_affairs: customer name, phone, a type label from
     * AppUtil.getType, the time formatted by TimeUtils.timeStampDate, and a badge background
     * picked by type.
     */
    public class MyAdapter extends BaseQuickAdapter<ShopAddairsResult.DataBean> {

        public MyAdapter(Context mContext) {
            super(mContext);
        }

        public MyAdapter(Context mContext, List<ShopAddairsResult.DataBean> mList) {
            super(mContext, mList);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, ShopAddairsResult.DataBean items) {
            LinearLayout type_lin = viewHolder.getView(R.id.type_lin);
            TextView type_tv = viewHolder.getView(R.id.type_tv);
            TextView name_tv = viewHolder.getView(R.id.name_tv);
            TextView tel_tv = viewHolder.getView(R.id.tel_tv);
            TextView time_tv = viewHolder.getView(R.id.time_tv);

            name_tv.setText(items.getCustomer_name());
            tel_tv.setText(items.getCustomer_tel());
            type_tv.setText(AppUtil.getType(items.getType()));
            time_tv.setText(TimeUtils.timeStampDate(items.getTime()));

            // Types "2", "4", "5" and "6" each get their own shape and any other value gets the
            // plain one; when isNotNull fails, this call sets no background.
            if (StringUtils.isNotNull(items.getType())) {
                switch (items.getType()) {
                    case "2":
                        type_lin.setBackgroundResource(R.drawable.shape_comment_circular_org);
                        break;
                    case "4":
                        type_lin.setBackgroundResource(R.drawable.shape_comment_circular_blue);
                        break;
                    case "5":
                        type_lin.setBackgroundResource(R.drawable.shape_comment_circular_green);
                        break;
                    case "6":
                        type_lin.setBackgroundResource(R.drawable.shape_comment_circular_brown);
                        break;
                    default:
                        type_lin.setBackgroundResource(R.drawable.shape_comment_circular);
                        break;
                }
            }

        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_shop_affairs;
        }
    }
}
