package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.me.retvisit.RetvisitActivity;
import cn.calbevik.mlfbnetplatform.modular.me.retvisit.ShopAffairsActivity;

import org.junit.Test;


/** Client care and shop affairs lists, opened from the me tab. */
public class RetvisitTest extends ShopTabTestBase {

    /** The care list shows the store's return visits; the shop affairs list its consumptions. */
    @Test
    public void careAndShopAffairsListTheStoresRecords() {
        Activity care = openTile("13800000002", R.id.iv_me_main, "回访");
        assertEquals(RetvisitActivity.class, care.getClass());
        shows(care, "刘芳", "张小雨", "美容师", "护理后感觉如何？记得多喝水");

        Activity affairs = openTile("13800000002", R.id.iv_me_main, "店务公告");
        assertEquals(ShopAffairsActivity.class, affairs.getClass());
        shows(affairs, "刘芳", "13900001001", "消耗");
    }
}
