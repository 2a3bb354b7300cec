/*
 * Walks the account flows screen by screen. Each test logs in or starts an activity, fills fields
 * by id, clicks views found by id or visible text, and follows the activity each click starts,
 * asserting its class. Server effects are checked through BackendServer's recorded SMS codes,
 * MyApplication's user info, toasts, and later log-ins through logInAgain. The private helpers at
 * the end find views by exact visible text, read list rows through the adapter, wait for tab
 * fragments and dialogs, and read the watermark's text by reflection.
 */
package cn.calbevik.mlfbnetplatform.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.calbevik.mlfbnetplatform.AppTestBase;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.home.HomeFragment;
import cn.calbevik.mlfbnetplatform.modular.home.selectStoreActivity;
import cn.calbevik.mlfbnetplatform.modular.main.MainHomeActivity;
import cn.calbevik.mlfbnetplatform.modular.me.MeHomeFragment;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.FindPwdActivity;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.LoginActivity;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.RegistActivity;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.SelectBossActivity;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.SelectSidActivity;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.SelectStaffActivity;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.SetPwdActivity;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.SidExamineActivity;
import cn.calbevik.mlfbnetplatform.modular.me.loginrelated.StaffSelectSidActivity;
import cn.calbevik.mlfbnetplatform.modular.me.setting.ChangePwdActivity;
import cn.calbevik.mlfbnetplatform.modular.me.setting.SettingInfoActivity;
import cn.calbevik.mlfbnetplatform.modular.user.InfoChangeActivity;
import cn.calbevik.mlfbnetplatform.modular.user.PhotoShowActivity;
import cn.calbevik.mlfbnetplatform.modular.user.UserInfoActivity;
import cn.calbevik.mlfbnetplatform.util.AppUtil;

import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stub.server.BackendServer;

/** The account jobs (register, password, identity and salon, settings, personal info, main screen). */
public class AccountTest extends AppTestBase {

    /** A new phone gets an SMS code, registers, sets its password and can then log in. */
    @Test
    public void registerWithSmsCodeThenLogIn() {
        Activity login = start(LoginActivity.class);
        login.findViewById(R.id.login_regist_view).performClick();
        Activity regist = follow(login);
        assertEquals(RegistActivity.class, regist.getClass());
        text(regist, R.id.regist_phone_et, "13900000009");
        text(regist, R.id.regist_name_et, "周琳");
        regist.findViewById(R.id.regist_getidenti_tv).performClick();
        // The code is sent asynchronously, so the test waits until BackendServer has recorded one
        // for this phone before typing it in.
        waitUntil(() -> BackendServer.lastCode("13900000009") != null);
        text(regist, R.id.regist_identic_et, BackendServer.lastCode("13900000009"));
        ((CheckBox) regist.findViewById(R.id.cb_mlf_protocol)).setChecked(true);
        ((CheckBox) regist.findViewById(R.id.cb_mlf_yinsi)).setChecked(true);
        // Both agreement boxes are checked first; without them the register button only toasts, as
        // the next test shows.
        button(regist, "注册").performClick();

        // follow(regist) yields the screen the register click opened, here the password step.
        Activity setPwd = follow(regist);
        assertEquals(SetPwdActivity.class, setPwd.getClass());
        text(setPwd, R.id.set_pwd_et, "abc12345");
        setPwd.findViewById(R.id.set_pwd_commit_btn).performClick();
        // A new account with no salon goes on to choose an identity, not to the main screen.
        assertEquals(SelectSidActivity.class, follow(setPwd).getClass());

        // Logging in with the new password reaches the same identity screen, which shows the
        // password was stored on the server.
        assertEquals(SelectSidActivity.class, logInAgain("13900000009", "abc12345").getClass());
    }

