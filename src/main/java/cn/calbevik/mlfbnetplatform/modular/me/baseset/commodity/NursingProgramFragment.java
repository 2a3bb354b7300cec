/*
 * Shows the nursing-program setting entries as a list of switches and lets the user turn each
 * entry on or off, open it for editing, or add a new one. onResume calls refreshData, which
 * requests the list with type "4". The reply reaches handleMsg through mHandler and is loaded into
 * MyAdapter. Flipping a switch changes that item's state in place and calls setData. If that
 * update fails, handleMsg reloads the list. Editing and adding both open SettingTypeActivity with
 * AddNursingProgramFragment named in the bundle.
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

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewFragment;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BaicSettingListResult;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.SettingTypeActivity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.suke.widget.SwitchButton;

import java.util.List;

public class NursingProgramFragment extends RecyclerViewFragment {
    /**
     * Each request carries one of these codes, and handleMsg reads it back from msg.what to tell a
     * list reply from a state-update reply.
     */
    private final int BAIC_SETTING_LIST = 1;
    private final int SET_BASIC_SETTINGS_TATE = 2;


    @Override
    public void initViews() {
        // Pull-to-refresh is off; the list reloads on resume and after a failed update instead.
        mSwipeRefresh.setEnabled(false);
        include_large.setVisibility(View.GONE);
        // Without setHasOptionsMenu(true), onCreateOptionsMenu is never called and the add button
        // does not appear.
        setHasOptionsMenu(true);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.title_view, null);
        Toolbar toolbar = inflate.findViewById(R.id.title_toolbar);
        frame.addView(inflate);
        initToolBar(toolbar, true, "护理方案大类");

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
                // A reply with no data leaves the current rows unchanged. The click listener is
                // set again on each list reply. It looks the item up by position in the adapter,
                // so it opens whatever row is shown at the tapped position.
                if (baicSettingListResult.getData() != null) {
                    List<BaicSettingListResult.DataBean.ListBean> mdata = baicSettingListResult.getData().getList();
                    mAdapter.updateItems(mdata);
                    mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            BaicSettingListResult.DataBean.ListBean item = (BaicSettingListResult.DataBean.ListBean) mAdapter.getItem(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("class_name", AddNursingProgramFragment.class.getName());
                            // Passing the tapped item under "item" is the only difference from the
                            // add path in onOptionsItemSelected, which sends just "class_name".
                            bundle.putParcelable("item", item);
                            gotoNormalActivity(SettingTypeActivity.class, bundle);
                        }
                    });
                }
                break;
            case SET_BASIC_SETTINGS_TATE:
                CommonResult result = (CommonResult) msg.obj;
                // On success the switch already shows the new state, so only a toast is needed. On
                // failure the list is reloaded, so each switch again matches the server and the
                // local change made in convert is dropped.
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
            bundle.putString("class_name", AddNursingProgramFragment.class.getName());
            gotoNormalActivity(SettingTypeActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes changes saved in the add or edit screen show up when the
        // user comes back here.
        refreshData();
    }

    public void refreshData() {
        BasicSettingReq basicSettingReq = new BasicSettingReq();
        // setData sends the same type code, so a state update targets the same category this list
        // was loaded from.
        basicSettingReq.type = "4";
        mDataBusiness.getBaicSettingList(mHandler, BAIC_SETTING_LIST, basicSettingReq);
    }

    public void setData(BaicSettingListResult.DataBean.ListBean item) {
        BasicSettingReq basicSettingReq = new BasicSettingReq();
        // The numeric id becomes text by concatenation, e.g. 12 becomes "12". The state sent is
        // the one convert just wrote to the item, "1" or "0".
        basicSettingReq.id = item.getId() + "";
        basicSettingReq.state = item.getState();
        basicSettingReq.type = "4";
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
            TextView title_tv = holder.getView(R.id.title_tv);
            SwitchButton state_switch = holder.getView(R.id.state_switch);
            title_tv.setText(item.getTitle());
            // The old listener is cleared before setChecked. A recycled row still holds the
            // listener of the item it showed before, and that listener must not react to this
            // programmatic change.
            state_switch.setOnCheckedChangeListener(null);
            // A state of "1" shows the switch on; any other value shows it off.
            state_switch.setChecked(item.getState().equals("1"));
            state_switch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // The update runs only when the new position differs from the stored state.
                    // Example: state "0" switched on gives true versus false, so the state becomes
                    // "1" and setData sends it. When the two already agree, nothing is sent.
                    if (isChecked != item.getState().equals("1")) {
                        item.setState(isChecked? "1":"0");
                        setData(item);
                    }
                }

            });
        }
        @Override
        protected int attachLayoutRes() {
            return R.layout.view_switch;
        }
    }
}
