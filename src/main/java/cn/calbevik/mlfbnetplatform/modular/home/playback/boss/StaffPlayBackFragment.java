package cn.calbevik.mlfbnetplatform.modular.home.playback.boss;

import android.animation.ObjectAnimator;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeStaffPlayBackResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * boss 端的美容师回访情况
 */
public class StaffPlayBackFragment extends BaseFragment implements IRxBusPresenter {
    /**
     * Message code of the single bossView request. handleMsg acts only on it.
     */
    private final int BOSS_VIEW = 1;
    ListView client_detail_listview;
    private HomeStaffPlayBackResult result;
    private MyAdapter myAdapter;

    @Override
    protected void updateViews(boolean isVisibleToUser) {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_client_task;
    }

    @Override
    protected void initViews() {
        // Sends the only request this fragment makes. Its reply arrives in handleMsg under
        // BOSS_VIEW.
        mDataBusiness.bossView(mHandler, BOSS_VIEW);
    }

    @Override
    protected void initDatas() {

    }

    public class MyAdapter extends KJAdapter<HomeStaffPlayBackResult.DataBean> {

        public MyAdapter(AbsListView view, List<HomeStaffPlayBackResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.item_list_play_back_staff);
        }

        @Override
        public void convert(AdapterHolder holder, final HomeStaffPlayBackResult.DataBean itemDataBean, boolean isScrolling) {
            final ExpandableLayout expandable_layout = holder.getView(R.id.expandable_layout);
            final ImageView arrow_iv = holder.getView(R.id.arrow_iv);
            LinearLayout item_lin = holder.getView(R.id.item_lin);
            NestFullListView cstFullListView = holder.getView(R.id.cstFullShowListView);
            holder.setText(R.id.name_tv, itemDataBean.name);
            // The role text comes from AppUtil.getUserModel, using the member's role type and uid.
            holder.setText(R.id.type_tv, AppUtil.getUserModel(itemDataBean.role_info.role_type, itemDataBean.role_info.uid));
            holder.setText(R.id.tel_tv, itemDataBean.tel);
            holder.setText(R.id.todo_tv, itemDataBean.replay_count.todo);
            holder.setText(R.id.done_tv, itemDataBean.replay_count.done);
            holder.setText(R.id.history_todo_tv, itemDataBean.replay_count.history_todo);
            // expand and collapse with false apply the state without animation, so a recycled row
            // goes straight to its bean's state.
            if (itemDataBean.isExpland) {
                expandable_layout.expand(false);
                arrow_iv.setRotation(90f);
            } else {
                expandable_layout.collapse(false);
                arrow_iv.setRotation(0f);
            }
            item_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read before toggle, so collapsing turns the arrow back to 0 and
                    // expanding turns it to 90 degrees. The bean flag is updated too, so the state
                    // survives recycling.
                    if (expandable_layout.isExpanded()) {
                        startRotation(arrow_iv,0f);
                        itemDataBean.isExpland = false;
                    }else {
                        startRotation(arrow_iv,90f);
                        itemDataBean.isExpland = true;
                    }
                    expandable_layout.toggle();
                }
            });
            // A fresh nested adapter is set on every bind, listing this member's replay records.
            cstFullListView.setAdapter(new NestFullListViewAdapter<HomeStaffPlayBackResult.ReplayBean>(R.layout.item_list_play_back_staff_play,itemDataBean.replay) {
                @Override
                public void onBind(int pos, HomeStaffPlayBackResult.ReplayBean replayBean, NestFullViewHolder holder) {
                    TextView type_tv = holder.getView(R.id.type_tv);
                    TextView isbee_tv = holder.getView(R.id.isbee_tv);
                    holder.setText(R.id.name_tv,replayBean.realname);
                    holder.setText(R.id.tel_tv,replayBean.tel);
                    holder.setText(R.id.order_busi_tv,replayBean.order_busi);
                    // consume_busi goes through StringUtils.getZeroDecimal, while order_busi is
                    // shown as it arrives.
                    holder.setText(R.id.consume_busi_tv, StringUtils.getZeroDecimal(replayBean.consume_busi));
                    // Both branches set visibility because nested rows can be reused. INVISIBLE
                    // keeps the tag's space.
                    if (StringUtils.isNull(replayBean.customer_type_desc)) {
                        type_tv.setVisibility(View.INVISIBLE);
                    } else {
                        type_tv.setVisibility(View.VISIBLE);
                        type_tv.setText(replayBean.customer_type_desc);
                    }
                    if (replayBean.is_newbee) {
                        isbee_tv.setVisibility(View.VISIBLE);
                    }else {
                        isbee_tv.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        /**
         * Animates the view's rotation property from its current angle to the given one over 500
         * ms.
         */
        public void startRotation(View view,float rotation){
            ObjectAnimator animator = ObjectAnimator.ofFloat(view,"rotation", rotation);
            animator.setDuration(500);
            animator.start();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case BOSS_VIEW:
                // Each reply replaces the adapter rather than updating it, so row expansion comes
                // from the new beans.
                result = (HomeStaffPlayBackResult) msg.obj;
                myAdapter = new MyAdapter(client_detail_listview, result.getData());
                client_detail_listview.setAdapter(myAdapter);
                break;
        }
    }
}
