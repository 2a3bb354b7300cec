/*
 * Runs the screen for adding one nurse diary record for the customer whose id arrives as the "uid"
 * extra. initView inflates a single form into the list through a MergeAdapter and wires its
 * listeners. getData starts three requests whose replies return through handleMsg, keyed by the
 * what codes below, and subscribes to bus events from the label, doc, staff and nursing screens;
 * each event writes a summary into a backlist row and redraws it through setStep. Image uploads
 * fill images and imagesPath through base-class callbacks. The ok menu item runs setAddNurseDiary,
 * whose success reply posts client refresh events and finishes the screen.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.lorrenia.android.ui.photopicker.PhotoPickUtils;
import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.bean.Edit;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAddNurseDiary;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientLabelReq;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientUnbindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientAppointResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientCustomerInfoResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientLabelResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.DocResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.NursingResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientAdd.LabelActivity;
import cn.calbevik.mlfbnetplatform.modular.home.playback.staff.DocActivity;
import cn.calbevik.mlfbnetplatform.modular.home.playback.staff.DocUtil;
import cn.calbevik.mlfbnetplatform.modular.home.playback.staff.NursingActivity;
import cn.calbevik.mlfbnetplatform.modular.home.playback.staff.StaffActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.AddWeekOrderActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailBossActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.rxbus.event.LabelEvent;
import cn.calbevik.mlfbnetplatform.rxbus.event.PlayBackEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements IRxBusPresenter so that every bus subscription made here is stored against this
 * activity and can be dropped together in onDestroy.
 */
public class AddNurseDiaryActivity extends BaseActivity implements IRxBusPresenter {

    Toolbar title_toolbar;
    ListView client_detail_listview;

    private MergeAdapter adapter;
    /**
     * Message.what codes sent with each request and matched in handleMsg; the four values must
     * stay distinct or replies would be routed to the wrong case.
     */
    private final int CUSTOMER_INFO = 1;
    private final int ADD_NURSE_DIARY = 2;
    private final int REPLAY_DATA = 3;
    private final int GET_LABEL = 4;
    /**
     * Read from the intent extras in getData and sent as target_uid in every request this screen
     * makes.
     */
    private String uid;
    /**
     * Stays null until the CUSTOMER_INFO reply arrives, which is why the add-order click checks it
     * first.
     */
    private ClientCustomerInfoResult.DataBean customerInfo;
    /**
     * Filled by the GET_LABEL reply and replaced whole by each LabelEvent; every entry's id is
     * joined into replay_label on submit.
     */
    private ArrayList<ClientLabelResult.DataBean> labels = new ArrayList<>();
    private AppCompatCheckBox addCheck;
    private SuperTextView nameStv;
    /**
     * Result strings from doUpdataPicSuccess; they are sent as replay_img, and their count decides
     * whether sharing is allowed.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Display URLs from doUpdataPath; their count caps how many more photos may be picked.
     */
    private List<String> imagesPath = new ArrayList<>();
    private NineGridView add_nine_grid_view;

    private ImageView add_image_tv, add_order_iv;
    private EditText addNurseEt;
    private SuperTextView labelStv;
    private LabelsView labelsView;
    /**
     * Maps each project check box to the code sent in replay_project; being a HashMap, the order
     * of codes in that string follows hash iteration, not the order of the boxes.
     */
    private Map<AppCompatCheckBox, String> checkBoxMap = new HashMap<>();
    private NestFullListView cstFullShowListView;
    /**
     * Rows from DocUtil.getEdit; indexes 2 to 5 are written by setLabels and the doc, staff and
     * nursing events, and the same positions open sub-screens in setStep.
     */
    private List<Edit> backlist;
    private EditText bedding_et, bedding_money_et, bedding_award_et, bedding_doubt_et, bedding_answer_et, bedding_confirm_time_et;
    /**
     * Starts from DocUtil.getDocList, is replaced on DOC_CONFIRM, and its getJsonMap becomes
     * level_doctor on submit.
     */
    private DocResult docResult;
    /**
     * JSON of the last confirmed staff map; it stays empty until STAFF_CONFIRM, is sent as
     * level_tech and is handed back to StaffActivity as "date".
     */
    private String staffStr = "";
    /**
     * Null until NURSING_CONFIRM; while null, submit sends an empty level_nursing.
     */
    private NursingResult nurResult;
    private NestFullListView order_list;

