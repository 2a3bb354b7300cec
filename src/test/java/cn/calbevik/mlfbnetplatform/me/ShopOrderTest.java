/*
 * Checks the shop-order screens reached from the marketing tab: the boss's order list, an order's
 * detail and express tracking, text search, and a beautician's customers with their orders. Lists
 * are checked by reading the row beans from the quick adapters through the base class's reflection
 * helper, not by screen text, so order and exact contents can be compared. One test also reads the
 * network helper's private executor to learn when every request has finished, so that an answer to
 * a superseded search would be observed if it were ever applied.
 */
package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.core.network.response.me.CustomersResult;
import cn.calbevik.mlfbnetplatform.core.network.response.me.OrdersResult;
import cn.calbevik.mlfbnetplatform.modular.me.marketing.order.CustomerOrderListActivity;
import cn.calbevik.mlfbnetplatform.modular.me.marketing.order.ExpressListActivity;
import cn.calbevik.mlfbnetplatform.modular.me.marketing.order.OrdersDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.me.marketing.order.ScanOrderActivity;
import cn.lorrenia.android.net.cache.NetworkHelper;

import com.allen.library.SuperTextView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class ShopOrderTest extends MeScreensTestBase {

    /**
     * Throws ClassCastException if the list holds rows that are not order beans.
     */
    static List<String> orderIds(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : rows(list)) out.add(((OrdersResult.DataBean.ListBean) o).getOrder_id());
        return out;
    }

    static List<String> customerNames(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : rows(list)) out.add(((CustomersResult.DataBean.ListBean) o).getName());
        return out;
    }

    /** The boss's shop orders (newest first), an order's detail and its express tracking, and a text search. */
    @Test
    public void bossSeesOrdersTheirDetailExpressAndSearch() {
        Activity orders = openFromMarketing("13800000002", "顾客订单");
        RecyclerView all = shownList(orders.getWindow().getDecorView());
        waitUntil(() -> !rows(all).isEmpty());
        // The expected order is the fixture orders newest first; a change in sorting shows up
        // here.
        assertEquals(List.of("S20002", "S20003", "S20001"), orderIds(all));

        // Index 0 is a data row; tapRow adds the adapter's header count before scrolling to it and
        // clicking.
        tapRow(all, 0);
        Activity detail = follow(orders);
        assertEquals(OrdersDetailActivity.class, detail.getClass());
        // Waits for the order id first, because the detail is filled only when its request
        // answers; the amount is then checked on the loaded view.
        waitUntil(() -> texts(detail).contains("S20002"));
        assertTrue(texts(detail).toString(), texts(detail).contains("68.00"));

        detail.findViewById(R.id.express_tv).performClick();
        Activity express = follow(detail);
        assertEquals(ExpressListActivity.class, express.getClass());
        waitUntil(() -> texts(express).contains("已签收"));
        assertTrue(texts(express).contains("SF1234567890"));

        // The scan menu item opens the search screen.
        shadowOf(orders).clickMenuItem(R.id.item_scan);
        Activity scan = follow(orders);
        assertEquals(ScanOrderActivity.class, scan.getClass());
        TextView search = scan.findViewById(R.id.client_search);
        search.setText("郑丽");
        // Simulates the keyboard's search key, which is what starts the query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = shownList(scan.getWindow().getDecorView());
        waitUntil(() -> !rows(found).isEmpty());
        // Only 郑丽's order is expected for her name.
        assertEquals(List.of("S20001"), orderIds(found));
    }

    /** A new order search started while the earlier one's answer is still coming shows only the new search's orders. */
    @Test
    public void aNewSearchShowsNoOrdersOfTheEarlierSearch() throws Exception {
        Activity orders = openFromMarketing("13800000002", "顾客订单");
        shadowOf(orders).clickMenuItem(R.id.item_scan);
        Activity scan = follow(orders);
        TextView search = scan.findViewById(R.id.client_search);
        search.setText("周雪");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the main thread hands on no answer before the second search starts
        search.setText("郑丽");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = shownList(scan.getWindow().getDecorView());
        // both searches' answers have come and are handed on
        Field f = NetworkHelper.class.getDeclaredField("executor");
        f.setAccessible(true);
        ThreadPoolExecutor network = (ThreadPoolExecutor) f.get(NetworkHelper.getInstance());
        // The pool counts as idle once no thread is active and the queue is empty; then neither
        // search can still be running or waiting.
        waitUntil(() -> !rows(found).isEmpty() && network.getActiveCount() == 0 && network.getQueue().isEmpty());
        // Gives the main thread time to hand on answers that were posted just as the pool went
        // idle.
        later(100);
        // A leftover answer to the 周雪 search would add her order here.
        assertEquals(List.of("S20001"), orderIds(found));
    }

    /** A beautician's own shop customers (all and new this month) and one customer's orders. */
    @Test
    public void beauticianSeesHerCustomersAndACustomersOrders() {
        Activity mine = openFromMarketing("13800000003", "我的顾客");
        // Both counts come from the loaded summary, so their appearance marks the data as arrived.
        waitUntil(() -> texts(mine).contains("顾客数:2") && texts(mine).contains("新客数:1"));
        assertTrue(texts(mine).contains("新客数:1"));
        // The first shown RecyclerView is taken as the new-this-month list, which holds 郑丽 alone.
        RecyclerView newOnes = shownList(mine.getWindow().getDecorView());
        assertEquals(List.of("郑丽"), customerNames(newOnes));

        // Opens that customer's order list.
        tapRow(newOnes, 0);
        Activity list = follow(mine);
        assertEquals(CustomerOrderListActivity.class, list.getClass());
        RecyclerView all = shownList(list.getWindow().getDecorView());
        waitUntil(() -> !rows(all).isEmpty());
        assertEquals(List.of("S20001"), orderIds(all));

        // every state tab keeps to this customer: 周雪's S20002 waits for delivery, 郑丽 has none
        tap(list.getWindow().getDecorView(), "待发货");
        ViewPager pager = list.findViewById(R.id.mViewPager);
        // The tab's page may not have a view yet; the summary line starting with 订单金额: is taken as
        // the sign that its request has answered.
        waitUntil(() -> {
            View page = ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            View stats = page == null ? null : page.findViewById(R.id.order_stv);
            return stats != null && String.valueOf(((SuperTextView) stats).getRightString()).startsWith("订单金额:");
        });
        // Read from the current page, since every tab page has its own list under the same id.
        RecyclerView toDeliver = ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.rv_news_list);
        // An empty list proves 周雪's awaiting-delivery order does not leak into 郑丽's tab.
        assertEquals(List.of(), orderIds(toDeliver));
    }
}
