/*
 * Shows one saved record in read-only form, filling a single inflated header view that sits inside
 * a MergeAdapter-backed list. initView finds every widget in that header, loads the summary rows
 * (backlist) and scoring options (docResult) from DocUtil, and binds the rows once. getData reads
 * the "id" and "type" extras, requests the record with REPLAY_DETAIL, and subscribes to
 * ClientEvent so an update re-requests it. handleMsg fills the widgets from the response, rewrites
 * backlist rows 2 to 5 with text built from JSON and index fields, and then calls setStep so the
 * rows show the new values. The fields id, type and bundle are set in getData and reused by the
 * refresh subscription and the edit menu.
 */
package cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.Edit;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientUnbindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientAppointResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientLabelResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientNurseDiaryDetailResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.DocResult;
import cn.calbevik.mlfbnetplatform.core.network.response.client.NursingResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.OrderDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.playback.staff.DocUtil;
import cn.calbevik.mlfbnetplatform.modular.home.playback.staff.EditPlayBackActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailBossActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.ClientEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.donkingliang.labels.LabelsView;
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
 * Activity for the record detail screen. getData uses views that initView finds, such as
 * cashier_list and cashier_tv, so initView must have run before getData.
 */
public class NurseDiaryDetailActivity extends BaseActivity implements IRxBusPresenter {

