/*
 * Tells the user that an application for the named store or stores is under review. getData reads
 * the "name" extra and writes it into examine_tv, and doSelectSid sends the user back to role
 * selection. SetPwdActivity passes comma-joined store titles; StaffSelectSidActivity passes a
 * single store title.
 */
package cn.calbevik.mlfbnetplatform.modular.me.loginrelated;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;

/**
 * 文件描述：  审核
 */
public class SidExamineActivity extends BaseActivity {

    @BindView(R.id.title_toolbar)
    Toolbar title_toolbar;
    @BindView(R.id.examine_tv)
    TextView examine_tv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_examine;
    }

    @Override
    public void getData() {
        Bundle bundle=getIntent().getExtras();
        String str=bundle.getString("name");
        // If the "name" extra is missing, string concatenation inserts the text "null" into the
        // message.
        examine_tv.setText("你申请的“"+str+"”正在审核中");
    }

    @Override
    public void initView() {
        initToolBar(title_toolbar,true,"审核");
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 重新选择身份
     */
    public void doSelectSid(View view){
        // Opens SelectSidActivity without finishing this screen, so pressing back returns here.
        gotoActivity(SelectSidActivity.class);
    }
}
