/*
 * Shows a staff member's month plan: plan, actual and difference for three tasks, target-customer
 * totals and completion rate, and a list of target customers. initViews inflates
 * fragment_mouth_plan once as the only view in a MergeAdapter on client_detail_listview, and keeps
 * twelve TextViews and a nested list. initDatas asks monthPlan for the data with code MONTH_PLAN.
 * handleMsg stores the reply in result and passes it to initAdapterData. initAdapterData writes
 * the figures, then shows either a "暂无数据" footer or one row per target customer, and notifies the
 * merge adapter.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.staff;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeMonthPlanResult;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

/**
 * 月计划
 */
public class MouthPlanFragment extends BaseFragment {
    ListView client_detail_listview;
    /**
     * Code sent with the monthPlan request and matched in handleMsg.
     */
    private final int MONTH_PLAN = 1;

    private HomeMonthPlanResult result;
    private MergeAdapter myAdapter;
    private NestFullListView cstFullShowListView;
    /**
     * Groups of three: 0 to 2 hold the con task, 3 to 5 the card task and 6 to 8 the pro task,
     * each as plan, actual and diff. 9 to 11 hold the customer total, actual count and rate.
     */
    private TextView[] tvs = new TextView[12];

    @Override
    public void initViews() {
        myAdapter = new MergeAdapter();
        View myView = View.inflate(mContext, R.layout.fragment_mouth_plan, null);

        tvs[0] = myView.findViewById(R.id.con_plan_tv);
        tvs[1] = myView.findViewById(R.id.con_actual_tv);
        tvs[2] = myView.findViewById(R.id.con_diff_tv);
        tvs[3] = myView.findViewById(R.id.card_plan_tv);
        tvs[4] = myView.findViewById(R.id.card_actual_tv);
        tvs[5] = myView.findViewById(R.id.card_diff_tv);
        tvs[6] = myView.findViewById(R.id.pro_plan_tv);
        tvs[7] = myView.findViewById(R.id.pro_actual_tv);
        tvs[8] = myView.findViewById(R.id.pro_diff_tv);
        tvs[9] = myView.findViewById(R.id.con_customer_total_tv);
        tvs[10] = myView.findViewById(R.id.con_actual_num_tv);
        tvs[11] = myView.findViewById(R.id.con_rate_tv);
        cstFullShowListView = myView.findViewById(R.id.cstFullShowListView);
        myAdapter.addView(myView);
        client_detail_listview.setAdapter(myAdapter);
    }

    @Override
    protected void initDatas() {
        refreshData();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MONTH_PLAN:
                result = (HomeMonthPlanResult) msg.obj;
                initAdapterData(result);
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_list;
    }

    public void refreshData() {
        mDataBusiness.monthPlan(mHandler, MONTH_PLAN);
    }

    private void initAdapterData(HomeMonthPlanResult result) {
        tvs[0].setText(result.data.con_task.plan);
        tvs[1].setText(result.data.con_task.actual);
        tvs[2].setText(result.data.con_task.diff);
        tvs[3].setText(result.data.card_task.plan);
        tvs[4].setText(result.data.card_task.actual);
        tvs[5].setText(result.data.card_task.diff);
        tvs[6].setText(result.data.pro_task.plan);
        tvs[7].setText(result.data.pro_task.actual);
        tvs[8].setText(result.data.pro_task.diff);
        tvs[9].setText(result.data.target_customer_stats.total_num);
        tvs[10].setText(result.data.target_customer_stats.actual_num);
        // The rate gets a percent sign, so a rate of 80 is shown as "80%".
        tvs[11].setText(result.data.target_customer_stats.rate+"%");
        // An empty customer list shows a single "暂无数据" text as a footer instead of an adapter.
        if (result.data.target_customer_list.isEmpty()) {
            TextView textView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
            // Fragment.getResources needs an attached fragment, so the white background is set
            // only when isAdded is true.
            if (isAdded()) {
                textView.setBackgroundColor(getResources().getColor(R.color.white));
            }
            textView.setText("暂无数据");
            cstFullShowListView.addFooterView(textView);
        } else {
            // Dividers go between rows only, and are set only when there are customers to show.
            cstFullShowListView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            cstFullShowListView.setDividerDrawable(getResourcesDrawable(R.drawable.ic_xuxian_hor));
            cstFullShowListView.setAdapter(new NestFullListViewAdapter<HomeMonthPlanResult.CustomerBean>(R.layout.view_conferance_staff_info, result.data.target_customer_list) {
                @Override
                public void onBind(int pos, final HomeMonthPlanResult.CustomerBean customerBeen, NestFullViewHolder holder) {
                    RelativeLayout infoRel = holder.getView(R.id.info_rel);
                    infoRel.setBackgroundResource(R.color.white);
                    ImageView imageView = holder.getView(R.id.listitem_left_img);
                    // Loads the customer image into the left image view, passing userpic as the
                    // drawable resource argument.
                    ImageLoader.loadFitCenter(mContext, customerBeen.image, imageView, R.drawable.userpic);
                    holder.setText(R.id.name_tv, customerBeen.name);
                    holder.setText(R.id.tel_tv, customerBeen.tel);

                    // Visibility is set in both branches, so the phone icon follows each
                    // customer's own tel value.
                    if (StringUtils.isNull(customerBeen.tel)) {
                        holder.getView(R.id.tel_iv).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.tel_iv).setVisibility(View.VISIBLE);
                    }

                    // INVISIBLE hides the arrow but keeps its space in the row layout.
                    holder.getView(R.id.arrow_iv).setVisibility(View.INVISIBLE);

                    final TextView name_tv = holder.getView(R.id.name_tv);
                    // Completed customers are named in colorPrimary and the others in
                    // theme_color2.
                    if (customerBeen.is_completed) {
                        name_tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    } else {
                        name_tv.setTextColor(mContext.getResources().getColor(R.color.theme_color2));
                    }
                }
            });
        }
        // Tells the outer list that the header content has changed.
        myAdapter.notifyDataSetChanged();
    }
}
