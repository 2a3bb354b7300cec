/*
 * Shows a marketing screen with a bonus total row above a two-column grid of six tiles, each
 * pairing an image with a fixed label. Each time the fragment becomes visible (initial data load,
 * resume while shown, or being unhidden) refreshData asks mDataBusiness for share-commission data
 * under the SHAREBONUS code. handleMsg stores the reply in shareBonus, updates the total and
 * redraws the grid, and MyAdapter reads shareBonus to fill each tile's figures. A tile's click
 * target is chosen by its grid position, but its figures are chosen by its drawable id, so both
 * depend on the order built in initListData.
 */
package cn.calbevik.mlfbnetplatform.modular.me.marketing;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrenia.android.util.DisplayUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.response.me.ShareBonusResult;
import cn.calbevik.mlfbnetplatform.modular.me.assemble.AssembleActivity;
import cn.calbevik.mlfbnetplatform.modular.me.marketing.order.MyCustomerOrderActivity;
import cn.calbevik.mlfbnetplatform.modular.me.marketing.order.OrdersActivity;
import cn.calbevik.mlfbnetplatform.modular.me.marketing.spike.SpikeActivity;
import cn.calbevik.mlfbnetplatform.modular.me.share.ShareBonusActivity;
import cn.calbevik.mlfbnetplatform.modular.me.share.ShareHomePageActivity;
import cn.calbevik.mlfbnetplatform.modular.me.share.newShareCommodityActivity;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MarketingFragment extends BaseFragment {
    Toolbar title_toolbar;
    SuperTextView share_bonus_stv;

    RecyclerView rv_news_list;
    TextView title_titleTv;
    private BaseQuickAdapter adapter;
    /**
     * One (drawable id, label) pair per tile, in the order the click switch in initViews relies
     * on.
     */
    private List<Pair<Integer,String>> listBean;
    /**
     * Latest response data, null until the first reply; while null, convert fills only each tile's
     * image and label.
     */
    private ShareBonusResult.DataBean shareBonus;

    /**
     * Message code passed to myShareCommission and matched again in handleMsg.
     */
    private final int SHAREBONUS=1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_marketing;
    }

    @Override
    public void initViews() {
        initToolBar(title_toolbar,false,"");
        title_titleTv.setText("微店");

        initListData();
        // Placeholder total, shown until a reply carrying a reward amount replaces it.
        share_bonus_stv.setRightString("0");
        adapter = new MyAdapter(mContext,listBean);
        // The last argument gives the grid two columns, matching the half-window tile width
        // computed in convert.
        RecyclerViewHelper.initRecyclerViewG(mContext,rv_news_list,adapter,2);

        share_bonus_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                gotoActivity(ShareBonusActivity.class);
            }
        });

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions follow the label array in initListData (0 share goods, through 5
                // customers), so reordering that array without this switch sends taps to the wrong
                // screen; only position 0 passes extra data, a "type" of "1".
                switch (position){
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putString("type","1");
                        gotoActivity(newShareCommodityActivity.class,bundle);

                        break;
                    case 1:
                        gotoActivity(ShareHomePageActivity.class);
                        break;
                    case 2:
                        gotoActivity(SpikeActivity.class);


                        break;
                    case 3:
                        gotoActivity(AssembleActivity.class);

                        break;
                    case 4:
                        gotoActivity(OrdersActivity.class);
                        break;
                    case 5:
                        gotoActivity(MyCustomerOrderActivity.class);
                        break;
                }
            }
        });

    }

    @Override
    protected void initDatas() {
        refreshData();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again re-requests data, because onResume does not fire when a
        // hidden fragment is merely shown.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the request while hidden, so hidden fragments sharing the host do not all fetch on
        // resume.
        if (!isHidden()) {
            refreshData();
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case SHAREBONUS:
                ShareBonusResult result = (ShareBonusResult) msg.obj;
                // Assigned before the null checks, so a reply without data clears shareBonus even
                // though the views below are not refreshed.
                shareBonus = result.getData();
                if(adapter!=null&&shareBonus!=null){
                    // With no reward amount, the previous right text (at first "0") stays.
                    if(shareBonus.getReward_amount()!=null){
                        share_bonus_stv.setRightString(StringUtils.getMoneyNum(shareBonus.getReward_amount()));
                    }
                    // Rebinds every tile so convert picks up the new shareBonus.
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void initListData() {
        // The list is created only once, and each call appends all six pairs to whatever it
        // already holds.
        if(listBean==null){
            listBean=new ArrayList<>();
        }
        String[] array=new String[]{"分享商品","分享微店","秒杀","拼团","顾客订单","我的顾客"};

        // Must stay the same length and order as the label array, since index i pairs image i with
        // label i.
        Integer[] imgResource=new Integer[]{R.drawable.ic_share_commodit,R.drawable.ic_share_home,R.drawable.ic_share_sale,
                R.drawable.ic_share_group,R.drawable.ic_share_order,R.drawable.ic_share_my_client};

        for (int i = 0; i< array.length; i++) {
            Pair<Integer,String> pair=new Pair<>(imgResource[i],array[i]);
            listBean.add(pair);
        }
    }

    public class MyAdapter extends BaseQuickAdapter<Pair<Integer,String>>{

        public MyAdapter(Context context, List<Pair<Integer,String>> goodsBeanList) {
            super(context, goodsBeanList);
        }

        @Override
        protected void convert(BaseViewHolder holder, Pair<Integer,String> mEntityBean) {
            LinearLayout item_lin = holder.getView(R.id.item_lin);
            ImageView item_iv =holder.getView(R.id.item_iv);
            TextView title_tv=holder.getView(R.id.title_tv);
            TextView commission_tv=holder.getView(R.id.commission_tv);
            TextView tuoke_tv=holder.getView(R.id.tuoke_tv);

            // Half the window width after subtracting 15dp; e.g. a 1080 px window with 15dp
            // converting to 45 px gives (1080 - 45) / 2 = 517 px, and the next line makes the
            // image 517 by (int)(517 × 6.0 / 10) = 310 px.
            int itemWidth= (DisplayUtil.getWindowWidth(mContext)-DisplayUtil.dip2px(mContext,15))/2;
            item_iv.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, (int)((itemWidth*6.0)/10)));
            item_iv.setImageResource(mEntityBean.first);
            title_tv.setText(mEntityBean.second);


            if(shareBonus!=null){
                // Keys on the tile's drawable id rather than its position, so the figures follow
                // the image even if the list order changes.
                switch (mEntityBean.first){
                    case R.drawable.ic_share_commodit:
                        // Each section of the reply may be absent; then the tile's texts and
                        // background are left as they were.
                        if(shareBonus.getShare_goods()!=null){
                            // The numeric commission is turned into a String with + "" because
                            // getMoneyNum takes text.
                            commission_tv.setText("奖金："+ StringUtils.getMoneyNum(shareBonus.getShare_goods().getCommission()+""));
                            tuoke_tv.setText("拓客数："+shareBonus.getShare_goods().getTuoke());
                            item_lin.setBackgroundColor(Color.parseColor("#f1effb"));
                        }
                        break;
                    case R.drawable.ic_share_home:
                        if(shareBonus.getShare_index()!=null){
                            commission_tv.setText("奖金："+ StringUtils.getMoneyNum(shareBonus.getShare_index().getCommission()+""));
                            tuoke_tv.setText("拓客数："+shareBonus.getShare_index().getTuoke());
                            item_lin.setBackgroundColor(Color.parseColor("#fbf2e5"));
                        }
                        break;
                    case R.drawable.ic_share_sale:
                        if(shareBonus.getShare_second_kill()!=null){
                            commission_tv.setText("奖金："+ StringUtils.getMoneyNum(shareBonus.getShare_second_kill().getCommission()+""));
                            tuoke_tv.setText("拓客数："+shareBonus.getShare_second_kill().getTuoke());
                            item_lin.setBackgroundColor(Color.parseColor("#fff1f1"));
                        }
                        break;
                    case R.drawable.ic_share_group:
                        if(shareBonus.getShare_group()!=null){
                            commission_tv.setText("奖金："+ StringUtils.getMoneyNum(shareBonus.getShare_group().getCommission()+""));
                            tuoke_tv.setText("拓客数："+shareBonus.getShare_group().getTuoke());
                            item_lin.setBackgroundColor(Color.parseColor("#ffeffe"));
                        }
                        break;
                    case R.drawable.ic_share_order:
                        if(shareBonus.getOrder_statistics()!=null){
                            // The order tile shows order count and sales amount as-is, without the
                            // money formatting used by the other tiles.
                            commission_tv.setText("订单数："+shareBonus.getOrder_statistics().getOrder_quantity());
                            tuoke_tv.setText("销售额："+shareBonus.getOrder_statistics().getSales_amount());
                            item_lin.setBackgroundColor(Color.parseColor("#eff6fb"));
                        }
                        break;
                    case R.drawable.ic_share_my_client:
                        if(shareBonus.getCustomer_statistics()!=null){
                            commission_tv.setText("顾客数："+shareBonus.getCustomer_statistics().getTotal());
                            // The customer tile has no second figure, so the second line is
                            // emptied.
                            tuoke_tv.setText("");
                            item_lin.setBackgroundColor(Color.parseColor("#fbffe1"));
                        }
                        break;
                }
            }

        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_marketing_item;
        }
    }

    /**
     * Turns off the show flag on mDataBusiness, then requests the data with mHandler and
     * SHAREBONUS, the code handleMsg matches when it stores the reply.
     */
    public void refreshData(){
        mDataBusiness.setIfShow(false);
        mDataBusiness.myShareCommission(mHandler,SHAREBONUS);
    }

}
