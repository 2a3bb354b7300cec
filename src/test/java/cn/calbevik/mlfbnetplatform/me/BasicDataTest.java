/*
 * Tests the project class setting type (type=1) on the basic data screen as the store's first
 * boss. The shown titles must match the backend list. An empty save must be refused with a toast,
 * and a new entry must appear after saving. Editing the top entry must replace its title and keep
 * the new entry. The type screen's controller is kept so the screen can be paused and resumed to
 * reload the list.
 */
package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.me.baseset.BasicDataSettingActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Basic data is the store's first boss's (王美华's): MeHomeFragment opens it after her password. */
public class BasicDataTest extends MeScreensTestBase {

    /**
     * Logs in as the first boss and starts the settings screen directly, without going through the
     * Me tab.
     */
    Activity settings() {
        loginAs("13800000001");
        return start(BasicDataSettingActivity.class);
    }

    /** A setting type lists its entries; an entry is added and one edited, and the list shows both. */
    @Test
    public void projectClassesListAddAndEdit() {
        Activity basic = settings();
        tap(basic.getWindow().getDecorView(), "项目大类设置");
        // The controller is kept rather than just the activity, because pause().resume() on it is
        // used later to reload the list.
        ActivityController<? extends Activity> type = followController(basic);
        RecyclerView list = shownList(type.get().getWindow().getDecorView());
        List<String> held = column(backend("v1/setting/getBaicSettingList", "type=1").getAsJsonObject().get("list"), "title");
        waitUntil(() -> column(list, "getTitle").equals(held));

        shadowOf(type.get()).clickMenuItem(R.id.item_add);
        Activity add = follow(type.get());
        // Saving with an empty title must be refused with a toast while the add screen stays open.
        shadowOf(add).clickMenuItem(R.id.item_ok);
        assertEquals("项目大类不能为空", lastToast());
        ((TextView) add.findViewById(R.id.con_et)).setText("美体塑形");
        shadowOf(add).clickMenuItem(R.id.item_ok);
        waitUntil(add::isFinishing);
        assertEquals("添加成功", lastToast());
        // Cycles the type screen through pause and resume, and the next wait expects the list to
        // show the added entry afterwards.
        type.pause().resume();
        waitUntil(() -> column(list, "getTitle").contains("美体塑形"));

        // Position 0 is edited because its title must equal held.get(0), the first backend title
        // read before the add.
        int first = 0;
        list.scrollToPosition(first);
        later(100);
        list.findViewHolderForAdapterPosition(first).itemView.performClick();
        Activity edit = follow(type.get());
        TextView title = edit.findViewById(R.id.con_et);
        assertEquals(held.get(0), title.getText().toString());
        title.setText("面部精护");
        shadowOf(edit).clickMenuItem(R.id.item_ok);
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        type.pause().resume();
        // After the edit, the top title is the new one, and the entry added earlier is still in
        // the list.
        waitUntil(() -> column(list, "getTitle").get(0).equals("面部精护"));
        assertTrue(column(list, "getTitle").contains("美体塑形"));
    }
}
