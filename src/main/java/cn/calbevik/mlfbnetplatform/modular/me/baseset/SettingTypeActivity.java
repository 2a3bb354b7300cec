/*
 * Hosts one settings fragment chosen at runtime: the class_name extra names a Fragment subclass,
 * which is created by reflection, given the launching bundle as its arguments and added to
 * fl_container.
 */
package cn.calbevik.mlfbnetplatform.modular.me.baseset;

import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;

/**
 * describe：设置类型
 */
public class SettingTypeActivity extends BaseActivity {

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        String className = bundle.getString("class_name");
        Fragment fragment = null;
        try {
            fragment = (Fragment) Class.forName(className).newInstance();
            // The whole incoming bundle, class_name included, becomes the fragment's arguments, so
            // any other extras the caller adds are visible to the fragment.
            fragment.setArguments(bundle);
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        addFragment(R.id.fl_container, fragment, "");
    }

    @Override
    public void getData() {

    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_type;
    }
}
