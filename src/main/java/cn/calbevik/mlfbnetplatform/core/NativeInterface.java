/*
 * Lets JavaScript in a WebView call into the app through @JavascriptInterface methods. Most
 * methods do not do the work themselves: they wrap their arguments in a NativeEvent tagged with an
 * event code and post it on MyApplication's RxBus, where whichever subscriber handles that code
 * dials, picks photos, shares, navigates or changes the tab bar. A few methods return an answer
 * straight away: login state and the authorization string come from UserManager, the shop id from
 * ShopManager, and the contacts come from PhoneUtil as a JSON array string. Every instance holds
 * the UserManager and ShopManager singletons it fetches when it is constructed.
 */
package cn.calbevik.mlfbnetplatform.core;

import android.util.Log;
import android.util.Pair;
import android.webkit.JavascriptInterface;

import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.core.network.request.SetPwdRequest;
import cn.calbevik.mlfbnetplatform.rxbus.event.NativeEvent;
import cn.calbevik.mlfbnetplatform.util.Logger;
import cn.calbevik.mlfbnetplatform.util.PhoneUtil;

import org.json.JSONArray;

/**
 * 功能：js调用android接口
 */
public class NativeInterface {
    private final String TAG = "NativeInterface";
    private UserManager userManager;
    private ShopManager shopManager;

    /**
     * Volatile, so that a thread taking the fast path in getSingleton sees a fully built instance
     * and not one that is still being constructed.
     */
    private static volatile NativeInterface nativeInterface;

    public NativeInterface() {
        userManager = UserManager.getSingleton();
        shopManager = ShopManager.getSingleton();
    }

    /**
     * Double-checked lazy creation: the second null check inside the lock stops two threads that
     * both passed the first check from each creating an instance.
     */
    public static NativeInterface getSingleton() {
        if (nativeInterface == null) {
            synchronized (UserManager.class) {
                if (nativeInterface == null) {
                    nativeInterface = new NativeInterface();
                }
            }
        }
        return nativeInterface;
    }

    @JavascriptInterface
    public void login(String user, String pwd) {

    }

    /**
     * 拔打电话
     */
    @JavascriptInterface
    public void call(String value) {
        // The number string is passed on unchanged; the subscriber for NATIVE_CALL_PHONE does the
        // actual dialing.
        MyApplication.mRxBus.post(new NativeEvent<>(NativeEvent.NATIVE_CALL_PHONE, value));
    }

    /**
     * 选择照片
     */
    @JavascriptInterface
    public void selectPhoto(int value) {
        // The int goes into the event boxed as an Integer, and its meaning is left to the
        // NATIVE_SELECT_PHOTO subscriber.
        MyApplication.mRxBus.post(new NativeEvent<>(NativeEvent.NATIVE_SELECT_PHOTO, value));
    }

    /**
     * 设置密码
     *
     * @param mobile
     * @param pwd
     * @param user_code
     */
    @JavascriptInterface
    public void setPwd(String mobile, String pwd, String user_code) {
        // The request is not sent from here. The three page arguments and the registration id held
        // by MyApplication are bundled into a SetPwdRequest and handed to the NATIVE_SETPWD
        // subscriber.
        SetPwdRequest request = new SetPwdRequest();
        request.tel = mobile;
        request.password = pwd;
        request.code = user_code;
        request.registration_id = MyApplication.getInstance().getRegistration_id();
        MyApplication.mRxBus.post(new NativeEvent<>(NativeEvent.NATIVE_SETPWD, request));
    }

    @JavascriptInterface
    public void loginOut() {
        MyApplication.mRxBus.post(new NativeEvent<>(NativeEvent.NATIVE_GOTO_LOGIN));
    }

    @JavascriptInterface
    public boolean isLogin() {
        return userManager.isLogin();
    }

    @JavascriptInterface
    public String getAuthorization() {
        // Returns UserManager's authMapStr(1) string to the page exactly as produced.
        return userManager.authMapStr(1);
    }

    @JavascriptInterface
    public void log(String str) {
        Log.d("JS--LOG", str);
    }

    @JavascriptInterface
    public void setSid(String sid) {
        Logger.d("js--setSid:" + sid);
        // sid must not be null, because equals is called on it. The new id is stored in
        // MyApplication and in preferences only when it differs from the stored one, and only then
        // is the event with code 406 posted. Calling again with the same id therefore does
        // nothing.
        if (!sid.equals(shopManager.getSid())) {
            shopManager.setSid(sid);
            MyApplication.mRxBus.post(new NativeEvent<>(406));
        }
    }

    @JavascriptInterface
    public String getSid() {
        // Read from preferences on each call, so the page gets an empty string while no shop has
        // been stored.
        Logger.d("js--getsid:" + shopManager.getSid());
        return shopManager.getSid();
    }

    @JavascriptInterface
    public void shareWx(String msg) {
        Logger.d("js--shareWx--msg:" + msg);
        MyApplication.mRxBus.post(new NativeEvent<>(NativeEvent.NATIVE_SHAREWX, msg));
    }

    @JavascriptInterface
    public void shareMsg(String title, String msg) {
        Logger.d("js--shareMsg--msg:" + msg);
        // A NativeEvent carries a single payload object, so the title and the message travel
        // together as one Pair.
        Pair<String, String> pair = new Pair<>(title, msg);
        MyApplication.mRxBus.post(new NativeEvent<>(NativeEvent.NATIVE_SHAREMSG, pair));
    }


    @JavascriptInterface
    public String getContacts() {
        Logger.d("getContacts");
        // PhoneUtil builds the array from the application context. It is turned into a string once
        // for the log and once more for the value returned to JavaScript.
        JSONArray array = PhoneUtil.getContacts(MyApplication.getInstance());
        Logger.d("getContacts:array=" + array.toString());
        return array.toString();
    }

    @JavascriptInterface
    public void scanQRcode() {
        Logger.d("scanQRcode");
        MyApplication.mRxBus.post(new NativeEvent<>(NativeEvent.NATIVE_QRCODE));
    }

    @JavascriptInterface
    public void bottomTabHide(String params) {
        // params is not used; the event carries no payload.
        MyApplication.mRxBus.post(new NativeEvent<>(NativeEvent.NATIVE_TAB_HIDE));
    }

    @JavascriptInterface
    public void bottomTabShow(String params) {
        MyApplication.mRxBus.post(new NativeEvent<>(NativeEvent.NATIVE_TAB_SHOW));
    }

    @JavascriptInterface
    public void changeIdentity() {
        MyApplication.mRxBus.post(new NativeEvent<>(NativeEvent.NATIVE_CHANGE_IDENTITY));
    }

    @JavascriptInterface
    public void goBack() {
        MyApplication.mRxBus.post(new NativeEvent<>(NativeEvent.NATIVE_GOBACK));
    }

    /**
     * 去往详情页
     *
     * @param id
     */
    @JavascriptInterface
    public void skipPage(String id) {
        MyApplication.mRxBus.post(new NativeEvent<>(NativeEvent.NATIVE_SKIPPAGE, id));
    }
}
