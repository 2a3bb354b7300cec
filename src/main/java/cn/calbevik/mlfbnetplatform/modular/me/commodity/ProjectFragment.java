/*
 * Shows the goods list fetched for the current selection state, with a search box that narrows the
 * list by title. Each resume clears the search text and sends a goods-list request, whose reply
 * arrives in handleMsg under PRODUCT_LIST. handleMsg flattens the category groups into
 * mDataBeanList and stamps each item with its group's category name. Typing filters a copy of that
 * full list into the adapter, so the stored list stays whole for the next query. MyAdapter draws
 * one card per item, showing a category header only where the category changes, and tapping a card
 * opens DetailActivity.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorrenia.android.util.DisplayUtil;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeAddOrderReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.add.CommoditySelectState;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProjectFragment extends RecyclerViewFragment implements TextWatcher {

    /**
     * Search box inflated in initViews; it stays null until then, which is why update() checks it
     * before clearing the text.
     */
    private CustomEditText client_search;
    /**
     * Message id passed with the goods-list request and matched in handleMsg to recognise the
     * reply.
     */
    private final int PRODUCT_LIST = 1;

    /**
     * Full, unfiltered result of the last request; onTextChanged filters copies of it and never
     * changes it.
     */
    private List<HomeAddOrderResult.ListBean> mDataBeanList = new ArrayList<>();

    /**
     * Shared selection state whose value is read again on every update(), so a change made
     * elsewhere takes effect on the next resume.
     */
    private CommoditySelectState commoditySelectState;

    @Override
    protected void initDatas() {

    }

    @Override
    public void initViews() {
        // The large include and pull-to-refresh are turned off because this screen reloads only
        // through onResume.
        include_large.setVisibility(View.GONE);
        mSwipeRefresh.setEnabled(false);
        commoditySelectState = CommoditySelectState.getSingleton();
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.scan_edittext, null);
        client_search = view.findViewById(R.id.client_search);
        // Only hides the keyboard; returning false leaves the editor action to its default
        // handling.
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                return false;
            }
        });
        TextView tv_search = view.findViewById(R.id.scan_tv);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button does no searching itself, because filtering already runs on every
                // text change; it only dismisses the keyboard when there is some text.
                if (StringUtils.isNotNull(client_search.getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        });
        // The fragment itself is the watcher, so each keystroke reaches onTextChanged.
        client_search.addTextChangedListener(this);
        frame.addView(view);
        // The adapter starts on the empty list; handleMsg later swaps in real data through
        // updateItems.
        mAdapter = new MyAdapter(mContext, mDataBeanList);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The cast matches the adapter's item type; the position comes from whatever list
                // the adapter currently holds, filtered or not.
                HomeAddOrderResult.ListBean bean = (HomeAddOrderResult.ListBean) mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("uid", bean.getId());
                // Passes the item id as "uid" and a fixed "type" of "1" to the detail screen.
                bundle.putString("type", "1");
                gotoActivity(DetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means edits made on the detail screen show up when the user returns.
        update();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case PRODUCT_LIST:
                HomeAddOrderResult result = (HomeAddOrderResult) msg.obj;
                List<HomeAddOrderResult.DataBean> data = result.getData();
                // A fresh list is built, not a cleared one, so no filtered list handed out earlier
                // shares storage with it.
                mDataBeanList = new ArrayList<>();

                for (HomeAddOrderResult.DataBean dataBean : data) {
                    String category_name = dataBean.getCategory_name();
                    List<HomeAddOrderResult.ListBean> list = dataBean.getList();
                    // Each item gets its group's category name copied onto it; the adapter needs
                    // this to decide where headers go. For example, group A with two items and
                    // group B with one gives A, A, B.
                    for (HomeAddOrderResult.ListBean listBean : list) {
                        listBean.setCategory_name(category_name);
                        mDataBeanList.add(listBean);
                    }
                }

                if (mAdapter != null) {
                    mAdapter.updateItems(mDataBeanList);
                }
                // When nothing but headers is left, the empty layout replaces the list.
                if (mAdapter.getItemCount() - mAdapter.getHeaderViewsCount() == 0) {
                    setmEmptyLayout(mDataBeanList);
                    mAdapter.setEmptyView(mEmptyLayout);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence query, int i, int i1, int i2) {
        // Before the first reply arrives there is nothing to filter, so typing is ignored.
        if (ListUtil.isNull(mDataBeanList)) {
            return;
        }
        if (mAdapter != null) {
            List<HomeAddOrderResult.ListBean> filteredModelList = new ArrayList<>(mDataBeanList);
            for (Iterator<HomeAddOrderResult.ListBean> it = filteredModelList.iterator(); it.hasNext(); ) {
                HomeAddOrderResult.ListBean model = it.next();
                // Matching is a case-sensitive substring test on the title. An empty query matches
                // every title, so clearing the box restores the full list.
                if (!model.getTitle().contains(query)) {
                    it.remove();
                }
            }
            mAdapter.updateItems(filteredModelList);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void update() {
        // Clearing the text fires onTextChanged with an empty query, which shows every stored item
        // until the new reply replaces them.
        if (client_search != null)
            client_search.setText("");
        HomeAddOrderReq req = new HomeAddOrderReq();
        req.type = "2";
        req.state = commoditySelectState.getState();
        req.channel = "1";
        req.in_group = "1";
        // The reply is posted to mHandler with PRODUCT_LIST and handled in handleMsg.
        mDataBusiness.getGoodsList(mHandler, PRODUCT_LIST, req);
    }

    /**
     * Binds one goods card per item; every view property is set again on each bind because
     * recycled rows keep what the last item set.
     */
    public class MyAdapter extends BaseQuickAdapter<HomeAddOrderResult.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<HomeAddOrderResult.ListBean> data) {
            super(context, data);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_commodity;
        }

        @Override
        protected void convert(BaseViewHolder holder, HomeAddOrderResult.ListBean item) {
            SuperTextView category_name_stv = holder.getView(R.id.category_name_stv);
            category_name_stv.setLeftTextColor(mContext.getResources().getColor(R.color.red_));
            // The first row always shows its category as a header.
            if (holder.getAdapterPosition() == 0) {//得到当前条目位置
                category_name_stv.setLeftString(item.getCategory_name());
                category_name_stv.setVisibility(View.VISIBLE);
            } else {
                // Looks at the row before it in the adapter's current list, so headers follow the
                // filtered order. With A, A, B, the header is hidden at position 1 and shown again
                // at position 2.
                HomeAddOrderResult.ListBean bean = mData.get(holder.getAdapterPosition() - 1);//取得上一个对象数据
                // If either name is null or empty, no header is shown.
                if (StringUtils.isNotNull(bean.getCategory_name())
                        && StringUtils.isNotNull(item.getCategory_name())) {
                    if (item.getCategory_name().equals(bean.getCategory_name())) {//开头是否一致，如果一致则将同类型显示的影藏；
                        category_name_stv.setVisibility(View.GONE);
                    } else {
                        category_name_stv.setLeftString(item.getCategory_name());
                        category_name_stv.setVisibility(View.VISIBLE);
                    }
                } else {
                    category_name_stv.setVisibility(View.GONE);
                }
            }
            RelativeLayout relativeLayout = holder.getView(R.id.bg_border_lin);
            LinearLayout channel_lin = holder.getView(R.id.channel_lin);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
            RelativeLayout.LayoutParams channel_lins = (RelativeLayout.LayoutParams) channel_lin.getLayoutParams();
            // Base card height of 160dp and bottom margin of 15dp are set each time, so a recycled
            // card that was enlarged to 190dp returns to normal size.
            layoutParams.height = DisplayUtil.dip2px(mContext, 160);
            channel_lins.setMargins(0, 0, 0, DisplayUtil.dip2px(mContext, 15));
            SuperTextView title_stv = holder.getView(R.id.title_stv);
            title_stv.setLeftString("· " + item.getTitle());
            title_stv.setRightString(getPeriod(item.getPeriod_type()));
            SuperTextView superTextView = holder.getView(R.id.superTextView);
            SuperTextView superTextView1 = holder.getView(R.id.superTextView1);
            LinearLayout validity_lin = holder.getView(R.id.validity_lin);
            TextView validity_tv = holder.getView(R.id.validity_tv);
            TextView validity_title_tv = holder.getView(R.id.validity_title_tv);
            // Both price lines are made visible again here, because an earlier bind may have
            // hidden them.
            superTextView.setVisibility(View.VISIBLE);
            superTextView1.setVisibility(View.VISIBLE);
            superTextView1.setClickable(false);
            superTextView.setClickable(false);

            // State "0" gets the rgbe3/rgb51/rgb102 colour set with background value 0; any other
            // state gets the red_/white colour set with value 50.
            if (item.getState().equals("0")) {
                ImageUtil.setImage(relativeLayout.getBackground(), 0);
                title_stv.setBackgroundColor(getResources().getColor(R.color.rgbe3));
                title_stv.setLeftTextColor(getResources().getColor(R.color.rgb51));
                title_stv.setRightTextColor(getResources().getColor(R.color.rgb51));
                validity_title_tv.setBackgroundColor(getResources().getColor((R.color.rgbe3)));
                validity_title_tv.setTextColor(getResources().getColor(R.color.text_color));
                validity_tv.setBackgroundColor(getResources().getColor((R.color.rgb102)));
            } else {
                ImageUtil.setImage(relativeLayout.getBackground(), 50);
                title_stv.setLeftTextColor(getResources().getColor(R.color.white));
                title_stv.setRightTextColor(getResources().getColor(R.color.white));
                title_stv.setBackgroundColor(getResources().getColor(R.color.red_));
                validity_title_tv.setBackgroundColor(getResources().getColor((R.color.red_)));
                validity_title_tv.setTextColor(getResources().getColor(R.color.white));
                validity_tv.setBackgroundColor(getResources().getColor((R.color.text_color)));
            }
            // Count cards (period_type "0", null or empty) show single and course prices instead
            // of a validity period.
            if (getPeriod(item.getPeriod_type()).equals("") || getPeriod(item.getPeriod_type()).equals("次卡")) {
                title_stv.setRightString("次卡");
                validity_lin.setVisibility(View.GONE);
                if (StringUtils.isNotNull(item.getPrice_single()) && StringUtils.isNotNull(item.getPrice_period())) {
                    // A taller card and a wider margin make room for two price lines when both a
                    // single price and a course price exist.
                    layoutParams.height = DisplayUtil.dip2px(mContext, 190);
                    channel_lins.setMargins(0, 0, 0, DisplayUtil.dip2px(mContext, 20));
                }
                if (StringUtils.isNull(item.getPrice_single())) {
                    superTextView.setVisibility(View.GONE);
                } else {
                    superTextView.setLeftString("· 单次价格: " + StringUtils.isDecimal(item.getPrice_single()) + "元/次");
                }
                if (StringUtils.isNull(item.getPrice_period())) {
                    superTextView1.setVisibility(View.GONE);
                } else {
                    // The course price is shown per getConsume_times() uses, for example "元/10次"
                    // when the count is 10.
                    superTextView1.setLeftString("· 疗程卡价格: " + StringUtils.isDecimal(item.getPrice_period()) + "元/" + item.getConsume_times() + "次");
                }
            } else {
                // Period cards show one price plus a validity in months and hide the second price
                // line.
                validity_lin.setVisibility(View.VISIBLE);
                superTextView1.setVisibility(View.GONE);
                superTextView.setLeftString("· 价格: " + StringUtils.isDecimal(item.getPrice()) + "元");
                validity_tv.setText(StringUtils.isDecimal(item.getValid_time()) + "个月");
            }
            // The changed height and margin only take effect once the params are set back on the
            // views.
            relativeLayout.setLayoutParams(layoutParams);
            channel_lin.setLayoutParams(channel_lins);

            TextView channel_tv = holder.getView(R.id.channel_tv);
            TextView is_group_tv = holder.getView(R.id.is_group_tv);
            channel_tv.setText(AppUtil.getChannel(item.getChannel()));
            // Items whose sid is exactly "0" are labelled "集团商品"; any other value, null or empty,
            // is labelled "店铺商品".
            if (StringUtils.isNotNull(item.getSid()) && item.getSid().equals("0")) {
                is_group_tv.setText("集团商品");
            } else {
                is_group_tv.setText("店铺商品");
            }

        }

        /**
         * Maps period codes "0" to "4" to card-type labels. Null becomes "", and any other code is
         * returned unchanged; for example "7" returns "7", which the bind step then treats as a
         * period card.
         */
        public String getPeriod(String period) {
            period = period == null ? "" : period;
            switch (period) {
                case "0":
                    period = "次卡";
                    break;
                case "1":
                    period = "月卡";
                    break;
                case "2":
                    period = "季卡";
                    break;
                case "3":
                    period = "半年卡";
                    break;
                case "4":
                    period = "年卡";
                    break;
            }
            return period;
        }
    }

}
