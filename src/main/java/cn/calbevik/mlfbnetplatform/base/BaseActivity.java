/*
 * Abstract base for the app's screens: onCreate sets the layout when getLayoutId() is positive,
 * binds views, fills the shared helpers in initData, then calls the subclass hooks initView and
 * getData in that order. Photo picks returned to onActivityResult go to a background thread, which
 * hands the paths to mainHandler and from there to doUpPic and doUpdataPath. The same thread
 * starts an OSS upload whose summary callback passes the joined URLs to doUpdataPicSuccess. RxBus
 * subscriptions are keyed by the activity and dropped in onDestroy, while the location, push,
 * analytics and OSS setup methods run only when a subclass calls them; registOss must come before
 * any upload because it assigns ossManager.
 */
package cn.calbevik.mlfbnetplatform.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.lorrenia.android.ui.photopicker.PhotoPickUtils;
import cn.lorrenia.android.ui.widget.HandyTextView;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.ToastUtil;
import cn.jpush.android.api.JPushInterface;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.SharedPrefUtil;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.core.network.OSSManager;
import cn.calbevik.mlfbnetplatform.core.network.core.DataBusiness;
import cn.calbevik.mlfbnetplatform.modular.main.intro.IntroActivity;
import cn.calbevik.mlfbnetplatform.rxbus.RxBus;
import cn.calbevik.mlfbnetplatform.util.Logger;
import cn.calbevik.mlfbnetplatform.util.PermissionsChecker;
import cn.calbevik.mlfbnetplatform.widget.EmptyLayout;
import cn.calbevik.mlfbnetplatform.widget.XListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Subclasses supply getLayoutId, initView, getData and handleMsg, and override the empty listener
 * and hook methods they need.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements XListView.IXListViewListener, View.OnClickListener, IBaseView, IRxBusPresenter, BDLocationListener {
    public MyApplication application;

    /**
     * RXBus事件处理
     */
    public static RxBus mRxBus;

    public boolean ifShowInanim = true;
    /**
     * Request code for the scanner screen; its RESULT_OK result is routed to doScanQRcodeSuccess.
     */
    public static final int REQUEST_QRCODE = 2;
    /**
     * Request code used by startPermissionsActivity, so the permissions screen's answer comes back
     * to the REQUEST_CODE branch of onActivityResult.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * toast对象
     **/
    protected Toast toast;

    /**
     * 页面空数据佔位
     **/
    protected EmptyLayout mEmptyLayout;

    /**
     * 网络请求基类
     **/
    public DataBusiness mDataBusiness;

    /**
     * Toast工具
     **/
    public ToastUtil toastUtil;

    /**
     * 用户信息
     **/
    public UserManager userManager;

    /**
     * 当前门店
     **/
    public ShopManager shopManager;
    public OSSManager ossManager;

    public SharedPrefUtil sharedPrefUtil;

    public String registration_id;

    /**
     * 上下文
     **/
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 or less skips setContentView, leaving the subclass to set its own content.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // initData runs before initView and getData, so those hooks can already use toastUtil,
        // mDataBusiness, userManager, shopManager and mEmptyLayout.
        ButterKnife.bind(this);
        initData();
        initView();
        getData();

    }

    @Override
    public void setContentView(int layoutResID) {

        super.setContentView(layoutResID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the Umeng session for this page; it is paired with MobclickAgent.onPause in
        // onPause.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 返回器
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow is treated like the back key, which in this class also
            // finishes the activity.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    public static final int MY_PERMISSIONS_REQUEST = 1;  //关于照相的常量

    public PermissionsChecker mPermissionsChecker; // 权限检测器
    public LocationClient mLocationClient;// 百度定位

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST) {
            // Only the first two results are checked, and only one message is shown. For {DENIED,
            // DENIED} only the first string appears, and for {GRANTED, DENIED} only the second.
            // Which message is shown depends on the position in grantResults, not on the
            // permission name.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                toastUtil.showToast(getString(R.string.pression_camera_deny));

            } else if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                toastUtil.showToast(getString(R.string.pression_read_deny));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void startPermissionsActivity(String[] permissions) {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, permissions);
    }

    /**
     * 选择照片的消息标识
     */
    public final int HanderSelectPhoto = 1;
    protected List<String> imgPath;// 照相默认压缩池
    protected List<String> imgBase64List; // 上传OSS的列表

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Results with either of these request codes are handed to PhotoPickUtils, which calls
            // back with the picked or previewed paths.
            case 233:
            case 666:
                PhotoPickUtils.onActivityResult(requestCode, resultCode, data,
                        new PhotoPickUtils.PickHandler() {
                            @SuppressWarnings("unchecked")
                            @Override
                            public void onPickSuccess(final ArrayList<String> imgPath) {
                                // This work runs off the main thread, so doPicKBack posts to
                                // mainHandler instead of touching views, and the upload callbacks
                                // switch back with runOnUiThread.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        doPicKBack(imgPath);
                                        upLoadImage(imgPath);
                                    }

                                    ;
                                }.start();
                            }

                            @Override
                            public void onPickFail(String errorMsg) {
                            }

                            @SuppressWarnings("unchecked")
                            @Override
                            public void onPreviewBack(final ArrayList<String> imgPath) {
                                new Thread() {
                                    @Override
                                    public void run() {
                                        doPicKBack(imgPath);
                                        upLoadImage(imgPath);
                                    }

                                    ;
                                }.start();
                            }

                            @Override
                            public void onPickCancle() {
                            }
                        });
                break;
            case REQUEST_QRCODE: //扫码结果
                if (resultCode == RESULT_OK) {
                    String code = data.getStringExtra("SCAN_RESULT");
                    doScanQRcodeSuccess(code);
                }
                break;
            case REQUEST_CODE: //权限界面回调比对
                // Only a denial is handled here; a granted result falls through to break with no
                // action.
                if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
                    //拒绝拜拜处理
                    System.out.println("---------拒绝权限直接进入app" + shopManager.getIsIntro());
                    // The intro flag makes this route happen at most once. If it is already set,
                    // the method returns and the current screen stays open; otherwise the flag is
                    // set, IntroActivity is opened and this activity finishes.
                    if (shopManager.getIsIntro()) {
                        return;
                    }
                    shopManager.setIsIntro(true);
                    gotoActivity(IntroActivity.class);
                    finish();

                }
                break;
        }

    }

    public void doPicKBack(ArrayList<String> _imgPath) {

        // Written on the picker's background thread; doUpPic reads it later on the main thread
        // through the HanderSelectPhoto message.
        this.imgPath = _imgPath;

        // Must match the case in mainHandler.
        mainHandler.sendEmptyMessage(HanderSelectPhoto);
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds the activity, so
     * handleMessage and doUpPic run on the UI thread.
     */
    Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HanderSelectPhoto:
                    doUpPic();
                    break;

            }
        }

        ;
    };

    /**
     * 块图片上传OSS栏目
     **/
    protected void doUpPic() {
        // Passes whichever list doPicKBack stored last, which may be null if no pick has happened
        // yet.
        doUpdataPath(this.imgPath);
    }

    /**
     * Primary 上传OSS路径时处理
     * <p>
     * BUG： 请注意每个子界面修改中需要判断自己img是否为空避免上传没拍摄的相片
     */
    public void doUpdataPath(List<String> imgPath) {

    }

    /**
     * 上传路径后回调处理
     *
     * @param path
     */
    public void doUpdataPicSuccess(String path) {
        // Called by upLoadImage's summary callback with all successful URLs joined by commas, for
        // example "u1,u2".
        Logger.d("上传成功-doUpdataPicSuccess--url=" + path);

    }

    /**
     * 多图片上传OSS成功后的处理
     *
     * @param path
     */
    public void doUpdataPicSuccess(String path, int flag) {
        Logger.d("上传成功---url=" + path);

    }

    public void doScanQRcodeSuccess(String code) {
        Logger.d("扫描二维码结果---code=" + code);
    }


    /**
     * 自定义自己的toast
     *
     * @param msg
     */
    public synchronized void showToast(String msg) {
        // A new view is inflated on every call, but one Toast instance is reused. The next message
        // replaces the view of the current toast rather than stacking a second toast.
        View view = LayoutInflater.from(this).inflate(R.layout.common_toast, null);
        HandyTextView toastText = view
                .findViewById(R.id.toast_text);

        toastText.setText(msg);
        if (toast == null) {
            toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setView(view);
        toast.show();
    }

    /**
     * 跳转页面
     *
     * @param baseActivity
     * @param target
     */
    public void gotoActivity(BaseActivity baseActivity, Class<?> target) {
        Intent intent = new Intent();
        intent.setClass(baseActivity, target);
        // setFlags replaces any earlier flags. SINGLE_TOP means that if target is already on top
        // of the task, no new instance is created and that instance receives onNewIntent instead.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        baseActivity.startActivity(intent);
    }

    public void gotoActivity(Class<?> target) {
        Intent intent = new Intent();
        intent.setClass(BaseActivity.this, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(BaseActivity.this, cls);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void gotoNormalActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        // Unlike gotoActivity, no SINGLE_TOP flag is set, so a new instance is always started.
        // mContext is this activity once initData has run.
        intent.setClass(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void gotoResultActivity(Class<?> cls, Bundle bundle, int flag) {
        Intent intent = new Intent();
        intent.setClass(BaseActivity.this, cls);
        intent.putExtras(bundle);
        // flag is the request code that comes back to onActivityResult, so it must not clash with
        // 233, 666, REQUEST_QRCODE or REQUEST_CODE unless that branch should handle the result.
        startActivityForResult(intent, flag);
    }

    /**
     * Null until a subclass assigns it; until then setTitle(String) does nothing.
     */
    public TextView titleTextView;

    /**
     * 设置title
     *
     * @param title
     */
    public void setTitle(String title) {
        if (null != titleTextView) {
            titleTextView.setText(title);
        }
    }

    @Override
    public <T> void registerRxBus(final Class<T> eventType, Action1<T> action1) {
        // Errors raised in the subscription are logged instead of being passed on. The
        // subscription is stored under this activity, so unregisterRxBus can remove all of them at
        // once.
        Subscription subscription = mRxBus.doSubscribe(eventType, action1, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    @Override
    public void showLoading() {
        // mEmptyLayout is created in initData, so these null checks only matter if a subclass
        // clears the field.
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    @Override
    public void hideLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
        }
    }

    @Override
    public void showNetError(EmptyLayout.OnRetryListener onRetryListener) {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(2);
            // The retry listener is attached only while the layout exists; with a null
            // mEmptyLayout the error state and retry are both skipped.
            mEmptyLayout.setRetryListener(onRetryListener);
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return this.bindToLifecycle();
    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onReceiveLocation(BDLocation location) {
    }

    /**
     * Separate from mainHandler, so subclass messages sent here never hit the HanderSelectPhoto
     * case; every message is passed to handleMsg.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    };

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void getData();

    public abstract void handleMsg(Message msg);


    private void initData() {
        this.application = (MyApplication) getApplicationContext();
        mRxBus = MyApplication.mRxBus;
        // Registers the activity with the application; onDestroy removes it again, keeping the two
        // calls paired.
        this.application.addActivity(this);
        this.mContext = this;

        this.mDataBusiness = DataBusiness.getInstance(this);
        this.toastUtil = new ToastUtil(this);
        this.sharedPrefUtil = SharedPrefUtil.getInstance(getApplicationContext());

        mPermissionsChecker = new PermissionsChecker(this);

        //拿到基础信息
        this.userManager = UserManager.getSingleton();
        this.shopManager = ShopManager.getSingleton();
        this.mEmptyLayout = new EmptyLayout(this);
    }

    /**
     * 初始化ToolBar
     *
     * @param toolbar
     * @param homeAsUpEnabled
     * @param title
     */
    protected void initToolBar(Toolbar toolbar, boolean homeAsUpEnabled, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null after setSupportActionBar, so these two lines must
        // stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUpEnabled);
    }


    protected void initToolBar(Toolbar toolbar, boolean homeAsUpEnabled, int title) {
        // Resolves the string resource id and delegates to the String overload.
        initToolBar(toolbar, homeAsUpEnabled, getString(title));
    }

    /**
     * 添加Fragment
     *
     * @param containerViewId
     * @param fragment
     */
    protected void addFragment(int containerViewId, Fragment fragment, String TAG) {
        //获得事物对象开启事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //添加Fragment对象到事务对象中
        transaction.add(containerViewId, fragment, TAG);
        //提交事务
        transaction.commit();
    }

    /**
     * 将当前显示的fragment替换，已存在时回退到该fragment
     *
     * @param containerViewId
     * @param fragment
     * @param tag
     */
    protected void replaceFragment(int containerViewId, Fragment fragment, String tag) {
        // The tag acts as both fragment tag and back stack name. The first call with tag "A"
        // replaces the container and pushes "A". A later call with "A" skips the transaction, and
        // popBackStack with flags 0 pops down to the "A" entry while keeping "A" itself on the
        // stack.
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(containerViewId, fragment, tag);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.addToBackStack(tag);
            ft.commit();
        } else {
            getSupportFragmentManager().popBackStack(tag, 0);
        }
    }


    /**
     * 切换模块
     *
     * @param containerViewId
     * @param from
     * @param to
     * @param tag
     */
    public void switchContent(int containerViewId, Fragment from, Fragment to, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Passing the same fragment twice does nothing. from must already be added, because it is
        // hidden in both branches.
        if (from != to) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {
                // to is added under tag on its first use and only shown afterwards, so its state
                // survives switches. commitAllowingStateLoss lets the switch happen even after
                // onSaveInstanceState.
                transaction.hide(from).add(containerViewId, to, tag).commitAllowingStateLoss();

            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            // Any system font scale other than 1, for example 1.3, is reset to 1 on every call, so
            // text in these screens ignores the user's font size setting.
            if (config != null && config.fontScale != 1) {
                config.fontScale = 1;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        // super already pops fragments or finishes the activity; the explicit finish also ends the
        // activity when super only popped a fragment back stack entry.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        application.removeActivity(this);
        // Drops every RxBus subscription registered with this activity as key, so event actions
        // stop reaching a destroyed screen.
        unregisterRxBus();
    }

    public void initLocationInfo() {
        //同意隐私政策
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);

        try {
            SDKInitializer.initialize(getApplicationContext());
        } catch (BaiduMapSDKException e) {
        }
        // BD09LL matches the "bd09ll" coordinate type that InitLocation requests from
        // LocationClient.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    public void InitLocation() {
        //同意隐私政策
        LocationClient.setAgreePrivacy(true);
        try {
            // The client is only configured here, not started. Positions reach onReceiveLocation,
            // which is empty in this class, only after the client is started.
            mLocationClient = new LocationClient(this);
            mLocationClient.registerLocationListener(this); //注册监听函数
            LocationClientOption option = new LocationClientOption();
            //高精度定位模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //返回百度经纬度坐标
            option.setCoorType("bd09ll");
            //定位请求的间隔，单位ms
            option.setScanSpan(3000);
            //需要地址信息
            option.setIsNeedAddress(true);
            //使用gps
            option.setOpenGps(true);
            //GPS有效时按照1S/1次频率输出GPS结果
            option.setLocationNotify(true);
            //需要位置描述
            option.setIsNeedLocationDescribe(true);
            //需要周边POI列表
            option.setIsNeedLocationPoiList(true);
            //stop时杀死定位进程
            option.setIgnoreKillProcess(false);
            option.setOpenGps(true);
            option.SetIgnoreCacheException(false);
            //过滤GPS仿真结果
            option.setEnableSimulateGps(false);
            // Any exception while building or configuring the client is swallowed; mLocationClient
            // may then be null or left without options.
            mLocationClient.setLocOption(option);
        } catch (Exception e) {

        }
    }

    public void setmEmptyLayout(List list) {
        // An empty result gets status 3 and any other result gets status 1001; unlike the other
        // helpers, this method does not check mEmptyLayout for null.
        if (ListUtil.isNull(list)) {
            mEmptyLayout.setEmptyStatus(3);
        } else {
            mEmptyLayout.setEmptyStatus(1001);
        }
    }


    @Override
    public void finishRefresh() {

    }

    public Drawable getResourcesDrawable(int id) {
        // Relies on mContext, so this works only after onCreate has run initData.
        return ContextCompat.getDrawable(mContext, id);
    }


    /**
     * 初始化友盟注册
     */
    public void registUMInit() {
        //初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口。
        UMConfigure.init(mContext, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 初始化极光注册
     */
    public void registJiGuangInit() {
        JCollectionAuth.setAuth(mContext, true);
        // Collection consent is granted before JPushInterface.init; the registration id read
        // afterwards may be empty if registration has not finished yet.
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);
        registration_id = JPushInterface.getRegistrationID(this);
        com.orhanobut.logger.Logger.w("jpush-Reg.id:" + registration_id);

        // The stored notice preference decides the push state: true resumes push, false stops it
        // and also clears notifications already shown.
        if (this.sharedPrefUtil.getIfReceiveNotice()) {
            JPushInterface.resumePush(this);
        } else {
            JPushInterface.stopPush(this);
            JPushInterface.clearAllNotifications(this);
        }

    }

    public void registOss() {
        this.ossManager = OSSManager.getInstance(this);
        // A new token is fetched only when the current one is about to expire, so repeated calls
        // stay cheap.
        if (this.ossManager.isTokenExpiring()) {
            this.ossManager.getOssTokenKey();
        }
    }

    /**
     * Uses ossManager, which this class assigns only in registOss; a photo pick before registOss
     * has run reaches this method with a null manager.
     */
    public void upLoadImage(ArrayList<String> imgPath) {

        // 简单的多图上传

        ossManager.uploadMultipleImages(imgPath, new OSSManager.MultipleUploadCallback() {
            /**
             * 全部上传成功回调
             */
            @Override
            public void onSuccess(List<String> urls) {
                // Nothing is done with the full URL list here; the result is handled in
                // onAllComplete instead.
                runOnUiThread(() -> {
                });
            }

            /**
             * 上传进度回调（可以通过index区分是哪一张图片的进度）
             */
            @Override
            public void onProgress(int index, int total, float progress) {
                runOnUiThread(() -> {
                    // 可以在这里更新某个图片对应的进度条
                });
            }

            /**
             * 某张图片上传失败回调
             */
            @Override
            public void onFailure(String errorMsg, int index) {
                runOnUiThread(() -> {
                    // index starts at 0, so the toast shows it plus one; a failure at index 0
                    // reads as image 1.
                    Toast.makeText(mContext, "第 " + (index + 1) + " 张图片上传失败", Toast.LENGTH_SHORT).show();
                });
            }

            /**
             * 所有图片上传完成（无论成功失败）后的汇总回调
             */
            @Override
            public void onAllComplete(List<String> successUrls, List<String> failureIndices) {

                runOnUiThread(() -> {
                    String resultMsg = "上传完成！成功: " + successUrls.size() + " 张，失败: " + failureIndices.size() + " 张";
                    Toast.makeText(mContext, resultMsg, Toast.LENGTH_LONG).show();


                    // Joins the URLs with commas and no trailing comma: ["a","b","c"] gives
                    // "a,b,c", one URL gives just that URL, and no successes gives "", which is
                    // still passed to doUpdataPicSuccess.
                    StringBuffer strbuffer = new StringBuffer();
                    for (int i = 0; i < successUrls.size(); i++) {
                        strbuffer.append(successUrls.get(i));
                        if (i != successUrls.size() - 1) {
                            strbuffer.append(",");
                        }
                    }
                    doUpdataPicSuccess(strbuffer.toString());

                });
            }
        });
    }
}
