package cn.calbevik.mlfbnetplatform.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.AppTestBase;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeWeekOrderResult;
import cn.calbevik.mlfbnetplatform.modular.home.allguest.StaffGuestActivity;
import cn.calbevik.mlfbnetplatform.modular.home.news.NoticeListActivity;
import cn.calbevik.mlfbnetplatform.modular.home.target.boss.AddTaskClientActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.AddWeekOrderActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.StaffWorkLoadActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDayListActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.WeekOrderDetailBossActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The jobs of the home tab, each opened from HomeFragment as a user opens it. A tall
 * screen lets the lists lay out all their rows.
 */
@Config(qualifiers = "h4000dp")
public class HomeJobsTest extends AppTestBase {

    /** The message centre lists the types with unread counts; a type opens its notices, which are then read. */
    @Test
    public void messages() {
        Activity main = loginAs("13800000003");
        main.findViewById(R.id.menu_right_layout).performClick();
        ActivityController<?> models = open(main);
        waitShows(models.get(), "顾客消息");
        assertEquals(List.of("消息中心", "系统消息", "系统通知与公告", "1", "顾客消息", "预约与到店提醒", "1"), texts(models.get()));
        tap(models.get(), "顾客消息");
        Activity notices = open(models.get()).get();
        assertEquals(NoticeListActivity.class, notices.getClass());
        waitShows(notices, "刘芳预约了今天10:00的深层补水护理");
        assertFalse(texts(notices).contains("郑丽预约了今天14:30的肩颈舒缓"));
        models.pause().resume();
        waitUntil(() -> texts(models.get()).size() == 6);
        assertEquals(List.of("消息中心", "系统消息", "系统通知与公告", "1", "顾客消息", "预约与到店提醒"), texts(models.get()));
    }

    /** The store's guest figures, the staff list, and one member's figures. */
    @Test
    public void allGuests() {
        Activity main = loginAs("13800000002");
        tap(main, "全部顾客");
        Activity guests = open(main).get();
        waitShows(guests, "三同步任务");
        inOrder(texts(guests), "消耗", "月任务", "14000", "累计完成金额", "456", "销售", "月任务", "23000", "累计完成金额", "5000");
        tap(guests, "员工顾客");
        waitShows(guests, "张小雨");
        tap(guests, "张小雨");
        Activity staff = open(guests).get();
        assertEquals(StaffGuestActivity.class, staff.getClass());
        waitShows(staff, "三同步任务");
        // back up to the top of the list, where the member's own row heads it
        ((RecyclerView) staff.findViewById(R.id.rv_news_list)).scrollToPosition(0);
        idleBriefly();
        inOrder(texts(staff), "张小雨", "美容师", "13800000003", "消耗", "月任务", "6000", "累计完成金额", "258", "客装", "月任务", "3000");
    }

