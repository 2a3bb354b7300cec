// Backend stand-in (the app's real server can't be had): items for sale and their stock, and the
// store's basic settings (item classes and brands, client types and sources, consume types,
// phone hiding, client locks, reminders).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Items ("goods") have a type: 1 product, 2 service (project), 3 programme (package), 4 card,
 * 5 stored-value card; category is the id of a basic setting ("basics": type 1 project classes,
 * 2 product brands, 3 client sources, 4 nursing programmes).
 */
class Me extends Routes {

    static void register() {
        on("v1/goods/goodsDetail", c -> {
            JsonObject g = Home.goodsRow(need("goods", c.s("goods_id", c.s("id"))));
            JsonArray detail = new JsonArray();
            if (g.has("items")) for (JsonElement e : g.getAsJsonArray("items")) {
                JsonObject item = db().byId("goods", s(e.getAsJsonObject(), "id"));
                if (item != null) detail.add(with(Home.goodsRow(item), "num", s(e.getAsJsonObject(), "num")));
            }
            return with(g, "category_id", s(g, "category"), "detail", detail, "group_cate", new JsonArray(),
                    "consume_type", s(g, "consume_type") == null ? "" : s(g, "consume_type"),
                    "pro_count", String.valueOf(Clients.count(toList(detail), x -> "1".equals(s(x, "type")))),
                    "card_count", String.valueOf(Clients.count(toList(detail), x -> !"1".equals(s(x, "type")))));
        });
        on("v1/goods/editGoods", c -> {
            JsonObject g = c.s("id") != null && db().byId("goods", c.s("id")) != null ? db().byId("goods", c.s("id"))
                    : insert(c, "goods", o("state", "1", "stock", "0", "image", ""));
            if (s(g, "title") == null && c.s("title") == null) {
                db().remove("goods", s(g, "id"));
                throw fail("请输入名称");
            }
            fields(c, g).addProperty("updated", now());
            if (c.s("detail") != null && c.s("detail").startsWith("[")) g.add("items", com.google.gson.JsonParser.parseString(c.s("detail")));
            return s(g, "id");
        });
        on("v1/goods/getProjectClassList", c -> classes(c, "1"));
        on("v1/goods/checkAddGoodsSwitch", c -> with(Market.bonus(c, Market.shares(c, null)), "is_forbid_add_goods",
                Staff.isBoss(c) ? "1" : "0"));
        // type 1 the store's stock, 2 clients' deposits, 4 stock-in records, 3 stock-out records
        on("v1/goods/getProductStock", c -> {
            if ("3".equals(c.s("type")) || "4".equals(c.s("type"))) {
                return o("list", page(c, newest(keyword(c, filter(of(c, "stocklogs"), x -> "4".equals(c.s("type")) == d(x, "num") >= 0), "title", "sn"), "created")));
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : keyword(c, filter(of(c, "goods"), x -> "1".equals(s(x, "type"))), "title", "sn")) {
                List<JsonObject> logs = filter(of(c, "stocklogs"), x -> s(g, "id").equals(s(x, "goods_id")));
                if ("2".equals(c.s("type")) && logs.isEmpty()) continue;
                l.add(o("sn", s(g, "sn"), "title", s(g, "title"), "num", s(g, "stock"), "money", d(g, "price") * d(g, "stock"),
                        "user", logs.isEmpty() ? "" : s(logs.get(logs.size() - 1), "user"), "type", s(g, "unit"),
                        "created", logs.isEmpty() ? s(g, "created") : s(logs.get(logs.size() - 1), "created")));
            }
            return o("list", page(c, l));
        });
        on("v1/goods/outOrInProductStock", c -> {
            if (c.s("goods_id") != null && c.s("num") != null) {
                JsonObject g = need("goods", c.s("goods_id"));
                double n = Double.parseDouble(c.s("num"));
                g.addProperty("stock", String.valueOf((int) (d(g, "stock") + n)));
                db().add("stocklogs", o("sid", c.sid(), "goods_id", s(g, "id"), "sn", s(g, "sn"), "title", s(g, "title"),
                        "num", String.valueOf((int) n), "money", n * d(g, "price"), "user", Staff.name(c.uid()),
                        "type", n >= 0 ? "入库" : "出库", "created", now()));
            }
            return o("list", page(c, newest(keyword(c, of(c, "stocklogs"), "title", "sn"), "created")));
        });

        // basic settings
        on("v1/setting/getBaicSettingList", c -> o("list", basics(c)));
        on("v1/setting/effectConsumeTypeList", c -> o("list", filter(of(c, "consumetypes"), x -> "1".equals(s(x, "state")))));
        on("v1/setting/setBasicSetting", c -> {
            if (c.s("title") == null) throw fail("请输入名称");
            JsonObject b = c.s("id") != null && db().byId("basics", c.s("id")) != null ? db().byId("basics", c.s("id"))
                    : db().add("basics", o("sid", c.sid(), "type", c.s("type", "1"), "image", "", "state", "1"));
            for (String f : new String[]{"title", "image", "state"}) if (c.s(f) != null) b.addProperty(f, c.s(f));
            return s(b, "id");
        });
        on("v1/setting/setBasicSettingState", c -> {
            need("basics", c.s("id")).addProperty("state", c.s("state", "1"));
            return "设置成功";
        });
        on("v1/setting/getCustomerTypeList", c -> {
            List<JsonObject> l = new ArrayList<>();
            // is_active 3 (the clients tab) asks for all types
            for (JsonObject t : "3".equals(c.s("is_active")) ? of(c, "ctypes") : match(c, of(c, "ctypes"), "is_active")) {
                l.add(with(copy(t), "count", Clients.count(Clients.clients(c), x -> s(t, "id").equals(s(x, "customer_type")))));
            }
            if ("1".equals(c.s("need_ungraded"))) l.add(o("id", "0", "title", "未分级", "priority", "99", "remark", "", "state", "1",
                    "count", Clients.count(Clients.clients(c), x -> db().byId("ctypes", s(x, "customer_type")) == null)));
            return o("list", l);
        });
        on("v1/setting/saveCustomerType", save("ctypes"));
        on("v1/setting/changeStateCustomerType", c -> state(c, "ctypes"));
        on("v1/setting/getConsumeTypeList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : of(c, "consumetypes")) {
                l.add(with(copy(t), "count", Clients.count(of(c, "goods"), x -> s(t, "id").equals(s(x, "consume_type")))));
            }
            return o("list", l);
        });
        on("v1/setting/saveConsumeType", save("consumetypes"));
        on("v1/setting/changeStateConsumeType", c -> state(c, "consumetypes"));
        on("v1/setting/getHiddenPhone", c -> o("list", staffFlags(c)));
        on("v1/setting/getLock", c -> o("list", staffFlags(c)));
        on("v1/setting/setHiddenTel", c -> toggle(c, "is_hidden"));
        on("v1/setting/setLock", c -> toggle(c, "is_lock"));
        on("v1/store/getRemind", c -> {
            JsonObject st = need("stores", c.sid());
            return o("appoint_remind", s(st, "appoint_remind") == null ? "30" : s(st, "appoint_remind"),
                    "consume_return_visit", s(st, "consume_return_visit") == null ? "1" : s(st, "consume_return_visit"),
                    "distance_save", s(st, "distance_save") == null ? "30" : s(st, "distance_save"));
        });
        on("v1/store/setRemind", c -> {
            String[] keys = {"appoint_remind", "consume_return_visit", "distance_save"};
            int t = c.i("type", 1);
            if (t < 1 || t > 3) throw fail("提醒类型有误");
            need("stores", c.sid()).addProperty(keys[t - 1], c.s("value", ""));
            return "设置成功";
        });
        on("v1/setting/getGoodsCategory", c -> {
            JsonObject x = filter(of(c, "goodsgroups"), g -> String.valueOf(c.s("category")).equals(s(g, "category"))).stream().findFirst().orElse(null);
            return o("list", x == null ? new JsonArray() : x.get("goods_ids"));
        });
        on("v1/setting/setGoodsCategory", c -> {
            JsonObject x = filter(of(c, "goodsgroups"), g -> String.valueOf(c.s("category")).equals(s(g, "category"))).stream().findFirst()
                    .orElseGet(() -> db().add("goodsgroups", o("sid", c.sid(), "category", c.s("category"))));
            x.add("goods_ids", Records.list(c.s("goods_ids", "")));
            return "设置成功";
        });
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** The basic settings of the type sent (state sent: only those). */
    static List<JsonObject> basics(Ctx c) {
        return match(c, of(c, "basics"), "type", "state");
    }

    /** Item classes of the store (or of the chain's stores: gid), as the class lists show them. */
    static List<JsonObject> classes(Ctx c, String type) {
        List<JsonObject> l = new ArrayList<>();
        List<JsonObject> bs = c.s("gid") == null ? of(c, "basics") : db().where("basics", b -> db().byId("stores", s(b, "sid")) != null
                && c.s("gid").equals(s(db().byId("stores", s(b, "sid")), "gid")));
        for (JsonObject b : filter(bs, x -> type.equals(s(x, "type")))) {
            l.add(with(copy(b), "name", s(b, "title"), "gid", c.s("gid", ""), "exist_sid", "1"));
        }
        return l;
    }

    static Object state(Ctx c, String kind) {
        need(kind, c.s("id")).addProperty("state", c.s("state", "1"));
        return "设置成功";
    }

    static List<JsonObject> staffFlags(Ctx c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : Staff.members(c.sid())) {
            JsonObject v = Staff.view(r);
            l.add(with(v, "is_hidden", s(r, "is_hidden") == null ? "0" : s(r, "is_hidden"), "is_lock",
                    s(r, "is_lock") == null ? "0" : s(r, "is_lock")));
        }
        return l;
    }

    static Object toggle(Ctx c, String flag) {
        JsonObject r = Staff.member(c, c.s("tid"));
        r.addProperty(flag, "1".equals(s(r, flag)) ? "0" : "1");
        return s(r, flag);
    }
}
