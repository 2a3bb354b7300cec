/*
 * Fragment version of the workload screen, without the staff header row. initViews hides the
 * toolbar, and initDatas requests statistics with an empty target uid. handleMsg builds the same
 * five title, value and icon rows when the STAFF_WORKLOAD reply reaches mHandler. Rows are drawn
 * by the nested MyAdapter in the same way as the activity version.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWorkLoadResult;

import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * 员工工作量
 */

public class StaffWorkLoadFragment extends BaseFragment
{
    Toolbar toolbar;
    ListView lv_news_list;

    /**
     * Request code shared by getWorkLoadData and handleMsg to match the statistics reply.
     */
    private final int STAFF_WORKLOAD = 1;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_staff_select_sid;
    }

    @Override
    protected void initViews() {
        // The layout's toolbar is hidden, so the fragment shows only the list.
        toolbar.setVisibility(View.GONE);
        lv_news_list.setDivider(getResourcesDrawable(R.drawable.devider));
        lv_news_list.setDividerHeight(1);

    }

    @Override
    protected void initDatas() {
        // Sends an empty target uid, whereas the activity passes the chosen staff member's tid.
        getWorkLoadData("");
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what)
        {
            case STAFF_WORKLOAD:
                HomeWorkLoadResult result = (HomeWorkLoadResult) msg.obj;
                List<HomeWorkLoadResult.ListBean> datas = new ArrayList<>();

                // Resources come from mContext. Titles pair by index with the five workload values
                // and icons, so the array must not exceed five entries.
                String[] items = mContext.getResources().getStringArray(R.array.work_load);
                Integer[] workLoad = new Integer[]{result.getData().getCustomer_num(),result.getData().getNum_count(),result.getData().getService_num(),result.getData().getTarget_customer_num(),result.getData().getWeek_active_num()};
                Integer[] images =  new Integer[]{R.drawable.ic_week_order_1, R.drawable.ic_week_order_2,
                        R.drawable.ic_week_order_3, R.drawable.ic_week_order_4,R.drawable.ic_week_order_5};
                HomeWorkLoadResult.ListBean bean;
                for (int i = 0; i < items.length; i++)
                {
                    bean = new HomeWorkLoadResult.ListBean();
                    bean.setTitle(items[i]);
                    bean.setValue(workLoad[i]);
                    bean.setImage(images[i]);
                    datas.add(bean);
                }
                // Each reply replaces the list's adapter with a freshly built one.
                MyAdapter myAdapter = new MyAdapter(lv_news_list, datas);
                lv_news_list.setAdapter(myAdapter);

            break;
        }
    }
    public class MyAdapter extends KJAdapter<HomeWorkLoadResult.ListBean>
    {
        public MyAdapter(AbsListView view, List<HomeWorkLoadResult.ListBean> mDatas) {
            super(view, mDatas, R.layout.item_list_account);
        }

        @Override
        public void convert(AdapterHolder holder, HomeWorkLoadResult.ListBean item, boolean isScrolling) {
            SuperTextView textView = holder.getView(R.id.superTextView);
            textView.setLeftString(item.getTitle());
            textView.setLeftTvDrawableLeft(ContextCompat.getDrawable(mCxt, item.getImage()));
            // The Integer value is shown as text; null becomes "null".
            textView.setRightString(item.getValue() + "");
        }
    }
    public void getWorkLoadData(String target_uid){
        ClientAccountReq req = new ClientAccountReq();
        req.target_uid = target_uid;
        // The reply goes to the fragment's mHandler and is handled in handleMsg above.
        mDataBusiness.getWorkloadStat(mHandler, STAFF_WORKLOAD, req);
    }

    /**
     * Left empty; this fragment loads only once, from initDatas.
     */
    @Override
    protected void updateViews(boolean isRefresh) {
    }
}
