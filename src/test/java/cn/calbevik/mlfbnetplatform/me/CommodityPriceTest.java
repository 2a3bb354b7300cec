package cn.calbevik.mlfbnetplatform.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.core.network.response.home.HomeAddOrderResult;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.CommodityPriceActivity;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.DetailActivity;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.add.AddProductActivity;
import cn.calbevik.mlfbnetplatform.modular.me.commodity.add.AddProgrammeActivity;

import com.google.gson.JsonElement;
import com.suke.widget.SwitchButton;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stub.server.BackendServer;

public class CommodityPriceTest extends MeScreensTestBase {

    static Object field(Activity a, String name) {
        try {
            Field f = CommodityPriceActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static View page(Activity a, String fragment) {
        return ((Fragment) field(a, fragment)).getView();
    }

    /** The titles of the goods of the type the backend holds, class by class, as the tabs ask for them. */
    List<String> held(String type, String state) {
        List<String> out = new ArrayList<>();
        for (JsonElement cat : backend("v1/goods/goodsList", "type=" + type + "&state=" + state + "&channel=1&in_group=1").getAsJsonArray()) {
            out.addAll(column(cat.getAsJsonObject().get("list"), "title"));
        }
        return out;
    }

    static List<String> products(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(((HomeAddOrderResult.ListBean) list.getAdapter().getItem(i)).getTitle());
        return out;
    }

    /** The price list's project and product tabs show the goods on sale, and a product's detail. */
    @Test
    public void priceListTabsAndAProductsDetail() {
        Activity price = openFromMe("13800000002", "商品价目");
        RecyclerView projects = page(price, "projectFragment").findViewById(R.id.rv_news_list);
        List<String> heldProjects = held("2", "1");
        assertFalse(heldProjects.isEmpty());
        waitUntil(() -> column(projects, "getTitle").equals(heldProjects));

        tap(price.getWindow().getDecorView(), "产品");
        later(500);
        ListView products = page(price, "productFragment").findViewById(R.id.client_detail_listview);
        List<String> heldProducts = held("1", "1");
        waitUntil(() -> products.getAdapter() != null && products(products).equals(heldProducts));
        assertTrue(windowY(page(price, "productFragment").findViewById(R.id.client_search)) < windowY(products)); // search bar above the list
        tapRow(products, 0);
        Activity detail = follow(price);
        assertEquals(DetailActivity.class, detail.getClass());
        waitUntil(() -> heldProducts.get(0).contentEquals(((TextView) detail.findViewById(R.id.tv_1)).getText()));
    }

    /** A count-card project (period code "0") shows its single price, not a price and a validity. */
    @Test
    public void countCardProjectShowsItsSinglePrice() {
        Activity price = openFromMe("13800000002", "商品价目");
        waitUntil(() -> texts(price).contains("· 单次价格: 298元/次"));
    }

    /** The store's first boss adds a product (brand picked, no picture while off sale) and the backend keeps it. */
    @Test
    public void firstBossAddsAProduct() {
        loginAs("13800000001");
        Activity price = start(CommodityPriceActivity.class);
        // the screen's own button (its pages have buttons of the same id)
        View fab = (View) field(price, "add_fab");
        waitUntil(() -> fab.getVisibility() == View.VISIBLE);
        fab.performClick();
        pickInDialog("产品");
        Activity add = follow(price);
        assertEquals(AddProductActivity.class, add.getClass());

        ((CompoundButton) add.findViewById(R.id.redio2)).setChecked(true);
        shadowOf(add).clickMenuItem(R.id.item_ok);
        assertEquals("请选择产品品牌!", lastToast());
        later(500);
        add.findViewById(R.id.project_type).performClick();
        String brand = column(backend("v1/setting/getBaicSettingList", "type=2").getAsJsonObject().get("list"), "title").get(0);
        pickInDialog(brand);
        ((SwitchButton) add.findViewById(R.id.switch_button)).setChecked(false);
        ((TextView) add.findViewById(R.id.title_et)).setText("玫瑰精油");
        ((TextView) add.findViewById(R.id.price_et)).setText("168");
        shadowOf(add).clickMenuItem(R.id.item_ok);
        assertEquals("请输入货号!", lastToast());
        ((TextView) add.findViewById(R.id.sn_et)).setText("P0099");
        shadowOf(add).clickMenuItem(R.id.item_ok);
        waitUntil(add::isFinishing);
        assertEquals("编辑成功", lastToast());

        // off sale: the backend holds it among the store's off-sale products
        assertTrue(held("1", "0").contains("玫瑰精油"));
        // the first boss's list shows all goods (state -1), the off-sale one among them
        tap(price.getWindow().getDecorView(), "产品");
        later(500);
        ListView products = page(price, "productFragment").findViewById(R.id.client_detail_listview);
        List<String> onSale = held("1", "1");
        waitUntil(() -> products.getAdapter() != null && products(products).contains("玫瑰精油") && products(products).containsAll(onSale));
    }

    /** A store of a group can link a new nursing programme to one of the group's categories. */
    @Test
    public void programmeOfAGroupStorePicksAGroupCategory() {
        loginAs("13800000001");
        Activity price = start(CommodityPriceActivity.class);
        View fab = (View) field(price, "add_fab");
        waitUntil(() -> fab.getVisibility() == View.VISIBLE);
        fab.performClick();
        pickInDialog("护理方案");
        Activity add = follow(price);
        assertEquals(AddProgrammeActivity.class, add.getClass());

        View row = add.findViewById(R.id.group_cid_lin);
        waitUntil(row::isShown);
        String gid = backend("v1/store/getStoreInfo", "").getAsJsonObject().get("gid").getAsString();
        String category = column(backend("v1/goods/getProjectClassList", "gid=" + gid), "title").get(0);
        row.performClick();
        Dialog picker = newDialog(null, R.id.new_listview);
        tap(picker.getWindow().getDecorView(), category);
        picker.findViewById(R.id.input_ifdo_confirm).performClick();
        assertEquals(category, ((TextView) add.findViewById(R.id.group_cid_tv)).getText().toString());
    }

    /** When the brand list could not be loaded, tapping the brand row says so instead of crashing. */
    @Test
    public void brandRowWithoutTheBrandList() {
        loginAs("13800000001");
        BackendServer.stop();
        Activity add = start(AddProductActivity.class);
        later(500);
        add.findViewById(R.id.project_type).performClick();
        assertEquals("未获取到品牌", lastToast());
    }
}
