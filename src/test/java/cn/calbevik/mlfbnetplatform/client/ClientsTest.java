package cn.calbevik.mlfbnetplatform.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.AppTestBase;
import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.adapter.ViewPagerAdapter;
import cn.calbevik.mlfbnetplatform.modular.client.ClientCategoryActivity;
import cn.calbevik.mlfbnetplatform.modular.client.DistributionClientFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientAdd.ClientAddActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientAllocation.AllocationActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientAllocation.StaffActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.ClientDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDistance.ClientBelowActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDistance.ClientDistanceActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDistance.ClientUnconsumedActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.OrderDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.AddNurseDiaryActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientUnbundle.UnbundleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Issue 13, the clients tab (J28-J38), as 13800000002 (boss and beautician of store 1). */
public class ClientsTest extends AppTestBase {

    /** J28: the tab lists the store's clients; the screening page counts them and opens a category. */
    @Test
    public void clientListsAndScreening() {
        Activity main = clientsTab();
        RecyclerView list = fragment(main, DistributionClientFragment.class).getView().findViewById(R.id.client_listview);
        row(list, "刘芳");
        row(list, "黄蓉");
        assertEquals(5 + 2, list.getAdapter().getItemCount()); // header + 5 clients + "no more" row

        // A type chosen (A类: 刘芳, 吴敏), the list keeps it when the pager builds the page again.
        View chip = find(fragment(main, DistributionClientFragment.class).getView().findViewById(R.id.horizontalScrollViewItemContainer), "A类顾客");
        while (!chip.hasOnClickListeners()) chip = (View) chip.getParent();
        chip.performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2 + 2);
        ViewPager tabs = main.findViewById(R.id.mViewPagerPro);
        tabs.setCurrentItem(3, false);
        later(100);
        tabs.setCurrentItem(0, false);
        RecyclerView again = ((ViewPagerAdapter) tabs.getAdapter()).getItem(0).getView().findViewById(R.id.client_listview);
        row(again, "吴敏");
        assertEquals(2 + 2, again.getAdapter().getItemCount());

