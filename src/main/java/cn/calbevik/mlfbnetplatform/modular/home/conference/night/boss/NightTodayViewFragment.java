/*
 * Shows the evening meeting's list of staff with their income for the day, and opens a staff
 * detail screen when a row is tapped. initDatas reads an optional date argument and requests the
 * list through mDataBusiness, which replies on mHandler. handleMsg then loads that reply into
 * MyAdapter. The same date field filters the request and is passed on to the detail screen, so a
 * date given in the arguments drives both.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeNightReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTodayViewResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * @描述: 晚会 今日员工收入列表，点击跳转到员工详情
 */
public class NightTodayViewFragment extends BaseFragment {

    /**
     * Message code that links the nightTodayView request to its reply in handleMsg, so both must
     * use the same value.
     */
    private final int NIGHT_TODAY_CUSTOMER = 1;

    ListView listview;
    private MyAdapter adapter;

    /**
     * Date taken from the fragment arguments. It stays null when none is given, and then neither
     * the request nor the detail screen receives one.
     */
    public String date;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_client_task;
    }

    @Override
    protected void initViews() {
        View lineView = LayoutInflater.from(mContext).inflate(R.layout.common_line_large, null);
        // The adapter starts with no data; rows appear only after handleMsg calls refresh.
        adapter = new MyAdapter(listview, null);
        // The spacer is a list header, so every data row's position is shifted by the header
        // count. It is added before setAdapter, which older Android versions require for header
        // views.
        listview.addHeaderView(lineView);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (id == -1) { // 点击的是头部
                    return;
                }
                Bundle bundle = new Bundle();
                // Subtracting the header count turns the list position into the adapter index. For
                // example, with one header, position 1 is data item 0.
                bundle.putString("uid", adapter.getItem(position - listview.getHeaderViewsCount()).uid);
                if (date != null) {
                    bundle.putString("date", date);
                }

                gotoActivity(NightTodayStaffDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            date = bundle.getString("date");
        }
        requestData();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == NIGHT_TODAY_CUSTOMER) {
            NightTodayViewResult nightTodayResult = (NightTodayViewResult) msg.obj;
            // The reply replaces the adapter's whole data set with the returned rows.
            adapter.refresh(nightTodayResult.getData());
        }
    }

    public void requestData() {
        HomeNightReq req = new HomeNightReq();
        // A null or empty date leaves req.date unset.
        if(StringUtils.isNotNull(date)) {
            req.date = date;
        }
        mDataBusiness.nightTodayView(mHandler,NIGHT_TODAY_CUSTOMER,req);
    }

    @Override
    protected void updateViews(boolean b) {

    }

    public class MyAdapter extends KJAdapter<NightTodayViewResult.DataBean> {

        public MyAdapter(AbsListView view, List<NightTodayViewResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.standard_listitem_view);
        }

        @Override
        public void convert(AdapterHolder holder, NightTodayViewResult.DataBean item, boolean b) {
            ImageView headView = holder.getView(R.id.contact_head);
            headView.setVisibility(View.VISIBLE);
            ImageLoader.loadFitCenter(mContext, item.image, headView, R.drawable.userpic);
            holder.getView(R.id.listitem_center_tv).setVisibility(View.VISIBLE);
            holder.setText(R.id.listitem_left_tv, item.name);
            // The middle column shows the text AppUtil.getUserModel derives from the item's role
            // type and uid, so role_type must not be null.
            holder.setText(R.id.listitem_center_tv, AppUtil.getUserModel(item.role_type.role_type,item.role_type.uid));

            // The right column shows today's income in yuan. For example, an income of 120 gives
            // 今日收入:120元.
            holder.setText(R.id.listitem_right_tv, "今日收入:" + item.income+"元");
        }

    }
}
