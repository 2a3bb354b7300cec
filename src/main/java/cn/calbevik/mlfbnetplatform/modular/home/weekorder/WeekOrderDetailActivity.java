/*
 * Loads one weekly appointment by id and lets the user edit, confirm or cancel it. getData sends
 * the detail request and registers an RxBus listener. That listener replaces the card, project,
 * product or package list, or the chosen customer, whenever a picker screen posts a HomeEvent.
 * When the detail reply reaches handleMsg, initData fills the header, the remarks and four nested
 * lists, turning server beans into editable list beans. Each list setter then recomputes its row
 * subtotal through setProSubtotal. A save, from the menu or the back-press dialog, runs
 * checkOrderInfo before sendData, because sendData reads mDate, mTime and mTimeLength, which only
 * checkOrderInfo fills.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomePostSaveReq;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeWeekOrderDetailReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeMyProjectResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWeekOrderDetailResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.ClientDetailActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.EnterpriseWeixinUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.PhoneUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;
import cn.calbevik.mlfbnetplatform.util.WeixinUtil;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * SuperTextView row clicks arrive in onClickListener and plain view clicks in onClick. Both work
 * on the same list fields that the RxBus listener and initData replace, so whichever writes last
 * decides what is shown and sent.
 */
public class WeekOrderDetailActivity extends BaseActivity implements IRxBusPresenter, SuperTextView.OnSuperTextViewClickListener {

