/*
 * Builds a form for creating or editing a service project sold either as a single-use card or as a
 * course card, and submits it through mDataBusiness.editGoods. initView puts three inflated views
 * into a MergeAdapter on the ListView and the two card sub-forms into a nested list. It wires
 * listeners that switch visible inputs according to the card type (checkbox1/checkbox2) and the
 * two channel boxes (redio1/redio2). getData fills the form from a parcelable "item" when editing,
 * then starts loads of categories, group categories and consume types whose results return through
 * handleMsg keyed by the message constants. The picker dialogs read those loaded lists and store
 * picks in category, consumeStr, group_cid and imageStr, which setAddCommidityReq validates and
 * sends.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity.add;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.photopicker.PhotoPickUtils;
import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.network.request.GroupReq;
import cn.calbevik.mlfbnetplatform.core.network.request.home.CommodityReq;
import cn.calbevik.mlfbnetplatform.core.network.request.me.AddCommidityReq;
import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.group.GroupListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BaicSettingListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CommodityDetailResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.MeEvent;
import cn.calbevik.mlfbnetplatform.widget.ListDialog;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.suke.widget.SwitchButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增项目
 */
public class AddProjectActivity extends BaseActivity {
    /**
     * Neither is assigned in this class; both must be bound before initView runs, since it uses
     * them first.
     */
    ListView listview;
    Toolbar mToolBar;
    /**
     * Rows appear in the order they are added in initView: main form, intro/listing footer, then
     * the appointment and scale footer.
     */
    private MergeAdapter adapter;
    private LinearLayout project_type;//输入项目大类
    private LinearLayout project_type_consume;//输入消耗类型
    /**项目选择**/
    private RadioButton checkbox1,checkbox2;//项目选择
    /**
     * Together they pick the channel sent on save: redio1 off gives "1", redio1 alone gives "2",
     * and redio1 with redio2 gives "3".
     */
    private CheckBox redio1,redio2;//优惠，预约选择
    private LinearLayout is_appoint_lin;//预约
    private LinearLayout scale_lin,period_scale_lin;//返点比例
    private TextView scale_name_tv;//返点比例名称
    /**
     * Stays null until the BAIC_SETTING_LIST result arrives; ActionSheetDialogNoTitle shows a
     * toast instead of a dialog while it is null.
     */
    private ArrayList<DialogMenuItem> stringItems;//大类
    /**
     * Built in handleMsg from the EFFECT_CONSUME_TYPE_LIST result; getConsumeType refuses to open
     * while it is null.
     */
    private ArrayList<DialogMenuItem> consumeItems;//消耗类型
    private TextView type_name_tv;//项目大类
    private TextView type_consume_tv;//消耗类型
    /**
     * Holds both card sub-forms; the checkbox listeners keep exactly one of them visible.
     */
    private NestFullListView cstFullShowListView;//卡种
    private View onceCardView;//单次卡
    private View prescriptionView;//疗程卡种
    /**
     * Show the computed bonus amount from setScaleTv; they are display only and never sent.
     */
    private TextView scale_tv,period_scale_tv;
    private EditText scale_et,period_scale_et;//返点比例
    /**疗程卡**/
    private ImageView period_add_image_iv;//疗程卡轮播图
    private EditText period_consume_times_et;//疗程卡 标准的消耗多少次数
    private EditText period_valid_time_et;//疗程卡的有效期
    private EditText period_title_et;//疗程卡标题
    private EditText period_price_et;//疗程卡总金额
    private EditText period_fixed_money;//疗程卡固定金额
    private EditText period_service_time_et;//疗程卡时长
    private NineGridView period_add_nine_grid_view;//疗程卡的imgs
    private RadioGroup period_radio_gr;
    private RadioButton radio1,radio2,radio3,radio4;
    private LinearLayout period_buy_limit_lin;
    private EditText period_buy_limit_et;
    private RadioGroup radio_xhgr;//单次消耗方式，2为固定金额
    private RadioButton radio_xh1,radio_xh2;
    /**单次卡**/
    private ImageView add_image_iv;//轮播图
    private EditText price_single_et;//单次卡金额
    /**
     * Although named for the course card, it is bound from the single-card layout: an optional
     * course price offered alongside a single card, which on save also requires consume_times_et
     * and buy_card_remind_et.
     */
    private EditText price_period_et;//疗程卡金额
    private EditText service_time_et;//单次服务时长
    private EditText consume_times_et;//包含次数
    private EditText intro_tv;//单次，疗程，介绍
    private EditText title_et;//单次,卡的标题
    private EditText buy_card_remind_et;//单次，购长期次数提醒
    private EditText buy_limit_et;//疗程，购买限制
    private EditText single_buy_limit_et;//单次，购买限制
    private LinearLayout buy_card_remind_lin;//单次，购长期次数提醒
    private LinearLayout buy_limit_lin;//疗程，购买限制
    private LinearLayout single_buy_limit_lin;//单次，购买限制
    private NineGridView add_nine_grid_view;//单次卡的imgs
    private SwitchButton switch_button,is_appoint_switch_button;//是否上架,是否预约


    /**
     * Message "what" codes passed with each request and matched in handleMsg to tell the responses
     * apart.
     */
    private final int BAIC_SETTING_LIST = 0X001;
    private final int EDIT_GOODS = 0X002;
    private final int GROUP_PROJECT_LIST = 0X003;
    private final int EFFECT_CONSUME_TYPE_LIST = 0X004;//消耗类型列表

