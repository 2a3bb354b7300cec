/*
 * Shows a board of staff workload. getData sends one workload request, and handleMsg puts the
 * returned list into a new MyAdapter on the ListView. Each row shows the staff member's photo,
 * name, phone, a role label and totals. Under that is an expandable nested list of five stats
 * built by getInfoData. The open or closed state of a row is kept on the data bean itself, so a
 * recycled row is drawn again from its item and not from its last state.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWorkListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWorkLoadResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;

import com.allen.library.SuperTextView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * 员工工作量看板
 */
public class StaffWorkListActivity extends BaseActivity {
    Toolbar toolbar;
    ListView lv_news_list;
    private final int STAFF_WORKLOAD = 1;// 获取员工工作量看板

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_select_sid;
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "员工列表");
        // Dividers use the devider drawable at a height of 1 pixel.
        lv_news_list.setDivider(getResourcesDrawable(R.drawable.devider));
        lv_news_list.setDividerHeight(1);
    }

    @Override
    public void getData() {
        getWorkListData();
    }

    @Override
    public void handleMsg(Message msg) {
        // Each workload reply builds a new adapter and replaces the one already set on the list.
        if (msg.what == STAFF_WORKLOAD) {
            HomeWorkListResult listResult = (HomeWorkListResult) msg.obj;
            MyAdapter adapter = new MyAdapter(lv_news_list, listResult.getData());
            lv_news_list.setAdapter(adapter);
        }

    }

    /**
     * 获取员工工作量看板
     */
    public void getWorkListData() {
        mDataBusiness.getWorkloadList(handler, STAFF_WORKLOAD);

    }

    /**
     * Binds each staff DataBean to one view_week_order_staff_list row.
     */
    public class MyAdapter extends KJAdapter<HomeWorkListResult.DataBean> {

        public MyAdapter(AbsListView view, List<HomeWorkListResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.view_week_order_staff_list);
        }

        @Override
        public void convert(AdapterHolder holder, final HomeWorkListResult.DataBean item, boolean isScrolling) {
            ImageView headImg = holder.getView(R.id.listitem_left_img);
            ImageUtil.setImg(application, headImg, item.getImage(), R.drawable.userpic, "150x150x90");

            holder.setText(R.id.name_tv, item.getRealname());
            holder.setText(R.id.tel_tv, item.getTel());

            // 获取类型
            TextView type_tv = holder.getView(R.id.type_tv);
            type_tv.setVisibility(View.VISIBLE);
            // The role label always shows; getIdentityType returns "未分配" when no role flag is set.
            type_tv.setText(getIdentityType(item));

            // 顾客总数
            TextView customer_num_tv = holder.getView(R.id.customer_num_tv);
            // 总开单数
            TextView service_num_tv = holder.getView(R.id.service_num_tv);
            // 总消耗业绩
            TextView con_busi_tv = holder.getView(R.id.con_busi_tv);
            // 总项目业绩
            TextView pro_busi_tv = holder.getView(R.id.pro_busi_tv);
            // 总售卡金额
            TextView card_tv = holder.getView(R.id.card_tv);

            // The counts are ints, so they are turned into strings first, because
            // TextView.setText(int) would take the number as a resource id.
            customer_num_tv.setText("" + item.getCustomer_num());
            service_num_tv.setText("" + item.getService_num());
            con_busi_tv.setText(item.getCon_busi());
            pro_busi_tv.setText(item.getPro_busi());
            card_tv.setText(item.getCard_busi());

            NestFullListView cstFullShowListView = holder.getView(R.id.cstFullShowListView);
            // The nested stats adapter is built again on every bind from getInfoData, which gives
            // an empty list when the item has no stats.
            NestFullListViewAdapter<HomeWorkLoadResult.ListBean> mAdapter = new NestFullListViewAdapter<HomeWorkLoadResult.ListBean>(R.layout.item_list_account, getInfoData(item)) {
                @Override
                public void onBind(int pos, HomeWorkLoadResult.ListBean datas, NestFullViewHolder holder) {
                    SuperTextView supertextview = holder.getView(R.id.superTextView);
                    supertextview.setLeftString(datas.getTitle());
                    supertextview.setRightString(datas.getValue() + "");
                    // The bean's image holds a drawable resource id, taken from the mImage array
                    // in getInfoData.
                    supertextview.setLeftTvDrawableLeft(ContextCompat.getDrawable(MyAdapter.this.mCxt, datas.getImage()));
                }

            };
            cstFullShowListView.setAdapter(mAdapter);

            final ExpandableLayout expandable_layout = holder.getView(R.id.expandable_layout);
            final ImageView arrow_iv = holder.getView(R.id.arrow_iv);
            final RelativeLayout item_lin = holder.getView(R.id.info_rel);
            // A recycled row keeps the look of its previous item. The background, the arrow and
            // the expanded state are restored from the item on each bind.
            item_lin.setBackgroundResource(item.isExpanded ? R.color.yellow_bg : R.color.white);
            AppUtil.startRotation(arrow_iv, item.isExpanded ? 90 : 0);

            // 设置一进来的时候，该展开的展开，不该展开的收缩
            if (item.isExpanded) {
                expandable_layout.expand(false);
            } else {
                expandable_layout.collapse(true);
            }

            item_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout's current state decides the direction, and isExpanded is updated
                    // to match so a later bind brings back the same state.
                    if (expandable_layout.isExpanded()) {//切换成收缩状态
                        AppUtil.startRotation(arrow_iv, 0);
                        item.isExpanded = false;
                        item_lin.setBackgroundResource(R.color.white);
                    } else {//切换成展开状态
                        AppUtil.startRotation(arrow_iv, 90);
                        item.isExpanded = true;
                        item_lin.setBackgroundResource(R.color.yellow_bg);
                    }
                    expandable_layout.toggle();
                }
            });

        }

        /**
         * Checks the role flags in a fixed order: boss, then 院长, then 美容师, then 前台, and the first
         * flag equal to "1" wins. A boss is called 店老板 when AppUtil.isInitBoss accepts its tid,
         * and 管理员 otherwise. For example, is_boss "0" with both is_beautician and is_receptionist
         * "1" gives " 美容师". The non-boss labels keep their leading space.
         */
        public String getIdentityType(HomeWorkListResult.DataBean item) {
            String type = "";
            if (item.getIs_boss().equals("1")) {
                if (AppUtil.isInitBoss(item.getTid())) {
                    type = "店老板";
                } else {
                    type = "管理员";
                }
            } else if (item.getIs_blauer().equals("1")) {
                // 院长
                type = " 院长";
            } else if (item.getIs_beautician().equals("1")) {
                // 美容师
                type = " 美容师";
            } else if (item.getIs_receptionist().equals("1")) {
                // 前台
                type = " 前台";
            } else {
                type = "";
            }

            //判断为空
            if (StringUtils.isNull(type)) {
                type = "未分配";
            }
            return type;
        }

        /**
         * Pairs the work_load titles with five stat values and five icons by index. The loop runs
         * over the length of the titles array, so that resource must not have more than five
         * entries. A null stats object gives an empty list.
         */
        public List<HomeWorkLoadResult.ListBean> getInfoData(HomeWorkListResult.DataBean item) {
            List<HomeWorkLoadResult.ListBean> listBeanList = new ArrayList<>();

            if (item.getStats() != null) {
                String[] mTitles = getResources().getStringArray(R.array.work_load);
                Integer[] mValue = {item.getStats().getCustomer_num(), item.getStats().getNum_count(), item.getStats().getService_num(), item.getStats().getTarget_customer_num(), item.getStats().getWeek_active_num()};
                Integer[] mImage = {R.drawable.ic_week_order_1, R.drawable.ic_week_order_2, R.drawable.ic_week_order_3, R.drawable.ic_week_order_4, R.drawable.ic_week_order_5};

                for (int i = 0; i < mTitles.length; i++) {
                    HomeWorkLoadResult.ListBean listBean = new HomeWorkLoadResult.ListBean();
                    listBean.setTitle(mTitles[i]);
                    listBean.setValue(mValue[i]);
                    listBean.setImage(mImage[i]);
                    listBeanList.add(listBean);
                }
            }


            return listBeanList;
        }
    }


}
