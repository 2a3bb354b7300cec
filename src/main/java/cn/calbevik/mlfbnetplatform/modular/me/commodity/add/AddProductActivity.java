/*
 * Shows a single form for creating or editing a product. The form is one inflated layout, added as
 * the only row of a MergeAdapter in the bound ListView. When the intent carries a parcelable
 * "item", initDetailData fills in the form and keeps its id, so saving edits that product;
 * otherwise the form starts blank. getData requests the brand list and the store info; the store's
 * gid then leads to a group category request, and handleMsg stores both lists for the two pickers.
 * The menu's ok item runs setAddCommidityReq, which validates in order, fills the shared
 * addCommidityReq and sends editGoods; the EDIT_GOODS reply posts a MeEvent and closes the screen.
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

import butterknife.BindView;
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
import com.suke.widget.SwitchButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明   新增商品
 */

public class AddProductActivity extends BaseActivity {


    /**
     * Set by AddProductActivity_ViewBinding from the title_toolbar and lv_news_list views, so both
     * are non-null once bound.
     */
    @BindView(R.id.title_toolbar)
    Toolbar mToolBar;
    @BindView(R.id.lv_news_list)
    ListView listview;

    /**
     * Holds the one inflated form view, so the whole form scrolls as a single ListView row.
     */
    private MergeAdapter adapter;
    private LinearLayout project_type;
    private TextView type_name_tv;
    private TextView group_cid_tv;
    private EditText title_et;
    private EditText price_et;
    private EditText unit_et;
    private EditText sn_et;
    private RadioGroup product_type_raduo_gr;
    private LinearLayout group_cid_lin;
    private LinearLayout buy_limit_lin;
    private LinearLayout scale_lin;
    private ImageView add_image_iv;
    private NineGridView add_nine_grid_view;
    private EditText buy_limit_et;
    private EditText intro_tv;
    private EditText scale_et;
    private TextView scale_tv;
    private SwitchButton switch_button;
    private SwitchButton is_post_switch_button;
    /**
     * Channel checkboxes; getChannelState maps their checked pair to "1", "2" or "3", and redio1
     * alone shows or hides the scale and buy limit rows.
     */
    private CheckBox redio1, redio2;

    private RadioButton rad1, rad2;
    /**
     * Comma-separated image URLs; updateImg splits them for the grid, and saving requires a value
     * when the enable switch is on.
     */
    private String imageStr;
    List<CommodityDetailResult.GroupCateBean> group_cate;

    /**
     * Message codes passed to mDataBusiness and matched against msg.what in handleMsg.
     */
    private final int BAIC_SETTING_LIST = 1;
    private final int EDIT_GOODS = 2;
    private final int GROUP_PROJECT_LIST = 3;
    /**
     * One request object for the activity's lifetime; setAddCommidityReq writes group_cid,
     * buy_limit and scale only when it has values, so values set on an earlier press stay in it.
     */
    private AddCommidityReq addCommidityReq = new AddCommidityReq();

