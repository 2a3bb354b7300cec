/*
 * Drives a chain owner's session through the chain screens, following each screen to the next and
 * checking figures against the seed in the class comment. Every check first waits with waitUntil,
 * because the lists and figures fill in after the screen opens. The figure tables are read by
 * flattening a view tree into its visible non-empty texts (textsOf). A header's six following
 * cells are then taken from that list (row), and the sixth is read (last). A @Before step clears
 * the GroupManager static field so each test builds its own manager.
 */
package cn.calbevik.mlfbnetplatform.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.AppTestBase;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.core.UserManager;
import cn.calbevik.mlfbnetplatform.modular.group.GroupActivity;
import cn.calbevik.mlfbnetplatform.modular.group.GroupManager;
import cn.calbevik.mlfbnetplatform.modular.group.GroupPidActivity;
import cn.calbevik.mlfbnetplatform.modular.group.SettingInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Chain stores, chain figures. Seed: today's consumption is 258 + 198 in store 1, yesterday's 75 in store 2. */
public class ChainTest extends AppTestBase {

    @Before
    public void freshGroupManager() throws Exception {
        // Reflection reaches the private static field, and set(null, null) clears it. A manager
        // left by an earlier test's login can't carry into this one.
        Field f = GroupManager.class.getDeclaredField("groupManage");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The owner lands on the chain's screen, sees its stores, opens one, and reaches the chain's settings. */
    @Test
    public void ownerOpensTheChainsStores() {
        Activity group = loginAs("13800000001");
        assertEquals(GroupActivity.class, group.getClass());
        TextView chain = group.findViewById(R.id.tv_left);
        // Waits for both the chain's name and a store row, since the two may be filled at
        // different moments.
        waitUntil(() -> "美丽芳华连锁".contentEquals(chain.getText()) && texts(group).contains("芳华美容·西湖店"));
        assertTrue(texts(group).contains("共2个店铺"));
        assertEquals(windowY(group.findViewById(R.id.achievement_tv)), windowY(group.findViewById(R.id.rank_tv))); // the tabs stand in one row

        clickRow(group, "芳华美容·西湖店");
        Activity store = follow(group);
        assertEquals(GroupPidActivity.class, store.getClass());
        assertEquals("芳华美容·西湖店", ((TextView) store.findViewById(R.id.title_titleTv)).getText().toString());
        waitUntil(() -> texts(store).contains("赵婷"));
        // The store screen counts only the opened store, so the other store's beautician must not
        // appear.
        assertTrue(texts(store).toString(), texts(store).contains("共1个店铺"));
        assertFalse(texts(store).contains("李静"));

        group.findViewById(R.id.tv_right).performClick();
        Activity settings = follow(group);
        assertEquals(SettingInfoActivity.class, settings.getClass());
        waitUntil(() -> texts(settings).contains("13800000001"));
        assertTrue(texts(settings).contains("王美华"));
        waitUntil(() -> texts(settings).contains("1.0已最新")); // the version file names the installed version
        // on a phone with an older build, the settings offer the version the file names
        shadowOf(group.getPackageManager()).getInternalMutablePackageInfo(group.getPackageName()).versionCode = 0;
        group.findViewById(R.id.tv_right).performClick();
        Activity newer = follow(group);
        waitUntil(() -> texts(newer).contains("有新版本1.0"));
    }

    /** The achievement figures by day, by month and for a picked day, per store. */
    @Test
    public void achievementFiguresFollowTheOrdersAndThePickedPeriod() {
        Activity group = loginAs("13800000001");
        View page = page(group, 0);
        waitUntil(() -> row(page, "完成") != null);
        // 456.0 is today's 258 + 198 in store 1. The comparison row holds yesterday's 75.0.
        assertEquals("456.0", last(row(page, "完成")));
        assertEquals("75.0", last(row(page, "环比")));
        // The rate is (456 − 75) / 75 = 381 / 75 = 5.08, shown as 508%.
        assertEquals("508%", last(row(page, "增减率")));
        assertTrue(textsOf(page).contains("完成456.0"));
        assertTrue(textsOf(page).contains("完成0.0"));

        page.findViewById(R.id.month_tv).performClick();
        // On any day but the first, yesterday falls in this month, so the month adds 75 to give
        // 531.0. On the 1st, yesterday belongs to last month and the month holds only today's
        // 456.0.
        String month = LocalDate.now().getDayOfMonth() > 1 ? "531.0" : "456.0";
        waitUntil(() -> month.equals(last(row(page, "完成"))));

        page.findViewById(R.id.day_tv).performClick();
        page.findViewById(R.id.calendar_tv).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // DatePicker months are 0-based while LocalDate's run from 1, hence the minus one.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        // Confirming the dialog applies the picked day, after which the table shows only
        // yesterday's 75.0.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "75.0".equals(last(row(page, "完成"))));
    }

    /** The consumption, client, project and client-level figures of the chain and its stores. */
    @Test
    public void otherFiguresCountTheChainsOrdersAndClients() {
        Activity group = loginAs("13800000001");
        waitUntil(() -> texts(group).contains("芳华美容·西湖店"));
        View consume = tab(group, R.id.consume_tv, "Consume");
        // The header text holds a line break, so the match uses the exact string including "\n".
        waitUntil(() -> row(consume, "服务\n人次") != null);
        assertEquals("2", last(row(consume, "服务\n人次")));
        assertTrue(textsOf(consume).contains("服务人次2.0"));

        View customer = tab(group, R.id.customer_tv, "Customer");
        waitUntil(() -> row(customer, "活动\n顾客") != null);
        assertEquals("2", last(row(customer, "活动\n顾客")));

        tab(group, R.id.project_tv, "Project");
        ViewPager pager = group.findViewById(R.id.mViewPagerPro);
        // The project pager may have no pages yet, or a first page whose view isn't built, so both
        // are waited for before getView is read.
        waitUntil(() -> pager.getAdapter().getCount() > 0 && ((ViewPagerAdapter) pager.getAdapter()).getItem(0).getView() != null);
        View face = ((ViewPagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitUntil(() -> row(face, "消耗\n业绩") != null);
        assertEquals("258.0", last(row(face, "消耗\n业绩")));
        assertEquals("0.0", last(row(face, "销售\n业绩")));

        View level = tab(group, R.id.rank_tv, "Rank");
        waitUntil(() -> textsOf(level).contains("A类顾客:2"));
        assertTrue(textsOf(level).contains("VIP顾客:1"));
    }

    /**
     * Clicks the tab, then waits until the fragment is registered under the given tag and has
     * created its view. The one-element array lets the lambda hand the found fragment back.
     */
    private View tab(Activity group, int id, String tag) {
        group.findViewById(id).performClick();
        Fragment[] f = new Fragment[1];
        waitUntil(() -> (f[0] = ((FragmentActivity) group).getSupportFragmentManager().findFragmentByTag(tag)) != null && f[0].getView() != null);
        return f[0].getView();
    }

    /** The page of the achievement tab's pager (0 consumption, 1 sales...). */
    private static View page(Activity group, int i) {
        // The page's view is read at once without waiting. If the fragment hasn't built its view
        // yet this returns null, and textsOf then yields an empty list.
        ViewPager pager = group.findViewById(R.id.view_pager);
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The six cells following a row header of the figures table, or null before it shows. */
    private static List<String> row(View v, String header) {
        List<String> t = textsOf(v);
        int i = t.indexOf(header);
        // The header must be followed by at least six texts. For a header at index 10 of 17 texts,
        // 10 + 6 = 16 < 17, so the cells at 11..16 are returned; with 16 texts it returns null and
        // callers keep waiting.
        return i < 0 || i + 6 >= t.size() ? null : t.subList(i + 1, i + 7);
    }

    private static String last(List<String> row) {
        // Index 5 is the sixth cell of the row. A null row passes through, so a waitUntil
        // comparing it simply fails until the table shows.
        return row == null ? null : row.get(5);
    }

    static List<String> textsOf(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible view hides its whole subtree, so none of its children's texts are
        // collected.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Clicks the list row that shows the text (the nearest clickable view around it). */
    static void clickRow(Activity a, String text) {
        // The search starts at the decor view, so rows in any part of the window can be hit.
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no row shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The click goes to the first ancestor with a listener, which is how a text inside a list
        // row reaches the row's handler.
        v.performClick();
    }
}