    @Override
    public void initView() {

        // The whole form is one inflated view added to the MergeAdapter, so the ListView scrolls
        // it as a single item.
        adapter = new MergeAdapter();
        initToolBar(title_toolbar, true, "添加护理记录");
        final View view = LayoutInflater.from(this).inflate(R.layout.add_nurse_diary, null);
        nameStv = view.findViewById(R.id.title_stv);
        labelStv = view.findViewById(R.id.label_stv);
        labelsView = view.findViewById(R.id.client_labels);
        addNurseEt = view.findViewById(R.id.add_nurseEt);
        addCheck = view.findViewById(R.id.add_check);
        add_image_tv = view.findViewById(R.id.add_image_tv);
        add_nine_grid_view = view.findViewById(R.id.add_nine_grid_view);
        AppCompatCheckBox checkbox1 = view.findViewById(R.id.checkbox1);
        AppCompatCheckBox checkbox2 = view.findViewById(R.id.checkbox2);
        AppCompatCheckBox checkbox3 = view.findViewById(R.id.checkbox3);
        AppCompatCheckBox checkbox4 = view.findViewById(R.id.checkbox4);
        AppCompatCheckBox checkbox5 = view.findViewById(R.id.checkbox5);
        AppCompatCheckBox checkbox6 = view.findViewById(R.id.checkbox6);
        AppCompatCheckBox checkbox7 = view.findViewById(R.id.checkbox7);
        // The codes follow the box numbers, except checkbox1 sends "2" and checkbox2 sends "1".
        checkBoxMap.put(checkbox1, "2");
        checkBoxMap.put(checkbox2, "1");
        checkBoxMap.put(checkbox3, "3");
        checkBoxMap.put(checkbox4, "4");
        checkBoxMap.put(checkbox5, "5");
        checkBoxMap.put(checkbox6, "6");
        checkBoxMap.put(checkbox7, "7");

        cstFullShowListView = view.findViewById(R.id.cstFullShowListView);

        bedding_et = view.findViewById(R.id.bedding_et);
        bedding_money_et = view.findViewById(R.id.bedding_money_et);
        bedding_award_et = view.findViewById(R.id.bedding_award_et);
        bedding_doubt_et = view.findViewById(R.id.bedding_doubt_et);
        bedding_answer_et = view.findViewById(R.id.bedding_answer_et);
        bedding_confirm_time_et = view.findViewById(R.id.bedding_confirm_time_et);
        add_order_iv = view.findViewById(R.id.add_order_iv);
        order_list = view.findViewById(R.id.order_list);
        // The view is added only after every field lookup above, and the adapter is set once here.
        adapter.addView(view);
        client_detail_listview.setAdapter(adapter);

        // Boss accounts get no add-order button; the appointment rows still open the boss detail
        // screen.
        if (AppUtil.isBoss()) {
            add_order_iv.setVisibility(View.GONE);
        } else {
            add_order_iv.setVisibility(View.VISIBLE);
        }

        // Opens the label picker with the current list; the chosen labels return as a LabelEvent
        // handled in getData.
        labelStv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("labelArr", labels);
                gotoActivity(LabelActivity.class, bundle);
            }
        });

        add_image_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If any permission in AppConfig.PERMISSIONS is missing, a dialog that cannot be
                // dismissed by back or outside taps offers the settings screen, and the return
                // keeps the picker from opening.
                if (mPermissionsChecker.lacksPermissions(AppConfig.PERMISSIONS)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("添加护理记录同步分享需要上传图片，【美业汇】请求读取手机相册获取图片!");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startPermissionsActivity(AppConfig.PERMISSIONS);
                        }
                    });
                    builder.setCancelable(false);
                    builder.show();
                    return;
                }

                // Free slots are 6 minus the paths already shown; with 2 photos the picker allows
                // 4 more, and at 6 only the toast appears.
                if (6 - imagesPath.size() != 0) {
                    PhotoPickUtils.startPick((Activity) mContext, new ArrayList<>(), (6 - imagesPath.size()));
                } else {
                    showToast("只能上传6张图片");
                }
            }
        });

        add_order_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order screen needs the customer's details, so a click before the
                // CUSTOMER_INFO reply only shows a toast.
                if (customerInfo == null) {
                    showToast("暂未获得顾客信息,请稍后再试");
                    return;
                }

                // Copies id, phone, name, image and type description into a Contact passed as the
                // serializable "contact" extra.
                Bundle bundle = new Bundle();
                Contact contact = new Contact();
                contact.setUid(customerInfo.getUid());
                contact.setTel(customerInfo.getTel());
                contact.setName(customerInfo.getRealname());
                contact.setImage(customerInfo.getImage());
                contact.setType_desc(customerInfo.getCustomer_type_desc());
                bundle.putSerializable("contact", contact);
                gotoActivity(AddWeekOrderActivity.class, bundle);
            }
        });

        // The share box cannot stay checked while no image has been uploaded; it unchecks itself
        // at once, and setAddNurseDiary repeats this check before sending.
        addCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String nurseStr = addNurseEt.getText().toString().trim();
                    if (images.size() < 1) {
                        showToast("选择分享必须要上传图片才可分享!");
                        addCheck.setChecked(false);
                    }
                }
            }
        });

        // backlist and docResult are loaded before setStep because the adapter binds backlist rows
        // immediately.
        backlist = DocUtil.getEdit(mContext);
        docResult = DocUtil.getDocList(mContext);
        setStep();
        registOss();
    }

    @Override
    public void getData() {
        // The "uid" extra is required; every request below and on submit is keyed by it.
        Bundle extras = getIntent().getExtras();
        uid = extras.getString("uid");

        // Three requests start at once; each reply comes back as a Message with the code given
        // here and is handled in handleMsg.
        mDataBusiness.getCustomerInfo(handler, CUSTOMER_INFO, new ClientUnbindStaffCustomerReq(uid));
        ClientUnbindStaffCustomerReq req = new ClientUnbindStaffCustomerReq();
        req.target_uid = uid;
        mDataBusiness.getReplayData(handler, REPLAY_DATA, req);
        mDataBusiness.getLabel(handler, GET_LABEL, new ClientLabelReq(uid));


        // The event's list replaces labels outright; setLabels writes row 2 and setStep rebinds
        // the rows so the new value shows.
        registerRxBus(LabelEvent.class, new Action1<LabelEvent>() {
            @Override
            public void call(LabelEvent labelEvent) {
                labels = labelEvent.Labels;
                setLabels(labels, labelsView);
                setStep();
            }
        });

        // Both statuses reload the appointment list; the week-order update takes its uid from
        // customerInfo rather than from the extra.
        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent event) {
                if (event.checkStatus == HomeEvent.HOME_SELECT_CLIENT_OK) {
                    ClientUnbindStaffCustomerReq req = new ClientUnbindStaffCustomerReq();
                    req.target_uid = uid;
                    mDataBusiness.getReplayData(handler, REPLAY_DATA, req);
                } else if (event.checkStatus == HomeEvent.HOME_ADD_WEEKORDER_UPDATA) {
                    ClientUnbindStaffCustomerReq req = new ClientUnbindStaffCustomerReq();
                    req.target_uid = customerInfo.getUid();
                    mDataBusiness.getReplayData(handler, REPLAY_DATA, req);
                }
            }
        });


        // Each confirmed sub-screen result updates one backlist row, and the rows are rebound
        // after the switch.
        registerRxBus(PlayBackEvent.class, new Action1<PlayBackEvent>() {
            @Override
            public void call(PlayBackEvent event) {
                switch (event.checkStatus) {
                    case PlayBackEvent.DOC_CONFIRM:
                        docResult = (DocResult) event.item;
                        // Row 3 shows the doc result as text built by getDocStr.
                        backlist.get(3).setValue(getDocStr());
                        break;
                    case PlayBackEvent.STAFF_CONFIRM:
                        // The map is read with Integer keys 1 to 4 through autoboxing, so String
                        // keys such as "1" would not match; the whole map is stored as JSON. With
                        // key 1 "3", key 4 "10" and the others empty, the row text holds only the
                        // years and total parts.
                        Map staff = (Map) event.item;
                        Gson gson = new GsonBuilder().create();
                        staffStr = gson.toJson(staff);

                        String builder = (StringUtils.isNull((String) staff.get(1)) ? "" : "服务年限:" + (String) staff.get(1)) +
                                (StringUtils.isNull((String) staff.get(2)) ? "" : " 做脸数量:" + (String) staff.get(2)) +
                                (StringUtils.isNull((String) staff.get(3)) ? "" : " 做背数量:" + (String) staff.get(3)) +
                                (StringUtils.isNull((String) staff.get(4)) ? "" : " 服务总数:" + (String) staff.get(4));

                        backlist.get(4).setValue(builder);

                        break;
                    case PlayBackEvent.NURSING_CONFIRM:
                        nurResult = (NursingResult) event.item;

                        // Each non-empty field adds a label, its value and a semicolon, so the row
                        // text always ends with a semicolon when any part is present.
                        StringBuilder stringBuilder = new StringBuilder();

                        if (!StringUtils.isNull(nurResult.service_time)) {
                            stringBuilder.append("服务时间:");
                            stringBuilder.append(nurResult.service_time);
                            stringBuilder.append(";");
                        }

                        if (!StringUtils.isNull(nurResult.pro_realname)) {
                            stringBuilder.append("服务名称:");
                            stringBuilder.append(nurResult.pro_realname);
                            stringBuilder.append(";");
                        }

                        if (!StringUtils.isNull(nurResult.service_detail)) {
                            stringBuilder.append("服务细节:");

                            // service_detail holds 1-based indexes into DocUtil.getNursing
                            // separated by commas; "1,3" gives nursing[0] and nursing[2] joined by
                            // a comma. A non-numeric or out-of-range entry throws.
                            String[] s = nurResult.service_detail.split(",");

                            String[] nursing = DocUtil.getNursing(mContext);
                            for (int i = 0; i < s.length; i++) {
                                stringBuilder.append(nursing[Integer.parseInt(s[i]) - 1]);
                                // A comma goes after every item except the last.
                                if (i == s.length - 1) {

                                } else {
                                    stringBuilder.append(",");
                                }
                            }

                            stringBuilder.append(";");
                        }

                        // The major and effect sections are added only when their value is exactly
                        // "1".
                        if (!StringUtils.isNull(nurResult.service_major) && nurResult.service_major.equals("1")) {
                            stringBuilder.append("服务专业:");
                            stringBuilder.append("产品、手法、仪器、流程满意");
                            stringBuilder.append(";");
                        }

                        if (!StringUtils.isNull(nurResult.service_effect) && nurResult.service_effect.equals("1")) {
                            stringBuilder.append("服务效果:");
                            stringBuilder.append("补水、美白、紧致、经络、养生满意");

                            stringBuilder.append(";");
                        }

                        // Row 5 holds the nursing summary.
                        backlist.get(5).setValue(stringBuilder.toString());
                        break;
                }
                // Runs after every PlayBackEvent, including statuses matched by no case.
                setStep();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every subscription stored for this activity so bus events no longer reach a
        // destroyed screen.
        unregisterRxBus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_nurse_diary;
    }

    @Override
    public void handleMsg(Message msg) {
        // msg.obj is cast to the result type matching each code, so each code must be paired with
        // the request that produces that type.
        switch (msg.what) {
            case CUSTOMER_INFO:
                // The title row shows name left, customer type center and phone right.
                customerInfo = ((ClientCustomerInfoResult) msg.obj).getData();
                nameStv.setLeftString(customerInfo.getRealname());
                nameStv.setCenterString(customerInfo.getCustomer_type_desc());
                nameStv.setRightString(customerInfo.getTel());
                break;
            case ADD_NURSE_DIARY:
                // Both refresh events are posted before finish so the diary list and client detail
                // screens reload.
                mRxBus.post(new ClientEvent<>(ClientEvent.CLIENT_NURSE_DIARY_UPDATA));
                mRxBus.post(new ClientEvent<>(ClientEvent.CLIENT_DETAIL_UPDATA));
                finish();
                break;
            case REPLAY_DATA:
                ClientAppointResult appointResult = (ClientAppointResult) msg.obj;
                // Each reply rebuilds the appointment list with a new adapter.
                setOrderList(appointResult.getData().getAppoint());
                break;
            case GET_LABEL:
                ClientLabelResult result = (ClientLabelResult) msg.obj;
                // Only labels flagged is_own are appended; the list is not cleared first, and
                // neither the label view nor row 2 is refreshed here.
                for (ClientLabelResult.DataBean dataBean : result.getData()) {
                    if (dataBean.isIs_own()) {
                        labels.add(dataBean);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only item_ok submits; the super result is returned for every item.
        item.setChecked(true);
        switch (item.getItemId()) {
            case R.id.item_ok:
                setAddNurseDiary();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Bus errors are logged instead of thrown, and the subscription is stored against this
        // activity for unSubscribe.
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


    @Override
    public void doUpdataPicSuccess(String images) {
        // Each uploaded result string is appended, so the order in replay_img follows the order of
        // upload callbacks.
        super.doUpdataPicSuccess(images);
        this.images.add(images);
    }

    @Override
    public void doUpdataPath(List urlPaths) {
        // New paths are appended, then the grid is rebuilt from the full list.
        imagesPath.addAll(urlPaths);
        updateImg();
    }

    private void updateImg() {
        // Each path serves as both thumbnail and full-size URL.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (null != images) {
            for (String url : imagesPath) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                info.setBigImageUrl(url);
                imageInfo.add(info);
            }
            add_nine_grid_view.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        }
    }


    public void setAddNurseDiary() {
        // Every text field is read and trimmed before the request is built.
        String nurseStr = addNurseEt.getText().toString().trim();
        String bedding = bedding_et.getText().toString().trim();
        String money = bedding_money_et.getText().toString().trim();
        String award = bedding_award_et.getText().toString().trim();
        String doubt = bedding_doubt_et.getText().toString().trim();
        String answer = bedding_answer_et.getText().toString().trim();
        String confirm_time = bedding_confirm_time_et.getText().toString().trim();

        StringBuilder labelStrbuilder = new StringBuilder();
        StringBuilder imgStrbuilder = new StringBuilder();
        StringBuilder beaddingbuilder = new StringBuilder();

        // Values StringUtils.isNull treats as empty become "", so the plan string never carries
        // them.
        bedding = StringUtils.isNull(bedding) ? "" : bedding;
        money = StringUtils.isNull(money) ? "" : money;
        award = StringUtils.isNull(award) ? "" : award;
        doubt = StringUtils.isNull(doubt) ? "" : doubt;
        answer = StringUtils.isNull(answer) ? "" : answer;
        confirm_time = StringUtils.isNull(confirm_time) ? "" : confirm_time;

        ClientAddNurseDiary rep = new ClientAddNurseDiary();
        rep.replay_memo = nurseStr;

        // Ids are joined with a trailing comma that is cut off below; ids 5 and 8 give "5,8," and
        // then "5,8".
        for (ClientLabelResult.DataBean string : labels) {
            labelStrbuilder.append(string.getId());
            labelStrbuilder.append(",");
        }

        for (String string : images) {
            imgStrbuilder.append(string);
            imgStrbuilder.append(",");
        }

        // With no labels the builder is empty and "" is sent.
        if (!StringUtils.isNull(labelStrbuilder.toString())) {
            rep.replay_label = labelStrbuilder.toString().substring(0, labelStrbuilder.length() - 1);
        } else {
            rep.replay_label = "";
        }

        if (!StringUtils.isNull(imgStrbuilder.toString())) {
            rep.replay_img = imgStrbuilder.toString().substring(0, imgStrbuilder.length() - 1);
        } else {
            rep.replay_img = "";
        }

        rep.target_uid = uid;

        // The share box maps to is_syn 1 when checked and 0 otherwise.
        if (addCheck.isChecked()) {
            rep.is_syn = 1;
        } else {
            rep.is_syn = 0;
        }

        // Collects the code of every checked project box, trailing comma removed below.
        for (Map.Entry<AppCompatCheckBox, String> map : checkBoxMap.entrySet()) {
            if (map.getKey().isChecked()) {
                beaddingbuilder.append(map.getValue());
                beaddingbuilder.append(",");
            }
        }

        if (!StringUtils.isNull(beaddingbuilder.toString())) {
            rep.replay_project = beaddingbuilder.toString().substring(0, beaddingbuilder.length() - 1);
        } else {
            rep.replay_project = "";
        }


        // All six empty gives an empty plan; otherwise all six go in order joined by "_", keeping
        // empty slots, so only bedding "A" and confirm time "B" give "A_____B".
        if (StringUtils.isNull(bedding) && StringUtils.isNull(money)
                && StringUtils.isNull(award) && StringUtils.isNull(doubt) && StringUtils.isNull(answer) && StringUtils.isNull(confirm_time)) {
            rep.replay_plan = "";
        } else {
            rep.replay_plan = bedding + "_";
            rep.replay_plan += money + "_";
            rep.replay_plan += award + "_";
            rep.replay_plan += doubt + "_";
            rep.replay_plan += answer + "_";
            rep.replay_plan += confirm_time;
        }

        // Every record from this screen is sent with type "2".
        rep.type = "2";

        // level_doctor takes the doc result's JSON, or "" when that is empty.
        if (StringUtils.isNull(docResult.getJsonMap())) {
            rep.level_doctor = "";
        } else {
            rep.level_doctor = docResult.getJsonMap();
        }

        // Staff and nursing data go as JSON; level_tech is "" until a staff result is confirmed.
        rep.level_tech = staffStr;
        if (nurResult != null) {
            Gson gson = new GsonBuilder().create();
            rep.level_nursing = gson.toJson(nurResult);
        } else {
            rep.level_nursing = "";
        }

        // The request is fully built before validation; it is sent only when the memo, plan or
        // label string is non-empty, so labels loaded at startup already satisfy this.
        if (StringUtils.isNull(nurseStr) && StringUtils.isNull(rep.replay_plan) && StringUtils.isNull(rep.replay_label)) {
            showToast("熟人关,销售关,日志必须选填一项!");
            return;
        }

        // Repeats the share rule in case the box is checked while images is empty.
        if (addCheck.isChecked() && images.size() < 1) {
            showToast("选择分享必须要上传图片才可分享!");
            return;
        }

        // Success arrives as ADD_NURSE_DIARY in handleMsg, which posts the refresh events and
        // closes the screen.
        mDataBusiness.addNurseDiary(handler, ADD_NURSE_DIARY, rep);
    }

    /**
     * Below Android 6.0 it returns without asking; otherwise it requests camera, storage and
     * contacts together if any one of them is not granted.
     */
    public void initPermission() {
        //如果是6.0以上，那么检查权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.
                permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS},
                    MY_PERMISSIONS_REQUEST);
        }
    }


    /**
     * Only labels flagged is_newAdd reach the label view and row 2, where their names are joined
     * with commas.
     */
    private void setLabels(ArrayList<ClientLabelResult.DataBean> labelStr, LabelsView labels) {
        ArrayList<String> labelList = new ArrayList<>();
        for (ClientLabelResult.DataBean dataBean : labelStr) {
            if (dataBean.is_newAdd()) {
                labelList.add(dataBean.getLabel());
            }
        }


        if (!labelList.isEmpty()) {
            labels.setVisibility(View.GONE);
            labels.setLabels(labelList);
        } else {
            labels.setVisibility(View.GONE);
        }

        String join = StringUtils.joinString(labelList, ",");
        backlist.get(2).setValue(join);
    }


    /**
     * myProjectList is final because the click listener reads entries by position after binding.
     */
    private void setOrderList(final List<ClientAppointResult.AppointBean> myProjectList) {

        order_list.setAdapter(new NestFullListViewAdapter<ClientAppointResult.AppointBean>(R.layout.item_list_account_, myProjectList) {
            @Override
            public void onBind(int pos, ClientAppointResult.AppointBean bean, NestFullViewHolder holder) {
                SuperTextView superTextView = holder.getView(R.id.superTextView);

                // Titles of more than six characters are cut to the first six and followed by "...".
                // A title of exactly six is shown whole.
                if (bean.getTitle().length() > 6) {// 截取字符串
                    superTextView.setLeftString("预约信息:" + bean.getTitle().substring(0, 6) + "...");
                } else {
                    superTextView.setLeftString("预约信息:" + bean.getTitle());
                }


                // The center shows the start date and the right shows the start and end times as
                // HH:mm, joined by a dash.
                superTextView.setCenterString(TimeUtils.timeStamp2Date(bean.getAppoint_start()));
                superTextView.setRightIcon(R.drawable.ic_right_arrow);
                superTextView.setRightString(TimeUtils.timeStamp3Date(bean.getAppoint_start(), "HH:mm") + "-" +
                        TimeUtils.timeStamp3Date(bean.getAppoint_end(), "HH:mm"));
            }
        });

        order_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // A null entry only shows a toast; otherwise its id opens the boss or staff detail
                // screen depending on the account.
                if (myProjectList.get(position) == null) {
                    showToast("暂未获得顾客信息,请稍后再试");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", myProjectList.get(position).getId());
                if (AppUtil.isBoss()) {
                    gotoActivity(WeekOrderDetailBossActivity.class, bundle);
                } else {
                    gotoActivity(WeekOrderDetailActivity.class, bundle);
                }
            }
        });
    }


    /**
     * A new adapter is built over the whole backlist on each call, so every row is rebound with
     * its current value.
     */
    private void setStep() {

        cstFullShowListView.setAdapter(new NestFullListViewAdapter<Edit>(R.layout.view_back_item, backlist) {
            @Override
            public void onBind(int pos, Edit bean, NestFullViewHolder holder) {
                TextView listitem_left_tv = holder.getView(R.id.listitem_left_tv);
                ImageView listitem_right_img = holder.getView(R.id.listitem_right_img);
                listitem_left_tv.setMaxEms(30);
                holder.setText(R.id.listitem_left_tv, bean.getName());
                holder.setText(R.id.value_tv, bean.getValue());
                // The three rows named here lose their arrow; all other rows keep it.
                switch (bean.getName()) {
                    case "一、启动关三引导":
                        listitem_right_img.setVisibility(View.GONE);
                        break;
                    case "二、服务关四引导":
                        listitem_right_img.setVisibility(View.GONE);
                        break;
                    case "七、销售关六引导":
                        listitem_right_img.setVisibility(View.GONE);
                        break;
                }
            }
        });

        cstFullShowListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                Bundle bundle = new Bundle();
                switch (position) {
                    case 2:
                        bundle.putParcelableArrayList("labelArr", labels);
                        gotoActivity(LabelActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putParcelable("item", docResult);
                        gotoActivity(DocActivity.class, bundle);
                        break;
                    case 4:
                        bundle.putString("date", staffStr);
                        gotoActivity(StaffActivity.class, bundle);
                        break;
                    case 5:
                        bundle.putParcelable("item", nurResult);
                        gotoActivity(NursingActivity.class, bundle);
                        break;
                }
            }
        });
    }

    /**
     * Entries with an empty selectValue are skipped; each other entry adds "title:value" followed
     * by three spaces, which stay at the end of the result. Title "A" with value "x" gives "A:x
     * ".
     */
    public String getDocStr() {
        StringBuilder docText = new StringBuilder();
        for (DocResult.ListBean bean : docResult.getList()) {
            if (StringUtils.isNull(bean.selectValue)) {

            } else {
                docText.append(bean.title);
                docText.append(":");
                docText.append(bean.selectValue);
                docText.append("   ");
            }
        }
        return docText.toString();
    }

}
