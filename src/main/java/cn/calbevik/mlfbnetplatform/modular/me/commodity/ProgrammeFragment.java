/*
 * Shows a searchable list of commodity plans for selection and opens a plan's detail screen when
 * one is tapped. Each onResume calls update(), which clears the search box and requests the goods
 * list through mDataBusiness with reply code PRODUCT_LIST. handleMsg receives the reply, flattens
 * the category groups into mDataBeanList and binds it through OrderProjectAdapter. Typing in
 * client_search filters mDataBeanList by title into a new list and refreshes the adapter. The view
 * fields must already be bound by the view-binding class before initViews runs.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.home.HomeAddOrderReq;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.add.CommoditySelectState;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.ImageUtil;
import cn.calbevik.mlfbnetplatform.widget.CustomEditText;

import com.allen.library.SuperTextView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class ProgrammeFragment extends BaseFragment implements TextWatcher {
    ListView client_detail_listview;
    Toolbar title_toolbar;
    View scan_include;
    CustomEditText client_search;
    TextView scan_tv;

    private OrderProjectAdapter mAdapter;
    /**
     * Holds the full, unfiltered result of the last response, with each item's category name
     * copied onto it; it stays null until the first reply, and every search filters from it rather
     * than from what is currently shown.
     */
    private List<HomeAddOrderResult.ListBean> mDataBeanList;
    /**
     * Message code passed with the request and checked in handleMsg, so only the goods-list reply
     * is handled here.
     */
    private final int PRODUCT_LIST = 1;
    public class OrderProjectAdapter extends KJAdapter<HomeAddOrderResult.ListBean> {

        public OrderProjectAdapter(AbsListView view, List<HomeAddOrderResult.ListBean> mDatas) {
            super(view, mDatas, R.layout.item_list_commodity);
        }

        @Override
        public void convert(AdapterHolder helper, HomeAddOrderResult.ListBean item, boolean isScrolling, int position) {
            SuperTextView category_name_stv = helper.getView(R.id.category_name_stv);
            category_name_stv.setLeftTextColor(mCxt.getResources().getColor(R.color.red_));
            // The category header is shown only on the first item of each category
            if (position == 0) {
                category_name_stv.setLeftString(item.getCategory_name());
                category_name_stv.setVisibility(View.VISIBLE);
            } else {
                HomeAddOrderResult.ListBean beanup = ((List<HomeAddOrderResult.ListBean>) mDatas).get(position - 1);
                if (StringUtils.isNotNull(beanup.getCategory_name()) && StringUtils.isNotNull(item.getCategory_name())) {
                    if (item.getCategory_name().equals(beanup.getCategory_name())) {
                        category_name_stv.setVisibility(View.GONE);
                    } else {
                        category_name_stv.setLeftString(item.getCategory_name());
                        category_name_stv.setVisibility(View.VISIBLE);
                    }
                } else {
                    category_name_stv.setVisibility(View.GONE);
                }
            }

            RelativeLayout relativeLayout = helper.getView(R.id.bg_border_lin);
            SuperTextView title_stv = helper.getView(R.id.title_stv);
            title_stv.setLeftString("· " + item.getTitle());
            title_stv.setRightString("护理方案");
            SuperTextView superTextView = helper.getView(R.id.superTextView);
            SuperTextView superTextView1 = helper.getView(R.id.superTextView1);
            superTextView.setVisibility(View.VISIBLE);
            superTextView1.setVisibility(View.VISIBLE);
            superTextView1.setClickable(false);
            superTextView.setClickable(false);
            // State "0" gets the grey title style and passes 0 to ImageUtil.setImage for the
            // background, while any other state gets the red style and passes 50.
            if (item.getState().equals("0")) {
                ImageUtil.setImage(relativeLayout.getBackground(), 0);
                title_stv.setBackgroundColor(getResources().getColor(R.color.rgbe3));
                title_stv.setLeftTextColor(getResources().getColor(R.color.rgb51));
                title_stv.setRightTextColor(getResources().getColor(R.color.rgb51));
            } else {
                ImageUtil.setImage(relativeLayout.getBackground(), 50);
                title_stv.setLeftTextColor(getResources().getColor(R.color.white));
                title_stv.setRightTextColor(getResources().getColor(R.color.white));
                title_stv.setBackgroundColor(getResources().getColor(R.color.red_));
            }
            superTextView.setLeftString("· 包含项目卡" + item.getService_num() + "张");
            superTextView1.setLeftString("· 包含产品" + item.getProduct_num() + "个");
            superTextView.setRightString(StringUtils.isDecimal(item.getPrice()) + "元");

            TextView channel_tv = helper.getView(R.id.channel_tv);
            TextView is_group_tv = helper.getView(R.id.is_group_tv);
            channel_tv.setText(AppUtil.getChannel(item.getChannel()));
            // Only a non-null sid equal to "0" is labelled as a group product; a null or any other
            // sid is labelled as a shop product.
            if (StringUtils.isNotNull(item.getSid()) && item.getSid().equals("0")) {
                is_group_tv.setText("集团商品");
            } else {
                is_group_tv.setText("店铺商品");
            }
        }

        /**
         * Left empty because all row binding happens in the four-argument overload, which receives
         * the position needed for the header check.
         */
        @Override
        public void convert(AdapterHolder helper, HomeAddOrderResult.ListBean item, boolean isScrolling) {
        }
    }

    private CommoditySelectState commoditySelectState;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_nurse_diary;
    }

    @Override
    protected void initViews() {
        // update() reads the selected state from this shared singleton, so it must be assigned
        // before the first onResume.
        commoditySelectState = CommoditySelectState.getSingleton();
        title_toolbar.setVisibility(View.GONE);
        scan_include.setVisibility(View.VISIBLE);
        client_search.addTextChangedListener(this);
        client_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false after hiding the keyboard leaves the editor action to its
                // default handling; filtering itself is done in onTextChanged, not here.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                return false;
            }
        });
        scan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan button only hides the keyboard, and only when the search box is not
                // empty.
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
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again on every resume, so a state changed in the shared selection
        // elsewhere is picked up when the fragment returns.
        update();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == PRODUCT_LIST) {
            HomeAddOrderResult homeOrderResult = (HomeAddOrderResult) msg.obj;
            // Each group's category name is copied onto its items while flattening; for groups
            // {A:[x,y]}, {B:[z]} the list becomes [x(A), y(A), z(B)], which is what the header
            // logic in convert reads.
            List<HomeAddOrderResult.DataBean> listBeans = homeOrderResult.getData();
            mDataBeanList = new ArrayList<>();
            for (HomeAddOrderResult.DataBean bean : listBeans) {
                String category_name = bean.getCategory_name();
                List<HomeAddOrderResult.ListBean> beans = bean.getList();
                for (HomeAddOrderResult.ListBean listBean : beans) {
                    listBean.setCategory_name(category_name);
                    mDataBeanList.add(listBean);
                }
            }
            // The adapter is created once and refreshed on later replies, so the ListView keeps
            // the same adapter instance.
            if (mAdapter != null) {
                mAdapter.refresh(mDataBeanList);
            } else {
                mAdapter = new OrderProjectAdapter(client_detail_listview, mDataBeanList);
                client_detail_listview.setAdapter(mAdapter);
            }

            // The listener is set again on each reply; it asks the adapter for the item so a
            // position in a filtered list maps to the right plan.
            client_detail_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HomeAddOrderResult.ListBean listBean = mAdapter.getItem(position);
                    Bundle bd = new Bundle();
                    bd.putString("uid", listBean.getId());
                    // Type "3" matches the type sent in update()'s request.
                    bd.putString("type", "3");
                    gotoActivity(DetailActivity.class, bd);
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Before the first reply there is nothing to filter, so typing is ignored.
        if (mDataBeanList == null) {
            return;
        }
        List<HomeAddOrderResult.ListBean> listBeanResutldata = new ArrayList<>();
        for (HomeAddOrderResult.ListBean listBeanResutl : mDataBeanList) {
            // Matching is a case-sensitive substring test, and an empty query matches every title,
            // so clearing the box restores the full list.
            if (listBeanResutl.getTitle().contains(s)) {
                listBeanResutldata.add(listBeanResutl);
            }
        }
        if (mAdapter != null) {
            mAdapter.refresh(listBeanResutldata);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void update() {
        if (client_search != null) {
            // Clearing the text fires onTextChanged, which shows the full list of the previous
            // reply until the new one arrives.
            client_search.setText("");
        }
        HomeAddOrderReq reqBean = new HomeAddOrderReq();
        reqBean.type = "3";
        reqBean.state = commoditySelectState.getState();
        reqBean.channel = "1";
        reqBean.in_group = "1";
        // The reply comes back through mHandler with PRODUCT_LIST and is handled in handleMsg.
        mDataBusiness.getGoodsList(mHandler, PRODUCT_LIST, reqBean);
    }
}
