/*
 * Builds a two-level settings menu in which each top-level title from the basic_data_setting
 * string array becomes a row, and that row's nested list holds the entries of one child string
 * array. Tapping a nested entry posts a SELECT_ITEM message carrying the entry's text to the
 * activity's handler. handleMsg passes the text to goskip, which matches it exactly and opens the
 * matching screen. Most entries open SettingTypeActivity with the name of a fragment class to
 * host, while the shop setting entry opens SelectBossActivity. The list is built once in initView,
 * so updateViews and getData do nothing and pull-to-refresh is disabled.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.RecyclerViewActivity;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity.NursingProgramFragment;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity.ProductBrandFragment;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity.ProductTypeFragment;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.commodity.ProjectTypeFragment;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.customer.CustomerTypeFragment;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.other.ConsumeTypeFragment;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.other.NewCustomerTypeFragment;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.sid.CustomerManageFragment;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.sid.CustomerPhoneFragment;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.sid.RemindSettingFragment;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.SelectBossActivity;

import com.allen.library.SuperTextView;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * describe：基础资料设置
 */
public class BasicDataSettingActivity extends RecyclerViewActivity {
    /**
     * Message code for a tapped nested entry; msg.obj carries the entry's label String.
     */
    public final int SELECT_ITEM = 1;

    /**
     * Left empty because the menu is built locally from resources, with nothing to load or
     * refresh.
     */
    @Override
    protected void updateViews(boolean isRefreshing) {
    }

    @Override
    public void getData() {
    }

