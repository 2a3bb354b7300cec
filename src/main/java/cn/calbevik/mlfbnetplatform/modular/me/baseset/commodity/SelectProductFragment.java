/*
 * Lets the user tick which products belong to the product category passed in as "type", and saves
 * that set. onResume calls refreshData, which asks for the goods list. Its PRODUCT_LIST reply is
 * kept in dataBeanList and starts a second request for the goods ids already in the category. The
 * GET_GOODS_CATEGORY reply ticks the matching products and hands the list to the adapter. Rows
 * flip the checked flag on the product objects they show. setData, run by the OK menu item, reads
 * the flags from dataBeanList and sends them, and the SET_GOODS_CATEGORY reply closes the
 * activity.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.GoodsCategoryResult;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.List;

/**
 * 选择产品
 */
public class SelectProductFragment extends RecyclerViewFragment {

    /**
     * Message codes that route each mDataBusiness reply back into handleMsg, because a reply
     * arrives with the code its request passed as msg.what.
     */
    private final int PRODUCT_LIST = 0X00001;
    private final int GET_GOODS_CATEGORY = 0X00002;
    private final int SET_GOODS_CATEGORY = 0X00004;

    /**
     * Goods grouped by category, from the last PRODUCT_LIST reply. It stays null until that reply
     * arrives, and setData refuses to send while it is null.
     */
    private List<HomeAddOrderResult.DataBean> dataBeanList;
    /**
     * Category id read in initDatas; it is sent as req.category both when loading the current
     * selection and when saving it.
     */
    private String index;

    @Override
    public void initViews() {
        // Pull-to-refresh is switched off; loading happens in onResume instead.
        mSwipeRefresh.setEnabled(false);
        include_large.setVisibility(View.GONE);
        setHasOptionsMenu(true);   //允许使用选项菜单

        // The toolbar comes from a separate layout that is added to frame, so it sits alongside
        // the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.title_view, null);
        Toolbar toolbar = view.findViewById(R.id.title_toolbar);
        frame.addView(view);

        initToolBar(toolbar, true, "产品大类");

        mAdapter = new MyAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
    }

    @Override
    protected void initDatas() {
        // The hosting activity must pass the category id under the "type" argument.
        index = getArguments().getString("type");
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // The category request is chained from here, so dataBeanList is already set when the
            // GET_GOODS_CATEGORY handler walks it.
            case PRODUCT_LIST:
                HomeAddOrderResult result = (HomeAddOrderResult) msg.obj;
                if (null == result.getData()) {
                    return;
                }
                dataBeanList = result.getData();
                if (dataBeanList == null) {
                    return;
                }
                BasicSettingReq req = new BasicSettingReq();
                req.category = index;
                mDataBusiness.getGoodsCategory(mHandler, GET_GOODS_CATEGORY, req);
                break;
            // Each stored id is compared with every product in every group, so ids ["5","9"] tick
            // products "5" and "9" wherever they sit, and ids with no match are ignored.
            case GET_GOODS_CATEGORY:
                GoodsCategoryResult result1 = (GoodsCategoryResult) msg.obj;
                GoodsCategoryResult.DataBean dataBean = result1.getData();
                List<String> category = dataBean == null ? null : dataBean.getList();
                // If the category reply has no list, the products are shown with nothing ticked.
                if (category != null) {
                    for (String goods_ids : category) {
                        for (HomeAddOrderResult.DataBean dataBean1 : dataBeanList) {
                            List<HomeAddOrderResult.ListBean> listBeans = dataBean1.getList();
                            for (HomeAddOrderResult.ListBean listBean : listBeans) {
                                if (goods_ids.equals(listBean.getId())) {
                                    listBean.setChecked(true);
                                }
                            }
                        }
                    }
                }
                // The list is shown even when no category ids came back.
                mAdapter.updateItems(dataBeanList);
                break;
            // Saving closes the hosting activity, which returns the user to the previous screen.
            case SET_GOODS_CATEGORY:
                showToast("设置成功");
                getActivity().finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_client_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the OK item triggers a save; other items are consumed without action.
        if (item.getItemId() == R.id.item_ok) {
            setData();
        }
        return true; //返回true表示处理完菜单项的事件，不需要将该事件继续分发下去
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume runs the two-step load again, so the list and its ticks are rebuilt from the
        // replies.
        refreshData();
    }


