package cn.calbevik.mlfbnetplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.NativeInterface;
import cn.calbevik.mlfbnetplatform.core.ShopManager;

/**
 * The WebView of the app's H5 pages: JavaScript and DOM storage on, links open in the view
 * itself, and the app's NativeInterface reachable from the page as window.android (the page asks
 * it for the Authorization header, the sid, a photo, a scan...).
 */
public class CommonWebView extends WebView {

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
        addJavascriptInterface(NativeInterface.getSingleton(), "android");
    }

    /**
     * Puts the current store (sid) and, when logged in, the login token into the cookies of the
     * H5 server, so a page loaded next sees who is asking.
     */
    public void updateCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(AppConfig.SERVER_H5_URL, "sid=" + ShopManager.getSingleton().getSid());
        MyApplication application = MyApplication.getInstance();
        if (application.isLogin()) {
            cookieManager.setCookie(AppConfig.SERVER_H5_URL, "token=" + application.getUserLoginToken().getKey());
        }
        cookieManager.flush();
    }
}
