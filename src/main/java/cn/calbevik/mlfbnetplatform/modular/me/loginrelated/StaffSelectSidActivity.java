/*
 * Lists the boss's stores received under "sidList" and lets a staff member apply to bind to one of
 * them. Tapping a row opens a confirm dialog for that store. Confirming sends setApply with the
 * store's sid, and the reply under APPLY_SID shows a toast and opens SidExamineActivity with the
 * store title. sidName carries that title from the dialog to handleMsg.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.SidAdapter;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.network.request.user.SidApply;
import cn.calbevik.mlfbnetplatform.core.network.response.user.BossSidListResult;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;

/**
 * 文件描述：  员工选择门店申请绑定
 */
public class StaffSelectSidActivity extends BaseActivity {

    @BindView(R.id.lv_news_list)
    ListView lv_news_list;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set when a dialog opens rather than when it is confirmed, so it holds the title of the most
     * recently tapped row.
     */
    private String sidName;

    private final int APPLY_SID = 1;     //申请绑定

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_select_sid;
    }

    @Override
    public void getData() {
        Bundle bundle=getIntent().getExtras();
        // SelectStaffActivity sends this list only when it holds at least one store.
        ArrayList<BossSidListResult.DataBean>dataSid=bundle.getParcelableArrayList("sidList");
        final SidAdapter sidAdapter=new SidAdapter(lv_news_list,dataSid);
        lv_news_list.setAdapter(sidAdapter);
        lv_news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's item is passed to the dialog, which both records its title and
                // builds the request from it.
                NormalDialogStyleOne(sidAdapter.getItem(position));
            }
        });
    }

    @Override
    public void initView() {
        initToolBar(toolbar, true, "选择绑定门店");
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case APPLY_SID:
                showToast("申请绑定成功");
                Bundle bundle=new Bundle();
                bundle.putString("name",sidName);
                gotoActivity(SidExamineActivity.class,bundle);
                // This screen finishes after opening the review page, so pressing back from there
                // skips the store list.
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    //设置对话框
    private void NormalDialogStyleOne(final BossSidListResult.DataBean dataBean) {
        sidName=dataBean.getTitle();
        // Of the two listeners set below, the first only closes the dialog; the second sends the
        // bind request for this store and then closes it.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定绑定" + dataBean.getTitle() + "!")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        SidApply sidApply = new SidApply();
                        // The store's sid is sent as store_id.
                        sidApply.store_id = dataBean.getSid();
                        mDataBusiness.setApply(handler, APPLY_SID, sidApply);
                        dialog.dismiss();
                    }
                });
    }
}
