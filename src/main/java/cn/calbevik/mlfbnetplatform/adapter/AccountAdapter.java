/*
 * Binds account records into item_list_account rows, one SuperTextView each. The creation time
 * goes on the left, the label from getType in the centre and the money on the right. Rows with a
 * non-empty type other than "8" or "9" get a right arrow icon.
 */
package cn.calbevik.mlfbnetplatform.adapter;

import android.content.Context;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientAccountResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<ClientAccountResult.ListBean> {

    public AccountAdapter(Context context, List<ClientAccountResult.ListBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClientAccountResult.ListBean item) {
        final SuperTextView superTextView= holder.getView(R.id.superTextView);
        superTextView.setLeftString(TimeUtils.timeStamp2Date(item.getCreated()))
        .setCenterString(getType(item))
        .setRightString(item.getMoney());
        // The arrow is set only for a non-empty type outside "8" and "9": type "1" gets the arrow,
        // while "9" and an empty type do not.
        if(StringUtils.isNotNull(item.getType())){
            if(!item.getType().equals("8") && !item.getType().equals("9")){
                superTextView.setRightIcon(R.drawable.ic_right_arrow);
            }
        }
    }

    /**
     * Maps type codes "1" to "9" to labels, and any other code to "未知". A null type is treated
     * as an empty code, since a switch on a null String throws NullPointerException.
     */
    public String getType(ClientAccountResult.ListBean item){
        String type = item.getType();
        switch (type == null ? "" : type) {
            case "1":
                type = "充值";
                break;
            case "2":
                type = "消耗";
                break;
            case "3":
                type = "消费";
                break;
            case "4":
                type = "还欠款";
                break;
            case "5":
                type = "退款";
                break;
            case "6":
                type = "置换";
                break;
            case "7":
                type = "手动扣减";
                break;
            case "8":
                type = "顾客转店";
                break;
            case "9":
                type = "代金券退款";
                break;
            default:
                type = "未知";
                break;

        }
        // type is reused: it enters as the code and leaves as the label, e.g. "4" returns "还欠款".
        return type;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_list_account;
    }
}
