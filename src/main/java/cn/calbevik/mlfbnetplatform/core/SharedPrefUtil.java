/*
 * Saves and reads app state in several private SharedPreferences files. Each file name and each
 * key is held in one of the string fields. The user file holds the token pair, the login flag, the
 * phone number and the first-install flag. setPref holds the version code and the notice switch.
 * shopInfo holds the shop id, the chain state and the Gson JSON of user info, store info and
 * search history. The intro flag, privacy flag, permission switches, device id and group id each
 * live in their own files. Every setter opens an editor and calls apply(), which writes in the
 * background, and every getter falls back to a fixed default when the key is absent.
 */
package cn.calbevik.mlfbnetplatform.core;

import android.content.Context;
import android.content.SharedPreferences;

import cn.calbevik.mlfbnetplatform.core.network.response.StoreResult;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Getters that are read right after a setter still see the new value, because apply() updates the
 * in-memory preferences at once and only the disk write is deferred.
 */
public class SharedPrefUtil {

    /**
     * 登录用户信息
     */
    private final String userPref = "userInfo";

    /**
     * 存储选中店面
     */
    private final String storePref = "storeInfo";
    private final String userPrefId = "userId";
    private final String userPrefTel = "userTel";
    private final String userPrefTokenKey = "userTokenKey";
    private final String userPrefTokenSecret = "userTokenSecret";
    private final String ifFirstInstall = "ifInstall";
    private final String ifLogin = "ifLogin";
    private final String IsIntroInfo = "IsIntroInfo";
    private final String IsIntro = "IsIntro";
    private final String IsSecretInfo = "IsSecretInfo";
    private final String IsSecret = "IsSecret";
    private final String setPref = "setPref";
    private final String ifReceiveNotice = "ifReceiveNotice";
    private final String shopPref = "shopInfo";
    private final String shopId = "shopId";
    private final String linkState = "linkState";
    private final String isLink = "isLink";
    private final String groupPref = "groupInfo";
    private final String groupId = "groupId";
    private final String userModel = "userModel";
    private final String historyInfo = "historyInfo";
    private final String deviceIDInfo = "newdeviceIDInfo";
    private final String deviceID = "newdeviceID";
    private final String personPermission = "personPermission";
    private final String SDreadAndWrite = "SDreadAndWrite";
    private final String personLoc = "personLoc";
    String edkey = "30805102";
    private static SharedPrefUtil mSharedPrefUtil;
    private final String VERSIONCODE = "versionCode";
    Context context;
    private Gson gson;


    public SharedPrefUtil(Context context) {
        gson = new Gson();
        this.context = context;

    }

    /**
     * The Context given on the first call is the one kept; the contexts passed on later calls are
     * ignored.
     */
    public static SharedPrefUtil getInstance(Context context) {
        if (mSharedPrefUtil == null) {
            synchronized (SharedPrefUtil.class) {
                if (mSharedPrefUtil == null) {
                    mSharedPrefUtil = new SharedPrefUtil(context);
                }
            }
        }
        return mSharedPrefUtil;
    }

    //用户tokenkey,tokensecret保存在本地
    public void saveUserInfo(String tokenKey, String tokenSecret) {
        // Both token strings go into the same editor, so they are committed together by one
        // apply().
        SharedPreferences.Editor editor = context.getSharedPreferences(userPref, Context.MODE_PRIVATE).edit();
        editor.putString(userPrefTokenKey, tokenKey);
        editor.putString(userPrefTokenSecret, tokenSecret);
        editor.apply();
    }

