package cn.calbevik.mlfbnetplatform.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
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
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.AyurvedaTestActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.AccountFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.ScoreDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.product.TopupCardFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.OrderFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.AddNurseDiaryActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.EditNurseDiaryActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.NurseDiaryDetailActivity;
import cn.calbevik.mlfbnetplatform.modular.client.clientDetail.record.NurseDiaryFragment;
import cn.calbevik.mlfbnetplatform.modular.client.clientUnbundle.UnbundleActivity;
import cn.calbevik.mlfbnetplatform.modular.home.playback.PlaybackActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The clients tab, as 13800000002 (boss and beautician of store 1). */
public class ClientsTest extends AppTestBase {

    /** The tab lists the store's clients; the screening page counts them and opens a category. */
    @Test
    public void clientListsAndScreening() {
        Activity main = clientsTab();
        RecyclerView list = fragment(main, DistributionClientFragment.class).getView().findViewById(R.id.client_listview);
        row(list, "刘芳");
        row(list, "黄蓉");
        assertEquals(5 + 2, list.getAdapter().getItemCount()); // header + 5 clients + "no more" row
        // the menu icon stands in the top bar, above the lists
        assertTrue(windowY(main.findViewById(R.id.client_right_img)) < windowY(main.findViewById(R.id.all_fl_container)));

        // the header counts the clients whose last visit was this month, and those whose was not;
        // each opens the list it counts (吴敏 last came 95 days ago)
        View header = list.getChildAt(0);
        String came = ((TextView) header.findViewById(R.id.listitem_right_tv)).getText().toString();
        String notCame = ((TextView) header.findViewById(R.id.listitem_right_tv_sec)).getText().toString();
        assertEquals(5, Integer.parseInt(came) + Integer.parseInt(notCame));
        header.findViewById(R.id.first_relative).performClick();
        List<String> active = listed(follow(main));
        assertEquals(came, String.valueOf(active.size()));
        assertTrue(!active.contains("吴敏"));
        header.findViewById(R.id.second_relative).performClick();
        Activity awayList = follow(main);
        List<String> away = listed(awayList);
        assertEquals(notCame, String.valueOf(away.size()));
        assertTrue(away.contains("吴敏"));
        View all = find(awayList.findViewById(R.id.horizontalScrollViewItemContainer), "全部"); // its own chip lists them all
        while (!all.hasOnClickListeners()) all = (View) all.getParent();
        all.performClick();
        waitUntil(() -> listed(awayList).equals(away));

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
        // C类: 郑丽 has no synchronized colleague; her row (刘芳's before) names none
        chip = find(((ViewPagerAdapter) tabs.getAdapter()).getItem(0).getView(), "C类顾客");
        while (!chip.hasOnClickListeners()) chip = (View) chip.getParent();
        chip.performClick();
        assertTrue(!texts(row(again, "郑丽")).contains("陈思思..."));

        // the public clients' tab: those bound to no beautician
        clickText(main, "公共顾客");
        RecyclerView publicList = fragment(main, DistributionClientFragment.class, 5).getView().findViewById(R.id.client_listview);
        row(publicList, "郑丽");
        row(publicList, "黄蓉");
        assertEquals(2 + 2, publicList.getAdapter().getItemCount());

        main.findViewById(R.id.screen_item_tv).performClick();
        shows(main, "1个月-3人  3个月-1人"); // not come for 1 month: 周雪, 吴敏, 黄蓉; for 3 months: 吴敏
        main.findViewById(R.id.client_activate_stv).performClick();
        Activity category = follow(main);
        assertEquals(ClientCategoryActivity.class, category.getClass());
        shows(category, "刘芳"); // came 2 days ago
        assertTrue(!texts(category.getWindow().getDecorView()).contains("吴敏")); // last came 95 days ago
    }

