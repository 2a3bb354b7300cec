/*
 * Shows one staff member's performance summary. The staff member passed in the launching intent
 * becomes a profile header above the list, and a single statistics request is sent for that
 * member's uid. handleMsg picks up the reply by the TOTAL_STAT code and passes it to
 * initAdapterData, which reshapes it into three groups for GuestAdapter. The header and adapter
 * built in initView both read the staff field, and initAdapterData fills that same adapter.
 * Pull-to-refresh is turned off, so in this class data is requested only through getData.
 */
package cn.calbevik.mlfbnetplatform.modular.home.allguest;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.home.GuestAdapter;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity;
import cn.calbevik.mlfbnetplatform.bean.Staff;
import cn.calbevik.mlfbnetplatform.core.network.request.StaffListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.AllGuestResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.GuestResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 全客
 */
public class StaffGuestActivity extends RecyclerViewActivity implements IRxBusPresenter {

    /**
     * Message code sent with the statistics request; handleMsg only processes messages whose what
     * equals it.
     */
    private final int TOTAL_STAT = 1;

    /**
     * Set from the "item" extra in initView; both the header and the request uid come from it.
     */
    private Staff staff;


    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    public void initView() {
        mSwipeRefresh.setEnabled(false);
        // Has to come before addAdapter, which reads staff to fill the header. The key matches the
        // one StaffGuestListFragment puts in its bundle.
        staff = (Staff) getIntent().getExtras().getSerializable("item");
        initToolBar(tool_bar, true, "全客");
        addAdapter();
    }

    @Override
    public void getData() {
        refreshData();
    }

    @Override
    public void handleMsg(Message msg) {
        // Messages with any other code are ignored.
        if (msg.what == TOTAL_STAT) {
            AllGuestResult result = (AllGuestResult) msg.obj;
            initAdapterData(result.getData());
        }
    }

