package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.modular.me.stock.StockActivity;
import cn.calbevik.mlfbnetplatform.modular.me.stock.StockManageTabFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Stock and record tabs, opened from the me tab. */
public class StockTest extends ShopTabTestBase {

    /**
     * The store's stock lists each product with its stock and value, the clients' deposits
     * the products with a move and who made it, the stock-in and stock-out tabs their moves; the
     * record tab lists the moves.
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
        clickTab(stock, "入库记录");
        List<String> want4 = List.of("货号", "商品名称", "库存", "金额", "P001", "玻尿酸精华液", "30", "11400", "没有更多数据了");
        waitUntil(() -> want4.equals(page(stock, "4")));
        clickTab(stock, "出库记录");
        List<String> want3 = List.of("货号", "商品名称", "库存", "金额", "P001", "玻尿酸精华液", "-5", "-1900", "没有更多数据了");
        waitUntil(() -> want3.equals(page(stock, "3")));

        stock.findViewById(R.id.record_item_tv).performClick();
        shows(stock, "数量", "30", "入库", "-5", "出库");
        List<String> records = texts(stock);
        int out = records.indexOf("-5"); // the goods stand in the row's first cell
        assertEquals(List.of("P001", "玻尿酸精华液", "-5", "出库"), records.subList(out - 2, out + 2));
        assertEquals(2, count(stock, "玻尿酸精华液"));
    }

    /** The texts of the stock tab of the type (the page StockManageFragment holds for that type). */
    private static List<String> page(Activity a, String type) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            all.add(f);
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        for (Fragment f : all) {
            if (f instanceof StockManageTabFragment && type.equals(f.getArguments().getString("type"))) {
                List<String> out = new ArrayList<>();
                collect(f.getView().findViewById(R.id.rv_news_list), out);
                return out;
            }
        }
        throw new AssertionError("no stock tab of type " + type);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** A keyword from the search box narrows the stock list; clearing it brings all back. */
    @Test
    public void searchNarrowsTheStockList() {
        Activity stock = openTile("13800000002", R.id.iv_me_main, "库存");
        waitUntil(() -> count(stock, "玻尿酸精华液") == 2);
        TextView search = stock.findViewById(R.id.client_search);
        assertTrue(windowY(search) < windowY(((View) search.getParent().getParent()).findViewById(R.id.rv_news_list))); // above its list
        search.setText("面膜");
        stock.findViewById(R.id.scan_tv).performClick();
        waitUntil(() -> texts(stock).contains("舒缓面膜") && count(stock, "玻尿酸精华液") == 1);
        search.setText("");
        waitUntil(() -> count(stock, "玻尿酸精华液") == 2);
    }
}