    /**
     * A beautician taps through the lists as soon as the clients tab has built them, each
     * tap's refresh on its way with the list's own first load: each lists its clients once.
     */
    @Test
    public void listsTappedAtOnceListTheirClientsOnce() {
        Activity main = loginAs("13800000003");
        main.findViewById(R.id.iv_client_main).performClick();
        ViewPager[] pager = new ViewPager[1];
        while ((pager[0] = main.findViewById(R.id.mViewPagerPro)) == null || pager[0].getChildCount() < 2) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // its first pages are built and ask for their lists
        }
        ViewPagerAdapter pages = (ViewPagerAdapter) pager[0].getAdapter();
        RecyclerView publicList = pages.getItem(1).getView().findViewById(R.id.client_listview);
        for (String tab : new String[]{"公共顾客", "服务顾客", "体验顾客", "服务顾客"}) { // each builds the pages beside it
            View v = find(main.getWindow().getDecorView(), tab);
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            v.performClick();
        }
        RecyclerView trial = pages.getItem(2).getView().findViewById(R.id.client_listview);
        RecyclerView served = pages.getItem(3).getView().findViewById(R.id.client_listview);
        waitUntil(() -> publicList.getAdapter().getItemCount() > 1 && trial.getAdapter().getItemCount() > 1
                && served.getAdapter().getItemCount() > 1);
        later(500);
        assertEquals("header, 郑丽, 黄蓉, no more", 4, publicList.getAdapter().getItemCount());
        assertEquals("刘芳, 周雪, no more", 3, trial.getAdapter().getItemCount());
        assertEquals("刘芳, 周雪, no more", 3, served.getAdapter().getItemCount());
    }

    /** A client added by hand reaches the backend and shows in the list; no name is refused. */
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

    /** The detail page shows the client's figures; its info can be edited; the analysis shows. */
    @Test
    public void clientDetailEditAndAnalysis() {
        Activity detail = detail("刘芳", "320");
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

    /**
     * Projects, products, care plans and top-up cards of the client; her 次卡 with uses left
     * is usable (listed under its kind), and her stored-value card's records list its purchase and what she paid with it.
     */
    @Test
    public void productsAndCards() {
        Activity detail = detail("刘芳", "320");
        head(detail).findViewById(R.id.customer_project_lin).performClick();
        Activity page = follow(detail);
        shows(page, "· 补水十次卡");
        shows(page, "玻尿酸精华液");
        shows(page, "可用的美容项目卡1张");
        shows(page, "次卡");
        assertTrue(!texts(page.getWindow().getDecorView()).contains("不可用项目"));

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

        tabs.setCurrentItem(3, false); // 储值卡
        row(fragment(page, TopupCardFragment.class).getView().findViewById(R.id.rv_news_list), "· 储值卡5000").performClick();
        Activity records = follow(page);
        shows(records, "消费/退款记录");
        shows(records, "销售"); // the 玻尿酸精华液 she bought with it, 张小雨 at the till
        shows(records, "张小雨");
        shows(records, "充值"); // the card's purchase
    }

    /**
     * Balance, debt, points, vouchers and beauty coins of the client; the balance lists her
     * two records once, the debt none; a point record shows how its order was paid; a client who owes lists her debt.
     */
    @Test
    public void accountPointsVouchers() {
        Activity detail = detail("刘芳", "320");
        head(detail).findViewById(R.id.customer_property_lin).performClick();
        Activity page = follow(detail);
        shows(page, "账号余额:3200元");
        shows(page, "账号欠款:0元");
        View balance = accountTab(page, 1), debt = accountTab(page, 2);
        waitUntil(() -> texts(balance).contains("没有更多数据了"));
        List<String> rows = texts(balance);
        rows.removeIf(t -> t.matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(List.of("账号余额:3200元", "消费", "-380", "充值", "5000", "没有更多数据了"), rows);
        assertEquals(List.of("账号欠款:0元"), texts(debt));

        // no screen of the app opens the point detail (the list opens the order): started with its extra
        Bundle b = new Bundle();
        b.putString("orderId", "2"); // the points of her 玻尿酸精华液, paid with her stored-value card
        Activity score = start(ScoreDetailActivity.class, new Intent().putExtras(b));
        shows(score, "消费赠送");
        shows(score, "支付明细");
        shows(score, "储值卡:380元");

        Activity zhou = detail("周雪", "120"); // she owes 200: her debt tab lists the purchase that left it
        head(zhou).findViewById(R.id.customer_property_lin).performClick();
        View owed = accountTab(follow(zhou), 2);
        shows(owed, "200");
        assertTrue(texts(owed).containsAll(List.of("账号欠款:200元", "消费")));
    }

    /** The client's orders by type (all, then 消耗 only), and an order's cashier detail. */
    @Test
    public void ordersAndOrderDetail() {
        Activity detail = detail("刘芳", "320");
        head(detail).findViewById(R.id.customer_record_lin).performClick();
        Activity page = follow(detail);
        shows(page, "收银记录");
        shows(page, "¥380");
        View orders = fragment(page, OrderFragment.class).getView();
        shows(orders, "销售"); // her product and her card
        shows(orders, "消耗"); // today's service, paid by her 次卡
        Dialog before = ShadowDialog.getLatestDialog();
        orders.findViewById(R.id.shaicha_fab).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != before);
        ListView types = firstList(sheet.getWindow().getDecorView());
        types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2); // 消耗
        waitUntil(() -> { later(50); return !texts(orders).contains("¥380"); });
        shows(orders, "¥0");
        assertTrue(texts(orders).toString(), !texts(orders).contains("销售"));

        Bundle b = new Bundle();
        b.putString("orderId", "O1002");
        Activity order = start(OrderDetailActivity.class, new Intent().putExtras(b));
        shows(order, "刘芳");
        shows(order, "玻尿酸精华液");
        shows(order, "销售");
    }

    /** Nursing records and return visits of the client; one of each is added from her page. */
    @Test
    public void nursingRecordsAndReturnVisits() {
        Activity detail = detail("刘芳", "320");
        Activity playback = start(PlaybackActivity.class); // its 护理记录 tab: the records she wrote
        head(detail).findViewById(R.id.customer_record_lin).performClick();
        Activity page = follow(detail);
        shows(page, "铺垫项目、产品:深层补水护理");
        Activity record = openRow(page, "铺垫项目、产品:深层补水护理");
        assertEquals(NurseDiaryDetailActivity.class, record.getClass());
        shows(record, "面部抗衰:缺水   敏感修复:缺水敏感   皮肤管理,"); // the doctor's picks and the project
        shows(record, "服务年限:5 做脸数量:300 做背数量:50 服务总数:350");
        shows(record, "服务时间:60分钟;服务名称:深层补水护理;服务细节:洁面,补水;服务专业:产品、手法、仪器、流程满意;服务效果:补水、美白、紧致、经络、养生满意;");
        assertEquals("298", ((TextView) record.findViewById(R.id.bedding_money_stv)).getText().toString());

        addNursing(detail, "光子嫩肤");
        shows(page, "铺垫项目、产品:光子嫩肤"); // the nursing list reloads
        Activity added = openRow(page, "铺垫项目、产品:光子嫩肤"); // its plan kept part by part
        shows(added, "光子嫩肤");
        assertEquals("300", ((TextView) added.findViewById(R.id.bedding_money_stv)).getText().toString());
        // Ten more, the lists reloading after each: their second pages still bring the first records.
        for (int i = 1; i <= 10; i++) addNursing(detail, "光子嫩肤" + i);
        row(fragment(page, NurseDiaryFragment.class).getView().findViewById(R.id.rv_news_list), "铺垫项目、产品:深层补水护理");
        ViewPager playbackTabs = playback.findViewById(R.id.view_pager);
        row(((ViewPagerAdapter) playbackTabs.getAdapter()).getItem(1).getView().findViewById(R.id.rv_news_list), "铺垫项目、产品:光子嫩肤");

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

    /** A picture added to a nursing record stays with it when the record is edited and saved again. */
    @Test
    public void editedNursingRecordKeepsItsPicture() throws Exception {
        clientsTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bundle b = new Bundle();
        b.putString("id", "1"); // 刘芳's record, no pictures yet; no screen opens the edit screen: started with its extra
        Activity edit = start(EditNurseDiaryActivity.class, new Intent().putExtras(b));
        shows(edit, "皮肤状态良好");
        byId(edit, R.id.add_image_tv).performClick();
        File picked = new File(edit.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(() -> String.valueOf(lastToast()).startsWith("上传完成"));
        shadowOf(edit).clickMenuItem(R.id.item_ok);
        waitUntil(edit::isFinishing);

        Activity again = start(EditNurseDiaryActivity.class, new Intent().putExtras(b)); // saved again, unchanged
        shows(again, "皮肤状态良好");
        shadowOf(again).clickMenuItem(R.id.item_ok);
        waitUntil(again::isFinishing);
        b.putString("type", "2"); // as her nursing list opens it
        Activity record = start(NurseDiaryDetailActivity.class, new Intent().putExtras(b));
        shows(record, "皮肤状态良好");
        assertEquals(1, ((ViewGroup) byId(record, R.id.add_nine_grid_view)).getChildCount());
    }

    /** The skin test shows the saved report and saves again; the constitution test shows its answers. */
    @Test
    public void skinAndConstitutionTests() {
        Activity detail = detail("刘芳", "320");
        head(detail).findViewById(R.id.customer_detection_lin).performClick();
        Activity skin = follow(detail);
        shows(skin, "芳华美容·人民路店");
        assertEquals("女", ((TextView) byId(skin, R.id.sex_tv)).getText().toString());
        shadowOf(skin).clickMenuItem(R.id.item_ok);
        assertEquals("请先同意顾客服务条款", lastToast());
        ((android.widget.CheckBox) byId(skin, R.id.cb_mlf_protocol)).setChecked(true);
        shadowOf(skin).clickMenuItem(R.id.item_ok);
        waitUntil(skin::isFinishing);
        assertEquals("提交成功", lastToast());

        head(detail).findViewById(R.id.customer_activity_lin).performClick();
        Activity ayurveda = follow(detail);
        shows(ayurveda, "1、你的皮肤通常是？：偏干");
        android.widget.ImageView result = ayurveda.findViewById(R.id.ayurveda_result);
        assertEquals(R.drawable.ic_activity_wind, shadowOf(result.getDrawable()).getCreatedFromResId()); // result a

        Bundle untested = new Bundle();
        untested.putString("uid", "1002");
        Activity none = start(AyurvedaTestActivity.class, new Intent().putExtras(untested));
        waitUntil(() -> { later(20); return none.findViewById(R.id.ayurveda_result).getVisibility() == View.GONE; });
        assertEquals(View.VISIBLE, none.findViewById(R.id.ayurveda_no_data).getVisibility());
    }

    /** An unbound client is allocated to a beautician; it then shows in her list. */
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
        // the list fills the page beside the letter bar: Z there brings her row into view, and a tap picks her
        View bar = staff.findViewById(R.id.client_list_SideBar);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 25.5f / 27, 0));
        waitUntil(() -> find(lv, "张小雨") != null);
        View row = find(lv, "张小雨");
        while (row.getParent() != lv) row = (View) row.getParent();
        assertTrue(row.getTop() < lv.getHeight());
        lv.performItemClick(row, lv.getPositionForView(row), lv.getItemIdAtPosition(lv.getPositionForView(row)));
        follow(staff); // back to the main screen once bound
        Activity again = start(AllocationActivity.class, new Intent().putExtras(allocationType(1)));
        shows(again, "黄蓉");
        assertTrue(!texts(again.getWindow().getDecorView()).contains("郑丽"));
    }

    /** Of two ticked clients, unticking one leaves the other chosen for allocation. */
    @Test
    public void untickingOneClientKeepsTheOtherChosen() {
        clientsTab();
        Activity allocation = start(AllocationActivity.class, new Intent().putExtras(allocationType(1)));
        RecyclerView list = allocation.findViewById(R.id.client_listview);
        row(list, "郑丽").performClick();
        row(list, "黄蓉").performClick();
        row(list, "郑丽").performClick();
        assertEquals("1", ((TextView) allocation.findViewById(R.id.count_tv)).getText().toString());
        shadowOf(allocation).clickMenuItem(R.id.item_ok);
        Intent next = shadowOf(allocation).getNextStartedActivity();
        assertEquals(lastToast(), "1005", next == null ? null : next.getStringExtra("uidStr"));
    }

    /** Clients are unbound (all chosen) from the menu's unbind page; they are then among the unbound. */
    @Test
    public void unbindClients() {
        clientsTab();
        Activity shared = start(UnbundleActivity.class, new Intent().putExtras(allocationType(2))); // 删除同步
        shows(shared, "刘芳"); // served by 陈思思 too
        assertTrue(!texts(shared.getWindow().getDecorView()).contains("郑丽"));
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

    /** The warning lists: not come, not bought, low value. */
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
    private Activity detail(String name, String points) {
        Activity main = clientsTab();
        RecyclerView list = fragment(main, DistributionClientFragment.class).getView().findViewById(R.id.client_listview);
        row(list, name).performClick();
        Activity detail = follow(main);
        assertEquals(ClientDetailActivity.class, detail.getClass());
        shows(head(detail), points); // her points come with the info answer, which opens its rows
        return detail;
    }

    /** Adds a nursing record with the plan (300) from the client's page. */
    private void addNursing(Activity detail, String plan) {
        detail.findViewById(R.id.nurse_lin).performClick();
        Activity nurse = follow(detail);
        assertEquals(AddNurseDiaryActivity.class, nurse.getClass());
        ((EditText) byId(nurse, R.id.bedding_et)).setText(plan);
        ((EditText) byId(nurse, R.id.bedding_money_et)).setText("300");
        shadowOf(nurse).clickMenuItem(R.id.item_ok);
        waitUntil(nurse::isFinishing);
    }

    /** Taps the row of a list of the screen that shows the text; returns the screen it opens. */
    private Activity openRow(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        return follow(a);
    }

    /** The store's clients a client list screen lists, once its answer (and its type chips) came. */
    private List<String> listed(Activity a) {
        ViewGroup chips = a.findViewById(R.id.horizontalScrollViewItemContainer);
        waitUntil(() -> chips.getChildCount() > 0);
        RecyclerView list = a.findViewById(R.id.client_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (String name : List.of("刘芳", "周雪", "吴敏", "郑丽", "黄蓉")) if (texts(list).contains(name)) out.add(name);
        return out;
    }

    /** The view of the account tab (AccountFragment) of the type: 1 balance, 2 debt. */
    private View accountTab(Activity a, int type) {
        View[] found = new View[1];
        waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof AccountFragment && f.getView() != null && f.getArguments().getInt("type") == type) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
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

    private <T extends Fragment> T fragment(Activity a, Class<T> type) {
        return fragment(a, type, 1);
    }

    /** The first shown fragment of the type whose list type (its "type" argument) is the one given. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T fragment(Activity a, Class<T> type, int listType) {
        Object[] found = new Object[1];
        waitUntil(() -> {
            for (Fragment f : fragments(((FragmentActivity) a).getSupportFragmentManager())) {
                if (type.isInstance(f) && f.getView() != null && found[0] == null
                        && f.getArguments() != null && f.getArguments().getInt("type", 1) == listType) found[0] = f;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** The fragments of the manager and, nested, those of their child managers (a tab's pages). */
    private static List<Fragment> fragments(FragmentManager fm) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            if (f.isAdded()) out.addAll(fragments(f.getChildFragmentManager()));
        }
        return out;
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
        if (v instanceof ListView && v.getHeight() > 0) { // read as scrolled through: laid out tall enough for all its rows
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getTop() + v.getMeasuredHeight());
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null || t.length() == 0) t = ((TextView) v).getHint();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