    /**
     * The whole page is one header view added to this list through the merge adapter, so most
     * widgets come from that header and not from the activity layout.
     */
    @BindView(R.id.client_detail_listview)
    ListView client_detail_listview;
    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    /**
     * The six bedding_* views below take replay_plan entries by position, from 0 to 5.
     */
    private SuperTextView demand_stv;
    private TextView bedding_stv, bedding_money_stv, bedding_award_stv, bedding_doubt_stv, bedding_answer_stv, bedding_confirm_time_stv;
    /**
     * Message code handled in handleMsg: it posts two refresh events and closes the screen.
     */
    private final int ADD_NURSE_DIARY = 2;
    private TextView name_tv;
    private TextView identity_tv;
    private TextView isbee_tv, tel_tv, cashier_tv;
    private TextView time_tv;
    private TextView addNurseEt;
    private AppCompatCheckBox addCheck;
    private NineGridView add_nine_grid_view;
    private LabelsView labelsView;
    /**
     * This cstFullShowListView is the header's summary list filled by setStep; each cashier row
     * looks up its own view with the same id for order lines.
     */
    private NestFullListView order_list, cashier_list, cstFullShowListView;
    private SuperTextView channel_stv;
    /**
     * Value used as msg.what for the detail request; handleMsg reads its result from msg.obj.
     */
    private final int REPLAY_DETAIL = 3;
    /**
     * Summary rows from DocUtil.getEdit. handleMsg overwrites rows 2, 3, 4 and 5 by index, so the
     * list needs at least six entries when those branches run.
     */
    private List<Edit> backlist;
    private MergeAdapter adapter;
    /**
     * Scoring options; handleMsg sets each option's selectValue from level_doctor, and getDocStr
     * reads them back.
     */
    private DocResult docResult;
    private ArrayList<ClientLabelResult.DataBean> labels = new ArrayList<>();
    /**
     * Intent extras, passed unchanged to EditPlayBackActivity from the edit menu item.
     */
    private Bundle bundle;
    private String id;
    private NursingResult nurResult;
    /**
     * Holds the raw level_tech JSON only when it parsed to exactly four entries.
     */
    private String staffStr = "";
    /**
     * "1" shows the replay time and may show the channel; "2" hides the cashier section.
     */
    private String type;
    /**
     * Record from the latest REPLAY_DETAIL response.
     */
    private ClientNurseDiaryDetailResult.DataBean dataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_nurse_diary;
    }

    @Override
    public void initView() {

        // The adapter must exist before the header view is added to it below.
        adapter = new MergeAdapter();
        initToolBar(title_toolbar, true, "记录详情");

        // Inflated with no parent because the merge adapter, not a layout, holds it; every detail
        // widget is looked up inside this view.
        View commitView = LayoutInflater.from(this).inflate(R.layout.nurse_diary_detail, null);
        name_tv = commitView.findViewById(R.id.name_tv);
        identity_tv = commitView.findViewById(R.id.identity_tv);
        isbee_tv = commitView.findViewById(R.id.isbee_tv);
        tel_tv = commitView.findViewById(R.id.tel_tv);
        time_tv = commitView.findViewById(R.id.time_tv);
        labelsView = commitView.findViewById(R.id.client_labels);
        addNurseEt = commitView.findViewById(R.id.add_nurseEt);
        cashier_tv = commitView.findViewById(R.id.cashier_tv);
        addCheck = commitView.findViewById(R.id.add_check);
        add_nine_grid_view = commitView.findViewById(R.id.add_nine_grid_view);

        channel_stv = commitView.findViewById(R.id.channel_stv);
        demand_stv = commitView.findViewById(R.id.demand_stv);
        bedding_stv = commitView.findViewById(R.id.bedding_stv);
        bedding_money_stv = commitView.findViewById(R.id.bedding_money_stv);
        bedding_award_stv = commitView.findViewById(R.id.bedding_award_stv);
        bedding_doubt_stv = commitView.findViewById(R.id.bedding_doubt_stv);
        bedding_answer_stv = commitView.findViewById(R.id.bedding_answer_stv);
        bedding_confirm_time_stv = commitView.findViewById(R.id.bedding_confirm_time_stv);
        order_list = commitView.findViewById(R.id.order_list);
        cashier_list = commitView.findViewById(R.id.cashier_list);
        cstFullShowListView = commitView.findViewById(R.id.cstFullShowListView);
        // The header is added before the adapter is attached, so the list shows it as its only
        // item.
        adapter.addView(commitView);
        client_detail_listview.setAdapter(adapter);

        // Loaded before setStep so the first binding shows the template rows before any response
        // arrives.
        backlist = DocUtil.getEdit(mContext);
        docResult = DocUtil.getDocList(mContext);

        // First binding with template values; handleMsg calls setStep again after it changes rows.
        setStep();

    }

    @Override
    public void getData() {
        // The "id" and "type" extras drive the request, the visible sections and the refresh.
        bundle = getIntent().getExtras();
        id = bundle.getString("id");
        type = bundle.getString("type");
        // For type "2" both the cashier list and its caption are hidden.
        if (type.equals("2")) {
            cashier_list.setVisibility(View.GONE);
            cashier_tv.setVisibility(View.GONE);
        }
        // The request object only carries the record id; the response comes back to handleMsg
        // under REPLAY_DETAIL.
        ClientUnbindStaffCustomerReq req = new ClientUnbindStaffCustomerReq();
        req.id = id;
        mDataBusiness.getReplayDetail(handler, REPLAY_DETAIL, req);
        // Only CLIENT_NURSE_DIARY_UPDATA triggers a new request with the same id; other
        // ClientEvent codes are ignored. Going through registerRxBus lets onDestroy remove the
        // subscription.
        registerRxBus(ClientEvent.class, new Action1<ClientEvent>() {
            @Override
            public void call(ClientEvent clientEvent) {
                // 刷新页面
                if (clientEvent.checkStatus == ClientEvent.CLIENT_NURSE_DIARY_UPDATA) {

                    ClientUnbindStaffCustomerReq req = new ClientUnbindStaffCustomerReq();
                    req.id = id;
                    mDataBusiness.getReplayDetail(handler, REPLAY_DETAIL, req);
                }
            }
        });
    }


    /**
     * Handles both the detail response and the add-result message by msg.what.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case ADD_NURSE_DIARY:
                // The first event also matches this screen's own subscription; the second asks
                // other screens to refresh their client details.
                mRxBus.post(new ClientEvent(ClientEvent.CLIENT_NURSE_DIARY_UPDATA));
                mRxBus.post(new ClientEvent(ClientEvent.CLIENT_DETAIL_UPDATA));
                finish();
                break;
            case REPLAY_DETAIL:
                // The cast assumes REPLAY_DETAIL always carries a ClientNurseDiaryDetailResult.
                ClientNurseDiaryDetailResult result = (ClientNurseDiaryDetailResult) msg.obj;
                dataBean = result.getData();

                name_tv.setText(dataBean.getRealname());
                tel_tv.setText(dataBean.getTel());
                // The identity text is shown only when the customer type description is present,
                // and hidden otherwise.
                if (StringUtils.isNotNull(dataBean.getCustomer_type_desc())) {
                    identity_tv.setVisibility(View.VISIBLE);
                    identity_tv.setText(dataBean.getCustomer_type_desc());
                } else {
                    identity_tv.setVisibility(View.GONE);
                }
                // The newbie badge shows only when the record marks the customer as new.
                if (dataBean.isIs_newbee()) {
                    isbee_tv.setVisibility(View.VISIBLE);
                } else {
                    isbee_tv.setVisibility(View.GONE);
                }

                // The replay time shows only for type "1"; any other type clears the text.
                if (type != null && type.equals("1")) {
                    time_tv.setText("回放时间:" + TimeUtils.timeStamp2Date(result.getData().getReplay_time()));

                } else {
                    time_tv.setText("");

                }

                // For a newbie under type "1", searches channel_list for the entry whose numeric
                // id as text equals channel; for example channel "3" matches id 3. If nothing
                // matches, the right text is set empty. The loop variable shadows the field, so
                // this.dataBean is the record.
                if (type.equals("1") && dataBean.isIs_newbee()) {
                    String name = "";
                    for (ClientNurseDiaryDetailResult.DataBean.ChannelListBean dataBean : dataBean.getChannel_list()) {
                        if (this.dataBean.getChannel().equals(dataBean.getId() + "")) {
                            name = dataBean.getTitle();
                            break;
                        }
                    }
                    channel_stv.setRightString(name);
                } else {
                    channel_stv.setVisibility(View.GONE);
                }

                //客户标签
                if (!result.getData().getLabels_add().isEmpty()) {
                    List<ClientNurseDiaryDetailResult.DataBean.LabelBean> saved_labels = result.getData().getLabels_add();
                    ArrayList<String> labels = new ArrayList<>();
                    for (ClientNurseDiaryDetailResult.DataBean.LabelBean bean : saved_labels) {
                        labels.add(bean.getLabel());
                    }
                    labelsView.setVisibility(View.GONE);
                    labelsView.setLabels(labels);
                    backlist.get(2).setValue(StringUtils.joinString(labels, ","));
                }

                // Entries are placed by index. Entries past index 5 are ignored, and a shorter
                // list leaves the later views unchanged.
                if (!dataBean.getReplay_plan().isEmpty()) {
                    for (int i = 0; i < dataBean.getReplay_plan().size(); i++) {
                        switch (i) {
                            case 0:
                                bedding_stv.setText(dataBean.getReplay_plan().get(i));
                                break;
                            case 1:
                                bedding_money_stv.setText(dataBean.getReplay_plan().get(i));
                                break;
                            case 2:
                                bedding_award_stv.setText(dataBean.getReplay_plan().get(i));
                                break;
                            case 3:
                                bedding_doubt_stv.setText(dataBean.getReplay_plan().get(i));
                                break;
                            case 4:
                                bedding_answer_stv.setText(dataBean.getReplay_plan().get(i));
                                break;
                            case 5:
                                bedding_confirm_time_stv.setText(dataBean.getReplay_plan().get(i));
                                break;
                        }
                    }
                }
                addNurseEt.setText(dataBean.getReplay_memo());

                // Each URL serves as both thumbnail and large image. The grid adapter is set only
                // when at least one image exists.
                if (!dataBean.getReplay_img().isEmpty()) {
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (String url : dataBean.getReplay_img()) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(url);
                        info.setBigImageUrl(url);
                        imageInfo.add(info);
                    }
                    add_nine_grid_view.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                }

                // Only the background drawable shows the sync flag; is_syn of 1 shows the checked
                // image.
                if (dataBean.is_syn() == 1) {
                    addCheck.setBackgroundResource(R.drawable.ic_check_true);
                } else {
                    addCheck.setBackgroundResource(R.drawable.ic_check_false);
                }

                setCashierList(result.getData().getRetData());

                setOrderList(result.getData().getAppoint());

                Gson gson = new GsonBuilder().create();

                //美容师分数
                Type mType = new TypeToken<Map<Integer, Integer>>() {
                }.getType();
                if (!StringUtils.isNull(dataBean.getLevel_doctor())) {

                    Map<Integer, Integer> docMap = gson.fromJson(dataBean.getLevel_doctor(), mType);
                    if (docMap != null) {
                        for (DocResult.ListBean bean : docResult.getList()) {
                            Integer number = docMap.get(bean.id);
                            if (number != null && number != 0) {
                                bean.selectValue = bean.values[number - 1];
                            }
                        }
                        // The raw JSON is stored on docResult only after the map parsed as
                        // non-null.
                        docResult.setJsonMap(dataBean.getLevel_doctor());
                    }
                }
                // Each replay_project entry is a 1-based index into the skin_load array, and each
                // name gets a trailing comma. For example ["1","3"] gives the first and third
                // names, each followed by a comma.
                String levelProjectStr = "";
                if (!dataBean.getReplay_project().isEmpty()) {
                    String projects[] = getResources().getStringArray(R.array.skin_load);
                    for (String num : dataBean.getReplay_project()) {
                        levelProjectStr += projects[Integer.parseInt(num) - 1] + ",";
                    }
                }
                // Row 3 is the doc scores followed directly by the project names, written only
                // when either part has text.
                if (!StringUtils.isNull(getDocStr()) || !StringUtils.isNull(levelProjectStr)) {
                    backlist.get(3).setValue(getDocStr() + levelProjectStr);
                }

                // level_tech must parse to exactly four entries keyed 1 to 4. Any other size shows
                // a toast and leaves row 4 and staffStr unchanged.
                if (!StringUtils.isNull(dataBean.getLevel_tech())) {
                    //美容师关数
                    Type fType = new TypeToken<Map<Integer, String>>() {
                    }.getType();

                    Map<Integer, String> techMap = gson.fromJson(dataBean.getLevel_tech(), fType);//Map类型的数据
                    if (techMap.size() != 4) {
                        showToast("美容师关数据有误");
                    } else {
                        staffStr = dataBean.getLevel_tech();
                        // Each part is added only when StringUtils.isNull does not report it
                        // empty, and every part after the first starts with a space. For example
                        // 3, 4, 10 and 50 give "服务年限:3 做脸数量:4 做背数量:10 服务总数:50".
                        String levelNumber = (StringUtils.isNull(techMap.get(1)) ? "" : "服务年限:" + techMap.get(1))
                                + (StringUtils.isNull(techMap.get(2)) ? "" : " 做脸数量:" + techMap.get(2))
                                + (StringUtils.isNull(techMap.get(3)) ? "" : " 做背数量:" + techMap.get(3))
                                + (StringUtils.isNull(techMap.get(4)) ? "" : " 服务总数:" + techMap.get(4));
                        backlist.get(4).setValue(levelNumber);
                    }
                }

                //护理分数
                if (!StringUtils.isNull(dataBean.getLevel_nursing())) {
                    //  护理情况
                    nurResult = gson.fromJson(dataBean.getLevel_nursing(), NursingResult.class);
                    // Each present field adds a "label:value;" part, and the joined text goes into
                    // row 5.
                    StringBuilder nurStr = new StringBuilder();
                    if (!StringUtils.isNull(nurResult.service_time)) {
                        nurStr.append("服务时间:").append(nurResult.service_time).append(";");
                    }
                    if (!StringUtils.isNull(nurResult.pro_realname)) {
                        nurStr.append("服务名称:").append(nurResult.pro_realname).append(";");
                    }
                    if (!StringUtils.isNull(nurResult.service_detail)) {
                        nurStr.append("服务细节:");
                        try {
                            // Spaces are removed before splitting, so "1, 3" becomes 1 and 3,
                            // which pick details[0] and details[2]. A bad number or index is
                            // caught and printed, which leaves the part unfinished and without its
                            // closing semicolon.
                            nurResult.service_detail = nurResult.service_detail.replace(" ", "");
                            String serviceDetails[] = nurResult.service_detail.split(",");
                            String details[] = DocUtil.getNursing(mContext);
                            for (int i = 0; i < serviceDetails.length; i++) {
                                nurStr.append(details[Integer.parseInt(serviceDetails[i]) - 1]);
                                if (i != serviceDetails.length - 1) {
                                    nurStr.append(",");
                                }
                            }
                            nurStr.append(";");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Only the value "1" adds the fixed satisfied text; any other value adds
                    // nothing.
                    if (!StringUtils.isNull(nurResult.service_major) && nurResult.service_major.equals("1")) {
                        nurStr.append("服务专业:");
                        nurStr.append("产品、手法、仪器、流程满意");
                        nurStr.append(";");
                    }

                    if (!StringUtils.isNull(nurResult.service_effect) && nurResult.service_effect.equals("1")) {
                        nurStr.append("服务效果:");
                        nurStr.append("补水、美白、紧致、经络、养生满意");
                        nurStr.append(";");
                    }
                    backlist.get(5).setValue(nurStr.toString());
                }

                // Rebinding is needed because changing backlist values does not refresh the rows
                // already bound.
                setStep();

                break;
        }
    }


    //权限
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The edit menu is inflated only for non-boss users; returning true still shows the menu
        // either way.
        if (!AppUtil.isBoss()) {
            getMenuInflater().inflate(R.menu.menu_client_edit, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit screen gets the same extras bundle, so it receives the same "id" and "type".
        item.setChecked(true);

        switch (item.getItemId()) {
            case R.id.item_edit:
                gotoActivity(EditPlayBackActivity.class, bundle);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors from the bus are only logged. The subscription is stored under this activity so
        // unSubscribe(this) can remove it.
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
     * Removes every subscription stored for this activity when it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterRxBus();
    }


    /**
     * Shows the label view with the names when the list is non-empty, and hides it otherwise.
     */
    private void setLabels(ArrayList<ClientLabelResult.DataBean> list, LabelsView labelsView) {
        ArrayList<String> labels = new ArrayList<>();
        for (ClientLabelResult.DataBean bean : list) {
            labels.add(bean.getLabel());
        }
        if (!labels.isEmpty()) {
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(labels);
        } else {
            labelsView.setVisibility(View.GONE);

        }
    }

    /**
     * Binds each appointment as a red row showing the title, start date and an "HH:mm-HH:mm" range
     * from appoint_start to appoint_end. Tapping a row opens the boss or staff week-order detail
     * with that appointment's id.
     */
    private void setOrderList(final List<ClientAppointResult.AppointBean> myProjectList) {
        order_list.setAdapter(new NestFullListViewAdapter<ClientAppointResult.AppointBean>(R.layout.item_list_account_, myProjectList) {
            @Override
            public void onBind(int i, ClientAppointResult.AppointBean s, NestFullViewHolder nestFullViewHolder) {
                SuperTextView superTextView = nestFullViewHolder.getView(R.id.superTextView);
                superTextView.setLeftTextColor(getResources().getColor(R.color.red_));
                superTextView.setCenterTextColor(getResources().getColor(R.color.red_));
                superTextView.setRightTextColor(getResources().getColor(R.color.red_));
                // Titles of more than six characters are cut to the first six, followed by "...".
                // For example "ABCDEFG" shows as "ABCDEF...", and a title of exactly six
                // characters is shown whole.
                if (s.getTitle().length() > 6) {
                    superTextView.setLeftString("预约信息:" + s.getTitle().substring(0, 6) + "...");
                } else {
                    superTextView.setLeftString("预约信息:" + s.getTitle());
                }
                superTextView.setCenterString(TimeUtils.timeStamp2Date(s.getAppoint_start()));
                superTextView.setRightIcon(R.drawable.ic_right_arrow);
                superTextView.setRightString(TimeUtils.timeStamp3Date(s.getAppoint_start(), "HH:mm") + "-" + TimeUtils.timeStamp3Date(s.getAppoint_end(), "HH:mm"));
            }
        });

        order_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {

                Bundle bundle = new Bundle();
                // The position indexes myProjectList, which is the same list the adapter binds.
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
     * Each cashier entry shows the cashier name and time and opens OrderDetailActivity with its
     * order_id. Its order_detail lines go into a nested list inside the row.
     */
    private void setCashierList(final List<ClientNurseDiaryDetailResult.DataBean.RetDataBean> list) {

        cashier_list.setAdapter(new NestFullListViewAdapter<ClientNurseDiaryDetailResult.DataBean.RetDataBean>(R.layout.item_list_add_week_order_item, list) {
            @Override
            public void onBind(int i, final ClientNurseDiaryDetailResult.DataBean.RetDataBean s, NestFullViewHolder nestFullViewHolder) {

                SuperTextView superTextView = nestFullViewHolder.getView(R.id.superTextView);
                superTextView.setLeftString(s.getCashier().getName());
                superTextView.setRightIcon(R.drawable.ic_right_arrow);
                superTextView.setRightString(TimeUtils.timeStampDate(s.getCashier().getCashier_time()));
                superTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                    @Override
                    public void onClickListener(SuperTextView superTextView) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", s.getOrder_id());
                        gotoActivity(OrderDetailActivity.class, bundle);
                    }
                });

                // Looked up in the row holder, so each cashier row gets its own nested list
                // separate from the header's summary list.
                NestFullListView cstFullShowListView = nestFullViewHolder.getView(R.id.cstFullShowListView);
                NestFullListViewAdapter adapter = new NestFullListViewAdapter<ClientNurseDiaryDetailResult.DataBean.RetDataBean.OrderDetailBean>(R.layout.order_textview_four,
                        s.getOrder_detail()) {
                    @Override
                    public void onBind(int i, ClientNurseDiaryDetailResult.DataBean.RetDataBean.OrderDetailBean detailBean, NestFullViewHolder nestHolder) {

                        // The order_textview_four layout must keep four TextView children in the
                        // order type, title, count, price, or these casts and indexes fail.
                        LinearLayout commodity_item = nestHolder.getView(R.id.order_commodity_lin);
                        commodity_item.setBackgroundColor(getResources().getColor(R.color.pink));
                        ((TextView) commodity_item.getChildAt(0)).setTextColor(getResources().getColor(R.color.red_));
                        ((TextView) commodity_item.getChildAt(1)).setTextColor(getResources().getColor(R.color.red_));
                        ((TextView) commodity_item.getChildAt(2)).setTextColor(getResources().getColor(R.color.red_));
                        ((TextView) commodity_item.getChildAt(3)).setTextColor(getResources().getColor(R.color.red_));

                        ((TextView) commodity_item.getChildAt(0)).setText(AppUtil.getBusiType(detailBean.getBusi_type()));
                        ((TextView) commodity_item.getChildAt(1)).setText(detailBean.getGoods_title());
                        ((TextView) commodity_item.getChildAt(2)).setText(detailBean.getGoods_num());
                        ((TextView) commodity_item.getChildAt(3)).setText(detailBean.getBusi_price());
                    }
                };
                cstFullShowListView.setAdapter(adapter);
            }
        });


    }

    private void setStep() {
        // Builds a new adapter over backlist on each call. The right arrow is hidden because the
        // rows here are not editable.
        NestFullListViewAdapter<Edit> adapter = new NestFullListViewAdapter<Edit>(R.layout.view_back_item, backlist) {
            @Override
            public void onBind(int pos, Edit item, NestFullViewHolder holder) {

                TextView name_tv = holder.getView(R.id.listitem_left_tv);
                ImageView rightImg = holder.getView(R.id.listitem_right_img);
                name_tv.setMaxEms(30);
                holder.setText(R.id.listitem_left_tv, item.getName());
                holder.setText(R.id.value_tv, item.getValue());
                rightImg.setVisibility(View.GONE);
            }
        };
        cstFullShowListView.setAdapter(adapter);
    }

    /**
     * Each option with a selected value adds "title:value" followed by three spaces, so two
     * options give "A:x   B:y   ". handleMsg puts the project names right after this text.
     */
    public String getDocStr() {
        StringBuilder str = new StringBuilder();
        for (DocResult.ListBean bean : docResult.getList()) {
            if (!StringUtils.isNull(bean.selectValue)) {
                str.append(bean.title).append(":").append(bean.selectValue).append("   ");
            }
        }
        return str.toString();
    }

}
