/*
 * Shows the new-customer sources (setting type "3") as a list, each row with a title and an on/off
 * switch. onResume calls refreshData on every visit, and its reply fills the adapter. When data is
 * present, it also sets a row click that opens SettingTypeActivity with AddNewCustomerTypeFragment
 * and the tapped entry for editing. The add menu item opens the same screen with no entry.
 * Flipping a switch changes the entry's state in place, and setData sends it through
 * setBasicSettingState. A failed reply reloads the list so the switches match the server again.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.other;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class NewCustomerTypeFragment extends RecyclerViewFragment {

    /**
     * Message.what tags that handleMsg uses to tell the list reply from the state-change reply.
     */
    private final int BAIC_SETTING_LIST = 1;
    private final int SET_BASIC_SETTINGS_TATE = 2;

    @Override
    public void initViews() {
        // Pull-to-refresh is off; the list reloads only in onResume and after a failed state
        // change.
        mSwipeRefresh.setEnabled(false);
        include_large.setVisibility(View.GONE);
        setHasOptionsMenu(true);
        //初始化title
        View v= LayoutInflater.from(mContext).inflate(R.layout.title_view, null);
        Toolbar toolbar= v.findViewById(R.id.title_toolbar);
        frame.addView(v);
        initToolBar(toolbar,true,"新客来源设置");
        // The adapter is created before the helper attaches it to rv_news_list; handleMsg later
        // fills it.
        mAdapter = new MyAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case BAIC_SETTING_LIST:
                // The cast relies on getBaicSettingList posting a BaicSettingListResult under this
                // tag.
                BaicSettingListResult result= (BaicSettingListResult) msg.obj;
                // When data is null, neither the rows nor the click listener change;
                // ConsumeTypeFragment sets its listener either way.
                if (result.getData()!=null){
                    List<BaicSettingListResult.DataBean.ListBean> lists=result.getData().getList();
                    mAdapter.updateItems(lists);
                    mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // Reads the adapter when clicked, so the tap maps to the rows shown at
                            // that moment.
                            BaicSettingListResult.DataBean.ListBean item= (BaicSettingListResult.DataBean.ListBean) mAdapter.getItem(position);
                            Bundle bundle=new Bundle();
                            bundle.putString("class_name", AddNewCustomerTypeFragment.class.getName());
                            // Passing the entry opens AddNewCustomerTypeFragment in edit mode with
                            // its title prefilled.
                            bundle.putParcelable("item",item);
                            gotoNormalActivity(SettingTypeActivity.class,bundle);
                        }
                    });
                }

                break;
            case SET_BASIC_SETTINGS_TATE:
                CommonResult commonResult= (CommonResult) msg.obj;
                // Success shows a fixed toast; failure reloads the list, so the locally flipped
                // switch goes back to the server's state.
                if (commonResult.isSuccess()){
                    showToast("设置成功");
                }else {
                    refreshData();
                }

                break;
        }
    }

    //添加点击事件
    @Override
    public void onCreateOptionsMenu(Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_client_beautiful, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.item_add) {
            Bundle bundle = new Bundle();
            // No entry is put in the bundle, so the form opens in add mode.
            bundle.putString("class_name", AddNewCustomerTypeFragment.class.getName());
            gotoNormalActivity(SettingTypeActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds each BaicSettingListResult.DataBean.ListBean to a view_switch row with a title and a
     * switch.
     */
    private class MyAdapter extends BaseQuickAdapter<BaicSettingListResult.DataBean.ListBean> {

        public MyAdapter(Context context, List<BaicSettingListResult.DataBean.ListBean> items) {
            super(context, items);
        }

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.view_switch;
        }
        @Override
        protected void convert(BaseViewHolder holder, final BaicSettingListResult.DataBean.ListBean item) {
            TextView title_tv=holder.getView(R.id.title_tv);
            final SwitchButton state_switch=holder.getView(R.id.state_switch);
            title_tv.setText(item.getTitle());
            // Here state "1" means on and any other value off; the consume-type list uses "2" for
            // on instead.
            state_switch.setChecked(item.getState().equals("1"));
            state_switch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // Ignores a callback when the entry's state already matches the switch, so a
                    // callback with no change sends no request.
                    if ((item.getState().equals("1"))==state_switch.isChecked()){ //状态不需要改变
                        return;
                    }
                    // Flips "1" to "0" and any other value to "1"; for example, an entry in state
                    // "0" that is switched on becomes "1" before the request.
                    if (item.getState().equals("1")) {
                        item.setState("0");
                    }else {
                        item.setState("1");
                    }
                    // The entry already holds the new state when it is sent, so a failure is
                    // undone only by the reload in handleMsg.
                    setData(item);
                }
            });
        }
    }

    /**
     * Reloads each time the screen comes back, including when the add or edit screen finishes.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    public void refreshData(){
        BasicSettingReq req=new BasicSettingReq();
        // The same type "3" that AddNewCustomerTypeFragment saves with, so the list shows those
        // entries.
        req.type="3";//新客来源
        req.is_setlist="1";
        mDataBusiness.getBaicSettingList(mHandler,BAIC_SETTING_LIST,req);
    }

    public void setData(BaicSettingListResult.DataBean.ListBean item){
        BasicSettingReq req=new BasicSettingReq();
        // getId is turned into text by adding an empty string, so 7 becomes "7".
        req.id=item.getId()+"";
        req.state=item.getState();
        // The type is sent with the toggle as well as with the list request.
        req.type="3";//新客来源
        // Asynchronous; the reply arrives in handleMsg under SET_BASIC_SETTINGS_TATE.
        mDataBusiness.setBasicSettingState(mHandler,SET_BASIC_SETTINGS_TATE,req);
    }
}
