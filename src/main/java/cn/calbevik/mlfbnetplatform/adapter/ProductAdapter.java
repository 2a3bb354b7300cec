package cn.calbevik.mlfbnetplatform.adapter;

import android.content.Context;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientProductResult;
import cn.calbevik.mlfbnetplatform.util.TimeUtils;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

import java.util.List;

/**
 * One product the customer bought: title on the left, quantity in the centre, purchase date on
 * the right with an arrow, since a tap opens the order behind it.
 */
public class ProductAdapter extends BaseQuickAdapter<ClientProductResult.ListBean> {

    public ProductAdapter(Context context, List<ClientProductResult.ListBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClientProductResult.ListBean item) {
        SuperTextView superTextView = holder.getView(R.id.superTextView);
        superTextView.setLeftString(item.getGoods_title())
                .setCenterString("x" + item.getGoods_num())
                .setRightString(TimeUtils.timeStamp2Date(item.getCreated()));
        superTextView.setRightIcon(R.drawable.ic_right_arrow);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_list_account;
    }
}