    /** Rules: a bad or registered phone gets no code; missing agreements and a wrong code do not register. */
    @Test
    public void registerRefusesBadPhonesMissingAgreementsAndWrongCodes() {
        Activity regist = start(RegistActivity.class);
        // Seven digits fail the phone check on the device, so the toast is there at once with no
        // wait.
        text(regist, R.id.regist_phone_et, "1380000");
        regist.findViewById(R.id.regist_getidenti_tv).performClick();
        assertEquals("请输入合法手机号", lastToast());
        // 13800000002 is an existing account; the server refuses it, so the test waits for the
        // toast and then checks that no code was recorded.
        text(regist, R.id.regist_phone_et, "13800000002");
        regist.findViewById(R.id.regist_getidenti_tv).performClick();
        waitUntil(() -> "该手机号已注册".equals(lastToast()));
        assertNull(BackendServer.lastCode("13800000002"));

        text(regist, R.id.regist_phone_et, "13900000009");
        text(regist, R.id.regist_name_et, "周琳");
        // 000000 is a code nobody requested; it is only checked once both agreements are accepted.
        text(regist, R.id.regist_identic_et, "000000");
        button(regist, "注册").performClick();
        // With the boxes unchecked the refusal is immediate and local, so no wait is needed.
        assertEquals("请先同意《美业汇用户服务协议》", lastToast());
        ((CheckBox) regist.findViewById(R.id.cb_mlf_protocol)).setChecked(true);
        ((CheckBox) regist.findViewById(R.id.cb_mlf_yinsi)).setChecked(true);
        button(regist, "注册").performClick();
        waitUntil(() -> "验证码错误".equals(lastToast()));
        // No activity was started, so a wrong code leaves the user on the register screen.
        assertNull(shadowOf(regist).getNextStartedActivity());
    }

    /** A forgotten password is reset with an SMS code; the new one logs in, the old one no longer. */
    @Test
    public void forgottenPasswordIsResetWithACode() {
        Activity login = start(LoginActivity.class);
        login.findViewById(R.id.login_forgetpwd_view).performClick();
        Activity find = follow(login);
        assertEquals(FindPwdActivity.class, find.getClass());
        text(find, R.id.findpwd_phone_et, "13800000003");
        find.findViewById(R.id.findpwd_getidenti_tv).performClick();
        // As in registration, the code is awaited from BackendServer before it is typed.
        waitUntil(() -> BackendServer.lastCode("13800000003") != null);
        text(find, R.id.findpwd_identic_et, BackendServer.lastCode("13800000003"));
        find.findViewById(R.id.findpwd_commit_btn).performClick();

        Activity setPwd = follow(find);
        text(setPwd, R.id.set_pwd_et, "newpass1");
        setPwd.findViewById(R.id.set_pwd_commit_btn).performClick();
        // Unlike registration, a reset ends back on the login screen.
        assertEquals(LoginActivity.class, follow(setPwd).getClass());

        // 123456 was the password before the reset; logInAgain returns the login screen itself
        // when a toast comes before any start, so the class check proves the refusal.
        Activity old = logInAgain("13800000003", "123456");
        assertEquals(LoginActivity.class, old.getClass());
        assertEquals(MainHomeActivity.class, logInAgain("13800000003", "newpass1").getClass());
    }

    /**
     * A user without a store creates two salons (name, address through the city picker) and
     * then works in them; the home tab's store picker lists them, searches and switches the app.
     */
    @Test
    public void bossCreatesSalonsAndSwitchesBetweenThem() {
        // This account starts on the pending-review screen; createSalon submits a salon from there
        // and returns a new pending screen naming it.
        Activity pending = createSalon(loginAs("13800000006"), "晓美皮肤管理");
        assertTrue(texts(pending).toString(), texts(pending).contains("你申请的“晓美皮肤管理”正在审核中"));
        // The second salon is created from that pending screen, so the account ends with two.
        createSalon(pending, "晓美养生馆");

        Activity main = logInAgain("13800000006", "123456");
        assertEquals(MainHomeActivity.class, main.getClass());
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The user info loads after the main screen opens, so the current store's title is awaited
        // before the picker is opened.
        waitUntil(() -> app.getUserInfo() != null && "晓美皮肤管理".equals(app.getUserInfo().store_title));
        main.findViewById(R.id.tv_left).performClick();
        Activity stores = follow(main);
        assertEquals(selectStoreActivity.class, stores.getClass());
        ListView list = stores.findViewById(R.id.client_listview);
        // The adapter is filled asynchronously; a count of 2 means both new salons are listed.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(texts(stores).toString(), texts(stores).contains("当前选中店铺为‘晓美皮肤管理’"));
        // setText fires the search field's watchers, and only 晓美养生馆 contains 养生, so one row is
        // left.
        text(stores, R.id.store_client_search, "养生");
        assertEquals(1, list.getAdapter().getCount());
        // Picking a row finishes the picker at once; the switch and its toast come later, hence
        // later(600) before waiting for the new title.
        shadowOf(list).performItemClick(0);
        assertTrue(stores.isFinishing());
        later(600);
        waitUntil(() -> "晓美养生馆".equals(app.getUserInfo().store_title));
        assertEquals("切换店铺成功", lastToast());
    }

