/*
 * Fills each nurse diary row from one ClientNurseDiaryResult.ListBean: the customer's name, phone,
 * type, new-customer badge, reply time, planned amount, planned projects and staff name.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientNurseDiaryResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

import java.util.List;

public class NurseDiaryAdapter extends BaseQuickAdapter<ClientNurseDiaryResult.ListBean> {

    public NurseDiaryAdapter(Context context, List<ClientNurseDiaryResult.ListBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_list_nurse_diary;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClientNurseDiaryResult.ListBean item) {
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView type_tv = holder.getView(R.id.type_tv);
        TextView tel_tv = holder.getView(R.id.tel_tv);
        TextView time_tv = holder.getView(R.id.time_tv);
        TextView plan_money_tv = holder.getView(R.id.plan_money_tv);

        TextView isbee_tv = holder.getView(R.id.isbee_tv);
        TextView staff_name_tv = holder.getView(R.id.staff_name_tv);
        // Set visible on every bind, so a recycled row shows the time again.
        time_tv.setVisibility(View.VISIBLE);
        // Null and empty type descriptions both hide the type label with INVISIBLE, which keeps
        // its space in the row.
        if (item.getCustomer_type_desc() != null) {
            if (StringUtils.isNull(item.getCustomer_type_desc())) {
                type_tv.setVisibility(View.INVISIBLE);
            } else {
                type_tv.setVisibility(View.VISIBLE);
                type_tv.setText(item.getCustomer_type_desc());
            }
        } else {
            type_tv.setVisibility(View.INVISIBLE);
        }
        // The newbee badge also uses INVISIBLE, so rows keep the same layout whether or not it
        // shows.
        if (item.is_newbee) {
            isbee_tv.setVisibility(View.VISIBLE);
        } else {
            isbee_tv.setVisibility(View.INVISIBLE);
        }

        name_tv.setText(item.getRealname());
        tel_tv.setText(item.getTel());
        // replay_time is handed to TimeUtils.timeStampDate and the formatted result is shown.
        time_tv.setText(TimeUtils.timeStampDate(item.getReplay_time()));
        // When StringUtils.isNull reports the planned amount as empty, blank text is shown
        // instead.
        plan_money_tv.setText(StringUtils.isNull(item.plan_money)?"":item.plan_money);
        TextView superTextView1 = holder.getView(R.id.superTextView1);
        superTextView1.setText("铺垫项目、产品:"+item.plan_projects);
        staff_name_tv.setText(item.getStaff());
    }
}
