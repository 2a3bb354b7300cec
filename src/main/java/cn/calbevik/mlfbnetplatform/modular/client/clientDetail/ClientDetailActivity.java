/*
 * Shows one customer's detail screen: a header view inside a MergeAdapter-backed list. The header
 * is filled first from a Contact extra, then from the customer-info and label requests, whose
 * results arrive in handleMsg tagged by message code. The loaded customerInfo gates the rest:
 * onClick ignores taps until it holds a uid. The nurse, appointment, label, detection and activity
 * entries get click listeners only after a response whose state is not "0". An RxBus ClientEvent
 * subscription re-sends both requests when the customer is updated elsewhere, and onDestroy drops
 * that subscription.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientLabelReq;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientUnbindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCustomerInfoResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientLabelResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientAdd.ClientAddActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientAdd.LabelActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.BeautyPackageFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.CardFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.ProductFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.TopupCardFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.AddNurseDiaryActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.AddRetVisitDiaryActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.NurseDiaryFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.OrderFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.RetVisitFragment;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.AddWeekOrderActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;
import cn.calbevik.mlfbnetplatform.util.PhoneUtil;
import cn.calbevik.mlfbnetplatform.util.Watermark;

import com.donkingliang.labels.LabelsView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class ClientDetailActivity extends BaseActivity implements IRxBusPresenter {
    /**
     * These six package-private fields are assigned by ClientDetailActivity_ViewBinding from the
     * activity layout, not by findViewById, so their names and types must stay in step with that
     * binding.
     */
    ListView client_detail_listview;
    Toolbar title_toolbar;
    LinearLayout tel_lin;
    LinearLayout nurse_lin;
    LinearLayout message_lin;
    LinearLayout appointment_lin;
    private MergeAdapter adapter;
    private ImageView customer_top_headimg;
    private TextView customer_name_tv;
    private TextView customer_tel_tv;
    private TextView customer_staff_tv;
    private TextView customer_time_tv;
    private TextView customer_synchronize_tv;
    private LinearLayout customer_property_lin;
    private TextView customer_integral_tv;
    private TextView customer_balance_tv;
    private TextView customer_debt_tv;
    private LinearLayout customer_project_lin;
    private TextView customer_project_tv;
    private TextView customer_product_tv;
    private TextView customer_set_tv;
    private LinearLayout customer_record_lin;
    private LinearLayout customer_analyze_lin;
    private LinearLayout customer_label_lin;
    private LinearLayout customer_detection_lin;
    private LinearLayout customer_activity_lin;
    private RelativeLayout customer_top_layout;
    private LabelsView labels_view;
    /**
     * Latest customer-info payload; null until the first CUSTOMER_INFO response, and both onClick
     * and the RxBus refresh do nothing while it is null.
     */
    private ClientCustomerInfoResult.DataBean customerInfo;
    /**
     * Message codes sent with each request and switched on in handleMsg to tell the two responses
     * apart.
     */
    private final int CUSTOMER_INFO = 1;
    private final int GET_LABEL = 2;
    private ImageView customer_label_arrow_iv;
    private ImageView customer_detection_arrow_iv;
    /**
     * Holds only the labels the customer owns, rebuilt on every GET_LABEL response and passed to
     * LabelActivity as is.
     */
    private ArrayList<ClientLabelResult.DataBean> labels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_detail;
    }

    @Override
    public void initView() {

        adapter = new MergeAdapter();
        initToolBar(title_toolbar, true, "客户详情");

        // Inflated with no parent and added as the single item of the MergeAdapter, so the whole
        // header scrolls with the ListView; all header child views must be looked up on this view,
        // not on the activity.
        View view = LayoutInflater.from(this).inflate(R.layout.client_detail_topview, null);

        customer_top_headimg = view.findViewById(R.id.customer_top_headimg);
        labels_view = view.findViewById(R.id.labels);
        customer_top_layout = view.findViewById(R.id.customer_top_layout);
        customer_name_tv = view.findViewById(R.id.customer_name_tv);
        customer_tel_tv = view.findViewById(R.id.customer_tel_tv);
        customer_staff_tv = view.findViewById(R.id.customer_staff_tv);
        customer_time_tv = view.findViewById(R.id.customer_time_tv);
        customer_synchronize_tv = view.findViewById(R.id.customer_synchronize_tv);
        customer_balance_tv = view.findViewById(R.id.customer_balance_tv);
        customer_debt_tv = view.findViewById(R.id.customer_debt_tv);
        customer_integral_tv = view.findViewById(R.id.customer_integral_tv);
        customer_project_tv = view.findViewById(R.id.customer_project_tv);
        customer_product_tv = view.findViewById(R.id.customer_product_tv);
        customer_set_tv = view.findViewById(R.id.customer_set_tv);
        customer_property_lin = view.findViewById(R.id.customer_property_lin);
        customer_project_lin = view.findViewById(R.id.customer_project_lin);
        customer_record_lin = view.findViewById(R.id.customer_record_lin);
        customer_analyze_lin = view.findViewById(R.id.customer_analyze_lin);

        customer_label_lin = view.findViewById(R.id.customer_label_lin);
        customer_detection_lin = view.findViewById(R.id.customer_detection_lin);
        customer_activity_lin = view.findViewById(R.id.customer_activity_lin);

        customer_label_arrow_iv = view.findViewById(R.id.customer_label_arrow_iv);
        customer_detection_arrow_iv = view.findViewById(R.id.customer_detection_arrow_iv);

        // These header sections are clickable at once, but onClick still ignores them until
        // customerInfo with a uid is loaded.
        customer_property_lin.setOnClickListener(this);
        customer_project_lin.setOnClickListener(this);
        customer_record_lin.setOnClickListener(this);
        customer_analyze_lin.setOnClickListener(this);
        //修改顾客信息
        customer_top_layout.setOnClickListener(this);
        // The call and follow-up buttons live in the activity layout, not the header, and are
        // wired here alongside it.
        tel_lin.setOnClickListener(this);
        message_lin.setOnClickListener(this);

        adapter.addView(view);

        client_detail_listview.setAdapter(adapter);

        //水印
        Watermark.getInstance().show(this, application.getUserInfo().realname + application.getUserInfo().tel + application.getUserInfo().store_title);
        //验证老板身份
        if (AppUtil.isBoss()) {
            // Boss accounts see the appointment button greyed; onClick answers a boss tap on it
            // with a toast instead of opening the booking screen.
            appointment_lin.setBackgroundResource(R.color.gray);
        }
    }

    @Override
    public void getData() {
        // Expects either a serialized Contact under "client" or a bare "uid" string; when the
        // Contact is present its uid replaces the extra and its fields prefill the header before
        // network data arrives.
        Bundle bundle = getIntent().getExtras();
        Contact contact = (Contact) bundle.getSerializable("client");
        String share_uid = bundle.getString("uid");
        if (contact != null) {
            share_uid = contact.getUid();
            customer_name_tv.setText(contact.getName());
            customer_tel_tv.setText(contact.getTel());
            customer_staff_tv.setText(contact.getTech_name());
            if (StringUtils.isNotNull(contact.getLast_reach_date())) {
                // A last-reach value equal to the fixed sentinel string is shown as empty text
                // instead.
                customer_time_tv.setText(contact.getLast_reach_date().equals("19700101") ? "" : contact.getLast_reach_date());
            }
            if (contact.getOperator_name() != null) {
                // Operator names are joined by pieceString, so {"A","B"} shows the prefix followed
                // by "A,B".
                customer_synchronize_tv.setText("同步美容师:" + pieceString(contact.getOperator_name()));
            }
        }

        //获取信息
        mDataBusiness.getCustomerInfo(handler, CUSTOMER_INFO, new ClientUnbindStaffCustomerReq(share_uid));
        //获取标签
        mDataBusiness.getLabel(handler, GET_LABEL, new ClientLabelReq(share_uid));

        // Refreshes only after the first customer info has loaded; an event carrying an item
        // replaces the stored uid first, so both re-sent requests and later taps use that uid.
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent clientEvent) {
                if (clientEvent.checkStatus == ClientEvent.CLIENT_DETAIL_UPDATA && customerInfo != null) {
                    if (clientEvent.item != null && StringUtils.isNotNull(clientEvent.item + "")) {
                        customerInfo.setUid(clientEvent.item + "");
                    }
                    mDataBusiness.getCustomerInfo(handler, CUSTOMER_INFO, new ClientUnbindStaffCustomerReq(customerInfo.getUid()));
                    mDataBusiness.getLabel(handler, GET_LABEL, new ClientLabelReq(customerInfo.getUid()));
                }
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case CUSTOMER_INFO:
                // Stores the payload for onClick and the refresh handler, then overwrites the
                // header text that was prefilled from the Contact extra.
                final ClientCustomerInfoResult customerInfoResult = (ClientCustomerInfoResult) msg.obj;
                customerInfo = customerInfoResult.getData();
                customer_name_tv.setText(customerInfo.getRealname());
                customer_tel_tv.setText(customerInfo.getTel());
                customer_staff_tv.setText(customerInfo.getTech_name());
                if (customerInfo.getLast_arrival_time() != null) {
                    customer_time_tv.setText(customerInfo.getLast_arrival_time().equals("19700101") ? "" : customerInfo.getLast_arrival_time());
                }
                // Balance and debt are shown as the server's strings; the counts and score are
                // turned into text by concatenating with an empty string.
                customer_balance_tv.setText(customerInfo.getMoney());
                customer_debt_tv.setText(customerInfo.getMoney_debt());
                customer_project_tv.setText(customerInfo.getCard_count() + "");
                customer_product_tv.setText(customerInfo.getProduct_count() + "");
                customer_set_tv.setText(customerInfo.getPack_count() + "");
                customer_integral_tv.setText(customerInfo.getScore() + "");
                customer_name_tv.setText(customerInfo.getRealname());
                customer_tel_tv.setText(customerInfo.getTel());
                ImageLoader.loadFitCenter(mContext, customerInfo.getImage(), customer_top_headimg, R.drawable.userpic);
                // State "0" greys the nurse and appointment buttons, hides the label and detection
                // arrows and attaches no listeners. A null, empty or other state attaches
                // listeners to all five entries. Listeners attached by an earlier response are not
                // removed here.
                if (StringUtils.isNotNull(customerInfo.getState()) && customerInfo.getState().equals("0")) {
                    nurse_lin.setBackgroundResource(R.color.gray);
                    appointment_lin.setBackgroundResource(R.color.gray);
                    customer_label_arrow_iv.setVisibility(View.GONE);
                    customer_detection_arrow_iv.setVisibility(View.GONE);
                } else {
                    //护理
                    nurse_lin.setOnClickListener(this);
                    //预约
                    appointment_lin.setOnClickListener(this);
                    //标签页
                    customer_label_lin.setOnClickListener(this);
                    customer_detection_lin.setOnClickListener(this);
                    customer_activity_lin.setOnClickListener(this);

                    customer_label_arrow_iv.setVisibility(View.VISIBLE);
                    customer_detection_arrow_iv.setVisibility(View.VISIBLE);
                }

                // Unlike the Contact path, an empty operator array leaves the previous synchronize
                // text in place.
                if (customerInfo.getOperator_name() != null && customerInfo.getOperator_name().length > 0) {
                    customer_synchronize_tv.setText("同步美容师:" + pieceString(customerInfo.getOperator_name()));
                }


                break;
            case GET_LABEL:
                // Cleared first so repeated refreshes do not pile up labels; entries whose is_own
                // flag is false are skipped, e.g. three labels with one owned leave one.
                labels.clear();
                ClientLabelResult labelResult = (ClientLabelResult) msg.obj;
                for (ClientLabelResult.DataBean bean : labelResult.getData()) {
                    if (bean.isIs_own()) {
                        labels.add(bean);
                    }
                }
                setLabels(labels, labels_view);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();
        // Every tap is ignored until customerInfo with a uid exists; each branch fills a fresh
        // Bundle with that uid, except the activity entry, which sends c_uid.
        if (customerInfo != null && customerInfo.getUid() != null) {
            switch (v.getId()) {
                case R.id.customer_property_lin:
                    // These five names pair by position with the five fragments
                    // ClientSimilarPageActivity always builds, so their count and order must match
                    // that list.
                    bundle.putStringArray("tabNames", new String[]{"余额", "欠款", "积分", "代金券", "美币"});
                    bundle.putString("title", "余额/欠款/积分/代金券");
                    bundle.putString("uid", customerInfo.getUid());
                    gotoActivity(ClientSimilarPageActivity.class, bundle);

                    break;
                case R.id.customer_project_lin:
                    // The tab names and classNames are parallel arrays of four entries each,
                    // paired by position.
                    bundle.putStringArray("tabNames", new String[]{"项目", "产品", "护理方案", "储值卡"});
                    bundle.putString("title", "项目/产品/护理方案");
                    bundle.putString("uid", customerInfo.getUid());
                    bundle.putStringArray("classNames", new String[]{CardFragment.class.getName(), ProductFragment.class.getName(), BeautyPackageFragment.class.getName(), TopupCardFragment.class.getName()});
                    gotoActivity(SimilarPageActivity.class, bundle);
                    break;
                case R.id.customer_record_lin:
                    bundle.putStringArray("tabNames", new String[]{"收银记录", "护理记录", "客勤维护"});
                    bundle.putString("title", "顾客记录");
                    bundle.putString("uid", customerInfo.getUid());
                    bundle.putStringArray("classNames", new String[]{OrderFragment.class.getName(), NurseDiaryFragment.class.getName(), RetVisitFragment.class.getName()});
                    gotoActivity(SimilarPageActivity.class, bundle);
                    break;
                case R.id.customer_analyze_lin:
                    bundle.putString("uid", customerInfo.getUid());
                    gotoActivity(CustomerBusiActivity.class, bundle);

                    break;
                case R.id.nurse_lin:
                    // Non-boss users may add a nursing diary only when is_ever_serviced is 1;
                    // bosses always may.
                    if (!AppUtil.isBoss()) {
                        if (customerInfo.getIs_ever_serviced() == 1) {
                            bundle.putString("uid", customerInfo.getUid());
                            gotoActivity(AddNurseDiaryActivity.class, bundle);
                        } else
                            showToast("您还未对当前顾客服务过!");
                    } else {
                        bundle.putString("uid", customerInfo.getUid());
                        gotoActivity(AddNurseDiaryActivity.class, bundle);
                    }

                    break;
                case R.id.appointment_lin:
                    if (!AppUtil.isBoss()) {
                        // Non-boss users book from a Contact assembled from the loaded info;
                        // FLAG_ACTIVITY_SINGLE_TOP reuses an AddWeekOrderActivity already on top
                        // of the stack instead of stacking another.
                        Contact contact = new Contact();
                        contact.setUid(customerInfo.getUid());
                        contact.setTel(customerInfo.getTel());
                        contact.setName(customerInfo.getRealname());
                        contact.setImage(customerInfo.getImage());
                        contact.setType_desc(customerInfo.getCustomer_type_desc());
                        bundle.putSerializable("contact", contact);
                        Intent intent = new Intent();
                        intent.setClass(mContext, AddWeekOrderActivity.class);
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(intent);
                    } else {
                        toastUtil.showToast("请选择美容师身份!");
                    }
                    break;
                case R.id.message_lin:
                    // Same gate as the nursing entry but on is_binded: only a bound non-boss user
                    // or a boss reaches the follow-up diary screen.
                    if (!AppUtil.isBoss()) {
                        if (customerInfo.getIs_binded() == 1) {
                            bundle.putString("uid", customerInfo.getUid());
                            gotoActivity(AddRetVisitDiaryActivity.class, bundle);
                        } else {
                            showToast("您和当前顾客未绑定!");
                        }
                    } else {
                        bundle.putString("uid", customerInfo.getUid());
                        gotoActivity(AddRetVisitDiaryActivity.class, bundle);
                    }

                    break;
                case R.id.tel_lin:
                    PhoneUtil.goToPhone(mContext, customerInfo.getTel());
                    break;

                case R.id.customer_top_layout:
                    bundle.putString("uid", customerInfo.getUid());
                    gotoActivity(ClientAddActivity.class, bundle);
                    break;
                case R.id.customer_label_lin:
                    // Sends the owned-label list itself, so the label screen starts from what the
                    // header currently shows.
                    bundle.putParcelableArrayList("labelArr", labels);
                    bundle.putString("uid", customerInfo.getUid());
                    gotoActivity(LabelActivity.class, bundle);
                    break;
                case R.id.customer_detection_lin:
                    bundle.putString("uid", customerInfo.getUid());
                    gotoActivity(SkinTestActivity.class, bundle);
                    break;
                case R.id.customer_activity_lin:
                    // This entry alone sends c_uid rather than uid, under the same "uid" key.
                    bundle.putString("uid", customerInfo.getC_uid());
                    gotoActivity(AyurvedaTestActivity.class, bundle);
                    break;
            }
        }
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action1) {
        // Errors from the event stream are only logged; subscriptions are stored under this
        // activity so that unregisterRxBus can remove them in one call.
        Subscription subscription = mRxBus.doSubscribe(eventType, action1, new Action1<Throwable>() {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing on destroy stops refresh events from issuing requests for a finished
        // screen.
        unregisterRxBus();
    }

    private void setLabels(final ArrayList<ClientLabelResult.DataBean> allLabels, LabelsView labels_view) {
        // This local list shadows the field of the same name and holds only label texts. An empty
        // result hides the LabelsView instead of showing an empty row.
        ArrayList<String> labels = new ArrayList<>();
        for (ClientLabelResult.DataBean bean : allLabels) {
            labels.add(bean.getLabel());
        }
        if (!labels.isEmpty()) {
            labels_view.setVisibility(View.VISIBLE);
            labels_view.setLabels(labels);
        } else {
            labels_view.setVisibility(View.GONE);
        }

    }

    //用逗号拼接字符串数组
    private String pieceString(String[] strArr) {
        // Joins with commas and no trailing comma: {"A","B","C"} gives "A,B,C", one element gives
        // itself, and an empty array gives "". Both callers check for null first.
        StringBuilder s= new StringBuilder();
        for(int i=0;i<strArr.length;i++){

            s.append(strArr[i]);
            if(i!=strArr.length-1){
                s.append(",");
            }
        }
        return s.toString();
    }

}
