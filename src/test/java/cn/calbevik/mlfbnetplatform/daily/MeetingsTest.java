package cn.calbevik.mlfbnetplatform.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.home.conference.morning.boss.storeRecordActivity;
import cn.calbevik.mlfbnetplatform.modular.home.conference.night.boss.content.EveningSummaryActivity;

import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The morning, evening and pause meetings of the home tab's 会议 entry. */
public class MeetingsTest extends HomeTestBase {

    /** Opens the meeting menu from the home tab and taps one of its three meetings. */
    private Activity meeting(String tel, int entry) {
        Activity menu = openFromHome(tel, "会议");
        menu.findViewById(entry).performClick();
        return follow(menu);
    }

    /** Taps the row of the nested (expandable) list with the id that shows the text. */
    private void clickNested(Activity a, int list, String text) {
        View v = find(a.findViewById(list), text);
        if (v == null) throw new AssertionError("no nested row shows " + text + " in " + texts(a));
        while (!(v.getParent() instanceof NestFullListView)) v = (View) v.getParent();
        v.performClick();
    }

    /** The view with the id, scrolling the screen's list down until its row is laid out. */
    private View shown(Activity a, int id) {
        android.widget.ListView list = findInstance(a.getWindow().getDecorView(), android.widget.ListView.class);
        for (int i = 0; a.findViewById(id) == null && i < 20; i++) {
            list.scrollListBy(list.getHeight() / 2);
            later(20);
        }
        return a.findViewById(id);
    }

    /**
     * The boss's morning meeting shows the day's store figures and, per colleague, the store
     * records; a record added there reaches the backend and shows.
     */
    @Test
    public void morningMeeting() {
        Activity morning = meeting("13800000002", R.id.morning_conference_tv);
        waitText(morning, "456");
        assertEquals("4", text(morning, R.id.staff_num_tv));
        assertEquals("2", text(morning, R.id.customer_num_tv));
        clickRow(morning, "店务细节记录");
        waitText(morning, "张小雨");
        clickNested(morning, R.id.order_list, "张小雨");
        Activity records = follow(morning);
        assertEquals(storeRecordActivity.class, records.getClass());

        records.findViewById(R.id.storetv_add_record).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_content)).setText("前台绿植需要浇水");
        add.findViewById(R.id.btn_add).performClick();
        waitText(records, "前台绿植需要浇水");
    }

    /**
     * A beautician's plan for the day is saved and shows when she opens it again, and in the
     * boss's 员工计划业绩.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void morningPlanOfTheStaff() {
        Activity plan = meeting("13800000003", R.id.morning_conference_tv);
        waitText(plan, "员工计划顾客/收入");
        ((TextView) plan.findViewById(R.id.plan_customer_num)).setText("3");
        ((TextView) plan.findViewById(R.id.plan_service_num)).setText("4");
        ((TextView) plan.findViewById(R.id.plan_con_busi)).setText("600");
        shadowOf(plan).clickMenuItem(R.id.item_ok);
        waitUntil(() -> "提交成功".equals(lastToast()));

        Activity again = start(plan.getClass());
        waitUntil(() -> "3".equals(text(again, R.id.plan_customer_num)));
        assertEquals("600", text(again, R.id.plan_con_busi));

        Activity boss = meeting("13800000002", R.id.morning_conference_tv);
        ((View) find(boss.getWindow().getDecorView(), "员工计划业绩").getParent()).performClick();
        waitText(boss, "13800000004"); // 陈思思's row, the last of the tab
        // her row: clients, services, consumption, cards, products as she planned them
        java.util.List<String> t = texts(boss);
        java.util.List<String> row = t.subList(t.lastIndexOf("张小雨"), t.lastIndexOf("陈思思")).stream().filter(v -> v.matches("\\d+")).collect(java.util.stream.Collectors.toList());
        assertEquals(java.util.List.of("3", "4", "600", "0", "0"), row.subList(row.size() - 5, row.size()));
    }

    /** The evening meeting's figures; a colleague's summary written by the boss is kept. */
    @Test
    public void eveningMeeting() {
        Activity night = meeting("13800000002", R.id.night_conference_tv);
        waitText(night, "今天数据");
        waitUntil(() -> night.findViewById(R.id.evening_summary_rel) != null && find(night.getWindow().getDecorView(), "456") != null);
        night.findViewById(R.id.evening_summary_rel).performClick();
        clickNested(night, R.id.cstFullShowListView_3, "张小雨");
        Activity summary = follow(night);
        assertEquals(EveningSummaryActivity.class, summary.getClass());
        ((TextView) summary.findViewById(R.id.add_remarkEt)).setText("今天顾客都很满意");
        shadowOf(summary).clickMenuItem(R.id.item_ok);
        waitUntil(() -> "提交成功".equals(lastToast()) && summary.isFinishing());

        Activity again = meeting("13800000002", R.id.night_conference_tv);
        waitUntil(() -> again.findViewById(R.id.evening_summary_rel) != null && find(again.getWindow().getDecorView(), "456") != null);
        again.findViewById(R.id.evening_summary_rel).performClick();
        clickNested(again, R.id.cstFullShowListView_3, "张小雨");
        Activity shown = follow(again);
        waitUntil(() -> "今天顾客都很满意".equals(text(shown, R.id.add_remarkEt)));
    }

    /** A beautician's noon plan is saved and adds to the store's plan the boss sees. */
    @Test
    public void pauseMeeting() {
        Activity staff = meeting("13800000003", R.id.pause_conference_tv);
        waitUntil(() -> "258".equals(text(staff, R.id.busi_con_busi)));
        ((TextView) shown(staff, R.id.plan_customer_num)).setText("5");
        shadowOf(staff).clickMenuItem(R.id.item_ok);
        waitUntil(() -> "提交成功".equals(lastToast()));

        Activity boss = meeting("13800000002", R.id.pause_conference_tv);
        waitUntil(() -> "456".equals(text(boss, R.id.busi_con_busi)));
        waitUntil(() -> ((TextView) shown(boss, R.id.plan_customer_num)).getText().toString().startsWith("5"));
    }
}
