/*
 * Hosts four bottom tabs over a NavigationManager that swaps fragments inside fl_container, and
 * draws a user watermark only while the home tab is chosen. Web pages reach native code through
 * RxBus NativeEvents: login expiry, JSON page jumps, store switches, phone calls, WeChat shares
 * and SMS. User info arrives either as a UCENTER handler message or through
 * UserManager.refreshUcenter callbacks, and each arrival clears and redraws the watermark.
 * initView must create nManager before it selects the home tab. Back needs two presses within two
 * seconds to leave.
 */
package cn.calbevik.mlfbnetplatform.modular.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import cn.lorrenia.android.net.appupdate.VersionUpdateHelper;
import cn.lorrenia.android.util.ListUtil;
import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.core.network.core.NavigationManager;
import cn.calbevik.mlfbnetplatform.core.network.response.SkipPageResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfoResult;
import cn.calbevik.mlfbnetplatform.modular.client.AllClientFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.OrderDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.HomeFragment;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.AddWeekOrderActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailBossActivity;
import cn.calbevik.mlfbnetplatform.modular.me.MeHomeFragment;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.SelectSidActivity;
import cn.calbevik.mlfbnetplatform.modular.me.marketing.MarketingFragment;
import cn.calbevik.mlfbnetplatform.modular.me.stock.StockActivity;
import cn.calbevik.mlfbnetplatform.modular.user.UserInfoActivity;
import cn.calbevik.mlfbnetplatform.rxbus.event.NativeEvent;
import cn.calbevik.mlfbnetplatform.util.AppUtil;
import cn.calbevik.mlfbnetplatform.util.PhoneUtil;
import cn.calbevik.mlfbnetplatform.util.Watermark;
import cn.calbevik.mlfbnetplatform.util.WeixinUtil;

import com.google.gson.GsonBuilder;
import com.lzy.widget.AlphaView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import rx.functions.Action1;

public class MainHomeActivity extends BaseActivity {

