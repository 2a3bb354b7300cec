/*
 * Binds each return-visit record to an item_list_nurse row. The row shows the customer avatar, the
 * customer and staff names, a role label built by AppUtil.getUserModel from the staff role type
 * and uid, the visit content, a send-channel icon, and the creation time formatted by
 * TimeUtils.timeStampDate. convert sets every one of these views on each call, so a recycled row
 * never keeps the previous record's values.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientRetVisitResult;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

import java.util.List;

public class RetVisitAdapter extends BaseQuickAdapter<ClientRetVisitResult.ListBean> {

    public RetVisitAdapter(Context context) {
        super(context);
    }

    public RetVisitAdapter(Context context, List<ClientRetVisitResult.ListBean> data) {
        super(context, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_list_nurse;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientRetVisitResult.ListBean item) {
        ImageView contact_head = helper.getView(R.id.contact_head);
        TextView contact_tv = helper.getView(R.id.contact_tv);
        TextView staff_tv = helper.getView(R.id.staff_tv);
        TextView staff_type_tv = helper.getView(R.id.staff_type_tv);
        ImageView channel_iv = helper.getView(R.id.channel_iv);
        TextView time_tv = helper.getView(R.id.time_tv);

        // The size string is passed to ImageUtil unchanged, and R.drawable.userpic is given as the
        // fallback image.
        ImageUtil.setImg(mContext, contact_head, item.getCustomer_image(), R.drawable.userpic,
                "150x150x85");
        contact_tv.setText(item.getCustomer_name());
        staff_tv.setText(item.getStaff_name());

        String uid = item.getUid();

        staff_type_tv.setText(AppUtil.getUserModel(item.getStaff_role_type(), uid));
        helper.setText(R.id.nurse_tv, item.getContent());


        // 回访渠道，1短信，2微信
        if (item.getSend_channel() != null) {
            // Only "1" and "2" get an icon. Any other value, null included, sets a transparent
            // colour so a recycled row does not keep an earlier record's icon.
            if (item.getSend_channel().equals("1")) {
                channel_iv.setImageResource(R.drawable.ic_revisit_sms);
            } else if (item.getSend_channel().equals("2")) {
                channel_iv.setImageResource(R.drawable.ic_revisit_wx);
            } else {
                channel_iv.setImageResource(R.color.transparent);
            }
        } else {
            channel_iv.setImageResource(R.color.transparent);
        }
        time_tv.setText(TimeUtils.timeStampDate(item.getCreated()));
    }
}
