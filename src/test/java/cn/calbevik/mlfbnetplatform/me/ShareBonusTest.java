/*
 * Checks the share-bonus screens for a beautician and for the boss. Each test logs in and opens a
 * screen, either by tapping through the marketing tab or by starting it directly with extras. It
 * then waits for the screen's requests to come back and checks the shown texts or the adapter's
 * row objects. The generic view finder locates lists by class, so row data can be read without
 * knowing their ids.
 */
package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.me.ShareSidBonusResult;
import cn.calbevik.mlfbnetplatform.modular.me.share.BonusListActivity;
import cn.calbevik.mlfbnetplatform.modular.me.share.ShareBonusActivity;
import cn.calbevik.mlfbnetplatform.modular.me.share.ShareCommodityActivity;
import cn.calbevik.mlfbnetplatform.modular.me.share.ShareSidMonthActivity;
import cn.calbevik.mlfbnetplatform.modular.me.share.StaffBonusListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** Share for bonus, opened from the marketing tab's bonus line. */
public class ShareBonusTest extends ShopTabTestBase {

    /**
     * Depth-first search that tests the view itself before its children and returns the first view
     * of the type, or null when the tree has none; the type-based counterpart of the base class's
     * text-based find.
     */
    private static <V> V find(android.view.View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                V f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Each step of the path is waited out, so that the next tap finds a loaded view.
     */
    private Activity openBonus(String tel) {
        Activity main = loginAs(tel);
        main.findViewById(R.id.iv_marketing_main).performClick();
        // The tab gets the same settling time as a screen (four rounds of 500 ms plus queued
        // work), so the bonus line is laid out before it is tapped.
        shown(main);
        main.findViewById(R.id.share_bonus_stv).performClick();
        return shown(follow(main));
    }

    /**
     * A beautician's bonus screen shows her total and today's and this month's bonus in the
     * tabs; the today tab lists only today's records; the total opens all her records.
     */
    @Test
    public void bonusTabsAndRecordsShowHerShares() {
        Activity bonus = openBonus("13800000003");
        assertEquals(ShareBonusActivity.class, bonus.getClass());
        shows(bonus, "今日奖金:3.4", "¥23.2", "面膜限时秒杀", "¥3.4", "周雪", "分享秒杀");

        // The total price line is the entry to the full record list.
        bonus.findViewById(R.id.price_stv).performClick();
        Activity records = shown(follow(bonus));
        assertEquals(BonusListActivity.class, records.getClass());
        shows(records, "面膜限时秒杀", "周雪", "分享秒杀");
        // The adapter is taken from the first RecyclerView found in the records screen, so this
        // assumes that screen holds only one such list or that the records list comes first.
        com.dl7.recycler.adapter.BaseQuickAdapter<?> rows = (com.dl7.recycler.adapter.BaseQuickAdapter<?>)
                find(records.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class).getAdapter();
        // Reads the second record's user name from the row bean itself rather than from the screen
        // text.
        assertEquals("郑丽", ((cn.calbevik.mlfbnetplatform.core.network.response.me.BonusTabResult.ListBean) rows.getItem(1)).getUsername());
    }

    /** The boss opens the store's month bonuses by colleague, then one colleague's records. */
    @Test
    public void storeAndStaffMonthBonuses() {
        Activity bonus = openBonus("13800000002");
        bonus.findViewById(R.id.sid_lin).performClick();
        Activity month = shown(follow(bonus));
        assertEquals(ShareSidMonthActivity.class, month.getClass());
        // The month screen's rows are plain ListView items whose beans carry each colleague's
        // figures.
        android.widget.ListView list = find(month.getWindow().getDecorView(), android.widget.ListView.class);
        int[] found = {-1};
        // Retries until the list has loaded the colleague's row; a one-element array carries the
        // index out of the lambda, and if several rows match, the last one wins.
        waitUntil(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                // Other item kinds in the adapter are skipped by the instanceof test before the
                // cast.
                if (item instanceof ShareSidBonusResult.DataBean && "张小雨".equals(((ShareSidBonusResult.DataBean) item).getRealname())) found[0] = i;
            }
            return found[0] >= 0;
        });
        int row = found[0];
        assertEquals("3.4", String.valueOf(((ShareSidBonusResult.DataBean) list.getAdapter().getItem(row)).getShare_second_kill()));
        // A null row view is passed because only the position and id are needed to reach the item
        // click listener.
        list.performItemClick(null, row, list.getAdapter().getItemId(row));
        Activity staff = shown(follow(month));
        assertEquals(StaffBonusListActivity.class, staff.getClass());
        shows(staff, "张小雨奖金记录", "面膜限时秒杀", "周雪");
        // Another colleague's name must not appear, so the list is filtered to this one person.
        assertFalse(texts(staff).contains("黄蓉"));
    }

    /**
     * A colleague's reward tabs (started as ShareSidMonthActivity's extras would) list her
     * shared items of the store's goods (门店商品, the first tab, newest first); she shared none of the chain's.
     */
    @Test
    public void staffRewardTabsListHerSharedItems() {
        // Logging in first makes the directly started screen run under the boss's session.
        loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareCommodityActivity.class)
                .putExtra("type", "张小雨").putExtra("uid", "3").putExtra("date", "");
        Activity tabs = start(ShareCommodityActivity.class, intent);
        shows(tabs, "张小雨奖金记录", "门店商品", "面膜限时秒杀", "集团商品", "暂无数据");
        // Comparing positions in the collected texts shows the store tab's item comes before the
        // chain tab's empty-state text.
        assertTrue(texts(tabs).toString(), texts(tabs).indexOf("面膜限时秒杀") < texts(tabs).indexOf("暂无数据"));
    }
}
