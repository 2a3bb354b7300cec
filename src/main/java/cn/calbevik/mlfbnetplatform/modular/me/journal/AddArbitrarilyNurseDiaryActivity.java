/*
 * Builds and submits a free-form nurse diary entry for one customer. initView inflates the whole
 * form as one header view inside a MergeAdapter, wires its click handlers and loads the step rows
 * from DocUtil. getData subscribes to RxBus events through which the customer picker, the label
 * picker and the doctor, staff and nursing sub-screens feed customerInfo, labels, docResult,
 * staffStr and nurResult. Picked photo paths arrive through doUpdataPath, and uploaded image tags
 * through doUpdataPicSuccess. The toolbar's confirm item calls setAddNurseDiary, which validates
 * the form and sends a ClientAddNurseDiary request; on the ADD_NURSE_DIARY reply, handleMsg posts
 * client refresh events and closes the screen.
 */
package cn.calbevik.mlfbnetplatform.modular.me.journal;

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
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientLabelResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.DocResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.NursingResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientAdd.LabelActivity;
import cn.calbevik.mlfbnetplatform.modular.home.playback.staff.DocActivity;
import cn.calbevik.mlfbnetplatform.modular.home.playback.staff.DocUtil;
import cn.calbevik.mlfbnetplatform.modular.home.playback.staff.NursingActivity;
import cn.calbevik.mlfbnetplatform.modular.home.playback.staff.StaffActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.AddWeekOrderActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.SelectClientActivity;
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
 * Network replies reach handleMsg through the base handler, with msg.what naming the request, and
 * results from other screens arrive as RxBus events; both write into the fields below, and a
 * changed step row shows only after setStep rebinds the list.
 */
public class AddArbitrarilyNurseDiaryActivity extends BaseActivity implements IRxBusPresenter {
    Toolbar title_toolbar;
    ListView client_detail_listview;
    private SuperTextView nameStv;
    private SuperTextView labelStv;
    private LabelsView labelsView;
    private EditText addNurseEt;
    private AppCompatCheckBox addCheck;
    private ImageView add_image_tv;
    private NineGridView add_nine_grid_view;
    /**
     * Six sales-plan inputs whose trimmed texts are joined with underscores into replay_plan on
     * submit.
     */
    private EditText bedding_et, bedding_money_et, bedding_award_et, bedding_doubt_et, bedding_answer_et, bedding_confirm_time_et;
    private NestFullListView cstFullShowListView, order_list;

    private ImageView add_order_iv;
    private MergeAdapter adapter;
    /**
     * Doctor-step selections, seeded from DocUtil in initView and replaced by DOC_CONFIRM events;
     * its getJsonMap result is sent as level_doctor.
     */
    private DocResult docResult;
    /**
     * Nursing-step result from NURSING_CONFIRM; while it is still null, level_nursing is sent
     * empty.
     */
    private NursingResult nurResult;
    /**
     * Step rows shown in cstFullShowListView, addressed by fixed index (2 labels, 3 doctor, 4
     * staff, 5 nursing), so the list from DocUtil.getEdit needs at least six entries.
     */
    private List<Edit> backlist;

    /**
     * Codes passed with each network request so handleMsg can tell the replies apart.
     */
    private final int ADD_NURSE_DIARY = 2;
    private final int REPLAY_DATA = 3;
    private final int GET_LABEL = 4;

