package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.me.marketing.spike.SpikeActivity;

import org.junit.Test;


/** Flash sales by tab, opened from the marketing tab. */
public class SpikeTest extends ShopTabTestBase {

    /**
     * The shareable tab lists the flash sale that started yesterday and ends today (an end
     * date lasts to the end of its day) as running, with its sale and original price and the time
     * to its end; the lapsed tab does not list it.
     */
    @Test
    public void flashSalesAreListedByTab() {
        Activity spike = openTile("13800000002", R.id.iv_marketing_main, "秒杀");
        assertEquals(SpikeActivity.class, spike.getClass());
        shows(spike, "可分享", "已失效", "面膜限时秒杀", "68.00", "128.00", "进行中", "距离结束仅剩：");
        assertEquals(1, count(spike, "面膜限时秒杀"));
    }
}
