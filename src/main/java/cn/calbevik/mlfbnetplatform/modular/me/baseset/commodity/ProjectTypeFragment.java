/*
 * Shows the project category settings as a list of switches and lets the user toggle, edit or add
 * an entry. onResume calls refreshData, which requests the list with type "1". handleMsg loads the
 * reply into MyAdapter and sets a click handler that opens SettingTypeActivity hosting
 * AddProjectTypeFragment with the tapped item. A switch change flips the item's state and sends it
 * through setData. A failed reply reloads the list.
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

public class ProjectTypeFragment extends RecyclerViewFragment {
    /**
     * handleMsg tells the list reply from the state-update reply by these codes, which come back
     * as msg.what.
     */
    private final int BAIC_SETTING_LIST = 1;
    private final int SET_BASIC_SETTINGS_TATE = 2;


    @Override
    public void initViews() {
        // With pull-to-refresh off, reloads come only from onResume and from failed updates.
        mSwipeRefresh.setEnabled(false);
        include_large.setVisibility(View.GONE);
        // setHasOptionsMenu(true) is needed for onCreateOptionsMenu to run and add the add button.
        setHasOptionsMenu(true);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.title_view, null);
        Toolbar toolbar = inflate.findViewById(R.id.title_toolbar);
        frame.addView(inflate);
        initToolBar(toolbar, true, "项目大类");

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
                // A reply without data leaves the shown rows unchanged. The click listener is set
                // anew on each list reply and reads the tapped item from the adapter by position.
                if (baicSettingListResult.getData() != null) {
                    List<BaicSettingListResult.DataBean.ListBean> mdata = baicSettingListResult.getData().getList();
                    mAdapter.updateItems(mdata);
                    mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            BaicSettingListResult.DataBean.ListBean item = (BaicSettingListResult.DataBean.ListBean) mAdapter.getItem(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("class_name", AddProjectTypeFragment.class.getName());
                            // Sending the tapped item is what separates editing from the add path
                            // in onOptionsItemSelected, which sends only "class_name".
                            bundle.putParcelable("item", item);
                            gotoNormalActivity(SettingTypeActivity.class, bundle);
                        }
                    });
                }
                break;
            case SET_BASIC_SETTINGS_TATE:
                CommonResult result = (CommonResult) msg.obj;
                // The switch already shows the new state, so success needs only a toast. Failure
                // reloads the list so each switch returns to the server's state.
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
            // No "item" is added here, so the hosted fragment is opened without an existing entry.
            bundle.putString("class_name", AddProjectTypeFragment.class.getName());
            gotoNormalActivity(SettingTypeActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume shows entries added or edited in the hosted fragment when the user
        // returns.
        refreshData();
    }

    public void refreshData() {
        BasicSettingReq basicSettingReq = new BasicSettingReq();
        // The same type "1" is sent by setData, so updates hit the category this list was loaded
        // from.
        basicSettingReq.type = "1";
        mDataBusiness.getBaicSettingList(mHandler, BAIC_SETTING_LIST, basicSettingReq);
    }

    /**
     * setBasicSettingState
     */
    public void setData(BaicSettingListResult.DataBean.ListBean item) {
        BasicSettingReq basicSettingReq = new BasicSettingReq();
        // The id goes as text, e.g. 3 becomes "3". The state is the value convert just set on the
        // item.
        basicSettingReq.id = item.getId() + "";
        basicSettingReq.state = item.getState();
        basicSettingReq.type = "1";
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

            // A stored state of "1" shows the switch on; any other value shows it off.
            state_switch.setChecked(item.getState().equals("1"));

            state_switch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // The check compares the stored state with the row's own switch. Example:
                    // state "0" switched on gives false versus true, so the else branch sets "1"
                    // and calls setData. When the two agree, nothing is sent.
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
            // The view_switch layout provides the title_tv and state_switch views that convert
            // fills.
            return R.layout.view_switch;
        }
    }
}
