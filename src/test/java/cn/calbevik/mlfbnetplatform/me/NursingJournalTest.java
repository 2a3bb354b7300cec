package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.bean.Contact;
import cn.calbevik.mlfbnetplatform.core.network.response.client.ClientNurseDiaryResult;
import cn.calbevik.mlfbnetplatform.modular.home.weekorder.SelectClientActivity;
import cn.calbevik.mlfbnetplatform.modular.me.journal.AddArbitrarilyNurseDiaryActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class NursingJournalTest extends MeScreensTestBase {

    static List<String> clients(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : rows(list)) out.add(((ClientNurseDiaryResult.ListBean) o).getRealname());
        return out;
    }

    /** A beautician's nursing journal lists her records; she adds one for a client she picks. */
    @Test
    public void beauticianAddsARecordForAChosenClient() {
        Activity journal = openFromMe("13800000003", "护理日志");
        RecyclerView list = journal.findViewById(R.id.rv_news_list);
        waitUntil(() -> !rows(list).isEmpty());
        int before = rows(list).size();
        assertFalse(journal.findViewById(R.id.add_fab).isShown()); // adding is the menu's 添加, the "+" does nothing here

        shadowOf(journal).clickMenuItem(R.id.item_add);
        Activity add = follow(journal);
        assertEquals(AddArbitrarilyNurseDiaryActivity.class, add.getClass());
        shadowOf(add).clickMenuItem(R.id.item_ok);
        assertEquals("未选择对应的顾客", lastToast());

        String name = fill(add, 0, "面部补水后皮肤明显改善");
        shadowOf(add).clickMenuItem(R.id.item_ok);
        waitUntil(add::isFinishing);
        waitUntil(() -> rows(list).size() == before + 1);
        assertEquals(name, clients(list).get(0));

        // Two more saved at once (the first reload still on its way when the second save
        // answers): the list reloads for each and shows each record once.
        int others = java.util.Collections.frequency(clients(list), "周雪");
        shadowOf(journal).clickMenuItem(R.id.item_add);
        Activity add2 = follow(journal);
        fill(add2, 1, "肩颈放松");
        shadowOf(journal).clickMenuItem(R.id.item_add);
        Activity add3 = follow(journal);
        fill(add3, 1, "肩颈放松第二次");
        shadowOf(add2).clickMenuItem(R.id.item_ok);
        shadowOf(add3).clickMenuItem(R.id.item_ok);
        waitUntil(() -> add2.isFinishing() && add3.isFinishing());
        waitUntil(() -> rows(list).size() >= before + 3);
        later(500);
        assertEquals(clients(list).toString(), before + 3, rows(list).size());
        assertEquals(others + 2, java.util.Collections.frequency(clients(list), "周雪"));
    }

    /** Picks the client at the index (of the real clients) on the add screen and writes the memo; returns her name. */
    private String fill(Activity add, int index, String memo) {
        add.findViewById(R.id.title_stv).performClick();
        Activity pick = follow(add);
        assertEquals(SelectClientActivity.class, pick.getClass());
        RecyclerView clients = pick.findViewById(R.id.client_listview);
        waitUntil(() -> clients.getAdapter() != null && clients.getAdapter().getItemCount() > 0);
        int at = -1;
        for (int i = 0; i <= index; i++) {
            at++;
            while (((Contact) rows(clients).get(at)).getId() == -1) at++;
        }
        String name = ((Contact) rows(clients).get(at)).getName();
        tapRow(clients, at);
        waitUntil(pick::isFinishing);
        waitUntil(() -> find(add.getWindow().getDecorView(), name) != null);
        ((TextView) add.findViewById(R.id.add_nurseEt)).setText(memo);
        return name;
    }
}
