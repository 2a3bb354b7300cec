/*
 * Shows one week-appointment's detail to the boss role and lets the user only view it. getData
 * sends a detail request keyed by the launching intent's "id" extra. The response returns through
 * handleMsg under WEEK_ORDER_DETAIL and is kept in resultDate. initData then fills the header and
 * remark views that initView placed in a MergeAdapter on the ListView. It also turns the
 * response's card, product, service and package lists into adapter beans, stores each in its
 * field, and calls the matching set*List method, which totals that field into the section subtotal
 * and binds its rows.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeWeekOrderDetailReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeMyProjectResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWeekOrderDetailResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.ClientDetailActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.PhoneUtil;
import cn.calbevik.mlfbnetplatform.util.WeixinUtil;

import com.allen.library.SuperTextView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe：BOSS角色，周预约详情
 */
public class WeekOrderDetailBossActivity extends BaseActivity {
    /**
     * Message code that handleMsg answers by posting a week-order update event and closing the
     * screen.
     */
    private final int POSTSAVE = 1;
    /**
     * Message code passed with the detail request, so the response reaches handleMsg under this
     * value in msg.what.
     */
    private final int WEEK_ORDER_DETAIL = 2;
    /**
     * Appointment id read from the intent extras in getData and sent as the request id.
     */
    private String id;
    private ImageView listitem_left_img;  //熟客头像
    private TextView name_tv;        //熟客姓名
    private TextView tel_tv;        //熟客电话
    private TextView type_tv;       //消费类型
    private ImageView arrow_iv;
    private SuperTextView date_stv;
    private SuperTextView time_stv;
    private SuperTextView time_length_stv;
    private SuperTextView card_stv;
    private SuperTextView project_stv;
    private SuperTextView product_stv;
    private SuperTextView package_stv;
    private NestFullListView card_list;
    private NestFullListView project_list;
    private NestFullListView product_list;
    private NestFullListView package_list;
    private TextView sid_remark;
    private TextView client_remark;
    private LinearLayout client_remark_lin;    //客户备注
    private MergeAdapter adapter;
    /**
     * Stays null until a detail response with non-null data arrives; onClick returns early while
     * it is null.
     */
    private HomeWeekOrderDetailResult.DataBean resultDate;
    /**
     * Built by initData from the card list only when that list is non-empty, otherwise left as it
     * was; setProSubtotal reads it for the MyProject case.
     */
    private ArrayList<HomeMyProjectResult.DataBean> myProjectList;
    /**
     * Filled from the response's service list. Together with productList and packageList, it must
     * be assigned before its set*List call, because setProSubtotal iterates the field, not the
     * argument.
     */
    private ArrayList<HomeAddOrderResult.ListBean> projectList;
    private ArrayList<HomeAddOrderResult.ListBean> productList;
    private ArrayList<HomeAddOrderResult.ListBean> packageList;
    /**
     * Selects which of the list fields setProSubtotal sums and which price rules apply to it.
     */
    private enum CommodityType {
        MyProject, //我的项目
        Project,  //服务项目
        Product, //商品
        Package  //服务套餐
    }

