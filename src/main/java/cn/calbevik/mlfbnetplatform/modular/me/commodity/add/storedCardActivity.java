/*
 * Screen that creates or edits a stored-value card, sent as type "5". getData reads an optional
 * "item" extra, whose id marks an edit, and then asks shopManager for store info. If a gid comes
 * back, the group category list is requested and handed to handleMsg, which keeps it for the
 * category picker. The picker writes the chosen ids into group_cid and the chosen titles into
 * group_cid_tv. Tapping item_ok validates the form, fills addCommidityReq and sends editGoods, and
 * the reply posts a MeEvent and closes the screen.
 */
package cn.calbevik.mlfbnetplatform.modular.me.commodity.add;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.network.request.GroupReq;
import cn.calbevik.mlfbnetplatform.core.network.request.me.AddCommidityReq;
import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.group.GroupListResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CommodityDetailResult;
import cn.calbevik.mlfbnetplatform.rxbus.event.MeEvent;
import cn.calbevik.mlfbnetplatform.widget.ListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增储值卡
 */

public class storedCardActivity extends BaseActivity {

    /**
     * storedCardActivity_ViewBinding assigns these view fields and sets them back to null on
     * unbind, so they must not be private for that class to reach them.
     */
    Toolbar mToolBar;
    TextView group_cid_tv;
    CheckBox redio1;
    CheckBox redio2;
    LinearLayout group_cid_lin;
    EditText period_title_et;
    EditText card_money;
    RadioButton radio_xh1;
    RadioButton radio_xh2;
    RadioGroup radio_xhgr;
    LinearLayout card_money_lay;

    /**
     * Message codes passed with handler to mDataBusiness and matched again in handleMsg, to tell
     * the category-list reply apart from the save reply.
     */
    private final int GROUP_PROJECT_LIST = 1;
    private final int EDIT_GOODS = 2;
    private List<GroupListResult.DataBean> groupList;

    /**
     * Comma-joined ids of the chosen group categories, for example "7,9". The picker's accept
     * button rebuilds it, and the picker splits it again to preselect items.
     */
    private StringBuilder group_cid = new StringBuilder();
    /**
     * Id of the card being edited, taken from the "item" extra. It stays null when creating, and
     * is copied into addCommidityReq.id in both cases.
     */
    private String id;
    private AddCommidityReq addCommidityReq = new AddCommidityReq();

    @Override
    public int getLayoutId() {
        return R.layout.activity_stored_card;
    }