    /** A staff member finds the salons of a boss by phone and asks to join one. */
    @Test
    public void staffAsksToJoinASalonOfABoss() {
        // This account has a request pending, so log in stops on the examine screen with its
        // button to choose again.
        Activity examine = loginAs("13800000006");
        button(examine, "重新选择身份").performClick();
        Activity select = follow(examine);
        select.findViewById(R.id.select_staff_lin).performClick();
        Activity staff = follow(select);
        assertEquals(SelectStaffActivity.class, staff.getClass());
        // The query lists the salons of the boss with this phone; exactly one is expected.
        text(staff, R.id.boss_phone_et, "13800000005");
        button(staff, "查询").performClick();
        Activity sids = follow(staff);
        assertEquals(StaffSelectSidActivity.class, sids.getClass());
        ListView list = sids.findViewById(R.id.lv_news_list);
        assertEquals(1, list.getAdapter().getCount());
        // windowY gives the list's top in the window; equal to the toolbar's height means nothing
        // stands between the bar and the list.
        assertEquals(sids.findViewById(R.id.toolbar).getHeight(), windowY(list)); // its titled bar, no empty one
        shadowOf(list).performItemClick(0);
        // Tapping a salon shows a confirmation dialog; its 确定 sends the join request.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        clickIn(confirm, "确定");
        Activity pending = follow(sids);
        assertEquals(SidExamineActivity.class, pending.getClass());
        // The pending text names the salon just chosen, not the one the account had pending
        // before.
        assertTrue(texts(pending).toString(), texts(pending).contains("你申请的“芳华美容·西湖店”正在审核中"));
    }

    /** A user whose request to join is not yet approved sees the store under review after log in. */
    @Test
    public void pendingRequestShowsTheStoreUnderReview() {
        // The account starts with a request pending for 芳华美容·人民路店, which the examine screen
        // quotes.
        Activity examine = loginAs("13800000006");
        assertEquals(SidExamineActivity.class, examine.getClass());
        assertTrue(texts(examine).toString(), texts(examine).contains("你申请的“芳华美容·人民路店”正在审核中"));
        button(examine, "重新选择身份").performClick();
        assertEquals(SelectSidActivity.class, follow(examine).getClass());
    }

