package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.AdapterView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.me.techbusi.TechBusiActivity;
import cn.calbevik.mlfbnetplatform.modular.me.techbusi.TechIncomeBusiActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;


/** My performance and income, opened from the me tab. */
public class PerformanceTest extends ShopTabTestBase {

    /**
     * The performance screen shows her months; its menu opens the income detail of this
     * month: all her orders (today's service for 刘芳, an A类顾客, among them), then by kind.
     */
    @Test
    public void performanceAndIncome() {
        Activity perf = openTile("13800000003", R.id.iv_me_main, "我的业绩");
        assertEquals(TechIncomeBusiActivity.class, perf.getClass());
        Shadows.shadowOf(perf).clickMenuItem(R.id.item_tech_busi);
        Activity income = shown(follow(perf));
        assertEquals(TechBusiActivity.class, income.getClass());
        shows(income, "日期", "顾客", "类型", "金额", "刘芳", "A类顾客", "消耗", "258");
        pickType(income, "产品");
        waitUntil(() -> !texts(income).contains("258"));
        pickType(income, "项目");
        shows(income, "刘芳", "消耗", "258");
        assertFalse(texts(income).contains("销售"));
    }

    /** Taps the type header and picks the kind in its sheet. */
    private void pickType(Activity income, String kind) {
        Dialog before = ShadowDialog.getLatestDialog();
        find(income.getWindow().getDecorView(), "类型").performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        AdapterView<?> list = MeScreensTestBase.listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (find(list.getAdapter().getView(i, null, list), kind) != null) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no " + kind);
    }
}
