/*
 * Shows the morning meeting statistics as a header of six totals above rows named from
 * R.array.morning_stat, some with a nested list. initDatas builds the rows, asks for the stats and
 * listens on the RxBus, and handleMsg routes each reply by msg.what. Tapping a row either toggles
 * its nested list, when AppUtil.isNormalBoss() is true, or stores a tid in mTid and opens
 * SelectClientActivity or SelectStaffActivity. That screen's HomeEvent sends an edit for mTid, and
 * each successful edit reloads the stats.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.bean.Edit;
import cn.calbevik.mlfbnetplatform.bean.Staff;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientUnbindStaffCustomerReq;
import cn.calbevik.mlfbnetplatform.core.network.request.home.EditMorningStatReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientAppointResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.MorningStatResult;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.SelectClientActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailBossActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

import rx.functions.Action1;

public class MorningStatFragment extends BaseFragment implements IRxBusPresenter {
    /**
     * Message codes. Each request gives one to mDataBusiness with mHandler, and handleMsg switches
     * on msg.what to tell the replies apart; NIGHT_TODAY_CUSTOMER is used for every stats load.
     */
    private final int NIGHT_TODAY_CUSTOMER = 1;
    private final int EDIT_MORNING_STAT_FIRST = 4;
    private final int REPLAY_DATA = 3;
    ListView listview;
    private MyAdapter adapter;
    /**
     * One row per morning_stat entry. After initDatas only the values change, and positions 1 and
     * 2 receive the first-customer and first-tech names.
     */
    private ArrayList<Edit> edits;
    private TextView  staff_num_tv;
    private TextView customer_num_tv;
    private TextView service_num_tv;
    private TextView con_busi_tv;
    private TextView pro_busi_tv;
    private TextView card_busi_tv;
    /**
     * Latest stats reply held by the fragment; setBlauerStoreRecordList reads its meeting_info_id
     * on tap. The adapter keeps its own copy.
     */
    private MorningStatResult.DataBean dataBean;
    /**
     * Target id for the next edit. It is set just before a selection screen opens, to the viewer's
     * uid or a listed entry's tid, and is read when that screen's HomeEvent arrives.
     */
    private String mTid;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_client_task;
    }

    @Override
    protected void initViews() {
        // The header holds the six total fields. It is added before setAdapter because older
        // Android releases accept list headers only before an adapter is set.
        View view = LayoutInflater.from(mContext).inflate(R.layout.morning_stat_view, null);
        this.staff_num_tv = view.findViewById(R.id.staff_num_tv);
        this.customer_num_tv = view.findViewById(R.id.customer_num_tv);
        this.service_num_tv = view.findViewById(R.id.service_num_tv);
        this.con_busi_tv = view.findViewById(R.id.con_busi_tv);
        this.pro_busi_tv = view.findViewById(R.id.pro_busi_tv);
        this.card_busi_tv = view.findViewById(R.id.card_busi_tv);
        // The adapter starts with no rows; initDatas calls adapter.refresh, so this must run
        // first.
        adapter = new MyAdapter(listview, null);
        listview.addHeaderView(view);
        listview.setAdapter(adapter);
    }

    @Override
    protected void initDatas() {
        edits = new ArrayList<>();
        // Each string becomes a row with a name and no value. Names must match the labels that
        // convert and its click handler switch on, such as "第一目标顾客".
        String[] stringArray = getResources().getStringArray(R.array.morning_stat);
        for (String str : stringArray) {
            Edit edit = new Edit();
            edit.setName(str);
            edits.add(edit);
        }
        adapter.refresh(edits);
        mDataBusiness.morningStat(mHandler, NIGHT_TODAY_CUSTOMER);

        // A chosen Contact becomes first_customer and a chosen Staff becomes first_tech for mTid,
        // each sent as an EDIT_MORNING_STAT_FIRST edit; HOME_SELECT_INSPECT_OK only reloads the
        // stats.
        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent event) {
                if (event.checkStatus == HomeEvent.HOME_SELECT_CLIENT_OK) {
                    Contact item = (Contact) event.item;
                    EditMorningStatReq req = new EditMorningStatReq();
                    req.tid=mTid;
                    req.first_customer=item.getUid();
                    mDataBusiness.editMorningStatFirst(mHandler, EDIT_MORNING_STAT_FIRST, req);
                } else if (event.checkStatus == HomeEvent.HOME_SELECT_STAFF_OK) {
                    Staff item = (Staff) event.item;
                    EditMorningStatReq req = new EditMorningStatReq();
                    req.tid=mTid;
                    req.first_tech=item.getUid();
                    mDataBusiness.editMorningStatFirst(mHandler, EDIT_MORNING_STAT_FIRST, req);
                } else if (event.checkStatus == HomeEvent.HOME_SELECT_INSPECT_OK) {
                    mDataBusiness.morningStat(mHandler, NIGHT_TODAY_CUSTOMER);
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    public void handleMsg(Message msg) {
        // Replies chain: a stats reply can trigger an appointment request, and a finished edit
        // triggers a new stats load, so one selection ends with the header, rows and appointments
        // redrawn.
        switch (msg.what) {
            case NIGHT_TODAY_CUSTOMER:
                MorningStatResult morningStatResult = (MorningStatResult) msg.obj;
                dataBean = morningStatResult.getData();
                adapter.setDataBean(morningStatResult.getData());
                // When isNormalBoss() is false, the first boss_info entry supplies both names. If
                // this throws, for example on an empty boss_info or a null first_customer, a toast
                // shows and the top-level first_customer and first_tech names are used.
                try {
                    if(!AppUtil.isNormalBoss()){
                        // Values are written by position, so the order of R.array.morning_stat
                        // decides which rows show these names.
                        edits.get(1).setValue(morningStatResult.getData().boss_info.get(0).first_customer.name);
                        edits.get(2).setValue(morningStatResult.getData().boss_info.get(0).first_tech.name);
                    }
                }catch (Exception e){
                    showToast("数据异常");
                    edits.get(1).setValue(morningStatResult.getData().first_customer.name);
                    edits.get(2).setValue(morningStatResult.getData().first_tech.name);
                }
                // Totals are shown as returned, except con_busi, which passes through
                // StringUtils.getZeroDecimal.
                staff_num_tv.setText(morningStatResult.getData().staff_num);
                customer_num_tv.setText(morningStatResult.getData().customer_num);
                service_num_tv.setText(morningStatResult.getData().service_num);
                con_busi_tv.setText(StringUtils.getZeroDecimal(morningStatResult.getData().con_busi));
                pro_busi_tv.setText(morningStatResult.getData().pro_busi);
                card_busi_tv.setText(morningStatResult.getData().card_busi);
                adapter.refresh(edits);
                // Appointments are fetched only when isNormalBoss() is false and the first
                // boss_info entry has a first customer with a uid. That uid goes out as
                // target_uid, and the REPLAY_DATA reply fills the "第一目标顾客" row.
                if(!AppUtil.isNormalBoss()&&!morningStatResult.getData().boss_info.isEmpty()&&morningStatResult.getData().boss_info.get(0).first_customer!=null&&morningStatResult.getData().boss_info.get(0).first_customer.uid!=null){
                    ClientUnbindStaffCustomerReq req=new ClientUnbindStaffCustomerReq();
                    req.target_uid=morningStatResult.getData().boss_info.get(0).first_customer.uid;
                    mDataBusiness.getReplayData(mHandler, REPLAY_DATA, req);
                }
                break;
            case EDIT_MORNING_STAT_FIRST:
                showToast("提交成功");
                // The stats are reloaded after each successful edit so that row values and nested
                // lists show the change.
                mDataBusiness.morningStat(mHandler, NIGHT_TODAY_CUSTOMER);
                break;
            case REPLAY_DATA:
                ClientAppointResult appointResult = (ClientAppointResult) msg.obj;
                // Once stored, the refresh makes convert list these appointments under "第一目标顾客".
                adapter.setDataBeanList(appointResult.getData());
                adapter.refresh(edits);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Pairs with registerRxBus in initDatas, so bus events no longer reach the listener once
        // the views are destroyed.
        super.onDestroyView();
        unregisterRxBus();
    }

    /**
     * Binds each Edit into standard_listitem_view, and for three named rows it fills the nested
     * order_list and sets the row's click. Besides the rows it holds the stats bean, which drives
     * the boss lists and gates clicks, and the appointment reply.
     */
    public class MyAdapter extends KJAdapter<Edit> {

        private MorningStatResult.DataBean dataBean;
        private ClientAppointResult.DataBean dataBeanList;

        public MyAdapter(AbsListView view, List<Edit> mDatas) {
            super(view, mDatas, R.layout.standard_listitem_view);
        }

        public MorningStatResult.DataBean getDataBean() {
            return dataBean;
        }

        public ClientAppointResult.DataBean getDataBeanList() {
            return dataBeanList;
        }

        public void setDataBeanList(ClientAppointResult.DataBean dataBeanList) {
            this.dataBeanList = dataBeanList;
        }

        public void setDataBean(MorningStatResult.DataBean dataBean) {
            this.dataBean = dataBean;
        }

        @Override
        public void convert(AdapterHolder holder, Edit item, boolean isScrolling) {
            RelativeLayout view = holder.getView(R.id.item_lin);
            TextView left_tv = holder.getView(R.id.listitem_left_tv);
            // Each row shows its name on the left and its value on the right, with the center text
            // hidden.
            holder.getView(R.id.listitem_center_tv).setVisibility(View.GONE);
            holder.setText(R.id.listitem_left_tv, item.getName());
            holder.setText(R.id.listitem_right_tv, item.getValue());

            NestFullListView order_list = holder.getView(R.id.order_list);

            ImageView right_img = holder.getView(R.id.listitem_right_img);

            Drawable drawableTop = null;
            // The icon is chosen by the row's name, and "店务细节记录" reuses the customer icon.
            switch (item.getName()) {
                case "第一目标顾客":
                    drawableTop = getResourcesDrawable(R.drawable.ic_conference_traget_customer);
                    break;
                case "第一目标员工":
                    drawableTop = getResourcesDrawable(R.drawable.ic_conference_traget_staff);
                    break;
                case "店务细节记录":
                    drawableTop = getResourcesDrawable(R.drawable.ic_conference_traget_customer);
                    break;

            }
            // 这一步必须要做,否则不会显示.
            drawableTop.setBounds(0, 0, 50, 50);
            // Icon bounds are 50×50 px, with 16 px between icon and text and at most 30 ems for
            // the name.
            left_tv.setCompoundDrawables(drawableTop, null, null, null);
            left_tv.setCompoundDrawablePadding(16);
            left_tv.setMaxEms(30);

            // Normal-boss accounts with stats get one entry per boss_info item. Otherwise,
            // including before stats arrive, the stored appointments are shown, or the list is
            // emptied while there are none.
            if (item.getName().equals("第一目标顾客")) {
                if(AppUtil.isNormalBoss() && dataBean!=null){
                    setBlauerCustomerList(order_list, dataBean.boss_info);
                }else {
                    if (getDataBeanList() == null) {
                        order_list.removeAllViews();
                    } else {
                        order_list.setVisibility(View.VISIBLE);
                        setOrderList(order_list, getDataBeanList().getAppoint());
                    }
                }
            }

            // These two rows get a nested list only for normal-boss accounts, and only once stats
            // have arrived.
            if (item.getName().equals("店务细节记录")) {
                if(AppUtil.isNormalBoss()){
                    if(dataBean!=null){
                        setBlauerStoreRecordList(order_list, dataBean.boss_info);
                    }
                }
            }

            if (item.getName().equals("第一目标员工")) {
                if(AppUtil.isNormalBoss()){
                    if(dataBean!=null){
                        setBlauerTechList(order_list, dataBean.boss_info);
                    }
                }
            }


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every tap is refused with a toast until a stats reply has been stored on the
                    // adapter.
                    if (dataBean == null) {
                        showToast("未请求到数据,请稍后再试...");
                        return;
                    }

                    Bundle bundle = new Bundle();
                    switch (item.getName()) {
                        case "第一目标顾客":
                            // Normal-boss accounts toggle the nested list, turning the arrow to 90
                            // on open and back to 0 on close. Other accounts set mTid to their own
                            // uid and open SelectClientActivity, whose result arrives as
                            // HOME_SELECT_CLIENT_OK.
                            if(AppUtil.isNormalBoss()){
                                if (order_list.getVisibility() == View.VISIBLE) {
                                    order_list.setVisibility(View.GONE);
                                    AppUtil.startRotation(right_img, 0);
                                } else {
                                    order_list.setVisibility(View.VISIBLE);
                                    AppUtil.startRotation(right_img, 90);
                                }
                            }else {
                                mTid= AppUtil.getUid();
                                gotoActivity(SelectClientActivity.class);
                            }
                            break;
                        case "店务细节记录":
                            if(AppUtil.isNormalBoss()){
                                if (order_list.getVisibility() == View.VISIBLE) {
                                    order_list.setVisibility(View.GONE);
                                    AppUtil.startRotation(right_img, 0);
                                } else {
                                    order_list.setVisibility(View.VISIBLE);
                                    AppUtil.startRotation(right_img, 90);
                                }
                            }else {
                                // The meeting id is passed under "getRecordID"; the Bundle made
                                // above is used only on this path.
                                bundle.putString("getRecordID", dataBean.meeting_info_id);
                                gotoActivity(storeRecordActivity.class,bundle);
                            }

                            break;
                        case "第一目标员工":
                            if(AppUtil.isNormalBoss()){
                                if (order_list.getVisibility() == View.VISIBLE) {
                                    order_list.setVisibility(View.GONE);
                                    AppUtil.startRotation(right_img, 0);
                                } else {
                                    order_list.setVisibility(View.VISIBLE);
                                    AppUtil.startRotation(right_img, 90);
                                }
                            }else {
                                // Same pattern as the customer row, but the result returns as
                                // HOME_SELECT_STAFF_OK and sets first_tech.
                                mTid= AppUtil.getUid();
                                gotoActivity(SelectStaffActivity.class);
                            }

                            break;
                    }
                }
            });
        }
    }


    /**
     * Lists each boss_info entry by realname, with its first customer's name on the right when one
     * is set. A tap stores that entry's tid in mTid before opening SelectClientActivity, so the
     * selection is saved for that entry rather than for the viewer.
     */
    private void setBlauerCustomerList(NestFullListView order_list,final List<MorningStatResult.ListBean> blauerList) {
        NestFullListViewAdapter<MorningStatResult.ListBean> nestFullListViewAdapter =
                new NestFullListViewAdapter<MorningStatResult.ListBean>(R.layout.item_list_account_, blauerList) {
                    @Override
                    public void onBind(int pos, MorningStatResult.ListBean bean, NestFullViewHolder holder) {
                        SuperTextView superTextView = holder.getView(R.id.superTextView);
                        superTextView.setLeftString(bean.realname);
                        superTextView.setRightIcon(R.drawable.ic_right_arrow);
                        if(bean.first_customer!=null){
                            superTextView.setRightString(bean.first_customer.name);
                        }
                    }
                };
        order_list.setAdapter(nestFullListViewAdapter);
        order_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                mTid=blauerList.get(position).tid;
                gotoActivity(SelectClientActivity.class);
            }
        });
    }

    /**
     * Same as setBlauerCustomerList, but it shows first_tech and opens SelectStaffActivity, so the
     * chosen Staff becomes first_tech for the tapped entry's tid.
     */
    private void setBlauerTechList(NestFullListView order_list,final List<MorningStatResult.ListBean> blauerList) {
        NestFullListViewAdapter<MorningStatResult.ListBean> nestFullListViewAdapter =
                new NestFullListViewAdapter<MorningStatResult.ListBean>(R.layout.item_list_account_, blauerList) {
                    @Override
                    public void onBind(int pos, MorningStatResult.ListBean bean, NestFullViewHolder holder) {
                        SuperTextView superTextView = holder.getView(R.id.superTextView);
                        superTextView.setLeftString(bean.realname);
                        superTextView.setRightIcon(R.drawable.ic_right_arrow);
                        if(bean.first_tech!=null){
                            superTextView.setRightString(bean.first_tech.name);
                        }
                    }
                };
        order_list.setAdapter(nestFullListViewAdapter);
        order_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                mTid=blauerList.get(position).tid;
                gotoActivity(SelectStaffActivity.class);
            }
        });
    }


    /**
     * Shows names only. A tap opens storeRecordActivity with the fragment's current
     * meeting_info_id as "getRecordID" and the tapped entry's tid as "getStaffID".
     */
    private void setBlauerStoreRecordList(NestFullListView order_list,final List<MorningStatResult.ListBean> blauerList) {
        NestFullListViewAdapter<MorningStatResult.ListBean> nestFullListViewAdapter =
                new NestFullListViewAdapter<MorningStatResult.ListBean>(R.layout.item_list_account_, blauerList) {
                    @Override
                    public void onBind(int pos, MorningStatResult.ListBean bean, NestFullViewHolder holder) {
                        SuperTextView superTextView = holder.getView(R.id.superTextView);
                        superTextView.setLeftString(bean.realname);
                        superTextView.setRightIcon(R.drawable.ic_right_arrow);
                    }
                };
        order_list.setAdapter(nestFullListViewAdapter);
        order_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("getRecordID", dataBean.meeting_info_id);
                bundle.putString("getStaffID",blauerList.get(position).tid);
                gotoActivity(storeRecordActivity.class,bundle);
            }
        });
    }


    /**
     * Titles of more than 6 characters are cut to the first 6 plus "...", so an 8-character title
     * shows 6 characters and "...". The right side shows the start and end as HH:mm, e.g.
     * "09:00-10:30". A tap passes the appointment id as "id" and picks the boss or staff detail
     * screen by AppUtil.isBoss(), not isNormalBoss().
     */
    private void setOrderList(NestFullListView order_list,final List<ClientAppointResult.AppointBean> blauerList) {
        NestFullListViewAdapter<ClientAppointResult.AppointBean> nestFullListViewAdapter =
                new NestFullListViewAdapter<ClientAppointResult.AppointBean>(R.layout.item_list_account_, blauerList) {
                    @Override
                    public void onBind(int pos, ClientAppointResult.AppointBean bean, NestFullViewHolder holder) {
                        SuperTextView superTextView = holder.getView(R.id.superTextView);
                        // The "预约信息:" prefix is added outside the six-character limit.
                        if(bean.getTitle().length()>6){
                            superTextView.setLeftString("预约信息:"+bean.getTitle().substring(0,6)+"...");
                        }else {
                            superTextView.setLeftString("预约信息:"+bean.getTitle());
                        }
                        // The start time appears twice: in the center as formatted by
                        // timeStamp2Date, and as HH:mm on the right.
                        superTextView.setCenterString(TimeUtils.timeStamp2Date(bean.getAppoint_start()));
                        superTextView.setRightIcon(R.drawable.ic_right_arrow);
                        superTextView.setRightString(TimeUtils.timeStamp3Date(bean.getAppoint_start(), "HH:mm")+"-"+ TimeUtils.timeStamp3Date(bean.getAppoint_end(), "HH:mm"));
                    }
                };
        order_list.setAdapter(nestFullListViewAdapter);
        order_list.setOnItemClickListener(new NestFullListView
                .OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("id",blauerList.get(position).getId());
                if (AppUtil.isBoss()) {
                    gotoActivity(WeekOrderDetailBossActivity.class,bundle);
                } else {
                    gotoActivity(WeekOrderDetailActivity.class,bundle);
                }
            }
        });
    }

}
