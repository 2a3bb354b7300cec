/*
 * Shows the project cards returned for one uid and type, lets the user tick cards, and filters the
 * list by title as the search text changes. requestData sends the request, and handleMsg takes the
 * response. It re-ticks beans whose ids are already checked in the host activity's
 * selectDataBeanList, then hands the list to MyAdapter. Item clicks flip a bean's checked flag and
 * add it to or remove it from that shared list, so picks made in any tab land in the one list the
 * activity posts. MyAdapter.convert builds each card's label, price and count line, and validity
 * range, and colours the row by type and checked state.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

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

import androidx.core.content.ContextCompat;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeAddOrderReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeMyProjectResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyProjectFragment extends RecyclerViewFragment implements TextWatcher {

    /**
     * Both are read from the fragment arguments in initDatas. mType is also sent with the request,
     * and it chooses the colour scheme in convert.
     */
    private String mUid;
    private String mType;
    /**
     * Message code passed with the request and matched in handleMsg.
     */
    private final int PRODUCT_LIST = 1;
    /**
     * Full list from the last response. The search filter always copies from this list, so
     * clearing the text restores every row. It stays unset until the first response arrives.
     */
    private ArrayList<HomeMyProjectResult.DataBean> dataBeanList;
    /**
     * Refers to the host activity's list object rather than a copy, so adds and removes made here
     * are what the activity posts on confirm.
     */
    private ArrayList<HomeMyProjectResult.DataBean> selectDataBeanList;

    /**
     * Builds the search bar above the list. Pull-to-refresh is turned off and updateViews does
     * nothing.
     */
    @Override
    public void initViews() {
        include_large.setVisibility(View.GONE);
        mSwipeRefresh.setEnabled(false);
        // The cast requires the fragment to sit in MyProjectTabActivity.
        selectDataBeanList = ((MyProjectTabActivity) getActivity()).selectDataBeanList;
        View view = LayoutInflater.from(mContext).inflate(R.layout.scan_edittext, null);
        final CustomEditText client_search = view.findViewById(R.id.client_search);
        client_search.setHint("请输入项目名称搜索");
        // Typing filters the list live through onTextChanged.
        client_search.addTextChangedListener(this);
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                // Returning true consumes the editor action, so its default handling does not run;
                // the keyboard is only closed.
                return true;
            }
        });
        TextView scan_tv = view.findViewById(R.id.scan_tv);
        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button filters nothing itself. It only closes the keyboard, and only when
                // some text has been entered.
                if (StringUtils.isNotNull(client_search.getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        });
        frame.addView(view);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void initDatas() {
        Bundle bundle = getArguments();
        mUid = bundle.getString("uid");
        mType = bundle.getString("type");
        // dataBeanList is not filled yet at this point; the rows arrive later through updateItems
        // in handleMsg.
        mAdapter = new MyAdapter(mContext, dataBeanList);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
        requestData();
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subtracting the header count turns the adapter position into an index in the
                // data list.
                HomeMyProjectResult.DataBean dataBean = (HomeMyProjectResult.DataBean) mAdapter.getItem(position - mAdapter.getHeaderViewsCount());
                // The checked flag lives on the bean itself. Filtered lists hold the same bean
                // objects, so a tick survives filtering and rebinding.
                dataBean.setChecked(!dataBean.isChecked());
                if (dataBean.isChecked()) {
                    selectDataBeanList.add(dataBean);
                } else {
                    // Unchecking matches by id, not by reference, and removes every entry with
                    // that id. The shared list can hold a different object for the same card, such
                    // as one passed in by the activity or one picked in another tab.
                    Iterator<HomeMyProjectResult.DataBean> it = selectDataBeanList.iterator();
                    while (it.hasNext()) {
                        HomeMyProjectResult.DataBean bean = it.next();
                        if (dataBean.getId().equals(bean.getId())) {
                            it.remove();
                        }
                    }
                }
                // Rebinds every row so the new check styling shows.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Binds one card per row into item_list_order_project_item.
     */
    public class MyAdapter extends BaseQuickAdapter<HomeMyProjectResult.DataBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<HomeMyProjectResult.DataBean> itemList) {
            super(context, itemList);
        }

        /**
         * Row views are reused, so every branch sets each style it touches. channel_tv is hidden
         * first and shown again only for type 1 cards without a period.
         */
        @Override
        protected void convert(BaseViewHolder holder, HomeMyProjectResult.DataBean item) {
            RelativeLayout bg_border_lin = holder.getView(R.id.bg_border_lin);
            SuperTextView title_stv = holder.getView(R.id.title_stv);
            title_stv.setLeftString("· " + item.getGoods_title());
            title_stv.setRightString(getPeriod(item.getPeriod_type()));
            SuperTextView superTextView = holder.getView(R.id.superTextView);
            LinearLayout validity_lin = holder.getView(R.id.validity_lin);
            View validity_view = holder.getView(R.id.validity_view);
            TextView validity_tv = holder.getView(R.id.validity_tv);
            TextView validity_title_tv = holder.getView(R.id.validity_title_tv);
            title_stv.setClickable(false);
            superTextView.setClickable(false);
            superTextView.setLeftString("· " + StringUtils.isDecimal(item.getPrice()) + "元");
            // An empty period marks a count-based card. times_type 2 or 1 picks the label, and the
            // uses left are read straight from times_remain.
            if (getPeriod(item.getPeriod_type()).equals("")) {
                if (item.getTimes_type().equals("2")) {
                    title_stv.setRightString("单次卡");
                } else if (item.getTimes_type().equals("1")) {
                    title_stv.setRightString("疗程卡");
                }
                // For example, times_service 10 and times_remain 3 show 10 uses with 3 left. The
                // count fields must be integer strings, because parseInt throws otherwise.
                superTextView.setLeftString("· " + StringUtils.isDecimal(item.getPrice()) + "元/" + Integer.parseInt(item.getTimes_service()) + "次（剩余" + Integer.parseInt(item.getTimes_remain()) + "次)");
            } else {
                title_stv.setRightString(getPeriod(item.getPeriod_type()));
                // For period cards, times_limit is the cap and times_service is the uses so far,
                // so limit 10 with service 4 shows 6 left. A limit of 0 means no cap.
                if (Integer.parseInt(item.getTimes_limit()) != 0) {
                    superTextView.setLeftString("· " + StringUtils.isDecimal(item.getPrice()) + "元/" + Integer.parseInt(item.getTimes_limit()) + "次（剩余" + (Integer.parseInt(item.getTimes_limit()) - Integer.parseInt(item.getTimes_service())) + "次)");
                } else {
                    superTextView.setLeftString("· " + StringUtils.isDecimal(item.getPrice()) + "元/不限次数");
                }
            }


            // INVISIBLE rather than GONE keeps the row height the same whether or not a card has a
            // validity range.
            if (getTime(item) == null) {
                validity_lin.setVisibility(View.INVISIBLE);
            } else {
                validity_lin.setVisibility(View.VISIBLE);
                validity_tv.setText(getTime(item));
            }
            TextView is_group_tv = holder.getView(R.id.is_group_tv);
            TextView channel_tv = holder.getView(R.id.channel_tv);
            channel_tv.setVisibility(View.INVISIBLE);
            // Category 0 is labelled as group goods; anything else, including null, is labelled as
            // shop goods.
            if (StringUtils.isNotNull(item.getGoods_category()) && item.getGoods_category().equals("0")) {
                is_group_tv.setText("集团商品");
            } else {
                is_group_tv.setText("店铺商品");
            }
            // Type 1 uses the yellow scheme and every other type the red one. Within each scheme,
            // the checked state picks the icon, border and colours.
            if (mType.equals("1")) {
                if (!item.isChecked()) {
                    superTextView.setRightIcon(R.drawable.ic_check_false);
                    bg_border_lin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_weekorder_my_project2));
                    title_stv.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ccc));
                    title_stv.setLeftTextColor(mContext.getResources().getColor(R.color.rgb51));
                    title_stv.setRightTextColor(mContext.getResources().getColor(R.color.rgb51));
                    validity_title_tv.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ccc));
                    validity_title_tv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    validity_tv.setBackgroundColor(mContext.getResources().getColor(R.color.rgb102));
                    validity_view.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_ccc));
                } else {
                    superTextView.setRightIcon(R.drawable.ic_check_true_yellow);
                    bg_border_lin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_weekorder_my_project1));
                    title_stv.setLeftTextColor(mContext.getResources().getColor(R.color.white));
                    title_stv.setRightTextColor(mContext.getResources().getColor(R.color.white));
                    title_stv.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_d43));
                    validity_title_tv.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_d43));
                    validity_title_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    validity_tv.setBackgroundColor(mContext.getResources().getColor(R.color.text_color));
                    validity_view.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_d43));
                }
                // Only type 1 count cards show their creation date in channel_tv.
                if (getPeriod(item.getPeriod_type()).equals("")) {
                    channel_tv.setVisibility(View.VISIBLE);
                    channel_tv.setText(TimeUtils.timeStamp2Date(item.getCreated()));
                }
            } else {
                if (item.isChecked()) {
                    superTextView.setRightIcon(R.drawable.ic_check_true);
                    bg_border_lin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_weekorder_project1));
                    title_stv.setLeftTextColor(mContext.getResources().getColor(R.color.white));
                    title_stv.setRightTextColor(mContext.getResources().getColor(R.color.white));
                    title_stv.setBackgroundColor(mContext.getResources().getColor(R.color.red_));
                    validity_title_tv.setBackgroundColor(mContext.getResources().getColor(R.color.red_));
                    validity_title_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    validity_tv.setBackgroundColor(mContext.getResources().getColor(R.color.text_color));
                    validity_view.setBackgroundColor(mContext.getResources().getColor(R.color.red_));
                } else {
                    superTextView.setRightIcon(R.drawable.ic_check_false);
                    bg_border_lin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_weekorder_project2));
                    title_stv.setBackgroundColor(mContext.getResources().getColor(R.color.rgbfee4e7));
                    title_stv.setLeftTextColor(mContext.getResources().getColor(R.color.rgb51));
                    title_stv.setRightTextColor(mContext.getResources().getColor(R.color.rgb51));
                    validity_title_tv.setBackgroundColor(mContext.getResources().getColor(R.color.rgbfee4e7));
                    validity_title_tv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    validity_tv.setBackgroundColor(mContext.getResources().getColor(R.color.rgb102));
                    validity_view.setBackgroundColor(mContext.getResources().getColor(R.color.rgbfee4e7));
                }
            }
        }

        /**
         * Returns null for cards without a period, which convert uses to hide the validity row.
         * Otherwise it returns the creation date to the expiry date, both formatted by TimeUtils.
         */
        public String getTime(HomeMyProjectResult.DataBean item) {
            if (getPeriod(item.getPeriod_type()).equals("")) {
                return null;
            } else {
                // Appending an empty string turns the expiry value into the String that
                // timeStamp2Date receives.
                return TimeUtils.timeStamp2Date(item.getCreated()) + " 至 " + TimeUtils.timeStamp2Date(item.getExpire_time() + "");
            }
        }

        /**
         * Maps a period code to its label. Null, empty and 0 all give an empty string, which
         * callers treat as a card with no period.
         */
        public String getPeriod(String str) {
            if (str == null) {
                str = "";
            }
            String period = "";
            switch (str) {
                case "0":
                    period = "";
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
                // Unknown codes come back unchanged, so they are non-empty and the card is handled
                // as a period card.
                default:
                    period = str;
                    break;
            }
            return period;
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_list_order_project_item;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case PRODUCT_LIST:
                HomeMyProjectResult myProjectResult = (HomeMyProjectResult) msg.obj;
                // Replaces the full list that the search filter copies from.
                dataBeanList = (ArrayList<HomeMyProjectResult.DataBean>) myProjectResult.getData();
                // Re-applies ticks. Each fresh bean whose id matches a checked entry in the shared
                // list is marked checked, so cards picked earlier or in another tab stay ticked
                // after loading.
                for (HomeMyProjectResult.DataBean bean1 : selectDataBeanList) {
                    for (HomeMyProjectResult.DataBean bean2 : dataBeanList) {
                        if (bean1.getId().equals(bean2.getId())) {
                            if (bean1.isChecked()) {
                                bean2.setChecked(true);
                            }
                        }
                    }
                }
                mAdapter.updateItems(dataBeanList);
                // An empty result swaps in the empty-state layout.
                if (ListUtil.isNull(dataBeanList)) {
                    setmEmptyLayout(dataBeanList);
                    mAdapter.setEmptyView(mEmptyLayout);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests this tab's cards for mUid and mType.
     */
    public void requestData() {
        mDataBusiness.setIfShow(false);
        HomeAddOrderReq req = new HomeAddOrderReq();
        req.target_uid = mUid;
        req.type = mType;
        // The handler and PRODUCT_LIST let handleMsg pick out this response.
        mDataBusiness.getConsumeCustomer(mHandler, PRODUCT_LIST, req);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Filters on each keystroke: it copies the full list and drops beans whose title does not
     * contain the text. Empty text matches every title and so restores the full list. Nothing
     * happens before the first response.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ListUtil.isNull(dataBeanList)) {
            return;
        }

        if (mAdapter != null) {
            // Working on a copy keeps dataBeanList whole for later keystrokes.
            List<HomeMyProjectResult.DataBean> mTemp = new ArrayList<>(dataBeanList);
            Iterator<HomeMyProjectResult.DataBean> it = mTemp.iterator();
            while (it.hasNext()) {
                HomeMyProjectResult.DataBean mTempBean = it.next();
                if (!mTempBean.getGoods_title().contains(s)) {
                    it.remove();
                }
            }
            mAdapter.updateItems(mTemp);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