    private void addAdapter() {
        // The header reuses the staff list row layout, with the selection area and right arrow
        // hidden, so it reads as a static profile card.
        View headerview = LayoutInflater.from(mContext).inflate(R.layout.view_basic_customer_select, null);
        CircleImageView listitem_left_img = headerview.findViewById(R.id.listitem_left_img);
        TextView name_tv = headerview.findViewById(R.id.name_tv);
        TextView identity_tv = headerview.findViewById(R.id.identity_tv);
        TextView tel_tv = headerview.findViewById(R.id.tel_tv);
        LinearLayout select_lin = headerview.findViewById(R.id.select_lin);
        ImageView right_back_iv = headerview.findViewById(R.id.right_back_iv);
        select_lin.setVisibility(View.GONE);
        right_back_iv.setVisibility(View.GONE);
        ImageLoader.loadFitCenter(mContext, staff.getImage(), listitem_left_img, R.drawable.userpic);
        name_tv.setText(staff.getRealname());
        tel_tv.setText(staff.getTel());
        // The identity line is hidden when AppUtil yields no identity text, so an empty label
        // takes no space.
        if (StringUtils.isNull(AppUtil.getIdentity(staff))) {
            identity_tv.setVisibility(View.GONE);
        } else {
            identity_tv.setVisibility(View.VISIBLE);
            identity_tv.setText(AppUtil.getIdentity(staff));
        }

        mAdapter = new GuestAdapter(mContext);
        mAdapter.addHeaderView(headerview);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, (GuestAdapter) mAdapter);
    }


    //刷新数据
    public void refreshData() {
        // Without a staff, the request goes out with target_uid unset.
        StaffListReq stafflistreq = new StaffListReq();
        if (staff != null) {
            stafflistreq.target_uid = staff.getUid();
        }
        mDataBusiness.totalStat(handler, TOTAL_STAT, stafflistreq);
    }

    /**
     * Builds three groups in fixed order: three-sync tasks, customer data, project data. Each row
     * carries label/value pairs, and every rate value gets a "%" suffix, so a rate of "85" shows
     * as "85%".
     */
    private void initAdapterData(AllGuestResult.DataBeanX data) {
        List<GuestResult> groups = new ArrayList<>();
        GuestResult one = new GuestResult();
        one.dataBean = new GuestResult.DataBean(R.drawable.ic_synchronization, "三同步任务");
        one.list = new ArrayList<>();
        GuestResult.ListBean onelist1 = new GuestResult.ListBean("消耗", R.drawable.ic_guest_con);
        GuestResult.ListBean onelist2 = new GuestResult.ListBean("客装", R.drawable.ic_guest_pro);
        GuestResult.ListBean onelist3 = new GuestResult.ListBean("销售", R.drawable.ic_guest_sale);
        one.list.add(onelist1);
        one.list.add(onelist2);
        one.list.add(onelist3);
        // This order must match one.list (index 0 consumption, 1 customer products, 2 sales),
        // because the loop attaches the i-th stat to the i-th row.
        List<AllGuestResult.DataBeanX.ConStatBean> daylist = new ArrayList<>();
        daylist.add(data.getCon_stat());
        daylist.add(data.getPro_stat());
        daylist.add(data.getSale_stat());
        for (int i = 0; i < daylist.size(); i++) {
            AllGuestResult.DataBeanX.ConStatBean con = daylist.get(i);
            List<Pair<String, String>> copairList = new ArrayList<>();
            // Each row gets six pairs: the daily task, amount and rate, then the monthly task,
            // cumulative amount and rate.
            copairList.add(new Pair<String, String>("日任务", con.day.task));
            copairList.add(new Pair<String, String>("当日完成金额", con.day.done));
            copairList.add(new Pair<String, String>("完成率", con.day.rate + "%"));
            copairList.add(new Pair<String, String>("月任务", con.month.task));
            copairList.add(new Pair<String, String>("累计完成金额", con.month.done));
            copairList.add(new Pair<String, String>("完成率", con.month.rate + "%"));
            one.list.get(i).pairList = copairList;
        }
        groups.add(one);

        GuestResult two = new GuestResult();
        two.dataBean = new GuestResult.DataBean(R.drawable.ic_customer_data, "顾客数据");
        two.list = new ArrayList<>();
        AllGuestResult.DataBeanX.CustomerBean customer = data.getCustomer();
        List<AllGuestResult.DataBeanX.CustomerBean.DataBean> customerlist = customer.getData();
        // The first row has an empty title and holds the five customer totals. One row per
        // customer bucket follows it.
        GuestResult.ListBean twolist1 = new GuestResult.ListBean("", R.drawable.ic_guest_customer);
        List<Pair<String, String>> ctpairList = new ArrayList<>();
        ctpairList.add(new Pair<String, String>("常顾客", customer.getUsual_num()));
        ctpairList.add(new Pair<String, String>("活动顾客", customer.getAct_num()));
        ctpairList.add(new Pair<String, String>("有效顾客", customer.getValid_num()));
        ctpairList.add(new Pair<String, String>("激活顾客", customer.getActive_num()));
        ctpairList.add(new Pair<String, String>("新客", customer.getNewbee_num()));
        twolist1.pairList = ctpairList;
        two.list.add(twolist1);
        for (AllGuestResult.DataBeanX.CustomerBean.DataBean bean : customerlist) {
            GuestResult.ListBean twolist = new GuestResult.ListBean(bean.getTitle(), R.drawable.ic_guest_customer);
            List<Pair<String, String>> pairList = new ArrayList<>();
            pairList.add(new Pair<String, String>("有效顾客数", bean.getNum()));
            pairList.add(new Pair<String, String>("金额占比", bean.getRate() + "%"));
            twolist.pairList = pairList;
            two.list.add(twolist);
        }

        groups.add(two);

        GuestResult three = new GuestResult();
        three.dataBean = new GuestResult.DataBean(R.drawable.ic_customer_data, "项目数据");
        three.list = new ArrayList<>();
        List<AllGuestResult.DataBeanX.ServiceBean> datalist = data.getService();
        // Card entries are appended, in place, after the service entries in whatever list
        // getService returns. Both kinds then appear as one run of project rows with the same
        // three pairs.
        datalist.addAll(data.getCard());
        for (AllGuestResult.DataBeanX.ServiceBean bean : datalist) {
            GuestResult.ListBean threelist = new GuestResult.ListBean(bean.getTitle(), R.drawable.ic_guest_project);
            List<Pair<String, String>> pairList = new ArrayList<>();
            pairList.add(new Pair<String, String>("有效顾客数", bean.getNum()));
            pairList.add(new Pair<String, String>("普及率", bean.getPopularity_rate() + "%"));
            pairList.add(new Pair<String, String>("金额占比", bean.getRate() + "%"));
            threelist.pairList = pairList;
            three.list.add(threelist);
        }
        groups.add(three);
        // Hands the three groups to the adapter through updateItems.
        mAdapter.updateItems(groups);
    }

}
