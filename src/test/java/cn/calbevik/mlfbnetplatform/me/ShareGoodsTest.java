package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.me.share.ShareCommodityActivity;
import cn.calbevik.mlfbnetplatform.modular.me.share.ShareHomePageActivity;
import cn.calbevik.mlfbnetplatform.modular.me.share.newShareCommodityActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** Share goods and the shop's home page, opened from the marketing tab. */
public class ShareGoodsTest extends ShopTabTestBase {

    /** The goods to share list the store's shared goods with price and bonus. */
    @Test
    public void sharedGoodsAreListed() {
        Activity goods = openTile("13800000002", R.id.iv_marketing_main, "分享商品");
        assertEquals(newShareCommodityActivity.class, goods.getClass());
        shows(goods, "深层补水护理体验", "198.00", "19.80", "(10%)");

        loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareCommodityActivity.class).putExtra("type", "1");
        Activity tab = shown(start(ShareCommodityActivity.class, intent));
        shows(tab, "分享商品", "深层补水护理体验");
    }

    /** The shop's home page shows the store; sharing it goes to WeChat (not installed here). */
    @Test
    public void homePageShowsTheStoreAndSharesToWeChat() {
        Activity home = openTile("13800000002", R.id.iv_marketing_main, "分享微店");
        assertEquals(ShareHomePageActivity.class, home.getClass());
        shows(home, "芳华美容·人民路店", "浙江省杭州市上城区人民路18号", "0571-88880001");
        // a user taps again until the mini program code has loaded
        waitUntil(() -> {
            home.findViewById(R.id.share_lin).performClick();
            return "请安装微信！".equals(lastToast());
        });
    }
}
