/*
 * Shows one staff member's workload. getData reads the serialized staff entry from the launching
 * intent and fills the header row with name, phone and role labels. It then asks mDataBusiness for
 * workload statistics for that member's tid. The reply comes back to the handler as a
 * STAFF_WORKLOAD message. handleMsg turns it into five title, value and icon rows and gives them
 * to MyAdapter for the list.
 */
package cn.calbevik.mlfbnetplatform.modular.home.weekorder;

import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.ClientAccountReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWorkListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWorkLoadResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * 员工工作量
 */
public class StaffWorkLoadActivity extends BaseActivity
{
    Toolbar toolbar;
    ListView lv_news_list;

    SuperTextView superTextView;

    /**
     * Request code passed to getWorkloadStat and matched in handleMsg to recognise the statistics
     * reply.
     */
    private final int STAFF_WORKLOAD = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_select_sid;
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "工作量明细");
        lv_news_list.setDivider(getResourcesDrawable(R.drawable.devider));
        lv_news_list.setDividerHeight(1);
        // Made visible here because getData fills this header row with the staff member's details.
        superTextView.setVisibility(View.VISIBLE);

    }

    @Override
    public void getData() {
        // Requires the launching intent to carry the extra "staffwork"; a missing bundle or key
        // ends in a NullPointerException.
        HomeWorkListResult.DataBean staffwork = (HomeWorkListResult.DataBean) getIntent().getExtras().getSerializable("staffwork");
        // The request is only sent here; its result arrives later through handleMsg, so filling
        // the header afterwards does not wait on it.
        getWorkLoadData(staffwork.getTid());
        String rightStr ="";
        // Role labels are appended in a fixed order, and a flag counts only when it equals the
        // string "1"; null or any other value adds nothing. Example: is_boss "1" for a tid that is
        // not the initial boss, plus is_beautician "1", gives "管理员 美容师". With no flag set the
        // right text stays empty.
        if(staffwork.getIs_boss()!=null && staffwork.getIs_boss().equals("1")){
            // For a boss entry, isInitBoss on the tid chooses between the shop-owner label and the
            // administrator label.
            if(AppUtil.isInitBoss(staffwork.getTid()))
                rightStr+="店老板/";
            else
                rightStr+= "管理员";
        }
        if(staffwork.getIs_blauer()!=null && staffwork.getIs_blauer().equals("1")){
            rightStr+=" 院长";
        }
        if(staffwork.getIs_beautician()!=null && staffwork.getIs_beautician().equals("1")){
            rightStr+=" 美容师";
        }
        if(staffwork.getIs_receptionist()!=null && staffwork.getIs_receptionist().equals("1")){
            rightStr+=" 前台";
        }
        superTextView.setRightString(rightStr);
        superTextView.setRightTextColor(getResources().getColor(R.color.red_));
        superTextView.setLeftTopString(staffwork.getRealname());
        superTextView.setLeftBottomString(staffwork.getTel());


    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what)
        {
            case STAFF_WORKLOAD:
                // msg.obj is expected to be a HomeWorkLoadResult whose getData() is not null.
                HomeWorkLoadResult result = (HomeWorkLoadResult) msg.obj;
                List<HomeWorkLoadResult.ListBean> datas = new ArrayList<>();

                // Entry i of the work_load string array is paired with workLoad[i] and images[i].
                // The array must therefore list its titles in the order customer_num, num_count,
                // service_num, target_customer_num, week_active_num. It must also have no more
                // than five entries, or indexing the five-element arrays throws.
                String[] items = getResources().getStringArray(R.array.work_load);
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
                // A new adapter is built for every reply, replacing whatever the list showed
                // before.
                MyAdapter myAdapter = new MyAdapter(lv_news_list, datas);
                lv_news_list.setAdapter(myAdapter);

                break;
        }
    }
    /**
     * Binds each ListBean to one SuperTextView row: the title on the left with its icon beside it,
     * and the value on the right.
     */
    public class MyAdapter extends KJAdapter<HomeWorkLoadResult.ListBean>
    {
        public MyAdapter(AbsListView view, List<HomeWorkLoadResult.ListBean> mDatas) {
            super(view, mDatas, R.layout.item_list_account);
        }

        @Override
        public void convert(AdapterHolder holder, HomeWorkLoadResult.ListBean item, boolean isScrolling) {
            SuperTextView textView = holder.getView(R.id.superTextView);
            textView.setLeftString(item.getTitle());
            // Concatenating with "" turns the Integer into text; a null value shows as "null".
            textView.setRightString(item.getValue() + "");
            textView.setLeftTvDrawableLeft(ContextCompat.getDrawable(mCxt, item.getImage()));
        }
    }
    /**
     * Wraps the target uid in a ClientAccountReq; the result is delivered to handler under
     * STAFF_WORKLOAD.
     */
    public void getWorkLoadData(String target_uid){
        ClientAccountReq req = new ClientAccountReq();
        req.target_uid = target_uid;
        mDataBusiness.getWorkloadStat(handler, STAFF_WORKLOAD, req);
    }

}
