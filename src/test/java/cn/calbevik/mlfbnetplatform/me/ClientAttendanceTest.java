/*
 * Checks the boss's attendance screen against the client attendances from the backend. The shown
 * names must equal the backend names in order. Picking the last staff spinner entry and searching
 * must give a shorter, non-empty list in which no row has a staff name, and picking the first
 * entry must bring back the full list. Opening the first row's detail must show that client's
 * name. Both helpers cast each adapter item to the attendance list bean.
 */
package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomerAttendanceResult;
import cn.calbevik.mlfbnetplatform.modular.me.customer_attendances.CustomerAttendancesDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ClientAttendanceTest extends MeScreensTestBase {

    /**
     * Reads every adapter item's name in adapter order, so the adapter must already be set, which
     * the wait at the test's start checks first.
     */
    static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((CustomerAttendanceResult.DataBean.ListBean) list.getAdapter().getItem(i)).getName());
        }
        return out;
    }

    /**
     * Returns whole beans so the filter check can read each row's staff name.
     */
    static List<CustomerAttendanceResult.DataBean.ListBean> rows(ListView list) {
        List<CustomerAttendanceResult.DataBean.ListBean> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add((CustomerAttendanceResult.DataBean.ListBean) list.getAdapter().getItem(i));
        return out;
    }

    /** The month's attending clients of the store, and one client's attendance detail. */
    @Test
    public void bossSeesTheMonthsAttendingClientsAndADetail() {
        Activity screen = openFromMe("13800000002", "员工出勤");
        ListView list = screen.findViewById(R.id.lv_news_list);
        List<String> expected = column(backend("v1/customer/getCustomerAttendances", "").getAsJsonObject().get("list"), "name");
        assertFalse(expected.isEmpty());
        waitUntil(() -> list.getAdapter() != null && names(list).equals(expected));

        // the boss's spinner: 公共顾客 (last) searches the clients nobody serves, 全部 (first) everyone
        Spinner staff = screen.findViewById(R.id.staff_spinner);
        // More than two entries means at least one staff name sits between the fixed first and
        // last choices.
        waitUntil(() -> staff.getAdapter() != null && staff.getAdapter().getCount() > 2);
        staff.setSelection(staff.getAdapter().getCount() - 1);
        screen.findViewById(R.id.att_search).performClick();
        // The filter must narrow the list without emptying it, and every row must be unserved. For
        // example, if 2 of 5 clients have no staff, a 2-row list passes.
        waitUntil(() -> !names(list).isEmpty() && names(list).size() < expected.size() && rows(list).stream().allMatch(r -> r.getStaff_realname().isEmpty()));
        staff.setSelection(0);
        screen.findViewById(R.id.att_search).performClick();
        waitUntil(() -> names(list).equals(expected));

        // getView builds row 0's view outside the layout, and clicking its detail button must open
        // the detail for expected.get(0).
        list.getAdapter().getView(0, null, list).findViewById(R.id.customer_detail_tv).performClick();
        Activity detail = follow(screen);
        assertEquals(CustomerAttendancesDetailActivity.class, detail.getClass());
        // contentEquals compares the name String with the CharSequence that getText returns.
        waitUntil(() -> expected.get(0).contentEquals(((TextView) detail.findViewById(R.id.contact_title)).getText()));
    }
}
