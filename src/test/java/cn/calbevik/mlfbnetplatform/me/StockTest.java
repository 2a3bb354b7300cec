package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.me.stock.StockActivity;

import org.junit.Test;

import java.util.List;

/** J53: stock and record tabs, opened from the me tab. */
public class StockTest extends ShopTabTestBase {

    /**
     * J53: the store's stock lists each product with its stock and value, the clients' deposits
     * the products with a move and who made it; the record tab lists the moves.
     */
    @Test
    public void stockAndRecordTabsShowWhatTheStoreHolds() {
        Activity stock = openTile("13800000002", R.id.iv_me_main, "库存");
        assertEquals(StockActivity.class, stock.getClass());
        shows(stock, "舒缓面膜", "40", "5120", "顾客", "张小雨");
        List<String> shown = texts(stock);
        int first = shown.indexOf("玻尿酸精华液");
        assertEquals("25", shown.get(first + 1));
        assertEquals("9500", shown.get(first + 2));

        stock.findViewById(R.id.record_item_tv).performClick();
        shows(stock, "数量", "30", "入库", "-5", "出库");
        assertEquals(2, count(stock, "玻尿酸精华液"));
    }

    /** J53: a keyword from the search box narrows the stock list; clearing it brings all back. */
    @Test
    public void searchNarrowsTheStockList() {
        Activity stock = openTile("13800000002", R.id.iv_me_main, "库存");
        waitUntil(() -> count(stock, "玻尿酸精华液") == 2);
        TextView search = stock.findViewById(R.id.client_search);
        search.setText("面膜");
        stock.findViewById(R.id.scan_tv).performClick();
        waitUntil(() -> texts(stock).contains("舒缓面膜") && count(stock, "玻尿酸精华液") == 1);
        search.setText("");
        waitUntil(() -> count(stock, "玻尿酸精华液") == 2);
    }
}
