/*
 * Loads one customer's replay record by the "id" extra, shows it for editing, and sends the edited
 * record back on the menu's ok item. The detail reply fills the header, project checkboxes, plan
 * fields, images, order and cashier lists, and the step rows in backlist. It also starts a label
 * request. Step rows 2 to 5 open other screens. LabelEvent and PlayBackEvent messages rewrite
 * those rows and the state they stand for: labels, docResult, staffStr and nurResult.
 * setAddNurseDiary reads all of that state, so it refuses to run until dataBean has arrived.
 */
package cn.calbevik.mlfbnetplatform.modular.home.playback.staff;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientNurseDiaryDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.DocResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.NursingResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientAdd.LabelActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.OrderDetailActivity;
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
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * handleMsg writes into views and into backlist that initView creates, so the detail request made
 * in getData depends on initView having run first.
 */
public class EditPlayBackActivity extends BaseActivity implements IRxBusPresenter {

    /**
     * The `what` codes passed to mDataBusiness. Each reply comes back to handleMsg under the same
     * code.
     */
    private final int ADD_NURSE_DIARY = 2;
    private final int REPLAY_DETAIL = 3;
    private final int GET_LABEL = 4;
    private final int REPLAY_DATA = 5;

    Toolbar title_toolbar;
    private TextView name_tv;
    private TextView identity_tv;
    private TextView isbee_tv;
    private TextView tel_tv;
    private TextView time_tv;
    private LinearLayout time_lin;

    private LabelsView labelsView;
    private SuperTextView labelStv;
    private SuperTextView channel_stv;
    private EditText addNurseEt;
    private ImageView add_order_iv;

    private ImageView add_image_tv;

    ListView client_detail_listview;

    private MergeAdapter adapter;

    private AppCompatCheckBox addCheck;

    /**
     * Null until the REPLAY_DETAIL reply arrives. Each click handler and the submit path check it
     * and show a toast instead of acting.
     */
    private ClientNurseDiaryDetailResult.DataBean dataBean;
    /**
     * Stays null until a channel is picked in the action sheet. Submit is blocked while it is null
     * and the channel row is visible for a newbee customer.
     */
    private String channel_id;

    /**
     * Filled by GET_LABEL with the customer's own labels, then replaced whole by each LabelEvent.
     * Only the ids are sent on submit.
     */
    private ArrayList<ClientLabelResult.DataBean> labels = new ArrayList<>();//标签集合

    private NineGridView add_nine_grid_view;
    /**
     * images holds the URLs that are sent on submit, added as uploads succeed. imagesPath holds
     * what the grid shows and what the 6-picture cap is counted from. Images already on the record
     * are put in both.
     */
    private ArrayList<String> images = new ArrayList<>();
    private List<String> imagesPath = new ArrayList<>();

    /**
     * Index i stands for project number i+1, both when the record is read and when it is
     * submitted. Index 0 is bound to checkbox2 and index 1 to checkbox1.
     */
    private AppCompatCheckBox[] checkboxs = new AppCompatCheckBox[7];

    private EditText bedding_et;
    private EditText bedding_money_et;
    private EditText bedding_award_et;
    private EditText bedding_doubt_et;
    private EditText bedding_answer_et;
    private EditText bedding_confirm_time_et;

    private NestFullListView cstFullShowListView;
    private NestFullListView order_list;
    private NestFullListView cashier_list;

    /**
     * Step rows shown by setStep. The code writes index 2 (labels), 3 (doc), 4 (staff) and 5
     * (nursing), so the list from DocUtil.getEdit must have at least six entries.
     */
    private List<Edit> backlist;
    /**
     * JSON of the staff map keyed 1 to 4. It is sent as level_tech and handed to StaffActivity as
     * "date".
     */
    private String staffStr = "";
    private DocResult docResult;
    private NursingResult nurResult;

    /**
     * id picks the record to load. type is sent back on submit and decides, with the newbee flag,
     * whether the channel row shows.
     */
    private String id;
    private String type;

