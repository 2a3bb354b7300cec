package cn.calbevik.mlfbnetplatform.me;


import android.app.Activity;

import cn.calbevik.mlfbnetplatform.R;

import org.junit.Test;


/** The day report, opened from the me tab: the boss's and the staff's views. */
public class DayReportTest extends ShopTabTestBase {

    /** The boss sees sale, market and total tabs filled from the store's figures. */
    @Test
    public void bossSeesSaleMarketAndTotal() {
        Activity report = openTile("13800000002", R.id.iv_me_main, "今日报表");
        shows(report, "销售", "营销", "汇总", "消耗", "任务", "累计完成", "日预算", "消耗率");
        clickTab(report, "汇总");
        shows(report, "常顾客", "返店率", "一线员工数");
    }

    /** A beautician sees her own sale, consumption and client counts. */
    @Test
    public void staffSeesClientsConsumptionAndSale() {
        Activity report = openTile("13800000003", R.id.iv_me_main, "今日报表");
        shows(report, "销售", "消耗", "客数", "销售差额");
        clickTab(report, "客数");
        shows(report, "顾客类型", "今日数据", "本月累计");
    }
}
