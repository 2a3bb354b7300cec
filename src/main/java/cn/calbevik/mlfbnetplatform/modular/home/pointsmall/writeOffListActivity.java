/*
 * Screen for coin exchange write-off that only hosts writeOffManageFragment in fl_container under
 * the tag "writeoff"; it handles no messages and loads no data itself.
 */
package cn.calbevik.mlfbnetplatform.modular.home.pointsmall;

import android.os.Message;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;

public class writeOffListActivity extends BaseActivity {

    protected Toolbar tool_bar;
    private writeOffManageFragment fragment;

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_off;
    }

    @Override
    public void initView() {
        initToolBar(tool_bar, true, "金币兑换核销");

        fragment = new writeOffManageFragment();

        //将fragment添加至Activity中
        addFragment(R.id.fl_container, fragment, "writeoff");
    }

    private void updateViews() {
    }

    @Override
    public void getData() {
    }
}
