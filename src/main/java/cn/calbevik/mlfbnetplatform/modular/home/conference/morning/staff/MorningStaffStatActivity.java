/*
 * Shows the staff's planned customers and income as five text fields in one list row and lets the
 * user submit them back. The row is inflated once in initView and placed as the only item of a
 * MergeAdapter, so initView must run before the fields are filled or read. getData asks for the
 * morning info through the handler, and handleMsg fills the five fields when the
 * NIGHT_TODAY_INCOME reply arrives. For non-boss users a confirm menu item copies the current
 * texts into a request and sends it, and the EDIT_INFO reply shows a success toast. RxBus
 * subscriptions are kept per activity and dropped in onDestroy.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.staff;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.request.home.EditMorningStatReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.MorningInfoResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.orhanobut.logger.Logger;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 上班计划
 */
public class MorningStaffStatActivity extends BaseActivity implements IRxBusPresenter {

    @BindView(R.id.title_toolbar)
    Toolbar mToolBar;

    @BindView(R.id.lv_news_list)
    ListView listview;
    private MergeAdapter adapter;

    /**
     * Request code for the info fetch; handleMsg switches on msg.what, so it must differ from
     * EDIT_INFO.
     */
    private final int NIGHT_TODAY_INCOME = 1;
    private final int EDIT_INFO = 2;
    private MorningInfoResult.DataBean dataBean;
    /**
     * Assigned in initView from the inflated row and null until then, so both handleMsg and the
     * submit handler depend on initView having run.
     */
    private TextView plan_customer_num, plan_service_num, plan_con_busi, plan_pro_busi, plan_card_busi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listview;
    }

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "员工计划顾客/收入");
        adapter = new MergeAdapter();

        // Inflated with no parent so the row can be handed to the adapter as a free-standing view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.morning_plan_staff_detail, null);
        plan_customer_num = view.findViewById(R.id.plan_customer_num);
        plan_service_num = view.findViewById(R.id.plan_service_num);
        plan_con_busi = view.findViewById(R.id.plan_con_busi);
        plan_pro_busi = view.findViewById(R.id.plan_pro_busi);
        plan_card_busi = view.findViewById(R.id.plan_card_busi);

        // The merge adapter holds only this view, so the list shows exactly one row.
        adapter.addView(view);
        listview.setAdapter(adapter);
    }

    @Override
    public void getData() {
        //不显示正在加载
        mDataBusiness.setIfShow(false);
        // The reply comes back later as a Message on handler whose what equals NIGHT_TODAY_INCOME.
        mDataBusiness.morningInfo(handler, NIGHT_TODAY_INCOME);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case NIGHT_TODAY_INCOME:
                // The cast relies on the data layer putting a MorningInfoResult in obj for this
                // request code.
                MorningInfoResult result = (MorningInfoResult) msg.obj;
                dataBean = result.getData();
                plan_customer_num.setText(dataBean.customer_num);
                plan_service_num.setText(dataBean.service_num);
                plan_con_busi.setText(dataBean.con_busi);
                plan_pro_busi.setText(dataBean.pro_busi);
                plan_card_busi.setText(dataBean.card_busi);
                break;
            case EDIT_INFO:
                showToast("提交成功");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every subscription stored under this activity by registerRxBus.
        unregisterRxBus();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void registerRxBus(final Class<T> eventType, final Action1<T> action) {

        // Errors in the event stream are only logged, so a failing event does not crash the
        // screen.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Stored under this activity so unregisterRxBus can remove all of its subscriptions at
        // once.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Bosses get no confirm item and so cannot submit; the method still returns true for them.
        if (!AppUtil.isBoss()) {
            getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        }
        return true;
    }

    /**
     * One request object is reused for every submit; each tap overwrites all five fields before
     * sending.
     */
    private EditMorningStatReq info = new EditMorningStatReq();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_ok) {
            // Texts are trimmed, so a blank field is sent as an empty string.
            info.customer_num = plan_customer_num.getText().toString().trim();
            info.service_num = plan_service_num.getText().toString().trim();
            info.con_busi = plan_con_busi.getText().toString().trim();
            info.pro_busi = plan_pro_busi.getText().toString().trim();
            info.card_busi = plan_card_busi.getText().toString().trim();

            sendStaffEditData();
        }
        // Every item, including item_ok, is also passed on to the base class.
        return super.onOptionsItemSelected(item);
    }

    public void sendStaffEditData() {
        // The reply returns with EDIT_INFO, which handleMsg turns into the success toast.
        mDataBusiness.editMorningInfo(handler, EDIT_INFO, info);
    }
}
