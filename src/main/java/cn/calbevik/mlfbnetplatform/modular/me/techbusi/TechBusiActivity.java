/*
 * Shows the user's performance records for one period (mounth) in a paged table, with back/forward
 * period controls and a type filter in the header. getData sets up the adapter and header, sets
 * mounth to the current time in DEFAULT_SDF7 format and requests the first page. handleMsg appends
 * each page of up to 20 rows, advances next and decides between the empty view and ending paging.
 * The period buttons and the type sheet each clear the rows, reset paging and request again with
 * the new mounth or type. Each reply also refreshes cusTypeList, which the rows use to turn
 * customer-type ids into titles.
 */
package cn.calbevik.mlfbnetplatform.modular.me.techbusi;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.me.TechBusiDetailResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.util.List;

public class TechBusiActivity extends BaseActivity {

    Toolbar mToolBar;

    RecyclerView rv_news_list;
    ImageView last_iv;
    TextView last_tv;
    ImageView next_iv;
    TextView next_tv;
    TextView date_tv;
    ImageView date_iv;
    SwipeRefreshLayout swipe_refresh;

    private BaseQuickAdapter adapter;
    private final int TECH_BUSI = 1;
    private int next;
    /**
     * Filter index sent with each request; 0 after a period change, otherwise the position picked
     * in the type sheet.
     */
    private int type;
    private int count = 20;
    private String mounth;
    /**
     * Starts at 3 for the starting period; back steps decrement it and forward steps increment it.
     * At 1 the back controls hide, so from the start the user can step back twice: 3 -> 2 -> 1.
     */
    private int clickCount = 3;
    /**
     * Sent as the customer filter on every request; nothing here changes it from "0".
     */
    private String customer_uid = "0";
    //顾客来源类型数据
    private List<TechBusiDetailResult.DataBean.ListBeanCus> cusTypeList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tech_busi;
    }

    @Override
    public void initView() {
        // Pull-to-refresh is switched off; reloading happens only through the period and type
        // controls.
        swipe_refresh.setEnabled(false);
        this.initToolBar(mToolBar, true, "我的业绩");

    }

    @Override
    public void getData() {
        adapter = new MyAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, adapter);
        View view2 = View.inflate(mContext, R.layout.item_stock_five, null);
        LinearLayout mLinearLayout = view2.findViewById(R.id.order_commodity_lin);
        ((TextView) mLinearLayout.getChildAt(0)).setText("日期");
        ((TextView) mLinearLayout.getChildAt(1)).setText("顾客");
        ((TextView) mLinearLayout.getChildAt(2)).setVisibility(View.INVISIBLE);
        ((TextView) mLinearLayout.getChildAt(3)).setText("类型");
        ((TextView) mLinearLayout.getChildAt(4)).setText("金额");
        // Down arrow drawn at the right of the type header cell, sized 20 x 10 px, marks it as the
        // tappable filter.
        Drawable drawable = getResourcesDrawable(R.drawable.ic_below_arrow);

        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable.setBounds(0, 0, 20, 10);

        //画在控件的右边
        ((TextView) mLinearLayout.getChildAt(3)).setCompoundDrawables(null, null, drawable, null);
        ((TextView) mLinearLayout.getChildAt(3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionSheetDialogCommodity();
            }
        });

        adapter.addHeaderView(view2);
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Offset is pages loaded times page size; e.g. after two pages of 20 the next load
                // asks for offset 40.
                requestData(next * count);
            }
        });
        // mounth must be set before requestData, since the request is built from it.
        mounth = TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7);
        requestData(next);
        date_tv.setText(mounth);
        date_iv.setVisibility(View.GONE);
        // The starting period equals the current one, so the forward controls stay hidden until
        // the user steps back.
        next_iv.setVisibility(View.INVISIBLE);
        next_tv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == TECH_BUSI) {
            TechBusiDetailResult detailResult = (TechBusiDetailResult) msg.obj;
            // A reply without data shows a toast and leaves rows and paging unchanged.
            if (detailResult == null || detailResult.getData() == null) {
                showToast("数据解析异常");
                return;
            }
            List<TechBusiDetailResult.DataBean.ListBean> listBeans = detailResult.getData().getList();
            // Customer-type titles are replaced from each reply before its rows are added, so
            // convert can look them up while binding them.
            cusTypeList = detailResult.getData().getCustomer_type_list();
            if (null == listBeans) {
                // A null list shows the empty layout instead of rows.
                mEmptyLayout.setEmptyStatus(3);
                adapter.setEmptyView(mEmptyLayout);
            } else {
                if (null != adapter) {
                    ++next;
                    adapter.loadComplete();
                    adapter.addItems(listBeans);
                }

                // With no rows beyond the header the empty view is shown; otherwise a short page
                // ends paging, e.g. 13 rows against count 20 means no more data, while exactly 20
                // leaves load-more open.
                if (adapter.getItemCount() - adapter.getHeaderViewsCount() == 0) {
                    mEmptyLayout.setEmptyStatus(3);
                    adapter.setEmptyView(mEmptyLayout);
                } else if (listBeans.isEmpty() || listBeans.size() < count) {
                    adapter.noMoreData();
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.last_iv:
                // Stepping back: clear rows, call moreData (the counterpart of noMoreData in
                // handleMsg), shift mounth by -1 with TimeUtils.dateFormat, reset paging and the
                // type filter, then request offset 0.
                adapter.cleanItems();
                adapter.moreData();
                mounth = TimeUtils.dateFormat(mounth, -1);
                date_tv.setText(mounth);
                next = 0;
                type = 0;
                requestData(next);
                clickCount--;
                // Once mounth differs from the current period the forward controls appear;
                // reaching clickCount 1 hides the back controls.
                if (!mounth.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7))) {
                    next_iv.setVisibility(View.VISIBLE);
                    next_tv.setVisibility(View.VISIBLE);
                }
                if (clickCount == 1) {
                    last_tv.setVisibility(View.INVISIBLE);
                    last_iv.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.next_iv:
                // Stepping forward mirrors the back step with +1; getting back to the current
                // period hides the forward controls, and any clickCount other than 1 shows the
                // back controls again.
                adapter.cleanItems();
                adapter.moreData();
                mounth = TimeUtils.dateFormat(mounth, 1);
                date_tv.setText(mounth);
                next = 0;
                type = 0;
                requestData(next);
                clickCount++;
                if (mounth.equals(TimeUtils.getCurTimeString(TimeUtils.DEFAULT_SDF7))) {
                    next_tv.setVisibility(View.INVISIBLE);
                    next_iv.setVisibility(View.INVISIBLE);
                }
                if (clickCount != 1) {
                    last_tv.setVisibility(View.VISIBLE);
                    last_iv.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

    }

    private void ActionSheetDialogCommodity() {
        final String[] stringItems = getResources().getStringArray(R.array.techBusi_type);
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.title("选择类型").show();
        // 设置item的点击事件
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.cleanItems();
                adapter.moreData();
                // The tapped position in R.array.techBusi_type becomes the type filter, and the
                // list restarts at offset 0 with the same mounth.
                type = position;
                next = 0;
                requestData(next);
                dialog.dismiss();
            }
        });

    }

    public void requestData(int offset) {
        // Each request carries mounth, customer_uid, type, the offset and count, and its reply
        // comes back to handleMsg under TECH_BUSI.
        mDataBusiness.getTechBusiDetail(handler, TECH_BUSI, new ClientAccountReq(mounth, customer_uid, type, offset, count));
    }

    public class MyAdapter extends BaseQuickAdapter<TechBusiDetailResult.DataBean.ListBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<TechBusiDetailResult.DataBean.ListBean> items) {
            super(context, items);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_stock_five;
        }

        //根据id判断顾客来源的类型
        private String getCusType(String id) {
            // Linear search of cusTypeList; returns the title of the first matching id, or "" when
            // id is null or empty or nothing matches.
            for (int i = 0; i < cusTypeList.size(); i++) {
                TechBusiDetailResult.DataBean.ListBeanCus item = cusTypeList.get(i);
                String type = "";
                if (StringUtils.isNotNull(id) && id.equals(item.getId())) {
                    type = item.getTitle();
                    return type;
                }
            }
            return "";
        }

        @Override
        protected void convert(BaseViewHolder helper, TechBusiDetailResult.DataBean.ListBean item) {
            LinearLayout mLinearLayout = helper.getView(R.id.order_commodity_lin);
            //列表项中的内容
            TextView date_tv = (TextView) mLinearLayout.getChildAt(0);
            date_tv.setText(TimeUtils.timeStamp2Date(item.getTime()));

            TextView customer_tv = (TextView) mLinearLayout.getChildAt(1);
            customer_tv.setText(StringUtils.isNull(item.getCustomer_name()) ? "" : item.getCustomer_name());

            TextView client_tv = (TextView) mLinearLayout.getChildAt(2);
            // Column 2 shows the customer-type title and is hidden but keeps its space when there
            // is none, in line with the invisible header cell.
            if (StringUtils.isNull(getCusType(item.getCustomer_type()))) {
                client_tv.setVisibility(View.INVISIBLE);
            } else {
                client_tv.setVisibility(View.VISIBLE);
                client_tv.setText(getCusType(item.getCustomer_type()));
            }

            TextView amount_tv = (TextView) mLinearLayout.getChildAt(4);
            amount_tv.setText(item.getAmount() + "");

            TextView type_tv = (TextView) mLinearLayout.getChildAt(3);
            // An empty type leaves the cell blank.
            if (StringUtils.isNotNull(item.getType())) {
                //type为2时显示消耗说明，其它显示对应的类型
                if (item.getType().equals("2")) {
                    if (StringUtils.isNotNull(item.getConsume_type_desc())) {
                        type_tv.setText(item.getConsume_type_desc());
                    } else {
                        // Fallback label when the consume description is empty.
                        type_tv.setText("消耗");
                    }
                } else {
                    type_tv.setText(AppUtil.getType(item.getType()));
                }

            } else {
                type_tv.setText("");
            }
        }
    }


}
