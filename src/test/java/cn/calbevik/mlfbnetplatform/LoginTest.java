/*
 * Drives the login screen through AppTestBase's helpers and judges each outcome by UserManager's
 * singleton and the last toast. A known phone reaches MainHomeActivity logged in, empty fields are
 * stopped on the phone, and a wrong password leaves the user logged out.
 */
package cn.calbevik.mlfbnetplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.modular.main.MainHomeActivity;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Phone and password log in and open the main screen; bad input is refused. */
public class LoginTest extends AppTestBase {

    @Test
    public void bossLogsInAndReachesTheMainScreen() {
        Activity main = loginAs("13800000002");
        assertEquals(MainHomeActivity.class, main.getClass());
        assertTrue(UserManager.getSingleton().isLogin());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        Activity login = start(LoginActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        clickText(login, "登录");
        assertEquals("请输入手机号", lastToast());
        // The latest dialog is still the privacy dialog shown when the screen opened, so the
        // refused click opened no further dialog.
        assertEquals(privacy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = start(LoginActivity.class);
        submitLogin(login, "13800000002", "wrong");
        // The server's answer arrives asynchronously, so the test waits for any toast rather than
        // reading it right after the submit.
        waitUntil(() -> lastToast() != null);
        assertFalse(UserManager.getSingleton().isLogin());
        // The toast is passed as the failure message, so a mismatch shows what the server actually
        // said.
        assertTrue(lastToast(), lastToast().contains("密码"));
    }
}