    @Override
    public void initView() {
        // The whole form is one inflated header view placed inside client_detail_listview through
        // this adapter.
        adapter = new MergeAdapter();

        initToolBar(title_toolbar, true, "回放详情");

        View view = LayoutInflater.from(this).inflate(R.layout.add_play_back, null);

        name_tv = view.findViewById(R.id.name_tv);
        identity_tv = view.findViewById(R.id.identity_tv);
        isbee_tv = view.findViewById(R.id.isbee_tv);
        tel_tv = view.findViewById(R.id.tel_tv);
        time_tv = view.findViewById(R.id.time_tv);
        time_lin = view.findViewById(R.id.time_lin);

        labelStv = view.findViewById(R.id.label_stv);
        channel_stv = view.findViewById(R.id.channel_stv);
        labelsView = view.findViewById(R.id.client_labels);
        addNurseEt = view.findViewById(R.id.add_nurseEt);
        addCheck = view.findViewById(R.id.add_check);
        add_image_tv = view.findViewById(R.id.add_image_tv);
        add_nine_grid_view = view.findViewById(R.id.add_nine_grid_view);

        // The first two slots are swapped on purpose relative to the ids, so project 1 ticks
        // checkbox2 and project 2 ticks checkbox1.
        checkboxs[0] = view.findViewById(R.id.checkbox2);
        checkboxs[1] = view.findViewById(R.id.checkbox1);
        checkboxs[2] = view.findViewById(R.id.checkbox3);
        checkboxs[3] = view.findViewById(R.id.checkbox4);
        checkboxs[4] = view.findViewById(R.id.checkbox5);
        checkboxs[5] = view.findViewById(R.id.checkbox6);
        checkboxs[6] = view.findViewById(R.id.checkbox7);

        bedding_et = view.findViewById(R.id.bedding_et);
        bedding_money_et = view.findViewById(R.id.bedding_money_et);
        bedding_award_et = view.findViewById(R.id.bedding_award_et);
        bedding_doubt_et = view.findViewById(R.id.bedding_doubt_et);
        bedding_answer_et = view.findViewById(R.id.bedding_answer_et);
        bedding_confirm_time_et = view.findViewById(R.id.bedding_confirm_time_et);

        add_order_iv = view.findViewById(R.id.add_order_iv);

        cstFullShowListView = view.findViewById(R.id.cstFullShowListView);
        order_list = view.findViewById(R.id.order_list);
        cashier_list = view.findViewById(R.id.cashier_list);

        adapter.addView(view);
        client_detail_listview.setAdapter(adapter);

        // Passes the current labels so LabelActivity starts from them. The result comes back as a
        // LabelEvent.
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
                if (mPermissionsChecker.lacksPermissions(AppConfig.PERMISSIONS)) {
                    startPermissionsActivity(AppConfig.PERMISSIONS);
                } else {
                    // The picker is limited to the slots left out of 6. With 4 pictures shown, num
                    // is 2 and two more can be picked. With 6 shown, num is 0 and only the toast
                    // appears.
                    int num = 6 - imagesPath.size();
                    if (num != 0) {
                        PhotoPickUtils.startPick(((Activity) mContext), new ArrayList<String>(), 6 - imagesPath.size());
                    } else {
                        showToast("只能上传6张图片");
                    }
                }
            }
        });

        // Opens the week-order screen for this customer. Its HOME_ADD_WEEKORDER_UPDATA event later
        // refreshes the order list through REPLAY_DATA.
        add_order_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean == null) {
                    showToast("未请求到详细数据");
                    return;
                }
                Bundle bundle = new Bundle();
                Contact contact = new Contact();
                contact.setUid(dataBean.getUid());
                contact.setTel(dataBean.getTel());
                contact.setName(dataBean.getRealname());
                contact.setImage(dataBean.getImage());
                contact.setType_desc(dataBean.getCustomer_type_desc());
                bundle.putSerializable("contact", contact);
                gotoActivity(AddWeekOrderActivity.class, bundle);
            }
        });

        // Ticking share with no uploaded image only warns here and leaves the box ticked. The hard
        // check happens in setAddNurseDiary.
        addCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    String content = addNurseEt.getText().toString().trim();
                    if (images.size() < 1) {
                        showToast("选择分享必须要上传图片才可分享!");
                    }
                }
            }
        });

        // The channel list comes from the detail reply, so the sheet can only open after it has
        // loaded.
        channel_stv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                if (dataBean == null || dataBean.getChannel_list() == null) {
                    showToast("未获得来源渠道");
                    return;
                }
                ActionSheetDialogNoTitle();
            }
        });
        // backlist and docResult must exist before setStep binds the rows. Later handlers index
        // into both.
        backlist = DocUtil.getEdit(mContext);
        docResult  = DocUtil.getDocList(mContext);
        setStep();

        registOss();
    }

    @Override
    public void getData() {
        // The extras must be present. type is compared with equals in the detail handler, so it
        // needs a value as well.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        type = bundle.getString("type");
        ClientUnbindStaffCustomerReq req = new ClientUnbindStaffCustomerReq();
        req.id = id;
        // Only the record id is sent. The reply arrives in handleMsg as REPLAY_DETAIL.
        mDataBusiness.getReplayDetail(handler, REPLAY_DETAIL, req);

        // Each LabelEvent replaces the label list, redraws row 2 and rebinds the step rows.
        registerRxBus(LabelEvent.class, new Action1<LabelEvent>() {
            @Override
            public void call(LabelEvent labelEvent) {
                labels = labelEvent.Labels;
                setLabels(labels, labelsView);
                setStep();
            }
        });

        registerRxBus(PlayBackEvent.class, new Action1<PlayBackEvent>() {
            @Override
            public void call(PlayBackEvent playBackEvent) {
                // Each confirm kind rewrites its own step row (3 doc, 4 staff, 5 nursing) and
                // stores the object that submit will send. setStep then rebinds so the new text
                // shows.
                switch (playBackEvent.checkStatus) {
                    case PlayBackEvent.DOC_CONFIRM:
                        docResult = (DocResult) playBackEvent.item;
                        backlist.get(3).setValue(getDocStr());
                        break;
                    case PlayBackEvent.STAFF_CONFIRM:
                        // Keys 1 to 4 are service years, face count, back count and total. An
                        // empty entry drops its part. For {1:"3",2:"",3:"5",4:"20"} the row text
                        // is the years part "3", then " " plus the back part "5", then " " plus
                        // the total part "20".
                        Map<Integer, String> map = (Map<Integer, String>) playBackEvent.item;
                        Gson gson01 = new GsonBuilder().create();
                        staffStr = gson01.toJson(map);

                        String age = StringUtils.isNull(map.get(1)) ? "" : "服务年限:" + map.get(1);
                        String facial = StringUtils.isNull(map.get(2)) ? "" : " 做脸数量:" + map.get(2);
                        String back = StringUtils.isNull(map.get(3)) ? "" : " 做背数量:" + map.get(3);
                        String count = StringUtils.isNull(map.get(4)) ? "" : " 服务总数:" + map.get(4);
                        String content = age + facial + back + count;
                        backlist.get(4).setValue(content);
                        break;
                    case PlayBackEvent.NURSING_CONFIRM:
                        nurResult = (NursingResult) playBackEvent.item;
                        //拼接
                        StringBuilder sb = new StringBuilder();
                        if (!StringUtils.isNull(nurResult.service_time)) {
                            sb.append("服务时间:");
                            sb.append(nurResult.service_time);
                            sb.append(";");
                        }
                        if (!StringUtils.isNull(nurResult.pro_realname)) {
                            sb.append("服务名称:");
                            sb.append(nurResult.pro_realname);
                            sb.append(";");
                        }
                        if (!StringUtils.isNull(nurResult.service_detail)) {
                            sb.append("服务细节:");
                            // service_detail is a comma list of 1-based indexes into
                            // DocUtil.getNursing. For "1,3" the text is strings[0] + "," +
                            // strings[2].
                            String[] item = nurResult.service_detail.split(",");
                            String[] strings = DocUtil.getNursing(mContext);
                            for (int i = 0; i < item.length; i++) {
                                sb.append(strings[Integer.parseInt(item[i]) - 1]);
                                if (i != item.length - 1)
                                    sb.append(",");
                            }
                            sb.append(";");
                        }
                        // Only the value "1" adds the fixed text. Any other value adds nothing.
                        if (!StringUtils.isNull(nurResult.service_major)) {
                            if (nurResult.service_major.equals("1")) {
                                sb.append("服务专业:");
                                sb.append("产品、手法、仪器、流程满意");
                                sb.append(";");
                            }
                        }
                        if (!StringUtils.isNull(nurResult.service_effect)) {
                            if (nurResult.service_effect.equals("1")) {
                                sb.append("服务效果:");
                                sb.append("补水、美白、紧致、经络、养生满意");
                                sb.append(";");
                            }
                        }
                        backlist.get(5).setValue(sb.toString());
                        break;
                }
                setStep();
            }
        });

        // After a week order is added elsewhere, the order list is reloaded for this customer
        // through REPLAY_DATA.
        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent playBackEvent) {
                switch (playBackEvent.checkStatus) {
                    case HomeEvent.HOME_ADD_WEEKORDER_UPDATA:
                        if (dataBean == null) {
                            showToast("未请求到详细数据");
                            return;
                        }
                        ClientUnbindStaffCustomerReq req = new ClientUnbindStaffCustomerReq();
                        req.target_uid = dataBean.getUid();
                        mDataBusiness.getReplayData(handler, REPLAY_DATA, req);
                        break;
                }
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // A successful save tells the client screens to refresh their diary and detail, then
            // closes this screen.
            case ADD_NURSE_DIARY:
                mRxBus.post(new ClientEvent(ClientEvent.CLIENT_NURSE_DIARY_UPDATA));
                mRxBus.post(new ClientEvent(ClientEvent.CLIENT_DETAIL_UPDATA));

                showToast("编辑成功");
                finish();
                break;
            case REPLAY_DETAIL:
                ClientNurseDiaryDetailResult clientNurseDiaryDetailResult = (ClientNurseDiaryDetailResult) msg.obj;
                dataBean = clientNurseDiaryDetailResult.getData();

                // The label request needs the customer uid, so it can only go out once the detail
                // has arrived.
                ClientLabelReq req = new ClientLabelReq(dataBean.getUid());
                mDataBusiness.getLabel(handler, GET_LABEL, req);

                name_tv.setText(dataBean.getRealname());
                tel_tv.setText(dataBean.getTel());
                if (StringUtils.isNotNull(dataBean.getCustomer_type_desc())) {
                    identity_tv.setVisibility(View.VISIBLE);
                    identity_tv.setText(dataBean.getCustomer_type_desc());
                } else {
                    identity_tv.setVisibility(View.GONE);
                }
                if (dataBean.isIs_newbee()) {
                    isbee_tv.setVisibility(View.VISIBLE);
                } else {
                    isbee_tv.setVisibility(View.GONE);
                }
                // The time row is always hidden on this screen.
                time_lin.setVisibility(View.GONE);

                // The channel row shows only for type "1" newbee customers whose channel is empty
                // or "0". In every other case it is hidden, which also turns off the channel check
                // on submit.
                if (type.equals("1") && dataBean.isIs_newbee()) {
                    if (StringUtils.isNull(dataBean.getChannel()) || dataBean.getChannel().equals("0")) {
                        channel_stv.setVisibility(View.VISIBLE);
                    } else {
                        channel_stv.setVisibility(View.GONE);
                    }
                } else {
                    channel_stv.setVisibility(View.GONE);
                }

                // The record's labels come without ids. They only fill row 2's text and do not
                // enter `labels`, so they are not sent back unless new labels are chosen.
                if (!clientNurseDiaryDetailResult.getData().getLabels_add().isEmpty()) {
                    List<ClientNurseDiaryDetailResult.DataBean.LabelBean> labelList = clientNurseDiaryDetailResult.getData().getLabels_add();
                    List<String> strList = new ArrayList<>();

                    for (ClientNurseDiaryDetailResult.DataBean.LabelBean label : labelList) {
                        strList.add(label.getLabel());
                    }
                    labelsView.setVisibility(View.GONE);
                    labelsView.setLabels(strList);
                    backlist.get(2).setValue(StringUtils.joinString(strList, ","));
                }

                if (!dataBean.getReplay_project().isEmpty()) {
                    for (String i : dataBean.getReplay_project()) {
                        // Project numbers are 1-based, so ["1","3"] ticks checkboxs[0] and
                        // checkboxs[2].
                        checkboxs[Integer.parseInt(i) - 1].setChecked(true);
                    }
                }

                // replay_plan is read by position, 0 to 5: bed, money, award, doubt, answer,
                // confirm time. This is the same order that setAddNurseDiary joins with "_". The
                // last three are set only when not null.
                if (!dataBean.getReplay_plan().isEmpty()) {
                    bedding_et.setText(dataBean.getReplay_plan().get(0));
                    bedding_money_et.setText(dataBean.getReplay_plan().get(1));
                    bedding_award_et.setText(dataBean.getReplay_plan().get(2));
                    if (dataBean.getReplay_plan().get(3) != null)
                        bedding_doubt_et.setText(dataBean.getReplay_plan().get(3));
                    if (dataBean.getReplay_plan().get(4) != null)
                        bedding_answer_et.setText(dataBean.getReplay_plan().get(4));
                    if (dataBean.getReplay_plan().get(5) != null)
                        bedding_confirm_time_et.setText(dataBean.getReplay_plan().get(5));
                }

                addNurseEt.setText(dataBean.getReplay_memo());

                // Images already on the record count toward the 6-picture cap and are sent again
                // on submit along with any new uploads.
                if (!dataBean.getReplay_img().isEmpty()) {
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (String string : dataBean.getReplay_img()) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(string);
                        info.setBigImageUrl(string);
                        imageInfo.add(info);
                        images.add(string);
                        imagesPath.add(string);
                    }
                    add_nine_grid_view.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                }


                setCashierList(clientNurseDiaryDetailResult.getData().getRetData());

                setOrderList(clientNurseDiaryDetailResult.getData().getAppoint());

                //处理数据
                Gson gson = new GsonBuilder().create();
                // From here to the end of this case, `type` names this Gson Type local. Earlier in
                // the case it means the activity's type field.
                Type type = new TypeToken<Map<Integer, Integer>>() {
                }.getType();
                // level_doctor maps a doc list id to a 1-based choice. {"1":2} sets the
                // selectValue of the item with id 1 to values[1]. A value of 0 leaves that item
                // unselected.
                if (!StringUtils.isNull(dataBean.getLevel_doctor())) {
                    Map<Integer, Integer> map = gson.fromJson(dataBean.getLevel_doctor(), type);
                    if (map != null) {
                        for (DocResult.ListBean listBean : docResult.getList()) {
                            Integer value = map.get(listBean.id);
                            if (value != 0) {
                                listBean.selectValue = listBean.values[value - 1];
                            }
                        }
                        // Keeps the raw JSON so that submit sends it back unchanged unless
                        // DocActivity replaces docResult.
                        docResult.setJsonMap(dataBean.getLevel_doctor());
                    }
                }
                String radioStr = "";
                String projectStr = "";
                if (!dataBean.getReplay_project().isEmpty()) {
                    String[] stringArray = getResources().getStringArray(R.array.skin_load);
                    for (String str : dataBean.getReplay_project()) {
                        // Each project number is turned into its skin_load name and followed by a
                        // comma. ["2"] gives stringArray[1] + ",".
                        projectStr += stringArray[Integer.parseInt(str) - 1] + ",";
                    }

                }
                radioStr = getDocStr();
                // Row 3 shows the doc choices followed by the project names. It is only written
                // when at least one of them is non-empty.
                if (!StringUtils.isNull(radioStr) || !StringUtils.isNull(projectStr))
                    backlist.get(3).setValue(radioStr + "" + projectStr);

                if (!StringUtils.isNull(dataBean.getLevel_tech())) {
                    type = new TypeToken<Map<Integer, String>>() {
                    }.getType();
                    Map<Integer, String> map01 = gson.fromJson(dataBean.getLevel_tech(), type);
                    // Exactly four entries are needed. Otherwise a toast is shown and row 4 and
                    // staffStr keep their previous values.
                    if (map01.size() != 4) {
                        showToast("美容师关数据有误");
                    } else {
                        String age = StringUtils.isNull(map01.get(1)) ? "" : "服务年限:" + map01.get(1);
                        String facial = StringUtils.isNull(map01.get(2)) ? "" : " 做脸数量:" + map01.get(2);
                        String back = StringUtils.isNull(map01.get(3)) ? "" : " 做背数量:" + map01.get(3);
                        String count = StringUtils.isNull(map01.get(4)) ? "" : " 服务总数:" + map01.get(4);
                        String content = age + facial + back + count;
                        backlist.get(4).setValue(content);
                        staffStr = dataBean.getLevel_tech();
                    }
                }

                // Builds row 5's text the same way as the NURSING_CONFIRM event does, from the
                // stored nursing JSON.
                if (!StringUtils.isNull(dataBean.getLevel_nursing())) {
                    //拼接
                    nurResult = gson.fromJson(dataBean.getLevel_nursing(), NursingResult.class);
                    StringBuilder sb = new StringBuilder();
                    if (!StringUtils.isNull(nurResult.service_time)) {
                        sb.append("服务时间:");
                        sb.append(nurResult.service_time);
                        sb.append(";");
                    }
                    if (!StringUtils.isNull(nurResult.pro_realname)) {
                        sb.append("服务名称:");
                        sb.append(nurResult.pro_realname);
                        sb.append(";");
                    }
                    if (!StringUtils.isNull(nurResult.service_detail)) {
                        sb.append("服务细节:");
                        String[] item = nurResult.service_detail.split(",");
                        String[] strings = DocUtil.getNursing(mContext);
                        for (int i = 0; i < item.length; i++) {
                            sb.append(strings[Integer.parseInt(item[i]) - 1]);
                            if (i != item.length - 1)
                                sb.append(",");
                        }
                        sb.append(";");
                    }
                    if (!StringUtils.isNull(nurResult.service_major)) {
                        if (nurResult.service_major.equals("1")) {
                            sb.append("服务专业:");
                            sb.append("产品、手法、仪器、流程满意");
                            sb.append(";");
                        }
                    }
                    if (!StringUtils.isNull(nurResult.service_effect)) {
                        if (nurResult.service_effect.equals("1")) {
                            sb.append("服务效果:");
                            sb.append("补水、美白、紧致、经络、养生满意");
                            sb.append(";");
                        }
                    }
                    backlist.get(5).setValue(sb.toString());
                }

                // Rebinds the step rows so the values written above appear.
                setStep();

                break;
            case GET_LABEL:
                // Only labels flagged as the customer's own are added to the list that submit
                // sends.
                ClientLabelResult clientLabelResult = (ClientLabelResult) msg.obj;
                for (ClientLabelResult.DataBean lab : clientLabelResult.getData()) {
                    if (lab.isIs_own())
                        labels.add(lab);
                }
                break;
            case REPLAY_DATA:
                // Replaces only the order list. The rest of the form keeps its edits.
                ClientAppointResult clientAppointResult = (ClientAppointResult) msg.obj;
                setOrderList(clientAppointResult.getData().getAppoint());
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
        item.setChecked(true);

        switch (item.getItemId()) {
            // Submit runs only for the ok item. Validation failures inside setAddNurseDiary show a
            // toast and send nothing.
            case R.id.item_ok:
                setAddNurseDiary();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_nurse_diary;
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action1) {
        // Errors from an event stream are only logged, so a failing handler does not close the
        // screen.
        Subscription subscription = mRxBus.doSubscribe(eventType, action1, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Subscriptions are grouped under this activity so that a single unSubscribe in onDestroy
        // drops all three.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterRxBus();
    }

    @Override
    public void doUpdataPicSuccess(String imageUrl) {
        super.doUpdataPicSuccess(imageUrl);
        images.add(imageUrl);
    }

    @Override
    public void doUpdataPath(List path) {
        //拼接
        imagesPath.addAll(path);
        // imagesPath grows at once while uploads finish on their own through doUpdataPicSuccess,
        // so the grid can show a picture before its URL is in images.
        updateImg();
    }

    /**
     * Rebuilds the whole grid from imagesPath, using each path for both the thumbnail and the
     * large image.
     */
    private void updateImg() {
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (images != null) {
            for (String photo : imagesPath) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(photo);
                info.setBigImageUrl(photo);
                imageInfo.add(info);
            }
            add_nine_grid_view.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        }
    }

    /**
     * Collects every field into one ClientAddNurseDiary and sends it under ADD_NURSE_DIARY. The
     * checks run in this order: detail loaded, channel chosen when required, at least one of memo,
     * plan or labels filled, and images present when sharing.
     */
    public void setAddNurseDiary() {

        if (dataBean == null) {
            showToast("未请求到详细数据");
            return;
        }

        String memo = addNurseEt.getText().toString().trim();
        String bed = bedding_et.getText().toString().trim();
        String money = bedding_money_et.getText().toString().trim();
        String award = bedding_award_et.getText().toString().trim();
        String doubt = bedding_doubt_et.getText().toString().trim();
        String answer = bedding_answer_et.getText().toString().trim();
        String time = bedding_confirm_time_et.getText().toString().trim();

        StringBuilder label = new StringBuilder();
        StringBuilder path = new StringBuilder();
        StringBuilder project = new StringBuilder();

        bed = StringUtils.isNull(bed) ? "" : bed;
        money = StringUtils.isNull(money) ? "" : money;
        award = StringUtils.isNull(award) ? "" : award;
        doubt = StringUtils.isNull(doubt) ? "" : doubt;
        answer = StringUtils.isNull(answer) ? "" : answer;
        time = StringUtils.isNull(time) ? "" : time;
        // The channel check applies only while the row is visible, which the detail handler allows
        // for type "1" newbee customers with no channel yet.
        if (channel_stv.getVisibility() == View.VISIBLE && dataBean.isIs_newbee()) {
            if (channel_id == null) {
                showToast("请选择顾客来源");
                return;
            }
        }
        ClientAddNurseDiary data = new ClientAddNurseDiary();
        data.replay_memo = memo;
        data.target_uid = dataBean.getUid();
        data.id = dataBean.getId();
        data.type = type;
        data.replay_channel = channel_id;

        // An empty map is sent as "" rather than null.
        if (StringUtils.isNull(docResult.getJsonMap())) {
            data.level_doctor = "";
        } else {
            data.level_doctor = docResult.getJsonMap();
        }

        // Empty unless the record had valid level_tech data or a STAFF_CONFIRM event arrived.
        data.level_tech = staffStr;

        // Sent as JSON only once nursing data has been loaded or confirmed. Otherwise "" is sent.
        if (nurResult != null) {
            Gson gson = new GsonBuilder().create();
            data.level_nursing = gson.toJson(nurResult);
        } else {
            data.level_nursing = "";
        }

        for (ClientLabelResult.DataBean item : labels) {
            label.append(item.getId());
            label.append(",");
        }
        // Only uploaded URLs are joined here, so ["a","b"] becomes "a,b" after the trailing comma
        // is cut below.
        for (String imgpath : images) {
            path.append(imgpath);
            path.append(",");
        }
        // Strips the trailing comma. Label ids 3 and 7 give "3,7". The record's own labels come
        // without ids, so when none are chosen here replay_label is left out and the record keeps
        // them.
        if (!StringUtils.isNull(label.toString())) {
            data.replay_label = label.toString().substring(0, label.length() - 1);
        } else {
            data.replay_label = null;
        }
        if (!StringUtils.isNull(path.toString())) {
            data.replay_img = path.toString().substring(0, path.length() - 1);
        } else {
            data.replay_img = "";
        }

        // is_syn is 1 when the share box is ticked and 0 otherwise.
        if (addCheck.isChecked()) {
            data.is_syn = 1;
        } else {
            data.is_syn = 0;
        }
        // Ticked boxes at indexes 0 and 2 give "1,3" once the trailing comma is cut.
        for (int index = 0; index < checkboxs.length; ++index) {
            if (checkboxs[index].isChecked()) {
                project.append(index + 1);
                project.append(",");
            }
        }
        if (!StringUtils.isNull(project.toString())) {
            data.replay_project = project.toString().substring(0, project.length() - 1);
        } else {
            data.replay_project = "";
        }
        // The six plan fields are joined with "_" in the order that the detail handler reads them
        // back. Only bed "A" filled gives "A_____". All six empty sends "".
        if (StringUtils.isNull(bed) && StringUtils.isNull(money) && StringUtils.isNull(award) && StringUtils.isNull(doubt) && StringUtils.isNull(answer) && StringUtils.isNull(time)) {
            data.replay_plan = "";
        } else {
            data.replay_plan = bed + "_";
            data.replay_plan += money + "_";
            data.replay_plan += award + "_";
            data.replay_plan += doubt + "_";
            data.replay_plan += answer + "_";
            data.replay_plan += time;
        }
        // At least one of memo, plan or newly chosen labels must be non-empty. Doc, staff,
        // nursing, project and image data alone do not pass this check.
        if (StringUtils.isNull(memo) && StringUtils.isNull(data.replay_plan) && StringUtils.isNull(data.replay_label)) {
            showToast("熟人关,销售关,日志必须选填一项!");
            return;
        }
        if (addCheck.isChecked() && images.size() < 1) {
            showToast("选择分享必须要上传图片才可分享!");
            return;
        }
        mDataBusiness.addNurseDiary(handler, ADD_NURSE_DIARY, data);
    }

    /**
     * On API 23 and later, asks for camera, storage read and contacts together if any one of them
     * is not granted.
     */
    public void initPermission() {
        //6.0动态获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) || (ContextCompat
                    .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) || (ContextCompat
                    .checkSelfPermission(this, Manifest.permission.READ_CONTACTS) !=
                    PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_REQUEST);
            }
        }
    }

    //标签设置
    private void setLabels(ArrayList<ClientLabelResult.DataBean> labels, LabelsView view) {
        // Only labels marked as newly added are listed. Row 2 gets their names joined by commas,
        // and gets "" when there are none.
        List<String> strList = new ArrayList<>();
        for (ClientLabelResult.DataBean item : labels) {
            if (item.is_newAdd()) {
                strList.add(item.getLabel());
            }
        }
        if (!strList.isEmpty()) {
            view.setVisibility(View.GONE);
            view.setLabels(strList);
        } else {
            view.setVisibility(View.GONE);
        }
        backlist.get(2).setValue(StringUtils.joinString(strList, ","));
    }

    //订单
    private void setOrderList(final List<ClientAppointResult.AppointBean> myProjectList) {
        // Each row shows the title (shortened as noted below), the start date as MM-dd, and the
        // start and end times as HH:mm-HH:mm.
        order_list.setAdapter(new NestFullListViewAdapter<ClientAppointResult.AppointBean>(R.layout.item_list_account_, myProjectList) {
            @Override
            public void onBind(int pos, ClientAppointResult.AppointBean item, NestFullViewHolder holder) {
                SuperTextView superTextView = holder.getView(R.id.superTextView);
                superTextView.setLeftTextColor(getResources().getColor(R.color.red_));
                superTextView.setCenterTextColor(getResources().getColor(R.color.red_));
                superTextView.setRightTextColor(getResources().getColor(R.color.red_));
                // Titles of more than 6 characters show their first 6 plus "...", so an exactly
                // 6-character title is shown whole.
                if (item.getTitle().length() > 6)
                    superTextView.setLeftString("预约信息:" + item.getTitle().substring(0, 6) + "...");
                else
                    superTextView.setLeftString("预约信息:" + item.getTitle());
                superTextView.setCenterString(TimeUtils.timeStamp3Date(item.getAppoint_start(), "MM-dd"));

                superTextView.setRightIcon(R.drawable.ic_right_arrow);
                superTextView.setRightString(TimeUtils.timeStamp3Date(item.getAppoint_start(), "HH:mm") + "-" + TimeUtils.timeStamp3Date(item.getAppoint_end(), "HH:mm"));
            }
        });
        order_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", myProjectList.get(position).getId());
                // Boss accounts open the boss version of the week-order detail. Everyone else
                // opens the normal one, with the same "id" extra in both cases.
                if (AppUtil.isBoss()) {
                    gotoActivity(WeekOrderDetailBossActivity.class, bundle);
                } else {
                    gotoActivity(WeekOrderDetailActivity.class, bundle);
                }
            }
        });
    }

    //收银
    private void setCashierList(final List<ClientNurseDiaryDetailResult.DataBean.RetDataBean> cashierList) {
        // Each cashier row shows the cashier's name and time and opens OrderDetailActivity with
        // its order_id. Below it, a nested list shows that cashier's order lines.
        cashier_list.setAdapter(new NestFullListViewAdapter<ClientNurseDiaryDetailResult.DataBean.RetDataBean>(R.layout.item_list_add_week_order_item, cashierList) {
            @Override
            public void onBind(int pos, final ClientNurseDiaryDetailResult.DataBean.RetDataBean item, NestFullViewHolder holder) {
                SuperTextView superTextView = holder.getView(R.id.superTextView);
                superTextView.setLeftString(item.getCashier().getName());
                superTextView.setRightIcon(R.drawable.ic_right_arrow);
                superTextView.setRightString(TimeUtils.timeStampDate(item.getCashier().getCashier_time()));
                superTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                    @Override
                    public void onClickListener(SuperTextView superTextView) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", item.getOrder_id());
                        gotoActivity(OrderDetailActivity.class, bundle);
                    }
                });

                NestFullListView cstFullShowListView = holder.getView(R.id.cstFullShowListView);
                cstFullShowListView.setAdapter(new NestFullListViewAdapter<ClientNurseDiaryDetailResult.DataBean.RetDataBean.OrderDetailBean>(R.layout.order_textview_four, item.getOrder_detail()) {

                    @Override
                    public void onBind(int pos, ClientNurseDiaryDetailResult.DataBean.RetDataBean.OrderDetailBean item, NestFullViewHolder holder) {
                        // The row layout must have at least four TextView children, filled in
                        // order with business type, goods title, quantity and price.
                        LinearLayout linearLayout = holder.getView(R.id.order_commodity_lin);
                        linearLayout.setBackgroundColor(getResources().getColor(R.color.pink));
                        ((TextView) linearLayout.getChildAt(0)).setTextColor(getResources().getColor(R.color.red_));
                        ((TextView) linearLayout.getChildAt(1)).setTextColor(getResources().getColor(R.color.red_));
                        ((TextView) linearLayout.getChildAt(2)).setTextColor(getResources().getColor(R.color.red_));
                        ((TextView) linearLayout.getChildAt(3)).setTextColor(getResources().getColor(R.color.red_));
                        ((TextView) linearLayout.getChildAt(0)).setText(AppUtil.getBusiType(item.getBusi_type()));
                        ((TextView) linearLayout.getChildAt(1)).setText(item.getGoods_title());
                        ((TextView) linearLayout.getChildAt(2)).setText(item.getGoods_num());
                        ((TextView) linearLayout.getChildAt(3)).setText(item.getBusi_price());
                    }
                });

            }
        });
    }

    //步骤
    private void setStep() {
        // A new adapter is set on every call, which is how changed values in backlist get redrawn.
        cstFullShowListView.setAdapter(new NestFullListViewAdapter<Edit>(R.layout.view_back_item, backlist) {
            @Override
            public void onBind(int pos, Edit item, NestFullViewHolder holder) {
                ImageView listitem_right_img = holder.getView(R.id.listitem_right_img);
                TextView listitem_left_tv = holder.getView(R.id.listitem_left_tv);
                listitem_left_tv.setMaxEms(30);

                holder.setText(R.id.listitem_left_tv, item.getName());
                holder.setText(R.id.value_tv, item.getValue());
                // These three rows are shown without the right arrow. Their positions are not
                // handled by the click switch below, so tapping them does nothing.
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
                // Positions 2 to 5 open the editor for labels, doc, staff and nursing, each passed
                // its current data. The edits come back as LabelEvent or PlayBackEvent.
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
     * Lists each doc item that has a selection as title:value followed by three spaces, for
     * example "A:x   B:y   ". It returns "" when nothing is selected.
     */
    public String getDocStr() {
        StringBuilder sb = new StringBuilder();
        for (DocResult.ListBean item : docResult.getList()) {
            if (!StringUtils.isNull(item.selectValue)) {
                sb.append(item.title);
                sb.append(":");
                sb.append(item.selectValue);
                sb.append("   ");
            }
        }
        return sb.toString();
    }

    private void ActionSheetDialogNoTitle() {
        final ArrayList<DialogMenuItem> mMenuItems = new ArrayList<>();
        for (ClientNurseDiaryDetailResult.DataBean.ChannelListBean item : dataBean.getChannel_list()) {
            // Each menu item carries the channel id in its resource-id slot.
            mMenuItems.add(new DialogMenuItem(item.getTitle(), item.getId()));
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, mMenuItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                channel_stv.setRightString(mMenuItems.get(position).mOperName);
                // The int id is stored as a string. Once set, it passes the channel check in
                // setAddNurseDiary.
                channel_id = mMenuItems.get(position).mResId + "";
                dialog.dismiss();
            }
        });
    }
}
