/*
 * Checks the group-buying screen, opened from marketing as the boss, against backend data in four
 * steps that run on one assemble screen. The goods tab must list the group goods titles, and the
 * shared-groups tab must list the same titles. The first shared group's detail must list its two
 * members, and the colleague group list must match the staff group list.
 */
package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.me.assemble.AssembleDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.me.assemble.StaffAssembleListActivity;

import org.junit.Test;

import java.util.List;

public class AssembleTest extends MeScreensTestBase {

    /** Group-buying goods, the shared groups, one group's members and a colleague's groups. */
    @Test
    public void bossSeesGroupGoodsSharedGroupsAndTheirMembers() {
        Activity assemble = openFromMarketing("13800000002", "拼团");
        RecyclerView goods = shownList(assemble.getWindow().getDecorView());
        // The list fills after the screen opens, so the test waits for rows before it reads
        // titles.
        waitUntil(() -> !rows(goods).isEmpty());
        List<String> groupGoods = column(backend("v1/activity/getGroupGoodsList", "").getAsJsonObject().get("list"), "title");
        // If the backend list were empty, the equality below would pass with two empty lists and
        // prove nothing.
        assertFalse(groupGoods.isEmpty());
        assertEquals(groupGoods, column(goods, "getTitle"));
        later(100);
        assertTrue(texts(assemble).toString(), texts(assemble).containsAll(List.of("进行中", "3人团"))); // the running three-person group

        clickText(assemble, "我的分享团");
        later(500);
        // The lookup is limited to the view pager so it finds the list of the shared tab that was
        // just chosen.
        RecyclerView shared = shownList(assemble.findViewById(R.id.mViewPager));
        waitUntil(() -> !rows(shared).isEmpty());
        assertEquals(groupGoods, column(shared, "getTitle"));

        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // row 0 is scrolled in and given time first.
        shared.scrollToPosition(0);
        later(100);
        shared.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share_image_tv).performClick();
        Activity detail = follow(assemble);
        assertEquals(AssembleDetailActivity.class, detail.getClass());
        RecyclerView members = detail.findViewById(R.id.rv_news_list);
        waitUntil(() -> !rows(members).isEmpty());
        assertEquals(List.of("黄蓉", "周雪"), column(members, "getUsername"));

        assemble.findViewById(R.id.sid_lin).performClick();
        Activity staff = follow(assemble);
        assertEquals(StaffAssembleListActivity.class, staff.getClass());
        RecyclerView mine = staff.findViewById(R.id.rv_news_list);
        // The colleague may have no groups, so the placeholder text also ends the wait, and the
        // check below then compares two empty lists.
        waitUntil(() -> !rows(mine).isEmpty() || texts(staff).contains("暂无数据"));
        assertEquals(column(backend("v1/activity/getStaffGroupList", "").getAsJsonObject().get("list"), "username"),
                column(mine, "getUsername"));
    }
}
