/*
 * Loads and shows one night's income summary. initViews inflates the income detail layout, hides
 * its customer header, keeps its eleven text views and puts the whole view as the only row of a
 * MergeAdapter on the bound list view. initDatas reads the date from the arguments and calls
 * requestData, which asks mDataBusiness for the night income and routes the reply to mHandler with
 * code NIGHT_TODAY_INCOME. handleMsg then writes the reply fields into the text views, so
 * initViews must have run before any reply is handled.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.staff;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeNightReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTodayViewResult;

public class NightTodayBusiFragment extends BaseFragment {
    /**
     * Report date sent with the request. It is public so callers can set it before calling
     * requestData again.
     */
    public String date;


    ListView listview;
    /**
     * Message code that ties the request in requestData to its case in handleMsg.
     */
    private final int NIGHT_TODAY_INCOME = 1;
    private MergeAdapter adapter;

    private TextView service_num_tv;//接待人数
    private TextView con_customer_num_tv;//有效人数
    private TextView target_customer_num_tv;//目标顾客数
    private TextView con_busi_tv;//商品消耗业绩
    private TextView hand_income_tv;//商品消耗收益
    private TextView pro_busi_tv;//产品卡销售业绩
    private TextView pro_income_tv;//产品卡销售收益
    private TextView card_busi_tv;//商品卡销售业绩
    private TextView card_income_tv;//商品卡销售收益
    private TextView tuoke_income_tv;//拓客收入
    private TextView total_income_tv;//总收入


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_client_task;
    }

    @Override
    protected void initViews() {
        adapter = new MergeAdapter();
        // Inflated with no parent, so the root's layout params from XML are not applied; the
        // MergeAdapter then shows this view as a list row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_income_detail, null);
        RelativeLayout customer_top_layout = view.findViewById(R.id.customer_top_layout);
        // Hides the customer header block, so only the income fields are shown.
        customer_top_layout.setVisibility(View.GONE);

        con_customer_num_tv = view.findViewById(R.id.con_customer_num_tv);
        target_customer_num_tv = view.findViewById(R.id.target_customer_num_tv);
        service_num_tv = view.findViewById(R.id.service_num_tv);
        con_busi_tv = view.findViewById(R.id.con_busi_tv);
        hand_income_tv = view.findViewById(R.id.hand_income_tv);
        pro_busi_tv = view.findViewById(R.id.pro_busi_tv);
        pro_income_tv = view.findViewById(R.id.pro_income_tv);
        card_busi_tv = view.findViewById(R.id.card_busi_tv);
        card_income_tv = view.findViewById(R.id.card_income_tv);
        tuoke_income_tv = view.findViewById(R.id.tuoke_income_tv);
        total_income_tv = view.findViewById(R.id.total_income_tv);


        // The single summary view becomes the only item in the list, which makes the summary
        // scrollable.
        adapter.addView(view);
        listview.setAdapter(adapter);
    }

    @Override
    protected void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The date stays null when there are no arguments; requestData then sends the request
            // without a date.
            date = bundle.getString("date");
        }
        requestData();
    }


    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void handleMsg(Message message) {
        switch (message.what) {
            case NIGHT_TODAY_INCOME:
                // message.obj must be a NightTodayViewResult.DataBean1; any other type throws a
                // ClassCastException at this cast.
                NightTodayViewResult.DataBean1.DataBean data = ((NightTodayViewResult.DataBean1) message.obj).getData();
                service_num_tv.setText(data.service_num);
                con_customer_num_tv.setText(data.con_customer_num);
                target_customer_num_tv.setText(data.target_customer_num);
                con_busi_tv.setText(data.con_busi);
                hand_income_tv.setText(data.hand_income);
                pro_busi_tv.setText(data.pro_busi);
                pro_income_tv.setText(data.pro_income);
                card_busi_tv.setText(data.card_busi);
                card_income_tv.setText(data.card_income);
                tuoke_income_tv.setText(data.tuoke_income);
                // Only the total gets the "元" currency suffix; every other field is shown as
                // received.
                total_income_tv.setText(data.total_income+"元");
                break;
        }
    }

    public void requestData() {
        HomeNightReq req = new HomeNightReq();
        // The date is copied into the request only when StringUtils.isNotNull accepts it;
        // otherwise the request's own default is used.
        if (StringUtils.isNotNull(date)) {
            req.date = date;
        }
        mDataBusiness.nightTodayIncome(mHandler, NIGHT_TODAY_INCOME, req);
    }

}
