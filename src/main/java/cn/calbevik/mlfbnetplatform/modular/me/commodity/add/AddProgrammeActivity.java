/*
 * Builds a bundled goods record from chosen project and product items and submits it with
 * editGoods. A "uid" extra switches the screen to editing an existing record. initView inflates
 * the whole form as one view, getData starts the detail, category and store-info requests, and
 * handleMsg receives each reply by its what code. Picks come back from OrderProjectActivity and
 * OrderProductActivity as HomeEvent posts. projectList and productList are shared by the list
 * renderers, calculationPrice, setIsPostState and setAddCommidityReq. The menu's ok item validates
 * and submits, and the EDIT_GOODS reply posts a MeEvent and closes the screen.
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.lorrenia.android.ui.photopicker.PhotoPickUtils;
import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.network.request.GroupReq;
import cn.calbevik.mlfbnetplatform.core.network.request.home.CommodityReq;
import cn.calbevik.mlfbnetplatform.core.network.request.me.AddCommidityReq;
import cn.calbevik.mlfbnetplatform.core.network.request.me.ProductStockReq;
import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.group.GroupListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BaicSettingListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CommodityDetailResult;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.OrderProductActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.OrderProjectActivity;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.DetailActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.rxbus.event.MeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.widget.ListDialog;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.orhanobut.logger.Logger;
import com.suke.widget.SwitchButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements IRxBusPresenter so that the HomeEvent subscription made in getData is tied to this
 * activity in registerRxBus and is removed as a group in unregisterRxBus.
 */
public class AddProgrammeActivity extends BaseActivity implements IRxBusPresenter {

