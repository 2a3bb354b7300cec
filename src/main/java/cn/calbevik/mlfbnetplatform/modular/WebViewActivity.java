/*
 * Hosts a CommonWebView inside the fl_container frame and picks what it shows from the Intent
 * extras url, title and htmlstr. initView builds and attaches the web view, and getData then uses
 * it, so getData needs initView to have run first. getData loads either inline HTML or the url
 * with a cache-busting vt parameter, sets up the toolbar and subscribes to RxBus events. Those
 * events open the photo picker, start QR scanning once permissions allow, or close the screen.
 * Upload and scan results go back into the page through JavaScript callbacks with escaped strings,
 * and onDestroy unsubscribes and tears the web view down.
 */
package cn.calbevik.mlfbnetplatform.modular;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.lorrenia.android.ui.photopicker.PhotoPickUtils;
import cn.lorrenia.android.ui.qr.CaptureActivity;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.base.IRxBusPresenter;
import cn.calbevik.mlfbnetplatform.modular.me.techbusi.TechBusiActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.HomeEvent;
import cn.calbevik.mlfbnetplatform.rxbus.event.NativeEvent;
import cn.calbevik.mlfbnetplatform.widget.CommonWebView;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class WebViewActivity extends BaseActivity implements IRxBusPresenter {

    /**
     * Assigned by WebViewActivity_ViewBinding; left package-private so that class can write it
     * directly.
     */
    FrameLayout fl_container;

    Toolbar title_toolbar;

    static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    /**
     * Overwritten in initView by the title extra, which can be null, so each later check either
     * calls equals on the literal or guards against null first.
     */
    private String title = "";
    private String mUrl;
    private CommonWebView mWebView;
    private String htmlStr;

    private static final String PACKAGE_URL_SCHEME = "package:"; // 方案

    @Override
    public void initView() {
        mUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        htmlStr = getIntent().getStringExtra("htmlstr");

        mWebView = new CommonWebView(this);
        // Two titles get a 150-pixel top margin; every other title, including null, fills the
        // container with no margin.
        if ("考试规则".equals(title)){
            FrameLayout.LayoutParams paramsKsgz = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            paramsKsgz.setMargins(0, 150, 0, 0);
            mWebView.setLayoutParams(paramsKsgz);
        }else if ("金币规则".equals(title)) {
            FrameLayout.LayoutParams paramsjbsc = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            paramsjbsc.setMargins(0, 150, 0, 0);
            mWebView.setLayoutParams(paramsjbsc);
        } else {
            FrameLayout.LayoutParams paramsElse = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mWebView.setLayoutParams(paramsElse);
        }


        fl_container.addView(mWebView);
    }

    @Override
    public void getData() {
        // For this title the page comes from the htmlstr extra, rendered as inline HTML with an
        // empty base URL, and mUrl is ignored; any other title loads mUrl instead.
        if ("考试规则".equals(title)) {
            System.out.println("htmlStr----"+htmlStr);
            mWebView.getSettings().setDefaultTextEncodingName("utf-8");
            mWebView.loadDataWithBaseURL("", htmlStr,
                    "text/html", "UTF-8", "");
        } else {
            loadWevView(mUrl);
            // Makes onPrepareOptionsMenu run again so the menu item's visibility follows the
            // title.
            invalidateOptionsMenu();
        }
        // A null title or the title 皮肤检测 hides the toolbar; any other title is shown through
        // initToolBar.
        if(title!=null&&!title.equals("皮肤检测")){
            initToolBar(title_toolbar,true,title);
        }else{
            title_toolbar.setVisibility(View.GONE);
        }
        registerRxBus(NativeEvent.class, new Action1<NativeEvent>() {
            @Override
            public void call(NativeEvent nativeEvent) {
                switch (nativeEvent.checkStatus) {
                    case NativeEvent.NATIVE_SELECT_PHOTO:
                        // nativeEvent.item must be an Integer here, otherwise the cast throws
                        // ClassCastException; the picker starts with an empty list.
                        PhotoPickUtils.startPick(WebViewActivity.this, new ArrayList<String>(), (Integer) nativeEvent.item);
                        break;
                    case NativeEvent.NATIVE_QRCODE:
                        // Scanning starts only when both the camera and storage read permissions
                        // are granted; if either is missing, initPermission asks for them instead
                        // of opening the scanner.
                        if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                Intent intent = new Intent(WebViewActivity.this, CaptureActivity.class);
                                startActivityForResult(intent, REQUEST_QRCODE);
                            } else {
                                initPermission();
                            }
                        } else {
                            initPermission();//动态权限是否开启
                        }
                        break;
                    case NativeEvent.NATIVE_GOBACK:
                        finish();
                        break;
                }
            }
        });

        // Tells the loaded page that a week order was added by calling its setWeekOrderSuccess
        // function.
        registerRxBus(HomeEvent.class, new Action1<HomeEvent>() {
            @Override
            public void call(HomeEvent homeEvent) {

                switch (homeEvent.checkStatus) {
                    case HomeEvent.HOME_ADD_WEEKORDER_UPDATA:
                        mWebView.loadUrl("javascript:setWeekOrderSuccess()");
                        break;

                }
            }
        });
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action1) {
        // Errors in a subscription are only logged, and the subscription is filed under this
        // activity so unregisterRxBus can cancel every one of them in a single call.
        Subscription subscription = mRxBus.doSubscribe(eventType, action1, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain fl_container and title_toolbar, because the binding requires
        // both ids.
        return R.layout.fragment_me_main;
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterRxBus();
        if (mWebView != null) {
            // Loading empty content and clearing history before detaching and destroying the view
            // stops the current page; the field is then nulled so the destroyed view is not
            // reused.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web view's history first and closes the activity only when there
        // is nothing left to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 加载新的url
     */
    public void loadWevView(String url) {
        mWebView.updateCookie();
        cn.calbevik.mlfbnetplatform.util.Logger.d("加载的URL:" + url);
        String ss = "";
        if (url.indexOf("?") == -1) {
            ss = url + "?vt=" + System.currentTimeMillis();
        } else {
            ss = url + "&vt=" + System.currentTimeMillis();
        }
        mWebView.loadUrl(ss);
    }

    /** 上传照片成功 */
    @Override
    public void doUpdataPicSuccess(String url) {
        cn.calbevik.mlfbnetplatform.util.Logger.d("上传成功---url=" + url);
        super.doUpdataPicSuccess(url);
        // The URL is escaped so a quote or backslash in it cannot end the single-quoted JavaScript
        // string early.
        mWebView.loadUrl("javascript:selectPhotoCallback('" + escapeJs(url) + "')");
    }

    @Override
    public void doScanQRcodeSuccess(String url) {
        super.doScanQRcodeSuccess(url);
        mWebView.loadUrl("javascript:scanQRcodeCallback('" + escapeJs(url) + "')");
    }

    /** 转义后放入 JS 单引号字符串 */
    private static String escapeJs(String value) {
        // A null input returns null, which the callers then concatenate as the text null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // escaped again; for example, a'b becomes a\'b, and a line break becomes the two
        // characters \n.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * 动态权限
     */
    public void initPermission() {
        int deviceVersion = Build.VERSION.SDK_INT;
        // Below API 23 nothing is requested. From API 23 on, camera, storage read and contacts are
        // requested together whenever any one of them is missing.
        if (deviceVersion >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_REQUEST);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_me_tech_busi,menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item is shown only for the title 我的业绩; isNotNull guards the equals call against a
        // null title.
        if (StringUtils.isNotNull(title)&& title.equals("我的业绩")){
            menu.findItem(R.id.item_tech_busi).setVisible(true);
        }else {
            menu.findItem(R.id.item_tech_busi).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens TechBusiActivity but still passes the item to the superclass handler afterwards.
        if (item.getItemId() == R.id.item_tech_busi){
            gotoActivity(TechBusiActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }
}
