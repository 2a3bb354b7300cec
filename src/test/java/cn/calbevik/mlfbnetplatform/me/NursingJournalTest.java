package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;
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

    /** J45: a beautician's nursing journal lists her records; she adds one for a client she picks. */
    @Test
    public void beauticianAddsARecordForAChosenClient() {
        Activity journal = openFromMe("13800000003", "护理日志");
        RecyclerView list = journal.findViewById(R.id.rv_news_list);
        waitUntil(() -> !rows(list).isEmpty());
        int before = rows(list).size();

        shadowOf(journal).clickMenuItem(R.id.item_add);
        Activity add = follow(journal);
        assertEquals(AddArbitrarilyNurseDiaryActivity.class, add.getClass());
        shadowOf(add).clickMenuItem(R.id.item_ok);
        assertEquals("未选择对应的顾客", lastToast());

        add.findViewById(R.id.title_stv).performClick();
        Activity pick = follow(add);
        assertEquals(SelectClientActivity.class, pick.getClass());
        RecyclerView clients = pick.findViewById(R.id.client_listview);
        waitUntil(() -> clients.getAdapter() != null && clients.getAdapter().getItemCount() > 0);
        int first = 0;
        while (((Contact) rows(clients).get(first)).getId() == -1) first++;
        String name = ((Contact) rows(clients).get(first)).getName();
        tapRow(clients, first);
        waitUntil(pick::isFinishing);
        waitUntil(() -> find(add.getWindow().getDecorView(), name) != null);

        ((TextView) add.findViewById(R.id.add_nurseEt)).setText("面部补水后皮肤明显改善");
        shadowOf(add).clickMenuItem(R.id.item_ok);
        waitUntil(add::isFinishing);
        waitUntil(() -> rows(list).size() == before + 1);
        assertEquals(name, clients(list).get(0));
    }
}
