package cn.calbevik.mlfbnetplatform.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.AppTestBase;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.UserManager;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Opens the me tab's and the marketing tab's entries from the main screen the way a user does.
 */
public abstract class MeScreensTestBase extends AppTestBase {

    /** Logs in, switches to the tab and taps the grid entry with the title; returns the screen opened. */
    protected Activity openFromTab(String tel, int tab, String entry) {
        Activity main = loginAs(tel);
        main.findViewById(tab).performClick();
        later(500);
        RecyclerView grid = shownList(main.getWindow().getDecorView());
        for (int i = 0; i < grid.getAdapter().getItemCount() && find(grid, entry) == null; i++) {
            grid.scrollToPosition(i);
            later(100);
        }
        View v = find(grid, entry);
        if (v == null) throw new AssertionError("no " + entry + " in " + texts(main));
        while (v.getParent() != grid) v = (View) v.getParent();
        v.performClick();
        Activity screen = follow(main);
        later(1000);
        return screen;
    }

    protected Activity openFromMe(String tel, String entry) {
        return openFromTab(tel, R.id.iv_me_main, entry);
    }

    protected Activity openFromMarketing(String tel, String entry) {
        return openFromTab(tel, R.id.iv_marketing_main, entry);
    }

    /** The first shown RecyclerView under the view. */
    protected static RecyclerView shownList(View v) {
        if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView f = shownList(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    /** The data rows of a quick adapter's list (headers left out). */
    protected static List<?> rows(RecyclerView list) {
        try {
            Field f = BaseQuickAdapter.class.getDeclaredField("mData");
            f.setAccessible(true);
            return (List<?>) f.get(list.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the data row at the index of a quick adapter's list (scrolling it into view first). */
    protected void tapRow(RecyclerView list, int index) {
        int position = index + ((BaseQuickAdapter<?>) list.getAdapter()).getHeaderViewsCount();
        list.scrollToPosition(position);
        later(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** One property (getter) of each data row of the list. */
    protected static List<String> column(RecyclerView list, String getter) {
        List<String> out = new ArrayList<>();
        try {
            for (Object o : rows(list)) out.add(String.valueOf(o.getClass().getMethod(getter).invoke(o)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return out;
    }

    /** One field of each object of a list the backend answers. */
    protected static List<String> column(JsonElement list, String field) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) out.add(e.getAsJsonObject().get(field).getAsString());
        return out;
    }

    /** Taps the shown text: the nearest view holding it that listens to clicks. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Picks the item showing the text in the shown list dialog. */
    protected void pickInDialog(String text) {
        AdapterView<?>[] list = new AdapterView<?>[1];
        int[] position = new int[1];
        waitUntil(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                AdapterView<?> l = d.isShowing() ? listIn(d.getWindow().getDecorView()) : null;
                for (int i = 0; l != null && i < l.getAdapter().getCount(); i++) {
                    if (find(l.getAdapter().getView(i, null, l), text) != null) {
                        list[0] = l;
                        position[0] = i;
                        return true;
                    }
                }
            }
            return false;
        });
        list[0].performItemClick(list[0].getAdapter().getView(position[0], null, list[0]), position[0], list[0].getItemIdAtPosition(position[0]));
        later(100);
    }

    static AdapterView<?> listIn(View v) {
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) return (AdapterView<?>) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            AdapterView<?> f = listIn(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    /** The next screen the activity started, created as the system would; its controller drives its life. */
    protected ActivityController<? extends Activity> followController(Activity from) {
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

    /** What the backend answers (its data) to the logged-in user for the path and parameters. */
    protected JsonElement backend(String path, String query) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server + path + "?sid="
                    + MyApplication.getInstance().getSid() + "&" + query).openConnection();
            for (Map.Entry<String, String> h : UserManager.getSingleton().authMap(1).entrySet()) http.setRequestProperty(h.getKey(), h.getValue());
            try (java.io.Reader in = new java.io.InputStreamReader(http.getInputStream(), "UTF-8")) {
                return JsonParser.parseReader(in).getAsJsonObject().get("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row of an AdapterView at the position, as the user's tap does. */
    protected static void tapRow(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }
}
