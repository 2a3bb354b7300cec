/*
 * Hosts the coin record screen: it sets up the toolbar with a title, then places a
 * coinDetailManageFragment in fl_container, and that fragment's tabs show the records.
 */
package cn.calbevik.mlfbnetplatform.modular.home.staffTest;

import android.os.Message;

import androidx.appcompat.widget.Toolbar;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;

public class coinDetailListActivity extends BaseActivity {
    protected Toolbar tool_bar;
    private coinDetailManageFragment fragment;
    @Override
    public void handleMsg(Message message) {

    }

    @Override
    public void initView() {
        initToolBar(tool_bar, true, "金币记录");
        fragment = new coinDetailManageFragment();
        addFragment(R.id.fl_container, fragment, "coin");
    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        // coinDetailTabFragment casts its host to this class and looks up coin_usercoin and
        // coin_expire, so this layout must provide both views.
        return R.layout.activity_coin_detail;
    }
}
