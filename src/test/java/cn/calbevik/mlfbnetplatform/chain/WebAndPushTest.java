/*
 * Checks the H5 page hosts and the push-message handling. Pages are loaded into the WebView inside
 * fl_container. The page's calls are made directly on the object registered as "android", and the
 * activities or notifications they start are read from Robolectric shadows. Push messages are fed
 * in with JPushInterface.deliver and an action plus extras, followed by a short later() so the
 * handling runs before its result is read. A @Before step clears the NativeInterface static field
 * so each test gets a new interface object.
 */
package cn.calbevik.mlfbnetplatform.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.calbevik.mlfbnetplatform.AppTestBase;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.PushService;
import cn.calbevik.mlfbnetplatform.core.NativeInterface;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.modular.WebViewActivity;
import cn.calbevik.mlfbnetplatform.modular.WebViewFragment;
import cn.calbevik.mlfbnetplatform.modular.home.news.ModelListActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderActivity;
import cn.calbevik.mlfbnetplatform.modular.main.MainHomeActivity;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.LoginActivity;
import cn.jpush.android.api.JPushInterface;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Web pages and push messages. A WebView runs no JavaScript here, so the page's calls are
 * made on the object the WebView hands the page as window.android.
 */
public class WebAndPushTest extends AppTestBase {

    @Before
    public void freshNativeInterface() throws Exception {
        // Clears the static field through reflection, so an interface built for an earlier test's
        // WebView isn't reused.
        Field f = NativeInterface.class.getDeclaredField("nativeInterface");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static WebView webView(Activity a) {
        // The screen puts its WebView as the first child of fl_container, which is where both the
        // activity and the fragment are looked up.
        return (WebView) ((ViewGroup) a.findViewById(R.id.fl_container)).getChildAt(0);
    }

    private static String get(String url) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        // A non-200 answer fails here, before the body is read. Try-with-resources closes the
        // stream after the UTF-8 decode.
        assertEquals(200, con.getResponseCode());
        try (InputStream in = con.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The login screen's agreement link opens the H5 page the app builds, and the backend serves it. */
    @Test
    public void agreementLinkLoadsTheH5Page() throws Exception {
        Activity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_mlf_user_text).performClick();
        Activity web = follow(login);
        assertEquals(WebViewActivity.class, web.getClass());
        assertTrue(texts(web).contains("美业汇用户协议"));
        String url = shadowOf(webView(web)).getLastLoadedUrl();
        // Only the prefix is checked, up to the vt= query parameter, because the value that
        // follows is built at run time.
        assertTrue(url, url.startsWith(server + "m/index.html#/userprotocol?vt="));
        assertTrue(get(url).contains("美业汇"));

        FragmentActivity host = start(FragmentActivity.class);
        WebViewFragment page = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", server + "m/index.html#/");
        page.setArguments(args);
        // commitNow creates the fragment's view before returning, so its WebView has loaded by the
        // next line. Unlike the agreement link, the URL is expected back unchanged.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(server + "m/index.html#/", shadowOf(webView((Activity) host)).getLastLoadedUrl());
    }

    /** The page's calls through window.android reach the app: call, open a screen, switch store, back, log out. */
    @Test
    public void pageCallsReachTheApp() {
        Activity main = loginAs("13800000002");
        assertEquals(MainHomeActivity.class, main.getClass());
        Bundle b = new Bundle();
        b.putString("url", server + "m/index.html#/");
        b.putString("title", "我的业绩");
        Activity web = start(WebViewActivity.class, new Intent(main, WebViewActivity.class).putExtras(b));
        NativeInterface android = (NativeInterface) shadowOf(webView(web)).getJavascriptInterface("android");
        assertTrue(android.isLogin());
        // The logged-in user starts in store 1, whose id comes back as the string "1".
        assertEquals("1", android.getSid());
        assertTrue(android.getAuthorization().contains("oauth_token=" + cn.calbevik.mlfbnetplatform.MyApplication.getInstance().getUserLoginToken().getKey()));

        // The dial intent is read from the main activity's shadow, where the started activity is
        // recorded.
        android.call("13800000003");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());
        android.skipPage("{\"key\":\"appoint\"}");
        assertEquals(WeekOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        android.setSid("1");
        // Choosing the store already current shows no toast. Only a real switch to store 2 shows
        // one and updates ShopManager.
        assertNull(lastToast());
        android.setSid("2");
        // The switch is waited for, because the success toast may come after the call returns.
        waitUntil(() -> "切换店铺成功".equals(lastToast()));
        assertEquals("2", ShopManager.getSingleton().getSid());

        android.goBack();
        assertTrue(web.isFinishing());
        android.loginOut();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logging out both starts the login screen and clears the user's logged-in state.
        assertFalse(UserManager.getSingleton().isLogin());
    }

    /** A tapped push message opens the messages screen; a received one is shown as a notification leading there. */
    @Test
    public void pushMessageOpensItsScreen() {
        loginAs("13800000002");
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        // The extra is a JSON string with a business type and a store id, and it decides which
        // screen a tapped message opens.
        extras.putString("cn.jpush.android.EXTRA", "{\"busi_type\":\"1\",\"sid\":\"1\"}");
        JPushInterface.deliver(app, "cn.jpush.android.intent.NOTIFICATION_OPENED", extras);
        later(100);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ModelListActivity.class.getName(), next.getComponent().getClassName());
        Activity messages = start(ModelListActivity.class, next);
        // Waits until the messages screen has texts beyond its title, that is, until its list has
        // arrived.
        waitUntil(() -> texts(messages).size() > 1);

        Bundle n = new Bundle();
        // The notification id given here is the key used to look up the shown notification below.
        n.putInt("cn.jpush.android.NOTIFICATION_ID", 7);
        n.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "新预约");
        n.putString("cn.jpush.android.ALERT", "张小雨 明天10点");
        JPushInterface.deliver(app, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", n);
        later(100);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("新预约", shadowOf(shown).getContentTitle().toString());
        // The pending intent's saved intent shows where tapping the notification leads.
        assertEquals(ModelListActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // The service must resolve from the manifest, and creating it must not throw.
        assertTrue(app.getPackageManager().resolveService(new Intent(app, PushService.class), 0) != null);
        Robolectric.buildService(PushService.class).create().get();
    }

    /** A message without extras opens the main screen, or the login screen once logged out. */
    @Test
    public void messageWithoutExtrasOpensTheStart() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle empty = new Bundle();
        empty.putString("cn.jpush.android.EXTRA", "{}");
        // With nobody logged in, empty extras lead to the login screen.
        JPushInterface.deliver(app, "cn.jpush.android.intent.NOTIFICATION_OPENED", empty);
        later(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800000002");
        // loginAs starts activities of its own, so the queue is cleared to make the next read
        // return only what the message started.
        shadowOf(app).clearNextStartedActivities();
        JPushInterface.deliver(app, "cn.jpush.android.intent.NOTIFICATION_OPENED", empty);
        later(100);
        assertEquals(MainHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
