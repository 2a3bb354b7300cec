/*
 * Shows one day's new-customer statistics as a list of report cards and lets the user move between
 * days. The date bar built in addMonthView feeds onClick, which shifts or picks the shared date
 * string. setMonthData then updates the bar and calls refreshData, whose reply reaches handleMsg
 * and initAdapterData. initAdapterData turns the response into four GuestResult sections, and
 * MyAdapter draws each one as a card with a header grid and a nested list of rows, laid out as
 * tables of title/value pairs. The picker's range ends at today, and the next-day controls are
 * hidden while the date string equals today's.
 */
package cn.calbevik.mlfbnetplatform.modular.home.newbee;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.StaffListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientNurseDiaryResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.GuestResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NewBeeResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.NurseDiaryDetailActivity;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewBeeActivity extends RecyclerViewActivity implements IRxBusPresenter {


    /* 筛选日期 */
    private int mYear;
    /**
     * With mYear above, these hold the last date chosen in the picker. mYear stays 0 until the
     * first pick, and the day arrows change date but not these fields.
     */
    private int mMonthOfYear;
    private int mDayOfMonth;
    @BindView(R.id.include_large)
    protected View include_large;
    /**
     * Message what-code that ties the statistics request in refreshData to its branch in
     * handleMsg.
     */
    private final int NEW_BEE_STAT = 1;//新客流量
    /**
     * The date being shown and sent with each request. It starts as today's date in
     * TimeUtils.DEFAULT_SDF3 format, and the arrows and the picker rewrite it.
     */
    private String date = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3);
    TextView date_tv;
    TextView last_day_tv;
    ImageView last_day_iv;
    TextView next_day_tv;
    ImageView next_day_iv;

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void initView() {
        // Pull-to-refresh is off, so new loads come only from getData and the date controls.
        mSwipeRefresh.setEnabled(false);//禁止刷新
        include_large.setVisibility(View.GONE);
        initToolBar(tool_bar, true, "新客");
        // addMonthView assigns the date views that setMonthData later writes to; until it runs,
        // those fields are null.
        addMonthView();
        addAdapter();

    }

    @Override
    public void getData() {
        // date still holds today's string here, so the first load is for today.
        refreshData();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case NEW_BEE_STAT://新客流量
                // msg.obj is expected to be a NewBeeResult, and its data becomes the list content.
                initAdapterData(((NewBeeResult) msg.obj).getData());
                break;

        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // These are the ids registered in addMonthView: the arrows shift date by one day and the
        // label opens the picker.
        switch (v.getId()) {
            case R.id.last_iv:
                setMonthData(-1);
                break;
            case R.id.date_tv:
                datePickerDialog();
                break;
            case R.id.next_iv:
                setMonthData(1);
                break;
        }
    }

    /**
     * 日期选择的监听
     */
    private void datePickerDialog() {
        // The latest selectable day is today, and weeks start on Monday.
        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                .setDateRange(null, new MonthAdapter.CalendarDay(TimeUtils.getCurTimeMills()))
                .setFirstDayOfWeek(Calendar.MONDAY)
                .setDoneText("确认")
                .setCancelText("取消")
                .setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(CalendarDatePickerDialogFragment dialog,
                                          int year, int monthOfYear, int dayOfMonth) {
                        // Calendar.set takes a zero-based month, the same kind of value onDateSet
                        // supplies, so monthOfYear is passed through unchanged before the date is
                        // formatted as yyyyMMdd.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                        //当前创建一个日期类
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, monthOfYear, dayOfMonth);
                        date = formatter.format(calendar.getTime());//传的是年月日
                        mYear = year;
                        mMonthOfYear = monthOfYear;
                        mDayOfMonth = dayOfMonth;
                        // An offset of 0 means no day shift, so only the label, the next-day
                        // visibility and the data are refreshed.
                        setMonthData(0);
                    }
                });

        // mYear is 0 before the first pick, so until then the dialog opens on its own default
        // date.
        if (mYear != 0) {
            cdp.setPreselectedDate(mYear, mMonthOfYear, mDayOfMonth);
        }

        cdp.show(getSupportFragmentManager(), "string");
    }


    /**
     * 按天切换日期并刷新数据，pos 为 0 时只刷新当前日期
     */
    private void setMonthData(int pos) {
        // pos is a day offset: -1 from the previous arrow, +1 from the next arrow, and 0 keeps the
        // date the picker set.
        if (pos != 0) {
            date = TimeUtils.dayFormat(date, pos);//传的是年月日
        }
        date_tv.setText(date);
        // On today's date the next-day controls go INVISIBLE, keeping their space; on any other
        // date they reappear.
        if (!date.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF3))) {
            next_day_iv.setVisibility(View.VISIBLE);
            next_day_tv.setVisibility(View.VISIBLE);
        } else {
            next_day_tv.setVisibility(View.INVISIBLE);
            next_day_iv.setVisibility(View.INVISIBLE);
        }
        refreshData();
    }

    private void addAdapter() {
        // The adapter starts empty and is filled later by initAdapterData through updateItems.
        mAdapter = new MyAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    public void refreshData() {
        StaffListReq req = new StaffListReq();
        // When StringUtils.isNotNull rejects date, req.date keeps its default.
        if (StringUtils.isNotNull(date))
            req.date = date;
        // Passes handler and NEW_BEE_STAT so the reply can be matched in handleMsg.
        mDataBusiness.newbeeStat(handler, NEW_BEE_STAT, req);
    }

    private void addMonthView() {
        // The bar is inflated without a parent and added to frame at the end; the ids found here
        // are the ones onClick switches on.
        View view = View.inflate(mContext, R.layout.view_last_next, null);
        date_tv = view.findViewById(R.id.date_tv);
        last_day_tv = view.findViewById(R.id.last_tv);
        last_day_iv = view.findViewById(R.id.last_iv);
        next_day_tv = view.findViewById(R.id.next_tv);
        next_day_iv = view.findViewById(R.id.next_iv);
        last_day_tv.setText("前一天");
        next_day_tv.setText("后一天");
        date_tv.setText(date);
        next_day_tv.setVisibility(View.INVISIBLE);
        next_day_iv.setVisibility(View.INVISIBLE);
        // Only the two arrow images and the date label get click listeners; the text labels beside
        // the arrows do not.
        last_day_iv.setOnClickListener(this);
        next_day_iv.setOnClickListener(this);
        date_tv.setOnClickListener(this);
        frame.addView(view);
    }


    /**
     * 新客流量相应图片及标题
     */
    private void initAdapterData(NewBeeResult.DataBean dataBean) {
        // Sections are added in display order: source, people, transaction data, replay. Each
        // GuestResult carries an icon and a title in dataBean, plus either a headBean grid or a
        // list of rows.
        List<Object> list = new ArrayList<>();
        GuestResult channelResult = new GuestResult();
        channelResult.dataBean = new GuestResult.DataBean(R.drawable.ic_newbee_new, "新客来源");
        // channel, transaction_people_number, busi, pro_busi and card_busi are read without null
        // checks, so the response must carry them. Only repaly is checked.
        List<NewBeeResult.DataBean.ChannelBean> channel = dataBean.channel;
        List<Pair<String, String>> pairs = new ArrayList<>();
        for (int i = 0; i < channel.size(); i++) {
            pairs.add(new Pair<String, String>(channel.get(i).title, channel.get(i).count));
        }
        // headBean is set only when there is at least one channel; with none, this card has
        // neither headBean nor list.
        if (ListUtil.isNotNull(pairs)) {
            channelResult.headBean = new GuestResult.HeadBean();
            channelResult.headBean.pairList = pairs;
        }
        list.add(channelResult);

        GuestResult peopleResult = new GuestResult();
        peopleResult.dataBean = new GuestResult.DataBean(R.drawable.ic_newbee_people, "成交人数");
        peopleResult.list = new ArrayList<>();
        List<NewBeeResult.DataBean.TransactionPeopleBean> transactionPeople = dataBean.transaction_people_number;
        // One row is added per transaction type, with its day count and month count as two pairs.
        for (NewBeeResult.DataBean.TransactionPeopleBean transactionPeopleBean : transactionPeople) {
            GuestResult.ListBean listBean = new GuestResult.ListBean(transactionPeopleBean.type_name, R.drawable.ic_guest_customer);
            List<Pair<String, String>> detail = new ArrayList<>();
            detail.add(new Pair<>("今日成交数", transactionPeopleBean.day_number));
            detail.add(new Pair<>("累计成交数", transactionPeopleBean.month_number));
            listBean.pairList = detail;
            peopleResult.list.add(listBean);
        }
        list.add(peopleResult);

        GuestResult dataResult = new GuestResult();
        dataResult.dataBean = new GuestResult.DataBean(R.drawable.ic_newbee_data, "成交数据");
        dataResult.list = new ArrayList<>();
        // The today row and the cumulative row each list the same three amounts, taking .day or
        // .month from busi, pro_busi and card_busi.
        GuestResult.ListBean listBeanToday = new GuestResult.ListBean("今日数据", R.drawable.ic_newbee_data_red);

        listBeanToday.pairList = new ArrayList<>();
        listBeanToday.pairList.add(new Pair<>("成交金额", dataBean.busi.day));
        listBeanToday.pairList.add(new Pair<>("产品金额", dataBean.pro_busi.day));
        listBeanToday.pairList.add(new Pair<>("开卡金额", dataBean.card_busi.day));
        dataResult.list.add(listBeanToday);

        GuestResult.ListBean listBeanCount = new GuestResult.ListBean("累计数据", R.drawable.ic_newbee_data_red);

        listBeanCount.pairList = new ArrayList<>();
        listBeanCount.pairList.add(new Pair<>("成交金额", dataBean.busi.month));
        listBeanCount.pairList.add(new Pair<>("产品金额", dataBean.pro_busi.month));
        listBeanCount.pairList.add(new Pair<>("开卡金额", dataBean.card_busi.month));

        dataResult.list.add(listBeanCount);
        list.add(dataResult);

        GuestResult replayResult = new GuestResult();
        replayResult.dataBean = new GuestResult.DataBean(R.drawable.ic_newbee_replay, "新客回放");
        replayResult.list = new ArrayList<>();
        if (ListUtil.isNotNull(dataBean.repaly)) {
            for (ClientNurseDiaryResult.ListBean replay : dataBean.repaly
            ) {
                // The row keeps the replay object, and onBind uses it to draw a customer card
                // instead of the plain title line.
                GuestResult.ListBean listBean = new GuestResult.ListBean(replay.getRealname(), R.drawable.ic_newbee_data_red);
                listBean.replay = replay;
                listBean.pairList = new ArrayList<>();
                listBean.pairList.add(new Pair<>("消费业绩", replay.getOrder_busi()));
                listBean.pairList.add(new Pair<>("消耗业绩", replay.getConsume_busi()));
                replayResult.list.add(listBean);
            }
        }
        list.add(replayResult);

        mAdapter.updateItems(list);
    }

    /**
     * Draws each GuestResult as one item_guest_table card: an icon and title, a header area
     * rebuilt on every bind, and a NestFullListView of its rows.
     */
    public class MyAdapter extends BaseQuickAdapter<GuestResult> {

        @Override
        protected void convert(BaseViewHolder holder, GuestResult item) {

            ImageView headTitleIv = holder.getView(R.id.head_title_iv);
            TextView headTitleTv = holder.getView(R.id.head_title_tv);
            LinearLayout addHeader = holder.getView(R.id.add_header);
            NestFullListView fullListView = holder.getView(R.id.cstFullShowListView);


            headTitleTv.setText(item.dataBean.main_title);
            headTitleIv.setBackgroundResource(item.dataBean.image);
            // Bound views are reused, so the header's children are cleared before updateHeaderView
            // adds new ones. Without this, tables from earlier binds would pile up.
            addHeader.removeAllViews();
            updateHeaderView(addHeader, item);
            // A new nested adapter over item.list is set on every bind.
            fullListView.setAdapter(new NestFullListViewAdapter<GuestResult.ListBean>(R.layout.item_guest_report, item.list) {
                @Override
                public void onBind(int pos, final GuestResult.ListBean listBean, NestFullViewHolder holder) {
                    LinearLayout lineTitleLin = holder.getView(R.id.line_title_lin);
                    View replayView = holder.getView(R.id.view_replay);
                    TextView lineTitleTv = holder.getView(R.id.line_title_tv);
                    ImageView lineTitleIv = holder.getView(R.id.line_title_iv);
                    View xuxianView = holder.getView(R.id.xuxian_view);
                    TableLayout tabLayout = holder.getView(R.id.tab_layout);
                    TableLayout tabLayout1 = holder.getView(R.id.tab_layout1);
                    // Both tables are cleared first for the same reuse reason.
                    tabLayout.removeAllViews();
                    tabLayout1.removeAllViews();
                    // A row with no sub_title hides the title line. A replay row shows the
                    // customer card instead. Any other row shows the title with its icon.
                    if (StringUtils.isNull(listBean.sub_title)) {
                        lineTitleLin.setVisibility(View.GONE);
                    } else {
                        if (listBean.replay != null) {
                            lineTitleLin.setVisibility(View.GONE);
                            replayView.setVisibility(View.VISIBLE);
                            replayView.setBackgroundResource(R.color.yellow_bg);
                            TextView nameTv = holder.getView(R.id.name_tv);
                            nameTv.setText(listBean.replay.getRealname());
                            TextView identityTv = holder.getView(R.id.identity_tv);
                            if (StringUtils.isNotNull(listBean.replay.getCustomer_type_desc())) {
                                identityTv.setVisibility(View.VISIBLE);
                                identityTv.setText(listBean.replay.getCustomer_type_desc());
                            } else {
                                identityTv.setVisibility(View.GONE);
                            }
                            TextView telTv = holder.getView(R.id.tel_tv);
                            telTv.setText(listBean.replay.getTel());
                            TextView timeTv = holder.getView(R.id.time_tv);
                            timeTv.setText(TimeUtils.timeStamp2Date(listBean.replay.getReplay_time()));
                            ImageView leftImg = holder.getView(R.id.listitem_left_img);
                            leftImg.setVisibility(View.VISIBLE);
                            ImageLoader.loadFitCenter(mContext, listBean.replay.getImage(), leftImg, R.drawable.userpic);
                            ImageView rightArrowIv = holder.getView(R.id.right_arrow_iv);
                            rightArrowIv.setVisibility(View.VISIBLE);
                            // Opens NurseDiaryDetailActivity with the replay's id and type "1".
                            replayView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", listBean.replay.getId());
                                    bundle.putString("type", "1");
                                    gotoActivity(NurseDiaryDetailActivity.class, bundle);
                                }
                            });

                        } else {
                            lineTitleLin.setVisibility(View.VISIBLE);
                            lineTitleTv.setText(listBean.sub_title);
                            lineTitleIv.setBackgroundResource(listBean.image);
                            replayView.setVisibility(View.GONE);
                        }

                    }

                    if (ListUtil.isNotNull(listBean.pairList)) {

                        // Up to three pairs fit one table with per-cell dividers. More pairs split
                        // into the first three and the rest, which go in a second table under the
                        // dashed view; for example, 5 pairs become 3 + 2.
                        if (listBean.pairList.size() <= 3) {
                            tabLayout1.setVisibility(View.GONE);
                            xuxianView.setVisibility(View.GONE);
                            setTableItem(tabLayout, listBean.pairList, true);

                        } else {
                            xuxianView.setVisibility(View.VISIBLE);
                            tabLayout1.setVisibility(View.VISIBLE);
                            setTableItem(tabLayout, listBean.pairList.subList(0, 3), false);
                            setTableItem(tabLayout1, listBean.pairList.subList(3, listBean.pairList.size()), false);
                        }

                    }
                }
            });


        }

        /**
         * Lays out headBean pairs three per table; for example, 2 pairs give a single table with
         * no divider line.
         */
        private void updateHeaderView(LinearLayout addHeader, GuestResult item) {
            GuestResult.HeadBean headBean = item.headBean;
            if (headBean != null) {
                List<Pair<String, String>> pairList = headBean.pairList;
                if (ListUtil.isNotNull(pairList)) {
                    if (pairList.size() <= 3) {
                        TableLayout tableLayout = new TableLayout(mContext);
                        tableLayout.setStretchAllColumns(true);
                        setTableItem(tableLayout, pairList.subList(0, pairList.size()), false);
                        addHeader.addView(tableLayout);
                    } else {
                        // number is the table count, pairList.size() divided by 3 and rounded up:
                        // 7 pairs give 7/3 = 2, plus 1 = 3 tables holding pairs 0-2, 3-5 and 6.
                        int number = 0;
                        if (pairList.size() % 3 == 0) {
                            number = pairList.size() / 3;
                        } else {
                            number = (pairList.size() / 3) + 1;
                        }
                        for (int i = 0; i < number; i++) {
                            TableLayout tableLayout = new TableLayout(mContext);
                            tableLayout.setStretchAllColumns(true);
                            // Full tables take exactly three pairs. The last one takes what is
                            // left and is followed by a common_line divider, which the
                            // three-or-fewer branch never adds.
                            if (i != number - 1) {
                                setTableItem(tableLayout, pairList.subList(i * 3, i * 3 + 3), false);
                                addHeader.addView(tableLayout);
                            } else {
                                setTableItem(tableLayout, pairList.subList(i * 3, pairList.size()), false);
                                View view = LayoutInflater.from(mContext).inflate(R.layout.common_line, null);
                                addHeader.addView(tableLayout);
                                addHeader.addView(view);
                            }
                        }
                    }
                }
            }

            // Empty state: with no header grid and a list that ListUtil.isNull accepts, the card
            // shows a placeholder text instead.
            if (headBean == null && ListUtil.isNull(item.list)) {
                TextView textView = (TextView) View.inflate(mContext, R.layout.item_list_contact_count, null);
                textView.setText("没有数据");
                addHeader.addView(textView);
            }

        }

        /**
         * Each call builds a single TableRow with one inflated item_report_ cell per pair, so all
         * pairs passed in share one row. isLine shows or hides each cell's divider.
         */
        private void setTableItem(TableLayout tableLayout, List<Pair<String, String>> pairList, boolean isLine) {

            TableRow tableRow = new TableRow(mContext);
            for (int i = 0; i < pairList.size(); i++) {
                Pair<String, String> pair = pairList.get(i);

                View view = LayoutInflater.from(mContext).inflate(R.layout.item_report_, null);
                TextView titleTv = view.findViewById(R.id.title_tv);
                TextView valueTv = view.findViewById(R.id.value_tv);
                View viewXuXian = view.findViewById(R.id.xuxian_view);

                if (isLine) {
                    viewXuXian.setVisibility(View.VISIBLE);
                } else {
                    viewXuXian.setVisibility(View.GONE);
                }

                titleTv.setText(pair.first);
                valueTv.setText(pair.second);

                tableRow.addView(view);
            }

            tableLayout.addView(tableRow);
        }

        public MyAdapter(Context context, List<GuestResult> items) {
            super(context, items);
        }

        public MyAdapter(Context context) {
            super(context);
        }


        /**
         * This layout is used for every outer card.
         */
        @Override
        protected int attachLayoutRes() {
            return R.layout.item_guest_table;
        }
    }


}
