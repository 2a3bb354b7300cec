/*
 * Redeems one points-mall item for coins at a chosen store. initView reads the item detail from
 * the intent, shows its title, price and image, and preselects the first supported store. The
 * store label opens a panel listing every store, where taps move the selection and the confirm
 * view copies the chosen name back. The exchange view sends the item id with chooseStoreID, and
 * handleMsg returns to the mall screen on reply code 0 or shows a failure toast.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.exchangeGoodReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.pointsMallDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.writeOffResult;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class pointsOrderActivity extends BaseActivity {

    protected Toolbar tool_bar;
    TextView points_order_choose_store;
    TextView points_order_good_title;
    TextView points_order_coin;
    TextView points_order_pay;
    TextView points_order_exchange;
    ImageView points_order_image;
    RelativeLayout points_order_chooseview;
    TextView points_order_store;
    RecyclerView points_order_list;

    /**
     * Request code sent with the handler in sendOrder and matched in handleMsg.
     */
    private final int exchangeGood = 1;

    /**
     * Store id the order goes to; it starts as the first store and changes on every list tap,
     * before the panel is confirmed.
     */
    private int chooseStoreID = 0;
    private int userCoin = 0;
    private String chooseStoreName;

    private pointsMallDetailResult getGood;

    protected BaseQuickAdapter mAdapter;

    private List<pointsMallDetailResult.ListBean> storeListArray;

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case exchangeGood: {
                hideLoading();
                // Code 0 counts as success; any other code shows the failure toast and stays on
                // this screen.
                writeOffResult result = (writeOffResult) msg.obj;
                if (result.getCode() == 0) {
                    showToast("兑换成功!");
                    Intent intent = new Intent();

                    intent.setClass(this, pointsMallActivity.class);
                    // If a pointsMallActivity is already in the back stack, CLEAR_TOP finishes
                    // every activity above it, this one included, instead of stacking another mall
                    // screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(intent);

                } else {
                    showToast("兑换失败!");
                }
            }
            break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_order;
    }

    @Override
    public void initView() {
        initToolBar(tool_bar, true, "金币兑换");

        Bundle bundle = getIntent().getExtras();
        // The caller must put a serializable pointsMallDetailResult under "getGoodsDetail"; its
        // data and goods_info are read below without null checks.
        getGood = (pointsMallDetailResult) bundle.getSerializable("getGoodsDetail");

        points_order_good_title.setText(getGood.getData().getGoods_info().getTitle());
        // Price and amount to pay both show the item's coin value with a leading space, e.g. 500
        // becomes " 500".
        points_order_coin.setText(" " + getGood.getData().getGoods_info().getCoin());
        points_order_pay.setText(" " + getGood.getData().getGoods_info().getCoin());
        ImageUtil.setImg(mContext, points_order_image, getGood.getData().getGoods_info().getImage(), R.drawable.userpic, null);

        points_order_choose_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                points_order_chooseview.setVisibility(View.VISIBLE);
            }
        });

        points_order_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOrder();
            }
        });

        storeListArray = getGood.getData().getSupport_stores();
        // Preselecting the first store requires support_stores to hold at least one entry;
        // selectType 1 makes the adapter draw it highlighted.
        pointsMallDetailResult.ListBean store = storeListArray.get(0);
        points_order_choose_store.setText(store.getTitle());
        store.setSelectType(1);
        chooseStoreID = store.getId();
        chooseStoreName = store.getTitle();

        mAdapter = new MyAdapter(mContext, storeListArray);
        RecyclerViewHelper.initRecyclerViewV(mContext, points_order_list, false, mAdapter);

        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                setItemsSelectType(position);
            }
        });

        points_order_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming only copies the last tapped name to the label and hides the panel;
                // the id was already stored at tap time.
                points_order_choose_store.setText(chooseStoreName);
                points_order_chooseview.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Keeps exactly one store selected: all entries are reset to 0, the tapped one is set to 1,
     * and its id and name are stored. With three stores, tapping position 2 leaves selectType 0,
     * 0, 1, so only the third row is drawn highlighted.
     */
    public void setItemsSelectType(int position) {
        for (pointsMallDetailResult.ListBean store : storeListArray) {
            store.setSelectType(0);
        }

        pointsMallDetailResult.ListBean store = storeListArray.get(position);

        chooseStoreName = store.getTitle();
        chooseStoreID = store.getId();

        store.setSelectType(1);

        mAdapter.updateItems(storeListArray);
    }

    @Override
    public void getData() {

    }

    public void sendOrder() {

        exchangeGoodReq exchangeReq = new exchangeGoodReq();

        exchangeReq.exchange_goods_id = getGood.getData().getGoods_info().getId();
        exchangeReq.store_id = chooseStoreID;

        mDataBusiness.setIfShow(false);
        // The reply is expected back through the handler as a message whose what is exchangeGood
        // and whose obj is a writeOffResult.
        mDataBusiness.ExchangeGoods(handler, exchangeGood, exchangeReq);
    }

    /**
     * Row renderer: selectType 1 gets the highlight colour and a visible check image, and any
     * other value gets a white background with the check hidden.
     */
    public class MyAdapter extends BaseQuickAdapter<pointsMallDetailResult.ListBean> {

        public MyAdapter(Context context, List<pointsMallDetailResult.ListBean> datas) {
            super(context, datas);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.view_pointsmall_order_store;
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, pointsMallDetailResult.ListBean item) {

            TextView store_name = viewHolder.getView(R.id.store_name);
            ImageView store_check = viewHolder.getView(R.id.store_check);

            store_name.setText(item.getTitle());
            if (item.getSelectType() == 1) {
                store_name.setBackgroundColor(mContext.getResources().getColor(R.color.assmble_detail));
                store_check.setVisibility(View.VISIBLE);
            } else {
                store_name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                store_check.setVisibility(View.GONE);
            }
        }
    }
}
