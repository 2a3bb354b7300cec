/*
 * Lists night-event customer groups for one date: initDatas reads an optional date argument, and
 * requestData sends it through mDataBusiness. The reply comes back on mHandler to handleMsg,
 * tagged with CUSTOMER_ANALYZE_ACTUAL. handleMsg feeds the returned groups to MyAdapter and shows
 * the empty layout when there are none. For each group the adapter writes a title with two head
 * counts, then a comma-separated run of customer names, each name coloured by its busi_gt_0 flag.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeNightReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightCustomerResult;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * 晚会客户统计
 */

public class NightCustomerCountFragment extends BaseFragment {
    ListView listview;
    LinearLayout week_lin;

    /**
     * Message code that tags the analysis reply so handleMsg can pick it out among the messages
     * arriving on mHandler.
     */
    private final int CUSTOMER_ANALYZE_ACTUAL = 0X001;

    /**
     * Date sent with the request; it stays null when there are no arguments or no date key, and
     * the request then goes out without one.
     */
    public String date;

    private MyAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_night_today;
    }

    @Override
    protected void initViews() {
        // The week shortcut row of the shared layout is hidden on this screen.
        week_lin.setVisibility(View.GONE);

        // Starts with no data; handleMsg fills it later through refresh, so the adapter must exist
        // before a reply arrives.
        adapter = new MyAdapter(listview, null);
        listview.setAdapter(adapter);
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    protected void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            date = bundle.getString("date");
        }

        requestData();
    }

    public void requestData() {
        HomeNightReq homeNightReq = new HomeNightReq();
        if (StringUtils.isNotNull(date)) {
            homeNightReq.date = date;
        }
        mDataBusiness.nightCustomerAnalysis(mHandler, CUSTOMER_ANALYZE_ACTUAL, homeNightReq);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == CUSTOMER_ANALYZE_ACTUAL) {
            NightCustomerResult result = (NightCustomerResult) msg.obj;
            // Refresh runs before the empty check, so the adapter gets the latest result whether
            // or not it has rows.
            adapter.refresh(result.getData());
            if (ListUtil.isNull(result.getData())) {
                mEmptyLayout.setEmptyStatus(3);
                setEmptyView(listview, mEmptyLayout);
            }
        }
    }

    public class MyAdapter extends KJAdapter<NightCustomerResult.DataBean> {
        public MyAdapter(AbsListView view, List<NightCustomerResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.item_conference_customer);
        }

        @Override
        public void convert(AdapterHolder holder, NightCustomerResult.DataBean item, boolean isScrolling) {
            TextView customer_title = holder.getView(R.id.customer_title);
            TextView customer_content = holder.getView(R.id.customer_content);

            // The title holds the group name, the total people, then the people counted by
            // busi_gt0; for example, VIP with 12 and 5 gives VIP（12人/5人）.
            customer_title.setText(item.getTitle() + "（" + item.getTotal_people() + "人/" + item.getBusi_gt0_people() + "人）");

            // Joins the real names with commas and adds none after the last, so Ann, Bo and Cy
            // give Ann,Bo,Cy.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < item.getCustomers().size(); i++) {
                buffer.append(item.getCustomers().get(i).getRealname());
                if (i != item.getCustomers().size() - 1) {
                    buffer.append(",");
                }
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(buffer);

            // Offset where the current name begins. Each span except the last takes the name plus
            // its trailing comma, so for Ann,Bo,Cy the spans are 0–4, 4–7, then 7–9 for the last
            // name.
            int start = 0;
            for (int i = 0; i < item.getCustomers().size(); i++) {
                NightCustomerResult.CustomersBean bean = item.getCustomers().get(i);
                // Customers with busi_gt_0 set get colorPrimary; the rest get rgb51.
                if (bean.getBusi_gt_0()) {

                    // The last name has no comma after it, so its span stops at the name's end and
                    // start is not advanced.
                    if (i == item.getCustomers().size() - 1) {
                        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), start, start + bean.getRealname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), start, start + bean.getRealname().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start += bean.getRealname().length() + 1;
                    }
                } else {
                    if (i == item.getCustomers().size() - 1) {
                        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.rgb51)), start, start + bean.getRealname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.rgb51)), start, start + bean.getRealname().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start += bean.getRealname().length() + 1;
                    }
                }
            }

            customer_content.setText(builder);
        }
    }
}