    /**
     * Brand id, from the brand picker or item.category_id; saving is refused while it is empty.
     */
    private String category;
    /**
     * "1" or "2", kept in step with rad1/rad2 by the radio group listener; defaults to "1".
     */
    private String product_type = "1";
    /**
     * Null until the BAIC_SETTING_LIST reply arrives; the brand picker only shows a toast until
     * then.
     */
    private ArrayList<DialogMenuItem> stringItems;
    /**
     * Null until the GROUP_PROJECT_LIST reply arrives; the group picker needs it to open.
     */
    private List<GroupListResult.DataBean> groupList;
    /**
     * Non-null only when an existing item was passed in, which makes the request an edit of that
     * id.
     */
    private String id;
    /**
     * Comma-joined ids of the chosen group categories, e.g. "4,9"; initDetailData and the group
     * dialog's accept button build it, and the dialog reads it to pre-check items.
     */
    private StringBuilder group_cid = new StringBuilder();

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_select_sid;
    }

    @Override
    public void initView() {

        initToolBar(mToolBar, true, "新增产品");
        adapter = new MergeAdapter();
        // Inflated with no parent, because MergeAdapter adds it to the list as a row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_add_product, null);
        project_type = view.findViewById(R.id.project_type);
        type_name_tv = view.findViewById(R.id.type_name_tv);
        title_et = view.findViewById(R.id.title_et);
        price_et = view.findViewById(R.id.price_et);
        unit_et = view.findViewById(R.id.unit_et);
        sn_et = view.findViewById(R.id.sn_et);
        buy_limit_et = view.findViewById(R.id.buy_limit_et);
        buy_limit_lin = view.findViewById(R.id.buy_limit_lin);
        product_type_raduo_gr = view.findViewById(R.id.product_type_raduo_gr);
        rad1 = view.findViewById(R.id.rad1);
        rad2 = view.findViewById(R.id.rad2);
        group_cid_lin = view.findViewById(R.id.group_cid_lin);
        group_cid_tv = view.findViewById(R.id.group_cid_tv);
        add_image_iv = view.findViewById(R.id.add_image_iv);
        add_nine_grid_view = view.findViewById(R.id.add_nine_grid_view);
        intro_tv = view.findViewById(R.id.intro_tv);
        switch_button = view.findViewById(R.id.switch_button);
        is_post_switch_button = view.findViewById(R.id.is_post_switch_button);
        scale_lin = view.findViewById(R.id.scale_lin);
        scale_tv = view.findViewById(R.id.scale_tv);
        scale_et = view.findViewById(R.id.scale_et);
        redio1 = view.findViewById(R.id.redio1);
        redio2 = view.findViewById(R.id.redio2);

        // Both rows start hidden; they appear only while redio1 is checked.
        scale_lin.setVisibility(View.GONE);
        buy_limit_lin.setVisibility(View.GONE);
        adapter.addView(view);
        listview.setAdapter(adapter);
        // These three rows route their clicks to onClick below.
        group_cid_lin.setOnClickListener(this);
        project_type.setOnClickListener(this);
        add_image_iv.setOnClickListener(this);
        product_type_raduo_gr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rad1:
                        product_type = "1";
                        break;
                    case R.id.rad2:
                        product_type = "2";
                        break;
                }
            }
        });

        // Only warns once the article number passes 30 characters; the text is not cut, and saving
        // does not check the length.
        sn_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                String contents = s.toString();

                if (contents.length() > 30){
                    showToast("长度不能超过30字符");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Price and scale each call setScaleTv after a change, so editing either field refreshes
        // the discount preview.
        scale_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setScaleTv();
            }
        });
        price_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setScaleTv();
            }
        });
        // Only redio1 changes visibility; redio2 has no listener and affects nothing until
        // getChannelState reads it.
        redio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    scale_lin.setVisibility(View.VISIBLE);
                    buy_limit_lin.setVisibility(View.VISIBLE);
                } else {
                    scale_lin.setVisibility(View.GONE);
                    buy_limit_lin.setVisibility(View.GONE);
                }
            }
        });
        registOss();
    }


    @Override
    public void getData() {
        // A bundle with an "item" switches the screen into edit mode before the lists load.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            CommodityDetailResult.DataBean item = bundle.getParcelable("item");
            initDetailData(item);
        }
        mDataBusiness.setIfShow(false);
        CommodityReq commodityReq = new CommodityReq();
        // Filters the brand list request by type "2" and state "1".
        commodityReq.type = "2";
        commodityReq.state = "1";
        mDataBusiness.getBaicSettingList(handler,
                BAIC_SETTING_LIST, commodityReq);

        // Starts the chain store info, then gid, then group categories, which decides whether the
        // group row stays visible.
        getStoreInfo();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // Each brand becomes a DialogMenuItem of title and id; the id returns later as mResId
            // and becomes category.
            case BAIC_SETTING_LIST://获取所有基础设置产品
                BaicSettingListResult baicSettingListResult = (BaicSettingListResult) msg.obj;
                List<BaicSettingListResult.DataBean.ListBean> list = baicSettingListResult.getData().getList();
                stringItems = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    stringItems.add(new DialogMenuItem(list.get(i).getTitle(), list.get(i).getId()));
                }
                break;
            case EDIT_GOODS://新增修改商品
                showToast("编辑成功");
                // Tells other screens that a product changed before this one finishes.
                mRxBus.post(new MeEvent<>(MeEvent.ADD_COMMIDITY_IPDATA, MeEvent.PRODUCT));
                AddProductActivity.this.finish();
                break;
            case GROUP_PROJECT_LIST://获取所有集团项目分类
                GroupListResult groupLisResult = (GroupListResult) msg.obj;
                // An empty list hides the group row; a null result leaves groupList null, so the
                // picker shows a toast instead.
                if (groupLisResult != null) {
                    groupList = groupLisResult.getData();
                    if (ListUtil.isNull(groupList)){
                        group_cid_lin.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void doUpdataPath(List<String> picUrlList) {


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.project_type:

                ActionSheetDialogNoTitle();

                break;
            case R.id.add_image_iv:
                // Asks for AppConfig.PERMISSIONS first when any is missing; the picker opens only
                // when none is missing.
                if (mPermissionsChecker.lacksPermissions(AppConfig.PERMISSIONS)) {
                    startPermissionsActivity(AppConfig.PERMISSIONS);
                } else {
                    PhotoPickUtils.startPick(this, null, 3);
                }
                break;
            case R.id.group_cid_lin:
                ActionSheetDialogCommodity();
                break;
        }
    }


    @Override
    public void doUpdataPicSuccess(String imgUrl) {
        super.doUpdataPicSuccess(imgUrl);
        imageStr = imgUrl;
        updateImg(imgUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //通过MenuInflater对象的inflate方法去加载自定义的菜单资源
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base call still runs afterwards for every item, not just item_ok.
        item.setChecked(true);
        switch (item.getItemId()) {
            case R.id.item_ok:

                setAddCommidityReq();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void getStoreInfo() {
        shopManager.storeInfoUcenter(mDataBusiness, new ShopManager.StoreInfoCallback() {
            @Override
            public void storeInfoResp(StoreResult storeResult) {
                // A null result changes nothing; a result with no gid hides the group row, since
                // there is no group to list.
                if (storeResult != null) {
                    if (StringUtils.isNotNull(storeResult.getData().getGid())) {
                        mDataBusiness.setIfShow(false);
                        GroupReq groupReq = new GroupReq();
                        groupReq.gid = storeResult.getData().getGid();
                        mDataBusiness
                                .getProjectClassList(handler, GROUP_PROJECT_LIST, groupReq);
                    } else {
                        group_cid_lin.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /***
     * 初始化商品详情数据
     */
    private void initDetailData(CommodityDetailResult.DataBean item) {
        // Edit mode: the toolbar shows the edit title, and id is kept so the request updates this
        // product.
        initToolBar(mToolBar, true, "修改产品");
        id = item.id;
        category=item.category_id;
        type_name_tv.setText(item.category);
        title_et.setText(item.title);
        price_et.setText(item.price);
        unit_et.setText(item.unit);
        sn_et.setText(item.sn);
        buy_limit_et.setText(item.buy_limit);
        group_cate=item.group_cate;
        // Joins ids and titles with commas, without a leading comma; ids 4 and 9 with titles A and
        // B give "4,9" and "A,B".
        if (ListUtil.isNotNull(item.group_cate)){
            StringBuilder gorupTitle=new StringBuilder();
            boolean cateFrist =true;
            for (CommodityDetailResult.GroupCateBean cate:group_cate){
                if (cateFrist) {
                    cateFrist = false;
                } else {
                    group_cid.append(",");
                    gorupTitle.append(",");
                }
                group_cid.append(cate.getId_groupid());
                gorupTitle.append(cate.getTitle());
            }
            group_cid_tv.setText(gorupTitle.toString());
        }


        // Any value other than "1" checks rad2, whose listener then sets product_type to "2".
        if (item.product_type.equals("1")) {
            rad1.setChecked(true);
        } else {
            rad2.setChecked(true);
        }

        this.imageStr = item.image;
        updateImg(imageStr);

        intro_tv.setText(item.intro);
        if (item.state.equals("1")) {//商品是否启用
            switch_button.setChecked(true);
        } else {
            switch_button.setChecked(false);
        }

        // A missing is_post and any value other than "1" both leave the switch off.
        if (StringUtils.isNotNull(item.is_post)) {
            if (item.is_post.equals("1")) {
                is_post_switch_button.setChecked(true);
            } else {
                is_post_switch_button.setChecked(false);
            }
        } else {
            is_post_switch_button.setChecked(false);
        }

        // Channel "1" checks only redio2, "2" only redio1, and any other value both; the two boxes
        // are then made unclickable, so the channel cannot change while editing. A null channel
        // shows a toast and leaves them editable.
        if (StringUtils.isNotNull(item.channel)) {
            scale_et.setText(item.scale);
            if (item.channel.equals("1")) {
                redio1.setChecked(false);
                redio2.setChecked(true);
                scale_lin.setVisibility(View.GONE);
                buy_limit_lin.setVisibility(View.GONE);
            } else {
                if (item.channel.equals("2")) {
                    redio1.setChecked(true);
                    redio2.setChecked(false);
                } else {
                    redio1.setChecked(true);
                    redio2.setChecked(true);
                }
                scale_lin.setVisibility(View.VISIBLE);
                buy_limit_lin.setVisibility(View.VISIBLE);
            }
            redio1.setClickable(false);
            redio2.setClickable(false);
        } else {
            showToast("商品为未知渠道");
        }

    }

    private void updateImg(String urls) {
        // An empty string returns at once and leaves whatever the grid showed before.
        if (StringUtils.isNull(urls)) {
            return;
        }
        // "a,b" gives two ImageInfo entries, each using its URL for both the thumbnail and the
        // large image.
        String[] imgarrys = urls.split(",");
        final ArrayList<ImageInfo> imageInfo = new ArrayList<>();

        for (String str : imgarrys) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(str);
            info.setBigImageUrl(str);
            imageInfo.add(info);
        }
        NineGridViewClickAdapter nineGridViewClickAdapter=new NineGridViewClickAdapter(mContext, imageInfo);
        add_nine_grid_view.setAdapter(nineGridViewClickAdapter);

    }

    private void ActionSheetDialogNoTitle() {
        if (stringItems == null) {
            showToast("未获取到品牌");
            return;
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.title("选择品牌").show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                type_name_tv.setText(stringItems.get(position).mOperName);
                // mResId is an int, so appending "" turns it into the string id kept in category.
                category = stringItems.get(position).mResId + "";
                dialog.dismiss();
            }
        });
    }

    private void ActionSheetDialogCommodity() {
        if (groupList!=null){
            final List<ListDialog.ItemDialog> itemList = new ArrayList<>();
            for (GroupListResult.DataBean data : groupList) {
                ListDialog.ItemDialog item = new ListDialog.ItemDialog();
                item.id = data.getId();
                item.title = data.getTitle();
                // Pre-checks an item when its id matches any entry of the current group_cid; item
                // ids that are empty never match.
                String[] idStr=group_cid.toString().split(",");
                for (String s:idStr){
                    if (StringUtils.isNotNull(data.getId())&&data.getId().equals(s))
                        item.isSelectCheck=true;
                }
                itemList.add(item);
            }
            final ListDialog dialog = new ListDialog(mContext, "关联集团类目(非必选)", itemList);
            dialog.addCancelButton("取消");
            dialog.setOnAcceptButtonClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepting rebuilds group_cid and the shown titles from the checked items in
                    // list order; cancelling leaves both unchanged.
                    group_cid.setLength(0);
                    StringBuilder  gorupTitle=new StringBuilder ();
                    boolean cateFrist=true;
                    for (ListDialog.ItemDialog cate:itemList){
                        if (cate.isSelectCheck){
                            if(cateFrist) {
                                cateFrist = false;
                            } else {
                                group_cid.append(",");
                                gorupTitle.append(",");
                            }
                            group_cid.append(cate.id);
                            gorupTitle.append(cate.title);
                        }
                    }
                    group_cid_tv.setText(gorupTitle.toString());
                    dialog.dismiss();
                }
            });

            dialog.show();
        }else{
            showToast("未获取到集团类目");
        }
   }

    public void setAddCommidityReq() {
        if (id != null) {
            addCommidityReq.id = id;
        }
        // Checks run in this order: channel, brand, images when enabled, title, price, article
        // number. The first failure shows a toast and returns without sending anything.
        if (!redio1.isChecked() && !redio2.isChecked()) {
            showToast("请选择添加类型!");
            return;
        }
        if (StringUtils.isNull(category)) {
            showToast("请选择产品品牌!");
            return;
        }
        String intro = intro_tv.getText().toString().trim();
        if (StringUtils.isNull(intro))
            intro = "";

        if (switch_button.isChecked()) {
            if (StringUtils.isNull(imageStr)) {
                showToast("请至少选择一张图片!");
                return;
            }
        }
        // An empty selection is not written, so a group_cid set on an earlier press stays in the
        // request.
        if (StringUtils.isNotNull(group_cid.toString())) {
            addCommidityReq.group_cid=group_cid.toString();
        }
        addCommidityReq.category = category;
        addCommidityReq.type = "1";


        addCommidityReq.intro = intro;
        addCommidityReq.image = imageStr;

        if (switch_button.isChecked()) {
            addCommidityReq.state = "1";
        } else {
            addCommidityReq.state = "0";
        }
        if (is_post_switch_button.isChecked()) {
            addCommidityReq.is_post = "1";
        } else {
            addCommidityReq.is_post = "0";
        }
        String title = title_et.getText().toString().trim();
        String price = price_et.getText().toString().trim();//原价
        String unit = unit_et.getText().toString().trim();
        String sn = sn_et.getText().toString().trim();

        if (StringUtils.isNull(title)) {
            showToast("请输入卡名称!");
            return;
        }
        if (StringUtils.isNull(price)) {
            showToast("请输入价格!");
            return;
        }

        if (StringUtils.isNull(sn)) {
            showToast("请输入货号!");
            return;
        }
        addCommidityReq.title = title;
        addCommidityReq.price = price;
        addCommidityReq.unit = unit;
        addCommidityReq.sn = sn;
        addCommidityReq.product_type = product_type;
        addCommidityReq.channel = getChannelState();
        // Channel "1" (redio2 only) skips scale and buy_limit; other channels send scale as "0"
        // when it is left blank.
        if (!getChannelState().equals("1")) {
            String scale = scale_et.getText().toString().trim();//让利金额
            String buy_limit = buy_limit_et.getText().toString().trim();//购买数量
            if (StringUtils.isNotNull(buy_limit)) {
                addCommidityReq.buy_limit = buy_limit;
            }
            if (StringUtils.isNotNull(scale)) {
                addCommidityReq.scale = scale;
            } else {
                addCommidityReq.scale = "0";
            }
        }
        mDataBusiness.editGoods(handler, EDIT_GOODS, addCommidityReq);

    }

    /**
     * 设置让利
     */
    public void setScaleTv() {
        // The preview is price × scale / 100 with two decimals: price 200 and scale 15 give
        // "即¥30.00". Text that is not a number throws NumberFormatException, which is caught, and
        // the preview is cleared.
        String price = price_et.getText().toString().trim();//原价
        String scale = scale_et.getText().toString().trim();//让利
        try {
            if (StringUtils.isNotNull(price) && StringUtils.isNotNull(scale)) {
                DecimalFormat df = new DecimalFormat("##0.00");
                String value = df.format(Double.parseDouble(price) * Double.parseDouble(scale) / 100);

                scale_tv.setText("即¥" + value);
            } else {
                scale_tv.setText("");
            }
        } catch (Exception e) {
            scale_tv.setText("");
        }
    }

    /***
     * 添加渠道
     */
    private String getChannelState() {
        // An unchecked redio1 gives "1" whatever redio2 is; setAddCommidityReq already rejects
        // both unchecked, so "1" means redio2 only. redio1 alone gives "2", and both give "3".
        if (!redio1.isChecked()) {
            return "1";
        } else {
            if (redio2.isChecked()) {
                return "3";
            }
        }
        return "2";
    }
}
