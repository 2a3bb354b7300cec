/*
 * Shows tomorrow's expected statistics for the evening meeting as one inflated summary view,
 * placed inside a ListView through a MergeAdapter. initViews finds the count fields and three
 * achievement containers in that view. initDatas requests the stats through mDataBusiness, and
 * handleMsg writes the counts and calls checkData. checkData builds title/value pairs for the
 * fixed figures, the per-class figures and the abc figures, splitList cuts each set into groups of
 * three, and addViewWithData inflates one three-column row per group into the matching container.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.util.Pair;

import cn.lorrenia.android.ui.widget.MergeAdapter;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTodayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @描述: 晚会 明日预计统计
 */
public class NightTomrrowFragment extends BaseFragment {

    /**
     * Message code linking the nightTomorrowStat request to its reply in handleMsg.
     */
    private final int NIGHT_TODAY_STAT = 1;
    ListView listview;
    /**
     * Holds only the one summary view added in initViews.
     */
    private MergeAdapter adapter;
    private TextView staff_num_tv;

    private TextView con_customer_num_tv;
    private TextView target_customer_num_tv;
    private TextView service_num_tv;
    private TextView target_customer_tv;
    private LinearLayout summary_lin;

    /**
     * Containers for achievement rows. Container 1 gets the fixed figures, and containers 2 and 3
     * get the class and abc figures as checkData decides.
     */
    private LinearLayout achievement_lay1;
    private LinearLayout achievement_lay2;
    private LinearLayout achievement_lay3;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_client_task;
    }

    @Override
    protected void initViews() {
        adapter = new MergeAdapter();
        View conferenceView = LayoutInflater.from(mContext).inflate(R.layout.fragment_conference_data, null);

        staff_num_tv = conferenceView.findViewById(R.id.staff_num_tv);

        con_customer_num_tv = conferenceView.findViewById(R.id.con_customer_num_tv);
        target_customer_num_tv = conferenceView.findViewById(R.id.target_customer_num_tv);
        target_customer_tv = conferenceView.findViewById(R.id.target_customer_tv);
        service_num_tv = conferenceView.findViewById(R.id.service_num_tv);
        achievement_lay1 = conferenceView.findViewById(R.id.achievement_lay1);
        achievement_lay2 = conferenceView.findViewById(R.id.achievement_lay2);
        achievement_lay3 = conferenceView.findViewById(R.id.achievement_lay3);

        // The label is set in code to 目标顾客, replacing the text in the layout.
        target_customer_tv.setText("目标顾客");
        summary_lin = conferenceView.findViewById(R.id.summary_lin);
        summary_lin.setVisibility(View.GONE);

        // The view is added to the MergeAdapter before the adapter is attached, so the list shows
        // it as its only item.
        adapter.addView(conferenceView);
        listview.setAdapter(adapter);
    }

    @Override
    protected void initDatas() {
        mDataBusiness.nightTomorrowStat(mHandler, NIGHT_TODAY_STAT);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == NIGHT_TODAY_STAT) { //晚会明日统计
            NightTodayResult nightTodayResult = (NightTodayResult) msg.obj;
            NightTodayResult.DataBean dataBean = nightTodayResult.getData();
            // getData must not be null here; its counts go straight into the summary text views.
            staff_num_tv.setText(dataBean.staff_num);
            con_customer_num_tv.setText(dataBean.con_customer_num);
            target_customer_num_tv.setText(dataBean.target_customer_num);
            service_num_tv.setText(dataBean.service_num);
            checkData(dataBean);
        }
    }

    @Override
    protected void updateViews(boolean b) {

    }

    /**
     * Builds the pair lists and chooses the container for each set. The fixed figures go to
     * container 1 on every call.
     */
    public void checkData(NightTodayResult.DataBean dataBean) {

        //------------默认情况--------------------

        List<Pair<String, String>> serverE = new ArrayList<>();
        // Only the consumption figure goes through getZeroDecimal; the other four are shown as
        // received.
        serverE.add(new Pair<>("消耗业绩", StringUtils.getZeroDecimal(dataBean.con_busi)));
        serverE.add(new Pair<>("客装业绩", dataBean.pro_busi));
        serverE.add(new Pair<>("开卡业绩", dataBean.card_busi));
        serverE.add(new Pair<>("新客业绩", dataBean.newbee_busi));
        serverE.add(new Pair<>("销售业绩", dataBean.sale_busi));
        // Five fixed pairs in groups of three make two rows: the first three pairs, then 新客业绩 and
        // 销售业绩 alone.
        addViewWithData(splitList(serverE, 3), 1);

        // Each map in stat_class_busi must hold title and busi entries, because toString is called
        // on both without a null check.
        if (dataBean.stat_class_busi != null) {
            List<Pair<String, String>> classList = new ArrayList<>();
            for (int i = 0; i < dataBean.stat_class_busi.size(); i++) {
                Map map = dataBean.stat_class_busi.get(i);
                Pair<String, String> serverC = new Pair<>(map.get("title").toString(),
                        StringUtils.getZeroDecimal(map.get("busi").toString()));
                classList.add(serverC);
            }
            addViewWithData(splitList(classList, 3), 2);
        }

        if (dataBean.abc_busi != null) {
            List<Pair<String, String>> classList = new ArrayList<>();
            for (int i = 0; i < dataBean.abc_busi.size(); i++) {
                Map map = dataBean.abc_busi.get(i);
                Pair<String, String> serverC = new Pair<>(map.get("title").toString(),
                        StringUtils.getZeroDecimal(map.get("busi").toString()));
                classList.add(serverC);
            }
            // The abc figures go to container 2 when stat_class_busi is null, and to container 3
            // otherwise. An empty but non-null stat_class_busi still sends them to container 3.
            if (dataBean.stat_class_busi == null) {
                addViewWithData(splitList(classList, 3), 2);

            } else {
                addViewWithData(splitList(classList, 3), 3);
            }
        }
    }


    /*
     * @描述: 动态生成布局
     */
    public void addViewWithData(List<List<Pair<String, String>>> serverA, Integer layoutNum) {
        // Inflates one item_achieve row per group and fills its columns from left to right: start,
        // then mid, then end.
        for (int i = 0; i < serverA.size(); i++) {
            List<Pair<String, String>> pairList = serverA.get(i);
            View classView = LayoutInflater.from(mContext).inflate(R.layout.item_achieve, null);
            final TextView tab_layout_title = classView.findViewById(R.id.tab_layout_title);
            final TextView tab_layout_titlemid = classView.findViewById(R.id.tab_layout_titlemid);
            final TextView tab_layout_titleend = classView.findViewById(R.id.tab_layout_titleend);
            final TextView tab_layout_content = classView.findViewById(R.id.tab_layout_content);
            final TextView tab_layout_contentmid = classView.findViewById(R.id.tab_layout_contentmid);
            final TextView tab_layout_contentend = classView.findViewById(R.id.tab_layout_contentend);

            // A group of one or two pairs leaves the remaining columns with their layout text. For
            // example, the second fixed group fills only the start and mid columns.
            if (pairList.size() == 1) {
                Pair<String, String> pair0 = pairList.get(0);
                tab_layout_title.setText(pair0.first);
                tab_layout_content.setText(pair0.second);
            }
            if (pairList.size() == 2) {
                Pair<String, String> pair0 = pairList.get(0);
                tab_layout_title.setText(pair0.first);
                tab_layout_content.setText(pair0.second);

                Pair<String, String> pair2 = pairList.get(1);
                tab_layout_titlemid.setText(pair2.first);
                tab_layout_contentmid.setText(pair2.second);
            }
            if (pairList.size() == 3) {
                Pair<String, String> pair0 = pairList.get(0);
                tab_layout_title.setText(pair0.first);
                tab_layout_content.setText(pair0.second);

                Pair<String, String> pair2 = pairList.get(1);
                tab_layout_titlemid.setText(pair2.first);
                tab_layout_contentmid.setText(pair2.second);

                Pair<String, String> pair3 = pairList.get(2);
                tab_layout_titleend.setText(pair3.first);
                tab_layout_contentend.setText(pair3.second);
            }

            // A layoutNum outside 1 to 3 leaves the row unattached. Container 1 is never made
            // visible here, so it shows only if its layout already makes it visible.
            if (layoutNum == 1) {
                achievement_lay1.addView(classView);
            }
            if (layoutNum == 2) {
                achievement_lay2.setVisibility(View.VISIBLE);
                achievement_lay2.addView(classView);
            }
            if (layoutNum == 3) {
                achievement_lay3.setVisibility(View.VISIBLE);
                achievement_lay3.addView(classView);
            }
        }
    }

    /**
     * 将list每 group_num 个分割成一个小list
     */
    public static List<List<Pair<String, String>>> splitList(List<Pair<String, String>> data, int
            group_num) {
        // Walks the list in steps of group_num, and the last group takes what remains. For
        // example, 7 items with group_num 3 give groups of 3, 3 and 1. An empty list gives no
        // groups. group_num must be positive, or the loop never ends on a non-empty list.
        List<List<Pair<String, String>>> result = new ArrayList<>();
        int size = data.size();
        for (int begin = 0; begin < size; begin = begin + group_num) {
            // Math.min keeps end inside the list for the final, shorter group.
            int end = Math.min(begin + group_num, size);
            List<Pair<String, String>> groupData = new ArrayList<>();
            for (int i = begin; i < end; i++) {
                groupData.add(data.get(i));
            }
            result.add(groupData);
        }
        return result;
    }

}