    private TextView Ok_tv;
    private TextView cancel_tv;
    /**
     * Set only by the date picker, true when its first entry is picked. The time picker then
     * starts its hours at the current hour instead of 8. A loaded appointment leaves it false
     * until a date is picked again.
     */
    private boolean isToday;
    private SuperTextView project_stv;
    private SuperTextView card_stv;
    private SuperTextView package_stv;
    private SuperTextView product_stv;
    private NestFullListView project_list;
    private NestFullListView card_list;
    private NestFullListView product_list;
    private NestFullListView package_list;
    private MergeAdapter adapter;
    private SuperTextView date_stv,time_stv;
    private SuperTextView time_length_stv;
    /**
     * Stay null until checkOrderInfo copies them from the date and time rows, so sendData must
     * never run before checkOrderInfo.
     */
    private String mDate,mTime;
    /**
     * Only a starting value; checkOrderInfo overwrites it with the row text minus the hour suffix,
     * so a row reading "2.5小时" is sent as "2.5".
     */
    private String mTimeLength="2小时";
    private LinearLayout bottom,message_lin,wx_lin,work_wx_lin,call_lin;
    private RelativeLayout info_rel;
    /**
     * Customer uid, taken from the loaded detail or from a client chosen on the picker screen. The
     * card picker and the customer detail screen both need it, and checkOrderInfo refuses to save
     * without it.
     */
    private String selectUid;
    private EditText sid_remark,client_remark;
    private LinearLayout client_remark_lin;
    /**
     * Never assigned in this class, yet initView passes it to initToolBar, so it must already be
     * bound when initView runs.
     */
    Toolbar title_toolbar;
    /**
     * Also never assigned here, but initView sets the merged adapter on it, so it must be bound
     * before initView as well.
     */
    ListView client_detail_listview;
    private ImageView listitem_left_img;
    private TextView name_tv,customer_type_tv;
    private TextView tel_tv;
    private ImageView arrow_iv;
    /**
     * Selected cards, null until the detail or a picker supplies them. setProSubtotal loops over
     * this field directly, so it must be non-null whenever setMyProjectList runs.
     */
    private ArrayList<HomeMyProjectResult.DataBean> myProjectList;
    /**
     * Project, product and package selections follow the same rule as the card list:
     * setProSubtotal reads these fields, not the setter's argument.
     */
    private ArrayList<HomeAddOrderResult.ListBean> projectList;
    private ArrayList<HomeAddOrderResult.ListBean> productList;
    private ArrayList<HomeAddOrderResult.ListBean> packageList;
    /**
     * Null until the detail reply arrives; onClick, onBackPressed and the frozen-customer check in
     * the RxBus listener all test it first.
     */
    private HomeWeekOrderDetailResult.DataBean resultData;
    /**
     * Appointment id from the launching intent; the confirm and cancel requests send this, while
     * sendData sends resultData's own id.
     */
    private String id;
    /**
     * Request codes handed to mDataBusiness; the reply comes back through handleMsg under the same
     * code, so each must stay distinct.
     */
    private final int POSTSAVE = 1;
    private final int WEEK_ORDER_DETAIL = 2;
    private final int POSTCONFIRM = 3;
    private final int POSTCANCEL = 4;
    /**
     * Starts false so the menu items are hidden; initData turns it on only for appointments dated
     * within the current week.
     */
    private boolean optionMenuOn = false;// 显示系统menu的变量
    /**
     * Kept from onPrepareOptionsMenu so checkOptionMenu can change item visibility later, after
     * the detail loads.
     */
    private Menu aMenu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_nurse_diary;
    }


    @Override
    public void initView() {
        adapter=new MergeAdapter();
        initToolBar(title_toolbar, true, "预约详情");
        View topV = LayoutInflater.from(this).inflate(R.layout.add_week_order, null);
        info_rel=topV.findViewById(R.id.info_rel);
        listitem_left_img=topV.findViewById(R.id.listitem_left_img);
        name_tv=topV.findViewById(R.id.name_tv);
        customer_type_tv=topV.findViewById(R.id.type_tv);
        tel_tv=topV.findViewById(R.id.tel_tv);
        arrow_iv=topV.findViewById(R.id.arrow_iv);
        date_stv=topV.findViewById(R.id.data_stv);
        time_stv=topV.findViewById(R.id.time_stv);
        time_length_stv=topV.findViewById(R.id.time_length_stv);
        card_stv=topV.findViewById(R.id.card_stv);
        project_stv=topV.findViewById(R.id.project_stv);
        product_stv=topV.findViewById(R.id.product_stv);
        package_stv=topV.findViewById(R.id.package_stv);
        card_list=topV.findViewById(R.id.card_list);
        project_list=topV.findViewById(R.id.project_list);
        product_list=topV.findViewById(R.id.product_list);
        package_list=topV.findViewById(R.id.package_list);
        View midV = LayoutInflater.from(this).inflate(R.layout.view_weekorder_remark, null);
        sid_remark=midV.findViewById(R.id.sid_remark);
        client_remark=midV.findViewById(R.id.client_remark);
        client_remark_lin=midV.findViewById(R.id.client_remark_lin);
        View bottomV = LayoutInflater.from(this).inflate(R.layout.detail_week_order_foot, null);
        bottom=bottomV.findViewById(R.id.bottom);
        message_lin=bottomV.findViewById(R.id.message_lin);
        wx_lin=bottomV.findViewById(R.id.wx_lin);
        work_wx_lin=bottomV.findViewById(R.id.work_wx_lin);
        call_lin=bottomV.findViewById(R.id.call_lin);
        cancel_tv= bottomV.findViewById(R.id.cancel_tv);
        Ok_tv= bottomV.findViewById(R.id.Ok_tv);
        // The order of addView calls is the on-screen order: header, remarks, then the footer
        // buttons.
        adapter.addView(topV);
        adapter.addView(midV);
        adapter.addView(bottomV);
        client_detail_listview.setAdapter(adapter);
        // Each of the seven SuperTextView rows is dispatched by id in onClickListener.
        date_stv.setOnSuperTextViewClickListener(this);
        time_stv.setOnSuperTextViewClickListener(this);
        time_length_stv.setOnSuperTextViewClickListener(this);
        card_stv.setOnSuperTextViewClickListener(this);
        project_stv.setOnSuperTextViewClickListener(this);
        product_stv.setOnSuperTextViewClickListener(this);
        package_stv.setOnSuperTextViewClickListener(this);

        // These plain views go to onClick, which drops every click until resultData is loaded.
        message_lin.setOnClickListener(this);
        info_rel.setOnClickListener(this);
        wx_lin.setOnClickListener(this);
        work_wx_lin.setOnClickListener(this);
        call_lin.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        Ok_tv.setOnClickListener(this);
        name_tv.setOnClickListener(this);
        listitem_left_img.setOnClickListener(this);
    }


    @Override
    public void getData() {
        id=getIntent().getExtras().getString("id");
        HomeWeekOrderDetailReq homeWeekOrderDetailReq=new HomeWeekOrderDetailReq();
        homeWeekOrderDetailReq.type="2";
        homeWeekOrderDetailReq.id=id;
        mDataBusiness.getWeekOrderDetail(handler,WEEK_ORDER_DETAIL,homeWeekOrderDetailReq);
        //选择顾客及项目、产品、套餐、卡项
        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent homeEvent) {
                switch (homeEvent.checkStatus) {
                    case HomeEvent.HOME_ADD_PROJECT_UPDATA:
                        projectList=homeEvent.itemList;
                        setProjectList(projectList);
                        break;
                    case HomeEvent.HOME_ADD_MYPROJECT_UPDATA:
                        // For a customer whose state is "0", card changes are refused and the old
                        // list stays; the other list events are not checked here.
                        if(resultData!=null && StringUtils.isNotNull(resultData.getCustomer_state()) && resultData.getCustomer_state().equals("0")){
                            showToast("当前顾客是冻结顾客,不能编辑修改");
                            return;
                        }
                        myProjectList=homeEvent.itemList;
                        setMyProjectList(myProjectList);
                        break;
                    case HomeEvent.HOME_ADD_PRODUCT_UPDATA:
                        productList=homeEvent.itemList;
                        setProductList(productList);
                        break;
                    case HomeEvent.HOME_ADD_PACKAGE_UPDATA:
                        packageList=homeEvent.itemList;
                        setPackageList(packageList);
                        break;
                    // Picking a client rejects a customer with state "0". Otherwise it rewrites
                    // the header and replaces selectUid.
                    case HomeEvent.HOME_SELECT_CLIENT_OK:
                        Contact selectClient = (Contact) homeEvent.item;
                        if(StringUtils.isNotNull(selectClient.getState()) && selectClient.getState().equals("0")){
                            showToast("当前顾客是冻结顾客,不能添加预约");
                            return;
                        }
                        name_tv.setText(selectClient.getName());
                        if(StringUtils.isNotNull(selectClient.getCustomer_type_desc())){
                            customer_type_tv.setVisibility(View.VISIBLE);
                            customer_type_tv.setText(selectClient.getCustomer_type_desc());
                        }else{
                            customer_type_tv.setVisibility(View.GONE);
                        }
                        tel_tv.setText(selectClient.getTel());
                        ImageUtil.setImg(application, listitem_left_img, selectClient.getImage(), R.drawable.userpic,"150x150x90");
                        selectUid=selectClient.getUid();
                        // The card list is reset to an empty list rather than null, so
                        // setProSubtotal can still loop over it. Cards were chosen under the
                        // previous uid.
                        myProjectList=new ArrayList<HomeMyProjectResult.DataBean>();
                        setMyProjectList(myProjectList);
                        break;
                }


            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.setChecked(true);
        switch(item.getItemId()){
            case R.id.item_ok:
                if(checkOrderInfo()){
                    sendData();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case POSTSAVE:
                mRxBus.post(new HomeEvent(HomeEvent.HOME_WEEKORDER_UPDATA));
                mRxBus.post(new HomeEvent(HomeEvent.HOME_ADD_WEEKORDER_UPDATA));
                finish();
                break;
            case WEEK_ORDER_DETAIL:
                // The cast assumes the data layer put a HomeWeekOrderDetailResult in msg.obj for
                // this code.
                HomeWeekOrderDetailResult homeWeekOrderDetailResult= (HomeWeekOrderDetailResult) msg.obj;
                resultData=homeWeekOrderDetailResult.getData();
                if(resultData!=null){
                    initData();
                }
                break;
            case POSTCONFIRM:
                mRxBus.post(new HomeEvent(HomeEvent.HOME_WEEKORDER_UPDATA));
                mRxBus.post(new HomeEvent(HomeEvent.HOME_ADD_WEEKORDER_UPDATA));
                finish();
                break;
            case POSTCANCEL:
                mRxBus.post(new HomeEvent(HomeEvent.HOME_WEEKORDER_UPDATA));
                mRxBus.post(new HomeEvent(HomeEvent.HOME_ADD_WEEKORDER_UPDATA));
                finish();
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void registerRxBus(final Class<T> eventType, Action1<T> action) {
        Subscription subs = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        mRxBus.addSubscription(this, subs);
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
    public void onClickListener(SuperTextView superTextView) {
        Bundle bundle=new Bundle();
        switch (superTextView.getId()){
            case R.id.data_stv:
                pickerDataView();
                break;
            case R.id.time_stv:
                pickerTimeView();
                break;
            case R.id.time_length_stv:
                pickerTimeLengthView();
                break;
            case R.id.project_stv:
                if(projectList==null){
                    projectList=new ArrayList<>();
                }
                bundle.putParcelableArrayList("projectList",projectList);
                bundle.putInt("type",2);
                bundle.putString("in_group","1");//判断从哪里跳转过去
                gotoActivity(OrderProjectActivity.class,bundle);
                break;
            case R.id.card_stv:
                if(selectUid==null){
                    showToast("请先选择对应的顾客");
                    return;
                }
                bundle.putString("uid",selectUid);
                if(myProjectList==null){
                    myProjectList=new ArrayList<>();
                }
                bundle.putParcelableArrayList("myProjectList", myProjectList);
                gotoActivity(MyProjectTabActivity.class, bundle);
                break;
            case R.id.product_stv:
                if(productList==null){
                    productList=new ArrayList<>();
                }
                bundle.putParcelableArrayList("productList",productList);
                bundle.putString("in_group","1");//判断从哪里跳转过去
                gotoActivity(OrderProductActivity.class,bundle);
                break;
            case R.id.package_stv:
                if(packageList==null){
                    packageList=new ArrayList<>();
                }
                bundle.putParcelableArrayList("projectList",packageList);
                bundle.putInt("type",3);
                bundle.putString("in_group","1");//判断从哪里跳转过去
                gotoActivity(OrderProjectActivity.class,bundle);
                break;
        }
    }

    /**
     * Picks which field list setProSubtotal sums and which pricing rule applies.
     */
    private enum CommodityType {MyProject,Project, Product, Package}

    @Override
    public void onClick(View view) {
        // All plain view clicks are ignored until the appointment detail has loaded, because some
        // branches read resultData.
        if(resultData==null){
            return;
        }
        switch (view.getId()) {
            case R.id.Ok_tv:
                NormalDialogStyleOK();
                break;
            case R.id.cancel_tv:
                NormalDialogStyleCancel();
                break;
            // The share text comes from the loaded detail and is the same text the SMS branch
            // sends.
            case R.id.wx_lin:
                WeixinUtil weixinUtil=new WeixinUtil(mContext, MyApplication.iwxapi);
                weixinUtil.sendContent(0, resultData.getShare_txt());
                break;
            case R.id.work_wx_lin:
                EnterpriseWeixinUtil enterpriseWeixinTextUtil=new EnterpriseWeixinUtil(mContext);
                enterpriseWeixinTextUtil.sendwwText(resultData.getShare_txt());
                break;
            // Calls whatever number the header shows, which may belong to a client picked after
            // loading.
            case R.id.call_lin:
                PhoneUtil.goToPhone(mContext,tel_tv.getText().toString());
                break;
            // Opens the client picker, whose choice returns as HOME_SELECT_CLIENT_OK. initData
            // removes this listener for channel "3" and for customers with state "0".
            case R.id.info_rel:
                gotoActivity(SelectClientActivity.class);
                break;
            case R.id.message_lin:
                PhoneUtil.sendSms(mContext,tel_tv.getText().toString(),resultData.getShare_txt());
                break;
            case R.id.name_tv:
            case R.id.listitem_left_img:
                // Customer detail opens only when a uid is known, from the detail or from a picked
                // client.
                if(selectUid!=null){
                    Bundle bundle=new Bundle();
                    bundle.putString("uid",selectUid);
                    gotoActivity(ClientDetailActivity.class,bundle);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if(resultData!=null){
            if(StringUtils.isNotNull(resultData.getCustomer_state()) && resultData.getCustomer_state().equals("1")){
                NormalDialogStyleOne();
            }else{
                finish();
            }
        }else{
            finish();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        aMenu = menu;
        checkOptionMenu();
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Does nothing when aMenu is still null; onPrepareOptionsMenu applies the flag once the menu
     * is built. Otherwise every item is shown and enabled together, or hidden and disabled
     * together.
     */
    private void checkOptionMenu() {
        //菜单可用
        if (aMenu != null) {
            if (optionMenuOn) {
                //显示Menu
                for (int i = 0; i < aMenu.size(); i++) {
                    aMenu.getItem(i).setVisible(true);
                    aMenu.getItem(i).setEnabled(true);
                }
            } else {
                //隐藏Menu
                for (int i = 0; i < aMenu.size(); i++) {
                    aMenu.getItem(i).setVisible(false);
                    aMenu.getItem(i).setEnabled(false);
                }
            }
        }
    }

    /**
     * Builds the save request from fields that checkOrderInfo has just filled. Dashes are stripped
     * from the date, and the memo is set only when the remark is non-empty. Card entries go to
     * cards_id, and projects, products and packages go to goods_id in that order. In each, AppUtil
     * encodes the items, which are joined by "_", so three items a, b, c give "a_b_c".
     */
    private void sendData(){
        HomePostSaveReq nurseDiaryPostReq=new HomePostSaveReq();
        // Appending "" turns the id into a string whatever type the getter returns.
        nurseDiaryPostReq.id=resultData.getId()+"";
        nurseDiaryPostReq.date=mDate.replaceAll("-","");
        nurseDiaryPostReq.time=mTime;
        nurseDiaryPostReq.customer_uid=selectUid;
        if(StringUtils.isNotNull(sid_remark.getText().toString())){
            nurseDiaryPostReq.memo=sid_remark.getText().toString();
        }
        nurseDiaryPostReq.service_length=mTimeLength;
         StringBuilder cardIdStr=new StringBuilder();
        if(myProjectList!=null){
            for(HomeMyProjectResult.DataBean item: myProjectList){
                cardIdStr.append(AppUtil.cardInfo(item));
                cardIdStr.append("_");
            }
        }
        // With no cards the builder is empty and substring(0, -1) would throw, so an empty string
        // is sent instead.
        if(!StringUtils.isNull(cardIdStr.toString())){
            nurseDiaryPostReq.cards_id=cardIdStr.substring(0,cardIdStr.toString().length()-1);
        }else{
            nurseDiaryPostReq.cards_id="";
        }
        StringBuilder goodIdStr=new StringBuilder();
        if(projectList!=null){
            for(HomeAddOrderResult.ListBean item: projectList){
                goodIdStr.append(AppUtil.productInfo(item));
                goodIdStr.append("_");
            }
        }
        if(productList!=null){
            for(HomeAddOrderResult.ListBean item: productList){
                goodIdStr.append(AppUtil.productInfo(item));
                goodIdStr.append("_");
            }
        }
        if(packageList!=null){
            for(HomeAddOrderResult.ListBean item: packageList){
                goodIdStr.append(AppUtil.productInfo(item));
                goodIdStr.append("_");
            }
        }
        // The same guard for goods: with no items goods_id is "", otherwise the single trailing
        // "_" is cut off.
        if(!StringUtils.isNull(goodIdStr.toString())){
            nurseDiaryPostReq.goods_id=goodIdStr.substring(0,goodIdStr.toString().length()-1);
        }else{
            nurseDiaryPostReq.goods_id="";
        }
        mDataBusiness.postSave(handler,POSTSAVE,nurseDiaryPostReq);
    }

    /**
     * Copies the detail into the views and the four lists, then applies the access rules. Channel
     * "3" cannot change the customer. Only dates in the current week get footer actions and the
     * save menu. A customer with state "0" loses every editing control.
     */
    private void initData(){
        date_stv.setRightString(resultData.getDate());
        time_stv.setRightString(resultData.getAppoint_start());
        // The length gets the hour suffix for display; checkOrderInfo strips it again before
        // saving.
        time_length_stv.setRightString(resultData.getService_length() + "小时");

        ImageUtil.setImg(application, listitem_left_img, resultData.getCustomer_image(), R.drawable.userpic,"150x150x90");
        name_tv.setText(resultData.getCustomer_name());
        name_tv.setTextColor(getResources().getColor(R.color.red_));//设置字体颜色
        // setFlags replaces the paint's flags with the underline flag instead of adding to them.
        name_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//添加下划线
        tel_tv.setText(resultData.getCustomer_tel());
        selectUid=resultData.getCustomer_uid();

        sid_remark.setText(resultData.getMemo());
        if(StringUtils.isNotNull(resultData.getCustomer_memo())){
            client_remark_lin.setVisibility(View.VISIBLE);
            client_remark.setText(resultData.getCustomer_memo());
        }else{
            client_remark_lin.setVisibility(View.GONE);
        }
        // The customer remark is shown for reference only; just the appointment memo is editable
        // and sent.
        client_remark.setEnabled(false);
        //渠道为3时不能更换顾客
         if(StringUtils.isNotNull(resultData.getChannel()) && resultData.getChannel().equals("3")){
             info_rel.setOnClickListener(null);
             arrow_iv.setVisibility(View.INVISIBLE);
         }
         //判断同本周日期显示底部按钮
         if(TimeUtils.mondayToSunday().contains(resultData.getDate())){
             //判断状态为1 可以取消和确认 否则不可点击确认按钮
             if(resultData.getState().equals("1")){
                 cancel_tv.setVisibility(View.VISIBLE);
                 Ok_tv.setVisibility(View.VISIBLE);
             }else{
                 cancel_tv.setVisibility(View.VISIBLE);
                 Ok_tv.setVisibility(View.GONE);
             }
             // Turning the flag on here is what makes the menu save item reachable for in-week
             // appointments.
             optionMenuOn = true;
             checkOptionMenu();
         }else{
             // Out-of-week appointments hide the footer container and keep the menu hidden.
             bottom.setVisibility(View.GONE);
         }

        // Each server card becomes a checked DataBean whose remaining price starts as its list
        // price. The pricing fields set below then decide what setProSubtotal charges.
        if(resultData.getCard_list()!=null  && !resultData.getCard_list().isEmpty()){
            myProjectList=new ArrayList<>();
            for(HomeWeekOrderDetailResult.CardListBean item: resultData.getCard_list()){
                HomeMyProjectResult.DataBean  temp=new HomeMyProjectResult.DataBean();
                temp.setId(item.getId());
                temp.setNumber(item.getNum());
                temp.setGoods_title(item.getGoods_title());
                temp.setPrice(item.getPrice());
                temp.setTimes_service(item.getTimes_service());
                temp.setTimes_remain(item.getTimes_remain());
                temp.setTimes_limit(item.getTimes_limit());
                temp.setPeriod_type(item.getPeriod_type());//0-次卡 1-月卡 2-季卡 3-半年卡 4-年卡

                temp.setChecked(true);//默认选中
                temp.setConsume_busi(item.getConsume_busi());//订单详情中实际消费行业金额
                temp.setUse_type(item.getUse_type());
                temp.setPrice_remain(item.getPrice());
                temp.setTimes_type(item.getTimes_type());//次卡次数类型 1-单次 2-按周期

                temp.setIs_low_turnover(item.isIs_low_turnover());//是否低周转
                // parseInt throws if times_type is not numeric, so the server must send a number
                // here.
                if(Integer.parseInt(item.getTimes_type())==1){//次数类型为单次
                    // Compares number × price_single exactly, as decimals, with the amount
                    // actually charged. If they match, price_single is kept so setProSubtotal
                    // charges per use. Otherwise price_remain is replaced by consume_busi, which
                    // then caps the subtotal. For example, 2 × "50" against "100" matches.
                    if(new BigDecimal(item.getPrice_single()).multiply(BigDecimal.valueOf(item.getNum())).compareTo(new BigDecimal(item.getConsume_busi()))==0){
                        temp.setPrice_single(item.getPrice_single());
                    }else{
                        temp.setPrice_remain(item.getConsume_busi());
                    }
                }else if(Integer.parseInt(item.getTimes_type())==0){//非周期
                    if(Integer.parseInt(item.getUse_type())==1){//统一定价
                        temp.setPrice_remain(item.getConsume_busi());
                    }else if(Integer.parseInt(item.getUse_type())==2){
                        if(new BigDecimal(item.getPrice_single()).multiply(BigDecimal.valueOf(item.getNum())).compareTo(new BigDecimal(item.getConsume_busi()))==0){
                            temp.setPrice_single(item.getPrice_single());
                        }else{
                            temp.setPrice_remain(item.getConsume_busi());
                        }
                    }
                }
                myProjectList.add(temp);
            }
            setMyProjectList(myProjectList);
        }

        // Products are copied as checked, with title, price, type and count only.
        if(resultData.getProduct_list()!=null  && !resultData.getProduct_list().isEmpty()){
            productList=new ArrayList<>();
            for(HomeWeekOrderDetailResult.ProductListBean item: resultData.getProduct_list()){
                HomeAddOrderResult.ListBean temp=new HomeAddOrderResult.ListBean();
                temp.setId(item.getId());
                temp.setNumber(item.getNum());
                temp.setTitle(item.getTitle());
                temp.setPrice(item.getPrice());
                temp.setType(item.getType());
                temp.setChecked(true);
                productList.add(temp);
            }
            setProductList(productList);
        }

        // Type "3" items keep their price with period_type "3". For the others, card_type "0"
        // gives period_type "1" and checked, "1" gives periodChecked with an empty period_type,
        // and anything else gives checked with an empty period_type. The price is copied into
        // price_single and price_period too, so either choice gives the same unit price, for
        // example "80" for both.
        if(resultData.getService_list()!=null  && !resultData.getService_list().isEmpty()){
            projectList=new ArrayList<>();
            for(HomeWeekOrderDetailResult.ServiceListBean item: resultData.getService_list()){
                HomeAddOrderResult.ListBean temp=new HomeAddOrderResult.ListBean();
                temp.setId(item.getId());
                temp.setNumber(item.getNum());
                temp.setTitle(item.getTitle());
                temp.setType(item.getType());
                if(item.getType().equals("3")){
                    temp.setChecked(true);
                    temp.setPrice(item.getPrice());
                    temp.setPeriod_type("3");
                }else{
                    if(item.getCard_type().equals("0")){
                        temp.setPeriod_type("1");
                        temp.setChecked(true);
                    }else if(item.getCard_type().equals("1")){
                        temp.setPeriodChecked(true);
                        temp.setPeriod_type("");
                    }else{
                        temp.setChecked(true);
                        temp.setPeriod_type("");
                    }
                    temp.setPrice(item.getPrice());
                    temp.setPrice_single(item.getPrice());
                    temp.setPrice_period(item.getPrice());
                }
                projectList.add(temp);
            }
            setProjectList(projectList);
        }

        // Packages use exactly the same mapping as services, so setPackageList and setProjectList
        // price them alike.
        if(resultData.getPackage_list()!=null  && !resultData.getPackage_list().isEmpty()){
            packageList=new ArrayList<>();
            for(HomeWeekOrderDetailResult.ServiceListBean item: resultData.getPackage_list()){
                HomeAddOrderResult.ListBean temp=new HomeAddOrderResult.ListBean();
                temp.setId(item.getId());
                temp.setNumber(item.getNum());
                temp.setTitle(item.getTitle());
                temp.setType(item.getType());
                if(item.getType().equals("3")){
                    //产品
                    temp.setChecked(true);
                    temp.setPrice(item.getPrice());
                    temp.setPeriod_type("3");
                }else{
                    if(item.getCard_type().equals("0")){
                        temp.setPeriod_type("1");
                        temp.setChecked(true);
                    }else if(item.getCard_type().equals("1")){
                        temp.setPeriodChecked(true);
                        temp.setPeriod_type("");
                    }else{
                        temp.setChecked(true);
                        temp.setPeriod_type("");
                    }
                    temp.setPrice(item.getPrice());
                    temp.setPrice_single(item.getPrice());
                    temp.setPrice_period(item.getPrice());
                }
                packageList.add(temp);
            }
            setPackageList(packageList);
        }
         //0-冻结顾客 1-正常顾客
        if(StringUtils.isNotNull(resultData.getCustomer_state()) && resultData.getCustomer_state().equals("0")){
            date_stv.getRightIconIV().setVisibility(View.INVISIBLE);
            time_stv.getRightIconIV().setVisibility(View.INVISIBLE);
            arrow_iv.setVisibility(View.INVISIBLE);
            time_length_stv.getRightIconIV().setVisibility(View.INVISIBLE);
            date_stv.setOnClickListener(null);
            time_stv.setOnClickListener(null);
            info_rel.setOnClickListener(null);
            time_length_stv.setOnClickListener(null);

            cancel_tv.setBackgroundResource(R.color.gray);
            Ok_tv.setBackgroundResource(R.color.gray);

            cancel_tv.setOnClickListener(null);
            Ok_tv.setOnClickListener(null);
            optionMenuOn = false;
            checkOptionMenu();

        }
    }
//我的卡项
    private void setMyProjectList(List<HomeMyProjectResult.DataBean> myProjectList) {
        setProSubtotal(card_stv,CommodityType.MyProject);
        card_list.setAdapter(new NestFullListViewAdapter<HomeMyProjectResult.DataBean>(R.layout.item_week_order_show,myProjectList) {
            @Override
            public void onBind(int pos, final HomeMyProjectResult.DataBean item, final NestFullViewHolder holder) {
                TextView title= holder.getView(R.id.title);
                TextView price= holder.getView(R.id.price);
                final TextView number= holder.getView(R.id.number);
                final ImageView subtract_iv= holder.getView(R.id.subtract_iv);
                final ImageView add_iv= holder.getView(R.id.add_iv);
               System.out.println("周预约--------"+item.isIs_low_turnover());
                if(item.isIs_low_turnover()){//低周转
                    title.setTextColor(getResources().getColor(R.color.red_));//设置字体颜色
                    price.setTextColor(getResources().getColor(R.color.red_));//设置字体颜色
                }
                title.setText(item.getGoods_title());

                // For single-count cards the row shows the smaller of price_single × number and
                // price_remain. For example, 50 × 2 against a remaining 300 shows 100.0, and 50 ×
                // 6 against 300 shows 300.0. Float concatenation always prints a decimal point.
                if(Integer.parseInt(item.getTimes_type())==1){//次卡次数类型 1-单次 2-按周期
                    if((Float.parseFloat(item.getPrice_single())*item.getNumber())<Float.parseFloat(item.getPrice_remain())){
                        price.setText("金额:"+(Float.parseFloat(item.getPrice_single())*item.getNumber()));
                    }else if(item.getNumber()==Integer.parseInt(item.getTimes_remain())){//如果选中的数量等于剩余的数量
                        if((Float.parseFloat(item.getPrice_single())*item.getNumber())==Float.parseFloat(item.getPrice_remain())){
                            price.setText("金额:"+(Float.parseFloat(item.getPrice_single())*item.getNumber()));
                        }else{
                            price.setText("金额:"+Float.parseFloat(item.getPrice_remain()));
                        }
                    }else{
                        price.setText("金额:"+Float.parseFloat(item.getPrice_remain()));
                    }
                }else if(Integer.parseInt(item.getTimes_type())==2){//卡项
                    price.setText("金额:"+Float.parseFloat(item.getPrice())*item.getNumber());
                }else{
                    if(Integer.parseInt(item.getUse_type())==1){//非低周转 统一定价 取剩余的价格
                        price.setText("金额:"+Float.parseFloat(item.getPrice_remain()));
                    }else{
                        if((Float.parseFloat(item.getPrice_single())*item.getNumber())<Float.parseFloat(item.getPrice_remain())){
                            price.setText("金额:"+(Float.parseFloat(item.getPrice_single())*item.getNumber()));
                        }else if(item.getNumber()==Integer.parseInt(item.getTimes_remain())){//如果选中的数量等于剩余的数量
                            price.setText("金额:"+Float.parseFloat(item.getPrice_remain()));
                        }else{
                            price.setText("金额:"+Float.parseFloat(item.getPrice_remain()));
                        }
                    }
                }
                number.setText(item.getNumber() + "");

                subtract_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count never drops below 1; this row offers no way to remove a card.
                        if (item.getNumber() == 1) {
                            return;
                        }
                        item.setNumber(item.getNumber() - 1);
                        number.setText(item.getNumber() + "");
                        setMyProjectList(myProjectList);
                    }
                });
                add_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //加的时候判断项目剩余次数
                        if(AppUtil.getPeriod(item.getPeriod_type()).equals("")){
                            if(item.getNumber()+1>Integer.parseInt(item.getTimes_service())){
                                showToast("不能大于你剩余的卡项次数");
                                return;
                            }
                            System.out.println("card_stv, CommodityType.MyProject");
                            item.setNumber(item.getNumber() + 1);
                            number.setText(item.getNumber() + "");
                            setProSubtotal(card_stv, CommodityType.MyProject);
                            setMyProjectList(myProjectList);
                        }else{
                            if( Integer.parseInt(item.getTimes_limit())>0){
                                int sub = Integer.parseInt(item.getTimes_limit())-item.getNumber()-Integer.parseInt(item.getTimes_service());

                                if(sub<1){
                                    showToast("不能大于你剩余的使用次数");
                                    return;
                                }
                                item.setNumber(item.getNumber() + 1);
                                number.setText(item.getNumber() + "");
                                setMyProjectList(myProjectList);
                            }else{
                                item.setNumber(item.getNumber() + 1);
                                number.setText(item.getNumber() + "");
                                setMyProjectList(myProjectList);
                            }

                        }


                    }
                });
            }
        });

    }
//项目
    private void setProjectList(List<HomeAddOrderResult.ListBean> projectList) {
        setProSubtotal(project_stv,CommodityType.Project);
        project_list.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.item_week_order_show,projectList) {
            @Override
            public void onBind(int pos, final HomeAddOrderResult.ListBean item, final NestFullViewHolder holder) {
                TextView title= holder.getView(R.id.title);
                TextView price= holder.getView(R.id.price);
                final TextView number= holder.getView(R.id.number);
                final ImageView subtract_iv= holder.getView(R.id.subtract_iv);
                final ImageView add_iv= holder.getView(R.id.add_iv);
                title.setText(item.getTitle());
                // Type "3" shows the plain price. Others show price_single or price_period by
                // isChecked when AppUtil.getPeriod gives "", else price. setProSubtotal follows
                // the same choice so the row and the subtotal agree.
                if(StringUtils.isNotNull(item.getType()) && item.getType().equals("3")){
                    price.setText("单价:"+item.getPrice());
                }else{
                    if(AppUtil.getPeriod(item.getPeriod_type()).equals("")){
                        if(item.isChecked()){
                            price.setText("单价:"+item.getPrice_single());
                        }else{
                            price.setText("单价:"+item.getPrice_period());
                        }
                    }else {
                        price.setText("单价:"+item.getPrice());
                    }
                }

                number.setText(item.getNumber() + "");

                subtract_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getNumber() == 1) {
                            return;
                        }
                        item.setNumber(item.getNumber() - 1);
                        number.setText(item.getNumber() + "");
                        setProSubtotal(project_stv,CommodityType.Project);
                    }
                });
                add_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setNumber(item.getNumber() + 1);
                        number.setText(item.getNumber() + "");
                        setProSubtotal(project_stv,CommodityType.Project);
                    }
                });
            }
        });

    }
