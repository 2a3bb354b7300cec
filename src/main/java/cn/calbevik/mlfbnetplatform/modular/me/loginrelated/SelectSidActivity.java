/*
 * Lets the user pick a role: tapping the boss layout opens SelectBossActivity and tapping the
 * staff layout opens SelectStaffActivity. The layout and toolbar are supplied through the
 * BaseActivity hooks getLayoutId and initView. getData and handleMsg are empty because this screen
 * makes no request.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;

/**
 * 文件描述：  选择身份
 */
public class SelectSidActivity extends BaseActivity {

    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.select_boss_lin)
    LinearLayout select_boss_lin;
    @BindView(R.id.select_staff_lin)
    LinearLayout select_staff_lin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        initToolBar(title_toolbar, true,"选择身份");
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; clicks from any other view match no case and do nothing.
        switch (v.getId()){
            case R.id.select_boss_lin:  //我是店老板
                gotoActivity(SelectBossActivity.class);
                break;
            case R.id.select_staff_lin: //我是店员
                gotoActivity(SelectStaffActivity.class);
                break;
        }
    }
}
