package cn.calbevik.mlfbnetplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.calbevik.mlfbnetplatform.config.AppConfig;
import cn.calbevik.mlfbnetplatform.core.SharedPrefUtil;
import cn.calbevik.mlfbnetplatform.core.ShopManager;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.core.network.OSSManager;
import cn.calbevik.mlfbnetplatform.core.network.response.user.UserInfo;
import cn.calbevik.mlfbnetplatform.modular.group.GroupActivity;
import cn.calbevik.mlfbnetplatform.modular.main.MainHomeActivity;
import cn.lorrenia.android.net.cache.NetworkHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in: each test gets a fresh store, the
 * app's three server addresses point at it, and the app's singletons start anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected String server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        AppConfig.SERVER_GET = server;
        AppConfig.MicroserviceSERVER_GET = server;
        AppConfig.SERVER_H5_URL = server;
        AppConfig.APP_VERSION_URL = server + "apps/gb/android_version.xml";
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated/0"); // the phone's shared storage
        MyApplication.mRxBus = new cn.calbevik.mlfbnetplatform.rxbus.RxBus();
        // ButterKnife blocks clicks between a click and the main-thread message that frees them; a
        // test that ended before that message ran would leave the next one's clicks blocked.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        for (Class<?> c : new Class<?>[]{ShopManager.class, UserManager.class, SharedPrefUtil.class, OSSManager.class, NetworkHelper.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // The application was created before this reset, with the previous test's SharedPrefUtil.
        MyApplication app = (MyApplication) org.robolectric.RuntimeEnvironment.getApplication();
        app.prefUtil = SharedPrefUtil.getInstance(app);
    }

    /**
     * Lets the requests still under way finish before the test ends, so that no answer of this
     * test reaches the next one's screens (Robolectric drops what they post with the looper).
     */
    @After
    public void finishRequests() throws Exception {
        Field f = NetworkHelper.class.getDeclaredField("executor");
        f.setAccessible(true);
        java.util.concurrent.ExecutorService executor = (java.util.concurrent.ExecutorService) f.get(NetworkHelper.getInstance());
        executor.shutdown();
        executor.awaitTermination(20, java.util.concurrent.TimeUnit.SECONDS);
        BackendServer.stop();
    }

    /** Lets the main looper and the network threads run until the condition holds (30 s at most). */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Lets the app's delayed messages of the next few seconds run. */
    protected void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started (waiting for it), created as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return start(c, next[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first shown TextView whose text is the given one, at or below v; null when none. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** How far down the window the view stands, in pixels. */
    protected static int windowY(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    /** Clicks the first shown view whose text (or hint) is the given one. */
    protected static void clickText(Activity activity, String text) {
        View v = findText(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(activity));
        v.performClick();
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && (text.contentEquals(((TextView) v).getText()) || text.contentEquals(String.valueOf(((TextView) v).getHint())))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Fills the login screen, accepts the confidentiality dialog and waits for the answer. */
    protected void submitLogin(Activity login, String tel, String password) {
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        ((TextView) login.findViewById(R.id.login_phone_et)).setText(tel);
        ((TextView) login.findViewById(R.id.login_pwd_et)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_mlf_yinsi)).setChecked(true);
        Dialog privacy = ShadowDialog.getLatestDialog();
        clickText(login, "登录");
        newDialog(privacy, R.id.tv_dialog_ok).findViewById(R.id.tv_dialog_ok).performClick();
    }

    /** Waits for a dialog other than the one given to show a view with the id, and returns it. */
    protected Dialog newDialog(Dialog before, int viewId) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d != before && d.isShowing() && d.findViewById(viewId) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The text of the latest toast, also where the app shows it in a view of its own. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        List<String> out = new ArrayList<>();
        collect(toast.getView(), out);
        return String.join(" ", out);
    }

    /**
     * Logs in through the login screen as a user of the seed data; returns the screen reached (the
     * main or the chain's screen once its answer with this user's info, whose role the screens read,
     * came: until then the app holds the info of the user logged in before).
     */
    protected Activity loginAs(String tel) {
        Activity login = start(cn.calbevik.mlfbnetplatform.modular.me.loginrelated.LoginActivity.class);
        submitLogin(login, tel, "123456");
        Activity next = follow(login);
        if (next instanceof MainHomeActivity || next instanceof GroupActivity) waitUntil(() -> {
            UserInfo info = ((MyApplication) next.getApplication()).getUserInfo();
            return info != null && tel.equals(info.tel);
        });
        return next;
    }

    /** The texts the screen shows, in order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null || t.length() == 0) t = ((TextView) v).getHint();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
