/*
 * Lists customer types with their level and an enable switch. It opens AddCustomerTypeFragment in
 * SettingTypeActivity, for adding from the menu or for editing by tapping a row. onResume calls
 * refreshData, and the CUSTOMER_TYPE_LIST reply fills listBeanList and the adapter and registers
 * the row click. Both paths pass getSelectLevel's list of levels already used by other types, so
 * the form hides them. Moving a switch flips the item's state between "1" and "2" and sends
 * changeStateCustomerType, and a failed reply reloads the list.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset.customer;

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

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 顾客类型  分为十个等级
 */
public class CustomerTypeFragment extends RecyclerViewFragment {

    //顾客类型列表
    private final int CUSTOMER_TYPE_LIST = 0x00001;
    //改变状态  开启和关闭
    private final int CHANGE_STATE_CUSTOMER_TYPE = 0x00002;


    /**
     * Last loaded types. They are used to work out which levels are taken and to enforce the limit
     * of ten.
     */
    private List<BasicTypeResult.ListBean> listBeanList;

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    @Override
    public void initViews() {
        // Pull-to-refresh is off; the list reloads in onResume instead.
        mSwipeRefresh.setEnabled(false);
        include_large.setVisibility(View.GONE);
        setHasOptionsMenu(true);   //允许使用选项菜单

        View view = LayoutInflater.from(mContext).inflate(R.layout.title_view, null);
        Toolbar toolbar = view.findViewById(R.id.title_toolbar);
        frame.addView(view);

        initToolBar(toolbar, true, "顾客类型");

        mAdapter = new MyAdapter(mContext);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, true, mAdapter);
    }


    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case CUSTOMER_TYPE_LIST:
                BasicTypeResult result = (BasicTypeResult) msg.obj;
                if (null == result.getData()) {
                    return;
                }
                listBeanList = result.getData().getList();
                mAdapter.updateItems(listBeanList);
                // The click handler is registered only after data has arrived.
                mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        BasicTypeResult.ListBean listBean = (BasicTypeResult.ListBean) mAdapter.getItem(position);
                        if (listBean == null) return;
                        Bundle bundle = new Bundle();
                        bundle.putString("class_name", AddCustomerTypeFragment.class.getName());
                        bundle.putParcelable("item", listBean);
                        // The tapped type's own level is left out of the excluded list, so the
                        // form can still show and select it.
                        ArrayList<String> arrayList = getSelectLevel(listBean.getPriority());
                        bundle.putStringArrayList("array", arrayList);
                        gotoNormalActivity(SettingTypeActivity.class, bundle);
                    }
                });


                break;
            case CHANGE_STATE_CUSTOMER_TYPE:
                CommonResult result1 = (CommonResult) msg.obj;
                // On success the reply's data text is shown. On failure the list is reloaded so
                // the switches show the loaded states again instead of the local flip.
                if (result1.isSuccess()) {
                    showToast(result1.getData());
                } else {
                    refreshData();
                }
                break;
        }
    }


    /**
     * Collects the priorities of all loaded types except the one equal to str. Priorities
     * ["1","3","5"] with str "3" give ["1","5"], and with null str they give all three. When
     * either value fails StringUtils.isNotNull, the priority is added without comparison.
     */
    private ArrayList<String> getSelectLevel(String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (listBeanList != null) {
            for (BasicTypeResult.ListBean listBean : listBeanList) {
                if (StringUtils.isNotNull(listBean.getPriority()) && StringUtils.isNotNull(str)) {
                    if (!listBean.getPriority().equals(str)) {
                        arrayList.add(listBean.getPriority());
                    }
                } else {
                    arrayList.add(listBean.getPriority());
                }
            }
        }
        return arrayList;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_client_beautiful, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_add) {
            // Once exactly ten types are loaded, no form is opened.
            if (ListUtil.isNotNull(listBeanList) && listBeanList.size() == 10) {
                showToast("十个等级已经全部添加");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("class_name", AddCustomerTypeFragment.class.getName());
                // A null argument means every used level is excluded from the new type's spinner.
                ArrayList<String> arrayList = getSelectLevel(null);
                bundle.putStringArrayList("array", arrayList);
                gotoNormalActivity(SettingTypeActivity.class, bundle);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    public void refreshData() {
        mDataBusiness.getCustomerTypeList(mHandler, CUSTOMER_TYPE_LIST, new BaseRequest());
    }


    /**
     * The state sent here has already been flipped by the switch listener.
     */
    public void setData(BasicTypeResult.ListBean listBean) {
        BasicSettingReq req = new BasicSettingReq();
        req.id = listBean.getId();
        req.state = listBean.getState();
        mDataBusiness.changeStateCustomerType(mHandler, CHANGE_STATE_CUSTOMER_TYPE, req);
    }


    //顾客类型适配器  注意布局和返回的实体类一定要对应
    private class MyAdapter extends BaseQuickAdapter<BasicTypeResult.ListBean> {


        public MyAdapter(Context context, List<BasicTypeResult.ListBean> data) {
            super(context, data);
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
            TextView title_tv = holder.getView(R.id.title_tv);
            TextView level_tv = holder.getView(R.id.level_tv);
            final SwitchButton state_switch = holder.getView(R.id.state_switch);

            title_tv.setText(item.getTitle());

            level_tv.setVisibility(View.VISIBLE);
            level_tv.setText(item.getPriority() + "级");

            //1  禁用   2  启用
            state_switch.setOnCheckedChangeListener(null);
            state_switch.setChecked(item.getState().equals("2"));
            state_switch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // A change is sent only when the switch and the stored state disagree. For
                    // example, with state "1", turning the switch on makes them differ, so the
                    // state becomes "2" and a request is sent.
                    if (item.getState().equals("2") == state_switch.isChecked()) {
                    } else {
                        if (item.getState().equals("2")) {
                            item.setState("1");
                        } else {
                            item.setState("2");
                        }
                        CustomerTypeFragment.this.setData(item);
                    }
                }
            });
        }

    }


}