    /**
     * Holds the entire form as a single inflated view inside a MergeAdapter instead of a fixed
     * layout, so the form scrolls as one list row.
     */
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.toolBar)
    Toolbar mToolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_select_sid;
    }

    /**
     * Null until the BAIC_SETTING_LIST reply arrives, and ActionSheetDialogNoTitle refuses to open
     * while it is null. A sheet position indexes straight into this list, so its order must match
     * the reply order.
     */
    private ArrayList<DialogMenuItem> stringItems;

    /**
     * price_tv is rewritten by calculationPrice whenever an item's count or price changes, and its
     * text is what gets sent as the request price. scale_tv only shows the preview computed by
     * setScaleTv.
     */
    private TextView type_name_tv, price_tv, scale_tv, group_cid_tv;
    private EditText buy_limit_et, title_et;
    private ImageView add_image_iv;
    private NineGridView add_nine_grid_view;

    /**
     * scale_et takes a percentage of the total price; an empty value is sent as "0" for channels
     * other than "1".
     */
    private EditText intro_tv, scale_et;
    /**
     * switch_button becomes state "1" or "0" and, when on, requires at least one image.
     * is_post_switch_button is only read when redio1 is checked and no projects are chosen,
     * matching the case in which setIsPostState shows its row.
     */
    private SwitchButton switch_button, is_post_switch_button;
    private LinearLayout group_cid_lin, project_type, scale_lin, buy_limit_lin, is_post_lin;
    /**
     * The two checkboxes together encode the sales channel through getChannelState; in edit mode
     * they are fixed by initDetailData and made unclickable.
     */
    private CheckBox redio1, redio2;

    private MergeAdapter adapter;
    private NestFullListView project_cstFullShowListView, product_cstFullShowListView;
    private LinearLayout add_product_lin, add_project_lin;

    /**
     * Message what codes: each request passes one to mDataBusiness together with handler, and
     * handleMsg switches on it to tell the replies apart.
     */
    private final int BAIC_SETTING_LIST = 0x01;
    private final int EDIT_GOODS = 0x02;
    private final int NIGHT_TODAY_INCOME = 0x03;
    private final int GROUP_PROJECT_LIST = 0x04;

    /**
     * Null until a GROUP_PROJECT_LIST reply with data arrives; ActionSheetDialogCommodity shows a
     * toast instead of a dialog while it is null.
     */
    private List<GroupListResult.DataBean> groupList;

    /**
     * Set only from the "uid" extra; when non-null the screen is editing and the value is copied
     * into the request id.
     */
    private String id;
    /**
     * Comma-separated image URLs; updateImg splits it for the grid, and it is sent unchanged as
     * the request image.
     */
    private String imageStr;

    //项目的item的集合
    private ArrayList<HomeAddOrderResult.ListBean> projectList = new ArrayList<>();
    //产品的item的集合
    private ArrayList<HomeAddOrderResult.ListBean> productList = new ArrayList<>();

    /**
     * Category id chosen from the sheet or loaded from detail data; submission stops while it is
     * empty.
     */
    private String category;
    /**
     * One request object is reused across submit attempts, so fields set during an earlier attempt
     * stay on it until they are overwritten.
     */
    private AddCommidityReq addCommidityReq = new AddCommidityReq();

    /**
     * Comma-joined ids of the selected group categories. It is filled by initDetailData, rebuilt
     * by the group dialog, read to pre-check that dialog, and sent as group_cid when non-empty.
     */
    private StringBuilder group_cid = new StringBuilder();
    private List<CommodityDetailResult.GroupCateBean> group_cate;


    @Override
    public void initView() {

        initToolBar(mToolBar, true, "新增护理方案");

        adapter = new MergeAdapter();
        // Inflated without a parent because the view is handed to the MergeAdapter, which places
        // it inside listview.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_add_programme, null);

        scale_lin = view.findViewById(R.id.scale_lin);
        scale_tv = view.findViewById(R.id.scale_tv);
        scale_et = view.findViewById(R.id.scale_et);
        redio1 = view.findViewById(R.id.redio1);
        redio2 = view.findViewById(R.id.redio2);

        group_cid_lin = view.findViewById(R.id.group_cid_lin);
        // Stays hidden until getStoreInfo finds a group id and the GROUP_PROJECT_LIST reply
        // returns a non-empty list.
        group_cid_lin.setVisibility(View.GONE);
        group_cid_tv = view.findViewById(R.id.group_cid_tv);

        project_type = view.findViewById(R.id.project_type);
        add_product_lin = view.findViewById(R.id.add_product_lin);
        add_project_lin = view.findViewById(R.id.add_project_lin);
        project_cstFullShowListView = view.findViewById(R.id.project_cstFullShowListView);
        product_cstFullShowListView = view.findViewById(R.id.product_cstFullShowListView);

        type_name_tv = view.findViewById(R.id.type_name_tv);
        title_et = view.findViewById(R.id.title_et);
        price_tv = view.findViewById(R.id.price_et);
        buy_limit_et = view.findViewById(R.id.buy_limit_et);
        buy_limit_lin = view.findViewById(R.id.buy_limit_lin);
        add_image_iv = view.findViewById(R.id.add_image_iv);

        add_nine_grid_view = view.findViewById(R.id.add_nine_grid_view);
        intro_tv = view.findViewById(R.id.intro_tv);
        switch_button = view.findViewById(R.id.switch_button);
        is_post_lin = view.findViewById(R.id.is_post_lin);
        is_post_switch_button = view.findViewById(R.id.is_post_switch_button);

        adapter.addView(view);
        listview.setAdapter(adapter);
        // All five clickable rows share this activity's onClick, which tells them apart by view
        // id.
        project_type.setOnClickListener(this);
        add_image_iv.setOnClickListener(this);

        add_product_lin.setOnClickListener(this);
        add_project_lin.setOnClickListener(this);
        group_cid_lin.setOnClickListener(this);

        //新增进来常状态
        scale_lin.setVisibility(View.GONE);
        // Scale and buy limit apply only when redio1 is checked, and it starts unchecked for a new
        // record.
        buy_limit_lin.setVisibility(View.GONE);

        // Recomputes the scale preview after every edit of the percentage.
        scale_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setScaleTv();
            }
        });

        // price_tv also changes through calculationPrice's setText, so this watcher keeps the
        // scale preview in step with item edits as well as with direct typing.
        price_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setScaleTv();
            }
        });

        // Changing the channel discards every chosen item and its rendered rows. The selection
        // screens receive the channel from getChannelState, so picks made under the old channel
        // are not kept.
        redio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                projectList.clear();
                productList.clear();
                project_cstFullShowListView.removeAllViews();
                product_cstFullShowListView.removeAllViews();

                // Scale and buy limit rows follow redio1 alone; redio2's state does not affect
                // them.
                if (b) {
                    scale_lin.setVisibility(View.VISIBLE);
                    buy_limit_lin.setVisibility(View.VISIBLE);
                } else {
                    scale_lin.setVisibility(View.GONE);
                    buy_limit_lin.setVisibility(View.GONE);
                }
                // The shipping row depends on redio1 and on both lists, which were just emptied,
                // so it is re-evaluated here.
                setIsPostState();
            }
        });
        // Checking or unchecking redio2 also drops all chosen items, but leaves row visibility
        // unchanged.
        redio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                projectList.clear();
                productList.clear();
                project_cstFullShowListView.removeAllViews();
                product_cstFullShowListView.removeAllViews();
            }
        });

        registOss();
    }

    @Override
    public void getData() {

        Bundle extras = getIntent().getExtras();
        // Without extras the screen stays in create mode and id stays null.
        if (extras != null) {
            id = extras.getString("uid");

            ProductStockReq productStockReq = new ProductStockReq();
            productStockReq.goods_id = id;
            // The reply comes back as NIGHT_TODAY_INCOME and fills the form through
            // initDetailData.
            mDataBusiness.goodsDetail(handler, NIGHT_TODAY_INCOME, productStockReq);
        }

        mDataBusiness.setIfShow(false);
        CommodityReq commodityReq = new CommodityReq();
        // Filter values for the category list; the reply fills stringItems for the category sheet.
        commodityReq.type = "4";
        commodityReq.state = "1";

        mDataBusiness.getBaicSettingList(handler, BAIC_SETTING_LIST, commodityReq);

        getStoreInfo();

        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent homeEvent) {
                switch (homeEvent.checkStatus) {
                    case HomeEvent.HOME_ADD_PROJECT_UPDATA:
                        // The event's list replaces the field reference rather than being merged,
                        // so the picks returned from the selection screen become the whole project
                        // selection.
                        projectList = homeEvent.itemList;
                        // Renders the new picks with empty count and price boxes, so every item
                        // must be filled in again before it adds to the total.
                        setProjectList();
                        // Recomputes the total from the new list right away, which also refreshes
                        // the scale preview through price_tv's watcher.
                        price_tv.setText(calculationPrice());
                        break;
                    case HomeEvent.HOME_ADD_PRODUCT_UPDATA:
                        productList = homeEvent.itemList;
                        setProductList();
                        price_tv.setText(calculationPrice());
                        break;
                }
            }
        });
    }


    @Override
    public void handleMsg(Message msg) {

        BaicSettingListResult baicSettingListResult;

        switch (msg.what) {
            case BAIC_SETTING_LIST:
                baicSettingListResult = (BaicSettingListResult) msg.obj;
                List<BaicSettingListResult.DataBean.ListBean> baicSettingList = baicSettingListResult.getData().getList();
                stringItems = new ArrayList<>();
                for (int i = 0; i < baicSettingList.size(); i++) {
                    // The item id is stored in mResId, and ActionSheetDialogNoTitle reads it back
                    // as the category when an item is picked.
                    stringItems.add(new DialogMenuItem(baicSettingList.get(i).getTitle(), baicSettingList.get(i).getId()));
                }
                break;
            case NIGHT_TODAY_INCOME:
                CommodityDetailResult detailResult = (CommodityDetailResult) msg.obj;
                // Fills the whole form for editing, including the channel checkboxes and both item
                // lists.
                initDetailData(detailResult.getData());
                break;
            case EDIT_GOODS:
                showToast("编辑成功");
                // Tells RxBus subscribers that a programme entry changed before this screen
                // closes.
                mRxBus.post(new MeEvent<>(MeEvent.ADD_COMMIDITY_IPDATA, MeEvent.PROGRAMME));
                finish();
                break;
            case GROUP_PROJECT_LIST:
                GroupListResult groupListResult = (GroupListResult) msg.obj;
                // A null reply leaves groupList and the row's visibility as they were.
                if (groupListResult != null) {
                    groupList = groupListResult.getData();
                    // An empty or missing group list hides the group row; a list shows it.
                    if (ListUtil.isNull(groupList)) {
                        group_cid_lin.setVisibility(View.GONE);
                    } else {
                        group_cid_lin.setVisibility(View.VISIBLE);
                    }
                }
                break;

        }
    }

    /**
     * 视图点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; the switch below handles only this form's
        // rows.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.group_cid_lin:
                ActionSheetDialogCommodity();
                break;

            case R.id.project_type:
                ActionSheetDialogNoTitle();
                break;

            case R.id.add_image_iv:
                // The photo picker opens only after the permissions in AppConfig.PERMISSIONS are
                // granted; otherwise the permission screen is started instead.
                if (mPermissionsChecker.lacksPermissions(AppConfig.PERMISSIONS)) {
                    startPermissionsActivity(AppConfig.PERMISSIONS);
                } else {
                    PhotoPickUtils.startPick(this, null, 3);
                }
                break;
            case R.id.add_product_lin:
                Bundle bundle = new Bundle();
                // The list can be null here because a HomeEvent may have replaced it, so an empty
                // list is passed in that case.
                if (productList == null) {
                    productList = new ArrayList<HomeAddOrderResult.ListBean>();
                }
                // Passes the current picks, the channel and in_group "0", so the selection screen
                // can show what is already chosen; the result comes back as a HomeEvent.
                bundle.putParcelableArrayList("productList", productList);
                bundle.putString("channel", getChannelState());
                bundle.putString("in_group", "0");
                gotoActivity(OrderProductActivity.class, bundle);
                break;

            case R.id.add_project_lin:
                Bundle bundle1 = new Bundle();
                if (projectList == null) {
                    projectList = new ArrayList<HomeAddOrderResult.ListBean>();
                }
                bundle1.putParcelableArrayList("projectList", projectList);
                // The project selection screen also receives type 2, which the product screen does
                // not get.
                bundle1.putInt("type", 2);
                bundle1.putString("channel", getChannelState());
                bundle1.putString("in_group", "0");
                gotoActivity(OrderProjectActivity.class, bundle1);
                break;
            default:
                break;
        }
    }

    /**
     * 可重用的RxBus
     *
     * @param eventType
     * @param action1
     * @param <T>
     */
    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action1) {
        // Errors from the subscription are only logged, so a failing handler does not end the
        // screen.
        Subscription subscription = mRxBus.doSubscribe(eventType, action1,
                (Throwable throwable) -> Logger.e(throwable.toString()));
        // Keyed by this activity, so unregisterRxBus can drop all of its subscriptions in one
        // call.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    /**
     * 图片上传成功回调
     *
     * @param urlPath 上传成功后的URL
     */
    @Override
    public void doUpdataPicSuccess(String urlPath) {
        // The uploaded URL replaces imageStr entirely rather than being appended, and the grid is
        // redrawn from it.
        super.doUpdataPicSuccess(urlPath);
        imageStr = urlPath;
        updateImg(imageStr);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_client_ok, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Pressing item_ok starts validation and submission in setAddCommidityReq; the reply
        // arrives later as EDIT_GOODS.
        menuItem.setChecked(true);
        switch (menuItem.getItemId()) {
            case R.id.item_ok:
                setAddCommidityReq();
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    private void getStoreInfo() {
        // Asks ShopManager for the store record; only a store with a group id can have group
        // categories to link.
        shopManager.storeInfoUcenter(mDataBusiness, new ShopManager.StoreInfoCallback() {
            @Override
            public void storeInfoResp(StoreResult result) {

                if (result != null) {
                    // A missing or empty gid hides the group row, and groupList then stays null.
                    if (StringUtils.isNotNull(result.getData().getGid())) {
                        mDataBusiness.setIfShow(false);
                        GroupReq groupReq = new GroupReq();
                        groupReq.gid = result.getData().getGid();
                        // The reply arrives as GROUP_PROJECT_LIST and decides whether the group
                        // row is shown.
                        mDataBusiness.getProjectClassList(handler, GROUP_PROJECT_LIST, groupReq);
                    } else {
                        group_cid_lin.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 初始详情数据
     *
     * @param data
     */
    private void initDetailData(CommodityDetailResult.DataBean data) {
        // Loads an existing record into the form: toolbar title, text fields, group categories,
        // the locked channel, both item lists, images, state and shipping.
        initToolBar(mToolBar, true, "修改护理方案");
        category = data.category_id;
        type_name_tv.setText(data.category);
        title_et.setText(data.title);
        price_tv.setText(data.price);
        buy_limit_et.setText(data.buy_limit);

        group_cate = data.group_cate;
        // Joins ids and titles in the same order, separated by commas; for groups 3 "A" and 7 "B",
        // group_cid becomes "3,7" and the label becomes "A,B".
        if (ListUtil.isNotNull(data.group_cate)) {
            StringBuilder group_title_s = new StringBuilder();
            boolean flag = true;
            for (CommodityDetailResult.GroupCateBean groupCateBean : group_cate) {
                if (flag) {
                    flag = false;
                } else {
                    group_cid.append(",");
                    group_title_s.append(",");
                }
                group_cid.append(groupCateBean.getId_groupid());
                group_title_s.append(groupCateBean.getTitle());
            }
            group_cid_tv.setText(group_title_s.toString());
        }

        if (StringUtils.isNotNull(data.channel)) {
            // Setting the scale text runs setScaleTv; price was set above, so the preview is
            // already correct.
            scale_et.setText(data.scale);
            // Channel "1" checks only redio2, "2" checks only redio1, and any other value checks
            // both. This is the reverse of getChannelState.
            if (data.channel.equals("1")) {
                redio1.setChecked(false);
                redio2.setChecked(true);

                scale_lin.setVisibility(View.GONE);
                buy_limit_lin.setVisibility(View.GONE);
            } else {
                if (data.channel.equals("2")) {
                    redio1.setChecked(true);
                    redio2.setChecked(false);
                } else {
                    redio1.setChecked(true);
                    redio2.setChecked(true);
                }
                scale_lin.setVisibility(View.VISIBLE);
                buy_limit_lin.setVisibility(View.VISIBLE);
            }
            // Once a record exists its channel cannot be changed, so both checkboxes stop taking
            // clicks.
            redio1.setClickable(false);
            redio2.setClickable(false);
        } else {
            showToast("商品为未知渠道");
        }

        // Runs after the channel setup because the checkbox listeners clear both lists; adding the
        // items afterwards keeps them. Each item starts with its saved num as the current count.
        for (HomeAddOrderResult.ListBean listBean : data.detail) {
            listBean.setCurrent_number(listBean.getNum());
            // Detail items of type "2" go to projectList and all others to productList.
            if (listBean.getType().equals("2")) {
                if (listBean.getCard_type().equals("1")) {
                    // When both prices are present, the period price is applied last, so it wins
                    // as the current price while both flags are set.
                    if (listBean.getPrice_single() != null) {
                        listBean.setCurrent_price(listBean.getPrice_single());
                        listBean.setChecked(true);
                    }
                    if (listBean.getPrice_period() != null) {
                        listBean.setCurrent_price(listBean.getPrice_period());
                        listBean.setPeriodChecked(true);
                    }
                } else {
                    listBean.setCurrent_price(listBean.getPrice());
                    listBean.setChecked(true);
                }
                projectList.add(listBean);
            } else {
                listBean.setCurrent_price(listBean.getPrice());
                listBean.setChecked(true);
                productList.add(listBean);
            }
        }

        // The init renderers prefill count and price from the loaded values, unlike setProjectList
        // and setProductList, which start with blank boxes.
        setInitProjectList();
        setInitProductList();

        imageStr = data.image;
        updateImg(imageStr);

        intro_tv.setText(data.intro);
        // State "1" turns the listing switch on; any other value turns it off.
        if (data.state.equals("1")) {
            switch_button.setChecked(true);
        } else {
            switch_button.setChecked(false);
        }

        // Shipping is on only for an is_post of exactly "1"; a missing or other value turns it
        // off.
        if (StringUtils.isNotNull(data.is_post) && data.is_post.equals("1")) {
            is_post_switch_button.setChecked(true);
        } else {
            is_post_switch_button.setChecked(false);
        }
    }

    /**
     * 更新图片
     *
     * @param imgUrl 以逗号分隔的图片路径
     */
    private void updateImg(String imgUrl) {
        // A null or empty string returns early, so the grid keeps whatever it showed before.
        if (StringUtils.isNull(imgUrl)) {
            return;
        }
        // Each comma-separated URL becomes one entry used as both thumbnail and large image; for
        // "a.jpg,b.jpg" the grid gets two tiles.
        String[] url = imgUrl.split(",");
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();

        for (String s : url) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(s);
            info.setBigImageUrl(s);
            imageInfo.add(info);
        }

        add_nine_grid_view.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
    }

    /**
     * 项目list展示
     */
    private void setProjectList() {
        // Renders freshly picked projects. Count and price boxes start empty, so each item counts
        // toward the total only after the user fills in both.
        setIsPostState();
        project_cstFullShowListView.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.view_prescription_card_item, projectList) {
            @Override
            public void onBind(int pos, HomeAddOrderResult.ListBean itemBean, NestFullViewHolder holder) {
                ImageView card_type_iv = holder.getView(R.id.card_type_iv);
                TextView title = holder.getView(R.id.title);
                TextView price_default = holder.getView(R.id.price_default);
                EditText count_et = holder.getView(R.id.count_et);
                EditText price_et = holder.getView(R.id.price_et);
                title.setText(itemBean.getTitle());

                // Clears the boxes before the card-type branch, which may refill the price for
                // single or period cards.
                count_et.setText("");
                price_et.setText("");
                // For type "1" with card_type "1", the checked flag chooses between the single and
                // period price; other card types are forced to the checked state.
                if (itemBean.getType().equals("1")) {
                    if (itemBean.getCard_type().equals("1")) {
                        if (itemBean.isChecked()) {
                            card_type_iv.setImageResource(R.drawable.ic_single);
                            price_et.setText(itemBean.getPrice_single());
                        } else {
                            card_type_iv.setImageResource(R.drawable.ic_period);
                            price_et.setText(itemBean.getPrice_period());
                        }
                    } else {
                        itemBean.setChecked(true);
                    }
                }

                // An empty period text from AppUtil.getPeriod shows the card icon, single when
                // checked and period otherwise.
                if (AppUtil.getPeriod(itemBean.getPeriod_type()).equals("")) {
                    card_type_iv.setVisibility(View.VISIBLE);
                    if (itemBean.isChecked()) {
                        card_type_iv.setImageResource(R.drawable.ic_single);
                    } else {
                        card_type_iv.setImageResource(R.drawable.ic_period);
                    }
                }

                // The reference price label uses price for type "3", the single or period price
                // when the period text is empty, and price in all other cases.
                if (itemBean.getType().equals("3")) {
                    price_default.setText("原价:" + itemBean.getPrice());
                } else if (AppUtil.getPeriod(itemBean.getPeriod_type()).equals("")) {
                    if (itemBean.isChecked()) {
                        price_default.setText("原价:" + itemBean.getPrice_single());
                    } else {
                        price_default.setText("原价:" + itemBean.getPrice_period());
                    }
                } else {
                    price_default.setText("原价:" + itemBean.getPrice());
                }

                // Each keystroke writes the raw text back into the item and recomputes the total,
                // so calculationPrice always reads the latest entries.
                count_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        itemBean.setCurrent_number(charSequence.toString());
                        price_tv.setText(calculationPrice());

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                price_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        itemBean.setCurrent_price(charSequence.toString());
                        price_tv.setText(calculationPrice());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }
        });
        // A tapped row opens DetailActivity for that project with type "1".
        project_cstFullShowListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", projectList.get(position).getId());
                bundle.putString("type", "1");
                gotoActivity(DetailActivity.class, bundle);
            }
        });
    }

    /**
     * 项目list展示
     */
    private void setInitProjectList() {
        // Renders projects loaded by initDetailData with their saved count and current price
        // already in the boxes.
        setIsPostState();
        project_cstFullShowListView.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.view_prescription_card_item, projectList) {
            @Override
            public void onBind(int pos, HomeAddOrderResult.ListBean itemBean, NestFullViewHolder holder) {
                ImageView card_type_iv = holder.getView(R.id.card_type_iv);
                TextView title = holder.getView(R.id.title);
                TextView price_default = holder.getView(R.id.price_default);
                EditText count_et = holder.getView(R.id.count_et);
                EditText price_et = holder.getView(R.id.price_et);
                title.setText(itemBean.getTitle());
                if (AppUtil.getPeriod(itemBean.getPeriod_type()).equals("")) {
                    card_type_iv.setVisibility(View.VISIBLE);
                    if (itemBean.isChecked()) {
                        card_type_iv.setImageResource(R.drawable.ic_single);
                    } else {
                        card_type_iv.setImageResource(R.drawable.ic_period);
                    }
                }
                // Edit mode shows price_origin as the reference price instead of the values chosen
                // in setProjectList.
                price_default.setText("原价:" + itemBean.getPrice_origin());
                // Setting these texts fires no watchers of this bind yet, because the watchers are
                // attached below.
                count_et.setText(itemBean.getCurrent_number());
                price_et.setText(itemBean.getCurrent_price());
                count_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        itemBean.setCurrent_number(charSequence.toString());
                        price_tv.setText(calculationPrice());

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                price_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        itemBean.setCurrent_price(charSequence.toString());
                        price_tv.setText(calculationPrice());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }
        });
        project_cstFullShowListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", projectList.get(position).getId());
                bundle.putString("type", "1");
                gotoActivity(DetailActivity.class, bundle);
            }
        });
    }

    /**
     * 产品list展示
     */
    private void setProductList() {
        // Renders freshly picked products with blank count and price boxes and price as the
        // reference price.
        setIsPostState();
        product_cstFullShowListView.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.view_prescription_card_item, productList) {
            @Override
            public void onBind(int pos, HomeAddOrderResult.ListBean itemBean, NestFullViewHolder holder) {
                TextView title = holder.getView(R.id.title);
                TextView price_default = holder.getView(R.id.price_default);
                EditText count_et = holder.getView(R.id.count_et);
                EditText price_et = holder.getView(R.id.price_et);
                title.setText(itemBean.getTitle());
                price_default.setText("原价:" + itemBean.getPrice());
                count_et.setText("");
                price_et.setText("");
                count_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        itemBean.setCurrent_number(charSequence.toString());
                        price_tv.setText(calculationPrice());

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                price_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        itemBean.setCurrent_price(charSequence.toString());
                        price_tv.setText(calculationPrice());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }
        });
        // A tapped row opens DetailActivity for that product with type "2".
        product_cstFullShowListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", productList.get(position).getId());
                bundle.putString("type", "2");
                gotoActivity(DetailActivity.class, bundle);
            }
        });
    }

    /**
     * 产品list展示
     */
    private void setInitProductList() {
        setIsPostState();
        // Renders products loaded by initDetailData; the price box gets price, which
        // initDetailData also copied into the current price.
        product_cstFullShowListView.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.view_prescription_card_item, productList) {
            @Override
            public void onBind(int pos, HomeAddOrderResult.ListBean itemBean, NestFullViewHolder holder) {
                TextView title = holder.getView(R.id.title);
                TextView price_default = holder.getView(R.id.price_default);
                EditText count_et = holder.getView(R.id.count_et);
                EditText price_et = holder.getView(R.id.price_et);
                title.setText(itemBean.getTitle());
                price_default.setText("原价:" + itemBean.getPrice_origin());
                count_et.setText(itemBean.getCurrent_number());
                price_et.setText(itemBean.getPrice());
                count_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        itemBean.setCurrent_number(charSequence.toString());
                        price_tv.setText(calculationPrice());

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                price_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        itemBean.setCurrent_price(charSequence.toString());
                        price_tv.setText(calculationPrice());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }
        });
        product_cstFullShowListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", productList.get(position).getId());
                bundle.putString("type", "2");
                gotoActivity(DetailActivity.class, bundle);
            }
        });
    }

    /**
     * The shipping row shows only when redio1 is checked, no project is chosen and at least one
     * product is chosen. setAddCommidityReq sends is_post under the same conditions.
     */
    public void setIsPostState() {
        if (redio1.isChecked()) {
            if (ListUtil.isNotNull(projectList)) {
                is_post_lin.setVisibility(View.GONE);
            } else {
                if (ListUtil.isNotNull(productList)) {
                    is_post_lin.setVisibility(View.VISIBLE);
                } else {
                    is_post_lin.setVisibility(View.GONE);
                }
            }
        } else {
            is_post_lin.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the category sheet built from stringItems; a pick sets the label and category.
     */
    private void ActionSheetDialogNoTitle() {
        if (stringItems == null) {
            showToast("未获取到品牌");
            return;
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext,
                stringItems, null);
        dialog.title("选择品牌").show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                type_name_tv.setText(stringItems.get(position).mOperName);
                // mResId holds the id stored in handleMsg, turned back into a string for the
                // request.
                category = stringItems.get(position).mResId + "";
                dialog.dismiss();

            }
        });
    }

    /**
     * Opens a multi-select dialog of the store's group categories, pre-checking the ids already in
     * group_cid.
     */
    private void ActionSheetDialogCommodity() {

        if (groupList != null) {
            List<ListDialog.ItemDialog> itemList = new ArrayList<>();
            for (GroupListResult.DataBean groupListBean : groupList) {
                ListDialog.ItemDialog item = new ListDialog.ItemDialog();
                item.id = groupListBean.getId();
                item.title = groupListBean.getTitle();
                // For group_cid "3,7" and groups 3, 5 and 7, the items for 3 and 7 start checked.
                // An empty group_cid splits into a single empty string, which matches no non-empty
                // id.
                String[] ids = group_cid.toString().split(",");
                for (String id : ids) {
                    if (StringUtils.isNotNull(groupListBean.getId()) && groupListBean.getId().equals(id)) {
                        item.isSelectCheck = true;
                    }
                }
                itemList.add(item);
            }
            final ListDialog dialog = new ListDialog(mContext, "关联集团类目(非必选)", itemList);
            dialog.addCancelButton("取消");

            dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Accepting rebuilds group_cid and the label from the checked items in list
                    // order; cancelling leaves both unchanged.
                    group_cid.setLength(0);
                    StringBuilder idsStr = new StringBuilder();
                    boolean flag = true;
                    for (ListDialog.ItemDialog itemDialog : itemList) {
                        if (itemDialog.isSelectCheck) {
                            if (flag) {
                                flag = false;
                            } else {
                                group_cid.append(",");
                                idsStr.append(",");
                            }
                            group_cid.append(itemDialog.id);
                            idsStr.append(itemDialog.title);
                        }
                    }
                    group_cid_tv.setText(idsStr.toString());
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            showToast("未获取到集团类目");
        }
    }

    /**
     * 计算总和
     *
     * @return
     */
    private String calculationPrice() {
        // Sums current price times current count over both lists. For 2 × 99.5 and 1 × 30 the
        // result is "229.00", and with no usable items it is "0.00".
        double price = 0;
        for (HomeAddOrderResult.ListBean listBean : projectList) {
            if (!StringUtils.isNull(listBean.getCurrent_price()) && !StringUtils.isNull(listBean.getCurrent_number())) {
                try {
                    // The count is parsed as an integer, so a count such as "1.5" throws and that
                    // item is left out.
                    price += Double.parseDouble(listBean.getCurrent_price()) * Integer.parseInt(listBean.getCurrent_number());
                } catch (NumberFormatException e) {
                    // A partly typed number is not counted until it can be read.
                }
            }
        }

        for (HomeAddOrderResult.ListBean listBean : productList) {
            if (!StringUtils.isNull(listBean.getCurrent_price()) && !StringUtils.isNull(listBean.getCurrent_number())) {
                try {
                    price += Double.parseDouble(listBean.getCurrent_price()) * Integer.parseInt(listBean.getCurrent_number());
                } catch (NumberFormatException e) {
                    // A partly typed number is not counted until it can be read.
                }
            }
        }
        // Two fixed decimal places; the returned text goes into price_tv, whose watcher refreshes
        // the scale preview.
        DecimalFormat df = new DecimalFormat("##0.00");

        return df.format(price);
    }

    /**
     * 生成上传方案的类
     */
    public void setAddCommidityReq() {

        // In create mode id stays null and the request id is left untouched.
        if (id != null) {
            addCommidityReq.id = id;
        }
        // At least one channel checkbox must be checked, because getChannelState cannot express
        // the case where neither is checked.
        if (!redio1.isChecked() && !redio2.isChecked()) {
            showToast("请选择添加类型!");
            return;
        }

        if (StringUtils.isNull(category)) {
            showToast("请选择护理方案大类!");
            return;
        }

        String intro = intro_tv.getText().toString().trim();
        if (StringUtils.isNull(intro)) {
            intro = "";
        }

        // An image is required only when the listing switch is on; a record switched off may be
        // sent without one.
        if (switch_button.isChecked() && StringUtils.isNull(imageStr)) {
            showToast("请至少选择一张图片!");
            return;
        }
        // group_cid is written only when non-empty, so clearing every group leaves the request's
        // previous value in place.
        if (StringUtils.isNotNull(group_cid.toString())) {
            addCommidityReq.group_cid = group_cid.toString();
        }
        addCommidityReq.category = category;
        addCommidityReq.type = "3";
        addCommidityReq.intro = intro;
        addCommidityReq.image = imageStr;

        if (switch_button.isChecked()) {
            addCommidityReq.state = "1";
        } else {
            addCommidityReq.state = "0";
        }

        String title = title_et.getText().toString().trim();
        // Takes the computed total from price_tv, so an empty total here means no item has
        // produced a readable amount yet.
        String price = price_tv.getText().toString().trim();

        if (StringUtils.isNull(title)) {
            showToast("请输入卡名称!");
            return;
        }
        if (StringUtils.isNull(price)) {
            showToast("请输入价格!");
            return;
        }
        addCommidityReq.title = title;
        addCommidityReq.price = price;
        ArrayList<String> detailList = new ArrayList<>();

        // Every chosen item needs both a current price and a current count; the first item missing
        // either stops the submission.
        for (HomeAddOrderResult.ListBean listBean : projectList) {
            if (!StringUtils.isNull(listBean.getCurrent_price()) && !StringUtils.isNull(listBean.getCurrent_number())) {
                detailList.add(AppUtil.productDetail(listBean));
            } else {
                showToast("项目价格或数量未填写完整!");
                return;
            }
        }

        for (HomeAddOrderResult.ListBean listBean : productList) {
            if (!StringUtils.isNull(listBean.getCurrent_price()) && !StringUtils.isNull(listBean.getCurrent_number())) {
                detailList.add(AppUtil.productDetail(listBean));
            } else {
                showToast("产品价格或数量未填写完整!");
                return;
            }
        }

        // A programme must contain at least one project or product.
        if (detailList.isEmpty()) {
            showToast("项目或产品不能都为空!");
            return;
        }
        // Each item is serialised by AppUtil.productDetail and the entries are joined with "_".
        addCommidityReq.detail = StringUtils.joinString(detailList, "_");

        // is_post can be "1" only when redio1 is checked, no project is chosen and the shipping
        // switch is on; every other case sends "0".
        if (redio1.isChecked()) {
            if (ListUtil.isNull(projectList)) {
                if (is_post_switch_button.isChecked()) {
                    addCommidityReq.is_post = "1";
                } else {
                    addCommidityReq.is_post = "0";
                }
            } else {
                addCommidityReq.is_post = "0";
            }
        } else {
            addCommidityReq.is_post = "0";
        }

        addCommidityReq.channel = getChannelState();
        // Channel "1" sends no scale or buy limit. The other channels send buy_limit only when
        // typed and default scale to "0".
        if (!getChannelState().equals("1")) {
            String scale = scale_et.getText().toString().trim();
            String buy_limit = buy_limit_et.getText().toString().trim();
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

    public void setScaleTv() {
        // Shows the amount that the scale percentage yields from the current total, or clears the
        // preview.
        String price = price_tv.getText().toString().trim();
        String scale = scale_et.getText().toString().trim();

        try {
            if (StringUtils.isNotNull(price) && StringUtils.isNotNull(scale)) {
                DecimalFormat df = new DecimalFormat("##0.00");
                // The scale is a percentage of the price: for price 200 and scale 15 the preview
                // is 200 × 15 / 100 = "30.00".
                scale = df.format((Double.parseDouble(price) * Double.parseDouble(scale)) / 100);
                scale_tv.setText("即¥" + scale);
            } else {
                scale_tv.setText("");
            }
        } catch (Exception e) {
            scale_tv.setText("");
        }
    }

    private String getChannelState() {
        // Only redio2 gives "1", both checked give "3" and only redio1 gives "2". Neither checked
        // also returns "1", which setAddCommidityReq rejects before sending.
        if (!redio1.isChecked()) {
            return "1";
        } else {
            if (redio2.isChecked()) {
                return "3";
            } else {
                return "2";
            }
        }
    }
}
