/*
 * Shows a scrolling list of staff members' share-group figures fetched from the network layer.
 * initView builds the adapter and recycler view, and both updateViews and getData call
 * requestData, which shows a loading state and asks mDataBusiness for the staff group list,
 * passing handler and NOTICE_LIST. handleMsg then receives the parsed AssembleDetailResult and
 * hides the loading state. It either appends the rows to the adapter or shows the empty layout,
 * and MyAdapter.convert binds each row.
 */
package cn.calbevik.mlfbnetplatform.modular.me.assemble;

import android.content.Context;
import android.os.Message;
import android.widget.TextView;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity;
import cn.calbevik.mlfbnetplatform.core.network.response.me.AssembleDetailResult;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;

import java.util.List;

/**
 * describe：员工分享团列表
 */
public class StaffAssembleListActivity extends RecyclerViewActivity {


    /**
     * Message code passed with the list request; handleMsg ignores any message whose what differs
     * from it.
     */
    private final int NOTICE_LIST = 1;

    @Override
    public void initView() {
        super.initView();
        initToolBar(tool_bar, true, "员工的分享团");
        mAdapter = new MyAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
    }

    @Override
    protected void updateViews(boolean isRefreshing) {
        // A refresh first clears the shown rows and resets offset, so the reply replaces the list
        // instead of being appended after old rows.
        if (mAdapter != null) {
            offset = 0;
            mAdapter.cleanItems();
        }
        requestData();
    }

    @Override
    public void getData() {
        requestData();
    }


    @Override
    public void handleMsg(Message msg) {
        if (msg.what == NOTICE_LIST) {
            hideLoading();
            AssembleDetailResult result = (AssembleDetailResult) msg.obj;
            // A null result or null data counts as a parse failure and only shows a toast; the
            // loading state is already hidden in both cases.
            if (result != null && result.getData()!= null) {
                // An empty or missing list shows the empty layout instead of adding rows.
                if (ListUtil.isNull(result.getData().getList())) {
                    mEmptyLayout.setEmptyStatus(3);
                    mAdapter.setEmptyView(mEmptyLayout);
                } else {
                    if (mAdapter != null) {
                        mAdapter.addItems(result.getData().getList());
                    }
                }
            } else {
                showToast("数据解析异常");
            }
        }
    }

    public class MyAdapter extends BaseQuickAdapter<AssembleDetailResult.ListBean> {


        public MyAdapter(Context context) {
            super(context);
        }

        public MyAdapter(Context context, List<AssembleDetailResult.ListBean> data) {
            super(context, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, AssembleDetailResult.ListBean bean) {
            // Each field is bound by concatenating its label text with the bean getter's value as
            // returned, with no formatting except for the commission.
            TextView shareNumberTv = holder.getView(R.id.share_num_tv);
            TextView sucNumberTv = holder.getView(R.id.suc_num_tv);
            TextView sucPeopleTv = holder.getView(R.id.suc_people_tv);
            TextView sucAmountTv = holder.getView(R.id.suc_amount_tv);
            TextView moneyTv = holder.getView(R.id.money_tv);

            holder.setText(R.id.username_tv, bean.getUsername());
            shareNumberTv.setText("分享团数量:" + bean.getShare_num());
            sucNumberTv.setText("成团数量:" + bean.getSuc_num());
            sucPeopleTv.setText("成团人数:" + bean.getSuc_people());
            sucAmountTv.setText("成团金额:" + bean.getSuc_amount());
            // Commission is formatted only when present; otherwise money_tv is cleared.
            if (StringUtils.isNotNull(bean.getCommission())) {
                moneyTv.setText(StringUtils.getMoneyNum(bean.getCommission()));
            } else {
                moneyTv.setText("");
            }
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_staff_assmble;
        }
    }

    public void requestData() {
        showLoading();
        mDataBusiness.setIfShow(false);
        // handler and NOTICE_LIST are handed over so the result can be matched in handleMsg, which
        // checks msg.what against NOTICE_LIST.
        mDataBusiness.getStaffGroupList(handler, NOTICE_LIST);
    }
}
