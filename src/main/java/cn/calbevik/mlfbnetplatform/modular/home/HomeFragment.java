/*
 * Builds the home tab: a header with six sales figures sits above a grid of fourteen entries, and
 * each entry opens another screen. initViews inflates the header and fills the adapter from two
 * parallel arrays. initDatas and every return from hidden call refreshData, which sets the title
 * and requests the index data. The reply comes back through the fragment's handler to handleMsg,
 * which writes the figures. A grid tap reaches gotoSkipPage, which finds the tapped item by
 * subtracting the header count and dispatches on its icon id.
 */
package cn.calbevik.mlfbnetplatform.modular.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeIndexResult;
import cn.calbevik.mlfbnetplatform.modular.home.allguest.AllGuestActivity;
import cn.calbevik.mlfbnetplatform.modular.home.attendance.AttendanceActivity;
import cn.calbevik.mlfbnetplatform.modular.home.attendance.AttendanceLocActivity;
import cn.calbevik.mlfbnetplatform.modular.home.conference.ConferenceActivity;
import cn.calbevik.mlfbnetplatform.modular.home.news.ModelListActivity;
import cn.calbevik.mlfbnetplatform.modular.home.newbee.NewBeeActivity;
import cn.calbevik.mlfbnetplatform.modular.home.playback.PlaybackActivity;
import cn.calbevik.mlfbnetplatform.modular.home.pointsmall.pointsMallActivity;
import cn.calbevik.mlfbnetplatform.modular.home.share.ShareDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.staffTest.giftQuestionActivity;
import cn.calbevik.mlfbnetplatform.modular.home.staffTest.questionListActivity;
import cn.calbevik.mlfbnetplatform.modular.home.staffTest.signInActivity;
import cn.calbevik.mlfbnetplatform.modular.home.target.TargetActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderActivity;
import cn.calbevik.mlfbnetplatform.modular.me.staff_world.StaffWorldActivity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the store's day and month sales on top, the entries of the home jobs below. The left icon
 * switches store, the right one opens the message centre.
 */
public class HomeFragment extends BaseFragment {

    /**
     * These are not assigned in this class. initViews needs rv_news_list, and showTitle needs
     * title_titleTv, to be set before they run.
     */
    TextView title_titleTv;
    ImageView tv_left;
    ImageView rightMsgIv;
    LinearLayout rightMsgLayout;
    RecyclerView rv_news_list;

    /**
     * Passed as the message code to getIndexData and matched against msg.what in handleMsg, so the
     * two must stay equal.
     */
    private final int INDEX_DATA = 1;

    /**
     * These six live in the inflated header, not in the fragment's layout, and are looked up on
     * headView.
     */
    private TextView card_busi_day_tv, consume_busi_day_tv, product_busi_day_tv;
    private TextView card_busi_month_tv, consume_busi_month_tv, product_busi_month_tv;

    private BaseQuickAdapter adapter;

