/*
 * Shows the consume types as a list, each row holding a title and an on/off switch. onResume calls
 * refreshData on every visit, and its reply fills the adapter. That reply also sets a row click
 * that opens SettingTypeActivity with AddConsumeTypeFragment and the tapped item for editing. The
 * add menu item opens the same screen with no item. Flipping a switch changes the row item's state
 * in place, and setData sends it through changeStateConsumeType. The reply shows a toast on
 * success or reloads the list on failure, so the switches again match the server.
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
import cn.calbevik.mlfbnetplatform.core.network.core.BaseRequest;
import cn.calbevik.mlfbnetplatform.core.network.request.me.BasicSettingReq;
import cn.calbevik.mlfbnetplatform.core.network.response.CommonResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.BasicTypeResult;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.SettingTypeActivity;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.suke.widget.SwitchButton;

import java.util.List;

public class ConsumeTypeFragment extends RecyclerViewFragment {

    /**
     * Message.what tags that handleMsg uses to tell the list reply from the state-change reply.
     */
    private final int CONSUME_TYPE_LIST = 1;
    private final int CHANGE_STATE_CONSUME_TYPE = 2;

    @Override
    public void initViews() {
        // Pull-to-refresh is off; the list reloads only in onResume and after a failed state
        // change.
        mSwipeRefresh.setEnabled(false);
        include_large.setVisibility(View.GONE);
        setHasOptionsMenu(true);
        //初始化title
        View v=LayoutInflater.from(mContext).inflate(R.layout.title_view, null);
        Toolbar toolbar= v.findViewById(R.id.title_toolbar);
        frame.addView(v);
        initToolBar(toolbar,true,"消耗类型");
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
            case CONSUME_TYPE_LIST:
                // The cast relies on getConsumeTypeList posting a BasicTypeResult under this tag.
                BasicTypeResult result= (BasicTypeResult) msg.obj;
                // A null data block leaves the rows already shown unchanged.
                if (result.getData()!=null){
                    List<BasicTypeResult.ListBean> lists=result.getData().getList();
                    mAdapter.updateItems(lists);
                }
                // Set again on every list reply; it reads the adapter when clicked, so the tap
                // maps to the rows shown at that moment.
                mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        BasicTypeResult.ListBean item= (BasicTypeResult.ListBean) mAdapter.getItem(position);
                        Bundle bundle=new Bundle();
                        bundle.putString("class_name", AddConsumeTypeFragment.class.getName());
                        // Passing the item opens AddConsumeTypeFragment in edit mode with its
                        // title prefilled.
                        bundle.putParcelable("item",item);
                        gotoNormalActivity(SettingTypeActivity.class,bundle);
                    }
                });
                break;
            case CHANGE_STATE_CONSUME_TYPE:
                CommonResult commonResult= (CommonResult) msg.obj;
                // On success the server's data text is shown; on failure the list reloads, which
                // replaces the locally flipped state with the server's state.
                if (commonResult.isSuccess()){
                    showToast(commonResult.getData());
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
            bundle.putString("class_name", AddConsumeTypeFragment.class.getName());
            // No item is put in the bundle, so the form opens in add mode.
            gotoNormalActivity(SettingTypeActivity.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds each BasicTypeResult.ListBean to a view_switch row with a title and a switch.
     */
    private class MyAdapter extends BaseQuickAdapter<BasicTypeResult.ListBean> {

        public MyAdapter(Context context, List<BasicTypeResult.ListBean> items) {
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
        protected void convert(BaseViewHolder holder, final BasicTypeResult.ListBean item) {
            TextView title_tv=holder.getView(R.id.title_tv);
            final SwitchButton state_switch=holder.getView(R.id.state_switch);
            title_tv.setText(item.getTitle());
            // State "2" shows the switch on; any other value shows it off.
            state_switch.setChecked(item.getState().equals("2"));
            state_switch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // Ignores a callback when the item's state already matches the switch, for
                    // example state "2" with the switch checked, so a callback with no change
                    // sends no request.
                    if ((item.getState().equals("2"))==state_switch.isChecked()){ //状态不需要改变
                        return;
                    }
                    // Flips "2" to "1" and any other value to "2". The item changes before the
                    // request, so a failed reply is corrected only by the reload in handleMsg.
                    if (item.getState().equals("2")) {
                        item.setState("1");
                    }else {
                        item.setState("2");
                    }
                    setData(item);
                }
            });
        }
    }

    /**
     * Reloads each time the screen comes back, including when the add or edit screen finishes, so
     * new or changed entries appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    public void refreshData(){
        BaseRequest req=new BaseRequest();
        // The request has no parameters set, and the reply comes back under CONSUME_TYPE_LIST.
        mDataBusiness.getConsumeTypeList(mHandler,CONSUME_TYPE_LIST,req);
    }

    /**
     * Sends only the id and the already flipped state; the reply arrives under
     * CHANGE_STATE_CONSUME_TYPE.
     */
    public void setData(BasicTypeResult.ListBean item){
        BasicSettingReq req=new BasicSettingReq();
        req.id=item.getId();
        req.state=item.getState();
        mDataBusiness.changeStateConsumeType(mHandler,CHANGE_STATE_CONSUME_TYPE,req);
    }
}