    @Override
    public void initView() {
        super.initView();
        // 禁用下拉刷新
        mSwipeRefresh.setEnabled(false);
        initToolBar(tool_bar, true, "基础资料设置");
        initAdapterData();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == SELECT_ITEM) {
            goskip((String) msg.obj);
        }
    }

    /**
     * Routing depends on the label text from the resource arrays matching these case strings
     * exactly; a label with no matching case falls through the switch, leaving the bundle unused,
     * and nothing opens.
     */
    private void goskip(String name) {
        Bundle bundle = new Bundle();
        switch (name) {
            case "店设置":
                // The shop setting entry opens SelectBossActivity with type set to the string 1
                // instead of hosting a fragment.
                bundle.putString("type", "1");
                gotoActivity(SelectBossActivity.class, bundle);
                break;
            case "项目大类设置":
                // SettingTypeActivity creates the class named by class_name through reflection, so
                // each fragment listed here needs an accessible no-argument constructor and must
                // extend Fragment.
                bundle.putString("class_name", ProjectTypeFragment.class.getName());
                gotoNormalActivity(SettingTypeActivity.class, bundle);
                break;
            case "顾客类型设置":
                bundle.putString("class_name", CustomerTypeFragment.class.getName());
                gotoNormalActivity(SettingTypeActivity.class, bundle);
                break;
            case "顾客手机显示设置":
                bundle.putString("class_name", CustomerPhoneFragment.class.getName());
                gotoNormalActivity(SettingTypeActivity.class, bundle);
                break;
            case "新客来源设置":
                bundle.putString("class_name", NewCustomerTypeFragment.class.getName());
                gotoNormalActivity(SettingTypeActivity.class, bundle);
                break;
            case "护理方案大类设置":
                bundle.putString("class_name", NursingProgramFragment.class.getName());
                gotoNormalActivity(SettingTypeActivity.class, bundle);
                break;
            case "产品品牌设置":
                bundle.putString("class_name", ProductBrandFragment.class.getName());
                gotoNormalActivity(SettingTypeActivity.class, bundle);
                break;
            case "产品大类设置":
                bundle.putString("class_name", ProductTypeFragment.class.getName());
                gotoNormalActivity(SettingTypeActivity.class, bundle);
                break;
            case "消耗类型设置":
                bundle.putString("class_name", ConsumeTypeFragment.class.getName());
                gotoNormalActivity(SettingTypeActivity.class, bundle);
                break;
            case "顾客管理设置":
                bundle.putString("class_name", CustomerManageFragment.class.getName());
                gotoNormalActivity(SettingTypeActivity.class, bundle);
                break;
            case "提醒设置":
                bundle.putString("class_name", RemindSettingFragment.class.getName());
                gotoNormalActivity(SettingTypeActivity.class, bundle);
                break;
        }
    }

    private void initAdapterData() {
        //一级列表
        String[] BasicDataSettingTitle;
        // Top-level titles; index i of this array is paired with childData.get(i) in the loop
        // below.
        BasicDataSettingTitle = getResources().getStringArray(R.array.basic_data_setting);

        //二级数据
        List<String[]> childData = new ArrayList<>();
        // Child arrays are added in the order of the titles. The loop calls childData.get(i) for
        // every title, so the title array may hold at most these four entries or the loop throws
        // IndexOutOfBoundsException, and any child array past the last title is never shown.
        childData.add(getResources().getStringArray(R.array.beauty_salon_list));
        childData.add(getResources().getStringArray(R.array.commodity_list));
        childData.add(getResources().getStringArray(R.array.sustomer_list));
        childData.add(getResources().getStringArray(R.array.other_list));

        List<BasicData> basicDatas = new ArrayList<>();
        for (int i = 0; i < BasicDataSettingTitle.length; i++) {
            BasicData basicData = new BasicData();
            // id comes from the title's String.hashCode, so two identical titles would get the
            // same id.
            basicData.id = BasicDataSettingTitle[i].hashCode();
            basicData.name = BasicDataSettingTitle[i];
            basicData.BasicDataList = childData.get(i);
            basicDatas.add(basicData);
        }

        mAdapter = new MyAdapter(mContext, basicDatas);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_news_list, false, mAdapter);
    }

    class BasicData {
        public int id;
        public String name;
        String[] BasicDataList;

    }

    private class MyAdapter extends BaseQuickAdapter<BasicData> {

        public MyAdapter(Context context, List<BasicData> data) {
            super(context, data);
        }

        @Override
        protected int attachLayoutRes() {
            return R.layout.item_basic_data_setting;
        }

        @Override
        protected void convert(BaseViewHolder holder, BasicData bean) {
            TextView lineTitleTv = holder.getView(R.id.line_title_tv);
            NestFullListView cstFullShowListView = holder.getView(R.id.cstFullShowListView);
            lineTitleTv.setText(bean.name);
            // Arrays.asList wraps the child array as a fixed-size list; the same list is captured
            // by the click listener, so the clicked position indexes straight into the tapped
            // label.
            setNestFullListViewAdapter(cstFullShowListView, Arrays.asList(bean.BasicDataList));
        }

        void setNestFullListViewAdapter(NestFullListView nestFullListView, final List<String> basicDatas) {
            // Each nested row is a SuperTextView showing the label on the left and a right arrow
            // icon.
            NestFullListViewAdapter BasicDataAdapter = new NestFullListViewAdapter<String>(R.layout.item_list_account, basicDatas) {
                @Override
                public void onBind(int pos, String s, NestFullViewHolder holder) {
                    SuperTextView superTextView = holder.getView(R.id.superTextView);
                    superTextView.setLeftString(s);
                    superTextView.setRightIcon(R.drawable.ic_right_arrow);
                }
            };
            nestFullListView.setAdapter(BasicDataAdapter);
            // The listener is set on every convert call with the current bean's list, so clicks
            // report labels from the row's current data.
            nestFullListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                @Override
                public void onItemClick(NestFullListView parent, View view, int position) {
                    // Message.obtain takes a pooled Message with what set to SELECT_ITEM and obj
                    // set to the label; handleMsg reads obj back as a String.
                    BasicDataSettingActivity.this.handler.sendMessage(Message.obtain(handler, SELECT_ITEM, basicDatas.get(position)));
                }
            });
        }
    }
}