    public void refreshData() {
        BasicSettingReq req = new BasicSettingReq();
        // Fixed filter values for the goods list request, sent as literal strings.
        req.type = "1";
        req.state = "1";
        req.in_group = "0";
        mDataBusiness.getGoodsList(mHandler, PRODUCT_LIST, req);
    }


    /**
     * Joins the ids of the ticked products with commas. For example, ticked ids 3 and 7 give
     * "3,7,", and the trailing comma is then dropped to send "3,7".
     */
    public void setData() {
        if (dataBeanList == null) {
            showToast("产品数据为空");
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (HomeAddOrderResult.DataBean dataBean : dataBeanList) {
            List<HomeAddOrderResult.ListBean> listBeans = dataBean.getList();
            for (HomeAddOrderResult.ListBean listBean : listBeans) {
                if (listBean.isChecked()) {
                    stringBuilder.append(listBean.getId());
                    stringBuilder.append(",");
                }
            }
        }
        if (StringUtils.isNotNull(stringBuilder.toString())) {
            // After at least one id has been appended, the last character is always the trailing
            // comma, so removing it leaves only separators between ids.
            stringBuilder.deleteCharAt(stringBuilder.toString().length() - 1);
        }
        BasicSettingReq req = new BasicSettingReq();
        req.category = index;
        req.goods_ids = stringBuilder.toString();
        mDataBusiness.setGoodsCategory(mHandler, SET_GOODS_CATEGORY, req);
    }


    //选择产品的Adapter
    private class MyAdapter extends BaseQuickAdapter<HomeAddOrderResult.DataBean> {

        public MyAdapter(Context context, List<HomeAddOrderResult.DataBean> data) {
            super(context, data);
        }

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        protected int attachLayoutRes() {
            // Layout for one category row, which holds a header and a nested product list.
            return R.layout.item_list_add_week_order_item;
        }

        /**
         * Each category row shows its name in red and nests a full list of that category's
         * products, which is rebuilt on every bind.
         */
        @Override
        protected void convert(BaseViewHolder holder, final HomeAddOrderResult.DataBean item) {
            //得到父TextView
            SuperTextView mHeaderView = holder.getView(R.id.superTextView);
            mHeaderView.setLeftTextColor(mContext.getResources().getColor(R.color.red_));
            mHeaderView.setLeftString(item.getCategory_name());

            NestFullListView cstFullListView = holder.getView(R.id.cstFullShowListView);
            //设置listView的适配器
            cstFullListView.setAdapter(new NestFullListViewAdapter<HomeAddOrderResult.ListBean>(R.layout.item_list_order_product_item, item.getList()) {
                @Override
                public void onBind(int pos, final HomeAddOrderResult.ListBean list, NestFullViewHolder holder) {
                    //得到父TextView
                    final SuperTextView mHeaderView = holder.getView(R.id.superTextView);
                    ImageView imageView = holder.getView(R.id.product_iv);
                    //产品图片，初始状态选中
                    ImageLoader.loadFitCenter(MyAdapter.this.mContext, list.getImage(), imageView, R.drawable.userpic);
                    // The checkbox is set on for every row. The tick the user sees is the right
                    // icon, which follows isChecked.
                    mHeaderView.setCbChecked(true);
                    //标题
                    mHeaderView.setLeftTopString(list.getTitle());
                    //底部的内容
                    mHeaderView.setLeftBottomString("价格: " + list.getPrice());
                    if (list.isChecked()) {
                        mHeaderView.setRightIcon(R.drawable.ic_check_true);
                    } else {
                        mHeaderView.setRightIcon(R.drawable.ic_check_false);
                    }
                    // A tap flips the flag and the icon together so they stay in step. Nothing is
                    // sent until OK is pressed.
                    mHeaderView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                        @Override
                        public void onClickListener(SuperTextView superTextView) {
                            if (list.isChecked()) {
                                mHeaderView.setRightIcon(R.drawable.ic_check_false);
                                list.setChecked(false);
                            } else {
                                mHeaderView.setRightIcon(R.drawable.ic_check_true);
                                list.setChecked(true);
                            }
                        }
                    });
                }
            });
        }

    }

}
