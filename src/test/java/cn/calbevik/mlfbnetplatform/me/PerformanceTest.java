package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.me.techbusi.TechBusiActivity;
import cn.calbevik.mlfbnetplatform.modular.me.techbusi.TechIncomeBusiActivity;

import org.junit.Test;
import org.robolectric.Shadows;


/** J54: my performance and income, opened from the me tab. */
public class PerformanceTest extends ShopTabTestBase {

    /** J54: the performance screen shows her months; its menu opens the income detail. */
    @Test
    public void performanceAndIncome() {
        Activity perf = openTile("13800000003", R.id.iv_me_main, "我的业绩");
        assertEquals(TechIncomeBusiActivity.class, perf.getClass());
        Shadows.shadowOf(perf).clickMenuItem(R.id.item_tech_busi);
        Activity income = shown(follow(perf));
        assertEquals(TechBusiActivity.class, income.getClass());
        shows(income, "日期", "顾客", "类型", "金额");
    }
}
