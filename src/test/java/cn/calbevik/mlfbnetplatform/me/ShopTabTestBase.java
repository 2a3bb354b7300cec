package cn.calbevik.mlfbnetplatform.me;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.AppTestBase;
import cn.calbevik.mlfbnetplatform.R;

/** Helpers of the me and marketing tab tests: open a tile the way a user does. */
public abstract class ShopTabTestBase extends AppTestBase {

    /**
     * ButterKnife's click listeners ignore clicks until a message they posted has run; a test that
     * ended before it ran would leave the next test's tab clicks ignored (the sandbox keeps statics).
     */
    /** Logs in, opens the bottom tab, scrolls its tile grid to the tile with the text and opens it. */
    protected Activity openTile(String tel, int tab, String tile) {
        Activity main = loginAs(tel);
        main.findViewById(tab).performClick();
        later(500);
        waitUntil(() -> true);
        Fragment shown = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown = f;
        }
        View root = shown.getView();
        RecyclerView grid = root.findViewById(R.id.rv_news_list);
        for (int i = 0; i < 20 && find(root, tile) == null; i++) {
            grid.scrollBy(0, 150);
            waitUntil(() -> true);
        }
        clickRow(main, tile);
        return shown(follow(main));
    }

    /** Lets the screen's requests come back. */
    protected <T extends Activity> T shown(T screen) {
        for (int i = 0; i < 4; i++) {
            later(500);
            waitUntil(() -> true);
        }
        return screen;
    }

    /** Clicks the list row (the RecyclerView's child) that shows the text. */
    protected static void clickRow(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(a));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** Clicks the tab (of a SlidingTabLayout) whose title is the text, and lets its page load. */
    protected void clickTab(Activity a, String title) {
        View v = find(a.getWindow().getDecorView(), title);
        if (v == null) throw new AssertionError("no tab " + title + " in " + texts(a));
        ((View) v.getParent()).performClick();
        shown(a);
    }

    /** Waits (10 s at most) until the screen shows all the texts. */
    protected void shows(Activity a, String... wanted) {
        try {
            waitUntil(() -> texts(a).containsAll(java.util.Arrays.asList(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError(java.util.Arrays.toString(wanted) + " not all in " + texts(a));
        }
    }

    /** How many shown views carry the text. */
    protected static int count(Activity a, String text) {
        int n = 0;
        for (String t : texts(a)) if (t.equals(text)) n++;
        return n;
    }

}
