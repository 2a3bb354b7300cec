/*
 * Holds app-wide state in a single Application object, reachable through a static instance that
 * onCreate sets. onCreate pre-initialises Umeng, registers the Glide image loader for
 * NineGridView, stores the instance, opens SharedPrefUtil, reads the package version, installs the
 * crash handler and then sets a StrictMode VM policy. Screens set and read login, token, user,
 * store, shop and group data in its fields. When the field is empty, the user, store, shop id and
 * group id getters fall back to values in SharedPrefUtil. Activities are kept in a list so that
 * finishActivity can close them all before ending the process.
 */
package cn.calbevik.mlfbnetplatform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import cn.lorrenia.android.util.StringUtils;
import cn.jpush.android.api.JPushInterface;
import cn.calbevik.mlfbnetplatform.core.SharedPrefUtil;
import cn.calbevik.mlfbnetplatform.core.UnCeHandler;
import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.LoginResultInfo;
import cn.calbevik.mlfbnetplatform.core.network.response.user.LoginResultToken;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfo;
import cn.calbevik.mlfbnetplatform.rxbus.RxBus;
import cn.calbevik.mlfbnetplatform.util.GlideImageLoader;

import com.lzy.ninegrid.NineGridView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;

public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * Returns null until onCreate has called setInstance, so code that runs during
     * attachBaseContext cannot use it.
     */
    public static MyApplication getInstance() {return instance;}
    private static void setInstance(MyApplication instance) {MyApplication.instance = instance;}

    private StoreResult storeInfo;
    public LoginResultInfo userLoginInfo;
    public LoginResultToken userLoginToken;
    private UserInfo userInfo;

    public String appName;
    public String version;
    /**
     * addActivity fills this list and removeActivity empties it. setList can swap in another list,
     * and finishActivity walks whichever list is current.
     */
    public ArrayList<Activity> list = new ArrayList<>();
    SharedPrefUtil prefUtil;
    /**
     * RegistKey 和 RegistSecret
     */
    public String regist_key;
    public String regist_secret;

    /**
     * 用户登陆完成后返回的Authtoken 字段
     */
    public String authSignature;

    /**
     * 动态口令（10数字）
     */
    public String tenNum;

    /**
     * 喷水内容
     */
    public String sprayWaterContent;

    /**
     * 用户登陆后就要获取的极光推送注册ID
     */
    public String registration_id;

    /**
     * 是否需要跟新消息
     */
    private boolean ifMsgNumChange = true;

    public static IWXAPI iwxapi;
    /**
     * Created when the class loads, so every user of this static field shares one RxBus.
     */
    public static RxBus mRxBus = new RxBus();

    /**
     * 用户是否登陆
     */
    public boolean isLogin = false;
    private int versionCode;
    private String sid;
    private String gid;
    private String gid_image;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so that on older platforms classes in secondary dex
        // files can be loaded from the start of onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //友盟 token
        UMConfigure.preInit(getApplicationContext(),"UMENG_APP_KEY_PLACEHOLDER","tencent");

        NineGridView.setImageLoader(new GlideImageLoader());

        setInstance(this);
        // getUserInfo, getStoreInfo, getSid and getGid all read prefUtil, so none of them may be
        // called before this assignment.
        prefUtil = SharedPrefUtil.getInstance(this);
        appName = getResources().getString(R.string.app_name);

        try {
            // If the package lookup fails, version stays null and versionCode stays 0.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // init makes a UnCeHandler bound to this Application the default uncaught exception
        // handler for threads that have no handler of their own.
        init();


        // A policy built from a new builder has no detections set, so setVmPolicy here clears any
        // VM-policy checks enabled earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
    }






    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public LoginResultToken getUserLoginToken() {
        return userLoginToken;
    }

    public void setUserLoginToken(LoginResultToken userLoginToken) {
        this.userLoginToken = userLoginToken;
    }



    public UserInfo getUserInfo() {
        // Prefers the in-memory user. If none was set, or setUserInfo(null) cleared it, the stored
        // copy is returned without being cached in the field.
        if(userInfo != null){
            return userInfo;
        }
        return prefUtil.getUserInfo();
    }


    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public LoginResultInfo getUserLoginInfo() {
        return userLoginInfo;
    }

    public void setUserLoginInfo(LoginResultInfo userLoginInfo) {
        this.userLoginInfo = userLoginInfo;
    }

    public String getAuthSignature() {
        return authSignature;
    }

    public void setAuthSignature(String authSignature) {
        this.authSignature = authSignature;
    }

    public String getTenNum() {
        return tenNum;
    }

    public void setTenNum(String tenNum) {
        this.tenNum = tenNum;
    }

    public String getRegist_key() {
        return regist_key;
    }

    public void setRegist_key(String regist_key) {
        this.regist_key = regist_key;
    }

    public String getRegist_secret() {
        return regist_secret;
    }

    public void setRegist_secret(String regist_secret) {
        this.regist_secret = regist_secret;
    }



    public void init() {
        UnCeHandler catchExcep = new UnCeHandler(this);
        Thread.setDefaultUncaughtExceptionHandler(catchExcep);
    }

    public void removeActivity(Activity activity) {
        list.remove(activity);
    }

    public void addActivity(Activity activity) {
        // Null is ignored and duplicates are not checked; removeActivity removes only the first
        // matching entry.
        if (activity != null) list.add(activity);
    }

    public ArrayList<Activity> getList() {
        return list;
    }

    public void setList(ArrayList<Activity> list) {
        this.list = list;
    }

    public void finishActivity() {
        // Calls finish on every tracked activity, then kills this process. The list is not cleared
        // because the process ends.
        for (Activity activity : list) {
            if (activity != null) activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    public boolean isIfMsgNumChange() {
        return ifMsgNumChange;
    }

    public void setIfMsgNumChange(boolean ifMsgNumChange) {
        this.ifMsgNumChange = ifMsgNumChange;
    }

    public String getRegistration_id() {

        // JPush is asked only while the cached id is empty by StringUtils.isNull. A non-empty
        // result is kept; an empty one means JPush is asked again on the next call.
        if(StringUtils.isNull(registration_id)){
            registration_id = JPushInterface.getRegistrationID(this);
        }
        return registration_id;
    }

    public StoreResult getStoreInfo() {
        if(storeInfo != null){
            return storeInfo;
        }
        return prefUtil.getStoreInfo();
    }

    public void setStoreInfo(StoreResult storeInfo) {
        this.storeInfo = storeInfo;
    }

    public String getSid() {
        // Falls back to the stored shop id without caching it, so setSid changes the result only
        // when given a non-empty value. getGid works the same way with the group id.
        if(StringUtils.isNull(sid)){
            return prefUtil.getShopId();
        }
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getGid() {
        if(StringUtils.isNull(gid)){
            return prefUtil.getGroupId();
        }
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGid_image() {
        // Unlike gid, this value has no stored fallback and stays null until setGid_image is
        // called.
        return gid_image;
    }

    public void setGid_image(String gid_image) {
        this.gid_image = gid_image;
    }

    public String getVersion() {
        return version;
    }


    public void setSprayWaterContent(String sprayWaterContent){
        this.sprayWaterContent = sprayWaterContent;
    }

    public String getSprayWaterContent(){
        return sprayWaterContent;
    }



}
