/*
 * Shows an appointment board: a list of entries, each with a title, a people count, a cycling icon
 * and an expandable set of name labels for the people in that entry. initDatas builds the icon
 * table and asks for the board, and the reply arrives in handleMsg, which hands the entry list to
 * the adapter. A header row above the list opens a date picker. Picking a date stores it in
 * chooseDate, shows it in the header and asks for the board again for that date. Tapping a name
 * label opens WeekOrderDetailBossActivity with that person's appointment id.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeNewReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.appointmentDatabord;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.widget.MyLableView;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * 预约看板
 */
public class appointmentDatabordFragment extends BaseFragment {


    /**
     * Created in initViews with no data and filled only through refresh calls in handleMsg.
     */
    private MyAdapter adapter;
    private List<appointmentDatabord.DataBean> dataBean;
    /**
     * Icons that convert picks by row position, so this array must be filled in initDatas before
     * any row is drawn.
     */
    private int[] imageArray;
    // bound by appointmentDatabordFragment_ViewBinding
    ListView listview;
    /**
     * Request code sent with the board request and matched in handleMsg to recognise its reply.
     */
    private final int APPOINT_BORD_DATA=1;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_client_task;
    }

    @Override
    protected void initViews() {
        // Starts empty; rows appear once handleMsg calls refresh.
        adapter = new MyAdapter(listview, null);
        LinearLayout header = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_time_choose, null);
        time_date = header.findViewById(R.id.time_date);

        // The whole header row is clickable, not just the date text.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CalendarDatePickerDialogFragment datePickerDialogFragment = new CalendarDatePickerDialogFragment()
                        .setDateRange(null, null)
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setDoneText("确认")
                        .setCancelText("取消")
                        .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                            @Override
                            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                                SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd");
                                Calendar calendar = Calendar.getInstance();
                                // monthOfYear goes straight into Calendar.set, whose month is
                                // zero-based, so no offset is added; the time of day stays at the
                                // current time, which the yyyyMMdd pattern drops.
                                calendar.set(year, monthOfYear, dayOfMonth);
                                // The compact yyyyMMdd form is what the request sends; the header
                                // shows a dashed copy of it.
                                chooseDate = s.format(calendar.getTime());
                                StringBuilder bud = new StringBuilder();
                                bud.append(s.format(calendar.getTime()));
                                // Turns yyyyMMdd into yyyy-MM-dd: the first dash at index 4 shifts
                                // the month right by one, so the second goes at index 7, after
                                // four year digits, a dash and two month digits.
                                bud.insert(4, "-");
                                bud.insert(7, "-");
                                // The board is fetched again right after the header changes, so
                                // the list matches the date shown.
                                time_date.setText(bud);
                                //筛选结果
                                getDataFromSever();
                            }
                        });
                datePickerDialogFragment.show(getFragmentManager(), "string");
            }
        });
        // The header is added before setAdapter, because ListView on older Android versions
        // rejects addHeaderView once an adapter is set.
        listview.addHeaderView(header);
        listview.setAdapter(adapter);

    }


    //日期选择
    TextView time_date;
    //选择的日期
    private String chooseDate="";

    @Override
    protected void initDatas() {
        imageArray = new int[]{
                R.drawable.appoint_health, R.drawable.appoint_surgery, R.drawable.appoint_km,
                R.drawable.appoint_beautif, R.drawable.appoint_integral, R.drawable.appoint_edit,
                R.drawable.appoint_find, R.drawable.appoint_gift, R.drawable.appoint_play,
                R.drawable.appoint_collect
        };

        getDataFromSever();
    }

    /**
     * Builds the board request: while chooseDate is still empty the date field is left at its
     * default, otherwise the chosen yyyyMMdd string is sent.
     */
    public void getDataFromSever(){

        HomeNewReq req=new HomeNewReq();
        if (!chooseDate.isEmpty()){
            req.date = chooseDate;
        }
        mDataBusiness.appointDatabord(mHandler, APPOINT_BORD_DATA, req);
    }


    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void handleMsg(Message msg) {
        // Other message codes are ignored. A null data list still calls refresh, with null, so old
        // rows are not left on screen.
        if (msg.what == APPOINT_BORD_DATA) {
            appointmentDatabord boardInfo=(appointmentDatabord)msg.obj;
            dataBean=boardInfo.getData();
            if(dataBean!=null) {
                adapter.refresh(boardInfo.getData());
            }else{
                adapter.refresh(null);
            }
        }
    }

    public class MyAdapter extends KJAdapter<appointmentDatabord.DataBean> {

        public MyAdapter(AbsListView view, List<appointmentDatabord.DataBean> mDatas) {
            super(view, mDatas, R.layout.item_appoint_bord_view);
        }

        @Override
        public void convert(AdapterHolder holder, final appointmentDatabord.DataBean item, boolean isScrolling) {
            // Cycles the icons by row position, for example position 12 gives 12 % 9 = 3, the
            // fourth drawable.
            int tag = holder.getPosition() % 9;
            holder.setText(R.id.listitem_left_tv, item.getConsume_title());
            holder.setText(R.id.listitem_right_tv, item.getPeople());
            ((ImageView) holder.getView(R.id.contact_head)).setImageResource(imageArray[tag]);
            final ImageView listitem_right_img = holder.getView(R.id.listitem_right_img);
            final RelativeLayout item_lin = holder.getView(R.id.item_lin);
            final MyLableView labsView = holder.getView(R.id.labels);
            // Toggles the label area: if it is visible, it is hidden and the arrow turns back to 0
            // degrees; otherwise the arrow turns to 90 degrees, but the labels appear only when
            // the entry has people.
            item_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (labsView.getVisibility() == View.VISIBLE) {//已显示
                        labsView.setVisibility(View.GONE);
                        AppUtil.startRotation(listitem_right_img, 0.0f);
                    } else {
                        if (item.getPeople_info().size() > 0) {
                            labsView.setVisibility(View.VISIBLE);
                        }
                        AppUtil.startRotation(listitem_right_img, 90.0f);
                    }
                }
            });

            // Labels are set for every item. An item with no people gets none and its label area is hidden.
            setLabels(item.getPeople_info(), labsView);
            if (item.getPeople_info().size() == 0) {
                labsView.setVisibility(View.GONE);
            }
            // position indexes people_info directly, which works because setLabels builds the
            // labels in that list's order.
            labsView.setOnLabelClickListener(new MyLableView.OnLabelClickListener() {
                @Override
                public void onLabelClick(View label, String str, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getPeople_info().get(position).getAppoint_id());
                    gotoActivity(WeekOrderDetailBossActivity.class, bundle);
                }
            });
        }

        /**
         * 设置预约人标签
         */
        private void setLabels(List<appointmentDatabord.DataBean.ListBean> labels, MyLableView labsView) {
            // A null list is treated as empty, so the label view still receives a list.
            if (labels == null) {
                labels = new ArrayList<appointmentDatabord.DataBean.ListBean>();
            }
            ArrayList<String> label_items = new ArrayList<>();
            for (int i = 0; i < labels.size(); i++) {
                // Each label is the real name followed by the customer type in full-width
                // parentheses, as realname（customer_type_desc）.
                String label_item = labels.get(i).getRealname() + "（" + labels.get(i).getCustomer_type_desc() + "）";
                label_items.add(label_item);
            }

            labsView.setLabels(label_items);
        }
    }
}