    /** The new guests' figures of today, then of the day before. */
    @Test
    public void newGuests() {
        Activity main = loginAs("13800000002");
        tap(main, "新客");
        Activity a = open(main).get();
        waitShows(a, "今日数据");
        waitShows(a, "郑丽"); // the replay card, last in the list: scrolled to as a user would
        // 郑丽 came five days ago: a 5000 card then, 198 of service today
        inOrder(texts(a), "今日数据", "成交金额", "198", "累计数据", "成交金额", "5198", "开卡金额", "5000", "新客回放", "郑丽");
        a.findViewById(R.id.last_iv).performClick();
        waitShows(a, LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE));
        waitUntil(() -> { idleBriefly(); return !texts(a).subList(0, texts(a).indexOf("累计数据")).contains("198"); });
        inOrder(texts(a), "今日数据", "成交金额", "0", "累计数据", "成交金额", "5198");
    }

    /** The boss's three targets and staff tasks, then adds a target client. */
    @Test
    public void bossTargets() {
        Activity main = loginAs("13800000002");
        tap(main, "月度目标");
        Activity a = open(main).get();
        waitShows(a, "计划消耗");
        inOrder(texts(a), "计划消耗", "14000", "实际消耗", "456", "差额", "13544");
        assertFalse(texts(a).contains("周雪"));
        tap(a, "目标顾客");
        waitShows(a, "吴敏");
        shadowOf(a).clickMenuItem(R.id.item_add);
        Activity add = open(a).get();
        assertEquals(AddTaskClientActivity.class, add.getClass());
        waitShows(add, "周雪");
        tap(add, "周雪");
        shadowOf(add).clickMenuItem(R.id.item_ok);
        waitUntil(add::isFinishing);
        waitShows(a, "周雪");
        inOrder(texts(a), "刘芳", "吴敏", "周雪");
    }

    /** The staff member's plan against the actual. */
    @Test
    public void staffTargets() {
        Activity main = loginAs("13800000003");
        tap(main, "月度目标");
        Activity a = open(main).get();
        waitShows(a, "刘芳");
        waitShows(a, "2620");
        // plan 6000 against 258 consumed, 3000 against 380 of products; 刘芳 is her target client
        inOrder(texts(a), "6000", "258", "5742", "10000", "0", "10000", "3000", "380", "2620", "刘芳", "13900001001");
    }

    /** The week grid, today's list, and a staff member cancels an appointment from its detail. */
    @Test
    public void weekAppointments() {
        Activity main = loginAs("13800000003");
        tap(main, "本周预约");
        Activity week = open(main).get();
        waitShows(week, "刘芳");
        inOrder(texts(week), weekday(LocalDate.now()), "刘芳", "张小雨");
        tap(week, weekday(LocalDate.now()));
        Activity day = open(week).get();
        assertEquals(WeekOrderDayListActivity.class, day.getClass());
        waitShows(day, "刘芳");
        assertEquals(day.findViewById(R.id.title_toolbar).getHeight(), windowY(day.findViewById(R.id.lv_news_list))); // one bar, no empty one
        inOrder(texts(day), "刘芳", "13900001001", "张小雨", "补水十次卡,深层补水护理", "已确认", LocalDate.now() + " 10:00");

        tap(week, "刘芳"); // today's: in this week whatever the weekday
        Activity detail = open(week).get();
        assertEquals(WeekOrderDetailActivity.class, detail.getClass());
        waitShows(detail, "刘芳");
        assertTrue(texts(detail).contains("1小时")); // booked for an hour
        tap(detail, "取消预约"); // an appointment of this week shows its buttons
        clickInDialog("确定");
        waitUntil(detail::isFinishing);
        waitUntil(() -> !texts(week).contains("刘芳"));
        assertTrue(texts(week).contains(weekday(LocalDate.now())));
        waitUntil(() -> !texts(day).contains("刘芳")); // the day's list drops its last row too
    }

    /** A staff member adds an appointment from an empty day cell, then confirms it from its detail. */
    @Test
    public void addAppointment() {
        Activity main = loginAs("13800000003");
        tap(main, "本周预约");
        Activity week = open(main).get();
        waitShows(week, "刘芳");
        String today = LocalDate.now().toString();
        View cell = addCell(week.getWindow().getDecorView(), today);
        cell.performClick();
        Activity add = open(week).get();
        assertEquals(AddWeekOrderActivity.class, add.getClass());
        add.findViewById(R.id.info_rel).performClick();
        Activity pick = open(add).get();
        waitShows(pick, "吴敏");
        tap(pick, "吴敏");
        waitShows(add, "吴敏");
        add.findViewById(R.id.time_stv).performClick();
        clickInDialog("确定");
        waitShows(add, "08:00");
        shadowOf(add).clickMenuItem(R.id.item_ok);
        waitUntil(add::isFinishing);
        assertEquals("添加成功!", lastToast());
        waitShows(week, "吴敏");
        tap(week, weekday(LocalDate.now()));
        Activity day = open(week).get();
        waitShows(day, "吴敏");
        inOrder(texts(day), "吴敏", "13900001003", "未确认", LocalDate.now() + " 08:00", "刘芳", "已确认");

        tap(week, "吴敏"); // confirmed from its detail
        Activity detail = open(week).get();
        waitShows(detail, "吴敏");
        tap(detail, "确认预约");
        clickInDialog("确定");
        waitUntil(detail::isFinishing);
        tap(week, weekday(LocalDate.now()));
        Activity confirmed = open(week).get();
        waitShows(confirmed, "吴敏");
        assertFalse(texts(confirmed).contains("未确认"));
    }

    static String weekday(LocalDate d) {
        return new String[]{"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"}[d.getDayOfWeek().getValue() - 1];
    }

    /** Clicks the text in the dialog now showing. */
    void clickInDialog(String text) {
        View[] v = new View[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && (v[0] = find(d.getWindow().getDecorView(), text)) != null) return true;
            return false;
        });
        v[0].performClick();
    }

    /** The empty "add" cell of the week grid for the day. */
    static View addCell(View v, String day) {
        if (v.getTag() instanceof HomeWeekOrderResult.ListBean) {
            HomeWeekOrderResult.ListBean b = (HomeWeekOrderResult.ListBean) v.getTag();
            if (b.getUid() == null && b.isShowAdd() && day.equals(b.getDate())) return v;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = addCell(((ViewGroup) v).getChildAt(i), day);
            if (f != null) return f;
        }
        return null;
    }

    /** The boss's appointment statistics, the staff list and one member's workload. */
    @Test
    public void figuresAndWorkload() {
        Activity main = loginAs("13800000002");
        tap(main, "本周预约");
        Activity week = open(main).get();
        tap(week, "预约统计");
        waitShows(week, "到店率");
        waitShows(week, "面部护理");
        inOrder(texts(week), "面部护理", "1", "刘芳（A类顾客）", "身体护理", "1", "郑丽（C类顾客）",
                "门店", "预约数", "到店数", "预约人数", "到店率", "芳华美容·人民路店", "2", "1", "2", "50%");
        week.findViewById(R.id.appoint_chart_tv).performClick();
        String from = LocalDate.now().minusDays(5).toString();
        waitShows(week, from);
        shadowOf(week).clickMenuItem(R.id.item_workload);
        Activity list = open(week).get();
        waitShows(list, "张小雨");
        tap(list, "张小雨"); // a row's tap opens its detail list
        tap(list, "陈思思");
        // 张小雨: one client served once this month, 258 consumed, 380 of products; booked today and
        // tomorrow; 陈思思, with one client of her own, today and in two days
        inOrder(texts(list), "张小雨", "13800000003", "1", "1", "258", "380", "0", "顾客数", "1", "预约次数", booked(0, 1),
                "服务次数", "1", "目标顾客", "1", "陈思思", "13800000004", "顾客数", "1", "预约次数", booked(0, 2));

        Activity staffMain = loginAs("13800000003");
        tap(staffMain, "本周预约");
        Activity staffWeek = open(staffMain).get();
        shadowOf(staffWeek).clickMenuItem(R.id.item_work);
        Activity load = open(staffWeek).get();
        assertEquals(StaffWorkLoadActivity.class, load.getClass());
        waitShows(load, "工作量明细");
        waitShows(load, "顾客数");
        // her target client of this month (not that of an earlier month)
        inOrder(texts(load), "顾客数", "1", "预约次数", booked(0, 1), "服务次数", "1", "目标顾客", "1");
    }

    /** How many of the appointments booked the given days from today fall in this month. */
    static String booked(int... days) {
        LocalDate now = LocalDate.now();
        return String.valueOf(java.util.Arrays.stream(days).filter(d -> now.plusDays(d).getMonth() == now.getMonth()).count());
    }

    // ---- helpers ----

    /** The next screen the activity started, created as the system would; its controller lets the test resume it later. */
    ActivityController<? extends Activity> open(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return Robolectric.buildActivity(c, next[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts hold the expected ones in this order (others may come between). */
    static void inOrder(List<String> texts, String... expected) {
        int i = 0;
        for (String t : texts) if (i < expected.length && t.equals(expected[i])) i++;
        if (i < expected.length) throw new AssertionError("missing " + expected[i] + " (after " + (i == 0 ? "start" : expected[i - 1]) + ") in " + texts);
    }

    /** Waits until the screen shows the text. */
    void waitShows(Activity a, String text) {
        try {
            waitUntil(() -> {
                if (texts(a).contains(text)) return true;
                List<RecyclerView> lists = new ArrayList<>();
                recyclers(a.getWindow().getDecorView(), lists);
                for (RecyclerView rv : lists) if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                idleBriefly();
                return texts(a).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError(text + " not shown in " + texts(a) + " toast " + lastToast());
        }
    }

    /** Taps the text as a finger would: the list row holding it, or its nearest clickable parent. */
    static void tap(Activity a, String text) {
        idleBriefly();
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(a));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            View p = (View) v.getParent();
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                return;
            }
            v = p;
        }
        v.performClick();
    }

    private static void idleBriefly() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    static void recyclers(View v, List<RecyclerView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) recyclers(((ViewGroup) v).getChildAt(i), out);
    }
}
