package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.me.achievement.CustomerAchievementActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

public class AchievementTest extends MeScreensTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The boss's client achievement structure shows the A, B and C classes' figures of the month. */
    @Test
    public void bossSeesTheAbcStructureOfTheMonth() {
        Activity screen = openFromMe("13800000002", "业绩跟踪");
        assertEquals(CustomerAchievementActivity.class, screen.getClass());
        JsonObject abc = backend("v1/AbcCustomerStat/peopleBusiStructure", "").getAsJsonObject();
        String a = abc.getAsJsonObject("A").getAsJsonObject("real").get("people").getAsString() + "%";
        waitUntil(() -> ((LinearLayout) screen.findViewById(R.id.people_lay1)).getChildCount() > 0);
        assertEquals(a, text(screen, R.id.people_ach1));
        later(100); // each class's figure rows stand under their own caption line
        assertTrue(windowY(screen.findViewById(R.id.people_ach1)) < windowY(screen.findViewById(R.id.people_lay1))
                && windowY(screen.findViewById(R.id.people_lay1)) < windowY(screen.findViewById(R.id.achievement_ach1)));
        assertEquals(abc.getAsJsonObject("B").getAsJsonObject("real").get("money").getAsString() + "%", text(screen, R.id.achievement_ach2));
        assertEquals(abc.getAsJsonObject("C").getAsJsonObject("real").get("people").getAsString() + "%", text(screen, R.id.people_ach3));
        // shares (%) of the store's clients (all of them classed A, B or C) and of the month's money, each rounded once
        assertEquals(100, share(screen, R.id.people_ach1) + share(screen, R.id.people_ach2) + share(screen, R.id.people_ach3));
        assertEquals(100, share(screen, R.id.achievement_ach1) + share(screen, R.id.achievement_ach2) + share(screen, R.id.achievement_ach3));
    }

    static int share(Activity a, int id) {
        return Integer.parseInt(text(a, id).replace("%", ""));
    }
}
