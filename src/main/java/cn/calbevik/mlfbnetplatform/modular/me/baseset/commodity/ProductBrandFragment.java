/*
 * Shows product brands as a list of rows, each with a picture, a title and an on/off switch, and
 * lets the user toggle, edit or add a brand. onResume calls refreshData, which requests the list
 * with type "2". handleMsg loads the reply into MyAdapter and attaches a click handler that opens
 * AddProductBrandActivity with the tapped item. A switch change flips the item's state and calls
 * setData, whose reply is also handled in handleMsg: success shows a toast, failure reloads the
 * list.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.ui.widget.CircleImageView;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BaicSettingListResult;
import cn.calbevik.mlfbnetplatform.util.ImageLoader;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.suke.widget.SwitchButton;

import java.util.List;

public class ProductBrandFragment extends RecyclerViewFragment {
    /**
     * These codes travel with each request and come back as msg.what, so handleMsg can tell a list
     * reply from a state-update reply.
     */
    private final int BAIC_SETTING_LIST = 1;
    private final int SET_BASIC_SETTINGS_TATE = 2;


    @Override
    public void initViews() {
        // Refresh is driven by onResume and by failed updates, not by pull-to-refresh.
        mSwipeRefresh.setEnabled(false);
        include_large.setVisibility(View.GONE);
        setHasOptionsMenu(true);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.title_view, null);
        Toolbar toolbar = inflate.findViewById(R.id.title_toolbar);
        frame.addView(inflate);
        // The toolbar comes from a separately inflated title layout added to frame.
        // setHasOptionsMenu above is what lets onCreateOptionsMenu add the add-button menu.
        initToolBar(toolbar, true, "产品品牌");

        // 初始化Adapter
        mAdapter = new MyAdapter(mContext);
        // 初始化RecyclerView
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
    }


    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case BAIC_SETTING_LIST:
                BaicSettingListResult baicSettingListResult = (BaicSettingListResult) msg.obj;
                // When the reply has no data, the rows on screen stay as they are. The item click
                // listener is re-registered on each list reply and reads the item by position from
                // the adapter.
                if (baicSettingListResult.getData() != null) {
                    List<BaicSettingListResult.DataBean.ListBean> mdata = baicSettingListResult.getData().getList();
                    mAdapter.updateItems(mdata);
                    mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            BaicSettingListResult.DataBean.ListBean item = (BaicSettingListResult.DataBean.ListBean) mAdapter.getItem(position);
                            Bundle bundle = new Bundle();
                            // Unlike the other setting lists in this package, this one opens its
                            // own activity directly, so no "class_name" is put in the bundle.
                            bundle.putParcelable("item", item);
                            gotoNormalActivity(AddProductBrandActivity.class, bundle);
                        }
                    });
                }
                break;
            case SET_BASIC_SETTINGS_TATE:
                CommonResult result = (CommonResult) msg.obj;
                // Success only shows a toast because the switch already shows the new state.
                // Failure reloads the list so each switch returns to the state the server reports.
                if (result.isSuccess()) {
                    showToast("设置成功");
                } else {
                    refreshData();
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_client_beautiful, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.item_add) {
            Bundle bundle = new Bundle();
            // The bundle is empty, so the opened activity gets no "item"; that is what separates
            // adding from editing a tapped row.
            gotoNormalActivity(AddProductBrandActivity.class, bundle);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up brands added or edited in AddProductBrandActivity once the user
        // returns.
        refreshData();
    }

    public void refreshData() {
        BasicSettingReq basicSettingReq = new BasicSettingReq();
        // setData uses the same type code "2", so state changes apply to the category this list
        // shows.
        basicSettingReq.type = "2";
        mDataBusiness.getBaicSettingList(mHandler, BAIC_SETTING_LIST, basicSettingReq);
    }

    public void setData(BaicSettingListResult.DataBean.ListBean item) {
        BasicSettingReq basicSettingReq = new BasicSettingReq();
        // The id is sent as text, e.g. 7 becomes "7", together with the state convert has just
        // written to the item.
        basicSettingReq.id = item.getId() + "";
        basicSettingReq.state = item.getState();
        basicSettingReq.type = "2";
        mDataBusiness.setBasicSettingState(mHandler, SET_BASIC_SETTINGS_TATE, basicSettingReq);
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void updateViews(boolean isVisible) {
    }

    private class MyAdapter extends BaseQuickAdapter<BaicSettingListResult.DataBean.ListBean> {

        public MyAdapter(Context context, List<BaicSettingListResult.DataBean.ListBean> datas) {
            super(context, datas);
        }

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        protected void convert(BaseViewHolder holder, final BaicSettingListResult.DataBean.ListBean item) {
            CircleImageView item_img_left = holder.getView(R.id.listitem_left_img);
            TextView title_tv = holder.getView(R.id.title_tv);
            SwitchButton state_switch = holder.getView(R.id.state_switch);
            // The circular left picture is made visible and filled from item.getImage(); the other
            // lists in this package that use view_switch leave it untouched.
            item_img_left.setVisibility(View.VISIBLE);
            ImageLoader.loadFitCenter(mContext, item.getImage(), item_img_left, R.drawable.userpic);
            title_tv.setText(item.getTitle());

            // A stored state of "1" shows the switch on; any other value shows it off.
            state_switch.setChecked(item.getState().equals("1"));
            state_switch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // The check reads the row's own switch instead of the isChecked argument. For
                    // a change on this row both give the same value. Example: state "1" switched
                    // off gives true versus false, so the else branch sets "0" and calls setData.
                    // When they match, nothing is sent.
                    if (item.getState().equals("1") == state_switch.isChecked()) {

                    } else {
                        if (item.getState().equals("1")) {
                            item.setState("0");
                        } else {
                            item.setState("1");
                        }
                        setData(item);
                    }
                }

            });
        }

        @Override
        protected int attachLayoutRes() {
            // view_switch supplies the listitem_left_img, title_tv and state_switch views read in
            // convert.
            return R.layout.view_switch;
        }
    }
}