    /** Settings change the password on the server and log out back to the login screen. */
    @Test
    public void settingsChangePasswordAndLogOut() {
        // The cast holds because this account's log in reaches the main screen.
        MainHomeActivity main = (MainHomeActivity) loginAs("13800000002");
        main.findViewById(R.id.iv_me_main).performClick();
        // Tag "4" is the me tab; tab waits until its fragment exists and has a view.
        MeHomeFragment me = (MeHomeFragment) tab(main, "4");
        // The settings icon is awaited as well before it is tapped.
        waitUntil(() -> me.getView().findViewById(R.id.menu_right_img) != null);
        me.getView().findViewById(R.id.menu_right_img).performClick();
        Activity settings = follow(main);
        assertEquals(SettingInfoActivity.class, settings.getClass());
        // This account is offered the switch to beautician, which settingsSwitchTheRole uses.
        assertTrue(texts(settings).toString(), texts(settings).contains("切换至美容师"));
        // The version file names the installed version: the row says so and nothing is offered.
        waitUntil(() -> texts(settings).contains(((MyApplication) RuntimeEnvironment.getApplication()).getVersion() + "已最新"));
        // With the versions equal, no shown dialog may contain 发现新版本.
        assertFalse(updateOffered());

        // clickRow taps the row's clickable parent, since the label itself has no listener.
        clickRow(settings, "修改密码");
        Activity change = follow(settings);
        assertEquals(ChangePwdActivity.class, change.getClass());
        text(change, R.id.old_pwd_et, "123456");
        text(change, R.id.new_pwd_et, "654321");
        text(change, R.id.confirm_pwd_et, "654321");
        change.findViewById(R.id.set_pwd_commit_btn).performClick();
        // Success finishes the change screen; the wait covers the server round trip.
        waitUntil(change::isFinishing);
        assertEquals("密码修改成功", lastToast());

        // Logging out asks for confirmation, and 确定 returns to the login screen.
        settings.findViewById(R.id.login_out_tv).performClick();
        clickIn(ShadowDialog.getLatestDialog(), "确定");
        Activity login = follow(settings);
        assertEquals(LoginActivity.class, login.getClass());
        // Logging in with the new password proves the change reached the server.
        assertEquals(MainHomeActivity.class, logInAgain("13800000002", "654321").getClass());
    }

    /** Rules: mismatching or short new passwords are refused on the phone, a wrong old one by the server. */
    @Test
    public void changePasswordRefusesMismatchesAndAWrongOldPassword() {
        // Only a logged-in user is needed; the change screen is then started directly.
        loginAs("13800000002");
        Activity change = start(ChangePwdActivity.class);
        text(change, R.id.old_pwd_et, "123456");
        text(change, R.id.new_pwd_et, "654321");
        text(change, R.id.confirm_pwd_et, "654322");
        change.findViewById(R.id.set_pwd_commit_btn).performClick();
        // The mismatch is caught on the phone before any request, so the toast is read without
        // waiting.
        assertEquals("新密码两次输入不一致", lastToast());
        text(change, R.id.new_pwd_et, "6543");
        text(change, R.id.confirm_pwd_et, "6543");
        change.findViewById(R.id.set_pwd_commit_btn).performClick();
        // Four characters fail the length rule, also on the phone.
        assertEquals("密码长度不符合规则", lastToast());
        // With valid new passwords only the server can refuse the wrong old one, so its toast is
        // awaited.
        text(change, R.id.old_pwd_et, "1234567");
        text(change, R.id.new_pwd_et, "654321");
        text(change, R.id.confirm_pwd_et, "654321");
        change.findViewById(R.id.set_pwd_commit_btn).performClick();
        waitUntil(() -> "原密码错误".equals(lastToast()));
        // A refused change keeps the screen open.
        assertFalse(change.isFinishing());
        // The old password still logs in, so nothing was changed.
        assertEquals(MainHomeActivity.class, logInAgain("13800000002", "123456").getClass());
    }

    /** A boss who is also a beautician switches role in the settings; the app then acts as beautician. */
    @Test
    public void settingsSwitchTheRole() {
        MainHomeActivity main = (MainHomeActivity) loginAs("13800000002");
        main.findViewById(R.id.iv_me_main).performClick();
        // The settings icon is on the me tab, so that tab is opened first.
        tab(main, "4").getView().findViewById(R.id.menu_right_img).performClick();
        Activity settings = follow(main);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Before the switch the current role is boss.
        assertTrue(AppUtil.isBoss());
        clickText(settings, "切换至美容师");
        waitUntil(() -> "切换身份成功".equals(lastToast()));
        // The toast and the role update arrive separately, so both are awaited; after the switch
        // now_role is 2 and isBoss reports false.
        waitUntil(() -> app.getUserInfo().now_role == 2);
        assertFalse(AppUtil.isBoss());
        // The settings screen closes itself after a delay, which later(1100) lets run.
        later(1100);
        assertTrue(settings.isFinishing());
    }

