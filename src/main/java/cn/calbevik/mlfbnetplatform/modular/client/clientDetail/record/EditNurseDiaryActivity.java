/*
 * Lets the user edit an existing nurse diary record for a client and save it back. getData
 * requests the record's detail by the id passed in the intent. handleMsg receives that reply under
 * REPLAY_DETAIL, keeps it in dataBean, and fills the name, labels, project checkboxes, bedding
 * fields, memo, pictures, share box and appointment list. Labels arrive as LabelEvent, and picked
 * pictures come back through doUpdataPath and doUpdataPicSuccess. Adding a week order raises a
 * HomeEvent that reloads the appointments. Saving builds a ClientAddNurseDiary from the fields
 * and, on success, posts refresh events and closes the screen.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import cn.lorrenia.android.ui.photopicker.PhotoPickUtils;
import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAddNurseDiary;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientUnbindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientAppointResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientLabelResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientNurseDiaryDetailResult;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.AddWeekOrderActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailBossActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.rxbus.event.LabelEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.donkingliang.labels.LabelsView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements IRxBusPresenter so its RxBus subscriptions are stored under this activity and dropped
 * together in onDestroy.
 */
public class EditNurseDiaryActivity extends BaseActivity implements IRxBusPresenter{
    @BindView(R.id.client_detail_listview)
    ListView client_detail_listview;
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;

    private MergeAdapter adapter;
    /**
     * Request codes are passed with each mDataBusiness call and read back as msg.what in
     * handleMsg, so they must stay distinct: 2 is the save, 3 the record detail, and 4 a reload of
     * the appointments only.
     */
    private final int ADD_NURSE_DIARY = 2;
    private final int REPLAY_DETAIL = 3;
    private final int REPLAY_DATA = 4;

