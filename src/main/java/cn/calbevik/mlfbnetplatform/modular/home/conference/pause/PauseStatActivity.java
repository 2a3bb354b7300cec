/*
 * Builds a pause-meeting summary screen from two panels stacked in one list through a
 * MergeAdapter: a panel of business figures, and a plan panel whose layout depends on
 * AppUtil.isBoss(). getData requests the figures under NIGHT_TODAY_INCOME, and handleMsg fills
 * both panels when the reply arrives on the handler. For boss users, clicks open client or staff
 * pickers, and the chosen item returns as a HomeEvent over the RxBus, which posts an edit for the
 * tid held in mTid. Non-boss users submit the plan fields from the toolbar menu instead. An
 * EDIT_INFO reply shows a toast and re-requests the figures.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.pause;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.bean.Staff;
import cn.calbevik.mlfbnetplatform.core.network.request.home.EditNoonInfo;
import cn.calbevik.mlfbnetplatform.core.network.response.home.PauseStatResult;
import cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss.SelectStaffActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.SelectClientActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.allen.library.SuperTextView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.orhanobut.logger.Logger;

import net.cachapa.expandablelayout.ExpandableLayout;

import rx.Subscription;
import rx.functions.Action1;

public class PauseStatActivity extends BaseActivity implements IRxBusPresenter {

    /**
     * 数据的统计
     */
    private TextView busi_customer_num;
    private TextView busi_service_num;
    private TextView newbee_num;
    private TextView newbee_busi;
    private TextView busi_con_busi;
    private TextView busi_pro_busi;
    private TextView busi_card_busi;
    private TextView busi_valid_customer_num;
    private TextView plan_customer_num;
    private TextView plan_service_num;
    private TextView plan_con_busi;
    private TextView plan_pro_busi;
    private TextView plan_card_busi;
    private TextView plan_target_customer_num;
    /**
     * Set only for boss users in initView and null otherwise; handleMsg checks both before wiring
     * the pickers.
     */
    private SuperTextView next_customer_stv;
    private SuperTextView next_tech_stv;

    /**
     * Latest reply data; the nested list click handlers read boss_info from it by position, so it
     * must be the list the adapters were bound to.
     */
    private PauseStatResult.DataBean dataBean;


    /**
     * Filled in by PauseStatActivity_ViewBinding from R.id.lv_news_list; that class can assign it
     * only because the field is not private.
     */
    ListView listview;
    private MergeAdapter adapter;
    /**
     * 标题栏
     */
    Toolbar mToolBar;

    /**
     * Message code for the figures request; the request passes it, and handleMsg uses it to route
     * the reply.
     */
    private final int NIGHT_TODAY_INCOME = 1;

    /**
     * Message code for every edit request: the boss picker edits and the staff plan submit both
     * reply under it.
     */
    private final int EDIT_INFO = 2;

    /**
     * Boss-only views, looked up only when isBoss() is true; they stay null for other users.
     */
    private ExpandableLayout expandable_layout_1;
    private ExpandableLayout expandable_layout_2;
    private NestFullListView cstFullShowListView_1;
    private NestFullListView cstFullShowListView_2;

    /**
     * Reused for every staff submit, with its plan fields overwritten each time; the RxBus handler
     * builds its own EditNoonInfo objects instead.
     */
    private EditNoonInfo info = new EditNoonInfo();
    @Override
    public int getLayoutId() {
        return R.layout.activity_listview;
    }

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "暂停会");

        adapter = new MergeAdapter();


        // Inflated without a parent, because it is added to the list as a MergeAdapter row rather
        // than attached to a layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pause_busi_detail, null);

        busi_customer_num = view.findViewById(R.id.busi_customer_num);
        busi_service_num = view.findViewById(R.id.busi_service_num);
        newbee_num = view.findViewById(R.id.newbee_num);
        newbee_busi = view.findViewById(R.id.newbee_busi);
        busi_con_busi = view.findViewById(R.id.busi_con_busi);
        busi_pro_busi = view.findViewById(R.id.busi_pro_busi);
        busi_card_busi = view.findViewById(R.id.busi_card_busi);
        busi_valid_customer_num = view.findViewById(R.id.busi_valid_customer_num);

        LinearLayout newbee_lin = view.findViewById(R.id.newbee_lin);

        View view2;
        // Boss users get the plan layout with next-customer and next-technician pickers plus their
        // expandable lists; others get the staff layout, and the newbee row's visibility is left
        // as that layout defines it.
        if (AppUtil.isBoss()) {
            newbee_lin.setVisibility(View.VISIBLE);
            view2 = LayoutInflater.from(mContext).inflate(R.layout.pause_plan_detail, null);
            next_customer_stv = view2.findViewById(R.id.next_customer_stv);
            next_tech_stv = view2.findViewById(R.id.next_tech_stv);
            expandable_layout_1 = view2.findViewById(R.id.expandable_layout_1);
            expandable_layout_2 = view2.findViewById(R.id.expandable_layout_2);
            cstFullShowListView_1 = view2.findViewById(R.id.cstFullShowListView_1);
            cstFullShowListView_2 = view2.findViewById(R.id.cstFullShowListView_2);
        } else {
            view2 = LayoutInflater.from(mContext).inflate(R.layout.pause_plan_staff_detail, null);
        }


        // Both plan layouts must provide these ids, because they are looked up on whichever view2
        // was chosen above.
        plan_customer_num = view2.findViewById(R.id.plan_customer_num);
        plan_service_num = view2.findViewById(R.id.plan_service_num);
        plan_con_busi = view2.findViewById(R.id.plan_con_busi);
        plan_pro_busi = view2.findViewById(R.id.plan_pro_busi);
        plan_card_busi = view2.findViewById(R.id.plan_card_busi);
        plan_target_customer_num = view2.findViewById(R.id.plan_target_customer_num);

        // The order of addView sets the row order: figures first, then the plan panel.
        adapter.addView(view);
        adapter.addView(view2);

        listview.setAdapter(adapter);

    }

    @Override
    public void getData() {
        mDataBusiness.setIfShow(false);
        // The reply comes back to handleMsg under NIGHT_TODAY_INCOME.
        mDataBusiness.noonInfo(handler, NIGHT_TODAY_INCOME);
        // Only boss users listen for selection events, since only their panel opens the pickers
        // that post a HomeEvent.
        if(AppUtil.isBoss()){
            registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
                @Override
                public void call(HomeEvent homeEvent) {
                    // 411：选择了会员，412：选择了员工
                    switch (homeEvent.checkStatus) {
                        // A chosen client is saved as next_customer for mTid, which was set just
                        // before the client picker was opened.
                        case HomeEvent.HOME_SELECT_CLIENT_OK:
                            Contact contact = (Contact) homeEvent.item;
                            EditNoonInfo info = new EditNoonInfo();
                            info.tid = mTid;
                            info.next_customer = contact.getUid();
                            mDataBusiness.editNoonStat(handler, EDIT_INFO, info);
                            break;

                        // A chosen staff member is saved as next_tech for mTid, the tid stored
                        // when the staff picker was opened.
                        case HomeEvent.HOME_SELECT_STAFF_OK:
                            Staff staff = (Staff) homeEvent.item;
                            EditNoonInfo info2 = new EditNoonInfo();
                            info2.tid = mTid;
                            info2.next_tech = staff.getUid();
                            mDataBusiness.editNoonStat(handler, EDIT_INFO, info2);
                            break;

                    }
                }
            });
        }

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case NIGHT_TODAY_INCOME:
                // msg.obj must be a PauseStatResult for this code; any other type makes the cast
                // throw.
                PauseStatResult resulr = (PauseStatResult) msg.obj;
                dataBean = resulr.getData();
                // Values are shown as received; only the two con_busi figures pass through
                // StringUtils.getZeroDecimal.
                busi_customer_num.setText(dataBean.busi_customer_num);
                busi_service_num.setText(dataBean.busi_service_num);
                newbee_num.setText(dataBean.newbee_num);
                newbee_busi.setText(dataBean.newbee_busi);
                busi_con_busi.setText(StringUtils.getZeroDecimal(dataBean.busi_con_busi));
                busi_pro_busi.setText(dataBean.busi_pro_busi);
                busi_card_busi.setText(dataBean.busi_card_busi);
                busi_valid_customer_num.setText(dataBean.busi_valid_customer_num);
                plan_customer_num.setText(dataBean.plan_customer_num);
                plan_service_num.setText(dataBean.plan_service_num);
                plan_con_busi.setText(StringUtils.getZeroDecimal(dataBean.plan_con_busi));
                plan_pro_busi.setText(dataBean.plan_pro_busi);
                plan_card_busi.setText(dataBean.plan_card_busi);
                plan_target_customer_num.setText(dataBean.plan_target_customer_num);

                // Both views are non-null only for boss users, so this block runs only for them.
                if (next_customer_stv != null && next_tech_stv != null) {
                    try {
                        // Bosses other than the normal boss show the names from the first
                        // boss_info entry. If that lookup throws, for example on an empty list or
                        // a null next_customer, the catch shows a toast and falls back to the
                        // top-level next_customer and next_tech names. For a normal boss, no names
                        // are set here.
                        if (!AppUtil.isNormalBoss()){
                            next_customer_stv.setRightString(resulr.getData().boss_info.get(0).next_customer.name);
                            next_tech_stv.setRightString(resulr.getData().boss_info.get(0).next_tech.name);
                        }
                    }catch (Exception e){
                        showToast("数据异常");
                        next_customer_stv.setRightString(resulr.getData().next_customer.name);
                        next_tech_stv.setRightString(resulr.getData().next_tech.name);
                    }


                    // A normal boss toggles the per-staff expandable list and turns the arrow to
                    // 90 or back to 0 degrees. Any other boss goes straight to the client picker,
                    // with mTid set to AppUtil.getUid() so the edit applies to that user's own
                    // uid.
                    next_customer_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                        @Override
                        public void onClickListener(SuperTextView superTextView) {
                            if (AppUtil.isNormalBoss()){
                                if (expandable_layout_1.isExpanded()) {
                                    expandable_layout_1.collapse();
                                    AppUtil.startRotation(next_customer_stv.getRightIconIV(), 0f);
                                } else {
                                    expandable_layout_1.expand();
                                    AppUtil.startRotation(next_customer_stv.getRightIconIV(), 90f);
                                }
                            }else{
                                mTid = AppUtil.getUid();
                                gotoActivity(SelectClientActivity.class);
                            }
                        }
                    });
                    // Same split as the customer picker: a normal boss toggles the second list,
                    // and other bosses open the staff picker with mTid set to their own uid.
                    next_tech_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                        @Override
                        public void onClickListener(SuperTextView superTextView) {
                            if (AppUtil.isNormalBoss()){
                                if (expandable_layout_2.isExpanded()) {
                                    expandable_layout_2.collapse();
                                    AppUtil.startRotation(next_tech_stv.getRightIconIV(), 0f);
                                } else {
                                    expandable_layout_2.expand();
                                    AppUtil.startRotation(next_tech_stv.getRightIconIV(), 90f);
                                }
                            }else{
                                mTid = AppUtil.getUid();
                                gotoActivity(SelectStaffActivity.class);
                            }
                        }
                    });
                }



                // Both nested lists are bound to the same boss_info list, one row per entry. The
                // first shows each entry's next_customer name and the second its next_tech name;
                // the right text is left unset when that value is null. Adapters and listeners are
                // set again on every reply.
                if(AppUtil.isBoss()){
                    //下次会员
                    cstFullShowListView_1.setAdapter(new NestFullListViewAdapter<PauseStatResult.ListBean>(R.layout.item_list_account_, dataBean.boss_info) {
                        @Override
                        public void onBind(int pos, final PauseStatResult.ListBean bean, NestFullViewHolder holder) {
                            SuperTextView superTextView = holder.getView(R.id.superTextView);
                            superTextView.setRightIcon(R.drawable.ic_right_arrow);
                            superTextView.setLeftString(bean.realname);
                            if (bean.next_customer != null){
                                superTextView.setRightString(bean.next_customer.name);
                            }
                        }
                    });

                    cstFullShowListView_1.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(NestFullListView parent, View view, int position) {
                            // Stores the row's tid so that the HomeEvent from the picker edits
                            // this entry.
                            mTid = dataBean.boss_info.get(position).tid;
                            gotoActivity(SelectClientActivity.class);
                        }
                    });

                    //下次技师
                    cstFullShowListView_2.setAdapter(new NestFullListViewAdapter<PauseStatResult.ListBean>(R.layout.item_list_account_, dataBean.boss_info) {
                        @Override
                        public void onBind(int pos, final PauseStatResult.ListBean bean, NestFullViewHolder holder) {
                            SuperTextView superTextView = holder.getView(R.id.superTextView);
                            superTextView.setRightIcon(R.drawable.ic_right_arrow);
                            superTextView.setLeftString(bean.realname);
                            if (bean.next_tech != null){
                                superTextView.setRightString(bean.next_tech.name);
                            }
                        }
                    });

                    cstFullShowListView_2.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(NestFullListView parent, View view, int position) {
                            // Stores the row's tid for the next_tech edit that the staff picker
                            // triggers.
                            mTid = dataBean.boss_info.get(position).tid;
                            gotoActivity(SelectStaffActivity.class);
                        }
                    });

                }

                break;
            // After an edit reply, the figures are reloaded so the panels and lists show the saved
            // values.
            case EDIT_INFO:
                showToast("提交成功");
                mDataBusiness.noonInfo(handler, NIGHT_TODAY_INCOME);
                break;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the subscriptions recorded under this activity, so picker events no longer reach
        // a destroyed screen.
        unregisterRxBus();
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors on the event stream are only logged; the subscription is recorded under this
        // activity so that unregisterRxBus can cancel it.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    /**
     * The tid of the entry being edited. It is set right before a picker opens and read by the
     * HomeEvent handler when the selection comes back.
     */
    private String mTid;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only non-boss users get the confirm item, which submits the plan fields from their staff
        // layout.
        if (!AppUtil.isBoss()) {
            getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_ok) {
            // Copies the shown plan values, trimmed, into the shared info; the request replies
            // under EDIT_INFO.
            info.customer_num = plan_customer_num.getText().toString().trim();
            info.service_num = plan_service_num.getText().toString().trim();
            info.con_busi = plan_con_busi.getText().toString().trim();
            info.pro_busi = plan_pro_busi.getText().toString().trim();
            info.card_busi = plan_card_busi.getText().toString().trim();
            info.target_customer_num = plan_target_customer_num.getText().toString().trim();
            sendStaffEditData();
        }
        return super.onOptionsItemSelected(item);
    }

    public void sendStaffEditData() {
        mDataBusiness.editNoonInfo(handler, EDIT_INFO, info);
    }

}