    /**
     * 设置登录状态
     *
     * @param isLogin
     */
    public void setLogin(boolean isLogin) {
        SharedPreferences.Editor editor = context.getSharedPreferences(userPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(ifLogin, isLogin);
        editor.apply();
    }

    //清除用户信息
    public void clearUserInfo() {
        // The tokens are set to empty strings rather than removed, so the getters return ""
        // afterward either way. The login flag and the phone number are left untouched.
        SharedPreferences.Editor editor = context.getSharedPreferences(userPref, Context.MODE_PRIVATE).edit();
        editor.putString(userPrefTokenKey, "");
        editor.putString(userPrefTokenSecret, "");
        editor.apply();
    }

    //用户是否登录
    public boolean getLogin() {
        SharedPreferences preferences = context.getSharedPreferences(userPref, Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install counts as logged out.
        return preferences.getBoolean(ifLogin, false);
    }

    //获取用户id
    public String getUserId() {
        SharedPreferences preferences = context.getSharedPreferences(userPref, Context.MODE_PRIVATE);
        // Falls back to "" when the key userId is absent from the user file.
        return preferences.getString(userPrefId, "");
    }

    //存用户电话
    public void setUserTel(String userTel) {
        SharedPreferences.Editor editor = context.getSharedPreferences(userPref, Context.MODE_PRIVATE).edit();
        editor.putString(userPrefTel, userTel);
        editor.apply();
    }

    //获取用户电话
    public String getUserTel() {
        SharedPreferences preferences = context.getSharedPreferences(userPref, Context.MODE_PRIVATE);
        return preferences.getString(userPrefTel, "");
    }

    //用户key
    public String getUserTokenKey() {
        SharedPreferences preferences = context.getSharedPreferences(userPref, Context.MODE_PRIVATE);
        return preferences.getString(userPrefTokenKey, "");
    }

    //用户密钥
    public String getUserTokenSecret() {
        SharedPreferences preferences = context.getSharedPreferences(userPref, Context.MODE_PRIVATE);
        return preferences.getString(userPrefTokenSecret, "");
    }

    //判断是否是第一次安装apk
    public void saveInstallInfo(boolean installPref) {
        SharedPreferences.Editor editor = context.getSharedPreferences(userPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(ifFirstInstall, installPref);
        editor.apply();
    }

    //判断是否是第一次安装apk
    public boolean getInstallInfo() {
        SharedPreferences preferences = context.getSharedPreferences(userPref, Context.MODE_PRIVATE);
        // Defaults to false until saveInstallInfo has stored a value.
        return preferences.getBoolean(ifFirstInstall, false);
    }


    //设置app版本信息
    public void setAppVersionCode(int versionCode) {
        SharedPreferences.Editor editor = context.getSharedPreferences(setPref, Context.MODE_PRIVATE).edit();
        editor.putInt(VERSIONCODE, versionCode);
        editor.apply();
    }

    //获取app版本信息
    public int getAppVersionCode() {
        SharedPreferences preferences = context.getSharedPreferences(setPref, Context.MODE_PRIVATE);
        // Returns 0 when no version has ever been saved, which sets a first run apart from any
        // stored code.
        return preferences.getInt(VERSIONCODE, 0);
    }

    public void setIfReceiveNotice(boolean isReceiver) {
        SharedPreferences.Editor editor = context.getSharedPreferences(setPref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(ifReceiveNotice, isReceiver);
        editor.apply();
    }

    //获取是否接收通知
    public boolean getIfReceiveNotice() {
        SharedPreferences preferences = context.getSharedPreferences(setPref, Context.MODE_PRIVATE);
        // Unlike the other flags here, this one defaults to true, so notices count as enabled
        // until the user turns them off.
        return preferences.getBoolean(ifReceiveNotice, true);
    }

    /**
     * 保存用户选中的shopID
     *
     * @param sid
     */
    public void setShopId(String sid) {
        // Only writes to storage; ShopManager.setSid is the path that also updates MyApplication's
        // copy.
        SharedPreferences.Editor editor = context.getSharedPreferences(shopPref, Context.MODE_PRIVATE).edit();
        editor.putString(shopId, sid);
        editor.apply();
    }

    public String getShopId() {
        SharedPreferences preferences = context.getSharedPreferences(shopPref, Context.MODE_PRIVATE);
        return preferences.getString(shopId, "");
    }

    //保存用户选中shopID的连锁状态
    public void setIsLink(String state) {
        SharedPreferences.Editor editor = context.getSharedPreferences(shopPref, Context.MODE_PRIVATE).edit();
        // The chain state is stored as a string, not a boolean, and reads back as "" until it is
        // set.
        editor.putString(isLink, state);
        editor.apply();
    }

    public String getIsLink() {
        SharedPreferences preferences = context.getSharedPreferences(shopPref, Context.MODE_PRIVATE);
        return preferences.getString(isLink, "");
    }

    //隐私协议判断
    public void setIsSecret(String IsSecret1) {
        SharedPreferences.Editor editor = context.getSharedPreferences(IsSecretInfo, Context.MODE_PRIVATE).edit();
        editor.putString(IsSecret, IsSecret1);
        editor.apply();
    }

    public String getIsSecret() {
        SharedPreferences preferences = context.getSharedPreferences(IsSecretInfo, Context.MODE_PRIVATE);
        // The default is the four-letter text "null", not a Java null, so callers comparing
        // against an unset value must test for that string.
        return preferences.getString(IsSecret, "null");
    }

    //引导页
    public void setIsIntro(Boolean islogin) {
        SharedPreferences.Editor editor = context.getSharedPreferences(IsIntroInfo, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IsIntro, islogin);
        editor.apply();
    }

    public boolean getIsIntro() {
        SharedPreferences preferences = context.getSharedPreferences(IsIntroInfo, Context.MODE_PRIVATE);
        // Defaults to false, so the intro counts as not yet shown until setIsIntro(true) is
        // stored.
        return preferences.getBoolean(IsIntro, false);
    }

    //保存用户设置的照片权限开关

    public void setSDreadAndWrite(Boolean SDReW) {
        // This switch and the location switch share the personPermission file under different
        // keys, and both default to false.
        SharedPreferences.Editor editor = context.getSharedPreferences(personPermission, Context.MODE_PRIVATE).edit();
        editor.putBoolean(SDreadAndWrite, SDReW);
        editor.apply();
    }

    public boolean getSDreadAndWrite() {
        SharedPreferences preferences = context.getSharedPreferences(personPermission, Context.MODE_PRIVATE);
        return preferences.getBoolean(SDreadAndWrite, false);
    }


    //保存用户定位开关状态

    public void setPersonLoc(Boolean personLoc1) {
        SharedPreferences.Editor editor = context.getSharedPreferences(personPermission, Context.MODE_PRIVATE).edit();
        editor.putBoolean(personLoc, personLoc1);
        editor.apply();
    }

    public boolean getPersonLoc() {
        SharedPreferences preferences = context.getSharedPreferences(personPermission, Context.MODE_PRIVATE);
        return preferences.getBoolean(personLoc, false);
    }

    //保存设备ID
    public void setDeviceIDInfo(String iddevice) {
        // The device id has a file of its own, so clearing other files leaves it in place.
        SharedPreferences.Editor editor = context.getSharedPreferences(deviceIDInfo, Context.MODE_PRIVATE).edit();
        editor.putString(deviceID, iddevice);
        editor.apply();
    }

    public String getDeviceIDInfo() {
        SharedPreferences preferences = context.getSharedPreferences(deviceIDInfo, Context.MODE_PRIVATE);
        return preferences.getString(deviceID, "");
    }

    //保存gid
    public void setGroupId(String iddevice) {
        // Passing null removes the key, as putString does with a null value, and getGroupId then
        // returns "".
        SharedPreferences.Editor editor = context.getSharedPreferences(groupPref, Context.MODE_PRIVATE).edit();
        editor.putString(groupId, iddevice);
        editor.apply();
    }

    public String getGroupId() {
        SharedPreferences preferences = context.getSharedPreferences(groupPref, Context.MODE_PRIVATE);
        return preferences.getString(groupId, "");
    }

    /**
     * 存储用户信息
     *
     * @param userInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        // The JSON goes into the shopInfo file under the key "userInfo". That is the same string
        // as the user file's name, but it is a different file from the one the token methods use.
        String json = gson.toJson(userInfo);
        SharedPreferences.Editor editor = context.getSharedPreferences(shopPref, Context.MODE_PRIVATE).edit();
        editor.putString(userPref, json);
        editor.apply();
    }


    public UserInfo getUserInfo() {
        SharedPreferences preferences = context.getSharedPreferences(shopPref, Context.MODE_PRIVATE);
        String userInfo = preferences.getString(userPref, "");
        // When nothing has been stored the string is "", for which Gson returns null, so callers
        // must handle a null UserInfo.
        return gson.fromJson(userInfo, UserInfo.class);
    }

    /**
     * 存储店面信息
     *
     * @param storeResult
     */
    public void setStoreInfo(StoreResult storeResult) {
        // The whole StoreResult is serialized with Gson into one string entry in the shopInfo
        // file.
        String json = gson.toJson(storeResult);
        SharedPreferences.Editor editor = context.getSharedPreferences(shopPref, Context.MODE_PRIVATE).edit();
        editor.putString(storePref, json);
        editor.apply();
    }


    public StoreResult getStoreInfo() {
        SharedPreferences preferences = context.getSharedPreferences(shopPref, Context.MODE_PRIVATE);
        String userInfo = preferences.getString(storePref, "");
        // Returns null when no store has been saved, for the same empty-string reason as
        // getUserInfo.
        return gson.fromJson(userInfo, StoreResult.class);
    }

    //保存搜索历史
    public void setHistoryInfo(ArrayList<String> list) {
        // The whole list is replaced on each save, so callers add or trim entries before passing
        // it in.
        String json = gson.toJson(list);
        SharedPreferences.Editor editor = context.getSharedPreferences(shopPref, Context.MODE_PRIVATE).edit();
        editor.putString(historyInfo, json);
        editor.apply();
    }

    public ArrayList<String> getHistoryInfo() {
        SharedPreferences preferences = context.getSharedPreferences(shopPref, Context.MODE_PRIVATE);
        String historyJson = preferences.getString(historyInfo, "");

        // A TypeToken keeps the ArrayList<String> element type through Gson's generic decoding.
        // The result is null when nothing has been saved.
        return gson.fromJson(historyJson, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

}
