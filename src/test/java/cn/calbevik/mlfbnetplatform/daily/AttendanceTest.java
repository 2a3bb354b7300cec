/*
 * Robolectric tests that drive the attendance screens from the home tab under different accounts,
 * with a faked device location and QR codes typed into the capture screen. The fix helper sets the
 * location that later screens read, and the scan helper replays the capture round trip into the
 * screen that asked for it. Each test opens a screen, waits for loaded text, then follows the
 * activity a click starts and checks what it shows. Expected times and day counts depend on the
 * present date and clock.
 */
package cn.calbevik.mlfbnetplatform.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.home.attendance.AttendanceBossMonthActivity;
import cn.calbevik.mlfbnetplatform.modular.home.attendance.AttendanceBossTodayActivity;
import cn.calbevik.mlfbnetplatform.modular.home.attendance.AttendanceConfirmActivity;
import cn.calbevik.mlfbnetplatform.modular.home.attendance.AttendanceMapActivity;
import cn.calbevik.mlfbnetplatform.modular.home.attendance.AttendanceMonthActivity;
import cn.calbevik.mlfbnetplatform.modular.home.attendance.AttendanceMyActivity;
import cn.calbevik.mlfbnetplatform.modular.home.attendance.AttendanceSidActivity;
import cn.calbevik.mlfbnetplatform.modular.home.attendance.AttendanceTodayActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.lorrenia.android.ui.qr.CaptureActivity;

/** Attendance sign-in and its records, opened from the home tab. */
public class AttendanceTest extends HomeTestBase {

    /** The device's fix: near store 1 (30.25, 120.17) unless moved. */
    private static void fix(double lat, double lng) {
        // The address parts are the same whatever coordinates are passed, so a far fix still shows
        // the same street; only the distance from the store changes.
        BDLocation l = new BDLocation();
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAddrStr("浙江省杭州市上城区人民路18号");
        l.setCity("杭州市");
        l.setDistrict("上城区");
        l.setStreet("人民路");
        l.setStreetNumber("18号");
        LocationClient.setLocation(l);
    }

    /** Scans the text with the QR frame the screen opens and hands its result back. */
    private void scan(Activity screen, String code) {
        // The scan button must start the capture screen for a result; that request's intent is
        // kept both to build the capture screen and to route its result back.
        screen.findViewById(R.id.scan_code_btn).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, asked).setup().get();
        // No camera is used: the code is typed into the first EditText found in the capture
        // screen's view tree.
        EditText field = findInstance(capture.getWindow().getDecorView(), EditText.class);
        field.setText(code);
        clickText(capture, "确定");
        // Handing the capture screen's result code and intent back as an activity result is what
        // makes the asking screen go on, here to the confirm screen.
        shadowOf(screen).receiveResult(asked, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** A fix near the store signs in in the store; the punch shows, also in my records and on the map screen. */
    @Test
    public void signInByLocation() {
        // Offsets of 0.0002 degrees latitude (about 22 m) and 0.0001 degrees longitude keep this
        // fix inside the store's punch area.
        fix(30.2502, 120.1701);
        Activity loc = openFromHome("13800000002", "外勤签到");
        waitText(loc, "(在店内打卡区域)");
        assertTrue(texts(loc).contains("杭州市上城区人民路18号"));
        loc.findViewById(R.id.start_sid_time_btn).performClick();
        // The address field fills only once the punch has come back, so the visibility and text
        // checks must wait for it.
        waitUntil(() -> text(loc, R.id.start_addr_tv).length() > 0);
        assertEquals(View.VISIBLE, loc.findViewById(R.id.start_loc_info_rel).getVisibility());
        assertEquals("杭州市上城区人民路18号", text(loc, R.id.start_addr_tv));
        assertEquals("店内打卡时间", text(loc, R.id.start_attence_type_tv));

        loc.findViewById(R.id.map_loc_tv).performClick();
        assertEquals(AttendanceMapActivity.class, follow(loc).getClass());
        loc.findViewById(R.id.me_att_lin).performClick();
        Activity mine = follow(loc);
        waitText(mine, "(店内打卡)");
        // Equal start times show that the sign-in screen and my records read the same punch.
        assertEquals(text(loc, R.id.start_time_tv), text(mine, R.id.start_time_tv));
    }

    /** Scanning the store's code and confirming signs off; the attendance screen reloads with it. */
    @Test
    public void signOffByScanningTheStoreCode() {
        Activity att = openFromHome("13800000003", "考勤");
        waitText(att, "张小雨近期考勤");
        assertEquals("正常", text(att, R.id.state_tv));
        // Field type 2 leads to a sign-off confirm (the button asks to confirm leaving work),
        // while type 1 in the next test asks to confirm starting work.
        scan(att, "{\"code\":\"1\",\"work_type\":\"1\",\"type\":\"2\"}");
        Activity confirm = follow(att);
        assertEquals(AttendanceConfirmActivity.class, confirm.getClass());
        clickText(confirm, "确认下班");
        waitUntil(() -> "打卡成功".equals(lastToast()));
        assertTrue(confirm.isFinishing());
        String now = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date());
        // The wait ends when the end time moves away from 18:00; if the clock itself reads 18:00
        // the change cannot be seen, so the second clause lets the wait end at once.
        waitUntil(() -> text(att, R.id.end_time_tv).compareTo("18:00") != 0 || now.equals("18:00"));
        assertEquals(now, text(att, R.id.end_time_tv));
    }

