/*
 * Lists staff members and opens StaffGuestActivity for the one that is tapped. The list is
 * requested with fixed filter values every time the fragment resumes. The reply arrives in
 * handleMsg under STAFF_LIST and is passed whole to the adapter, and each row is drawn by the
 * inner MyAdapter.
 */
package cn.calbevik.mlfbnetplatform.modular.home.allguest;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.bean.Staff;
import cn.calbevik.mlfbnetplatform.core.network.request.StaffListReq;
import cn.calbevik.mlfbnetplatform.core.network.response.StaffResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class StaffGuestListFragment extends RecyclerViewFragment {

    /**
     * Message code tying the staff list request to its reply in handleMsg.
     */
    private final int STAFF_LIST = 1;

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void initViews() {
        // Pull-to-refresh and include_large are switched off; in this class refreshData is called
        // only from onResume.
        mSwipeRefresh.setEnabled(false);
        include_large.setVisibility(View.GONE);
        mAdapter = new MyAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, (MyAdapter) mAdapter);

        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // No header is added to this adapter, so position indexes the staff items
                // directly.
                Staff staff = (Staff) mAdapter.getItem(position);
                Bundle mbundle = new Bundle();
                // StaffGuestActivity reads the staff back under the key "item" in its initView.
                mbundle.putSerializable("item", staff);
                gotoActivity(StaffGuestActivity.class, mbundle);
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == STAFF_LIST) {
            StaffResult result = (StaffResult) msg.obj;
            // The full list from each reply is handed to updateItems.
            mAdapter.updateItems(result.getData().getList());
        }
    }

    @Override
    public void onResume() {
        // Reloading here also brings the list up to date after coming back from
        // StaffGuestActivity.
        super.onResume();
        refreshData();
    }

    /**
     * Binds each Staff to the same row layout that StaffGuestActivity uses for its header, but
     * keeps the right arrow visible to show that the row opens a detail screen.
     */
    private class MyAdapter extends BaseQuickAdapter<Staff> {

        public MyAdapter(Context context, List<Staff> items) {
            super(context, items);
        }

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        protected void convert(BaseViewHolder helper, Staff item) {
            CircleImageView listitem_left_img = helper.getView(R.id.listitem_left_img);
            TextView name_tv = helper.getView(R.id.name_tv);
            TextView identity_tv = helper.getView(R.id.identity_tv);
            TextView tel_tv = helper.getView(R.id.tel_tv);
            LinearLayout select_lin = helper.getView(R.id.select_lin);
            ImageView right_back_iv = helper.getView(R.id.right_back_iv);

            select_lin.setVisibility(View.GONE);
            right_back_iv.setVisibility(View.VISIBLE);

            ImageLoader.loadFitCenter(mContext, item.getImage(), listitem_left_img, R.drawable.userpic);
            name_tv.setText(item.getRealname());
            tel_tv.setText(item.getTel());
            // The identity line is hidden when AppUtil returns no identity text.
            if (StringUtils.isNull(AppUtil.getIdentity(item))) {
                identity_tv.setVisibility(View.GONE);
            } else {
                identity_tv.setVisibility(View.VISIBLE);
                identity_tv.setText(AppUtil.getIdentity(item));
            }
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.view_basic_customer_select;
        }
    }

    public void refreshData() {
        StaffListReq stafflistreq = new StaffListReq();
        // Fixed state and type values are sent with every list request.
        stafflistreq.state = "1";
        stafflistreq.type = "1";
        mDataBusiness.clientStaffList(mHandler, STAFF_LIST, stafflistreq);
    }
}