    /**
     * itemIcons and itemTexts are parallel: entry i of each forms one grid cell. The loop runs to
     * itemIcons.length, so itemTexts must be at least as long. gotoSkipPage switches on the icon
     * id, so reordering both arrays moves a cell without changing where it leads.
     */
    private final int[] itemIcons = {R.drawable.ic_home_item_1, R.drawable.ic_home_item_2, R.drawable.ic_home_item_3,
            R.drawable.ic_home_item_4, R.drawable.ic_home_item_5, R.drawable.ic_home_item_6, R.drawable.ic_home_item_7,
            R.drawable.ic_home_item_8, R.drawable.ic_home_item_9, R.drawable.ic_home_item_10, R.drawable.ic_home_item_11,
            R.drawable.ic_home_item_12, R.drawable.ic_home_item_13, R.drawable.ic_home_item_14};
    private final String[] itemTexts = {"全部顾客", "新客", "月度目标", "本周预约", "考勤", "外勤签到", "会议",
            "顾客回放", "金币商城", "有奖问答", "每日签到", "笔记", "在线考试", "员工天地"};

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_main;
    }

    @Override
    protected void initViews() {
        // Inflated with a null parent, so nothing is attached yet; the adapter takes it as its
        // header below.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.home_index_topview, null);
        card_busi_day_tv = headView.findViewById(R.id.card_busi_day_tv);
        consume_busi_day_tv = headView.findViewById(R.id.consume_busi_day_tv);
        product_busi_day_tv = headView.findViewById(R.id.product_busi_day_tv);
        card_busi_month_tv = headView.findViewById(R.id.card_busi_month_tv);
        consume_busi_month_tv = headView.findViewById(R.id.consume_busi_month_tv);
        product_busi_month_tv = headView.findViewById(R.id.product_busi_month_tv);

        List<Pair<Integer, String>> data = new ArrayList<>();
        for (int i = 0; i < itemIcons.length; i++) {
            data.add(new Pair<>(itemIcons[i], itemTexts[i]));
        }
        adapter = new HomeItemAdapter(mContext, data);
        RecyclerViewHelper.initRecyclerViewSV(mContext, rv_news_list, adapter, 3);
        // The header becomes adapter position 0, so every grid position passed to the click
        // listener is shifted by the header count.
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                gotoSkipPage(position);
            }
        });
    }

    @Override
    protected void initDatas() {
        refreshData();
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    /**
     * Called when the fragment is shown or hidden through a transaction, not on first creation.
     * initDatas covers the first load and this covers later returns.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData();
        }
    }

    /**
     * Title from the current user's store, then the sales figures again.
     */
    public void refreshData() {
        showTitle();
        mDataBusiness.setIfShow(false);
        // The reply arrives on mHandler with what equal to INDEX_DATA and a HomeIndexResult as
        // obj, and handleMsg then fills the header.
        mDataBusiness.getIndexData(mHandler, INDEX_DATA, new BaseRequest());
    }

    /**
     * The current user's store, or 首页 while the user info has not arrived; the main screen calls
     * this again when it arrives.
     */
    public void showTitle() {
        // A missing user info and a missing store_title both fall back to 首页.
        String storeTitle = application.getUserInfo() == null ? null : application.getUserInfo().store_title;
        title_titleTv.setText(storeTitle == null ? "首页" : storeTitle);
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        if (msg.what == INDEX_DATA) {
            // The cast relies on INDEX_DATA replies carrying a HomeIndexResult. When getData
            // returns null, the previous figures stay on screen.
            HomeIndexResult.DataBean data = ((HomeIndexResult) msg.obj).getData();
            if (data != null) {
                card_busi_day_tv.setText(formatMoney(data.getCard_busi_day()));
                consume_busi_day_tv.setText(formatMoney(data.getConsume_busi_day()));
                product_busi_day_tv.setText(formatMoney(data.getProduct_busi_day()));
                card_busi_month_tv.setText(formatMoney(data.getCard_busi_month()));
                consume_busi_month_tv.setText(formatMoney(data.getConsume_busi_month()));
                product_busi_month_tv.setText(formatMoney(data.getProduct_busi_month()));
            }
        }
    }

    /**
     * Two decimals, so sums such as 0.1 + 0.2 show as 0.30.
     */
    private static String formatMoney(double value) {
        // Uses the default locale, so the decimal separator follows the device, and adds no
        // grouping: 1234.5 shows as 1234.50.
        return String.format("%.2f", value);
    }

    @Override
    public void onClick(View view) {
        // Any other id is ignored, and the two right-hand ids lead to the same screen, so a tap on
        // the icon or on its layout acts alike.
        switch (view.getId()) {
            case R.id.tv_left:
                gotoActivity(selectStoreActivity.class);
                break;
            case R.id.menu_right_img:
            case R.id.menu_right_layout:
                gotoActivity(ModelListActivity.class);
                break;
        }
    }

    private void gotoSkipPage(int position) {
        // Adapter positions count the header, data indexes do not. With one header, the first grid
        // cell is position 1, which gives index 0, icon ic_home_item_1 and AllGuestActivity.
        // Dispatching on the icon rather than the index keeps each cell's target tied to its icon.
        switch (((Pair<Integer, String>) adapter.getItem(position - adapter.getHeaderViewsCount())).first) {
            case R.drawable.ic_home_item_1:
                gotoActivity(AllGuestActivity.class);
                break;
            case R.drawable.ic_home_item_2:
                gotoActivity(NewBeeActivity.class);
                break;
            case R.drawable.ic_home_item_3:
                gotoActivity(TargetActivity.class);
                break;
            case R.drawable.ic_home_item_4:
                gotoActivity(WeekOrderActivity.class);
                break;
            case R.drawable.ic_home_item_5:
                gotoActivity(AttendanceActivity.class);
                break;
            case R.drawable.ic_home_item_6:
                gotoActivity(AttendanceLocActivity.class);
                break;
            case R.drawable.ic_home_item_7:
                gotoActivity(ConferenceActivity.class);
                break;
            case R.drawable.ic_home_item_8:
                gotoActivity(PlaybackActivity.class);
                break;
            case R.drawable.ic_home_item_9:
                gotoActivity(pointsMallActivity.class);
                break;
            case R.drawable.ic_home_item_10:
                gotoActivity(giftQuestionActivity.class);
                break;
            case R.drawable.ic_home_item_11:
                gotoActivity(signInActivity.class);
                break;
            case R.drawable.ic_home_item_12:
                gotoActivity(ShareDetailActivity.class);
                break;
            case R.drawable.ic_home_item_13:
                // Only the exam entry passes extras: "isExam" is stored with putString as "1", so
                // it is a String extra, not a boolean.
                Bundle bundle = new Bundle();
                bundle.putString("isExam", "1");
                gotoActivity(questionListActivity.class, bundle);
                break;
            case R.drawable.ic_home_item_14:
                gotoActivity(StaffWorldActivity.class);
                break;
            // An icon without a case does nothing when tapped.
            default:
                break;
        }
    }

    /**
     * An inner class, so each adapter holds a reference to the fragment.
     */
    public class HomeItemAdapter extends BaseQuickAdapter<Pair<Integer, String>> {

        public HomeItemAdapter(Context context, List<Pair<Integer, String>> data) {
            super(context, data);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_home_item_;
        }

        @Override
        protected void convert(BaseViewHolder holder, Pair<Integer, String> item) {
            ImageView imageView = holder.getView(R.id.item_iv);
            TextView textView = holder.getView(R.id.item_tv);
            // item.first is a drawable resource id and item.second the label shown beneath it.
            imageView.setImageResource(item.first);
            textView.setText(item.second);
        }
    }
}