    /**
     * A fresh request object is built for every save attempt. Fields are assigned only on the
     * paths that reach them.
     */
    private AddCommidityReq addCommidityReq = new AddCommidityReq();//新增和修改的bean
    /**
     * imageStr is a comma-separated URL list split by updateImg; id is non-null only in edit mode
     * and then goes into the request; category and consumeStr hold the ids chosen in the dialogs
     * as strings.
     */
    private String imageStr,category,id,consumeStr;
    /**
     * Rewritten by the period radio group listener and sent as period_type only for course cards.
     */
    private String period_type = "1";//疗程卡的周期类型
    private List<GroupListResult.DataBean> groupList;//集团类目列表
    /**
     * Comma-joined group category ids; seeded from the item in edit mode and rebuilt each time the
     * group dialog is accepted.
     */
    private StringBuilder group_cid = new StringBuilder();//集团类目 id
    private LinearLayout group_cid_lin;//关联集团类目
    private TextView group_cid_tv;//关联集团类目
    private List<CommodityDetailResult.GroupCateBean> group_cate;//关联的集团类目

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_select_sid;
    }

    @Override
    public void initView() {
        // Replaced by initDetailData with the edit title when an item is passed in.
        initToolBar(mToolBar, true, "新增项目");
        adapter = new MergeAdapter();
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_add_project,null);
        View itemFooterView = LayoutInflater.from(mContext).inflate(R.layout.view_add_footer, null);
        View itemFooterView_is_appoint = LayoutInflater.from(mContext).inflate(R.layout.view_add_footer_is_appoint, null);
        // Fields in the main form; the intro and listing switch come from the first footer,
        // appointment and scale fields from the second.
        cstFullShowListView = view.findViewById(R.id.cstFullShowListView);
        project_type = view.findViewById(R.id.project_type);
        project_type_consume = view.findViewById(R.id.project_type_consume);
        type_name_tv = view.findViewById(R.id.type_name_tv);
        type_consume_tv = view.findViewById(R.id.type_consume_tv);
        checkbox1 = view.findViewById(R.id.checkbox1);
        checkbox2 = view.findViewById(R.id.checkbox2);
        redio1 = view.findViewById(R.id.redio1);
        redio2 = view.findViewById(R.id.redio2);
        group_cid_lin = view.findViewById(R.id.group_cid_lin);
        group_cid_tv = view.findViewById(R.id.group_cid_tv);
        intro_tv = itemFooterView.findViewById(R.id.intro_tv);
        switch_button = itemFooterView.findViewById(R.id.switch_button);
        is_appoint_switch_button = itemFooterView_is_appoint.findViewById(R.id.is_appoint_switch_button);
        is_appoint_lin = itemFooterView_is_appoint.findViewById(R.id.is_appoint_lin);
        scale_lin = itemFooterView_is_appoint.findViewById(R.id.scale_lin);
        scale_name_tv = itemFooterView_is_appoint.findViewById(R.id.scale_name_tv);
        scale_tv = itemFooterView_is_appoint.findViewById(R.id.scale_tv);
        scale_et = itemFooterView_is_appoint.findViewById(R.id.scale_et);
        period_scale_lin = itemFooterView_is_appoint.findViewById(R.id.period_scale_lin);
        period_scale_tv = itemFooterView_is_appoint.findViewById(R.id.period_scale_tv);
        period_scale_et = itemFooterView_is_appoint.findViewById(R.id.period_scale_et);

        adapter.addView(view);
        adapter.addView(itemFooterView);
        adapter.addView(itemFooterView_is_appoint);
        listview.setAdapter(adapter);
        // The two builder methods bind every card field, so they must run before any line below
        // touches price_single_et, buy_limit_lin, add_image_iv and the rest.
        cstFullShowListView.addView(onceCardView());
        cstFullShowListView.addView(prescriptionCardView());
        // The checkbox listeners are attached only afterwards, so this call fires no listener; the
        // visibility lines that follow set the matching start state by hand.
        checkbox1.setChecked(true);
        prescriptionView.setVisibility(View.GONE);
        is_appoint_lin.setVisibility(View.VISIBLE);
        // Scale and buy-limit rows belong to the discounted channel and start hidden until redio1
        // is checked.
        scale_lin.setVisibility(View.GONE);
        period_scale_lin.setVisibility(View.GONE);
        buy_limit_lin.setVisibility(View.GONE);
        period_buy_limit_lin.setVisibility(View.GONE);
        single_buy_limit_lin.setVisibility(View.GONE);
        // Acts only on the checked transition; the sibling button's own listener handles the view
        // swap when it becomes checked.
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    onceCardView.setVisibility(View.VISIBLE);
                    prescriptionView.setVisibility(View.GONE);
                    // For a discounted single card both scale rows show, and the amount is
                    // computed from the single price right away so the label matches the existing
                    // input.
                    if (!redio1.isChecked()){
                        scale_lin.setVisibility(View.GONE);
                        period_scale_lin.setVisibility(View.GONE);
                    }else {
                        scale_lin.setVisibility(View.VISIBLE);
                        period_scale_lin.setVisibility(View.VISIBLE);
                        scale_name_tv.setText("单次奖金比例");
                        setScaleTv(price_single_et,scale_et,scale_tv);
                    }
                }
            }
        });
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    onceCardView.setVisibility(View.GONE);
                    prescriptionView.setVisibility(View.VISIBLE);
                    // A course card has one price, so only scale_lin shows and its amount is
                    // computed from period_price_et.
                    if (!redio1.isChecked()){
                        scale_lin.setVisibility(View.GONE);
                        period_scale_lin.setVisibility(View.GONE);
                    }else {
                        scale_lin.setVisibility(View.VISIBLE);
                        period_scale_lin.setVisibility(View.GONE);
                        scale_name_tv.setText("奖金比例");
                        setScaleTv(period_price_et,scale_et,scale_tv);
                    }
                }
            }
        });
        // Unchecking hides every discount-only row; checking shows the scale rows for the current
        // card type plus all three buy-limit rows, without recomputing the amount shown.
        redio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked){
                    scale_lin.setVisibility(View.GONE);
                    period_scale_lin.setVisibility(View.GONE);
                    buy_limit_lin.setVisibility(View.GONE);
                    period_buy_limit_lin.setVisibility(View.GONE);
                    single_buy_limit_lin.setVisibility(View.GONE);
                }else {
                    if (checkbox1.isChecked()){
                        scale_lin.setVisibility(View.VISIBLE);
                        period_scale_lin.setVisibility(View.VISIBLE);
                        scale_name_tv.setText("单次奖金比例");
                    }else {
                        scale_lin.setVisibility(View.VISIBLE);
                        period_scale_lin.setVisibility(View.GONE);
                        scale_name_tv.setText("奖金比例");
                    }
                    buy_limit_lin.setVisibility(View.VISIBLE);
                    period_buy_limit_lin.setVisibility(View.VISIBLE);
                    single_buy_limit_lin.setVisibility(View.VISIBLE);
                }
            }
        });
        // The appointment switch is offered only while redio2 is checked.
        redio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    is_appoint_lin.setVisibility(View.VISIBLE);
                }else {
                    is_appoint_lin.setVisibility(View.GONE);
                }
            }
        });
        // Clicks on these rows go to onClick below, which branches on the view id.
        group_cid_lin.setOnClickListener(this);
        project_type.setOnClickListener(this);
        project_type_consume.setOnClickListener(this);
        add_image_iv.setOnClickListener(this);
        period_add_image_iv.setOnClickListener(this);
        // scale_et is shared by both card types, so the base price follows whichever card is
        // checked. Example: single price 200 and scale 15 give "即¥30.00".
        scale_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (checkbox1.isChecked()){
                    setScaleTv(price_single_et,scale_et, scale_tv);
                }else {
                    setScaleTv(period_price_et, scale_et, scale_tv);
                }
            }
        });
        // The second scale pairs with the optional course price on the single card.
        period_scale_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setScaleTv(price_period_et,period_scale_et, period_scale_tv);
            }
        });
        // Keeps the course-card amount in step when its price changes; the result lands in the
        // same scale_tv used for single cards.
        period_price_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setScaleTv(period_price_et,scale_et, scale_tv);
            }
        });
        // Recomputes the single-card amount when the single price changes.
        price_single_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setScaleTv(price_single_et,scale_et, scale_tv);
            }
        });
        // Recomputes the second amount when the optional course price on the single card changes.
        price_period_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setScaleTv(price_period_et,period_scale_et, period_scale_tv);
            }
        });
        registOss();
    }

    @Override
    public void getData() {
        // An "item" extra means edit mode. It is applied before the requests so consumeStr is
        // already set when the consume type list returns and handleMsg can show its title.
        Bundle bundle = getIntent().getExtras();//获取商品是修改时
        if (bundle != null) {
            CommodityDetailResult.DataBean item = bundle.getParcelable("item");
            initDetailData(item);
        }

        mDataBusiness.setIfShow(false);
        CommodityReq req = new CommodityReq();
        req.type = "1";
        req.state = "1";
        //获取项目大类
        mDataBusiness.getBaicSettingList(handler, BAIC_SETTING_LIST, req);
        //获取集团id
        getStoreInfo();
        //获取消耗类型列表
        getEffectConsumeType();
    }

    //获取消耗类型列表
    private void getEffectConsumeType() {
        CommodityReq req = new CommodityReq();
        mDataBusiness.getEffectConsumeTypeList(handler, EFFECT_CONSUME_TYPE_LIST, req);
    }

    //获取集团id
    private void getStoreInfo() {
        // A null result returns and leaves the group row visible; a result with no group id hides
        // the row; otherwise the group category list is requested.
        shopManager.storeInfoUcenter(mDataBusiness, new ShopManager.StoreInfoCallback() {
            @Override
            public void storeInfoResp(StoreResult result) {
                if (result == null) {
                    return;
                }
                if (StringUtils.isNotNull(result.getData().getGid())){
                    mDataBusiness.setIfShow(false);
                    GroupReq req = new GroupReq();
                    req.gid = result.getData().getGid();
                    mDataBusiness.getProjectClassList(handler,GROUP_PROJECT_LIST,req);
                }else {
                    group_cid_lin.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 商品是修改时时，初始化数据
     */
    private void initDetailData(CommodityDetailResult.DataBean item) {
        // Must run after initView, because it writes into the views bound there. Expects a
        // non-null item, since item.id is read first.
        initToolBar(mToolBar, true, "修改项目");
        id = item.id;
        category = item.category_id;
        type_name_tv.setText(item.category);
        consumeStr = item.consume_type;

        group_cate = item.group_cate;
        if (ListUtil.isNotNull(item.group_cate)){
            // i marks the first element so commas go only between entries. Example: ids 5 and 7
            // titled A and B give group_cid "5,7" and the text "A,B".
            int i = 1;
            StringBuilder builderStr = new StringBuilder();
            for (CommodityDetailResult.GroupCateBean groupBean : group_cate) {//得到集团大类
                if (i == 1){
                    i = 0;
                }else {
                    group_cid.append(",");
                    builderStr.append(",");
                }
                group_cid.append(groupBean.getId_groupid());
                builderStr.append(groupBean.getTitle());
            }
            group_cid_tv.setText(builderStr.toString());
        }

        // card_type "1" restores the single-card form; any other value restores the course form.
        // card_type must be non-null for equals.
        if (item.card_type.equals("1")){//单次卡
            checkbox1.setChecked(true);
            title_et.setText(item.title);
            service_time_et.setText(item.service_time);
            price_single_et.setText(item.price_single);
            buy_limit_et.setText(item.buy_limit);
            single_buy_limit_et.setText(item.single_buy_limit);
            buy_card_remind_et.setText(item.buy_card_remind);
            // The optional course price and its count are restored only when the item carries a
            // course price.
            if (item.price_period != null){
                price_period_et.setText(item.price_period);
                consume_times_et.setText(item.consume_times);
            }
        }else {//疗程卡
            checkbox2.setChecked(true);
            // Checking a radio fires period_radio_gr's listener, which sets period_type and
            // overwrites the valid-time text with a preset. That is why the stored valid_time is
            // written after this switch. An unmatched value checks nothing.
            switch (item.period_type){
                case "1":
                    radio1.setChecked(true);
                    break;
                case "2":
                    radio2.setChecked(true);
                    break;
                case "3":
                    radio3.setChecked(true);
                    break;
                case "4":
                    radio4.setChecked(true);
                    break;
            }
            period_valid_time_et.setText(item.valid_time);
            period_consume_times_et.setText(item.consume_times);
            period_title_et.setText(item.title);
            period_service_time_et.setText(item.service_time);
            period_price_et.setText(item.price);
            period_buy_limit_et.setText(item.buy_limit);
            // Checking radio_xh2 fires its listener, making the fixed amount editable before the
            // stored amount is written into it.
            if (item.use_type.equals("2")){
                radio_xh2.setChecked(true);
                period_fixed_money.setText(item.price_single);
            }
        }
        // The card type cannot be changed when editing.
        checkbox1.setClickable(false);
        checkbox2.setClickable(false);
        // Keeping the stored URLs means a save without a new upload sends the same images.
        imageStr = item.image;
        updateImg(imageStr);

        intro_tv.setText(item.intro);
        // Only state "1" turns the listing switch on; null, empty or any other value turns it off.
        if (StringUtils.isNotNull(item.state) && item.state.equals("1")){
            switch_button.setChecked(true);
        }else {
            switch_button.setChecked(false);
        }
        if (StringUtils.isNotNull(item.is_appoint) && item.is_appoint.equals("1")){
            is_appoint_switch_button.setChecked(true);
        }else {
            is_appoint_switch_button.setChecked(false);
        }
        // Scale values are written before the channel checks; their watchers recompute the
        // amounts. Channel "1" is non-discounted, "2" discounted only, and any other non-empty
        // value discounted with appointment.
        if (StringUtils.isNotNull(item.channel)){
            scale_et.setText(item.scale);
            period_scale_et.setText(item.period_scale);
            if (item.channel.equals("1")){//非优惠
                scale_lin.setVisibility(View.GONE);
                period_scale_lin.setVisibility(View.GONE);
                buy_limit_lin.setVisibility(View.GONE);
                period_buy_limit_lin.setVisibility(View.GONE);
                single_buy_limit_lin.setVisibility(View.GONE);
                // Unchecking redio1 also runs its listener, and checking redio2 shows the
                // appointment row through redio2's listener.
                redio1.setChecked(false);
                redio2.setChecked(true);
            }else {
                if (item.channel.equals("2")){
                    redio1.setChecked(true);
                    redio2.setChecked(false);
                }else {
                    redio1.setChecked(true);
                    redio2.setChecked(true);
                }
                if (checkbox1.isChecked()){
                    scale_lin.setVisibility(View.VISIBLE);
                    period_scale_lin.setVisibility(View.VISIBLE);
                    scale_name_tv.setText("单次奖金比例");
                }else {
                    scale_lin.setVisibility(View.VISIBLE);
                    period_scale_lin.setVisibility(View.GONE);
                    scale_name_tv.setText("奖金比例");
                }
                buy_limit_lin.setVisibility(View.VISIBLE);
                period_buy_limit_lin.setVisibility(View.VISIBLE);
                single_buy_limit_lin.setVisibility(View.VISIBLE);
                // Checking redio2 above made this row visible through its listener, so it is
                // hidden again here. Discounted saves always send is_appoint "0", so the switch is
                // not offered.
                is_appoint_lin.setVisibility(View.GONE);
            }
            // The channel is locked when editing a known channel; with an empty channel the boxes
            // stay editable and a toast is shown.
            redio1.setClickable(false);
            redio2.setClickable(false);
        }else {
            showToast("商品为未知渠道");
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what){
            case BAIC_SETTING_LIST://获取项目大类
                // The result is cast and dereferenced without a null check, unlike the group case
                // below.
                BaicSettingListResult baicSettingListResult = (BaicSettingListResult) msg.obj;//项目大类，需要先获取
                List<BaicSettingListResult.DataBean.ListBean> list = baicSettingListResult.getData().getList();
                stringItems = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // The id travels in mResId, which the picker dialog later turns into the
                    // category string.
                    stringItems.add(new DialogMenuItem(list.get(i).getTitle(),list.get(i).getId()));
                }
                break;
            case EDIT_GOODS://新增修改的接口
                // On success, posts the update event before closing so listeners can refresh.
                showToast("编辑成功");
                mRxBus.post(new MeEvent<>(MeEvent.ADD_COMMIDITY_IPDATA, MeEvent.PROJECT));
                finish();
                break;
            case GROUP_PROJECT_LIST://获取集团子数据
                GroupListResult groupListResult = (GroupListResult) msg.obj;
                // A null result returns early and leaves groupList null, so the group dialog will
                // show its toast.
                if (groupListResult == null) {
                    return;
                }
                groupList = groupListResult.getData();
                // An empty group list hides the row, so no empty dialog can open.
                if (ListUtil.isNull(groupList)){
                    group_cid_lin.setVisibility(View.GONE);
                }
                break;
            case EFFECT_CONSUME_TYPE_LIST://获取消耗类型列表
                BaicSettingListResult consumeResult = (BaicSettingListResult) msg.obj;
                List<BaicSettingListResult.DataBean.ListBean> consumeList = consumeResult.getData().getList();
                consumeItems = new ArrayList<>();
                for (int i = 0; i < consumeList.size(); i++) {
                    consumeItems.add(new DialogMenuItem(consumeList.get(i).getTitle(),consumeList.get(i).getId()));
                    // In edit mode, this matches the stored consume type id to show its title.
                    if (StringUtils.isNotNull(consumeStr) && consumeStr.equals(String.valueOf(consumeList.get(i).getId()))){
                        type_consume_tv.setText(consumeList.get(i).getTitle());
                    }
                }
                // If no entry matched, consumeStr is cleared so saving demands a fresh pick.
                // Example: stored "4" absent from the list leaves the text empty, and save stops
                // with the consume type toast.
                if (StringUtils.isNull(type_consume_tv.getText().toString())) {
                    consumeStr = "";
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both image buttons share one picker; permissions are requested first if any are
            // missing. The upload result arrives in doUpdataPicSuccess.
            case R.id.period_add_image_iv://疗程卡的轮播图
            case R.id.add_image_iv://轮播图
                if (mPermissionsChecker.lacksPermissions(AppConfig.PERMISSIONS)) {
                    startPermissionsActivity(AppConfig.PERMISSIONS);
                } else {
                    PhotoPickUtils.startPick(AddProjectActivity.this, null, 3);
                }
                break;
            case R.id.project_type://选择大类目
                ActionSheetDialogNoTitle();
                break;
            case R.id.project_type_consume://选择消耗类型
                getConsumeType();
                break;
            case R.id.group_cid_lin://关联集团子类目
                ActionSheetDialogCommodity();
                break;
        }
    }

    /**
     * 大类目
     */
    private void ActionSheetDialogNoTitle() {
        // stringItems is null until the category list has loaded.
        if (stringItems == null) {
            showToast("暂未获取到数据,请稍后再试");
            return;
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.title("选择项目大类").show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                type_name_tv.setText(stringItems.get(position).mOperName);
                // The id is stored as a string so setAddCommidityReq can check it with
                // StringUtils.isNull.
                category = stringItems.get(position).mResId + "";
                dialog.dismiss();
            }
        });
    }

    /**
     * 关联集团子类目
     */
    private void ActionSheetDialogCommodity() {
        // groupList is null until the group list has loaded, or if that result came back null.
        if (groupList != null){
            List<ListDialog.ItemDialog> itemList = new ArrayList<>();
            for (GroupListResult.DataBean bean : groupList) {
                ListDialog.ItemDialog itemDialog = new ListDialog.ItemDialog();
                itemDialog.id = bean.getId();
                itemDialog.title = bean.getTitle();
                // Entries whose id is already in group_cid start checked, so reopening the dialog
                // shows the current picks.
                for (String s : group_cid.toString().split(",")) {
                    if (StringUtils.isNotNull(bean.getId()) && bean.getId().equals(s)){
                        itemDialog.isSelectCheck = true;
                    }
                }
                itemList.add(itemDialog);
            }
            final ListDialog dialog = new ListDialog(mContext,"关联集团类目(非必选)",itemList);
            dialog.addCancelButton("取消");
            dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accept rebuilds group_cid and the label from the isSelectCheck flags of the
                    // same itemList objects given to the dialog. Cancel leaves both unchanged.
                    // Selecting nothing empties group_cid, and save then omits it.
                    group_cid.setLength(0);
                    int i = 1;
                    StringBuilder builder = new StringBuilder();
                    for (ListDialog.ItemDialog itemDialog : itemList) {
                        if (itemDialog.isSelectCheck){
                            if (i == 1){
                                i = 0;
                            }else {
                                group_cid.append(",");
                                builder.append(",");
                            }
                            group_cid.append(itemDialog.id);
                            builder.append(itemDialog.title);
                        }
                    }
                    group_cid_tv.setText(builder.toString());
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else {
            showToast("未获取到集团类目");
        }
    }

    /**
     * 消耗类型
     */
    private void getConsumeType() {
        // consumeItems is null until the consume type list has loaded.
        if (consumeItems == null) {
            showToast("暂未获取到数据,请稍后再试");
            return;
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, consumeItems, null);
        dialog.title("选择消耗类型").show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                type_consume_tv.setText(consumeItems.get(position).mOperName);
                // Overwrites any id restored in edit mode.
                consumeStr = consumeItems.get(position).mResId + "";
                dialog.dismiss();
            }
        });
    }

    /**
     * Inflates the single-card form and binds its fields. Each call replaces onceCardView and the
     * fields, so it is meant to run once, from initView.
     */
    public View onceCardView(){
        onceCardView = LayoutInflater.from(this).inflate(R.layout.view_once_card, null);
        title_et = onceCardView.findViewById(R.id.title_et);
        service_time_et = onceCardView.findViewById(R.id.service_time_et);
        price_single_et = onceCardView.findViewById(R.id.price_single_et);
        price_period_et = onceCardView.findViewById(R.id.price_period_et);
        consume_times_et = onceCardView.findViewById(R.id.consume_times_et);
        buy_card_remind_et = onceCardView.findViewById(R.id.buy_card_remind_et);
        buy_limit_et = onceCardView.findViewById(R.id.buy_limit_et);
        single_buy_limit_et = onceCardView.findViewById(R.id.single_buy_limit_et);
        single_buy_limit_lin = onceCardView.findViewById(R.id.single_buy_limit_lin);
        buy_limit_lin = onceCardView.findViewById(R.id.buy_limit_lin);
        buy_card_remind_lin = onceCardView.findViewById(R.id.buy_card_remind_lin);
        add_image_iv = onceCardView.findViewById(R.id.add_image_iv);
        add_nine_grid_view = onceCardView.findViewById(R.id.add_nine_grid_view);
        return onceCardView;
    }
    /**
     * Inflates the course-card form. Its grid shares the single card's view id but is looked up
     * inside this view, so the two grids stay distinct.
     */
    public View prescriptionCardView(){
        prescriptionView = LayoutInflater.from(this).
                inflate(R.layout.view_prescription_card, null);
        period_radio_gr = prescriptionView.findViewById(R.id.radio_gr);
        radio_xhgr = prescriptionView.findViewById(R.id.radio_xhgr);
        radio1 = prescriptionView.findViewById(R.id.radio1);
        radio2 = prescriptionView.findViewById(R.id.radio2);
        radio3 = prescriptionView.findViewById(R.id.radio3);
        radio4 = prescriptionView.findViewById(R.id.radio4);
        radio_xh1 = prescriptionView.findViewById(R.id.radio_xh1);
        radio_xh2 = prescriptionView.findViewById(R.id.radio_xh2);
        period_valid_time_et = prescriptionView.findViewById(R.id.period_valid_time_et);
        period_consume_times_et = prescriptionView.findViewById(R.id.period_consume_times_et);
        period_title_et = prescriptionView.findViewById(R.id.period_title_et);
        period_service_time_et = prescriptionView.findViewById(R.id.period_service_time_et);
        period_price_et = prescriptionView.findViewById(R.id.period_price_et);
        period_fixed_money = prescriptionView.findViewById(R.id.period_fixed_money);
        period_buy_limit_et = prescriptionView.findViewById(R.id.period_buy_limit_et);
        period_buy_limit_lin = prescriptionView.findViewById(R.id.period_buy_limit_lin);
        period_add_image_iv = prescriptionView.findViewById(R.id.period_add_image_iv);
        period_add_nine_grid_view = prescriptionView.findViewById(R.id.add_nine_grid_view);
        // Each period choice sets period_type and writes a preset valid-time text. Example: radio3
        // sets period_type "3" and the text "6". This overwrites anything typed, so edit mode
        // writes the stored value afterwards.
        period_radio_gr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        period_type = "1";
                        period_valid_time_et.setText("1");
                        break;
                    case R.id.radio2:
                        period_type = "2";
                        period_valid_time_et.setText("3");
                        break;
                    case R.id.radio3:
                        period_type = "3";
                        period_valid_time_et.setText("6");
                        break;
                    case R.id.radio4:
                        period_type = "4";
                        period_valid_time_et.setText("12");
                        break;
                }
            }
        });
        // Per-use deduction (radio_xh1) clears the fixed amount and blocks editing it by touch;
        // the fixed-amount option (radio_xh2) makes it editable again.
        radio_xhgr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_xh1:
                        period_fixed_money.setText("");
                        period_fixed_money.setFocusableInTouchMode(false);
                        break;
                    case R.id.radio_xh2:
                        period_fixed_money.setFocusableInTouchMode(true);
                        break;
                }
            }
        });
        return prescriptionView;
    }

    @Override
    public void doUpdataPicSuccess(String sUrl) {
        super.doUpdataPicSuccess(sUrl);
        // The new value replaces imageStr entirely, and both card grids are refreshed from it.
        imageStr = sUrl;
        updateImg(imageStr);
    }

    @Override
    public void doUpdataPath(List paths) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The confirm item starts validation and save; every item is still passed to the
        // superclass.
        item.setChecked(true);
        switch (item.getItemId()) {
            case R.id.item_ok://保存选择的信息
                setAddCommidityReq();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * 新增项目，跟编辑项目借口
     */
    public void setAddCommidityReq(){
        // id is copied only in edit mode, so its presence tells the server this is an update.
        addCommidityReq = new AddCommidityReq();
        if (id != null){//是编辑
            addCommidityReq.id = id;
        }
        // At least one channel box must be checked. Checks run in order, and the first failure
        // shows its toast and stops.
        if (!redio1.isChecked() && !redio2.isChecked()){
            showToast("请选择添加类型!");
            return;
        }
        if (StringUtils.isNull(category)) {
            showToast("请选择项目大类!");
            return;
        }
        if (StringUtils.isNull(consumeStr)) {
            showToast("请选择消耗类型!");
            return;
        }
        //公用
        String intro = intro_tv.getText().toString().trim();
        if (StringUtils.isNull(intro)){
            intro = "";
        }
        // An image is required only when the project is listed; an unlisted save may send a null
        // imageStr.
        if (switch_button.isChecked()) {
            if (StringUtils.isNull(imageStr)) {
                showToast("请至少选择一张图片!");
                return;
            }
        }
        addCommidityReq.category = category;
        addCommidityReq.type = "2";
        addCommidityReq.consume_type = consumeStr;
        addCommidityReq.intro = intro;
        addCommidityReq.image = imageStr;
        // group_cid is sent only when at least one group category is picked.
        if (StringUtils.isNotNull(group_cid.toString())){
            addCommidityReq.group_cid = group_cid.toString();
        }
        if (switch_button.isChecked()) {
            addCommidityReq.state = "1";//是否上架
        }else {
            addCommidityReq.state = "0";
        }
        if (checkbox1.isChecked()){//单次卡
            String title = title_et.getText().toString().trim();
            String service_time = service_time_et.getText().toString().trim();
            String price_single = price_single_et.getText().toString().trim();
            String price_period = price_period_et.getText().toString().trim();
            String consume_times = consume_times_et.getText().toString().trim();
            String buy_card_remind = buy_card_remind_et.getText().toString().trim();
            if (StringUtils.isNull(title)) {
                showToast("请输入卡名称!");
                return;
            }
            if (StringUtils.isNull(service_time)) {
                showToast("请输入时长(分钟)!");
                return;
            }
            // A single card needs a single price, an optional course price, or both. Each one
            // entered is sent.
            if (StringUtils.isNull(price_single) && StringUtils.isNull(price_period)) {
                showToast("请输入单次价格!");
                return;
            }else {
                if (!StringUtils.isNull(price_single)){
                    addCommidityReq.price_single = price_single;
                }
                if (!StringUtils.isNull(price_period)){
                    // An optional course price requires an included-times count and a renewal
                    // reminder. A reminder below 1, after StringUtils.getZeroDecimal conversion,
                    // stops the save.
                    if (StringUtils.isNull(consume_times)) {
                        showToast("请输入包含次数!");
                        return;
                    }
                    if (StringUtils.isNull(buy_card_remind)) {
                        showToast("请输入疗程卡续卡次数提醒!");
                        return;
                    }else {
                        addCommidityReq.price_period= price_period;
                        addCommidityReq.consume_times = consume_times;
                        if (Integer.parseInt(StringUtils.getZeroDecimal(buy_card_remind)) < 1){
                            showToast("请输入疗程卡续卡次数提醒不能小于1次!");
                            return;
                        }
                        addCommidityReq.buy_card_remind = buy_card_remind;
                    }
                }else {
                    // An included-times count without a course price is rejected.
                    if (!StringUtils.isNull(consume_times)) {
                        showToast("请输入疗程卡价格!");
                        return;
                    }
                }
            }
            addCommidityReq.card_type = "1";
            addCommidityReq.title = title;
            addCommidityReq.service_time = service_time;
            // Non-discounted single cards send channel "1" with is_appoint from the switch.
            // Discounted ones send "3" with redio2 or "2" without, and always is_appoint "0".
            if (!redio1.isChecked()) {//非优惠
                addCommidityReq.channel = "1";//优惠编号
                if (is_appoint_switch_button.isChecked()) {//是否预约上架
                    addCommidityReq.is_appoint = "1";//是否预约
                }else {
                    addCommidityReq.is_appoint = "0";//是否预约
                }
            }else {//优惠
                if (redio2.isChecked()) {//预约
                    addCommidityReq.channel = "3";//优惠编号
                }else {//非预约
                    addCommidityReq.channel = "2";//优惠编号
                }

                String sacle = scale_et.getText().toString().trim();
                String period_sacle = period_scale_et.getText().toString().trim();
                String buy_limit = buy_limit_et.getText().toString().trim();
                String single_buy_limit = single_buy_limit_et.getText().toString().trim();
                // Each buy limit is sent only when its matching price was entered. A blank scale
                // is sent as "0".
                if (StringUtils.isNotNull(price_single) && StringUtils.isNotNull(single_buy_limit)) {
                    addCommidityReq.single_buy_limit = single_buy_limit;
                }
                if (StringUtils.isNotNull(price_period) && StringUtils.isNotNull(buy_limit)) {
                    addCommidityReq.buy_limit = buy_limit;
                }

                if (StringUtils.isNotNull(sacle)) {
                    addCommidityReq.scale = sacle;
                }else {
                    addCommidityReq.scale = "0";
                }
                if (StringUtils.isNotNull(period_sacle)) {
                    addCommidityReq.period_scale = period_sacle;
                }else {
                    addCommidityReq.period_scale = "0";
                }
                addCommidityReq.is_appoint = "0";//是否预约
            }
        }else {//疗程卡
            String title= period_title_et.getText().toString().trim();
            String valid_time= period_valid_time_et.getText().toString().trim();
            String consume_times= period_consume_times_et.getText().toString().trim();
            String service_time = period_service_time_et.getText().toString().trim();
            String price = period_price_et.getText().toString().trim();
            String fixedmoney = period_fixed_money.getText().toString().trim();
            // A course card needs valid time, title, duration and price. The included-times count
            // is sent as typed, even when empty.
            if (StringUtils.isNull(valid_time)) {
                showToast("请输入有效期!");
                return;
            }
            if (StringUtils.isNull(title)) {
                showToast("请输入卡名称!");
                return;
            }
            if (StringUtils.isNull(service_time)) {
                showToast("请输入时长(分钟)!");
                return;
            }
            if (StringUtils.isNull(price)) {
                showToast("请输入价格!");
                return;
            }
            addCommidityReq.period_type = period_type;//疗程卡类型
            addCommidityReq.card_type = "2";
            addCommidityReq.title = title;
            addCommidityReq.service_time = service_time;
            addCommidityReq.valid_time = valid_time;
            addCommidityReq.consume_times = consume_times;
            addCommidityReq.price = price;
            // A fixed deduction needs the amount, sent as price_single with use_type "2". Per-use
            // sends use_type "1". If neither radio is checked, use_type is not set.
            if (radio_xh2.isChecked()){
                if (StringUtils.isNull(fixedmoney)) {
                    showToast("请输入单次消耗金额");
                    return;
                }
                addCommidityReq.price_single = fixedmoney;
                addCommidityReq.use_type = "2";
            }
            if (radio_xh1.isChecked()){
                addCommidityReq.use_type = "1";
            }
            if (!redio1.isChecked()) {//非优惠
                addCommidityReq.channel = "1";//优惠编号
                if (is_appoint_switch_button.isChecked()) {//是否预约上架
                    addCommidityReq.is_appoint = "1";//是否预约
                }else {
                    addCommidityReq.is_appoint = "0";//是否预约
                }
            }else {//优惠
                if (redio2.isChecked()) {//预约
                    addCommidityReq.channel = "3";//优惠编号
                }else {//非预约
                    addCommidityReq.channel = "2";//优惠编号
                }

                // Discounted course cards send only scale and the course buy limit; period_scale
                // is not sent on this path.
                String sacle = scale_et.getText().toString().trim();
                String period_buy_limit = period_buy_limit_et.getText().toString().trim();
                if (StringUtils.isNotNull(period_buy_limit)) {
                    addCommidityReq.buy_limit = period_buy_limit;
                }

                if (StringUtils.isNotNull(sacle)) {
                    addCommidityReq.scale = sacle;
                }else {
                    addCommidityReq.scale = "0";
                }
                addCommidityReq.is_appoint = "0";//是否预约
            }
        }
        // The result comes back to handleMsg as EDIT_GOODS.
        mDataBusiness.editGoods(handler, EDIT_GOODS, addCommidityReq);
    }

    /**
     * 显示图片
     */
    private void updateImg(String SUrls) {
        // An empty or null value leaves both grids as they are.
        if (StringUtils.isNull(SUrls)) {
            return;
        }

        // Each URL serves as both thumbnail and full image. Both grids get the same list, so
        // either card shows the current images.
        String[] split = SUrls.split(",");
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        for (String value : split) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(value);
            info.setBigImageUrl(value);
            imageInfo.add(info);
        }
        add_nine_grid_view.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
        period_add_nine_grid_view.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
    }

    /**
     * Computes price × percent / 100 to two decimals and shows it with a currency prefix. Example:
     * price 200 and scale 15 show "即¥30.00", and 0.5 shows as "0.50". A blank input or non-numeric
     * text, caught as an exception, clears the label.
     */
    public void setScaleTv(EditText price_et,EditText sacle_et, TextView sacle_tv) {
        String price_str = price_et.getText().toString().trim();
        String sacle_str = sacle_et.getText().toString().trim();
        try {
            if (StringUtils.isNotNull(price_str) && StringUtils.isNotNull(sacle_str)){
                DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                double sacle = Double.parseDouble(price_str) * Double.parseDouble(sacle_str) / 100;
                String format = decimalFormat.format(sacle);

                sacle_tv.setText("即¥" + format);
            }else {
                sacle_tv.setText("");
            }
        }catch (Exception e){
            sacle_tv.setText("");
        }
    }

}
