/*
 * Waits briefly after the screen resumes and then sends the user on: to the main page once the
 * intro flag is set, otherwise to the intro screen, which it marks as seen first. onResume
 * schedules a delayed GO_MAIN message and handleMsg does the navigation; it finishes this activity
 * either way. getData copies the shop's sid and gid into the application and, if a login is
 * stored, asks for the group list.
 */
package cn.calbevik.mlfbnetplatform.modular.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.AppUtil;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.modular.main.intro.IntroActivity;

/**
 * 空白主页面（判断进入引导页或者主页面）
 */
public class EnterActivity extends BaseActivity {

    /**
     * Message code that the delayed handler post carries to handleMsg.
     */
    final int GO_MAIN = 1;

    private static final int REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task came forward, so
        // this screen closes at once.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void getData() {
        shopManager = ShopManager.getSingleton();
        MyApplication.getInstance().setSid(shopManager.getSid());
        MyApplication.getInstance().setGid(shopManager.getGid());
        UserManager mUserManager = UserManager.getSingleton();
        mUserManager.getLoginInfo();
        if (mUserManager.isLogin()) {
            shopManager.groupListUcenter(mDataBusiness, null);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == GO_MAIN) {
            // On first launch the flag is false, so the intro screen opens and the flag is set so
            // later launches skip it.
            if (shopManager.getIsIntro()) {
                gotoFacePage();
                System.out.println("拒绝权限直接进入????" + shopManager.getIsIntro());
            } else {
                shopManager.setIsIntro(true);
                gotoActivity(IntroActivity.class);
                finish();
            }
        }
    }

    /**
     * 加延迟
     *
     * @param time
     */
    private void goFinish(int time){
        // Dropping any pending GO_MAIN first means a second onResume restarts the wait and no
        // double navigation is queued.
        handler.removeMessages(GO_MAIN);
        handler.sendEmptyMessageDelayed(GO_MAIN, time);
    }

    /**
     * 进首页
     */
    private void gotoFacePage() {
        AppUtil.goMain(this);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        goFinish(1500);
    }
}
