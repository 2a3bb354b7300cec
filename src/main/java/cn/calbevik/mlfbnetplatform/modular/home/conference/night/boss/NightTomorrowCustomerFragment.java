/*
 * Lists tomorrow's customers for the evening meeting. Each row shows contact details, business
 * totals and a nested list of that customer's appointments. initDatas asks mDataBusiness for the
 * data, and the reply comes back through mHandler to handleMsg, which refreshes MyAdapter and
 * shows an empty page when there are no rows. For each customer row, MyAdapter.convert calls
 * setOrderList, which fills the nested NestFullListView. Tapping an appointment opens an order
 * detail screen, chosen by whether the user is a boss.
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
import android.widget.TextView;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.response.home.NightTomorrowCustomerResult;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailBossActivity;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * @描述: 晚会 明日顾客列表及其预约
 */
public class NightTomorrowCustomerFragment extends BaseFragment {

    /**
     * Message code tying the nightTomorrowCustomer request to its reply in handleMsg.
     */
    private final int NIGHT_TODAY_CUSTOMER = 1;
    ListView listview;
    private MyAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_client_task;
    }

    @Override
    protected void initViews() {
        View lineView = LayoutInflater.from(mContext).inflate(R.layout.common_line_large, null);
        adapter = new MyAdapter(listview, null);
        listview.addHeaderView(lineView);
        listview.setAdapter(adapter);
        // Taps on a customer row do nothing; taps on appointments are handled by the nested list
        // set up in setOrderList.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected void initDatas() {
        mDataBusiness.nightTomorrowCustomer(mHandler, NIGHT_TODAY_CUSTOMER);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == NIGHT_TODAY_CUSTOMER) {
            NightTomorrowCustomerResult nightTodayResult = (NightTomorrowCustomerResult) msg.obj;
            // The adapter is refreshed first. The empty page is set afterwards, only when
            // ListUtil.isNull reports the returned list as missing or empty.
            adapter.refresh(nightTodayResult.getData());

            if (ListUtil.isNull(nightTodayResult.getData())) {  // 无数据设置空页显示
                mEmptyLayout.setEmptyStatus(3);
                setEmptyView(listview,mEmptyLayout);
            }
        }
    }

    @Override
    protected void updateViews(boolean b) {

    }

    /**
     * Fills one customer's nested appointment list and wires up its taps. It is called from
     * convert each time a row is bound, so a reused row gets a fresh adapter and listener for its
     * new item.
     */
    private void setOrderList(NestFullListView nestFullListView, final List<NightTomorrowCustomerResult.DataBean.AppointListBean> myProjectList) {
        nestFullListView.setAdapter(new NestFullListViewAdapter<NightTomorrowCustomerResult.DataBean.AppointListBean>(R.layout.item_list_account_, myProjectList) {
            @Override
            public void onBind(int pos, NightTomorrowCustomerResult.DataBean.AppointListBean orderData, NestFullViewHolder holder) {
                SuperTextView superTextView = holder.getView(R.id.superTextView);
                // Titles of six or more characters are cut to their first six plus an ellipsis. A
                // seven-character title keeps six characters, and a title of exactly six also gets
                // the ellipsis. appoint_title must not be null.
                if(orderData.appoint_title.length() >=6  ) {
                    superTextView.setLeftString("预约信息:" + orderData.appoint_title.substring(0,6)+"...");
                }else {
                    superTextView.setLeftString("预约信息:" + orderData.appoint_title);
                }
                // Shows the appointment's start and end formatted as HH:mm and joined by a hyphen,
                // for example 14:00-15:30.
                superTextView.setCenterString(TimeUtils.timeStamp3Date(orderData.appoint_start,"HH:mm")
                        +"-"+TimeUtils.timeStamp3Date(orderData.appoint_end,"HH:mm"));
                superTextView.setRightIcon(R.drawable.ic_right_arrow);

                // Technician names are joined with commas, so ["A","B"] first builds "A,B," and
                // the last comma is then removed. An empty tech_name list leaves the right text
                // unset.
                StringBuilder sb = new StringBuilder();
                for(String str : orderData.tech_name) {
                    sb.append(str).append(",");
                }
                if(sb.length()!=0) {
                    superTextView.setRightString(sb.deleteCharAt(sb.toString().length() - 1));
                }
            }

        });
        nestFullListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                Bundle bundle = new Bundle();
                // position is used directly as the index into myProjectList, the same list this
                // nested adapter was built from.
                bundle.putString("id", myProjectList.get(position).id);
                // Boss users go to WeekOrderDetailBossActivity and everyone else to
                // WeekOrderDetailActivity. Both receive the appointment id under the key id.
                if(AppUtil.isBoss()) {
                    gotoActivity(WeekOrderDetailBossActivity.class, bundle);

                }else {
                    gotoActivity(WeekOrderDetailActivity.class, bundle);
                }
            }
        });
    }


    public class MyAdapter extends KJAdapter<NightTomorrowCustomerResult.DataBean> {

        public MyAdapter(AbsListView view, List<NightTomorrowCustomerResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.night_listview_tomrrow_customer);
        }


        @Override
        public void convert(AdapterHolder holder, NightTomorrowCustomerResult.DataBean item, boolean b) {
            TextView isbeeTv = holder.getView(R.id.isbee_tv);
            holder.setText(R.id.name_tv, item.realname); // 顾客姓名
            holder.setText(R.id.tel_tv, item.tel);  // 电话

            TextView customer_type_tv = holder.getView(R.id.type_tv);
            if (StringUtils.isNull(item.customer_type_desc)) { // 是否有顾客类型
                // INVISIBLE rather than GONE keeps the label's space, so the neighbouring views
                // stay in place.
                customer_type_tv.setVisibility(View.INVISIBLE);
            } else {
                // Visibility is set in both branches because rows are reused and may still carry
                // the previous item's state.
                customer_type_tv.setVisibility(View.VISIBLE);
                holder.setText(R.id.type_tv, item.customer_type_desc);  // 顾客类型
            }
            if (!item.is_newbee) {  // 新顾客
                isbeeTv.setVisibility(View.INVISIBLE);

            } else {
                isbeeTv.setVisibility(View.VISIBLE);
            }

            ImageView headView = holder.getView(R.id.listitem_left_img);
            ImageLoader.loadFitCenter(mContext, item.image, headView, R.drawable.userpic);


            // Only this total passes through StringUtils.getZeroDecimal; the product and card
            // totals are shown as received.
            holder.setText(R.id.consume_busi_tv, StringUtils.getZeroDecimal(item.consume_busi)); // 消耗

            holder.setText(R.id.product_sale_busi_tv, item.product_sale_busi);//产品销售
            holder.setText(R.id.card_busi_tv, item.card_busi);  // 开卡
            // The arrow stays hidden, which matches the outer row's click listener doing nothing.
            holder.getView(R.id.arrow_iv).setVisibility(View.INVISIBLE);


            // Each customer row receives its appointments through setOrderList, which replaces the
            // nested list's adapter every time the row is bound.
            NestFullListView nestListView = holder.getView(R.id.order_list);
            setOrderList(nestListView, item.appoint_list);

        }
    }


}
