/*
 * Shows one staff member's income for today, or for a passed date, as a single header row inside a
 * ListView through a MergeAdapter. initView inflates the header and finds its fields. getData
 * reads uid and date from the launching intent and requests the income. handleMsg fills the header
 * from the reply matched by NIGHT_TODAY_INCOME.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.me.ProductStockReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTodayViewResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

public class NightTodayStaffDetailActivity extends BaseActivity {
    /**
     * Message code shared by the nightTodayIncome call and the check in handleMsg.
     */
    private final int NIGHT_TODAY_INCOME = 1;

    Toolbar mToolBar;
    ListView listview;
    private MergeAdapter adapter;
    private TextView name_tv, type_tv, con_customer_num_tv, target_customer_num_tv, service_num_tv, con_busi_tv, hand_income_tv, pro_busi_tv, pro_income_tv;
    private TextView card_busi_tv, card_income_tv, tuoke_income_tv, total_income_tv;
    private CircleImageView imageView;

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "员工今天收入");
        adapter = new MergeAdapter();
        // The header is inflated with no parent and added as the adapter's only view, so the list
        // shows it as one scrolling row.
        View childView = LayoutInflater.from(mContext).inflate(R.layout.fragment_income_detail, null);
        imageView = childView.findViewById(R.id.top_headimg);
        name_tv = childView.findViewById(R.id.name_tv);
        type_tv = childView.findViewById(R.id.type_tv);
        con_customer_num_tv = childView.findViewById(R.id.con_customer_num_tv);
        target_customer_num_tv = childView.findViewById(R.id.target_customer_num_tv);
        service_num_tv = childView.findViewById(R.id.service_num_tv);
        con_busi_tv = childView.findViewById(R.id.con_busi_tv);
        hand_income_tv = childView.findViewById(R.id.hand_income_tv);
        pro_busi_tv = childView.findViewById(R.id.pro_busi_tv);
        pro_income_tv = childView.findViewById(R.id.pro_income_tv);
        card_busi_tv = childView.findViewById(R.id.card_busi_tv);
        card_income_tv = childView.findViewById(R.id.card_income_tv);
        tuoke_income_tv = childView.findViewById(R.id.tuoke_income_tv);
        total_income_tv = childView.findViewById(R.id.total_income_tv);
        adapter.addView(childView);
        listview.setAdapter(adapter);
    }

    @Override
    public void getData() {
        // The intent must carry extras with uid; date is optional and sent only when present.
        Bundle bundle = getIntent().getExtras();
        String uid = bundle.getString("uid");
        String date = bundle.getString("date");

        ProductStockReq productStockReq = new ProductStockReq();
        // The viewed staff member's uid goes into target_uid, so the figures returned are for that
        // person.
        productStockReq.target_uid = uid;
        if (date != null)
            productStockReq.date = date;
        mDataBusiness.nightTodayIncome(handler, NIGHT_TODAY_INCOME, productStockReq);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_select_sid;
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == NIGHT_TODAY_INCOME) {
            // For this code, msg.obj is a NightTodayViewResult.DataBean1. Its data holds a staff
            // block plus the count and money fields shown below.
            NightTodayViewResult.DataBean1.DataBean data = ((NightTodayViewResult.DataBean1) msg.obj).getData();
            // Loads the staff image fitted to center, passing R.drawable.userpic as the default
            // image.
            ImageLoader.loadFitCenter(mContext, data.staff.image, imageView, R.drawable.userpic);
            name_tv.setText(data.staff.name);
            type_tv.setVisibility(View.VISIBLE);
            // type_tv is shown only once data arrives, labelled by AppUtil.getUserModel from the
            // staff's role type and uid.
            type_tv.setText(AppUtil.getUserModel(data.staff.role_type.role_type, data.staff.role_type.uid));

            service_num_tv.setText(data.service_num);
            con_customer_num_tv.setText(data.con_customer_num);
            target_customer_num_tv.setText(data.target_customer_num);

            // Only con_busi goes through StringUtils.getZeroDecimal; the other amounts are shown
            // as received.
            con_busi_tv.setText(StringUtils.getZeroDecimal(data.con_busi));
            hand_income_tv.setText(data.hand_income);

            pro_busi_tv.setText(data.pro_busi);
            pro_income_tv.setText(data.pro_income);

            card_busi_tv.setText(data.card_busi);
            card_income_tv.setText(data.card_income);

            tuoke_income_tv.setText(data.tuoke_income);
            // total_income is shown with the 元 unit appended.
            total_income_tv.setText(data.total_income + "元");
        }
    }
}
