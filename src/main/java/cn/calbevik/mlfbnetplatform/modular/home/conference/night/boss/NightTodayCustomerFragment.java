/*
 * Shows the customers of one night as expandable rows. initDatas reads an optional date argument
 * and requestData sends it through mDataBusiness; handleMsg then takes the reply tagged
 * NIGHT_TODAY_CUSTOMER off mHandler and hands its list to MyAdapter. Each row shows a customer's
 * profile and sums and, when tapped, opens a panel of that customer's orders, each order listing
 * its items in a further nested list. Expansion state lives on the data items, so a reused row
 * shows it again. Without a date the week row stays visible and opens WeekOrderActivity.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeNightReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTodayCustomerResult;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.OrderDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderActivity;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class NightTodayCustomerFragment extends BaseFragment {
    ListView listview;
    LinearLayout week_lin;

    /**
     * Message code that tags the reply to this fragment's request in handleMsg.
     */
    private final int NIGHT_TODAY_CUSTOMER = 0X001;


    private MyAdapter adapter;

    /**
     * Date from the arguments; when set, the request carries it and the week row is hidden.
     */
    public String date;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_night_today;
    }

    @Override
    protected void initViews() {
        // The header view is added before setAdapter, which older Android versions require for
        // ListView headers.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.common_line_large, null);
        adapter = new MyAdapter(listview, null);
        listview.addHeaderView(headView);
        listview.setAdapter(adapter);
        // initDatas repeats this check after reading the arguments, so the week row is hidden if
        // either call sees a date.
        if (date != null) {
            week_lin.setVisibility(View.GONE);
        }

        week_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentNurse = new Intent();
                // With CLEAR_TOP, any activities above an existing WeekOrderActivity in the task
                // are finished instead of a second copy being stacked on top.
                intentNurse.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentNurse.setClass(mContext, WeekOrderActivity.class);
                startActivity(intentNurse);
            }
        });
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

        if (date != null) {
            week_lin.setVisibility(View.GONE);
        }

        requestData();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == NIGHT_TODAY_CUSTOMER) {
            NightTodayCustomerResult result = (NightTodayCustomerResult) msg.obj;
            // Rows come from the list inside the data object; when ListUtil.isNull reports it
            // empty, the empty layout takes the list's place.
            adapter.refresh(result.getData().list);
            if (ListUtil.isNull(result.getData().list)) {
                mEmptyLayout.setEmptyStatus(3);
                setEmptyView(listview, mEmptyLayout);
            }
        }
    }

    public void requestData() {
        HomeNightReq homeNightReq = new HomeNightReq();
        if (StringUtils.isNotNull(date)) {
            homeNightReq.date = date;
        }
        mDataBusiness.nightTodayCustomer(mHandler, NIGHT_TODAY_CUSTOMER, homeNightReq);
    }


    public class MyAdapter extends KJAdapter<NightTodayCustomerResult.DataBean.ListBeanX> {


        public MyAdapter(AbsListView view, List<NightTodayCustomerResult.DataBean.ListBeanX> mDatas) {
            super(view, mDatas, R.layout.item_list_night_customer);
        }

        @Override
        public void convert(AdapterHolder holderOne, NightTodayCustomerResult.DataBean.ListBeanX item, boolean isScrolling) {
            final ExpandableLayout expandable_layout = holderOne.getView(R.id.expandable_layout);
            final ImageView arrow_iv = holderOne.getView(R.id.arrow_iv);
            LinearLayout item_lin = holderOne.getView(R.id.item_lin);
            TextView isbee_tv = holderOne.getView(R.id.isbee_tv);
            TextView type_tv = holderOne.getView(R.id.type_tv);
            final LinearLayout cashier_lin = holderOne.getView(R.id.cashier_lin);
            ImageView imageViewTemp = holderOne.getView(R.id.listitem_left_img);
            ImageLoader.loadFitCenter(mContext, item.image, imageViewTemp, R.drawable.userpic);
            holderOne.setText(R.id.name_tv, item.customer_name);
            holderOne.setText(R.id.type_tv, item.customer_type_desc);
            holderOne.setText(R.id.tel_tv, item.customer_tel);
            holderOne.setText(R.id.con_busi_tv, item.consume_busi);
            holderOne.setText(R.id.card_busi_tv, item.card_sale_busi);
            holderOne.setText(R.id.pro_busi_tv, item.product_sale_busi);
            holderOne.setText(R.id.hand_income_tv, item.hand_income);
            holderOne.setText(R.id.card_income_tv, item.card_income);
            holderOne.setText(R.id.pro_income_tv, item.pro_income);

            // A missing type hides the label with INVISIBLE rather than GONE, so the row keeps its
            // layout space.
            if (StringUtils.isNull(item.customer_type_desc)) {
                type_tv.setVisibility(View.INVISIBLE);
            } else {
                type_tv.setVisibility(View.VISIBLE);
                type_tv.setText(item.customer_type_desc);
            }

            // The new-customer badge takes no space when is_newbee is false.
            if (item.is_newbee) {
                isbee_tv.setVisibility(View.VISIBLE);
            } else {
                isbee_tv.setVisibility(View.GONE);
            }

            NestFullListView fullListView = holderOne.getView(R.id.cstFullShowListView);


            // State comes from item.isExpanded rather than from the view, because a reused row
            // view may still hold another customer's state. Expanding here is instant, while
            // collapsing animates.
            if (item.isExpanded) {
                expandable_layout.expand(false);
                arrow_iv.setRotation(90);
                cashier_lin.setVisibility(View.VISIBLE);
            } else {
                expandable_layout.collapse(true);
                arrow_iv.setRotation(0);
                cashier_lin.setVisibility(View.GONE);
            }

            // The tap checks the layout's own state, then flips the arrow, item.isExpanded and the
            // order panel together before toggling, which keeps all three in step with the layout.
            item_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expandable_layout.isExpanded()) {
                        startRotation(arrow_iv, 0);
                        item.isExpanded = false;
                        cashier_lin.setVisibility(View.GONE);
                    } else {
                        startRotation(arrow_iv, 90);
                        item.isExpanded = true;
                        cashier_lin.setVisibility(View.VISIBLE);
                    }

                    expandable_layout.toggle();
                }
            });


            // Each bind rebuilds the order list with a fresh adapter over item.order_detail, and
            // each order row in turn builds a nested list of its items.
            fullListView.setAdapter(new NestFullListViewAdapter<NightTodayCustomerResult.OrderDetailBean>(R.layout.view_night_today_customer_item, item.order_detail) {
                @Override
                public void onBind(int pos, final NightTodayCustomerResult.OrderDetailBean bean, NestFullViewHolder holder) {
                    SuperTextView cstSuperTextView = holder.getView(R.id.superTextView);
                    // An empty cashier is overwritten on the bean with the online-order label, so
                    // later binds see the label too.
                    if (StringUtils.isNull(bean.cashier)) {
                        bean.cashier = "线上订单";
                    }
                    cstSuperTextView.setBackgroundResource(R.color.yellow_bg);
                    // The left icon is set only while the fragment is attached to an activity.
                    if (isAdded()) {
                        cstSuperTextView.setLeftTvDrawableLeft(getResourcesDrawable(R.drawable.ic_conference_night));
                    }
                    cstSuperTextView.setLeftString(bean.cashier);
                    cstSuperTextView.setRightIcon(R.drawable.ic_right_arrow);
                    cstSuperTextView.setRightString(TimeUtils.timeStampDate(bean.cash_time));

                    cstSuperTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                        @Override
                        public void onClickListener(SuperTextView superTextView) {
                            // Orders without an id ignore taps; the others open
                            // OrderDetailActivity with the id under orderId.
                            if (bean.order_id == null) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", bean.order_id);
                            gotoActivity(OrderDetailActivity.class, bundle);
                        }
                    });

                    NestFullListView nestFullListView = holder.getView(R.id.cstFullShowListView);
                    // The inner onBind's bean parameter is the line item and shadows the outer
                    // order bean.
                    nestFullListView.setAdapter(new NestFullListViewAdapter<NightTodayCustomerResult.OrderDetailBean.ListBean>(R.layout.view_night_today_item, bean.list) {
                        @Override
                        public void onBind(int pos, NightTodayCustomerResult.OrderDetailBean.ListBean bean, NestFullViewHolder holder) {
                            // The line layout is read by child position: 0 is the type via
                            // AppUtil.getType, 1 the title, 2 the quantity and 3 the price, all
                            // coloured red_.
                            LinearLayout mLayout = holder.getView(R.id.order_commodity_lin);

                            ((TextView) mLayout.getChildAt(0)).setTextColor(getResources().getColor(R.color.red_));
                            ((TextView) mLayout.getChildAt(1)).setTextColor(getResources().getColor(R.color.red_));
                            ((TextView) mLayout.getChildAt(2)).setTextColor(getResources().getColor(R.color.red_));
                            ((TextView) mLayout.getChildAt(3)).setTextColor(getResources().getColor(R.color.red_));
                            ((TextView) mLayout.getChildAt(0)).setText(AppUtil.getType(bean.type));
                            ((TextView) mLayout.getChildAt(1)).setText(bean.title);
                            ((TextView) mLayout.getChildAt(2)).setText(bean.num);
                            // busi_price is shown when present; otherwise busi_money is shown.
                            if (!StringUtils.isNull(bean.busi_price)) {
                                ((TextView) mLayout.getChildAt(3)).setText(bean.busi_price);
                            } else {
                                ((TextView) mLayout.getChildAt(3)).setText(bean.busi_money);
                            }
                        }
                    });
                }
            });

        }

        //箭头翻转动画
        public void startRotation(View ivArrow, float end) {
            // Because only the end angle is given, the animator starts from the arrow's current
            // rotation, so a tap mid-animation turns the arrow from where it is over 500 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivArrow, "rotation", end);
            animator.setDuration(500);
            animator.start();
        }
    }
}
