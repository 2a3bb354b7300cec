/*
 * Tests the colleague screen reached from Me in three ways. As the boss, the test lists the five
 * colleagues, adds one, and binds the new one to a manager through the bind picker. It also checks
 * that adding refuses empty fields at once and shows the server's refusal of a colleague already
 * in the store. As a beautician, it checks that the list has no add action and that tapping a row
 * opens no screen and no dialog. The helpers read Staff items from the lv_news_list adapter of
 * whichever screen they are given.
 */
package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.bean.Staff;
import cn.calbevik.mlfbnetplatform.modular.me.colleague.AddColleagueActivity;
import cn.calbevik.mlfbnetplatform.modular.me.colleague.SelectBindActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ColleagueTest extends MeScreensTestBase {

    /**
     * Names come out in adapter order, and the test compares that order exactly.
     */
    static List<String> names(Activity a) {
        ListView lv = a.findViewById(R.id.lv_news_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(((Staff) lv.getAdapter().getItem(i)).getRealname());
        return out;
    }

    /**
     * Returns the first colleague with that name, and otherwise fails with the names present so a
     * failure shows what the list held.
     */
    static Staff row(Activity a, String name) {
        ListView lv = a.findViewById(R.id.lv_news_list);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (name.equals(((Staff) lv.getAdapter().getItem(i)).getRealname())) return (Staff) lv.getAdapter().getItem(i);
        }
        throw new AssertionError(name + " not in " + names(a));
    }

    /**
     * Taps the row at the first position of the name in adapter order.
     */
    static void tapName(Activity a, String name) {
        ListView lv = a.findViewById(R.id.lv_news_list);
        tapRow(lv, names(a).indexOf(name));
    }

    /** The boss lists the store's colleagues, adds one and binds the new one to a manager. */
    @Test
    public void bossListsAddsAndBindsAColleague() {
        Activity list = openFromMe("13800000002", "同事");
        // The view and its adapter must both exist before names reads the adapter.
        waitUntil(() -> list.findViewById(R.id.lv_news_list) != null && ((ListView) list.findViewById(R.id.lv_news_list)).getAdapter() != null);
        assertEquals(List.of("王美华", "李静", "张小雨", "陈思思", "孙晓美"), names(list));
        assertTrue(list.findViewById(R.id.lv_news_list).getHeight() > list.getWindow().getDecorView().getHeight() / 2); // the search bar above, the list the rest

        shadowOf(list).clickMenuItem(R.id.item_add);
        Activity add = follow(list);
        assertEquals(AddColleagueActivity.class, add.getClass());
        ((TextView) add.findViewById(R.id.set_name_et)).setText("王新");
        ((TextView) add.findViewById(R.id.set_tel_et)).setText("13800000099");
        add.findViewById(R.id.lin_staff).performClick();
        shadowOf(add).clickMenuItem(R.id.item_ok);
        waitUntil(add::isFinishing);
        assertEquals("添加成功", lastToast());
        waitUntil(() -> names(list).contains("王新"));

        // Choosing the allocation menu, tapping the new colleague and confirming must open the
        // bind picker.
        shadowOf(list).clickMenuItem(R.id.item_allocation);
        tapName(list, "王新");
        shadowOf(list).clickMenuItem(R.id.item_ok);
        Activity bind = follow(list);
        assertEquals(SelectBindActivity.class, bind.getClass());
        waitUntil(() -> ((ListView) bind.findViewById(R.id.lv_news_list)).getAdapter() != null);
        // Only two of the five colleagues are offered as managers.
        assertEquals(List.of("王美华", "李静"), names(bind));
        tapName(bind, "李静");
        shadowOf(bind).clickMenuItem(R.id.item_ok);
        waitUntil(bind::isFinishing);
        assertEquals("绑定成功", lastToast());
        // The bind shows only once the list's row for the new colleague carries the manager's
        // name, so the test waits for it.
        waitUntil(() -> "李静".equals(row(list, "王新").getLeader_name()));
    }

    /** Add refuses empty fields before any request and shows the server's refusal of a colleague already in the store. */
    @Test
    public void addRefusesEmptyFieldsAndAColleagueAlreadyInTheStore() {
        Activity list = openFromMe("13800000002", "同事");
        shadowOf(list).clickMenuItem(R.id.item_add);
        Activity add = follow(list);
        // Each missing field is refused with a toast at once, so the toast is checked without
        // waiting.
        shadowOf(add).clickMenuItem(R.id.item_ok);
        assertEquals("名字不能为空", lastToast());
        ((TextView) add.findViewById(R.id.set_name_et)).setText("张小雨");
        shadowOf(add).clickMenuItem(R.id.item_ok);
        assertEquals("手机号不能为空", lastToast());
        ((TextView) add.findViewById(R.id.set_tel_et)).setText("13800000003");
        shadowOf(add).clickMenuItem(R.id.item_ok);
        // The duplicate refusal comes back from the server, so the test waits for it.
        waitUntil(() -> "该同事已在本店".equals(lastToast()));
        // The add screen must stay open after the refusal.
        assertTrue(!add.isFinishing());
    }

    /** A beautician sees the list but gets no edit menu, and tapping a colleague opens nothing. */
    @Test
    public void beauticianCannotEditColleagues() {
        // Logs in as the beautician account, which uses a different number from the boss tests.
        Activity list = openFromMe("13800000003", "同事");
        waitUntil(() -> ((ListView) list.findViewById(R.id.lv_news_list)).getAdapter() != null);
        assertTrue(names(list).contains("李静"));
        assertTrue(!texts(list).contains("添加"));
        // Counting the dialogs before the tap lets the later comparison show that no new dialog
        // opened.
        int dialogs = showing();
        tapName(list, "李静");
        later(300);
        // A null next started activity means the tap started no screen.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(dialogs, showing());
    }

    /**
     * ShadowDialog keeps every dialog that was ever shown, so only those still showing are
     * counted.
     */
    static int showing() {
        int n = 0;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing()) n++;
        return n;
    }
}
