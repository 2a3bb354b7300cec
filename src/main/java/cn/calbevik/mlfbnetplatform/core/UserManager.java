/*
 * Keeps the signed-in user's state in two places: the application object for the running process,
 * and SharedPrefUtil for persistence. It also builds the OAuth Authorization header for requests.
 * saveLoginData writes both stores, getLoginInfo copies persisted values back into the application
 * object, and loginOut clears both. refreshUcenter asks DataBusiness for the user info and
 * receives the result on mHandler, which saves it through setUserInfo and passes it to the
 * callback stored by the latest call.
 */
package cn.calbevik.mlfbnetplatform.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.core.network.core.DataBusiness;
import cn.calbevik.mlfbnetplatform.core.network.response.user.LoginResultData;
import cn.calbevik.mlfbnetplatform.core.network.response.user.LoginResultInfo;
import cn.calbevik.mlfbnetplatform.core.network.response.user.LoginResultToken;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfo;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfoResult;
import cn.calbevik.mlfbnetplatform.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class UserManager {

    /**
     * Volatile so that the double-checked locking in getSingleton never gives another thread a
     * partly built instance.
     */
    private static volatile UserManager userManager;

    private Context context;
    private MyApplication application;

    public static final String Authorization = "Authorization";

    private SharedPrefUtil prefUtil;

    /**
     * Private, so instances come only from getSingleton, which passes the application object; that
     * makes the cast to MyApplication hold.
     */
    private UserManager(Context context){
        this.context = context;
        application = (MyApplication) context.getApplicationContext();
        prefUtil = SharedPrefUtil.getInstance(context);

    }

    /**
     * Checks once without the lock for speed and again inside it, so two threads racing on the
     * first call still create only one instance.
     */
    public static UserManager getSingleton(){
        if( userManager == null){
            synchronized ( UserManager.class){
                if(userManager == null){
                    userManager = new UserManager(MyApplication.getInstance());
                }
            }
        }
        return userManager;
    }

    /**
     * Reflects only what has been set on the application object in this process, for example by
     * saveLoginData or getLoginInfo; isPrefLogin and getPrefLogin read the stored flag instead.
     */
    public boolean isLogin(){
        return application.isLogin();
    }

    public boolean isPrefLogin(){
        return prefUtil.getLogin();
    }

    public boolean getPrefLogin(){
        return  prefUtil.getLogin();
    }

    /**
     * The result must carry a non-null token. Only the token key and secret go to preferences
     * here; the uid and tel that getLoginInfo reads back are not stored by this method.
     */
    public void saveLoginData(LoginResultData loginResultData){
        application.setUserLoginInfo(loginResultData.getInfo());
        application.setUserLoginToken(loginResultData.getToken());
        application.setLogin(true);

        prefUtil.saveUserInfo(loginResultData.getToken().getKey(), loginResultData.getToken().getSecret());
        prefUtil.setLogin(true);
    }

    public void setIsSecret(String isSecret){

        prefUtil.setIsSecret(isSecret);
    }

    public String getIsSecret(){

        return prefUtil.getIsSecret();
    }


    /**
     * Rebuilds the in-memory login from preferences, so authMapStr can sign with the stored token
     * key and secret. It returns nothing, and it always sets a non-null token object, even when
     * the stored values are missing.
     */
    public void getLoginInfo(){
        application.setLogin(prefUtil.getLogin());

        LoginResultInfo loginResultInfo = new LoginResultInfo();
        loginResultInfo.setUid(prefUtil.getUserId());
        loginResultInfo.setTel(prefUtil.getUserTel());

        LoginResultToken loginResultToken = new LoginResultToken();
        String key = prefUtil.getUserTokenKey();
        String secret = prefUtil.getUserTokenSecret();
        loginResultToken.setKey(key);
        loginResultToken.setSecret(secret);

        application.setUserLoginInfo(loginResultInfo);
        application.setUserLoginToken(loginResultToken);
    }



    /**
     * Clears every login-related value in memory and then in preferences, and finishes with
     * clearUserInfo.
     */
    public void loginOut(){
        application.setLogin(false);
        application.setUserLoginInfo(null);
        application.setUserLoginToken(null);
        application.setUserInfo(null);
        application.setStoreInfo(null);
        application.setGid(null);
        application.setSid(null);

        prefUtil.setLogin(false);
        prefUtil.setShopId(null);
        prefUtil.setGroupId(null);
        prefUtil.setUserInfo(null);
        prefUtil.setStoreInfo(null);

        prefUtil.clearUserInfo();
    }

    public LoginResultInfo getUserLoginInfo(){
        return application.getUserLoginInfo();
    }

    /**
     * Reads the stored profile, not the in-memory one, and copies it into the application object
     * so the two agree after the call.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = prefUtil.getUserInfo();
        application.setUserInfo(userInfo);
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo){
        application.setUserInfo(userInfo);
        prefUtil.setUserInfo(userInfo);
    }

    /**
     * Puts authMapStr's value under the Authorization header name, ready to pass as request
     * headers.
     */
    public Map<String, String> authMap(int loginType){
        String authString = authMapStr(loginType);
        //将生成的加密串放置到Header中
        Map<String, String> headMap = new HashMap<String, String>();
        headMap.put(Authorization, authString);
        return headMap;
    }

    /**
     * Builds OAuth
     * (oauth_consumer_key=…,oauth_nonce=…,oauth_sign_type=HMAC-SHA1[,oauth_token=…,oauth_signature=…],)
     * with a fresh nonce from StringUtils.getTenNum on each call. Type 1 adds the login token only
     * while logged in, and type 2 adds the registration key. Any other type, or type 1 while
     * logged out, adds no token or signature.
     */
    public String authMapStr(int loginType){
        String tempNonce = StringUtils.getTenNum();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("OAuth (");
        stringBuffer.append("oauth_consumer_key=");
        stringBuffer.append("YOUR_OAUTH_CONSUMER_KEY");
        stringBuffer.append(",oauth_nonce=");
        stringBuffer.append(tempNonce);
        stringBuffer.append(",oauth_sign_type=");
        stringBuffer.append("HMAC-SHA1");

        // getUserLoginToken must be non-null here; saveLoginData and getLoginInfo set it.
        if(application.isLogin() && loginType == 1){
            Logger.d("OAuth-go-1");
            stringBuffer.append(",oauth_token=");
            stringBuffer.append(application.getUserLoginToken().getKey());
            stringBuffer.append(",oauth_signature=");
            String signature = "";
            try {
                // Only the nonce text is signed. If signing throws, the signature stays empty and
                // the header goes out with an empty oauth_signature.
                signature = StringUtils.generateSignature("nonce=" + tempNonce,  "YOUR_OAUTH_CONSUMER_SECRET",
                        application.getUserLoginToken().getSecret());
                // Only type 1 records the signature on the application object.
                application.setAuthSignature(signature);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            stringBuffer.append(signature);
        }else if(loginType == 2){
            Logger.d("OAuth-go-2");
            stringBuffer.append(",oauth_token=");
            stringBuffer.append(application.getRegist_key());
            stringBuffer.append(",oauth_signature=");
            String signature = "";
            try {
                signature = StringUtils.generateSignature("nonce=" + tempNonce, "YOUR_OAUTH_CONSUMER_SECRET",
                        application.getRegist_secret());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            stringBuffer.append(signature);
        }
        // The closing ",)" is appended in every case, so the value always ends with a comma before
        // the parenthesis.
        stringBuffer.append(",)");
        return  stringBuffer.toString();
    }

    public interface UcenterCallback {
        void ucenterResp(UserInfoResult userInfoResult);
    }

    /**
     * Holds only the latest refreshUcenter callback. A second call before the first response
     * arrives sends that response to the newer callback, and the one-argument form sets it to
     * null.
     */
    private UcenterCallback callback;
    private static final int UCENTER = 3;
    /**
     * Turns off DataBusiness's show flag, then asks it to deliver the user-info result to mHandler
     * with what set to UCENTER.
     */
    public void refreshUcenter(DataBusiness dataBusiness){
        refreshUcenter(dataBusiness, null);
    }
    public void refreshUcenter(DataBusiness dataBusiness, UcenterCallback callback){
        this.callback = callback;
        dataBusiness.setIfShow(false);
        dataBusiness.getUserInfo(mHandler, UCENTER);

    }

    /**
     * Created in the constructor with no Looper, so it runs on the thread that first called
     * getSingleton. A message with null obj is ignored and no callback is called.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UserManager.UCENTER) {
                if (null != msg.obj) {
                    UserInfoResult userInfoResult = (UserInfoResult)msg.obj;
                    setUserInfo(userInfoResult.data);
                    if(callback != null){
                        callback.ucenterResp(userInfoResult);
                    }

                }
            }
        }
    };

}
