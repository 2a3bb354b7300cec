/*
 * Shows the boss's evening-meeting statistics for today, or for the date passed in the arguments,
 * inside a ListView whose only row is an inflated header view held by a MergeAdapter. initDatas
 * reads the date and calls requestData. The reply comes back through the base handler to
 * handleMsg, which fills the counters, rebuilds the achievement rows via checkData, splitList and
 * addViewWithData, and binds three nested staff lists. Header clicks either toggle those lists
 * with a rotating arrow or open a training, example or evening-summary screen, depending on
 * AppUtil.isNormalBoss. While the view exists, confirm events on the RxBus trigger a fresh
 * request.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeNightReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTodayResult;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.content.EveningSummaryActivity;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.content.ExampleActivity;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.content.TrainingActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.PlayBackEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.allen.library.SuperTextView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

import rx.functions.Action1;

/**
 * Acts as the click listener for the three header rows through onClick, and registers for bus
 * events through IRxBusPresenter.
 */
public class NightTodayFragment extends BaseFragment implements IRxBusPresenter {

    /**
     * Message code passed to nightTodayStat and matched again in handleMsg, so only this request's
     * reply is handled there.
     */
    private final int NIGHT_TODAY_STAT = 1;

    /**
     * Bound by NightTodayFragment_ViewBinding to R.id.client_detail_listview; its adapter holds
     * just the header view built in initViews.
     */
    ListView listview;
    private MergeAdapter adapter;
    LinearLayout week_lin;
    private TextView staff_num_tv, con_customer_num_tv, target_customer_num_tv, service_num_tv, con_busi_tv, pro_busi_tv, card_busi_tv;
    private LinearLayout achievement_lay1, achievement_lay2, achievement_lay3;
    private RelativeLayout training_rel, example_rel, evening_summary_rel;
    private ExpandableLayout expandable_layout_1, expandable_layout_2, expandable_layout_3;
    private ImageView example_iv, training_iv, evening_summary_iv;
    private NestFullListView cstFullShowListView_1, cstFullShowListView_2, cstFullShowListView_3;
    /**
     * Staff entries from the latest reply's boss_info. All three nested lists and their click
     * listeners index into this same list, and onClick does nothing while it is still null.
     */
    public List<NightTodayResult.ListBean> blauerList;
    /**
     * mTraining, mSummary, evening_summary and evening_summary_shared are set in handleMsg from
     * the first boss_info entry or the top-level fallback, and are sent when a non-normal boss
     * opens a detail screen. date comes from the fragment arguments and, when set, is forwarded
     * with the request and every navigation.
     */
    public String mTraining, mSummary, evening_summary, evening_summary_shared, date;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_night_today;
    }

    @Override
    protected void initViews() {
        // The header is inflated without a parent and added as the MergeAdapter's only view, so
        // the whole page scrolls as one list row.
        adapter = new MergeAdapter();
        View childView = LayoutInflater.from(mContext).inflate(R.layout.fragment_conference_data, null);
        staff_num_tv = childView.findViewById(R.id.staff_num_tv);
        con_customer_num_tv = childView.findViewById(R.id.con_customer_num_tv);
        target_customer_num_tv = childView.findViewById(R.id.target_customer_num_tv);
        service_num_tv = childView.findViewById(R.id.service_num_tv);

        achievement_lay1 = childView.findViewById(R.id.achievement_lay1);
        achievement_lay2 = childView.findViewById(R.id.achievement_lay2);
        achievement_lay3 = childView.findViewById(R.id.achievement_lay3);

        training_rel = childView.findViewById(R.id.training_rel);
        example_rel = childView.findViewById(R.id.example_rel);
        evening_summary_rel = childView.findViewById(R.id.evening_summary_rel);

        example_iv = childView.findViewById(R.id.example_iv);
        training_iv = childView.findViewById(R.id.training_iv);
        evening_summary_iv = childView.findViewById(R.id.evening_summary_iv);

        expandable_layout_1=childView.findViewById(R.id.expandable_layout_1);
        expandable_layout_2=childView.findViewById(R.id.expandable_layout_2);
        expandable_layout_3=childView.findViewById(R.id.expandable_layout_3);
        cstFullShowListView_1 = childView.findViewById(R.id.cstFullShowListView_1);
        cstFullShowListView_2 = childView.findViewById(R.id.cstFullShowListView_2);
        cstFullShowListView_3 = childView.findViewById(R.id.cstFullShowListView_3);

        adapter.addView(childView);
        listview.setAdapter(adapter);
        // All three rows go to this fragment's onClick, which tells them apart by view id.
        training_rel.setOnClickListener(this);
        example_rel.setOnClickListener(this);
        evening_summary_rel.setOnClickListener(this);

        // week_lin is hidden only if date is already set when this runs, so viewing a given date
        // removes the link to WeekOrderActivity.
        if (date != null)
            week_lin.setVisibility(View.GONE);
        week_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(WeekOrderActivity.class);
            }
        });
    }

    @Override
    protected void updateViews(boolean IsPrepared) {

    }

    @Override
    protected void initDatas() {
        // Arguments are optional; without a "date" key the request goes out with no date.
        Bundle bundle = this.getArguments();
        if (bundle != null)
            date = bundle.getString("date");
        requestData();
    }

    @Override
    public void handleMsg(Message msg) {
        // For this code, msg.obj is cast to NightTodayResult.
        if (msg.what == NIGHT_TODAY_STAT) {
            NightTodayResult res = (NightTodayResult) msg.obj;
            NightTodayResult.DataBean data = res.getData();
            staff_num_tv.setText(data.staff_num);
            con_customer_num_tv.setText(data.con_customer_num);
            target_customer_num_tv.setText(data.target_customer_num);
            service_num_tv.setText(data.service_num);
            // checkData clears and rebuilds all three achievement containers on each reply, so
            // repeated refreshes don't stack rows.
            checkData(data);
            // boss_info.get(0) throws when boss_info is null or empty. The catch then shows a
            // no-data toast and falls back to the top-level training, summary and evening_summary
            // fields, with no shared flag.
            try {
                mTraining = data.boss_info.get(0).training;
                mSummary = data.boss_info.get(0).summary;
                evening_summary = data.boss_info.get(0).evening_summary;
                evening_summary_shared = data.boss_info.get(0).evening_summary_shared;
            }catch (Exception e){
                showToast("没有数据");
                mTraining = data.training;
                mSummary = data.summary;
                evening_summary = data.evening_summary;
                evening_summary_shared = null;
            }
            // A new adapter is set on each reply, and the click listeners read blauerList at click
            // time, so a tap uses the latest list.
            blauerList = res.getData().boss_info;
            // Example list: each row shows the staff member's realname with a right arrow. Tapping
            // it opens ExampleActivity with that person's summary as data and tid as uid.
            cstFullShowListView_1.setAdapter(new NestFullListViewAdapter<NightTodayResult.ListBean>(R.layout.item_list_account_, blauerList) {

                @Override
                public void onBind(int pos, NightTodayResult.ListBean bean, NestFullViewHolder holder) {
                    SuperTextView superTextView = holder.getView(R.id.superTextView);
                    superTextView.setRightIcon(R.drawable.ic_right_arrow);
                    superTextView.setLeftString(bean.realname);
                }
            });
            cstFullShowListView_1.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                @Override
                public void onItemClick(NestFullListView parent, View view, int position) {
                    NightTodayResult.ListBean item = blauerList.get(position);
                    Bundle bundle = new Bundle();
                    if (date != null)
                        bundle.putString("date", date);
                    bundle.putString("data", item.summary);
                    bundle.putString("uid", item.tid);
                    gotoActivity(ExampleActivity.class, bundle);
                }
            });
            // Training list with the same rows; tapping opens TrainingActivity with that person's
            // training text.
            cstFullShowListView_2.setAdapter(new NestFullListViewAdapter<NightTodayResult.ListBean>(R.layout.item_list_account_, blauerList) {

                @Override
                public void onBind(int pos, NightTodayResult.ListBean bean, NestFullViewHolder holder) {
                    SuperTextView superTextView = holder.getView(R.id.superTextView);
                    superTextView.setRightIcon(R.drawable.ic_right_arrow);
                    superTextView.setLeftString(bean.realname);
                }
            });
            cstFullShowListView_2.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                @Override
                public void onItemClick(NestFullListView parent, View view, int position) {
                    NightTodayResult.ListBean item = blauerList.get(position);
                    Bundle bundle = new Bundle();
                    if (date != null)
                        bundle.putString("date", date);
                    bundle.putString("data", item.training);
                    bundle.putString("uid", item.tid);
                    gotoActivity(TrainingActivity.class, bundle);
                }
            });
            // Evening-summary list; tapping opens EveningSummaryActivity with the person's
            // evening_summary and passes evening_summary_shared as is_select.
            cstFullShowListView_3.setAdapter(new NestFullListViewAdapter<NightTodayResult.ListBean>(R.layout.item_list_account_, blauerList) {

                @Override
                public void onBind(int pos, NightTodayResult.ListBean bean, NestFullViewHolder holder) {
                    SuperTextView superTextView = holder.getView(R.id.superTextView);
                    superTextView.setRightIcon(R.drawable.ic_right_arrow);
                    superTextView.setLeftString(bean.realname);
                }
            });
            cstFullShowListView_3.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                @Override
                public void onItemClick(NestFullListView parent, View view, int position) {
                    NightTodayResult.ListBean item = blauerList.get(position);
                    Bundle bundle = new Bundle();
                    if (date != null)
                        bundle.putString("date", date);
                    bundle.putString("data", item.evening_summary);
                    bundle.putString("uid", item.tid);
                    bundle.putString("is_select", item.evening_summary_shared);
                    gotoActivity(EveningSummaryActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any of the three confirm statuses calls requestData so the page reflects the
        // confirmation, and other statuses are ignored. The registration is dropped again in
        // onDestroyView.
        registerRxBus(PlayBackEvent.class, new Action1<PlayBackEvent>() {
            @Override
            public void call(PlayBackEvent bean) {
                switch (bean.checkStatus) {
                    case PlayBackEvent.TRAIN_CONFIRM:
                        requestData();
                        break;
                    case PlayBackEvent.EXAMPLE_CONFIRM:
                        requestData();
                        break;
                    case PlayBackEvent.EVENING_SUMMARY_CONFIRM:
                        requestData();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterRxBus();
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Clicks are ignored until the first reply has set blauerList.
        if (blauerList == null)
            return;
        switch (view.getId()) {
            case R.id.training_rel:
                // A normal boss toggles expandable_layout_2 and turns the arrow to 90 degrees when
                // opening or back to 0 when closing. Anyone else opens TrainingActivity for their
                // own uid with mTraining.
                if (AppUtil.isNormalBoss()) {
                    if (expandable_layout_2.isExpanded()) {
                        expandable_layout_2.collapse();
                        startRotation(training_iv, 0f);
                    } else {
                        expandable_layout_2.expand();
                        startRotation(training_iv, 90f);
                    }

                } else {
                    if (date != null)
                        bundle.putString("date", date);
                    bundle.putString("data", mTraining);
                    bundle.putString("uid", AppUtil.getUid());
                    gotoActivity(TrainingActivity.class, bundle);
                }
                break;
            case R.id.example_rel: //案例
                // Same toggle with expandable_layout_1 and example_iv; otherwise ExampleActivity
                // receives mSummary.
                if (AppUtil.isNormalBoss()) {
                    if (expandable_layout_1.isExpanded()) {
                        expandable_layout_1.collapse();
                        startRotation(example_iv, 0f);
                    } else {
                        expandable_layout_1.expand();
                        startRotation(example_iv, 90f);
                    }


                } else {
                    if (date != null)
                        bundle.putString("date", date);
                    bundle.putString("data", mSummary);
                    bundle.putString("uid", AppUtil.getUid());
                    gotoActivity(ExampleActivity.class, bundle);
                }
                break;
            case R.id.evening_summary_rel: //晚班总结
                // Same toggle with expandable_layout_3; otherwise EveningSummaryActivity also
                // receives evening_summary_shared as is_select.
                if (AppUtil.isNormalBoss()) {
                    if (expandable_layout_3.isExpanded()) {
                        expandable_layout_3.collapse();
                        startRotation(evening_summary_iv, 0f);
                    } else {
                        expandable_layout_3.expand();
                        startRotation(evening_summary_iv, 90f);
                    }

                } else {
                    if (date != null)
                        bundle.putString("date", date);
                    bundle.putString("data", evening_summary);
                    bundle.putString("uid", AppUtil.getUid());
                    bundle.putString("is_select", evening_summary_shared);
                    gotoActivity(EveningSummaryActivity.class, bundle);
                }
                break;
        }
    }

    /***
     * 实现箭头旋转动画
     */
    public void startRotation(View target, float value) {
        // With one value, ObjectAnimator animates from the view's current rotation to this
        // absolute angle. Calls with 90 and then 0 therefore turn the arrow open and back instead
        // of adding up.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", value);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Builds up to three tiers of achievement rows: fixed totals in achievement_lay1, then
     * stat_class_busi and abc_busi entries from the reply.
     */
    public void checkData(NightTodayResult.DataBean datas) {
        achievement_lay1.removeAllViews();
        achievement_lay2.removeAllViews();
        achievement_lay3.removeAllViews();
        List<Pair<String, String>> pairList = new ArrayList<Pair<String, String>>();
        // The five fixed entries split by threes give two rows, three cells and then two.
        pairList.add(new Pair<String, String>("消耗业绩", StringUtils.getZeroDecimal(datas.con_busi)));
        pairList.add(new Pair<String, String>("客装业绩", datas.pro_busi));
        pairList.add(new Pair<String, String>("开卡业绩", datas.card_busi));
        pairList.add(new Pair<String, String>("新客业绩", datas.newbee_busi));
        pairList.add(new Pair<String, String>("销售业绩", datas.sale_busi));
        //将一个数据集合转换为分组数据
        List<List<Pair<String, String>>> groups = splitList(pairList, 3);
        Integer level = 1;
        addViewWithData(groups, level);

        level = 2;
        if (datas.stat_class_busi != null) {
            List<Pair<String, String>> pairList1 = new ArrayList<Pair<String, String>>();
            for (int i = 0; i < datas.stat_class_busi.size(); i++) {
                // Each map supplies a "title" label and a "busi" value. Both keys must be present,
                // because toString is called on each.
                Map maps = datas.stat_class_busi.get(i);
                pairList1.add(new Pair<String, String>(maps.get("title").toString(), StringUtils.getZeroDecimal(maps.get("busi").toString())));
            }
            groups = splitList(pairList1, 3);
            addViewWithData(groups, level);
        }
        level = 3;
        if (datas.abc_busi != null) {
            List<Pair<String, String>> pairList1 = new ArrayList<Pair<String, String>>();
            for (int i = 0; i < datas.abc_busi.size(); i++) {
                Map maps = datas.abc_busi.get(i);
                pairList1.add(new Pair<String, String>(maps.get("title").toString(), StringUtils.getZeroDecimal(maps.get("busi").toString())));
            }
            groups = splitList(pairList1, 3);
            // When stat_class_busi is absent, abc_busi moves up into achievement_lay2 so no empty
            // tier sits between, and achievement_lay3 is left untouched.
            if (datas.stat_class_busi == null) {
                level = 2;
                addViewWithData(groups, level);
            } else
                addViewWithData(groups, level);

        }

    }

    /**
     * Inflates one item_achieve row per group and fills its first, middle and end cells from left
     * to right. A group of two leaves the end cell as the layout has it. Groups larger than three
     * fill nothing, and splitList with 3 never produces them.
     */
    public void addViewWithData(List<List<Pair<String, String>>> groups, Integer level) {
        for (int i = 0; i < groups.size(); i++) {
            List<Pair<String, String>> list = groups.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_achieve, null);
            TextView title = view.findViewById(R.id.tab_layout_title);
            TextView titlemid = view.findViewById(R.id.tab_layout_titlemid);
            TextView titleend = view.findViewById(R.id.tab_layout_titleend);
            TextView content = view.findViewById(R.id.tab_layout_content);
            TextView contentmid = view.findViewById(R.id.tab_layout_contentmid);
            TextView contentend = view.findViewById(R.id.tab_layout_contentend);
            if (list.size() == 1) {
                Pair<String, String> pair = list.get(0);
                title.setText(pair.first);
                content.setText(pair.second);
            }
            if (list.size() == 2) {
                Pair<String, String> pair = list.get(0);
                title.setText(pair.first);
                content.setText(pair.second);
                Pair<String, String> pair1 = list.get(1);
                titlemid.setText(pair1.first);
                contentmid.setText(pair1.second);
            }
            if (list.size() == 3) {
                Pair<String, String> pair = list.get(0);
                title.setText(pair.first);
                content.setText(pair.second);
                Pair<String, String> pair1 = list.get(1);
                titlemid.setText(pair1.first);
                contentmid.setText(pair1.second);
                Pair<String, String> pair2 = list.get(2);
                titleend.setText(pair2.first);
                contentend.setText(pair2.second);
            }
            // Tier 1 rows are only appended, while tiers 2 and 3 also set their container visible.
            if (level == 1)
                achievement_lay1.addView(view);
            if (level == 2) {
                achievement_lay2.setVisibility(View.VISIBLE);
                achievement_lay2.addView(view);
            }
            if (level == 3) {
                achievement_lay3.setVisibility(View.VISIBLE);
                achievement_lay3.addView(view);
            }
        }
    }


    /**
     * 将一个大的数据集合拆分层几个小的集合
     *
     * @param list  数据源集合
     * @param group 每个集合的数量
     * @return集合的集合
     */
    public static List<List<Pair<String, String>>> splitList(List<Pair<String, String>> list, int group) {
        //创建一个要返回的数据
        List<List<Pair<String, String>>> res = new ArrayList<List<Pair<String, String>>>();
        int len = list.size();//源集合的长度
        int num = 0;//要集合要集合的长度
        // Walks the list in steps of group, taking group items or the remainder at the end. For 5
        // items and group 3: i=0 takes 3 (items 0-2), then i=3 takes 5-3=2 (items 3-4). An empty
        // list returns an empty result, and group must be positive.
        for (int i = 0; i < len; i += group) {
            if (len - i > group) {
                num = group;

            } else {
                num = len - i;
            }
            List<Pair<String, String>> newList = new ArrayList<Pair<String, String>>();
            //这里才是每次循环要做的事
            for (int j = i; j < i + num; j++) {
                newList.add(list.get(j));
            }
            res.add(newList);

        }
        return res;
    }


    /**
     * Called from initDatas and on bus confirms. It adds date only when StringUtils.isNotNull
     * accepts it, and the reply returns on mHandler under NIGHT_TODAY_STAT to handleMsg.
     */
    public void requestData() {
        HomeNightReq homeNightReq = new HomeNightReq();
        if (StringUtils.isNotNull(date))
            homeNightReq.date = date;
        mDataBusiness.nightTodayStat(mHandler, NIGHT_TODAY_STAT,homeNightReq);
    }
}