    /**
     * Labels for the chosen customer: filled from the GET_LABEL reply, replaced wholesale by
     * LabelEvent, and sent as comma-joined ids.
     */
    private ArrayList<ClientLabelResult.DataBean> labels = new ArrayList<>();
    private Contact customerInfo;
    /**
     * Tags of uploaded images, one per doUpdataPicSuccess callback; these are submitted and are
     * what the share check counts.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Local paths of picked photos, used for the preview grid and for the six-image limit.
     */
    private List<String> imagesPath = new ArrayList<>();
    /**
     * Maps each principle checkbox to the id sent in replay_project.
     */
    private Map<AppCompatCheckBox, String> checkBoxMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_nurse_diary;
    }

    @Override
    public void initView() {
        adapter = new MergeAdapter();
        initToolBar(title_toolbar, true, "添加护理记录");
        // The whole form is one inflated view added to the MergeAdapter, so the ListView scrolls
        // it as a single row.
        View view = LayoutInflater.from(this).inflate(R.layout.add_nurse_diary, null);
        nameStv = view.findViewById(R.id.title_stv);
        labelStv = view.findViewById(R.id.label_stv);
        labelsView = view.findViewById(R.id.client_labels);
        addNurseEt = view.findViewById(R.id.add_nurseEt);
        addCheck = view.findViewById(R.id.add_check);
        add_image_tv = view.findViewById(R.id.add_image_tv);
        add_nine_grid_view = view.findViewById(R.id.add_nine_grid_view);
        //立意
        AppCompatCheckBox nursePrinciple1 = view.findViewById(R.id.checkbox1);
        AppCompatCheckBox nursePrinciple2 = view.findViewById(R.id.checkbox2);
        AppCompatCheckBox nursePrinciple3 = view.findViewById(R.id.checkbox3);
        //方法
        AppCompatCheckBox nursePrinciple4 = view.findViewById(R.id.checkbox4);
        AppCompatCheckBox nursePrinciple5 = view.findViewById(R.id.checkbox5);
        AppCompatCheckBox nursePrinciple6 = view.findViewById(R.id.checkbox6);

        AppCompatCheckBox nursePrinciple7 = view.findViewById(R.id.checkbox7);
        //加入立意方法的Map中
        checkBoxMap.put(nursePrinciple1, "2");
        // The first two ids are swapped against the box numbers: checkbox1 sends "2" and checkbox2
        // sends "1", while checkbox3 to checkbox7 send "3" to "7".
        checkBoxMap.put(nursePrinciple2, "1");
        checkBoxMap.put(nursePrinciple3, "3");
        checkBoxMap.put(nursePrinciple4, "4");
        checkBoxMap.put(nursePrinciple5, "5");
        checkBoxMap.put(nursePrinciple6, "6");
        checkBoxMap.put(nursePrinciple7, "7");

        cstFullShowListView = view.findViewById(R.id.cstFullShowListView);
        bedding_et = view.findViewById(R.id.bedding_et);
        bedding_money_et = view.findViewById(R.id.bedding_money_et);
        bedding_award_et = view.findViewById(R.id.bedding_award_et);
        bedding_doubt_et = view.findViewById(R.id.bedding_doubt_et);
        bedding_answer_et = view.findViewById(R.id.bedding_answer_et);
        bedding_confirm_time_et = view.findViewById(R.id.bedding_confirm_time_et);

        add_order_iv = view.findViewById(R.id.add_order_iv);
        order_list = view.findViewById(R.id.order_list);
        adapter.addView(view);
        client_detail_listview.setAdapter(adapter);



        //BOSS角色不能添加预约
        if (AppUtil.isBoss()) {
            add_order_iv.setVisibility(View.GONE);
        } else {
            add_order_iv.setVisibility(View.VISIBLE);
        }
        labelStv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // Labels belong to a customer, so the picker stays blocked until a HomeEvent has
                // set customerInfo.
                if (customerInfo == null) {
                    showToast("请先选择一个顾客");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("labelArr", labels);
                gotoActivity(LabelActivity.class, bundle);
            }
        });
        add_image_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With permissions missing, the tap only shows a dialog whose positive button
                // opens the permission screen; no picker opens on this tap.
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
                // The picker is asked only for the free slots: with two photos picked it allows
                // four more, and at six it shows a toast instead.
                if (6 - imagesPath.size() != 0) {
                    PhotoPickUtils.startPick((Activity) mContext, new ArrayList<String>(), 6 - imagesPath.size());
                } else {
                    showToast("只能上传6张图片");
                }
            }
        });
        add_order_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appointments are added for the chosen customer, passed to the next screen under
                // "contact".
                if (customerInfo == null) {
                    showToast("请先选择一个顾客");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("contact", customerInfo);
                gotoActivity(AddWeekOrderActivity.class, bundle);
            }
        });
        // Sharing needs at least one uploaded image; checking the box with none unchecks it at
        // once, and that second call, with false, does nothing.
        addCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    String s = addNurseEt.getText().toString().trim();
                    //没填写备注也没有上传图片怎么分享
                    if (images.size() < 1) {
                        showToast("选择分享必须要上传图片才可分享!");
                        addCheck.setChecked(false);
                    }
                }
            }
        });
        // The customer row starts as a red "选择顾客" prompt; tapping it opens the client picker with
        // serverdCus set to 1.
        nameStv.setLeftTextColor(getResources().getColor(R.color.red_));
        nameStv.setLeftString("选择顾客");
        nameStv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                Bundle bundle = new Bundle();
                bundle.putInt("serverdCus", 1);
                gotoActivity(SelectClientActivity.class, bundle);
            }
        });
        // backlist has to be loaded before setStep binds it, and docResult gives the doctor step
        // its starting state.
        backlist = DocUtil.getEdit(mContext);
        docResult = DocUtil.getDocList(mContext);
        setStep();
        //初始化oss
        registOss();
    }

    @Override
    public void getData() {
        // Each handler below updates shared fields, and whenever it changes a step row it ends
        // with setStep so the list is rebound with the new values.
        registerRxBus(LabelEvent.class, new Action1<LabelEvent>() {
            @Override
            public void call(LabelEvent labelEvent) {
                // The picker's list replaces labels; setLabels then writes the joined names into
                // step row 2.
                labels = labelEvent.Labels;
                setLabels(labels, labelsView);
                setStep();
            }
        });
        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent homeEvent) {
                if (homeEvent.checkStatus == HomeEvent.HOME_SELECT_CLIENT_OK) {
                    // The event carries the chosen Contact; frozen contacts (state "0") leave the
                    // previous selection in place, and an accepted one fills the row with name,
                    // client type and phone and loads appointments and labels through getInfoData.
                    Contact contact = (Contact) homeEvent.item;
                    // customerInfo is assigned only after this check.
                    if (StringUtils.isNotNull(contact.getState()) && contact.getState().equals("0")) {
                        showToast("当前顾客是冻结顾客,不能添加护理日志");
                        return;
                    }
                    customerInfo = contact;
                    nameStv.setLeftString(customerInfo.getName());
                    nameStv.setCenterString(AppUtil.getClientType(customerInfo.getType()));
                    nameStv.setRightString(customerInfo.getTel());
                    getInfoData(customerInfo.getUid());
                } else if (homeEvent.checkStatus == HomeEvent.HOME_ADD_WEEKORDER_UPDATA) {
                    // After an appointment is added, the appointment list is reloaded for the
                    // current customer, which must already be set.
                    ClientUnbindStaffCustomerReq clientUserInfoReq = new ClientUnbindStaffCustomerReq();
                    clientUserInfoReq.target_uid = customerInfo.getUid();
                    mDataBusiness.getReplayData(handler, REPLAY_DATA, clientUserInfoReq);
                }
            }
        });
        registerRxBus(PlayBackEvent.class, new Action1<PlayBackEvent>() {
            @Override
            public void call(PlayBackEvent playBackEvent) {
                switch (playBackEvent.checkStatus) {
                    case PlayBackEvent.DOC_CONFIRM:
                        docResult = (DocResult) playBackEvent.item;
                        // Row 3 shows the doctor selections as formatted by getDocStr.
                        Edit edit = backlist.get(3);
                        edit.setValue(getDocStr());
                        break;
                    case PlayBackEvent.STAFF_CONFIRM:
                        // The staff map is read at Integer keys 1 to 4 and is also kept as JSON in
                        // staffStr, which is submitted as level_tech and handed back to
                        // StaffActivity when row 4 is reopened.
                        Map map = (Map) playBackEvent.item;
                        Gson gson = new GsonBuilder().create();
                        staffStr = gson.toJson(map);
                        // Empty values are skipped, so a map holding only 1="3" and 4="20" gives
                        // "服务年限:3 服务总数:20".
                        String techItem = (StringUtils.isNull((String) map.get(1)) ? "" : "服务年限:" + (String) map.get(1)) +
                                (StringUtils.isNull((String) map.get(2)) ? "" : " 做脸数量:" + (String) map.get(2)) +
                                (StringUtils.isNull((String) map.get(3)) ? "" : " 做背数量:" + (String) map.get(3)) +
                                (StringUtils.isNull((String) map.get(4)) ? "" : " 服务总数:" + (String) map.get(4));
                        backlist.get(4).setValue(techItem);
                        break;
                    case PlayBackEvent.NURSING_CONFIRM:
                        nurResult = (NursingResult) playBackEvent.item;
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
                            // service_detail is a comma list of 1-based positions in the
                            // DocUtil.getNursing array, so "1,3" appends its first and third
                            // entries; each piece has to parse as an integer within that range.
                            String[] split = nurResult.service_detail.split(",");
                            String[] doc = DocUtil.getNursing(mContext);
                            for (int i = 0; i < split.length; i++) {
                                stringBuilder.append(doc[Integer.parseInt(split[i]) - 1]);
                                if (i != split.length - 1) {
                                    stringBuilder.append(",");
                                }
                            }
                            stringBuilder.append(";");
                        }
                        // Major and effect add their fixed text only when their value is "1".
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
                        // The summary, each part ending with ";", becomes row 5's value; it is
                        // empty when no part applies.
                        backlist.get(5).setValue(stringBuilder.toString());
                        break;
                }
                // Runs after every event kind so the step list shows the row just changed.
                setStep();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterRxBus();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // A saved diary makes the client screens refresh their diary and detail data before
            // this screen closes.
            case ADD_NURSE_DIARY:
                mRxBus.post(new ClientEvent<NursingResult>(ClientEvent.CLIENT_NURSE_DIARY_UPDATA));
                mRxBus.post(new ClientEvent<String>(ClientEvent.CLIENT_DETAIL_UPDATA));
                finish();
                break;
            // The customer's appointments replace the list under the form.
            case REPLAY_DATA:
                ClientAppointResult appointResult = (ClientAppointResult) msg.obj;
                setOrderList(appointResult.getData().getAppoint());
                break;
            case GET_LABEL:
                // The labels are cleared and step row 2 is reset before the reply is read; then
                // only the labels marked as the customer's own are kept, and these feed the label
                // picker and the submission.
                labels.clear();
                setLabels(labels, labelsView);
                ClientLabelResult labelResult = (ClientLabelResult) msg.obj;
                List<ClientLabelResult.DataBean> arrLabels = labelResult.getData();
                for (ClientLabelResult.DataBean item : arrLabels) {
                    if (item.isIs_own()) {
                        labels.add(item);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only item_ok triggers submission; every item still falls through to the base handling.
        item.setChecked(true);
        if (item.getItemId() == R.id.item_ok) {
            setAddNurseDiary();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors raised inside an event handler are logged, and every subscription is filed under
        // this activity so that unregisterRxBus in onDestroy drops all of them together.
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
     * 这个就是单个图片的回调
     *
     * @param tag
     */
    @Override
    public void doUpdataPicSuccess(String tag) {
        super.doUpdataPicSuccess(tag);
        // Only the uploaded tag is stored here; the preview grid is driven by imagesPath instead.
        images.add(tag);
    }

    @Override
    public void doUpdataPath(List paths) {
        // New paths are appended to those already picked, and the grid is rebuilt from the full
        // list.
        imagesPath.addAll(paths);
        updateImg(); //更新图片
    }

    /**
     * Both requests share the handler: appointments come back as REPLAY_DATA and labels as
     * GET_LABEL.
     */
    public void getInfoData(String target_uid) {
        ClientUnbindStaffCustomerReq clientUserInfoReq = new ClientUnbindStaffCustomerReq();
        clientUserInfoReq.target_uid = target_uid;
        mDataBusiness.getReplayData(handler, REPLAY_DATA, clientUserInfoReq);
        ClientLabelReq clientLabelReq = new ClientLabelReq(target_uid);
        mDataBusiness.getLabel(handler, GET_LABEL, clientLabelReq);
    }

    /**
     * 更新图片显示
     */
    private void updateImg() {
        // Each local path serves as both thumbnail and full image, and a new adapter replaces the
        // previous one.
        ArrayList<ImageInfo> imageAry = new ArrayList<>();
        if (images != null) {
            for (String url : imagesPath) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(url);
                imageInfo.setBigImageUrl(url);
                imageAry.add(imageInfo);
            }
            NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, imageAry);
            add_nine_grid_view.setAdapter(nineGridViewClickAdapter);
        }
    }

    /**
     * The request is sent only when a customer is chosen, at least one of note, sales plan or
     * label is present, and, if sharing is checked, an image has been uploaded.
     */
    public void setAddNurseDiary() {
        if (customerInfo == null) {
            showToast("未选择对应的顾客");
            return;
        }
        String message = addNurseEt.getText().toString().trim();
        String cardGetPlan = bedding_et.getText().toString().trim();
        String moneyPlan = bedding_money_et.getText().toString().trim();
        String AwardPlan = bedding_award_et.getText().toString().trim();
        String doubtPlan = bedding_doubt_et.getText().toString().trim();
        String answerPlan = bedding_answer_et.getText().toString().trim();
        String confirmTimePlan = bedding_confirm_time_et.getText().toString().trim();

        StringBuilder labelBuilder = new StringBuilder();
        StringBuilder imageBuilder = new StringBuilder();
        StringBuilder principleBuilder = new StringBuilder();//日志立意的数组
        if (StringUtils.isNull(cardGetPlan)) {
            cardGetPlan = "";
        }

        if (StringUtils.isNull(moneyPlan)) {
            moneyPlan = "";
        }
        if (StringUtils.isNull(AwardPlan)) {
            AwardPlan = "";
        }
        if (StringUtils.isNull(doubtPlan)) {
            doubtPlan = "";
        }
        if (StringUtils.isNull(answerPlan)) {
            answerPlan = "";
        }
        if (StringUtils.isNull(confirmTimePlan)) {
            confirmTimePlan = "";
        }
        ClientAddNurseDiary clientAddNurseDiary = new ClientAddNurseDiary();
        clientAddNurseDiary.replay_memo = message;
        // Type "2" marks the free-form diary kind this screen creates.
        clientAddNurseDiary.type = "2"; //任意类型
        clientAddNurseDiary.target_uid = customerInfo.getUid();
        if (StringUtils.isNull(docResult.getJsonMap())) {
            clientAddNurseDiary.level_doctor = "";
        } else {
            clientAddNurseDiary.level_doctor = docResult.getJsonMap();
        }

        // Stays "" until a STAFF_CONFIRM event has arrived.
        clientAddNurseDiary.level_tech = staffStr;
        if (nurResult != null) {
            Gson gson=new GsonBuilder().create();
            clientAddNurseDiary.level_nursing = gson.toJson(nurResult);
        } else {
            clientAddNurseDiary.level_nursing = "";
        }
        // Ids and tags are joined with a trailing comma that is cut off below, so ids 3 and 7 give
        // "3,7", and an empty list gives "".
        for (ClientLabelResult.DataBean item : labels) {
            labelBuilder.append(item.getId());
            labelBuilder.append(",");
        }
        for (String image : images) {
            imageBuilder.append(image);
            imageBuilder.append(",");
        }
        if (!StringUtils.isNull(labelBuilder.toString())) {
            clientAddNurseDiary.replay_label = labelBuilder.toString().substring(0, labelBuilder.length() - 1);
        } else {
            clientAddNurseDiary.replay_label = "";
        }
        if (!StringUtils.isNull(imageBuilder.toString())) {
            clientAddNurseDiary.replay_img = imageBuilder.toString().substring(0, imageBuilder.length() - 1);
        } else {
            clientAddNurseDiary.replay_img = "";
        }

        // The share box becomes the request's is_syn flag, 1 or 0.
        if (addCheck.isChecked()) {
            clientAddNurseDiary.is_syn = 1;
        } else {
            clientAddNurseDiary.is_syn = 0;
        }
        // The ids come out in HashMap iteration order, not in the order the boxes appear on
        // screen.
        for (Map.Entry<AppCompatCheckBox, String> entry : checkBoxMap.entrySet()) {
            if (entry.getKey().isChecked()) {
                principleBuilder.append(entry.getValue());
                principleBuilder.append(",");
            }
        }
        if (!StringUtils.isNull(principleBuilder.toString())) {
            clientAddNurseDiary.replay_project = principleBuilder.toString().substring(0, principleBuilder.length() - 1);
        } else {
            clientAddNurseDiary.replay_project = "";
        }

        // When all six fields are empty the plan is sent empty; otherwise it always holds five
        // underscores, so a lone money entry of 100 gives "_100____".
        if (StringUtils.isNull(cardGetPlan) && StringUtils.isNull(moneyPlan) && StringUtils.isNull(AwardPlan)
                && StringUtils.isNull(doubtPlan) && StringUtils.isNull(answerPlan) && StringUtils.isNull(confirmTimePlan)) {
            clientAddNurseDiary.replay_plan = "";
        } else {
            clientAddNurseDiary.replay_plan = cardGetPlan + "_";
            clientAddNurseDiary.replay_plan += moneyPlan + "_";
            clientAddNurseDiary.replay_plan += AwardPlan + "_";
            clientAddNurseDiary.replay_plan += doubtPlan + "_";
            clientAddNurseDiary.replay_plan += answerPlan + "_";
            clientAddNurseDiary.replay_plan += confirmTimePlan;
        }
        // Images alone do not pass this check; the note, the plan or a label is required.
        if (StringUtils.isNull(message) && StringUtils.isNull(clientAddNurseDiary.replay_plan) && StringUtils.isNull(clientAddNurseDiary.replay_label)) {
            showToast("熟人关,销售关,日志必须选填一项!");
            return;
        }
        if (addCheck.isChecked()) {
            //没填写备注也没有上传图片怎么分享
            if (images.size() < 1) {
                showToast("选择分享必须要上传图片才可分享!");
                return;
            }
        }
        // The reply returns to handleMsg as ADD_NURSE_DIARY.
        mDataBusiness.addNurseDiary(handler, ADD_NURSE_DIARY, clientAddNurseDiary);
    }

    public void initPermission() {
        // On API 23 and above, all three permissions are requested together if any one of them is
        // missing; MY_PERMISSIONS_REQUEST tags the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) !=
                            PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_CONTACTS
                }, MY_PERMISSIONS_REQUEST);
            }
        }

    }

    private void setLabels(ArrayList<ClientLabelResult.DataBean> labels, LabelsView labelsView) {

        ArrayList<String> labelArr = new ArrayList<>();
        // Only labels flagged as newly added are collected, and their names are joined with commas
        // into step row 2.
        for (ClientLabelResult.DataBean item : labels) {
            if (item.is_newAdd()) {
                labelArr.add(item.getLabel());
            }
        }
        if (!labelArr.isEmpty()) {
            labelsView.setVisibility(View.GONE);
            labelsView.setLabels(labelArr);
        } else {
            labelsView.setVisibility(View.GONE);
        }
        backlist.get(2).setValue(StringUtils.joinString(labelArr, ","));
    }

    private void setOrderList(final List<ClientAppointResult.AppointBean> myProjectList) {
        // Each appointment row shows the title, the start date, and the start and end times as
        // HH:mm.
        order_list.setAdapter(new NestFullListViewAdapter<ClientAppointResult.AppointBean>(R.layout.item_list_account_, myProjectList) {
            @Override
            public void onBind(final int pos, final ClientAppointResult.AppointBean item, NestFullViewHolder holder) {
                SuperTextView superTextView = holder.getView(R.id.superTextView);
                superTextView.setLeftTextColor(getResources().getColor(R.color.red_));
                superTextView.setCenterTextColor(getResources().getColor(R.color.red_));
                superTextView.setRightTextColor(getResources().getColor(R.color.red_));
                // Titles of more than six characters are cut to the first six plus "...". An
                // eight-character title shows six characters and "...", and one of exactly six
                // is shown whole.
                if (item.getTitle().length() > 6) {
                    superTextView.setLeftString("预约信息:" + item.getTitle().substring(0, 6) + "...");
                } else {
                    superTextView.setLeftString("预约信息:" + item.getTitle());
                }
                superTextView.setCenterString(TimeUtils.timeStamp2Date(item.getAppoint_start()));
                superTextView.setRightIcon(R.drawable.ic_right_arrow);
                superTextView.setRightString(TimeUtils.timeStamp3Date(item.getAppoint_start(), "HH:mm") + "-" + TimeUtils.timeStamp3Date(item.getAppoint_end(), "HH:mm"));
            }
        });
        order_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                Bundle bundle = new Bundle();
                // The appointment id opens the boss or the staff detail screen, chosen by the same
                // role check as in initView.
                bundle.putString("id", myProjectList.get(position).getId());
                if (AppUtil.isBoss()) {
                    gotoActivity(WeekOrderDetailBossActivity.class, bundle);
                } else {
                    gotoActivity(WeekOrderDetailActivity.class, bundle);
                }

            }
        });
    }

    private void setStep() {
        // A new adapter is built on every call, which is how changed backlist values reach the
        // screen.
        cstFullShowListView.setAdapter(new NestFullListViewAdapter<Edit>(R.layout.view_back_item, backlist) {
            @Override
            public void onBind(final int pos, final Edit item, NestFullViewHolder holder) {
                TextView itemTv = holder.getView(R.id.listitem_left_tv);
                ImageView listitem_right_img = holder.getView(R.id.listitem_right_img);

                itemTv.setMaxEms(30);
                holder.setText(R.id.listitem_left_tv, item.getName());
                holder.setText(R.id.value_tv, item.getValue());

                // These three guidance rows hide their arrow image; all others keep it.
                switch (item.getName()) {
                    case "一、启动关三引导":
                    case "二、服务关四引导":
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
                // Only rows 2 to 5 open an editor, each given its current state; the LabelEvent
                // and PlayBackEvent handlers in getData write the matching rows.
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
     * Lists title and chosen value for each doctor entry that has a selection, each followed by
     * three spaces; with nothing selected the result is "".
     */
    public String getDocStr() {
        StringBuilder stringBuilder = new StringBuilder();
        for (DocResult.ListBean listBean : docResult.getList()) {
            if (StringUtils.isNull(listBean.selectValue)) {
                continue;
            }
            stringBuilder.append(listBean.title);
            stringBuilder.append(":");
            stringBuilder.append(listBean.selectValue);
            stringBuilder.append("   ");
        }
        return stringBuilder.toString();
    }

    /**
     * Although declared last, it is initialised with the object like any field, so it is "" before
     * any staff event.
     */
    private String staffStr = "";
}