    @Override
    public void initView() {
        initToolBar(mToolBar, true, "新增储值卡");

        group_cid_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionSheetDialogCommodity();
            }
        });

        //线下消耗方式
        radio_xhgr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int checkedId) {
                // Choosing radio_xh1 empties and hides the per-use amount field. Choosing
                // radio_xh2 shows it again, and setAddCommidityReq then requires a value in it.
                switch (checkedId) {
                    case R.id.radio_xh1:
                        card_money.setText("");
                        card_money_lay.setVisibility(View.GONE);
                        break;
                    case R.id.radio_xh2:
                        card_money_lay.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

    }

    @Override
    public void getData() {
        // Without extras the screen stays in create mode, with id null and the "新增储值卡" title from
        // initView.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            CommodityDetailResult.DataBean data = bundle.getParcelable("item");
            initDetailData(data);
        }

        getStoreInfo();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case GROUP_PROJECT_LIST:
                GroupListResult result = (GroupListResult) msg.obj;
                // A null result leaves groupList null, so the picker later shows the "未获取到集团类目"
                // toast. An empty list hides the category row instead.
                if (result != null) {
                    groupList = result.getData();
                    if (ListUtil.isNull(groupList)) {
                        group_cid_lin.setVisibility(View.GONE);
                    }
                }
                break;
            case EDIT_GOODS:
                showToast("编辑成功");
                // Notifies bus subscribers with ADD_COMMIDITY_IPDATA and PROJECT before closing
                // the screen.
                mRxBus.post(new MeEvent<>(MeEvent.ADD_COMMIDITY_IPDATA, MeEvent.PROJECT));
                finish();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_client_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only item_ok triggers a submit. Every item is still passed on to the base class.
        item.setChecked(true);
        if (item.getItemId() == R.id.item_ok) {
            setAddCommidityReq();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initDetailData(CommodityDetailResult.DataBean skuBean) {
        // Edit mode replaces the title set in initView with "修改产品". Only the id is copied from the
        // detail; no form field is filled.
        initToolBar(mToolBar, true, "修改产品");

        id = skuBean.id;
    }

    //获取集团ID
    private void getStoreInfo() {
        shopManager.storeInfoUcenter(mDataBusiness, new ShopManager.StoreInfoCallback() {
            @Override
            public void storeInfoResp(StoreResult result) {
                if (result != null) {
                    // A non-empty gid leads to a category-list request under GROUP_PROJECT_LIST.
                    // Without a gid the category row is hidden, and a null result changes nothing.
                    if (StringUtils.isNotNull(result.getData().getGid())) {
                        mDataBusiness.setIfShow(false);

                        GroupReq groupReq = new GroupReq();
                        groupReq.gid = result.getData().getGid();
                        mDataBusiness.getProjectClassList(handler, GROUP_PROJECT_LIST, groupReq);
                    } else {
                        group_cid_lin.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void ActionSheetDialogCommodity() {
        // groupList stays null until the category-list reply arrives in handleMsg.
        if (groupList != null) {
            final List<ListDialog.ItemDialog> itemList = new ArrayList<>();
            ListDialog.ItemDialog itemDialog;
            for (GroupListResult.DataBean s : groupList) {
                itemDialog = new ListDialog.ItemDialog();

                itemDialog.id = s.getId();
                itemDialog.title = s.getTitle();
                //筛选显示选中状态
                for (String id : (group_cid.toString()).split(",")) {
                    if (StringUtils.isNotNull(s.getId()) && (s.getId()).equals(id)) {
                        itemDialog.isSelectCheck = true;
                    }
                }
                itemList.add(itemDialog);
            }

            final ListDialog dialog = new ListDialog(mContext, "关联集团类目(非必选)", itemList);
            dialog.addCancelButton("取消");
            dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rebuilds group_cid and the displayed titles from scratch, in list order,
                    // with a comma before every item but the first. For example, checked items A
                    // (id 7) and C (id 9) give "7,9" and "A,C". With nothing checked, both become
                    // empty.
                    group_cid.setLength(0);
                    StringBuilder sb = new StringBuilder();
                    boolean isFirstCid = true;
                    for (ListDialog.ItemDialog item : itemList) {
                        if (item.isSelectCheck) {
                            if (isFirstCid) {
                                isFirstCid = false;
                            } else {
                                group_cid.append(",");
                                sb.append(",");
                            }
                            group_cid.append(item.id);
                            sb.append(item.title);
                        }
                    }
                    group_cid_tv.setText(sb.toString());
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            showToast("未获取到集团类目");
        }
    }

    public void setAddCommidityReq() {
        String title = period_title_et.getText().toString().trim();

        // Validation runs in this order: a channel checkbox first, then the card name. Each
        // failure shows a toast and sends nothing.
        if (!redio1.isChecked() && !redio2.isChecked()) {
            showToast("请选择添加类型!");
            return;
        }

        if (StringUtils.isNull(title)) {
            showToast("请输入卡名称!");
            return;
        }

        // Every card saved from this screen is sent with type "5".
        addCommidityReq.type = "5";
        addCommidityReq.title = title;
        addCommidityReq.id = id;
        // group_cid is copied into the request only when it holds at least one chosen category.
        if (StringUtils.isNotNull(group_cid.toString())) {
            addCommidityReq.group_cid = group_cid.toString();
        }

        //发售渠道
        if (!redio1.isChecked()) {
            // The channel comes from the two checkboxes. redio2 alone gives "1", both give "3",
            // and redio1 alone gives "2". Neither checked cannot reach this point, because of the
            // check above.
            addCommidityReq.channel = "1";
        } else {
            if (redio2.isChecked()) {
                addCommidityReq.channel = "3";
            } else {
                addCommidityReq.channel = "2";
            }
        }

        //判断线下消耗方式
        if (radio_xh2.isChecked()) {
            // The per-use amount is read and required only when radio_xh2 is checked. With
            // radio_xh1 checked, no price is set here.
            String price = card_money.getText().toString().trim();
            if (StringUtils.isNull(price)) {
                showToast("请输入单次消耗金额");
                return;
            }
            addCommidityReq.price = price;
        }

        // The reply arrives in handleMsg as EDIT_GOODS.
        mDataBusiness.editGoods(handler, EDIT_GOODS, addCommidityReq);
    }

}
