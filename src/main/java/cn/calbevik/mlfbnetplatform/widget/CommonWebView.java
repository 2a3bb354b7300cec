package cn.calbevik.mlfbnetplatform.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
 * The WebView of the app's H5 pages: JavaScript and DOM storage on, links to the H5 server open
 * in the view itself while other links go to an outside app, and the app's NativeInterface
 * reachable from the page as window.android (the page asks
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
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String h5Host = Uri.parse(AppConfig.SERVER_H5_URL).getHost();
                Uri uri = Uri.parse(url);
                if (h5Host != null && h5Host.equalsIgnoreCase(uri.getHost())) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no app on the device handles this link
                }
                return true;
            }
        });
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
