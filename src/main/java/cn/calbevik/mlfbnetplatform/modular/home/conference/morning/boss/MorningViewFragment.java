/*
 * Lists the morning view entries under a common_line_large header. initDatas requests them with
 * code NIGHT_TODAY_CUSTOMER, handleMsg casts the reply to MorningViewResult and hands its data
 * list to the adapter, and the adapter binds each entry into morning_listitem_view.
 */
package cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.response.home.MorningViewResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class MorningViewFragment extends BaseFragment {

    private final int NIGHT_TODAY_CUSTOMER = 1;
    ListView listview;
    private MyAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_client_task;
    }

    @Override
    protected void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_line_large, null);
        // The adapter starts with no data and is filled only when the reply reaches handleMsg.
        adapter = new MyAdapter(listview, null);
        listview.addHeaderView(view);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void initDatas() {
        mDataBusiness.morningView(mHandler, NIGHT_TODAY_CUSTOMER);
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case NIGHT_TODAY_CUSTOMER:
                MorningViewResult morningViewResult = (MorningViewResult) msg.obj;
                // refresh replaces the whole list with the reply's entries.
                adapter.refresh(morningViewResult.getData());
                break;
        }
    }

    public class MyAdapter extends KJAdapter<MorningViewResult.DataBean> {

        public MyAdapter(AbsListView view, List<MorningViewResult.DataBean> mDatas) {
            super(view, mDatas, R.layout.morning_listitem_view);
        }

        @Override
        public void convert(AdapterHolder holder, final MorningViewResult.DataBean item, boolean isScrolling) {
            ImageView imageView = holder.getView(R.id.listitem_left_img);
            ImageLoader.loadFitCenter(mContext, item.image, imageView, R.drawable.userpic);
            holder.setText(R.id.name_tv, item.name);
            holder.getView(R.id.type_tv).setVisibility(View.VISIBLE);
            // The type label comes from AppUtil.getUserModel, given the entry's role_type and uid.
            holder.setText(R.id.type_tv, AppUtil.getUserModel(item.role_type.role_type, item.uid));
            holder.setText(R.id.tel_tv, item.tel);
            ImageView tel_iv= holder.getView(R.id.tel_iv);
            ImageView arrow_iv= holder.getView(R.id.arrow_iv);
            // The phone icon shows only when StringUtils.isNull reports a tel value.
            if(StringUtils.isNull(item.tel)){
                tel_iv.setVisibility(View.GONE);
            }else {
                tel_iv.setVisibility(View.VISIBLE);
            }
            // The arrow is made INVISIBLE rather than GONE, so it keeps its space in the row
            // layout.
            arrow_iv.setVisibility(View.INVISIBLE);

            // Figures are set as the raw strings from the entry, with no decimal formatting such
            // as the getZeroDecimal used in MorningStatFragment.
            holder.setText(R.id.customer_num_tv, item.customer_num);
            holder.setText(R.id.service_num_tv, item.product_num);
            holder.setText(R.id.con_busi_tv, item.consume_busi);
            holder.setText(R.id.card_busi_tv, item.card_busi);
            holder.setText(R.id.product_sale_busi_tv, item.product_sale_busi);
        }
    }

}