    /** Personal info shows the user, changes the name and uploads a head image through OSS. */
    @Test
    public void personalInfoChangesNameAndHeadImage() throws Exception {
        MainHomeActivity main = (MainHomeActivity) loginAs("13800000002");
        main.findViewById(R.id.iv_me_main).performClick();
        MeHomeFragment me = (MeHomeFragment) tab(main, "4");
        me.getView().findViewById(R.id.me_top_layout).performClick();
        Activity info = follow(main);
        assertEquals(UserInfoActivity.class, info.getClass());
        ListView rows = info.findViewById(R.id.me_info_mainlist);
        // rowTexts builds every row from the adapter, so the name is found even before layout; it
        // arrives with the user info.
        waitUntil(() -> rowTexts(rows).contains("李静"));
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).contains("芳华美容·人民路店"));
        // The first row opens the name editor.
        rows.getChildAt(0).performClick();
        Activity change = follow(info);
        assertEquals(InfoChangeActivity.class, change.getClass());
        text(change, R.id.infochange_content, "李静怡");
        change.findViewById(R.id.infochange_commit_btn).performClick();
        waitUntil(change::isFinishing);
        // The list is refreshed with the new name after the change screen finishes.
        waitUntil(() -> rowTexts(rows).contains("李静怡"));

        // Storage permission is granted before the header tap so the photo picker can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        info.findViewById(R.id.viewHeader).performClick();
        Activity photo = follow(info);
        assertEquals(PhotoShowActivity.class, photo.getClass());
        photo.findViewById(R.id.sel_photo_lin).performClick();
        // The picked and cropped files differ in their last byte (3 here, 6 later), so the stored
        // image can be told apart.
        File picked = new File(photo.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        // The pick click started an intent; answering it with RESULT_OK and the file's Uri moves
        // the screen on to UCrop.
        Intent pick = shadowOf(photo).getNextStartedActivity();
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // UCrop's intent carries the output Uri; the test writes the cropped bytes there itself
        // and answers the crop.
        Intent crop = shadowOf(photo).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 4, 5, 6});
        shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The wait covers the OSS upload and the profile update, ending when the image URL points
        // at server.
        waitUntil(() -> app.getUserInfo() != null && app.getUserInfo().image != null && app.getUserInfo().image.startsWith(server));
        assertEquals("修改成功", lastToast());
        String image = app.getUserInfo().image;
        // Downloading the URL and finding 6 at its end shows the cropped file, not the picked one,
        // was stored.
        byte[] stored = new java.net.URL(image).openStream().readAllBytes();
        assertEquals(6, stored[stored.length - 1]);
    }

    /**
     * The main screen opens on the home tab, titled with the user's store, with the user's
     * watermark, and offers the version the version file names when it is newer than the
     * installed one, as its settings do; the tabs switch to clients, marketing and me.
     */
    @Test
    public void mainScreenSwitchesTabs() {
        // The package manager's mutable package info lets the test lower the installed version
        // before the main screen checks for updates.
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        installed.versionCode = 0; // a phone with an older build than the stand-in's version 1
        MainHomeActivity main = (MainHomeActivity) loginAs("13800000002");
        // Tag "0" is the home tab, shown first.
        assertTrue(tab(main, "0") instanceof HomeFragment);
        TextView bar = main.findViewById(R.id.title_titleTv); // the main screen's title stands in its top bar
        // The activity's own title reads 首页 and lies within the tool bar's height, so it sits in
        // the top bar.
        assertTrue("首页".contentEquals(bar.getText()) && windowY(bar) < main.findViewById(R.id.tool_bar).getHeight());
        // The home fragment has its own title view with the same id, filled with the store name
        // once the user info loads.
        TextView title = tab(main, "0").getView().findViewById(R.id.title_titleTv);
        waitUntil(() -> "芳华美容·人民路店".contentEquals(title.getText()));
        // The update dialog appears only after the version check, so it is awaited.
        waitUntil(this::updateOffered);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本 1.0 已发布，是否更新？", shadowOf(update).getMessage().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda keep the started intent for the assertion after the
        // wait.
        Intent[] download = new Intent[1];
        waitUntil(() -> (download[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The positive button starts an activity whose data is the APK's URL on server.
        assertEquals(server + "apps/mlf-1.0.apk", download[0].getDataString());
        // The watermark is added asynchronously after the user info arrives.
        waitUntil(() -> watermark(main) != null);
        // The drawable's text joins name, phone and store with no separator.
        assertEquals("李静13800000002芳华美容·人民路店", watermarkText(main));

        main.findViewById(R.id.iv_client_main).performClick();
        assertTrue(tab(main, "1").isVisible());
        assertFalse(tab(main, "0").isVisible());
        // Leaving the home tab removes the watermark; returning at the end restores it.
        assertNull(watermark(main));
        main.findViewById(R.id.iv_marketing_main).performClick();
        assertTrue(tab(main, "2").isVisible());
        main.findViewById(R.id.iv_me_main).performClick();
        assertTrue(tab(main, "4").isVisible());
        // The me tab shows the user's phone.
        assertTrue(texts(main).toString(), texts(main).contains("13800000002"));
        // The settings offer it too: their row says so, its tap asks and goes on to the download.
        tab(main, "4").getView().findViewById(R.id.menu_right_img).performClick();
        Activity settings = follow(main);
        // The settings row names the newer version.
        waitUntil(() -> texts(settings).contains("有新版本1.0"));
        clickRow(settings, "版本更新");
        // A new dialog, not the one already answered, must appear and offer the update.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != update && updateOffered());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> (download[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(server + "apps/mlf-1.0.apk", download[0].getDataString());
        main.findViewById(R.id.iv_home_main).performClick();
        assertTrue(tab(main, "0").isVisible());
        // The watermark is back once the home tab is shown again.
        assertNotNull(watermark(main));
    }

    /** From the waiting screen: choose identity again, 我是店老板, fill the salon and submit; returns the next screen. */
    private Activity createSalon(Activity examine, String name) {
        // Starts from a screen with the 重新选择身份 button, such as the examine screen.
        button(examine, "重新选择身份").performClick();
        Activity select = follow(examine);
        select.findViewById(R.id.select_boss_lin).performClick();
        Activity boss = follow(select);
        assertEquals(SelectBossActivity.class, boss.getClass());
        text(boss, R.id.select_sidname_et, name);
        // Phone and street are fixed; only the salon name differs between calls.
        text(boss, R.id.select_sidtel_et, "0574-66660001");
        text(boss, R.id.select_address_et, "中山路1号");
        // The tap is repeated on each check until a showing dialog contains the picker view, so a
        // picker that opens late is still caught.
        waitUntil(() -> { boss.findViewById(R.id.city_address_rel).performClick(); return lastDialog(R.id.citypicker) != null; });
        // Confirming without moving the wheels takes the picker's default choice.
        lastDialog(R.id.citypicker).findViewById(R.id.input_ifdo_confirm).performClick();
        String city = ((TextView) boss.findViewById(R.id.select_address_tv)).getText().toString();
        // The default choice lies in 浙江省, and the label is filled from it.
        assertTrue(city, city.startsWith("浙江省"));
        button(boss, "提交").performClick();
        // Submitting opens the pending screen, returned for the next step.
        Activity pending = follow(boss);
        assertEquals(SidExamineActivity.class, pending.getClass());
        return pending;
    }

    /** Logs in on a new login screen after other screens' dialogs are closed; returns the screen reached, or the login screen when refused. */
    private Activity logInAgain(String tel, String password) {
        // Dialogs left shown by earlier screens are dismissed so later dialog lookups see only
        // this login's dialogs.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        Activity login = start(LoginActivity.class);
        // The toast record is cleared so an old toast cannot end the wait below at once.
        ShadowToast.reset();
        submitLogin(login, tel, password);
        // Ends on either outcome: a started activity means success, a toast means refusal.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null || lastToast() != null);
        // peek leaves the intent in place, so follow can still take it.
        return shadowOf(login).peekNextStartedActivity() != null ? follow(login) : login;
    }

    /** The texts of every row the list's adapter makes. */
    private static List<String> rowTexts(ListView list) {
        // Collects texts depth-first, row by row.
        List<String> out = new ArrayList<>();
        // getView with a null convert view builds a fresh row for each position, so rows off
        // screen are read too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) collect(list.getAdapter().getView(i, null, list), out);
        return out;
    }

    /**
     * Adds each TextView's non-empty text, the view before its children.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Clicks the list row (the nearest clickable parent) that shows the text. */
    private static void clickRow(Activity activity, String label) {
        // Walks up from the label to the nearest ancestor with a click listener.
        View v = find(activity.getWindow().getDecorView(), label, TextView.class);
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        // The failure message lists the screen's texts to show what was there instead.
        if (v == null) throw new AssertionError("no row " + label + " in " + texts(activity));
        v.performClick();
    }

    /**
     * setText also fires the field's text watchers, which the store search relies on.
     */
    private static void text(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** The shown button with the text (the toolbar may show the same words). */
    private static View button(Activity activity, String label) {
        // Matching on Button.class passes over plain TextViews; find returns the first visible
        // match depth-first.
        View b = find(activity.getWindow().getDecorView(), label, Button.class);
        if (b == null) throw new AssertionError("no button " + label + " in " + texts(activity));
        return b;
    }

    /**
     * Looks only in the dialog's own window, not the activity's.
     */
    private static void clickIn(Dialog dialog, String label) {
        // The search covers any TextView, Buttons included.
        View v = find(dialog.getWindow().getDecorView(), label, TextView.class);
        if (v == null) throw new AssertionError("no " + label + " in the dialog");
        v.performClick();
    }

    /**
     * Depth-first search for the first visible view of the type whose text equals the label
     * exactly; a hidden group hides its whole subtree.
     */
    private static View find(View v, String label, Class<?> type) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // The cast to TextView relies on type being TextView or a subclass, as each call in this
        // class passes.
        if (type.isInstance(v) && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label, type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Lets waits poll until a particular dialog is on screen.
     */
    private static Dialog lastDialog(int viewId) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is showing and contains the view, so a closed or unrelated
        // dialog does not count.
        return d != null && d.isShowing() && d.findViewById(viewId) != null ? d : null;
    }

    /** The tab fragment of the main screen with the tag, once the manager has added it. */
    private Fragment tab(FragmentActivity main, String tag) {
        // The array carries the found fragment out of the lambda.
        Fragment[] f = new Fragment[1];
        // Waiting for getView as well means callers can look up its views at once.
        waitUntil(() -> (f[0] = main.getSupportFragmentManager().findFragmentByTag(tag)) != null && f[0].getView() != null);
        return f[0];
    }

    /** Whether a shown dialog offers a new version. */
    private boolean updateOffered() {
        // Every shown dialog is checked, not only the latest, since others may open after the
        // update dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // isShowing leaves out dialogs already dismissed.
            if (d.isShowing() && find(d.getWindow().getDecorView(), "发现新版本") != null) return true;
        }
        return false;
    }

    /** The watermark layer on the main screen's content (the screen removes it by id 100). */
    private static View watermark(Activity main) {
        // Only direct children of the content frame are checked.
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getId() == 100) return content.getChildAt(i);
        }
        // Null when no layer is present, as on the other tabs.
        return null;
    }

    /**
     * The text is read from the layer's background drawable.
     */
    private static String watermarkText(Activity main) {
        try {
            Object drawable = watermark(main).getBackground();
            // getDeclaredField looks only at the drawable's own class, where the field text is
            // declared.
            Field f = drawable.getClass().getDeclaredField("text");
            f.setAccessible(true);
            return (String) f.get(drawable);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }
}
