/*
 * Builds and submits a new weekly appointment for one customer: the date, start time, duration,
 * customer, optional memo, and any cards, projects, products and packages picked for it. initView
 * inflates a header and a footer into one merged ListView. Customer and item picks come back as
 * HomeEvent messages from the RxBus subscription in onCreateView, and each update redraws its
 * nested list and its subtotal through setProSubtotal. The confirm menu item validates with
 * checkOrderInfo, then joins the chosen items into underscore-separated id strings and calls
 * postSave. When handleMsg gets POSTSAVE, it broadcasts refresh events and closes the screen.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomePostSaveReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeMyProjectResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.ClientDetailActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

/**
 * Handles plain view clicks through onClick and the date, time, duration and item rows through
 * onClickListener. All of them are registered with this activity in initView.
 */
public class AddWeekOrderActivity extends BaseActivity implements IRxBusPresenter, SuperTextView.OnSuperTextViewClickListener {

    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.client_detail_listview)
    ListView client_detail_listview;

    /**
     * Holds the inflated header and footer views, so the whole form scrolls as one ListView
     * instead of nesting scroll containers.
     */
    private MergeAdapter adapter;
    private EditText add_remarkEt;
    private RelativeLayout info_rel;
    private ImageView tel_iv;
    private TextView tel_tv, customer_type_tv;
    private ImageView listitem_left_img;
    private TextView name_tv;
    private ImageView arrow_iv;
    private SuperTextView date_stv, time_stv, time_length_stv;
    private SuperTextView card_stv, project_stv, product_stv, package_stv;
    private NestFullListView card_list, project_list, product_list, package_list;

    /**
     * Cards the selected customer already owns and chose to use in this order. It is replaced
     * whenever a HOME_ADD_MYPROJECT_UPDATA event arrives and reset to empty when a different
     * customer is picked.
     */
    private ArrayList<HomeMyProjectResult.DataBean> myProjectList;
    /**
     * Project, product and package picks. Each stays null until its row is tapped or its update
     * event arrives; onClickListener creates an empty list lazily so it can be put in a Bundle.
     */
    private ArrayList<HomeAddOrderResult.ListBean> projectList;
    private ArrayList<HomeAddOrderResult.ListBean> productList;
    private ArrayList<HomeAddOrderResult.ListBean> packageList;

    /**
     * mDate, mTime and mTimeLength are read back from the SuperTextViews by checkOrderInfo just
     * before submitting, so any value set here earlier is overwritten.
     */
    private String mDate;
    private String mTime;
    private String mTimeLength = "2小时";
    /**
     * Uid of the chosen customer. While it is null, the card row shows a toast, tapping the name
     * or avatar does nothing, and checkOrderInfo rejects the order.
     */
    private String selectUid;
    //是否是今天
    private boolean isToday;

    /**
     * Message code passed to postSave and matched again in handleMsg to know that the save
     * finished.
     */
    private final int POSTSAVE = 1;

    /**
     * Selects which of the four lists setProSubtotal adds up and which pricing rules it applies.
     */
    private enum CommodityType {
        MyProject,
        Project,
        Product,
        Package
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_nurse_diary;
    }

    @Override
    public void initView() {
        // The adapter must exist before any view is added, and the header must be added before the
        // footer so the remark box sits at the bottom.
        adapter = new MergeAdapter();
        initToolBar(title_toolbar, true, "新增预约");
        // 添加列表头部
        View topview = LayoutInflater.from(this).inflate(R.layout.add_week_order, null);
        View footview = View.inflate(mContext, R.layout.client_add_list_footer, null);
        add_remarkEt = footview.findViewById(R.id.add_remarkEt);
        info_rel = topview.findViewById(R.id.info_rel);
        listitem_left_img = topview.findViewById(R.id.listitem_left_img);
        name_tv = topview.findViewById(R.id.name_tv);
        customer_type_tv = topview.findViewById(R.id.type_tv);
        name_tv.setText("选择顾客");
        tel_tv = topview.findViewById(R.id.tel_tv);
        tel_tv.setText("");
        tel_iv = topview.findViewById(R.id.tel_iv);
        // The phone icon stays invisible until a customer with a phone number is shown, so an
        // empty header shows no call affordance.
        tel_iv.setVisibility(View.INVISIBLE);
        arrow_iv = topview.findViewById(R.id.arrow_iv);

        date_stv = topview.findViewById(R.id.data_stv);
        time_stv = topview.findViewById(R.id.time_stv);
        time_length_stv = topview.findViewById(R.id.time_length_stv);
        card_stv = topview.findViewById(R.id.card_stv);
        project_stv = topview.findViewById(R.id.project_stv);
        product_stv = topview.findViewById(R.id.product_stv);
        package_stv = topview.findViewById(R.id.package_stv);
        card_list = topview.findViewById(R.id.card_list);
        project_list = topview.findViewById(R.id.project_list);
        product_list = topview.findViewById(R.id.product_list);
        package_list = topview.findViewById(R.id.package_list);
        adapter.addView(topview);
        adapter.addView(footview);
        client_detail_listview.setAdapter(adapter);

        // The customer block opens the client picker. getData may remove this listener again when
        // the customer is fixed by the caller.
        info_rel.setOnClickListener(this);
        date_stv.setOnSuperTextViewClickListener(this);
        time_stv.setOnSuperTextViewClickListener(this);
        time_length_stv.setOnSuperTextViewClickListener(this);
        card_stv.setOnSuperTextViewClickListener(this);
        project_stv.setOnSuperTextViewClickListener(this);
        product_stv.setOnSuperTextViewClickListener(this);
        package_stv.setOnSuperTextViewClickListener(this);

        name_tv.setOnClickListener(this);
        listitem_left_img.setOnClickListener(this);

        // Keeps the visible duration equal to the field default, so submitting without opening the
        // duration picker sends 2 hours.
        time_length_stv.setRightString("2小时");
    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        //顾客及商品选择事件接收
        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent homeEvent) {
                switch (homeEvent.checkStatus) {
                    case HomeEvent.HOME_SELECT_CLIENT_OK:
                        Contact contact = (Contact) homeEvent.item;
                        name_tv.setText(contact.getName());
                        // Underlines the name once a real customer is shown, marking it as a link
                        // to the client detail screen handled in onClick.
                        name_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        if (StringUtils.isNotNull(contact.getType_desc())) {
                            customer_type_tv.setVisibility(View.VISIBLE);
                            customer_type_tv.setText(contact.getType_desc());
                        } else {
                            customer_type_tv.setVisibility(View.GONE);
                        }
                        tel_iv.setVisibility(View.VISIBLE);
                        tel_tv.setText(contact.getTel());
                        ImageUtil.setImg(application, listitem_left_img, contact.getImage(), R.drawable.userpic, "150x150x90");
                        selectUid = contact.getUid();
                        // Cards belong to one customer, so switching customers drops earlier card
                        // picks and redraws the card list with a subtotal of 0.
                        myProjectList = new ArrayList<>();
                        setMyProjectList(myProjectList);
                        break;
                    case HomeEvent.HOME_ADD_PROJECT_UPDATA:
                        projectList = homeEvent.itemList;
                        setProjectList(projectList);
                        break;
                    case HomeEvent.HOME_ADD_MYPROJECT_UPDATA:
                        myProjectList = homeEvent.itemList;
                        setMyProjectList(myProjectList);
                        break;
                    case HomeEvent.HOME_ADD_PRODUCT_UPDATA:
                        productList = homeEvent.itemList;
                        setProductList(productList);
                        break;
                    case HomeEvent.HOME_ADD_PACKAGE_UPDATA:
                        packageList = homeEvent.itemList;
                        setPackageList(packageList);
                        break;
                }
            }
        });
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Prefills the form from the launching Intent. It uses the header views bound in initView, so
     * it must run after them. If a contact is passed, the customer is fixed; if a date is passed,
     * it is shown with its dashes removed.
     */
    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Contact contact = (Contact) bundle.getSerializable("contact");
            if (contact != null) {
                name_tv.setText(contact.getName());
                if (StringUtils.isNotNull(contact.getType_desc())) {
                    customer_type_tv.setVisibility(View.VISIBLE);
                    customer_type_tv.setText(contact.getType_desc());
                } else {
                    customer_type_tv.setVisibility(View.GONE);
                }
                tel_iv.setVisibility(View.VISIBLE);
                tel_tv.setText(contact.getTel());
                ImageUtil.setImg(application, listitem_left_img, contact.getImage(), R.drawable.userpic, "150x150x90");
                selectUid = contact.getUid();
                // Hiding the arrow and dropping the click listener stop the user from choosing
                // another customer when the caller supplied one.
                arrow_iv.setVisibility(View.INVISIBLE);
                info_rel.setOnClickListener(null);
            }
            String date = bundle.getString("date");
            if (StringUtils.isNotNull(date)) {
                // For example, "2024-05-06" becomes "20240506". checkOrderInfo strips dashes
                // again, so either form submits the same way.
                date = date.replaceAll("-", "");
                date_stv.setRightString(date);
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Reached after postSave answers with POSTSAVE. The two broadcast events let other screens
        // reload their appointment lists before this one finishes.
        switch (msg.what) {
            case POSTSAVE:
                mRxBus.post(new HomeEvent(HomeEvent.HOME_WEEKORDER_UPDATA));
                mRxBus.post(new HomeEvent(HomeEvent.HOME_ADD_WEEKORDER_UPDATA));
                showToast("添加成功!");
                finish();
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
        if (item.getItemId() == R.id.item_ok) {
            //新增所有顾客卡项、新增所有顾客产品、新增所有顾客项目、新增所有顾客套组
            if (checkOrderInfo()) {
                HomePostSaveReq homePostSaveReq = new HomePostSaveReq();
                homePostSaveReq.date = mDate.replaceAll("-", "");
                homePostSaveReq.time = mTime;
                homePostSaveReq.customer_uid = selectUid;
                if (StringUtils.isNotNull(add_remarkEt.getText().toString())) {
                    homePostSaveReq.memo = add_remarkEt.getText().toString();
                }
                homePostSaveReq.service_length = mTimeLength;

                // Each card is turned into a token by AppUtil.cardInfo and followed by "_". For
                // cards A and B the builder holds "A_B_", and the trailing underscore is cut to
                // give "A_B".
                StringBuilder stringBuilder = new StringBuilder();
                if (myProjectList != null) {
                    for (HomeMyProjectResult.DataBean dataBean : myProjectList) {
                        stringBuilder.append(AppUtil.cardInfo(dataBean));
                        stringBuilder.append("_");
                    }
                }
                if (!StringUtils.isNull(stringBuilder.toString())) {
                    homePostSaveReq.cards_id = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
                } else {
                    homePostSaveReq.cards_id = "";
                }

                // Projects, products and packages all go into one goods_id string, in that order,
                // with the same underscore joining and trailing-cut rule as cards_id.
                StringBuilder stringBuilder2 = new StringBuilder();
                if (projectList != null) {
                    for (HomeAddOrderResult.ListBean listBean : projectList) {
                        stringBuilder2.append(AppUtil.productInfo(listBean));
                        stringBuilder2.append("_");
                    }
                }
                if (productList != null) {
                    for (HomeAddOrderResult.ListBean listBean : productList) {
                        stringBuilder2.append(AppUtil.productInfo(listBean));
                        stringBuilder2.append("_");
                    }
                }
                if (packageList != null) {
                    for (HomeAddOrderResult.ListBean listBean : packageList) {
                        stringBuilder2.append(AppUtil.productInfo(listBean));
                        stringBuilder2.append("_");
                    }
                }
                if (!StringUtils.isNull(stringBuilder2.toString())) {
                    homePostSaveReq.goods_id = stringBuilder2.substring(0, stringBuilder2.toString().length() - 1);
                } else {
                    homePostSaveReq.goods_id = "";
                }
                // Sends the request. The handler with code POSTSAVE is how handleMsg learns of
                // success, and only that path closes the activity.
                mDataBusiness.postSave(handler, POSTSAVE, homePostSaveReq);
            }
        }
        // The superclass is called for every menu item, including item_ok after a submit, so its
        // default handling such as the toolbar home action still runs.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle is made per click. Only the cases that launch an activity fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.info_rel:
                bundle.putBoolean("isShowTip", true);
                gotoActivity(SelectClientActivity.class, bundle);
                break;
            case R.id.listitem_left_img:
            case R.id.name_tv:
                // Without a chosen customer there is no uid to open a detail page, so the tap is
                // ignored.
                if (selectUid != null) {
                    bundle.putString("uid", selectUid);
                    gotoActivity(ClientDetailActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickListener(SuperTextView superTextView) {
        // Each item row hands the current selection to its picker activity, so previous picks can
        // be shown there. The updated list comes back later as a HomeEvent.
        Bundle bundle = new Bundle();
        switch (superTextView.getId()) {
            case R.id.card_stv:
                // Cards are fetched per customer, so this row alone needs a customer chosen first.
                // The project, product and package rows work without one.
                if (selectUid == null) {
                    showToast("请先选择对应的顾客");
                    return;
                }
                bundle.putString("uid", selectUid);
                if (myProjectList == null) {
                    myProjectList = new ArrayList<>();
                }
                bundle.putParcelableArrayList("myProjectList", myProjectList);
                gotoActivity(MyProjectTabActivity.class, bundle);
                break;
            case R.id.project_stv:
                if (projectList == null) {
                    projectList = new ArrayList<>();
                }
                bundle.putParcelableArrayList("projectList", projectList);
                bundle.putInt("type", 2);
                bundle.putString("in_group", "1");
                gotoActivity(OrderProjectActivity.class, bundle);
                break;
            case R.id.product_stv:
                if (productList == null) {
                    productList = new ArrayList<>();
                }
                bundle.putParcelableArrayList("productList", productList);
                bundle.putString("in_group", "1");
                gotoActivity(OrderProductActivity.class, bundle);
                break;
            case R.id.package_stv:
                if (packageList == null) {
                    packageList = new ArrayList<>();
                }
                // Packages reuse OrderProjectActivity and its "projectList" key. The type value 3,
                // instead of 2, is what separates them from projects.
                bundle.putParcelableArrayList("projectList", packageList);
                bundle.putInt("type", 3);
                bundle.putString("in_group", "1");
                gotoActivity(OrderProjectActivity.class, bundle);
                break;
            // The date, time and duration rows open local pickers instead of other screens.
            case R.id.data_stv:
                pickerDataView();
                break;
            case R.id.time_stv:
                pickerTimeView();
                break;
            case R.id.time_length_stv:
                pickerTimeLengthView();
                break;
            default:
                break;
        }
    }

    /**
     * 卡项列表
     */
    private void setMyProjectList(final List<HomeMyProjectResult.DataBean> list) {
        // The subtotal is computed from the myProjectList field, not from the list argument.
        // Callers pass that same field, so the two match.
        setProSubtotal(card_stv, CommodityType.MyProject);
        card_list.setAdapter(new NestFullListViewAdapter<HomeMyProjectResult.DataBean>(R.layout.item_week_order_show, list) {
            @Override
            public void onBind(int pos, final HomeMyProjectResult.DataBean e, NestFullViewHolder holder) {
                final TextView title = holder.getView(R.id.title);
                final TextView price = holder.getView(R.id.price);
                final TextView number = holder.getView(R.id.number);
                final ImageView subtract_iv = holder.getView(R.id.subtract_iv);
                final ImageView add_iv = holder.getView(R.id.add_iv);
                title.setText(e.getGoods_title());
                // 按卡的次数类型和使用类型计算金额
                if (Integer.parseInt(e.getTimes_type()) == 1) {
                    if (Float.parseFloat(e.getPrice_single()) * e.getNumber() < Float.parseFloat(e.getPrice_remain())) {
                        price.setText("金额:" + Float.parseFloat(e.getPrice_single()) * e.getNumber());
                    } else {
                        if (e.getNumber() == Integer.parseInt(e.getTimes_remain())) {
                            if (Float.parseFloat(e.getPrice_single()) * e.getNumber() == Float.parseFloat(e.getPrice_remain())) {
                                price.setText("金额:" + Float.parseFloat(e.getPrice_single()) * e.getNumber());
                            } else {
                                price.setText("金额:" + Float.parseFloat(e.getPrice_remain()));
                            }
                        } else {
                            price.setText("金额:" + Float.parseFloat(e.getPrice_remain()));
                        }
                    }
                } else if (Integer.parseInt(e.getTimes_type()) == 2) {
                    // Type 2 ignores the remaining balance and charges price times count.
                    price.setText("金额:" + Float.parseFloat(e.getPrice()) * e.getNumber());
                } else if (Integer.parseInt(e.getUse_type()) == 1) {
                    price.setText("金额:" + Float.parseFloat(e.getPrice_remain()));
                } else {
                    if (Float.parseFloat(e.getPrice_single()) * e.getNumber() < Float.parseFloat(e.getPrice_remain())) {
                        price.setText("金额:" + Float.parseFloat(e.getPrice_single()) * e.getNumber());
                    } else {
                        if (e.getNumber() == Integer.parseInt(e.getTimes_remain())) {
                            price.setText("金额:" + Float.parseFloat(e.getPrice_remain()));
                        } else {
                            price.setText("金额:" + Float.parseFloat(e.getPrice_remain()));
                        }
                    }
                }
                number.setText(e.getNumber() + "");

                // The count never goes below 1; a tap at 1 returns before changing anything.
                subtract_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (e.getNumber() == 1) {
                            return;
                        }
                        e.setNumber(e.getNumber() - 1);
                        number.setText(e.getNumber() + "");
                        // The whole card list is rebuilt, not just the subtotal, because each
                        // card's displayed amount depends on its count. The project, product and
                        // package lists only refresh the subtotal.
                        setMyProjectList(list);
                    }
                });

                add_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // When AppUtil.getPeriod yields an empty string, the count is capped by
                        // times_remain. For example, with 5 remaining, going from 5 to 6 is
                        // refused with a toast.
                        if (AppUtil.getPeriod(e.getPeriod_type()).equals("")) {
                            if (e.getNumber() + 1 > Integer.parseInt(e.getTimes_remain())) {
                                showToast("不能大于你剩余的卡项次数");
                            } else {
                                e.setNumber(e.getNumber() + 1);
                                number.setText(e.getNumber() + "");
                                setMyProjectList(list);
                            }
                        } else {
                            if (Integer.parseInt(e.getTimes_limit()) > 0) {
                                // The count may grow only while at least one use is left after it.
                                // With times_limit 10, times_service 6 and number 3, 10 - 3 - 6 =
                                // 1, so it rises to 4. At number 4 the result is 0 and the tap is
                                // refused. A limit of 0 or less means no cap.
                                if (Integer.parseInt(e.getTimes_limit()) - e.getNumber() - Integer.parseInt(e.getTimes_service()) < 1) {
                                    showToast("不能大于你剩余的使用次数");
                                    return;
                                }
                                e.setNumber(e.getNumber() + 1);
                                number.setText(e.getNumber() + "");
                                setMyProjectList(list);
                            } else {
                                e.setNumber(e.getNumber() + 1);
                                number.setText(e.getNumber() + "");
                                setMyProjectList(list);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 项目列表
     */
    private void setProjectList(final List<HomeAddOrderResult.ListBean> list) {
        // Projects show a unit price that does not depend on the count, so the +/- buttons below
        // only update the count label and the subtotal instead of rebuilding the list.
        setProSubtotal(project_stv, CommodityType.Project);
        project_list.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.item_week_order_show, list) {
            @Override
            public void onBind(int pos, final HomeAddOrderResult.ListBean e, NestFullViewHolder holder) {
                final TextView title = holder.getView(R.id.title);
                final TextView price = holder.getView(R.id.price);
                final TextView number = holder.getView(R.id.number);
                final ImageView subtract_iv = holder.getView(R.id.subtract_iv);
                final ImageView add_iv = holder.getView(R.id.add_iv);
                title.setText(e.getTitle());
                // Type "3" uses price. Otherwise, when AppUtil.getPeriod yields an empty string,
                // isChecked picks price_single over price_period. Any other period shows price.
                // setProSubtotal uses the same rules.
                if (StringUtils.isNotNull(e.getType()) && e.getType().equals("3")) {
                    price.setText("单价:" + e.getPrice());
                } else {
                    if (AppUtil.getPeriod(e.getPeriod_type()).equals("")) {
                        if (e.isChecked()) {
                            price.setText("单价:" + e.getPrice_single());
                        } else {
                            price.setText("单价:" + e.getPrice_period());
                        }
                    } else {
                        price.setText("单价:" + e.getPrice());
                    }
                }
                number.setText(e.getNumber() + "");

                subtract_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Counts stay at 1 or more here too. There is no upper bound for projects,
                        // packages or products.
                        if (e.getNumber() == 1) {
                            return;
                        }
                        e.setNumber(e.getNumber() - 1);
                        number.setText(e.getNumber() + "");
                        setProSubtotal(project_stv, CommodityType.Project);
                    }
                });

                add_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        e.setNumber(e.getNumber() + 1);
                        number.setText(e.getNumber() + "");
                        setProSubtotal(project_stv, CommodityType.Project);
                    }
                });
            }
        });
    }

    /**
     * 套组列表
     */
    private void setPackageList(final List<HomeAddOrderResult.ListBean> list) {
        // Packages repeat the project pricing and count rules exactly but refresh package_stv, so
        // a change to one should usually be mirrored in the other.
        setProSubtotal(package_stv, CommodityType.Package);
        package_list.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.item_week_order_show, list) {
            @Override
            public void onBind(int pos, final HomeAddOrderResult.ListBean e, NestFullViewHolder holder) {
                final TextView title = holder.getView(R.id.title);
                final TextView price = holder.getView(R.id.price);
                final TextView number = holder.getView(R.id.number);
                final ImageView subtract_iv = holder.getView(R.id.subtract_iv);
                final ImageView add_iv = holder.getView(R.id.add_iv);
                title.setText(e.getTitle());
                if (StringUtils.isNotNull(e.getType()) && e.getType().equals("3")) {
                    price.setText("单价:" + e.getPrice());
                } else {
                    if (AppUtil.getPeriod(e.getPeriod_type()).equals("")) {
                        if (e.isChecked()) {
                            price.setText("单价:" + e.getPrice_single());
                        } else {
                            price.setText("单价:" + e.getPrice_period());
                        }
                    } else {
                        price.setText("单价:" + e.getPrice());
                    }
                }
                number.setText(e.getNumber() + "");

                subtract_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (e.getNumber() == 1) {
                            return;
                        }
                        e.setNumber(e.getNumber() - 1);
                        number.setText(e.getNumber() + "");
                        setProSubtotal(package_stv, CommodityType.Package);
                    }
                });

                add_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        e.setNumber(e.getNumber() + 1);
                        number.setText(e.getNumber() + "");
                        setProSubtotal(package_stv, CommodityType.Package);
                    }
                });
            }
        });
    }

    /**
     * Products always use the plain price, both in the row and in setProSubtotal.
     */
    private void setProductList(final List<HomeAddOrderResult.ListBean> list) {
        setProSubtotal(product_stv, CommodityType.Product);
        product_list.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.item_week_order_show, list) {
            @Override
            public void onBind(int pos, final HomeAddOrderResult.ListBean e, NestFullViewHolder holder) {
                final TextView title = holder.getView(R.id.title);
                final TextView price = holder.getView(R.id.price);
                final TextView number = holder.getView(R.id.number);
                final ImageView subtract_iv = holder.getView(R.id.subtract_iv);
                final ImageView add_iv = holder.getView(R.id.add_iv);
                title.setText(e.getTitle());
                price.setText("单价:" + e.getPrice());
                number.setText(e.getNumber() + "");

                subtract_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (e.getNumber() == 1) {
                            return;
                        }
                        e.setNumber(e.getNumber() - 1);
                        number.setText(e.getNumber() + "");
                        setProSubtotal(product_stv, CommodityType.Product);
                    }
                });

                add_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        e.setNumber(e.getNumber() + 1);
                        number.setText(e.getNumber() + "");
                        setProSubtotal(product_stv, CommodityType.Product);
                    }
                });
            }
        });
    }

    /**
     * Reads the three right-hand strings first, then validates in the order date, time, customer,
     * and stops at the first missing one with a toast. mTimeLength is stored without its hour
     * suffix, so "2.5小时" is sent as "2.5".
     */
    private boolean checkOrderInfo() {
        mDate = date_stv.getRightString();
        mTime = time_stv.getRightString();
        mTimeLength = time_length_stv.getRightString().replace("小时", "");
        if (StringUtils.isNull(mDate)) {
            showToast("请选择日期");
            return false;
        }
        if (StringUtils.isNull(mTime)) {
            showToast("请选择时间");
            return false;
        }
        if (StringUtils.isNull(selectUid)) {
            showToast("请选择顾客");
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void pickerTimeView() {
        // The lists are raw because the picker takes untyped lists. Hours go in the first wheel
        // and minutes in the second.
        final List options1Items = new ArrayList();
        final List options2Items = new ArrayList();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);  //获取小时
        // For today the hours start at the current hour, and for other days at 8. Both ranges end
        // at 22, because the loop stops before 23.
        if (isToday) {
            for (int i = hour; i < 23; i++) {
                options1Items.add(i);
            }
        } else {
            for (int i = 8; i < 23; i++) {
                options1Items.add(i);
            }
        }
        options2Items.add(0);
        options2Items.add(30);

        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                int h = (Integer) options1Items.get(options1);
                int m = (Integer) options2Items.get(option2);
                // Pads single digits to two: hour 9 with minute index 0 gives "09:00", and hour 14
                // with minute 30 gives "14:30".
                time_stv.setRightString((h > 9 ? h : "0" + h) + ":" + (m > 9 ? m : "0" + m));
            }
        }).build();
        optionsPickerView.setNPicker(options1Items, options2Items, null);
        optionsPickerView.show();
    }

    /**
     * 选择日期
     */
    @SuppressWarnings("unchecked")
    private void pickerDataView() {
        // TimeUtils.mondayToSunday supplies the choices. The selected entry is shown as is, and
        // its first entry is treated as today.
        final List dates = TimeUtils.mondayToSunday();

        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    isToday = true;
                } else {
                    isToday = false;
                }
                date_stv.setRightString((CharSequence) dates.get(options1));
                // The time is cleared after every date change, so a time picked for another day
                // cannot carry over past the hour limits of the new date.
                time_stv.setRightString("");
            }
        }).build();
        optionsPickerView.setNPicker(dates, null, null);
        optionsPickerView.show();
    }

    /**
     * 选择时长
     */
    @SuppressWarnings("unchecked")
    private void pickerTimeLengthView() {
        // Durations run from 0.5 to 8 hours in half-hour steps and are stored as strings, so the
        // chosen text can be shown and sent without number formatting.
        final List options1Items = new ArrayList();
        options1Items.add("0.5");
        options1Items.add("1");
        options1Items.add("1.5");
        options1Items.add("2");
        options1Items.add("2.5");
        options1Items.add("3");
        options1Items.add("3.5");
        options1Items.add("4");
        options1Items.add("4.5");
        options1Items.add("5");
        options1Items.add("5.5");
        options1Items.add("6");
        options1Items.add("6.5");
        options1Items.add("7");
        options1Items.add("7.5");
        options1Items.add("8");

        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String length = (String) options1Items.get(options1);
                // The hour suffix is added for display only. checkOrderInfo removes it before the
                // value is sent.
                time_length_stv.setRightString(length + "小时");
            }
        }).build();
        optionsPickerView.setNPicker(options1Items, null, null);
        optionsPickerView.show();
    }

    /**
     * Adds up one list, chosen by commodityType, and writes it as the row's right text. The list
     * field for that type must be non-null, which every caller ensures by assigning it before
     * calling.
     */
    public void setProSubtotal(SuperTextView superTextView, CommodityType commodityType) {
        float subtotal_price = 0;
        switch (commodityType) {
            case MyProject:
                // Mirrors the card row pricing: type 1 is capped by the remaining balance and type
                // 2 is price times count. After those, use_type 1 adds the remaining balance, any
                // use_type other than 2 adds price once, and use_type 2 adds the capped
                // single-price total.
                for (HomeMyProjectResult.DataBean dataBean : myProjectList) {
                    // 按卡的次数类型和使用类型累计金额
                    if (Integer.parseInt(dataBean.getTimes_type()) == 1) {
                        if (Float.parseFloat(dataBean.getPrice_single()) * dataBean.getNumber() < Float.parseFloat(dataBean.getPrice_remain())) {
                            subtotal_price = subtotal_price + Float.parseFloat(dataBean.getPrice_single()) * dataBean.getNumber();
                        } else {
                            if (dataBean.getNumber() == Integer.parseInt(dataBean.getTimes_remain())) {
                                subtotal_price = subtotal_price + Float.parseFloat(dataBean.getPrice_remain());
                            } else {
                                subtotal_price = subtotal_price + Float.parseFloat(dataBean.getPrice_remain());
                            }
                        }
                    } else if (Integer.parseInt(dataBean.getTimes_type()) == 2) {
                        // For example, price "30" with number 3 adds 90.
                        subtotal_price = subtotal_price + Float.parseFloat(dataBean.getPrice()) * dataBean.getNumber();
                    } else if (Integer.parseInt(dataBean.getUse_type()) == 1) {
                        subtotal_price = subtotal_price + Float.parseFloat(dataBean.getPrice_remain());
                    } else if (Integer.parseInt(dataBean.getUse_type()) != 2) {
                        subtotal_price = subtotal_price + Float.parseFloat(dataBean.getPrice());
                    } else {
                        if (Float.parseFloat(dataBean.getPrice_single()) * dataBean.getNumber() < Float.parseFloat(dataBean.getPrice_remain())) {
                            subtotal_price = subtotal_price + Float.parseFloat(dataBean.getPrice_single()) * dataBean.getNumber();
                        } else {
                            if (dataBean.getNumber() == Integer.parseInt(dataBean.getTimes_remain())) {
                                subtotal_price = subtotal_price + Float.parseFloat(dataBean.getPrice_remain());
                            } else {
                                subtotal_price = subtotal_price + Float.parseFloat(dataBean.getPrice_remain());
                            }
                        }
                    }
                }
                break;
            case Project:
                // Each project adds count times its chosen unit price. For two projects at 40 x 2
                // and 25 x 1, the subtotal is 105.
                for (HomeAddOrderResult.ListBean listBean : projectList) {
                    if (StringUtils.isNotNull(listBean.getType()) && listBean.getType().equals("3")) {
                        subtotal_price = subtotal_price + listBean.getNumber() * Float.parseFloat(listBean.getPrice());
                    } else {
                        if (AppUtil.getPeriod(listBean.getPeriod_type()).equals("")) {
                            if (listBean.isChecked()) {
                                subtotal_price = subtotal_price + listBean.getNumber() * Float.parseFloat(listBean.getPrice_single());
                            } else {
                                subtotal_price = subtotal_price + listBean.getNumber() * Float.parseFloat(listBean.getPrice_period());
                            }
                        } else {
                            subtotal_price = subtotal_price + listBean.getNumber() * Float.parseFloat(listBean.getPrice());
                        }
                    }
                }
                break;
            case Product:
                for (HomeAddOrderResult.ListBean listBean : productList) {
                    subtotal_price = subtotal_price + listBean.getNumber() * Float.parseFloat(listBean.getPrice());
                }
                break;
            case Package:
                for (HomeAddOrderResult.ListBean listBean : packageList) {
                    if (StringUtils.isNotNull(listBean.getType()) && listBean.getType().equals("3")) {
                        subtotal_price = subtotal_price + listBean.getNumber() * Float.parseFloat(listBean.getPrice());
                    } else {
                        if (AppUtil.getPeriod(listBean.getPeriod_type()).equals("")) {
                            if (listBean.isChecked()) {
                                subtotal_price = subtotal_price + listBean.getNumber() * Float.parseFloat(listBean.getPrice_single());
                            } else {
                                subtotal_price = subtotal_price + listBean.getNumber() * Float.parseFloat(listBean.getPrice_period());
                            }
                        } else {
                            subtotal_price = subtotal_price + listBean.getNumber() * Float.parseFloat(listBean.getPrice());
                        }
                    }
                }
                break;
        }
        // The float total goes through StringUtils.getMoneyNum and isDecimal before display, so
        // the raw float text such as "105.0" is not shown directly.
        superTextView.setRightString("小计:" + StringUtils.isDecimal(StringUtils.getMoneyNum("" + subtotal_price)));
    }

    /**
     * 获取卡项类型
     */
    public String getPeriod(String string) {
        String temp = "";
        if (string == null) {
            string = "";
        }
        switch (string) {
            case "1":
                temp = "月卡";
                break;
            case "2":
                temp = "季卡";
                break;
            case "3":
                temp = "半年卡";
                break;
            case "4":
                temp = "年卡";
                break;
            case "0":
                temp = "";
                break;
            default:
                temp = string;
                break;
        }
        return temp;
    }
}