        main.findViewById(R.id.screen_item_tv).performClick();
        shows(main, "1个月-3人  3个月-1人"); // not come for 1 month: 周雪, 吴敏, 黄蓉; for 3 months: 吴敏
        main.findViewById(R.id.client_activate_stv).performClick();
        Activity category = follow(main);
        assertEquals(ClientCategoryActivity.class, category.getClass());
        shows(category, "刘芳"); // came 2 days ago
        assertTrue(!texts(category.getWindow().getDecorView()).contains("吴敏")); // last came 95 days ago
    }

    /** J29: a client added by hand reaches the backend and shows in the list; no name is refused. */
    @Test
    public void addClient() {
        Activity main = clientsTab();
        RecyclerView list = fragment(main, DistributionClientFragment.class).getView().findViewById(R.id.client_listview);
        row(list, "刘芳");
        Activity add = start(ClientAddActivity.class);
        shadowOf(add).clickMenuItem(R.id.item_ok);
        assertEquals("请输入顾客姓名", lastToast());
        type(add, 0, "孙丽");
        shadowOf(add).clickMenuItem(R.id.item_ok);
        assertEquals("请输入手机号", lastToast());
        type(add, 1, "13900009999");
        shadowOf(add).clickMenuItem(R.id.item_ok);
        waitUntil(add::isFinishing);
        row(list, "孙丽");
    }

    /** J30: the detail page shows the client's figures; its info can be edited; the analysis shows. */
    @Test
    public void clientDetailEditAndAnalysis() {
        Activity detail = detail("1001");
        View head = head(detail);
        shows(head, "老顾客"); // the labels come with an answer of their own
        assertTrue(texts(head).containsAll(List.of("刘芳", "13900001001", "张小雨", "敏感肌", "老顾客", "320")));

        head.findViewById(R.id.customer_top_layout).performClick();
        Activity edit = follow(detail);
        shows(edit, "13900001001");
        type(edit, 0, "刘芳芳");
        shadowOf(edit).clickMenuItem(R.id.item_ok);
        waitUntil(edit::isFinishing);
        shows(head, "刘芳芳");

        head.findViewById(R.id.customer_analyze_lin).performClick();
        Activity busi = follow(detail);
        shows(busi, "顾客分析");
        waitUntil(() -> String.valueOf(((TextView) busi.findViewById(R.id.arrive_tv)).getText()).startsWith("总计到店人次为"));
    }

    /** J31: projects, products, care plans and top-up cards of the client. */
    @Test
    public void productsAndCards() {
        Activity detail = detail("1001");
        head(detail).findViewById(R.id.customer_project_lin).performClick();
        Activity page = follow(detail);
        shows(page, "· 补水十次卡");
        shows(page, "玻尿酸精华液");
        ViewPager tabs = page.findViewById(R.id.view_pager);
        ViewPagerAdapter pages = (ViewPagerAdapter) tabs.getAdapter();
        tabs.setCurrentItem(2);
        shows(pages.getItem(2).getView(), "· 焕颜套餐");

        // The last tab (top-up cards) drops the first pages; back on them, their lists are as they were.
        tabs.setCurrentItem(3, false);
        shows(pages.getItem(3).getView(), "· 储值卡5000");
        tabs.setCurrentItem(0, false);
        tabs.setCurrentItem(1, false);
        shows(pages.getItem(0).getView(), "· 补水十次卡");
        shows(pages.getItem(1).getView(), "玻尿酸精华液");
        shows(pages.getItem(2).getView(), "· 焕颜套餐");

        // A top-up card's records (郑丽's: topped up with 5000 five days ago, 198 paid with it today).
        Activity main = clientsTab();
        row(fragment(main, DistributionClientFragment.class).getView().findViewById(R.id.client_listview), "郑丽").performClick();
        Activity zheng = follow(main);
        shows(head(zheng), "郑丽");
        head(zheng).findViewById(R.id.customer_project_lin).performClick();
        Activity zhengPage = follow(zheng);
        ViewPager zhengTabs = zhengPage.findViewById(R.id.view_pager);
        zhengTabs.setCurrentItem(3);
        RecyclerView cards = ((ViewPagerAdapter) zhengTabs.getAdapter()).getItem(3).getView().findViewById(R.id.rv_news_list);
        row(cards, "· 储值卡5000").performClick();
        Activity records = follow(zhengPage);
        ViewPager recordTabs = records.findViewById(R.id.view_pager);
        RecyclerView topups = ((ViewPagerAdapter) recordTabs.getAdapter()).getItem(0).getView().findViewById(R.id.rv_news_list);
        row(topups, LocalDate.now().minusDays(5) + " 11:00");
        recordTabs.setCurrentItem(1);
        RecyclerView paid = ((ViewPagerAdapter) recordTabs.getAdapter()).getItem(1).getView().findViewById(R.id.rv_news_list);
        row(paid, LocalDate.now() + " 09:40");
    }

    /** J32: balance, debt, points, vouchers and beauty coins of the client. */
    @Test
    public void accountPointsVouchers() {
        Activity detail = detail("1001");
        head(detail).findViewById(R.id.customer_property_lin).performClick();
        Activity page = follow(detail);
        shows(page, "账号余额:3200元");
        shows(page, "账号欠款:0元");
    }

    /** J33: the client's orders, and an order's cashier detail. */
    @Test
    public void ordersAndOrderDetail() {
        Activity detail = detail("1001");
        head(detail).findViewById(R.id.customer_record_lin).performClick();
        Activity page = follow(detail);
        shows(page, "收银记录");
        shows(page, "¥380");
        Bundle b = new Bundle();
        b.putString("orderId", "O1002");
        Activity order = start(OrderDetailActivity.class, new Intent().putExtras(b));
        shows(order, "刘芳");
        shows(order, "玻尿酸精华液");
    }

    /** J34 and J35: nursing records and return visits of the client; one of each is added from her page. */
    @Test
    public void nursingRecordsAndReturnVisits() {
        Activity detail = detail("1001");
        head(detail).findViewById(R.id.customer_record_lin).performClick();
        Activity page = follow(detail);
        shows(page, "铺垫项目、产品:深层补水护理");

        detail.findViewById(R.id.nurse_lin).performClick();
        Activity nurse = follow(detail);
        assertEquals(AddNurseDiaryActivity.class, nurse.getClass());
        ((EditText) byId(nurse, R.id.bedding_et)).setText("光子嫩肤");
        shadowOf(nurse).clickMenuItem(R.id.item_ok);
        waitUntil(nurse::isFinishing);
        shows(page, "铺垫项目、产品:光子嫩肤"); // the nursing list reloads

        detail.findViewById(R.id.message_lin).performClick();
        Activity visit = follow(detail);
        shows(visit, "13900001001");
        ((EditText) visit.findViewById(R.id.add_nurseEt)).setText("明天记得来做补水");
        Dialog before = ShadowDialog.getLatestDialog();
        visit.findViewById(R.id.send_lin).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != before);
        ListView items = firstList(sheet.getWindow().getDecorView());
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0); // 发送短信
        waitUntil(visit::isFinishing);
        assertEquals("添加客勤维护成功", lastToast());
        ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2); // 客勤维护
        shows(page, "明天记得来做补水");
    }

    /** J36: the skin test shows the saved report and saves again; the constitution test shows its answers. */
    @Test
    public void skinAndConstitutionTests() {
        Activity detail = detail("1001");
        head(detail).findViewById(R.id.customer_detection_lin).performClick();
        Activity skin = follow(detail);
        shows(skin, "芳华美容·人民路店");
        shadowOf(skin).clickMenuItem(R.id.item_ok);
        assertEquals("请先同意顾客服务条款", lastToast());
        ((android.widget.CheckBox) byId(skin, R.id.cb_mlf_protocol)).setChecked(true);
        shadowOf(skin).clickMenuItem(R.id.item_ok);
        waitUntil(skin::isFinishing);
        assertEquals("提交成功", lastToast());

        head(detail).findViewById(R.id.customer_activity_lin).performClick();
        Activity ayurveda = follow(detail);
        shows(ayurveda, "1、你的皮肤通常是？：偏干");
    }

    /** J37: an unbound client is allocated to a beautician; it then shows in her list. */
    @Test
    public void allocateClient() {
        clientsTab();
        Bundle b = new Bundle();
        b.putInt("type", 1);
        Activity allocation = start(AllocationActivity.class, new Intent().putExtras(b));
        shows(allocation, "郑丽");
        assertTrue(!texts(allocation.getWindow().getDecorView()).contains("刘芳"));
        b = new Bundle();
        b.putString("uidStr", "1004");
        b.putInt("type", 1);
        Activity staff = start(StaffActivity.class, new Intent().putExtras(b));
        ListView lv = staff.findViewById(R.id.client_listview);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        int at = -1;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (String.valueOf(lv.getAdapter().getItem(i)).length() > 0 && texts(lv.getAdapter().getView(i, null, lv)).contains("张小雨")) at = i;
        }
        assertTrue(texts(lv).toString(), at >= 0);
        lv.performItemClick(lv, at, at);
        follow(staff); // back to the main screen once bound
        Activity again = start(AllocationActivity.class, new Intent().putExtras(allocationType(1)));
        shows(again, "黄蓉");
        assertTrue(!texts(again.getWindow().getDecorView()).contains("郑丽"));
    }

    /** J37: clients are unbound (all chosen) from the menu's unbind page; they are then among the unbound. */
    @Test
    public void unbindClients() {
        clientsTab();
        Activity unbind = start(UnbundleActivity.class, new Intent().putExtras(allocationType(1)));
        shows(unbind, "刘芳");
        shadowOf(unbind).clickMenuItem(R.id.item_ok);
        assertEquals("顾客列表为空!", lastToast());
        unbind.findViewById(R.id.all_select_lin).performClick();
        shadowOf(unbind).clickMenuItem(R.id.item_ok);
        follow(unbind); // back to the main screen once unbound
        assertEquals("解绑成功", lastToast());
        Activity allocation = start(AllocationActivity.class, new Intent().putExtras(allocationType(1)));
        shows(allocation, "刘芳");
    }

    /** J38: the warning lists: not come, not bought, low value. */
    @Test
    public void clientWarnings() {
        clientsTab();
        Activity distance = start(ClientDistanceActivity.class);
        shows(distance, "周雪"); // last came 40 days ago
        ViewPager months = distance.findViewById(R.id.view_pager);
        months.setCurrentItem(1);
        View two = ((ViewPagerAdapter) months.getAdapter()).getItem(1).getView();
        shows(two, "黄蓉"); // 65 days ago
        assertTrue(!texts(two).contains("周雪"));
        months.setCurrentItem(2);
        View three = ((ViewPagerAdapter) months.getAdapter()).getItem(2).getView();
        shows(three, "吴敏"); // 95 days ago
        assertTrue(!texts(three).contains("黄蓉"));
        Activity unconsumed = start(ClientUnconsumedActivity.class);
        shows(unconsumed, "吴敏"); // last bought 100 days ago
        Activity below = start(ClientBelowActivity.class);
        shows(below, "周雪"); // 800 on account
    }

    // ---- helpers ----

    private static Bundle allocationType(int type) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        return b;
    }

    /** Logs in and opens the clients tab the way a user does. */
    private Activity clientsTab() {
        Activity main = loginAs("13800000002");
        main.findViewById(R.id.iv_client_main).performClick();
        return main;
    }

    /** Opens a client's detail page from the list of the clients tab. */
    private Activity detail(String uid) {
        Activity main = clientsTab();
        RecyclerView list = fragment(main, DistributionClientFragment.class).getView().findViewById(R.id.client_listview);
        row(list, uid.equals("1001") ? "刘芳" : uid).performClick();
        Activity detail = follow(main);
        assertEquals(ClientDetailActivity.class, detail.getClass());
        shows(head(detail), "320"); // her points come with the info answer, which opens its rows
        return detail;
    }

    private static ListView firstList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = firstList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** The detail page's header (the first row of its list). */
    private static View head(Activity detail) {
        ListView lv = detail.findViewById(R.id.client_detail_listview);
        return lv.getAdapter().getView(0, null, lv);
    }

    /** The view with the id, also inside the rows of the screen's lists. */
    private static View byId(Activity a, int id) {
        View v = a.findViewById(id);
        if (v != null) return v;
        List<View> all = new ArrayList<>();
        all.add(a.getWindow().getDecorView());
        for (int k = 0; k < all.size(); k++) {
            View x = all.get(k);
            if (x instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) x).getAdapter() != null) {
                android.widget.AdapterView<?> av = (android.widget.AdapterView<?>) x;
                for (int i = 0; i < av.getAdapter().getCount(); i++) {
                    View r = av.getAdapter().getView(i, null, av).findViewById(id);
                    if (r != null) return r;
                }
            }
            if (x instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) x).getChildCount(); i++) all.add(((ViewGroup) x).getChildAt(i));
        }
        return null;
    }

    /** Types into the nth row of the add/edit client form through its edit dialog. */
    private void type(Activity add, int position, String text) {
        ListView lv = add.findViewById(R.id.lv_news_list);
        Dialog before = ShadowDialog.getLatestDialog();
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        Dialog d = newDialog(before, R.id.et_content);
        ((EditText) d.findViewById(R.id.et_content)).setText(text);
        d.findViewById(R.id.btn_add).performClick();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T fragment(Activity a, Class<T> type) {
        Object[] found = new Object[1];
        waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && found[0] == null) found[0] = f;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** Lays the list out tall enough for all its rows (waiting for them) and returns the row showing the text. */
    private View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private void shows(Activity a, String text) {
        shows(a.getWindow().getDecorView(), text);
    }

    /** Waits (letting frames and the network run) until the view shows the text. */
    private void shows(View v, String text) {
        long end = System.currentTimeMillis() + 10000;
        while (!texts(v).contains(text)) {
            later(50);
            if (System.currentTimeMillis() > end) throw new AssertionError(text + " not in " + texts(v));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null || t.length() == 0) t = ((TextView) v).getHint();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
        if (v instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) v).getAdapter() != null
                && ((ViewGroup) v).getChildCount() == 0) {
            android.widget.AdapterView<?> av = (android.widget.AdapterView<?>) v;
            for (int i = 0; i < av.getAdapter().getCount(); i++) collect(av.getAdapter().getView(i, null, (ViewGroup) v), out);
        }
    }
}