//套餐
    private void setPackageList(List<HomeAddOrderResult.ListBean> packageList) {
        setProSubtotal(package_stv,CommodityType.Package);
        package_list.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.item_week_order_show,packageList) {
            @Override
            public void onBind(int pos, final HomeAddOrderResult.ListBean item, final NestFullViewHolder holder) {
                TextView title= holder.getView(R.id.title);
                TextView price= holder.getView(R.id.price);
                final TextView number= holder.getView(R.id.number);
                final ImageView subtract_iv= holder.getView(R.id.subtract_iv);
                final ImageView add_iv= holder.getView(R.id.add_iv);
                title.setText(item.getTitle());
                if(StringUtils.isNotNull(item.getType()) && item.getType().equals("3")){
                    price.setText("单价:"+item.getPrice());
                }else{
                    if(AppUtil.getPeriod(item.getPeriod_type()).equals("")){
                        if(item.isChecked()){
                            price.setText("单价:"+item.getPrice_single());
                        }else{
                            price.setText("单价:"+item.getPrice_period());
                        }
                    }else {
                        price.setText("单价:"+item.getPrice());
                    }
                }
                number.setText(item.getNumber() + "");

                subtract_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getNumber() == 1) {
                            return;
                        }
                        item.setNumber(item.getNumber() - 1);
                        number.setText(item.getNumber() + "");
                        setProSubtotal(package_stv,CommodityType.Package);
                    }
                });
                add_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setNumber(item.getNumber() + 1);
                        number.setText(item.getNumber() + "");
                        setProSubtotal(package_stv,CommodityType.Package);
                    }
                });
            }
        });

    }
