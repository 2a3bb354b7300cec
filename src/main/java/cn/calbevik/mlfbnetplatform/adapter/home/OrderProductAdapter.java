/*
 * Binds each order category bean to a row that shows its category name in red above a nested
 * full-height list of its products. Each product row shows an image, a title and a price, and its
 * right icon toggles the product's checked flag, so the selection is stored in the beans.
 */
package cn.calbevik.mlfbnetplatform.adapter.home;

import android.widget.AbsListView;
import android.widget.ImageView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import com.allen.library.SuperTextView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class OrderProductAdapter extends KJAdapter<HomeAddOrderResult.DataBean> {

    public OrderProductAdapter(AbsListView view, List<HomeAddOrderResult.DataBean> mDatas) {
        super(view, mDatas, R.layout.item_list_add_week_order_item);
    }

    @Override
    public void convert(AdapterHolder helper, final HomeAddOrderResult.DataBean itemDataBean, boolean isScrolling) {
        //分类
        SuperTextView superTextView = helper.getView(R.id.superTextView);
        superTextView.setLeftTextColor(mCxt.getResources().getColor(R.color.red_));
        superTextView.setLeftString(itemDataBean.getCategory_name());

        //项目
        NestFullListView introduceListView = helper.getView(R.id.cstFullShowListView);
        // A new nested adapter is built on every bind, so the inner list always shows this
        // category's current product list.
        introduceListView.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.item_list_order_product_item, itemDataBean.getList()) {

            @Override
            public void onBind(int pos, final HomeAddOrderResult.ListBean item, NestFullViewHolder holder) {
                final SuperTextView mHeaderView = holder.getView(R.id.superTextView);
                ImageView product_iv = holder.getView(R.id.product_iv);
                ImageLoader.loadFitCenter(mCxt, item.getImage(), product_iv, R.drawable.userpic);
                // The checkbox state is forced to true on each bind; the selection the user sees
                // comes from the right icon set below.
                mHeaderView.setCbChecked(true);
                mHeaderView.setLeftTopString(item.getTitle());
                mHeaderView.setLeftBottomString("价格: " + item.getPrice());

                // The icon is set from the item on every bind because row views may be reused.
                if (item.isChecked()) {
                    mHeaderView.setRightIcon(R.drawable.ic_check_true);
                } else {
                    mHeaderView.setRightIcon(R.drawable.ic_check_false);
                }

                mHeaderView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                    @Override
                    public void onClickListener(SuperTextView superTextView) {
                        // Flips the item's flag and its icon together so that they stay in step.
                        if (item.isChecked()) {
                            mHeaderView.setRightIcon(R.drawable.ic_check_false);
                            item.setChecked(false);
                        } else {
                            mHeaderView.setRightIcon(R.drawable.ic_check_true);
                            item.setChecked(true);
                        }
                    }
                });
            }
        });

    }
}
