package cn.calbevik.mlfbnetplatform.daily;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.AppTestBase;
import cn.calbevik.mlfbnetplatform.R;

/** Helpers of the home tab's daily jobs: opening an entry of the home tab, finding rows. */
public abstract class HomeTestBase extends AppTestBase {

    /** Logs in and opens the home tab's entry with the given text, as a tap on it does. */
    protected Activity openFromHome(String tel, String entry) {
        Activity main = loginAs(tel);
        RecyclerView list = main.findViewById(R.id.rv_news_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        for (int i = 0; find(list, entry) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            later(50);
        }
        clickRow(main, entry);
        return follow(main);
    }

    /** Waits (laying the screen out) until it shows the text. */
    protected void waitText(Activity a, String text) {
        try {
            waitUntil(() -> {
                later(20);
                return texts(a).contains(text) || scrolledTo(a, text);
            });
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows no " + text + " but " + texts(a));
        }
    }

    /** Scrolls the screen's list row by row until one shows the text. */
    private boolean scrolledTo(Activity a, String text) {
        android.widget.ListView list = findInstance(a.getWindow().getDecorView(), android.widget.ListView.class);
        for (int i = 0; list != null && i < list.getCount(); i++) {
            list.setSelection(i);
            later(20);
            if (texts(a).contains(text)) return true;
        }
        return false;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the row (of a list, grid or recycler) that shows the text. */
    protected void clickRow(Activity a, String text) {
        android.widget.ListView rows = findInstance(a.getWindow().getDecorView(), android.widget.ListView.class);
        for (int i = 0; rows != null && find(a.getWindow().getDecorView(), text) == null && i < rows.getCount(); i++) {
            rows.setSelection(i);
            later(50);
        }
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no row shows " + text + " in " + texts(a));
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T findInstance(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = findInstance(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