    /**
     * Message code that getAppUserInfo hands to the data layer and that handleMsg matches when the
     * user info answer comes back.
     */
    private static final int UCENTER = 3;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.include)
    View include;

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;

    @BindView(R.id.title_titleTv)
    TextView title_titleTv;

    @BindView(R.id.iv_home_main)
    AlphaView iv_home_main;
    @BindView(R.id.iv_client_main)
    AlphaView iv_client_main;
    @BindView(R.id.iv_marketing_main)
    AlphaView iv_marketing_main;
    @BindView(R.id.iv_me_main)
    AlphaView iv_me_main;

    @BindView(R.id.fl_container)
    FrameLayout mRootView;

    private NavigationManager nManager;

    /**
     * Time of the last back press; starting at 0 makes the first press always show the toast.
     */
    private long mExitTime = 0;

    /**
     * Passed to every switchContent call and never set to true in this class, so tab switches run
     * without animation.
     */
    private boolean isTabAnim = false; //是否tab切换动画

    private VersionUpdateHelper versionUpdateHelper;

    @Override
    public void initView() {
        initToolBar(tool_bar, false, "");
        setToolBarTitle("首页");

        // The helper is reused if initView runs again; onDestroy stops it.
        if (versionUpdateHelper == null) {
            versionUpdateHelper = new VersionUpdateHelper(MainHomeActivity.this, AppConfig.APP_VERSION_URL);
        }
        versionUpdateHelper.startUpdate();

        // nManager must exist before setIconAlpha, because that call switches the container to tab
        // 0.
        nManager = new NavigationManager(this, mRootView, 0);
        setIconAlpha(iv_home_main);

        registUMInit();//友盟初始化
        registJiGuangInit();
        regToWx();      // 将应用的appId注册到微信

        // With user info already cached, the watermark is drawn now; otherwise handleMsg draws it
        // when the UCENTER answer arrives.
        if (null == application.getUserInfo()) {
            getAppUserInfo();
        } else {
            //初始化水印
            sprayWaterMark();
        }

    }

    /**
     * Asks for storage permissions at most once: the shared preference flag is set after the first
     * request, so later calls with permission still missing only show a toast. Request code 0 is
     * the one onRequestPermissionsResult checks.
     */
    private void requestPersion() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            if (!sharedPrefUtil.getSDreadAndWrite()) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 0);

                sharedPrefUtil.setSDreadAndWrite(true);
            } else {
                showToast("获取文件读取权限失败!");
            }

        }
    }

    public void sprayWaterMark() {
        // Draws nothing until user info is set. The three fields are joined with no separator,
        // and a null field shows as "null".
        if (null == application.getUserInfo()) {
            return;
        }
        Watermark.getInstance().show(this, application.getUserInfo
                ().realname + application.getUserInfo().tel + application.getUserInfo().store_title);
    }

    public void cleanWaterMark() {
        // Removes each direct child of the content root whose id is 100.
        ViewGroup containerView = findViewById(android.R.id.content);
        int countChild = containerView.getChildCount();
        for (int i = 0; i < countChild; i++) {
            View child = containerView.getChildAt(i);
            if (null != child && child.getId() == 100) {
                containerView.removeView(child);
            }
        }
    }

    public void regToWx() {
        // The API object goes into a static field on MyApplication, which is where the WeChat
        // share case reads it.
        MyApplication.iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //将应用注册到微信
        MyApplication.iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 matches requestPersion; it rechecks the current permission state rather than
        // reading grantResults.
        if (requestCode == 0) {
            //拒绝
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                showToast("获取文件读取权限失败");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_home;
    }

    @Override
    public void getData() {
        // false only refreshes the user center and touches no fragment.
        refreshData(false);
        registerRxBus(NativeEvent.class, new Action1<NativeEvent>() {
            @Override
            public void call(NativeEvent nativeEvent) {
                // 406 and 412 are raw codes; both reload user info only when a login is stored,
                // and 406 also shows a toast.
                switch (nativeEvent.checkStatus) {
                    case NativeEvent.NATIVE_GOTO_LOGIN:
                        // 登录过期
                        AppUtil.gotoLogin(mContext, userManager);
                        break;
                    case NativeEvent.NATIVE_SKIPPAGE:
                        // Web调原生
                        skipPage((String) nativeEvent.item);
                        break;
                    case 406:
                        // 切换店铺
                        if (sharedPrefUtil.getLogin()) {
                            showToast("切换店铺成功");
                            getUserInfo();
                        }
                        break;
                    case NativeEvent.NATIVE_CALL_PHONE:
                        // 调电话
                        PhoneUtil.goToPhone(mContext, (String) nativeEvent.item);
                        break;
                    case NativeEvent.NATIVE_SHAREWX:
                        // 调微信
                        WeixinUtil mWeixinUtil = new WeixinUtil(mContext, MyApplication.iwxapi);
                        mWeixinUtil.sendContent(0, (String) nativeEvent.item);
                        break;
                    case NativeEvent.NATIVE_SHAREMSG:
                        // 调短信
                        Pair pair = (Pair) nativeEvent.item;
                        PhoneUtil.sendSms(mContext, (String) pair.first, (String) pair.second);
                        break;
                    case 412:
                        if (sharedPrefUtil.getLogin()) {
                            getUserInfo();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case UCENTER:
                // A null result is ignored, so the cached user info and the watermark stay as they
                // were.
                if (null != msg.obj) {
                    UserInfoResult userInfoResult = (UserInfoResult) msg.obj;

                    application.setUserInfo(userInfoResult.data);
                    // The home tab's title names the user's store, known from this answer on.
                    Fragment home = getSupportFragmentManager().findFragmentByTag(nManager.changeTag(0));
                    // The title is refreshed only when the home fragment exists and has a view.
                    if (home != null && home.getView() != null) ((HomeFragment) home).showTitle();
                    // Clearing before spraying keeps a single watermark overlay instead of
                    // stacking a new one.
                    cleanWaterMark();
                    sprayWaterMark();
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        _exit();
    }

    @OnClick({R.id.iv_home_main, R.id.iv_client_main, R.id.iv_marketing_main, R.id.iv_me_main})
    @Override
    public void onClick(View v) {
        // Only the home tab shows the watermark; the other three remove it.
        switch (v.getId()) {
            case R.id.iv_home_main:
                setIconAlpha(iv_home_main);
                sprayWaterMark();
                break;
            case R.id.iv_client_main:
                setIconAlpha(iv_client_main);
                cleanWaterMark();
                break;
            case R.id.iv_marketing_main:
                setIconAlpha(iv_marketing_main);
                cleanWaterMark();
                break;
            case R.id.iv_me_main:
                setIconAlpha(iv_me_main);
                cleanWaterMark();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (versionUpdateHelper != null) {
            versionUpdateHelper.stopUpdate();
        }
    }

    /**
     * Reloads the user center, then refreshes every created tab fragment and redraws the
     * watermark.
     */
    public void getUserInfo() {
        userManager.refreshUcenter(mDataBusiness, new UserManager.UcenterCallback() {
            @Override
            public void ucenterResp(UserInfoResult data) {
                changeIdentity();
                cleanWaterMark();
                sprayWaterMark();
            }
        });
    }

    /**
     * Dims all four icons, lights the chosen one, then switches the container to its tab, which
     * keeps the highlight and the content in step.
     */
    private void setIconAlpha(AlphaView id) {
        iv_home_main.setIconAlpha(0);
        iv_client_main.setIconAlpha(0);
        iv_marketing_main.setIconAlpha(0);
        iv_me_main.setIconAlpha(0);
        id.setIconAlpha(1);
        switchFragment(id.getId());
    }

    public void setToolBarTitle(String title) {
        title_titleTv.setText(title);
    }

    /**
     * Parses the JSON into SkipPageResult and opens the screen named by its key; an unknown key
     * does nothing. For example, key "appoint_detail" puts the data id under "id" and opens the
     * boss or the staff detail screen, depending on AppUtil.isBoss.
     */
    public void skipPage(String jsonString) {
        SkipPageResult resultData = new GsonBuilder().create().fromJson(jsonString, SkipPageResult.class);
        Bundle bundle = new Bundle();
        switch (resultData.getKey()) {
            case "setstore":
                // 选择店铺
                gotoActivity(SelectSidActivity.class);
                break;
            case "appoint_new":
                // 新增预约订单
                if (null != resultData.getData().getUid()) {
                    Contact contact = new Contact();
                    contact.setUid(resultData.getData().getUid());
                    contact.setTel(resultData.getData().getTel());
                    contact.setName(resultData.getData().getRealname());
                    bundle.putSerializable("contact", contact);
                    gotoActivity(AddWeekOrderActivity.class, bundle);
                } else {
                    gotoActivity(AddWeekOrderActivity.class);
                }
                break;
            case "appoint":
                // 预约订单
                gotoActivity(WeekOrderActivity.class);
                break;
            case "appoint_detail":
                // 预约单详情
                bundle.putString("id", resultData.getData().getId());
                if (AppUtil.isBoss()) {
                    gotoActivity(WeekOrderDetailBossActivity.class, bundle);
                } else {
                    gotoActivity(WeekOrderDetailActivity.class, bundle);
                }

                break;
            case "inventory":
                // 进入盘点首页
                gotoActivity(StockActivity.class);
                break;
            case "client_cashier":
                // 进入收银首页
                bundle.putString("orderId", resultData.getData().getId());
                gotoActivity(OrderDetailActivity.class, bundle);
                break;
            case "go_userinfo":
                // 个人资料页
                gotoActivity(UserInfoActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 退出程序
     */
    private void _exit() {
        // Example: a press at 10000 ms with mExitTime 0 shows the toast and stores 10000. A press
        // at 11500 gives 1500, not over 2000, so the app exits. A press at 12500 instead would
        // show the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast toast;
            toast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
            toast.show();
            mExitTime = System.currentTimeMillis();
        } else
            super.onBackPressed();
    }


    /**
     * 切换页面
     */
    private void switchFragment(int tabId) {
        // Tab positions are 0, 1, 2 and 4, so the "me" tab is 4, not 3. refreshCus, changeIdentity
        // and refreshData read these same numbers from fragment tags or the current nav id.
        switch (tabId) {
            case R.id.iv_home_main:
                nManager.switchContent(0, null, isTabAnim);
                break;
            case R.id.iv_client_main:
                nManager.switchContent(1, null, isTabAnim);
                break;
            case R.id.iv_marketing_main:
                nManager.switchContent(2, null, isTabAnim);
                break;
            case R.id.iv_me_main:
                nManager.switchContent(4, null, isTabAnim);
                break;
        }
    }

    /**
     * 客户列表刷新
     */
    public void refreshCus() {
        // Only the fragment tagged 1, the client list, is refreshed. Tags must be numeric, or
        // parseInt throws.
        List<Fragment> lists = nManager.getFragments();
        for (Fragment fragment : lists) {

            if (fragment != null && StringUtils.isNotNull(fragment.getTag())) {
                if (Integer.parseInt(fragment.getTag()) == 1) {
                    AllClientFragment clientFragment = (AllClientFragment) fragment;
                    clientFragment.refreshData();
                }
            }
        }
    }

    /**
     * 角色切换
     */
    public void changeIdentity() {
        // Refreshes every created fragment, choosing its type by the numeric tag, after the user's
        // role or store changes.
        List<Fragment> lists = nManager.getFragments();
        if (ListUtil.isNotNull(lists)) {
            for (Fragment fragment : lists) {

                if (fragment != null && StringUtils.isNotNull(fragment.getTag())) {
                    switch (Integer.parseInt(fragment.getTag())) {
                        case 0:
                            HomeFragment homeFragment = (HomeFragment) fragment;
                            if (null != homeFragment) {
                                homeFragment.refreshData();
                            }
                            break;
                        case 1:
                            AllClientFragment clientFragment = (AllClientFragment) fragment;
                            if (null != clientFragment) {
                                clientFragment.refreshData();
                            }
                            break;
                        case 2:
                            MarketingFragment marketingFragment = (MarketingFragment) fragment;
                            if (null != marketingFragment) {
                                marketingFragment.refreshData();
                            }
                            break;
                        case 4:
                            MeHomeFragment meFragment = (MeHomeFragment) fragment;
                            if (null != meFragment) {
                                meFragment.refreshData();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * 页面数据刷新
     */
    public void refreshData(boolean isRefresh) {
        // Always reloads the user center with no callback. When isRefresh is true, it also
        // refreshes the visible fragment, chosen by the current nav id.
        userManager.refreshUcenter(mDataBusiness, null);
        if (isRefresh) {
            int id = nManager.getCurrentNavId();
            Fragment currentF = nManager.getCurrentF().getFragment();
            switch (id) {
                case 0:
                    HomeFragment homeFragment = (HomeFragment) currentF;
                    if (null != homeFragment) {
                        homeFragment.refreshData();
                    }
                    break;
                case 1:
                    AllClientFragment clientFragment = (AllClientFragment) currentF;
                    if (null != clientFragment) {
                        clientFragment.refreshData();
                    }
                    break;
                case 2:
                    MarketingFragment marketingFragment = (MarketingFragment) currentF;
                    if (null != marketingFragment) {
                        marketingFragment.refreshData();
                    }
                    break;
                case 4:
                    MeHomeFragment meFragment = (MeHomeFragment) currentF;
                    if (null != meFragment) {
                        meFragment.refreshData();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void getAppUserInfo() {
        // The answer comes back through handler as a UCENTER message and is handled in handleMsg.
        mDataBusiness.getUserInfo(handler, UCENTER);
    }
}