//验证预约信息
    private boolean checkOrderInfo(){

        mDate=date_stv.getRightString();
        mTime=time_stv.getRightString();
        mTimeLength=time_length_stv.getRightString().replace("小时","");

        if(StringUtils.isNull(mDate)){
            showToast("请选择日期");
            return false;
        }
        if(StringUtils.isNull(mTime)){
            showToast("请选择时间");
            return false;
        }
        if(StringUtils.isNull(selectUid)){
            showToast("请选择顾客");
            return false;
        }
        return true;
    }
//产品
    private void setProductList(List<HomeAddOrderResult.ListBean> productList) {
        setProSubtotal(product_stv,CommodityType.Product);
        product_list.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.item_week_order_show,productList) {
            @Override
            public void onBind(int pos, final HomeAddOrderResult.ListBean item, final NestFullViewHolder holder) {
                TextView title= holder.getView(R.id.title);
                TextView price= holder.getView(R.id.price);
                final TextView number= holder.getView(R.id.number);
                final ImageView subtract_iv= holder.getView(R.id.subtract_iv);
                final ImageView add_iv= holder.getView(R.id.add_iv);
                title.setText(item.getTitle());
                price.setText("单价:"+item.getPrice());
                number.setText(item.getNumber() + "");

                subtract_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getNumber() == 1) {
                            return;
                        }
                        item.setNumber(item.getNumber() - 1);
                        number.setText(item.getNumber() + "");
                        setProSubtotal(product_stv,CommodityType.Product);
                    }
                });
                add_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setNumber(item.getNumber() + 1);
                        number.setText(item.getNumber() + "");
                        setProSubtotal(product_stv,CommodityType.Product);
                    }
                });
            }
        });

    }
    //0-次卡 1-月卡 2-季卡 3-半年卡 4-年卡
    public String getPeriod(String period){
        String s = "";
        if(period==null){
            period="";
        }
        switch (period){
            case "0":
                s="";
                break;
            case "1":
                s = "月卡";
                break;
            case "2":
                s="季卡";
                break;
            case "3":
                s="半年卡";
                break;
            case "4":
                s="年卡";
                break;
            default:
                s=period;
                break;

        }
        return s;
    }

    /**
     * Sums the chosen category in float from the field list, which must not be null, and writes
     * the subtotal to the given row. Projects and packages charge count × the unit price chosen as
     * in their rows, for example 3 × "80" gives 240.0. Products charge count × price.
     */
    public void setProSubtotal(SuperTextView mSuperTextView, CommodityType commodityType) {

        float subtotalPrice=0;
        switch (commodityType){
            case MyProject:
                for(HomeMyProjectResult.DataBean item: myProjectList){
                 // Single-count cards add the smaller of price_single × number and price_remain.
                 // With price_single "30" and remain "100", 2 uses add 60, while 4 uses give 120,
                 // which is not below 100, so 100 is added.
                 if(Integer.parseInt(item.getTimes_type())==1){//次数类型为单次
                        if((Float.parseFloat(item.getPrice_single())*item.getNumber())<Float.parseFloat(item.getPrice_remain())){
                            System.out.println("Float.parseFloat(item.getPrice_single())*item.getNumber()<Float.parseFloa");
                            subtotalPrice+=Float.parseFloat(item.getPrice_single())*item.getNumber();
                        }else if(item.getNumber()==Integer.parseInt(item.getTimes_remain())){//如果选中的数量等于剩余的数量
                            System.out.println("item.getNumber()==Integer.parseInt(item.getTimes_remain())");
                            subtotalPrice+=Float.parseFloat(item.getPrice_remain());
                        }else{
                            System.out.println("Integer.parseInt(item.getTimes_type())==1");
                            subtotalPrice+=Float.parseFloat(item.getPrice_remain());
                        }
                    }else if(Integer.parseInt(item.getTimes_type())==2){//卡项
                            System.out.println("1111");
                            subtotalPrice+=Float.parseFloat(item.getPrice()) *item.getNumber();
                        }else{
                            if(Integer.parseInt(item.getUse_type())==1){//非低周转 统一定价 取剩余的价格
                                System.out.println("222");
                                subtotalPrice+=Float.parseFloat(item.getPrice_remain());
                            }else  if(Integer.parseInt(item.getUse_type())==2){
                                if((Float.parseFloat(item.getPrice_single())*item.getNumber())<Float.parseFloat(item.getPrice_remain())){
                                    System.out.println("3333");
                                    subtotalPrice+=Float.parseFloat(item.getPrice_single())*item.getNumber();
                                }else if(item.getNumber()==Integer.parseInt(item.getTimes_remain())){//如果选中的数量等于剩余的数量
                                    System.out.println("4444");
                                    subtotalPrice+=Float.parseFloat(item.getPrice_remain());
                                }else{
                                    System.out.println("5555");
                                    subtotalPrice+=Float.parseFloat(item.getPrice_remain());
                                }
                            }else{
                                System.out.println("66666");
                                subtotalPrice+=Float.parseFloat(item.getPrice());
                            }
                        }
                }
                break;
            case Project:
                for(HomeAddOrderResult.ListBean item: projectList){
                    if(StringUtils.isNotNull(item.getType()) && item.getType().equals("3")){
                        subtotalPrice+=item.getNumber()*Float.parseFloat(item.getPrice());
                    }else{
                        if(AppUtil.getPeriod(item.getPeriod_type()).equals("")){
                            if(item.isChecked()){
                                subtotalPrice+=item.getNumber()*Float.parseFloat(item.getPrice_single());
                            }else{
                                subtotalPrice+=item.getNumber()*Float.parseFloat(item.getPrice_period());
                            }
                        }else {
                            subtotalPrice+=item.getNumber()*Float.parseFloat(item.getPrice());
                        }
                    }
                }
                break;
            case Product:
                for(HomeAddOrderResult.ListBean item: productList){
                    subtotalPrice+=item.getNumber()*Float.parseFloat(item.getPrice());
                }
                break;
            case Package:
                for(HomeAddOrderResult.ListBean item: packageList){
                    if(StringUtils.isNotNull(item.getType()) && item.getType().equals("3")){
                        subtotalPrice+=item.getNumber()*Float.parseFloat(item.getPrice());
                    }else{
                        if(AppUtil.getPeriod(item.getPeriod_type()).equals("")){
                            if(item.isChecked()){
                                subtotalPrice+=item.getNumber()*Float.parseFloat(item.getPrice_single());
                            }else{
                                subtotalPrice+=item.getNumber()*Float.parseFloat(item.getPrice_period());
                            }
                        }else {
                            subtotalPrice+=item.getNumber()*Float.parseFloat(item.getPrice());
                        }
                    }
                }
                break;
        }
        // The float becomes text by concatenation, such as "240.0", before StringUtils formats it
        // for the row.
        mSuperTextView.setRightString("小计:"+ StringUtils.isDecimal(StringUtils.getMoneyNum(subtotalPrice+"")));
    }


    /**
     * The first button leaves without saving. The second validates and saves; if validation fails
     * its toast shows and the screen stays open. Otherwise finish happens only when the POSTSAVE
     * reply reaches handleMsg.
     */
    private void NormalDialogStyleOne() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否要保存修改后的数据？")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//取消
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        finish();
                    }
                },
                new OnBtnClickL() {//确定
                    @Override
                    public void onBtnClick() {
                        if(checkOrderInfo()){
                            sendData();
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Confirming sends the intent id; the screen closes in handleMsg when the POSTCONFIRM reply
     * arrives, not when the dialog is dismissed.
     */
    private void NormalDialogStyleOK() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否要确认当前预约？")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//取消
                    @Override
                    public void onBtnClick() {
                       dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//确定
                    @Override
                    public void onBtnClick() {
                        HomeWeekOrderDetailReq homeWeekOrderDetailReq=new HomeWeekOrderDetailReq();
                        homeWeekOrderDetailReq.id=id;
                        mDataBusiness.postConfirm(handler,POSTCONFIRM,homeWeekOrderDetailReq);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Cancelling sends a delete for the intent id; handleMsg closes the screen on the POSTCANCEL
     * reply.
     */
    private void NormalDialogStyleCancel() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否要取消当前预约？")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//取消
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//确定
                    @Override
                    public void onBtnClick() {
                        HomeWeekOrderDetailReq homeWeekOrderDetailReq=new HomeWeekOrderDetailReq();
                        homeWeekOrderDetailReq.id=id;
                        mDataBusiness.postDel(handler,POSTCANCEL,homeWeekOrderDetailReq);
                        dialog.dismiss();
                    }
                });
    }

    //预约时间选择
    private void pickerTimeView() {
        final List<Integer> mHours = new ArrayList<>();
        final  List<Integer> mMinutes=new ArrayList<>();
        int mHour= Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if(isToday){
            for(int i=mHour;i<23;i++){
                mHours.add(i);
            }
        }else{
            for(int i=8;i<23;i++){
                mHours.add(i);
            }
        }
        mMinutes.add(0);
        mMinutes.add(30);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                int selectHour=mHours.get(options1);
                int selectMinutes=mMinutes.get(option2);
                time_stv.setRightString((selectHour>9?selectHour:"0"+selectHour)+":"+(selectMinutes>9?selectMinutes:"0"+selectMinutes));
            }
        }).build();
        pvOptions.setNPicker(mHours,mMinutes,null);
        pvOptions.show();
    }
    //预约日期选择
    private void pickerDataView() {

        final List<String> dates=TimeUtils.mondayToSunday();
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first entry sets isToday, which is what limits the hours in
                // pickerTimeView.
                if(options1==0){
                    isToday=true;
                }else{
                    isToday=false;
                }
                date_stv.setRightString(dates.get(options1));
                time_stv.setRightString("");
            }
        }).build();
        pvOptions.setNPicker(dates,null,null);
        pvOptions.show();

    }
    //服务时长选择
    private void pickerTimeLengthView() {
        final List<String> lengths=new ArrayList<String>();
        lengths.add("0.5");
        lengths.add("1");
        lengths.add("1.5");
        lengths.add("2");
        lengths.add("2.5");
        lengths.add("3");
        lengths.add("3.5");
        lengths.add("4");
        lengths.add("4.5");
        lengths.add("5");
        lengths.add("5.5");
        lengths.add("6");
        lengths.add("6.5");
        lengths.add("7");
        lengths.add("7.5");
        lengths.add("8");
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                time_length_stv.setRightString(lengths.get(options1)+"小时");
            }
        }).build();
        pvOptions.setNPicker(lengths,null,null);
        pvOptions.show();
    }

}
