/*
 * Lists goods for the "me" commodity section, grouped under category headers, with live title
 * search and a tap to open DetailActivity. Each onResume calls update, which clears the search box
 * and requests the list using the shared CommoditySelectState state. handleMsg flattens the
 * categories into mDataBeanList and either creates OrderProductAdapter or refreshes it. The
 * TextWatcher filters a copy of that list by title, so mDataBeanList always keeps the full result
 * for later searches. The adapter draws a header only where the category changes and greys out
 * rows whose state is "0".
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeAddOrderReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.add.CommoditySelectState;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class ProductFragment extends BaseFragment implements TextWatcher {

    ListView client_detail_listview;
    Toolbar title_toolbar;
    View scan_include;
    CustomEditText client_search;
    TextView scan_tv;

    /**
     * Request code that pairs getGoodsList in update with its branch in handleMsg.
     */
    private final int PRODUCT_LIST = 1;
    /**
     * Full, unfiltered list from the last response; it is null until the first response, and
     * onTextChanged does nothing until then.
     */
    private List<HomeAddOrderResult.ListBean> mDataBeanList;
    private OrderProductAdapter mAdapter;
    private CommoditySelectState commoditySelectState;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_nurse_diary;
    }

    @Override
    protected void initViews() {
        // Shared selection state whose getState value is sent with each list request.
        commoditySelectState = CommoditySelectState.getSingleton();
        title_toolbar.setVisibility(View.GONE);
        scan_include.setVisibility(View.VISIBLE);

        client_search.addTextChangedListener(this);
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                // Returning false lets the editor's default action run after the keyboard is
                // hidden.
                return false;
            }
        });
        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only hides the keyboard, and only when there is search text;
                // filtering already happens on every keystroke.
                if (StringUtils.isNotNull(client_search.getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        });

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews(boolean b) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so changes made on other screens show up when the
        // user returns.
        update();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case PRODUCT_LIST:
                HomeAddOrderResult result = (HomeAddOrderResult) msg.obj;
                List<HomeAddOrderResult.DataBean> categoryAndLists = result.getData();
                // A new list is built on each response, so old rows never mix with new ones.
                mDataBeanList = new ArrayList<>();

                // 将分类下的商品展开为一个列表，并记下所属分类名
                for (HomeAddOrderResult.DataBean categoryAndList : categoryAndLists) {
                    String categoryName = categoryAndList.getCategory_name();
                    for (HomeAddOrderResult.ListBean prouctByCategory : categoryAndList.getList()) {
                        // Each item is stamped with its category name, which convert compares with
                        // the previous row to decide on headers.
                        prouctByCategory.setCategory_name(categoryName);
                        mDataBeanList.add(prouctByCategory);
                    }
                }

                // The adapter and click listener are created only once; later responses just
                // refresh its data.
                if (mAdapter != null) {
                    mAdapter.refresh(mDataBeanList);
                } else {
                    mAdapter = new OrderProductAdapter(client_detail_listview, mDataBeanList);
                    client_detail_listview.setAdapter(mAdapter);
                    client_detail_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int i1, long l) {
                            // The item comes from the adapter rather than mDataBeanList, so the
                            // tapped row stays correct while a filter is active.
                            HomeAddOrderResult.ListBean detail = mAdapter.getItem(i1);
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", detail.getId());
                            // Rows always open the detail as type "2", so DetailActivity shows
                            // them as products.
                            bundle.putString("type", "2");
                            gotoActivity(DetailActivity.class, bundle);

                        }
                    });

                }

                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ListUtil.isNull(mDataBeanList)) {
            return;
        }
        // 按标题过滤列表
        List<HomeAddOrderResult.ListBean> mNewDataBeanList = new ArrayList<HomeAddOrderResult.ListBean>(mDataBeanList);
        for (Iterator<?> it = mNewDataBeanList.iterator(); it.hasNext(); ) {
            if (!(((HomeAddOrderResult.ListBean) it.next()).getTitle().contains(s))) {
                it.remove();
            }
        }
        if (mAdapter != null) {
            mAdapter.refresh(mNewDataBeanList);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void update() {

        if (client_search != null) {
            // Clearing the box fires onTextChanged with an empty query, which shows the previous
            // full list until the new response arrives.
            client_search.setText("");
        }
        HomeAddOrderReq mBean = new HomeAddOrderReq();
        mBean.type = "1";
        mBean.state = commoditySelectState.getState();
        mBean.channel = "1";
        mBean.in_group = "1";
        mDataBusiness.getGoodsList(mHandler, PRODUCT_LIST, mBean);
    }

    /**
     * Flag 0 turns the image grey and 1 restores its colours; convert uses these two values.
     */
    public void setImageSaturation(ImageView mImageView, int flag) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(flag);
        mImageView.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    public class OrderProductAdapter extends KJAdapter<HomeAddOrderResult.ListBean> {

        public OrderProductAdapter(AbsListView view, List<HomeAddOrderResult.ListBean> mDataBeanList) {
            super(view, mDataBeanList, R.layout.item_list_order_product_item);
        }

        @Override
        public void convert(AdapterHolder adapterHolder, HomeAddOrderResult.ListBean T, boolean b) {

        }

        /**
         * All binding happens in this overload because the header decision needs the row position;
         * the three-argument form is left empty.
         */
        @Override
        public void convert(AdapterHolder holder, HomeAddOrderResult.ListBean bean, boolean isScrolling, int position) {
            SuperTextView category_name_stv = holder.getView(R.id.category_name_stv);
            category_name_stv.setLeftTextColor(mContext.getResources().getColor(R.color.red_));

            // 分类标题只在每个分类的第一项显示
            if (position == 0) {
                category_name_stv.setLeftString(bean.getCategory_name());
                category_name_stv.setVisibility(View.VISIBLE);

            } else {

                // mDatas is the adapter's current, possibly filtered, list, so headers follow what
                // is on screen rather than mDataBeanList.
                HomeAddOrderResult.ListBean preBean = ((List<HomeAddOrderResult.ListBean>) mDatas).get(position - 1);
                if (StringUtils.isNotNull(preBean.getCategory_name()) && (StringUtils.isNotNull(bean.getCategory_name()))) {

                    if (bean.getCategory_name().equals(preBean.getCategory_name())) {
                        category_name_stv.setVisibility(View.GONE);

                    } else {
                        category_name_stv.setLeftString(bean.getCategory_name());
                        category_name_stv.setVisibility(View.VISIBLE);

                    }
                } else {
                    category_name_stv.setVisibility(View.GONE);
                }

            }

            SuperTextView superTextView = holder.getView(R.id.superTextView);
            ImageView product_iv = holder.getView(R.id.product_iv);
            TextView type_tv = holder.getView(R.id.type_tv);

            // Only the first comma-separated image is loaded; a null image still goes through the
            // loader with the userpic placeholder.
            if (bean.getImage() != null) {
                String[] image = bean.getImage().split(",");
                if (image.length != 0) {
                    ImageLoader.loadFitCenter(mContext, image[0], product_iv, R.drawable.userpic);
                }
            } else {
                ImageLoader.loadFitCenter(mContext, null, product_iv, R.drawable.userpic);
            }


            superTextView.setLeftTopString(bean.getTitle());
            // Rows in state "0" get a grey image and light grey text, and every other state
            // restores colour and black text, because a reused row may keep the old look.
            if (bean.getState().equals("0")){
                setImageSaturation(product_iv, 0);
                superTextView.setLeftTopTextColor(getResources().getColor(R.color.lightgray));
                superTextView.setLeftTextColor(getResources().getColor(R.color.lightgray));
                superTextView.setLeftBottomTextColor(getResources().getColor(R.color.lightgray));

            } else {
                setImageSaturation(product_iv, 1);
                superTextView.setLeftTopTextColor(getResources().getColor(R.color.black));
                superTextView.setLeftTextColor(getResources().getColor(R.color.black));
                superTextView.setLeftBottomTextColor(getResources().getColor(R.color.black));

            }

            if (bean.getUnit() != null && bean.getUnit().length() > 0) {
                superTextView.setLeftString("规格: " + bean.getUnit());
            } else {
                superTextView.setLeftString("");
            }
            // type_tv is shown only when product_type is present. "1" shows 院装 and any other
            // value shows 客装.
            if (bean.getProduct_type() != null) {
                type_tv.setVisibility(View.VISIBLE);
                if (bean.getProduct_type().equals("1")) {
                    type_tv.setText("院装");
                } else {
                    type_tv.setText("客装");
                }
            } else {
                type_tv.setVisibility(View.GONE);
            }
            superTextView.setLeftBottomString("价格: " + bean.getPrice());
            superTextView.setClickable(false);
            TextView channel_tv = holder.getView(R.id.channel_tv);
            TextView is_group_tv = holder.getView(R.id.is_group_tv);
            channel_tv.setText(AppUtil.getChannel(bean.getChannel()));
            // The is_group marker appears only for sid "0", the same value for which
            // DetailActivity hides its edit item.
            if (StringUtils.isNotNull(bean.getSid()) && bean.getSid().equals("0")) {
                is_group_tv.setVisibility(View.VISIBLE);
            } else {
                is_group_tv.setVisibility(View.GONE);
            }

        }
    }

}