    private SuperTextView nameStv;
    private SuperTextView labelStv;
    private LabelsView labelsView;
    private EditText addNurseEt;
    private AppCompatCheckBox addCheck;
    /**
     * Labels received through LabelEvent. The list starts empty, and only the ids in it are sent
     * as replay_label on save.
     */
    private ArrayList<ClientLabelResult.DataBean> labels = new ArrayList<>();
    private NestFullListView order_list;
    private ImageView add_order_iv;
    private ImageView add_image_tv;
    private NineGridView add_nine_grid_view;
    /**
     * images holds the names reported by doUpdataPicSuccess plus the record's existing pictures,
     * and replay_img is built from it. imagesPath holds what the grid shows and sets the
     * six-picture limit.
     */
    private ArrayList<String> images = new ArrayList<>();
    private List<String> imagesPath = new ArrayList<>();
    /**
     * Seven project boxes. Slot i stands for project number i + 1, both when loading
     * replay_project and when saving it.
     */
    private AppCompatCheckBox[] checkboxs = new AppCompatCheckBox[7];
    private EditText bedding_et;
    private EditText bedding_money_et;
    private EditText bedding_award_et;
    /**
     * Record detail from the REPLAY_DETAIL reply. It is null until that reply arrives, and both
     * the order button and the save refuse to act while it is null.
     */
    private ClientNurseDiaryDetailResult.DataBean dataBean;
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_nurse_diary;
    }

    @Override
    public void initView() {
        adapter = new MergeAdapter();
        initToolBar(title_toolbar,true,"修改护理记录");
        // All form views live in one inflated layout, added as the single item of a MergeAdapter
        // on the list view.
        View view = LayoutInflater.from(this).inflate(R.layout.add_nurse_diary, null);
        nameStv =view.findViewById(R.id.title_stv);
        labelStv = view.findViewById(R.id.label_stv);
        labelsView = view.findViewById(R.id.client_labels);
        addNurseEt = view.findViewById(R.id.add_nurseEt);
        addCheck = view.findViewById(R.id.add_check);
        add_image_tv = view.findViewById(R.id.add_image_tv);
        add_nine_grid_view = view.findViewById(R.id.add_nine_grid_view);
        checkboxs[0] =view.findViewById(R.id.checkbox2);
        checkboxs[1] =view.findViewById(R.id.checkbox1);
        checkboxs[2] =view.findViewById(R.id.checkbox3);
        checkboxs[3] =view.findViewById(R.id.checkbox4);
        checkboxs[4] =view.findViewById(R.id.checkbox5);
        checkboxs[5] =view.findViewById(R.id.checkbox6);
        checkboxs[6] =view.findViewById(R.id.checkbox7);
        bedding_et = view.findViewById(R.id.bedding_et);
        bedding_money_et = view.findViewById(R.id.bedding_money_et);
        bedding_award_et =view.findViewById(R.id.bedding_award_et);
        add_order_iv =view.findViewById(R.id.add_order_iv);
        order_list= view.findViewById(R.id.order_list);

        adapter.addView(view);
        client_detail_listview.setAdapter(adapter);

        labelStv.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
            }
        });
        add_image_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permissions in AppConfig.PERMISSIONS it opens the permission screen
                // instead of the picker.
                if (mPermissionsChecker.lacksPermissions(AppConfig.PERMISSIONS)) {
                    startPermissionsActivity(AppConfig.PERMISSIONS);
                } else {
                    // The picker may return at most 6 minus the pictures already shown. With 2
                    // shown the limit is 4, and at 6 it only shows a toast.
                    if (6-imagesPath.size()!=0){
                        PhotoPickUtils.startPick((Activity) mContext, new ArrayList<>(),6-imagesPath.size());
                    }else {
                        showToast("只能上传6张图片");
                    }

                }


            }
        });
        add_order_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact for the new week order is built from dataBean, so the detail reply
                // must have arrived first.
                if (dataBean==null){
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

        // Checking share with no pictures only warns. The box stays checked, and setAddNurseDiary
        // refuses to save until a picture exists.
        addCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String addNurseStr = addNurseEt.getText().toString().trim();
                    if (images.size()<1) {
                        showToast("选择分享必须要上传图片才可分享!");
                    }
                }

            }
        });

        registOss();
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        // Reuses the unbind request type only to carry the record id.
        ClientUnbindStaffCustomerReq req = new ClientUnbindStaffCustomerReq();
        req.id = id;
        mDataBusiness.getReplayDetail(handler, REPLAY_DETAIL, req);

        registerRxBus(LabelEvent.class, new Action1<LabelEvent>() {
            @Override
            public void call(LabelEvent labelEvent) {
                // Each LabelEvent replaces the whole label list rather than adding to it, then
                // redraws the label view.
                labels = labelEvent.Labels;
                setLabels(labels, labelsView);
            }
        });
        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent event) {
                // After a week order is added, only the appointments are fetched again by the
                // client's uid from dataBean. The reply comes back as REPLAY_DATA.
                if (event.checkStatus == HomeEvent.HOME_ADD_WEEKORDER_UPDATA) {
                    ClientUnbindStaffCustomerReq req = new ClientUnbindStaffCustomerReq();
                    req.target_uid = dataBean.getUid();
                    mDataBusiness.getReplayData(handler, REPLAY_DATA, req);
                }

            }
        });


    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case ADD_NURSE_DIARY:
                // On a successful save, the diary list and the client detail are both told to
                // refresh before the screen closes.
                mRxBus.post(new ClientEvent<>(ClientEvent.CLIENT_NURSE_DIARY_UPDATA));
                mRxBus.post(new ClientEvent<>(ClientEvent.CLIENT_DETAIL_UPDATA));
                finish();
                break;
            case REPLAY_DETAIL:
                ClientNurseDiaryDetailResult diaryDetailResult = (ClientNurseDiaryDetailResult) msg.obj;
                dataBean = diaryDetailResult.getData();
                nameStv.setLeftString(diaryDetailResult.getData().getRealname());
                nameStv.setLeftBottomString(diaryDetailResult.getData().getTel());
                nameStv.setCenterString(dataBean.getCustomer_type_desc());

                // The record's own labels are shown as text only and are kept out of the labels
                // field.
                if (!diaryDetailResult.getData().getLabels_add().isEmpty()) {
                    List<ClientNurseDiaryDetailResult.DataBean.LabelBean> labelBeanList = diaryDetailResult.getData().getLabels_add();
                    ArrayList<String> labels = new ArrayList<>();
                    for (ClientNurseDiaryDetailResult.DataBean.LabelBean labelBean : labelBeanList) {
                        labels.add(labelBean.getLabel());
                    }
                    labelsView.setVisibility(View.VISIBLE);
                    labelsView.setLabels(labels);
                }

                if (!dataBean.getReplay_project().isEmpty()) {
                    for (String string : dataBean.getReplay_project()) {
                        // Each entry is a 1-based project number, so "3" checks checkboxs[2].
                        checkboxs[Integer.parseInt(string) - 1].setChecked(true);
                    }
                }


                if (!dataBean.getReplay_plan().isEmpty()) {
                    // Reads the first three plan entries as bedding, amount and award, the same
                    // order in which setAddNurseDiary joins them with underscores.
                    bedding_et.setText(dataBean.getReplay_plan().get(0));
                    bedding_money_et.setText(dataBean.getReplay_plan().get(1));
                    bedding_award_et.setText(dataBean.getReplay_plan().get(2));
                }
                addNurseEt.setText(dataBean.getReplay_memo());

                if (!dataBean.getReplay_img().isEmpty()) {
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (String text : dataBean.getReplay_img()) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(text);
                        info.setBigImageUrl(text);
                        imageInfo.add(info);
                    }
                    // The record's pictures are also kept in images and imagesPath, so a save
                    // sends them back in replay_img and pictures added here join them.
                    images.addAll(dataBean.getReplay_img());
                    imagesPath.addAll(dataBean.getReplay_img());
                    add_nine_grid_view.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                }
                // This comes after the pictures are loaded because setChecked fires the share
                // listener, which would warn if images were still empty.
                if (dataBean.is_syn()==1){
                    addCheck.setChecked(true);
                }else {
                    addCheck.setChecked(false);
                }

                setOrderList(diaryDetailResult.getData().getAppoint());
                break;
            case REPLAY_DATA:
                ClientAppointResult clientAppointResult = (ClientAppointResult) msg.obj;
                // Replaces only the appointment list with the reloaded one and leaves the rest of
                // the form as edited.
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
        // Every item is marked checked and passed on to the base class, but only the ok item
        // saves.
        item.setChecked(true);

        if (item.getItemId() == R.id.item_ok) {
            setAddNurseDiary();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors in an event handler are logged rather than passed on. The subscription is stored
        // under this activity so unregisterRxBus can drop all of them at once.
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
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscriptions made in getData, so events no longer reach this finished
        // activity.
        unregisterRxBus();
    }

    @Override
    public void doUpdataPicSuccess(String listImgName) {
        super.doUpdataPicSuccess(listImgName);
        // Each uploaded picture name is appended to images, which feeds replay_img.
        images.add(listImgName);
    }

    @Override
    public void doUpdataPath(List mListPath) {
        // New paths are appended to the ones already shown, so the grid is rebuilt with the old
        // and new pictures together.
        imagesPath.addAll(mListPath);
        updateImg();
    }

    private void updateImg() {
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (images != null) {
            // Builds one grid entry per path, using the same string for the thumbnail and the
            // large image.
            for (String text : imagesPath) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(text);
                info.setBigImageUrl(text);
                imageInfo.add(info);
            }
            add_nine_grid_view.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        }
    }

    public void setAddNurseDiary() {
        if (dataBean==null){
            showToast("未请求到详细数据");
            return;
        }
        // All four text fields are trimmed, so input made only of spaces counts as empty.
        String addNurseStr = addNurseEt.getText().toString().trim();
        String bedding = bedding_et.getText().toString().trim();
        String bedding_money = bedding_money_et.getText().toString().trim();
        String bedding_award = bedding_award_et.getText().toString().trim();

        StringBuilder sLabel = new StringBuilder();
        StringBuilder sPicName = new StringBuilder();

        if (StringUtils.isNull(bedding)) bedding = "";
        if (StringUtils.isNull(bedding_money)) bedding_money = "";
        if (StringUtils.isNull(bedding_award)) bedding_award = "";
        ClientAddNurseDiary addNurseDiary = new ClientAddNurseDiary();
        addNurseDiary.target_uid = dataBean.getUid();
        addNurseDiary.id = dataBean.getId();
        addNurseDiary.type = "2";
        addNurseDiary.replay_memo = addNurseStr;
        // Ids are joined with a trailing comma that is cut off below, so labels with ids 5 and 9
        // give "5,9".
        for (ClientLabelResult.DataBean label : labels) {
            sLabel.append(label.getId());
            sLabel.append(",");
        }
        // Picture names are joined the same way: "a.jpg" and "b.jpg" give "a.jpg,b.jpg", and no
        // pictures sends an empty string.
        for (String text : images) {
            sPicName.append(text);
            sPicName.append(",");
        }

        // The record's own labels come without ids, so when none are chosen here replay_label is
        // left out and the record keeps them.
        if (!StringUtils.isNull(sLabel.toString()))
            addNurseDiary.replay_label = sLabel.toString().substring(0, sLabel.length() - 1);
        else addNurseDiary.replay_label = null;
        if (!StringUtils.isNull(sPicName.toString()))
            addNurseDiary.replay_img = sPicName.toString().substring(0, sPicName.length() - 1);
        else addNurseDiary.replay_img = "";
        if (addCheck.isChecked()) addNurseDiary.is_syn = 1;
        else addNurseDiary.is_syn = 0;

        StringBuilder sb_check = new StringBuilder();
        // Slot i being checked adds number i + 1, so slots 0 and 2 checked give "1,3", and none
        // checked sends an empty string.
        for (int i = 0; i < checkboxs.length; i++) {
            if (checkboxs[i].isChecked()) {
                sb_check.append(i + 1);
                sb_check.append(",");
            }

        }

        if (!StringUtils.isNull(sb_check.toString())){
            addNurseDiary.replay_project = sb_check.toString().substring(0, sb_check.length() - 1);
        }
        else addNurseDiary.replay_project = "";

        // If all three fields are empty, an empty string is sent. Otherwise the parts are joined
        // by underscores even when some are blank, so bedding "A" and award "5" give "A__5".
        if (StringUtils.isNull(bedding) && StringUtils.isNull(bedding_money) && StringUtils.isNull(bedding_award)) {
            addNurseDiary.replay_plan ="";
        }else {
            addNurseDiary.replay_plan = bedding + "_";
            addNurseDiary.replay_plan += bedding_money + "_";
            addNurseDiary.replay_plan += bedding_award ;
        }

        // At least one of memo, plan or projects must be filled; pictures or labels alone are not
        // enough to save.
        if (StringUtils.isNull(addNurseStr)
                && StringUtils.isNull(addNurseDiary.replay_plan)
                && StringUtils.isNull(addNurseDiary.replay_project)
                ){
            showToast("需求,铺垫,日志必须选填一项!");
            return;
        }

        // Sharing needs at least one uploaded picture name in images.
        if (addCheck.isChecked()&&images.size()<1){
            showToast("选择分享必须要上传图片才可分享!");
            return;
        }


        // The reply comes back to handleMsg as ADD_NURSE_DIARY.
        mDataBusiness.addNurseDiary(handler, ADD_NURSE_DIARY, addNurseDiary);
    }

    /**
     * On API level M and later, asks for camera, storage and contacts permissions together when
     * any one of them is missing.
     */
    public void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_REQUEST);
            }

        }
    }

    /**
     * Shows the labels' names. An empty list leaves the view as it was rather than hiding or
     * clearing it.
     */
    private void setLabels(ArrayList<ClientLabelResult.DataBean> labels, LabelsView labelsView) {
        ArrayList<String> labelsString = new ArrayList<>();
        for (ClientLabelResult.DataBean data : labels) {
            labelsString.add(data.getLabel());
        }
        if (!labelsString.isEmpty()) {
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(labelsString);
        }
    }

    /**
     * 设置预约列表
     */
    private void setOrderList(final List<ClientAppointResult.AppointBean> myProjectList) {
        // Rows are drawn in red. A title of more than 6 characters is cut to 6 and gets "...", so
        // "ABCDEFGH" shows as "ABCDEF...". An exact 6-character title is shown whole.
        order_list.setAdapter(new NestFullListViewAdapter<ClientAppointResult.AppointBean>(R.layout.item_list_account_, myProjectList) {
            @Override
            public void onBind(int pos, ClientAppointResult.AppointBean dataBeans, NestFullViewHolder holder) {
                SuperTextView superTextView = holder.getView(R.id.superTextView);
                superTextView.setLeftTextColor(getResources().getColor(R.color.red_));
                superTextView.setCenterTextColor(getResources().getColor(R.color.red_));
                superTextView.setRightTextColor(getResources().getColor(R.color.red_));
                if (dataBeans.getTitle().length() > 6) {
                    superTextView.setLeftString("预约信息:" + dataBeans.getTitle().substring(0, 6) + "...");
                } else {
                    superTextView.setLeftString("预约信息:" + dataBeans.getTitle());
                }
                // The center shows the start date, and the right side shows the start and end
                // times as HH:mm.
                superTextView.setCenterString(TimeUtils.timeStamp2Date(dataBeans.getAppoint_start()));
                superTextView.setRightIcon(R.drawable.ic_right_arrow);
                superTextView.setRightString(TimeUtils.timeStamp3Date(dataBeans.getAppoint_start(), "HH:mm") + "-" + TimeUtils.timeStamp3Date(dataBeans.getAppoint_end(), "HH:mm"));
            }
        });
        // Opens the appointment detail by its id, using the boss screen when AppUtil.isBoss() is
        // true.
        order_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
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


}
