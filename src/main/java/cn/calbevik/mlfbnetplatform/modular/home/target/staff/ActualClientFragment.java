/*
 * Shows a staff member's actual figures: customer counts, business, income, service count, active
 * customers and a small list of reach values. initViews inflates fragment_actual once as the only
 * view in a MergeAdapter on client_detail_listview, and keeps eight TextViews and a nested list
 * for later updates. The binding class assigns client_detail_listview. initDatas asks
 * customerAnalyzeActual for the data with code CUSTOMER_ANALYZE_ACTUAL. handleMsg stores the reply
 * in result and calls initAdapterData, which writes the texts, rebuilds the nested list and
 * notifies the merge adapter.
 */
package cn.calbevik.mlfbnetplatform.modular.home.target.staff;

import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.ListUtil;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeActualResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeStaffTaskResult;

import com.allen.library.SuperTextView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 实际
 */
public class ActualClientFragment extends BaseFragment {
    ListView client_detail_listview;
    /**
     * Code sent with the request and matched in handleMsg.
     */
    private final int CUSTOMER_ANALYZE_ACTUAL = 1;

    private MergeAdapter myAdapter;
    private NestFullListView cstFullShowListView;

    /**
     * Indexes 0 to 7 are assigned in initViews and filled in initAdapterData, so both methods must
     * use the same order.
     */
    private TextView[] tvs = new TextView[8];

    private HomeActualResult result;

    @Override
    protected void initViews() {
        myAdapter = new MergeAdapter();
        View myView = View.inflate(mContext, R.layout.fragment_actual, null);

        tvs[0] = myView.findViewById(R.id.usual_customer_tv);
        tvs[1] = myView.findViewById(R.id.valid_customer_num);
        tvs[2] = myView.findViewById(R.id.newbee_customer_tv);
        tvs[3] = myView.findViewById(R.id.act_customer_tv);
        tvs[4] = myView.findViewById(R.id.busi);
        tvs[5] = myView.findViewById(R.id.income);
        tvs[6] = myView.findViewById(R.id.service_count);
        tvs[7] = myView.findViewById(R.id.active_customer);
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
            case CUSTOMER_ANALYZE_ACTUAL:
                result = (HomeActualResult) msg.obj;
                initAdapterData(result);
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_list;
    }

    public void refreshData() {
        mDataBusiness.customerAnalyzeActual(mHandler, CUSTOMER_ANALYZE_ACTUAL);
    }

    private void initAdapterData(HomeActualResult result) {
        // Counts get the unit 人, money values 元 and the service count 人次. Index 7 is set without a
        // unit.
        tvs[0].setText(result.getData().getUsual_customer_num() + "人");
        tvs[1].setText(result.getData().getValid_customer_num() + "人");
        tvs[2].setText(result.getData().getNewbee_customer_num() + "人");
        tvs[3].setText(result.getData().getAct_customer_num() + "人");
        tvs[4].setText(result.getData().getBusi() + "元");
        tvs[5].setText(result.getData().getIncome() + "元");
        tvs[6].setText(result.getData().getService_count() + "人次");
        tvs[7].setText(result.getData().getActive_customer());
        // When ListUtil.isNull reports the reach list, it is replaced by five zeros, so the nested
        // list still shows five rows reading 0.
        if (ListUtil.isNull(result.getData().getReach_info())) {
            List<Integer> tmp = new ArrayList<>();
            tmp.add(new Integer(0));
            tmp.add(new Integer(0));
            tmp.add(new Integer(0));
            tmp.add(new Integer(0));
            tmp.add(new Integer(0));

            result.getData().setReach_info(tmp);
        }

        List<HomeStaffTaskResult.TwoTuple<String, String>> targetPersonals = new ArrayList<>();
        // Labels come from the target_actual array by position, so the reach list must not be
        // longer than that array or valueList[i] throws.
        String[] valueList = mContext.getResources().getStringArray(R.array.target_actual);
        for (int i = 0; i < result.getData().getReach_info().size(); i++) {
            // Each reach value is shown through its toString, for example 3 becomes "3".
            HomeStaffTaskResult.TwoTuple<String, String> tmp = new HomeStaffTaskResult.TwoTuple<>(valueList[i], result.getData().getReach_info().get(i).toString());
            targetPersonals.add(tmp);
        }
        cstFullShowListView.setAdapter(new NestFullListViewAdapter<HomeStaffTaskResult.TwoTuple<String, String>>(R.layout.item_list_account_, targetPersonals) {
            @Override
            public void onBind(int pos, final HomeStaffTaskResult.TwoTuple<String, String> stringIntegerTwoTuple, NestFullViewHolder holder) {
                SuperTextView superTextView = holder.getView(R.id.superTextView);
                superTextView.setLeftString(stringIntegerTwoTuple.first + "");
                superTextView.setRightString(stringIntegerTwoTuple.second + "");

                // The left drawable is set only while the fragment is attached.
                if (isAdded()) {
                    superTextView.setLeftTvDrawableLeft(getResourcesDrawable(R.drawable.ic_month_traget_num));
                }
            }
        });

        // Tells the outer list that its content changed after the header views were filled.
        myAdapter.notifyDataSetChanged();
    }
}