    /**
     * Hosts the merged adapter that stacks the order header view above the remark view.
     */
    ListView client_detail_listview;
    /**
     * Passed to initToolBar with the screen title.
     */
    Toolbar title_toolbar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_nurse_diary;
    }

    @Override
    public void initView() {
        // MergeAdapter shows several separately inflated views as rows of one ListView; the order
        // of addView calls below sets their order on screen.
        adapter = new MergeAdapter();
        initToolBar(title_toolbar, true, "预约详情");
        // Inflated without a parent, so the view becomes a ListView row through the adapter rather
        // than being attached here.
        View add_order_view = LayoutInflater.from(this).inflate(R.layout.add_week_order, null);
        listitem_left_img = add_order_view.findViewById(R.id.listitem_left_img);
        name_tv = add_order_view.findViewById(R.id.name_tv);
        tel_tv = add_order_view.findViewById(R.id.tel_tv);
        type_tv = add_order_view.findViewById(R.id.type_tv);
        arrow_iv = add_order_view.findViewById(R.id.arrow_iv);
        date_stv = add_order_view.findViewById(R.id.data_stv);
        time_stv = add_order_view.findViewById(R.id.time_stv);
        time_length_stv = add_order_view.findViewById(R.id.time_length_stv);
        card_stv = add_order_view.findViewById(R.id.card_stv);
        project_stv = add_order_view.findViewById(R.id.project_stv);
        product_stv = add_order_view.findViewById(R.id.product_stv);
        package_stv = add_order_view.findViewById(R.id.package_stv);
        card_list = add_order_view.findViewById(R.id.card_list);
        project_list = add_order_view.findViewById(R.id.project_list);
        product_list = add_order_view.findViewById(R.id.product_list);
        package_list = add_order_view.findViewById(R.id.package_list);
        View remark_view = LayoutInflater.from(this).inflate(R.layout.view_weekorder_remark, null);
        sid_remark = remark_view.findViewById(R.id.sid_remark);
        client_remark = remark_view.findViewById(R.id.client_remark);
        client_remark_lin = remark_view.findViewById(R.id.client_remark_lin);
        adapter.addView(add_order_view);
        adapter.addView(remark_view);
        // The adapter is set before any data exists, so the rows show empty until initData fills
        // them after the response.
        client_detail_listview.setAdapter(adapter);
        // The arrow and right-hand icons are hidden on every row, because none of these rows opens
        // a picker on this screen.
        arrow_iv.setVisibility(View.INVISIBLE);
        date_stv.getRightIconIV().setVisibility(View.INVISIBLE);
        time_stv.getRightIconIV().setVisibility(View.INVISIBLE);
        time_length_stv.getRightIconIV().setVisibility(View.INVISIBLE);
        card_stv.getRightIconIV().setVisibility(View.INVISIBLE);
        project_stv.getRightIconIV().setVisibility(View.INVISIBLE);
        product_stv.getRightIconIV().setVisibility(View.INVISIBLE);
        package_stv.getRightIconIV().setVisibility(View.INVISIBLE);
        // Only the name and avatar get listeners here; both lead to the client detail case in
        // onClick.
        name_tv.setOnClickListener(this);
        listitem_left_img.setOnClickListener(this);
        // Clearing the hints makes an empty remark show as blank rather than as an input prompt.
        sid_remark.setHint("");
        client_remark.setHint("");
    }

    @Override
    public void getData() {
        // Precondition: the launching intent must carry extras holding an "id" string; getExtras()
        // returning null would throw here.
        id = getIntent().getExtras().getString("id");
        HomeWeekOrderDetailReq req = new HomeWeekOrderDetailReq();
        // The request goes out with type "2" and the appointment id. The result comes back
        // asynchronously through handler as a WEEK_ORDER_DETAIL message.
        req.type = "2";
        req.id = id;
        mDataBusiness.getWeekOrderDetail(handler, WEEK_ORDER_DETAIL, req);

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case POSTSAVE:
                // Notifies RxBus subscribers with HOME_WEEKORDER_UPDATA before the screen
                // finishes.
                HomeEvent event = new HomeEvent(HomeEvent.HOME_WEEKORDER_UPDATA);
                mRxBus.post(event);
                finish();
                break;
            case WEEK_ORDER_DETAIL:
                // The message object is cast to the detail result without a check, so this case
                // relies on getWeekOrderDetail delivering that type under this code.
                HomeWeekOrderDetailResult weekOrderDetailResult = (HomeWeekOrderDetailResult) msg.obj;
                resultDate = weekOrderDetailResult.getData();
                // A response without data leaves every view empty and keeps resultDate null, so
                // later clicks are ignored.
                if (null != resultDate) {
                    initData();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Guards every case below, since each reads the customer's phone or uid from resultDate.
        if (null == resultDate) {
            return;
        }
        switch (view.getId()) {
            case R.id.call_lin://打电话
                PhoneUtil.goToPhone(mContext, resultDate.getCustomer_tel());
                break;
            case R.id.message_lin://发信息
                // The SMS and WeChat actions are posted to handler, so they run after onClick
                // returns rather than inline.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PhoneUtil.sendSms(mContext, resultDate.getCustomer_tel(), "");
                    }
                });
                break;
            case R.id.wx_lin://微信
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        WeixinUtil weixinUtil = new WeixinUtil(mContext, MyApplication.iwxapi);
                        // Sends the fixed greeting with a first argument of 0 through WeixinUtil
                        // built from the application's iwxapi.
                        weixinUtil.sendContent(0, "你好");
                    }
                });
                break;
            case R.id.listitem_left_img://查看客户
            case R.id.name_tv:
                // Opens client detail only when the response carries a customer uid, passing it
                // under the "uid" key.
                if (resultDate.getCustomer_uid() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", resultDate.getCustomer_uid());
                    gotoActivity(ClientDetailActivity.class, bundle);
                }
                break;
        }
    }

    private void initData() {
        // Loads the customer image into the avatar, with userpic as the default drawable and the
        // size string passed through unchanged.
        ImageUtil.setImg(application, listitem_left_img, resultDate.getCustomer_image(), R.drawable.userpic, "150x150x90");
        name_tv.setText(resultDate.getCustomer_name());
        // Red, underlined text marks the name as tappable; tapping it opens client detail through
        // onClick.
        name_tv.setTextColor(getResources().getColor(R.color.red_));
        name_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tel_tv.setText(resultDate.getCustomer_tel());
        // The customer type label is shown only when the description is non-empty, and removed
        // from layout otherwise.
        if (StringUtils.isNotNull(resultDate.getCustomer_type_desc())) {
            type_tv.setVisibility(View.VISIBLE);
            type_tv.setText(resultDate.getCustomer_type_desc());
        } else {
            type_tv.setVisibility(View.GONE);
        }
        date_stv.setRightString(resultDate.getDate());
        time_stv.setRightString(resultDate.getAppoint_start());
        // Service length is shown with the hours suffix appended to the raw value.
        time_length_stv.setRightString(resultDate.getService_length() + "小时");
        sid_remark.setText(resultDate.getMemo());
        // The customer remark row is shown only when that remark is non-empty; the staff remark is
        // always set.
        if (StringUtils.isNotNull(resultDate.getCustomer_memo())) {
            client_remark_lin.setVisibility(View.VISIBLE);
            client_remark.setText(resultDate.getCustomer_memo());
        } else {
            client_remark_lin.setVisibility(View.GONE);
        }

        // Disabling both remark fields keeps them display-only.
        sid_remark.setEnabled(false);
        client_remark.setEnabled(false);

        // Null and empty card lists are skipped entirely, so the card section keeps no adapter and
        // no subtotal.
        if (resultDate.getCard_list() != null && !resultDate.getCard_list().isEmpty()) {
            myProjectList = new ArrayList<>();
            for (HomeWeekOrderDetailResult.CardListBean cardListBean : resultDate.getCard_list()) {
                HomeMyProjectResult.DataBean dataBean = new HomeMyProjectResult.DataBean();
                dataBean.setId(cardListBean.getId());
                dataBean.setNumber(cardListBean.getNum());
                dataBean.setGoods_title(cardListBean.getGoods_title());
                dataBean.setPrice(cardListBean.getPrice());
                dataBean.setTimes_service(cardListBean.getTimes_service());
                dataBean.setTimes_remain(cardListBean.getTimes_remain());
                dataBean.setTimes_limit(cardListBean.getTimes_limit());
                dataBean.setPeriod_type(cardListBean.getPeriod_type());
                // Every converted card is marked checked, so it is treated as selected in the
                // shared bean type.
                dataBean.setChecked(true);
                dataBean.setConsume_busi(cardListBean.getConsume_busi());
                dataBean.setUse_type(cardListBean.getUse_type());
                dataBean.setPrice_remain(cardListBean.getPrice());
                dataBean.setTimes_type(cardListBean.getTimes_type());
                dataBean.setIs_low_turnover(cardListBean.isIs_low_turnover());
                // Cards with times_type 1 keep price_single only when num × price_single matches
                // consume_busi exactly, as decimals. Otherwise price_remain, which was seeded from
                // price above, is replaced by consume_busi. For example, num 2 with price_single
                // "50" and consume_busi "100" gives 2 × 50 = 100, a match, so price_single is
                // kept. With consume_busi "80", price_remain becomes "80". times_type, use_type,
                // price_single and consume_busi must be numeric strings, or parsing throws.
                if (Integer.parseInt(cardListBean.getTimes_type()) == 1) {
                    if (new BigDecimal(cardListBean.getPrice_single()).multiply(BigDecimal.valueOf(cardListBean.getNum())).compareTo(new BigDecimal(cardListBean.getConsume_busi())) == 0) {
                        dataBean.setPrice_single(cardListBean.getPrice_single());
                    } else {
                        dataBean.setPrice_remain(cardListBean.getConsume_busi());
                    }
                } else if (Integer.parseInt(cardListBean.getTimes_type()) == 0) {
                    // For times_type 0, use_type 1 always replaces price_remain with consume_busi.
                    // Use_type 2 applies the same match test as times_type 1. Any other use_type
                    // keeps price_remain equal to price. Cards whose times_type is neither 0 nor 1
                    // keep price_remain from price and get no price_single.
                    if (Integer.parseInt(cardListBean.getUse_type()) == 1) {
                        dataBean.setPrice_remain(cardListBean.getConsume_busi());
                    } else if (Integer.parseInt(cardListBean.getUse_type()) == 2) {
                        if (new BigDecimal(cardListBean.getPrice_single()).multiply(BigDecimal.valueOf(cardListBean.getNum())).compareTo(new BigDecimal(cardListBean.getConsume_busi())) == 0) {
                            dataBean.setPrice_single(cardListBean.getPrice_single());
                        } else {
                            dataBean.setPrice_remain(cardListBean.getConsume_busi());
                        }
                    }
                }
                myProjectList.add(dataBean);
            }
            // Called after the loop so that setProSubtotal, which reads the myProjectList field,
            // sees the finished list.
            setMyProjectList(myProjectList);
        }
        // Products copy id, number, title, price and type, and all are checked. Their subtotal is
        // then number × price per row.
        if (resultDate.getProduct_list() != null && !resultDate.getProduct_list().isEmpty()) {
            productList = new ArrayList<>();

            for (HomeWeekOrderDetailResult.ProductListBean productListBean : resultDate.getProduct_list()) {
                HomeAddOrderResult.ListBean listBean = new HomeAddOrderResult.ListBean();
                listBean.setId(productListBean.getId());
                listBean.setNumber(productListBean.getNum());
                listBean.setTitle(productListBean.getTitle());
                listBean.setPrice(productListBean.getPrice());
                listBean.setType(productListBean.getType());
                listBean.setChecked(true);
                productList.add(listBean);
            }
            setProductList(productList);
        }
        if (resultDate.getService_list() != null && !resultDate.getService_list().isEmpty()) {
            projectList = new ArrayList<>();
            for (HomeWeekOrderDetailResult.ServiceListBean serviceListBean : resultDate.getService_list()) {
                HomeAddOrderResult.ListBean listBean = new HomeAddOrderResult.ListBean();
                listBean.setId(serviceListBean.getId());
                listBean.setNumber(serviceListBean.getNum());
                listBean.setTitle(serviceListBean.getTitle());
                // Service period_type starts as "3" and is then set per card_type. Card_type "0"
                // gives period_type "1", checked, and the plain price. Card_type "1" gives an
                // empty period_type, periodChecked, and the price stored as price_period. Any
                // other card_type gives an empty period_type, checked, and the price stored as
                // price_single. Card_type must be non-null, or equals throws.
                listBean.setPeriod_type("3");
                if (serviceListBean.getCard_type().equals("0")) {
                    listBean.setPeriod_type("1");
                    listBean.setChecked(true);
                    listBean.setPrice(serviceListBean.getPrice());
                } else if (serviceListBean.getCard_type().equals("1")) {
                    // Only periodChecked is set here, so the display and subtotal take the
                    // price_period branch only while checked stays unset.
                    listBean.setPeriodChecked(true);
                    listBean.setPeriod_type("");
                    listBean.setPrice_period(serviceListBean.getPrice());
                } else {
                    listBean.setChecked(true);
                    listBean.setPeriod_type("");
                    listBean.setPrice_single(serviceListBean.getPrice());
                }

                projectList.add(listBean);
            }
            setProjectList(projectList);
        }
        // Package rows use the same service bean type and the same card_type mapping as services,
        // so they price identically in setPackageList and setProSubtotal.
        if (resultDate.getPackage_list() != null && !resultDate.getPackage_list().isEmpty()) {
            packageList = new ArrayList<>();
            for (HomeWeekOrderDetailResult.ServiceListBean serviceListBean : resultDate.getPackage_list()) {
                HomeAddOrderResult.ListBean listBean = new HomeAddOrderResult.ListBean();
                listBean.setId(serviceListBean.getId());
                listBean.setNumber(serviceListBean.getNum());
                listBean.setTitle(serviceListBean.getTitle());
                listBean.setPeriod_type("3");
                if (serviceListBean.getCard_type().equals("0")) {
                    listBean.setPeriod_type("1");
                    listBean.setChecked(true);
                    listBean.setPrice(serviceListBean.getPrice());
                } else if (serviceListBean.getCard_type().equals("1")) {
                    listBean.setPeriodChecked(true);
                    listBean.setPeriod_type("");
                    listBean.setPrice_period(serviceListBean.getPrice());
                } else {
                    listBean.setChecked(true);
                    listBean.setPeriod_type("");
                    listBean.setPrice_single(serviceListBean.getPrice());
                }

                packageList.add(listBean);
            }
            setPackageList(packageList);
        }
    }

    private void setMyProjectList(List<HomeMyProjectResult.DataBean> list) {
        // The subtotal is computed from the myProjectList field before the rows are bound; the
        // list argument only feeds the adapter.
        setProSubtotal(card_stv, CommodityType.MyProject);
        card_list.setAdapter(new NestFullListViewAdapter<HomeMyProjectResult.DataBean>(R.layout.item_week_order_show, list) {
            @Override
            public void onBind(int pos, HomeMyProjectResult.DataBean dataBean, NestFullViewHolder holder) {
                TextView title = holder.getView(R.id.title);
                TextView price = holder.getView(R.id.price);
                ImageView subtract_iv = holder.getView(R.id.subtract_iv);
                // Both quantity buttons are hidden, so each count is shown but cannot be changed.
                subtract_iv.setVisibility(View.INVISIBLE);
                ImageView add_iv = holder.getView(R.id.add_iv);

                System.out.println("周预约--------"+dataBean.isIs_low_turnover());
                // Low-turnover cards get red title and price. Nothing resets the colour otherwise,
                // so it relies on each row being freshly bound.
                if (dataBean.isIs_low_turnover()){
                    title.setTextColor(getResources().getColor(R.color.red_));
                    price.setTextColor(getResources().getColor(R.color.red_));
                }

                add_iv.setVisibility(View.INVISIBLE);
                TextView number = holder.getView(R.id.number);
                title.setText(dataBean.getGoods_title());
                // For times_type 1, the shown amount is price_single × number when that is below
                // price_remain, otherwise price_remain; the equal case shows the same value either
                // way. For example, price_single 50, number 2 and price_remain 120 show 100.0,
                // while price_remain 80 shows 80.0. Amounts are floats, so they print with a
                // decimal point.
                if (Integer.parseInt(dataBean.getTimes_type()) == 1) {
                    if (Float.parseFloat(dataBean.getPrice_single()) * dataBean.getNumber() < Float.parseFloat(dataBean.getPrice_remain())) {
                        price.setText("金额:" + Float.parseFloat(dataBean.getPrice_single()) * dataBean.getNumber());
                    } else {
                        if (dataBean.getNumber() == Integer.parseInt(dataBean.getTimes_remain())) {
                            if (Float.parseFloat(dataBean.getPrice_single()) * dataBean.getNumber() == Float.parseFloat(dataBean.getPrice_remain())) {
                                price.setText("金额:" + Float.parseFloat(dataBean.getPrice_single()) * dataBean.getNumber());
                            } else {
                                price.setText("金额:" + Float.parseFloat(dataBean.getPrice_remain()));
                            }

                        } else {
                            price.setText("金额:" + Float.parseFloat(dataBean.getPrice_remain()));
                        }

                    }

                } else {
                    // Times_type 2 shows price × number. Any other times_type shows price_remain
                    // for use_type 1. Every other use_type uses the same below-price_remain test
                    // as times_type 1.
                    if (Integer.parseInt(dataBean.getTimes_type()) == 2) {
                        price.setText("金额:" + Float.parseFloat(dataBean.getPrice()) * dataBean.getNumber());
                    } else {
                        if (Integer.parseInt(dataBean.getUse_type()) == 1) {
                            price.setText("金额:" + Float.parseFloat(dataBean.getPrice_remain()));
                        } else {
                            if (Float.parseFloat(dataBean.getPrice_single()) * dataBean.getNumber() < Float.parseFloat(dataBean.getPrice_remain())) {
                                price.setText("金额:" + Float.parseFloat(dataBean.getPrice_single()) * dataBean.getNumber());
                            } else {
                                if (dataBean.getNumber() == Integer.parseInt(dataBean.getTimes_remain())) {
                                    price.setText("金额:" + Float.parseFloat(dataBean.getPrice_remain()));
                                } else {
                                    price.setText("金额:" + Float.parseFloat(dataBean.getPrice_remain()));
                                }

                            }
                        }
                    }
                }
                number.setText(dataBean.getNumber() + "");
            }
        });
    }

    /**
     * Project rows show a unit price, not a line total. The subtotal multiplies each price by its
     * number.
     */
    private void setProjectList(List<HomeAddOrderResult.ListBean> list) {
        setProSubtotal(project_stv, CommodityType.Project);
        project_list.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.item_week_order_show, list) {
            @Override
            public void onBind(int pos, HomeAddOrderResult.ListBean dataBean, NestFullViewHolder holder) {
                TextView title = holder.getView(R.id.title);
                TextView price = holder.getView(R.id.price);
                TextView number = holder.getView(R.id.number);
                title.setText(dataBean.getTitle());
                // Type "3" shows price directly. Otherwise, a period_type that AppUtil.getPeriod
                // turns into an empty string picks price_single when checked and price_period when
                // not. Any other period_type shows price.
                if (StringUtils.isNotNull(dataBean.getType()) && dataBean.getType().equals("3")) {
                    price.setText("单价:" + dataBean.getPrice());
                } else {
                    if (AppUtil.getPeriod(dataBean.getPeriod_type()).equals("")) {
                        if (dataBean.isChecked()) {
                            price.setText("单价:" + dataBean.getPrice_single());
                        } else {
                            price.setText("单价:" + dataBean.getPrice_period());
                        }
                    } else {
                        price.setText("单价:" + dataBean.getPrice());
                    }
                }
                number.setText(dataBean.getNumber() + "");
            }
        });
    }

    /**
     * Package rows follow exactly the same unit-price rules as project rows, reading packageList
     * for the subtotal.
     */
    private void setPackageList(List<HomeAddOrderResult.ListBean> list) {
        setProSubtotal(package_stv, CommodityType.Package);
        package_list.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.item_week_order_show, list) {
            @Override
            public void onBind(int pos, HomeAddOrderResult.ListBean dataBean, NestFullViewHolder holder) {
                TextView title = holder.getView(R.id.title);
                TextView price = holder.getView(R.id.price);
                TextView number = holder.getView(R.id.number);
                title.setText(dataBean.getTitle());
                if (StringUtils.isNotNull(dataBean.getType()) && dataBean.getType().equals("3")) {
                    price.setText("单价:" + dataBean.getPrice());
                } else {
                    if (AppUtil.getPeriod(dataBean.getPeriod_type()).equals("")) {
                        if (dataBean.isChecked()) {
                            price.setText("单价:" + dataBean.getPrice_single());
                        } else {
                            price.setText("单价:" + dataBean.getPrice_period());
                        }
                    } else {
                        price.setText("单价:" + dataBean.getPrice());
                    }
                }
                number.setText(dataBean.getNumber() + "");
            }
        });
    }

    /**
     * Product rows always show price as the unit price, with no type or period branching.
     */
    private void setProductList(List<HomeAddOrderResult.ListBean> list) {
        setProSubtotal(product_stv, CommodityType.Product);
        product_list.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.item_week_order_show, list) {
            @Override
            public void onBind(int pos, HomeAddOrderResult.ListBean dataBean, NestFullViewHolder holder) {
                TextView title = holder.getView(R.id.title);
                TextView price = holder.getView(R.id.price);
                TextView number = holder.getView(R.id.number);
                title.setText(dataBean.getTitle());
                price.setText("单价:" + dataBean.getPrice());
                number.setText(dataBean.getNumber() + "");
            }
        });
    }

    /**
     * Sums one section's amounts as a float and writes them after the subtotal label on the given
     * row. The list field for the chosen type must already be assigned, or the loop throws on
     * null.
     */
    public void setProSubtotal(SuperTextView superTextView, CommodityType type) {
        float subtotal = 0;
        switch (type) {
            case MyProject:
                // Each card adds the same amount its row displays for times_type 1, times_type 2,
                // and use_type 1 or 2. For example, cards of 100 and 80 give a subtotal of 180.
                for (HomeMyProjectResult.DataBean item : myProjectList) {
                    if (Integer.parseInt(item.getTimes_type()) == 1) {
                        if (Float.parseFloat(item.getPrice_single()) * item.getNumber() < Float.parseFloat(item.getPrice_remain())) {
                            //单次的单价*份数
                            System.out.println("Float.parseFloat(item.getPrice_single())*item.getNumber()<Float.parseFloa");
                            subtotal = subtotal + Float.parseFloat(item.getPrice_single()) * item.getNumber();
                        } else {
                            if (item.getNumber() == Integer.parseInt(item.getTimes_remain())) {
                                System.out.println("item.getNumber()==Integer.parseInt(item.getTimes_remain())");
                                subtotal = subtotal + Float.parseFloat(item.getPrice_remain());
                            } else {
                                System.out.println("Integer.parseInt(item.getTimes_type())==1");
                                subtotal = subtotal + Float.parseFloat(item.getPrice_remain());
                            }

                        }
                    } else {
                        if (Integer.parseInt(item.getTimes_type()) == 2) {
                            subtotal = subtotal + Float.parseFloat(item.getPrice()) * item.getNumber();

                        } else {
                            // Use_type 1 adds price_remain as a whole, not per unit. Use_type 2
                            // adds the smaller of price_single × number and price_remain. Any
                            // other use_type adds price once, ignoring number.
                            if (Integer.parseInt(item.getUse_type()) == 1) {
                                subtotal = subtotal + Float.parseFloat(item.getPrice_remain());
                            } else if (Integer.parseInt(item.getUse_type()) == 2) {
                                if (Float.parseFloat(item.getPrice_single()) * item.getNumber() < Float.parseFloat(item.getPrice_remain())) {
                                    subtotal = subtotal + Float.parseFloat(item.getPrice_single()) * item.getNumber();
                                } else {
                                    if (item.getNumber() == Integer.parseInt(item.getTimes_remain())) {
                                        subtotal = subtotal + Float.parseFloat(item.getPrice_remain());

                                    } else {
                                        subtotal = subtotal + Float.parseFloat(item.getPrice_remain());

                                    }
                                }

                            } else {
                                subtotal = subtotal + Float.parseFloat(item.getPrice());
                            }
                        }
                    }
                }
                break;
            case Project:
                for (HomeAddOrderResult.ListBean item : projectList) {
                    // Each project adds number × its chosen unit price, picked by the same rules
                    // as its row. For example, 2 × "30" plus 1 × "15" gives 75.
                    if (StringUtils.isNotNull(item.getType()) && item.getType().equals("3")) {
                        subtotal = subtotal + (item.getNumber() * Float.parseFloat(item.getPrice()));
                    } else {
                        if (AppUtil.getPeriod(item.getPeriod_type()).equals("")) {
                            if (item.isChecked()) {
                                subtotal = subtotal + (item.getNumber() * Float.parseFloat(item.getPrice_single()));
                            } else {
                                subtotal = subtotal + (item.getNumber() * Float.parseFloat(item.getPrice_period()));
                            }
                        } else {
                            subtotal = subtotal + (item.getNumber() * Float.parseFloat(item.getPrice()));
                        }
                    }
                }
                break;
            case Product:
                for (HomeAddOrderResult.ListBean item : productList) {
                    // Each product adds number × price. Every price must parse as a float, or the
                    // whole subtotal throws.
                    subtotal = subtotal + (item.getNumber() * Float.parseFloat(item.getPrice()));
                }
                break;
            case Package:
                for (HomeAddOrderResult.ListBean item : packageList) {
                    if (StringUtils.isNotNull(item.getType()) && item.getType().equals("3")) {
                        subtotal = subtotal + (item.getNumber() * Float.parseFloat(item.getPrice()));
                    } else {
                        if (AppUtil.getPeriod(item.getPeriod_type()).equals("")) {
                            if (item.isChecked()) {
                                subtotal = subtotal + (item.getNumber() * Float.parseFloat(item.getPrice_single()));
                            } else {
                                subtotal = subtotal + (item.getNumber() * Float.parseFloat(item.getPrice_period()));
                            }
                        } else {
                            subtotal = subtotal + (item.getNumber() * Float.parseFloat(item.getPrice()));
                        }
                    }
                }
                break;

        }
        // The float sum is turned into a string and passed through StringUtils.getMoneyNum and
        // then StringUtils.isDecimal before display.
        superTextView.setRightString("小计:" + StringUtils.isDecimal(StringUtils.getMoneyNum(subtotal + "")));
    }

    /**
     * Maps a period code to a card name: "1" monthly, "2" quarterly, "3" half-year and "4" yearly.
     * "0" and null give an empty string, and any other value is returned unchanged.
     */
    public String getPeriod(String period_type) {
        String periodStr = "";
        // Null is replaced with an empty string first, because a switch on a null String throws.
        String str = period_type == null ? "" : period_type;
        switch (str) {
            case "0":
                periodStr = "";
                break;
            case "1":
                periodStr = "月卡";
                break;
            case "2":
                periodStr = "季卡";
                break;
            case "3":
                periodStr = "半年卡";
                break;
            case "4":
                periodStr = "年卡";
                break;
            default:
                periodStr = str;
        }
        return periodStr;
    }
}