    /** Rules: another store's code and an unreadable code sign nobody in; a far fix is outside the store. */
    @Test
    public void wrongCodesAndFarFixesAreRefused() {
        Activity att = openFromHome("13800000002", "考勤");
        // A payload that does not parse is refused at scan time with a toast and no confirm step.
        scan(att, "not a code");
        assertEquals("未识别的二维码", lastToast());
        // Another store's code still reaches the confirm screen; it is refused only on confirming,
        // and the screen stays open.
        scan(att, "{\"code\":\"2\",\"work_type\":\"1\",\"type\":\"1\"}");
        Activity confirm = follow(att);
        clickText(confirm, "确认上班");
        waitUntil(() -> "二维码不是本店的考勤码".equals(lastToast()));
        assertTrue(!confirm.isFinishing());

        // 0.05 degrees north of the store is about 5.6 km, outside the punch area.
        fix(30.30, 120.17);
        Activity loc = start(cn.calbevik.mlfbnetplatform.modular.home.attendance.AttendanceLocActivity.class);
        waitText(loc, "(不在店内打卡区域)");
    }

    /** The boss sees today's and this month's attendance of the store and each member's day. */
    @Test
    public void storeRecordsForTheBoss() {
        fix(30.2502, 120.1701);
        Activity loc = openFromHome("13800000002", "外勤签到");
        loc.findViewById(R.id.sid_att_lin).performClick();
        Activity sid = follow(loc);
        assertEquals(AttendanceSidActivity.class, sid.getClass());
        waitText(sid, "2人");
        assertEquals("2人", text(sid, R.id.work_num_tv));
        assertEquals("1人", text(sid, R.id.late_tv));
        // days of the month with no late or early punch: 陈思思 was late today and left early
        // yesterday; 张小雨 was on time both days
        waitText(sid, "陈思思");
        // Each member's day count is read from the visible string that follows their name.
        java.util.List<String> t = texts(sid);
        assertEquals("正常考勤0天", t.get(t.indexOf("陈思思") + 1));
        // On the first of a month yesterday falls in the previous month, so the on-time member has
        // 1 normal day instead of 2.
        boolean yesterdayThisMonth = java.time.LocalDate.now().minusDays(1).getMonth() == java.time.LocalDate.now().getMonth();
        assertEquals("正常考勤" + (yesterdayThisMonth ? 2 : 1) + "天", t.get(t.indexOf("张小雨") + 1));

        sid.findViewById(R.id.today_more_tv).performClick();
        Activity today = follow(sid);
        assertEquals(AttendanceBossTodayActivity.class, today.getClass());
        waitText(today, "陈思思");
        clickRow(today, "陈思思");
        Activity day = follow(today);
        assertEquals(AttendanceTodayActivity.class, day.getClass());
        waitText(day, "迟到");

        // The month screen is opened from the same store screen object, not from the day screen
        // reached above.
        sid.findViewById(R.id.month_more_tv).performClick();
        Activity month = follow(sid);
        assertEquals(AttendanceBossMonthActivity.class, month.getClass());
        waitText(month, "张小雨");
        waitText(month, "迟到:1");
    }

    /** A beautician's own month, day by day. */
    @Test
    public void myMonth() {
        fix(30.2502, 120.1701);
        Activity loc = openFromHome("13800000003", "外勤签到");
        loc.findViewById(R.id.me_att_lin).performClick();
        Activity mine = follow(loc);
        assertEquals(AttendanceMyActivity.class, mine.getClass());
        waitText(mine, "08:52");
        mine.findViewById(R.id.month_more_tv).performClick();
        Activity month = follow(mine);
        assertEquals(AttendanceMonthActivity.class, month.getClass());
        // Equal window Y positions show the month strip's views sit on one row.
        assertEquals(windowY(month.findViewById(R.id.last_tv)), windowY(month.findViewById(R.id.date_tv))); // the month strip is one row
        android.widget.ListView days = findInstance(month.getWindow().getDecorView(), android.widget.ListView.class);
        // Header and footer views are subtracted so only day rows are counted.
        waitUntil(() -> days.getCount() > days.getHeaderViewsCount() + days.getFooterViewsCount());
        // One row per day so far: on the 15th, 15 rows.
        assertEquals(java.time.LocalDate.now().getDayOfMonth(), days.getCount() - days.getHeaderViewsCount() - days.getFooterViewsCount());
        // Scrolling to the last position makes the rows at the end of the list get laid out before
        // their text is searched.
        days.setSelection(days.getCount() - 1);
        waitText(month, "上班08:52");
    }
}
