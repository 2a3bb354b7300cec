// Backend stand-in (the app's real server can't be had): marketing (shared goods, flash sales,
// group buying, share bonuses), the online shop's orders and customers, the staff corner and
// the notes community.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An activity ("activities") offers an item with share_type (the app's codes) 2 shared goods,
 * 3 group buying, 4 flash sale; 1 is the shop (微店) itself. A share ("shares") is a sale a colleague
 * brought by sharing (username, order_money, commission, share_type). Shop orders ("shoporders")
 * have order_type 1 to 6 (to create, to serve, to pay, after-sale, refunded, done).
 */
class Market extends Routes {

    static void register() {
        on("v1/activity/shareGoods", c -> activities(c, "2", x -> true));
        // share_state 1 可分享 (not ended, on sale), 2 已失效 (ended or taken off)
        on("v1/activity/secondKills", c -> {
            JsonObject d = activities(c, "4", x -> c.s("share_state") == null
                    || "1".equals(c.s("share_state")) == (!ended(x) && !"2".equals(s(x, "state"))));
            for (JsonElement e : d.getAsJsonArray("list")) {
                JsonObject x = e.getAsJsonObject();
                with(x, "state", ended(x) ? "3" : s(x, "state"), "activity_state", now().compareTo(s(x, "start_time")) < 0 ? "1" : "2",
                        "end_time", end(x));
            }
            return d;
        });
        // state as AssmbleCommodityTabFragment reads it: 1 未启用 (taken off), 2 未开始, 3 进行中, 4 已结束; num: the group's size
        on("v1/activity/getGroupGoodsList", c -> {
            JsonObject d = activities(c, "3", x -> true);
            for (JsonElement e : d.getAsJsonArray("list")) {
                JsonObject x = e.getAsJsonObject();
                with(x, "state", "2".equals(s(x, "state")) ? "1" : now().compareTo(s(x, "start_time")) < 0 ? "2" : ended(x) ? "4" : "3",
                        "num", s(x, "suc_people_num"), "end_time", end(x));
            }
            return d;
        });
        on("v1/activity/myShareGroupList", c -> activities(c, "3", x -> c.i("state", 0) == 0
                || !filter(of(c, "groupjoins"), j -> s(x, "id").equals(s(j, "activity_id")) && c.s("state").equals(s(j, "state"))).isEmpty()));
        on("v1/activity/getGroupDetail", c -> o("list", joins(filter(of(c, "groupjoins"), x -> String.valueOf(c.s("id")).equals(s(x, "activity_id"))))));
        on("v1/activity/getStaffGroupList", c -> o("list", joins(filter(of(c, "groupjoins"), x -> c.uid().equals(s(x, "tid"))))));

        // the bonus tabs: type 1 today's records, 2 this month's (the totals are over all of hers)
        on("v1/activity/getRewardIndex", c -> {
            List<JsonObject> mine = newest(filter(of(c, "shares"), x -> c.uid().equals(s(x, "uid"))), "created");
            return with(bonus(c, mine), "list", page(c, "1".equals(c.s("type")) ? Home.onDay(mine, today())
                    : "2".equals(c.s("type")) ? Home.inMonth(mine, today()) : mine));
        });
        on("v1/activity/getRewardDetail", c -> bonus(c, shares(c, c.uid())));
        on("v1/activity/listStaffRewardDetail", c -> bonus(c, filter(shares(c, c.s("target_uid", c.uid())),
                x -> String.valueOf(s(x, "created")).startsWith(Records.monthOf(c.s("month"))))));
        on("v1/activity/getStaffRewardDetail", c -> {
            Map<String, JsonObject> byItem = new LinkedHashMap<>();
            for (JsonObject x : filter(shares(c, c.s("target_uid", c.uid())), x -> String.valueOf(s(x, "created")).startsWith(Records.monthOf(c.s("month"))))) {
                JsonObject a = db().byId("activities", s(x, "activity_id"));
                JsonObject r = byItem.computeIfAbsent(s(x, "activity_id"), k -> o("title", s(x, "title"), "image", s(x, "image"),
                        "price", a == null ? s(x, "order_money") : s(a, "price"), "scale", a == null ? "0" : s(a, "scale"), "amount", 0, "num", 0));
                r.addProperty("amount", Store.dbl(r, "amount") + d(x, "commission"));
                r.addProperty("num", Store.num(r, "num") + 1);
            }
            return new ArrayList<>(byItem.values());
        });
        on("v1/activity/getStaffRewardList", c -> {
            String m = Records.monthOf(c.s("date"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : Staff.members(c.sid())) {
                List<JsonObject> sh = filter(shares(c, s(r, "uid")), x -> String.valueOf(s(x, "created")).startsWith(m));
                l.add(o("uid", s(r, "uid"), "realname", Staff.name(s(r, "uid")), "commission", sum(sh, "commission"),
                        "share_goods", sum(filter(sh, x -> "2".equals(s(x, "share_type"))), "commission"),
                        "share_index", sum(filter(sh, x -> "1".equals(s(x, "share_type"))), "commission"),
                        "share_group_buy", sum(filter(sh, x -> "3".equals(s(x, "share_type"))), "commission"),
                        "share_second_kill", sum(filter(sh, x -> "4".equals(s(x, "share_type"))), "commission")));
            }
            return l;
        });
        on("v1/activity/myShareCommission", c -> {
            List<JsonObject> mine = shares(c, c.uid());
            List<JsonObject> orders = filter(of(c, "shoporders"), x -> c.uid().equals(s(x, "tid")));
            return o("share_index", figures(filter(mine, x -> "1".equals(s(x, "share_type")))),
                    "share_goods", figures(filter(mine, x -> "2".equals(s(x, "share_type")))),
                    "share_group", figures(filter(mine, x -> "3".equals(s(x, "share_type")))),
                    "share_second_kill", figures(filter(mine, x -> "4".equals(s(x, "share_type")))),
                    "reward_amount", String.valueOf(sum(mine, "commission")),
                    "order_statistics", o("commission", 0, "tuoke", "0", "order_quantity", String.valueOf(orders.size()),
                            "sales_amount", String.valueOf(sum(orders, "real_money")), "total", String.valueOf(orders.size())),
                    "customer_statistics", o("commission", 0, "tuoke", String.valueOf(Home.uids(mine).size()),
                            "order_quantity", "0", "sales_amount", "0", "total", String.valueOf(customers(c).size())));
        });

        // shop orders and customers
        on("v1/activity/orders", c -> {
            List<JsonObject> all = filter(of(c, "shoporders"), x -> (c.s("uid") == null || c.s("uid").equals(s(x, "c_uid")))
                    && (Staff.isBoss(c) || c.uid().equals(s(x, "tid"))));
            List<JsonObject> l = keyword(c, filter(all, x -> c.i("type", 0) == 0 || c.s("type").equals(s(x, "order_type"))), "name", "tel", "order_id");
            if (c.s("start_date") != null) l = filter(l, x -> day(s(x, "created")).compareTo(day(c.s("start_date"))) >= 0);
            if (c.s("end_date") != null) l = filter(l, x -> day(s(x, "created")).compareTo(day(c.s("end_date"))) <= 0);
            if (c.s("quick") != null) {
                int days = c.i("quick", 0) <= 1 ? 0 : c.i("quick", 0) == 2 ? 7 : 30;
                String from = java.time.LocalDate.now().minusDays(days).toString();
                l = filter(l, x -> day(s(x, "created")).compareTo(from) >= 0);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : page(c, newest(l, "created"))) {
                JsonArray titles = new JsonArray();
                for (JsonElement g : x.getAsJsonArray("goods")) titles.add(s(g.getAsJsonObject(), "title"));
                rows.add(with(x, "order_time", s(x, "created"), "goods", titles, "stakehoders", arr(Staff.name(s(x, "tid")))));
            }
            List<JsonObject> valid = filter(l, x -> !"5".equals(s(x, "order_type")));
            return o("list_stats", o("order_quantity", String.valueOf(l.size()), "order_amount", String.valueOf(sum(l, "money")),
                    "order_valid", String.valueOf(valid.size()), "order_real", String.valueOf(sum(valid, "real_money"))),
                    "order_statistics", o("today", count(Home.onDay(all, today())), "month", count(Home.inMonth(all, today())), "total", count(all)),
                    "list", rows);
        });
        on("v1/activity/order_detail", c -> {
            JsonObject x = copy(db().first("shoporders", "order_id", c.s("order_id")));
            if (x == null) throw fail("订单不存在");
            JsonArray send = new JsonArray();
            for (JsonElement g : x.getAsJsonArray("goods")) send.add(o("goods_title", s(g.getAsJsonObject(), "title"), "goods_num", s(g.getAsJsonObject(), "goods_num")));
            JsonObject st = db().byId("stores", s(x, "sid"));
            return with(x, "send_goods", send, "store", o("title", s(st, "title"), "addr", s(st, "addr")), "real_pay", s(x, "real_money"),
                    "order", o("sn", s(x, "order_id"), "created", String.valueOf(epoch(s(x, "created"))), "account", s(x, "money"), "real_account", s(x, "real_money")));
        });
        on("v1/activity/trace_express", c -> {
            JsonObject x = db().first("shoporders", "order_id", c.s("order_id"));
            if (x == null) throw fail("订单不存在");
            return x.has("express") ? x.get("express") : new JsonArray();
        });
        on("v1/activity/customers", c -> {
            List<JsonObject> l = keyword(c, customers(c), "name", "tel");
            // uid is the colleague whose customers are asked for (the ones whose orders she brought)
            if (c.s("uid") != null) l = filter(l, x -> !filter(of(c, "shoporders"),
                    o -> s(x, "c_uid").equals(s(o, "c_uid")) && c.s("uid").equals(s(o, "tid"))).isEmpty());
            // type 1: new this month, 0: all
            if (c.i("type", 0) == 1) l = filter(l, x -> String.valueOf(s(x, "register_time")).startsWith(today().substring(0, 7)));
            return o("count", String.valueOf(l.size()), "list", page(c, l));
        });

        // sharing
        on("v1/share/key", c -> "SK" + c.uid() + "S" + c.sid());
        on("v1/share/mini-username", c -> "gh_" + s(need("stores", c.sid()), "domain"));
        on("v1/share/mini-acode", c -> {
            String path = "upload/acode-" + c.sid() + "-" + c.s("type", "1") + "-" + c.s("id", "0") + ".png";
            BackendServer.objects.put(path, code(c.s("inviterUid", "") + "/" + c.s("goodsType", "") + "/" + c.s("id", "")));
            return BackendServer.base + path;
        });

        // staff corner
        on("v1/staff_corner/tabs", c -> o("tabs", db().all("cornertabs")));
        on("v1/staff_corner/items", c -> o("list", page(c, newest(filter(db().all("corner"),
                x -> c.s("tab_id") == null || c.s("tab_id").equals(s(x, "tab_id"))), "create_time"))));
        on("v1/staff_corner/item", c -> {
            JsonObject x = copy(db().first("corner", "news_id", c.s("news_id")));
            if (x == null) throw fail("文章不存在");
            return with(x, "id", s(x, "news_id"), "created", s(x, "create_time"), "share_title", s(x, "title"),
                    "share_content", s(x, "abstract"), "share_image", s(x, "image"));
        });

        // notes community
        on("v1/community/getThemeList", c -> o("list", page(c, newest(of(c, "themes"), "created"))));
        on("v1/community/getThemeInfo", c -> {
            JsonObject t = copy(need("themes", c.s("id")));
            JsonArray praise = t.getAsJsonArray("praise");
            return o("info", with(t, "is_praise", praise.toString().contains("\"" + c.uid() + "\"") ? 1 : 0, "good_count", praise.size(),
                    "comm_count", String.valueOf(comments(c.s("id")).size()), "praise", new JsonObject(), "goods", new JsonObject()));
        });
        on("v1/community/getThemeComment", c -> o("count", comments(c.s("id")).size(), "list", comments(c.s("id"))));
        on("v1/community/getReplyList", c -> o("list", page(c, filter(db().all("comments"),
                x -> String.valueOf(c.s("comment_id", c.s("id"))).equals(s(x, "comment_id"))))));
        on("v1/community/setComment", c -> {
            if (c.s("content") == null) throw fail("请输入评论内容");
            return s(db().add("comments", o("theme_id", c.s("id", c.s("tid")), "comment_id", c.s("comment_id", ""), "content", c.s("content"),
                    "type", 1, "state", 1, "created", now(), "updated", now(), "sender_user", o("uid", c.uid(), "realname", Staff.name(c.uid())),
                    "at_user", o("uid", c.s("at_uid", ""), "realname", Staff.name(c.s("at_uid"))))), "id");
        });
        on("v1/community/setPraise", c -> praise(c, true));
        on("v1/community/cancelPraise", c -> praise(c, false));
        on("v1/community/setTheme", c -> {
            if (c.s("title") == null || c.s("content") == null) throw fail("请输入标题和内容");
            return s(db().add("themes", o("sid", c.sid(), "uid", c.uid(), "title", c.s("title"), "content", c.s("content"),
                    "type", 1, "multi_imgs", Records.list(c.s("images")), "praise", new JsonArray(), "created", now(),
                    "updated", now(), "state", "1", "view_count", "0", "share_count", "0")), "id");
        });
        on("v1/community/delMyTheme", c -> {
            JsonObject t = need("themes", c.s("id"));
            if (!c.uid().equals(s(t, "uid"))) throw fail("只能删除自己的笔记");
            return del("themes", "id").run(c);
        });
    }

    /** Shares (bonus records) of a colleague (or all of the store); type 2: of the store's goods, 1: of the chain's. */
    static List<JsonObject> shares(Ctx c, String uid) {
        return newest(filter(of(c, "shares"), x -> (uid == null || uid.equals(s(x, "uid")))
                && (c.s("type") == null || c.s("type").equals(s(db().byId("activities", s(x, "activity_id")), "sid") == null ? "1" : "2"))), "created");
    }

    /** The end of an activity: an end date lasts to the end of its day. */
    static String end(JsonObject a) {
        String e = String.valueOf(s(a, "end_time"));
        return e.length() == 10 ? e + " 23:59:59" : e;
    }

    static boolean ended(JsonObject a) {
        return now().compareTo(end(a)) > 0;
    }

    static JsonObject bonus(Ctx c, List<JsonObject> l) {
        return o("comm", sum(l, "commission"), "day_comm", sum(Home.onDay(l, today()), "commission"),
                "month_comm", sum(Home.inMonth(l, today()), "commission"), "is_forbid_add_goods", "0", "list", page(c, l));
    }

    static JsonObject figures(List<JsonObject> shares) {
        return o("commission", sum(shares, "commission"), "tuoke", String.valueOf(shares.size()), "order_quantity",
                String.valueOf(shares.size()), "sales_amount", String.valueOf(sum(shares, "order_money")), "total", String.valueOf(shares.size()));
    }

    static JsonObject activities(Ctx c, String shareType, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : page(c, keyword(c, filter(of(c, "activities"), x -> shareType.equals(s(x, "share_type")) && p.test(x)), "title"))) {
            List<JsonObject> all = filter(of(c, "shares"), x -> s(a, "id").equals(s(x, "activity_id")));
            List<JsonObject> mine = filter(all, x -> c.uid().equals(s(x, "uid")));
            int joined = filter(of(c, "groupjoins"), x -> s(a, "id").equals(s(x, "activity_id"))).size();
            rows.add(with(copy(a), "join_people_num", String.valueOf(joined), "time", now(),
                    "my", o("count", String.valueOf(mine.size()), "num", String.valueOf(mine.size()), "amount", String.valueOf(sum(mine, "commission"))),
                    "store", o("count", String.valueOf(all.size()), "num", String.valueOf(all.size()), "amount", String.valueOf(sum(all, "order_money")))));
        }
        return o("group_title", s(db().byId("stores", c.sid()), "title"), "list", rows);
    }

    static List<JsonObject> joins(List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject j : l) {
            JsonObject a = db().byId("activities", s(j, "activity_id"));
            List<JsonObject> same = db().where("groupjoins", x -> s(j, "activity_id").equals(s(x, "activity_id")));
            List<JsonObject> done = filter(same, x -> "2".equals(s(x, "state")));
            r.add(with(copy(j), "share_num", String.valueOf(same.size()), "suc_num", String.valueOf(done.size()),
                    "suc_people", a == null ? "0" : s(a, "suc_people_num"), "suc_amount", String.valueOf(sum(done, "money")),
                    "commission", String.valueOf(d(j, "money") * (a == null ? 0 : d(a, "scale")) / 100)));
        }
        return r;
    }

    static JsonObject count(List<JsonObject> orders) {
        return o("number", String.valueOf(orders.size()), "amount", String.valueOf(sum(orders, "real_money")));
    }

    /** The shop's customers: everyone who ordered, with their valid orders and spending. */
    static List<JsonObject> customers(Ctx c) {
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject x : of(c, "shoporders")) by.computeIfAbsent(s(x, "c_uid"), k -> new ArrayList<>()).add(x);
        List<JsonObject> l = new ArrayList<>();
        by.forEach((uid, os) -> {
            JsonObject cu = Clients.customerOrNull(uid);
            List<JsonObject> valid = filter(os, x -> !"5".equals(s(x, "order_type")) && !"3".equals(s(x, "order_type")));
            JsonObject first = os.get(0);
            l.add(o("c_uid", uid, "name", s(first, "name"), "tel", s(first, "tel"), "image", s(first, "image"),
                    "valid_orders", String.valueOf(valid.size()), "real_amount", String.valueOf(sum(valid, "real_money")),
                    "register_time", cu == null ? day(s(first, "created")) : day(s(cu, "created")),
                    "bound_beautician", cu == null ? "" : Staff.name(s(cu, "tid")),
                    "profile", o("name", cu == null ? s(first, "name") : s(cu, "realname"), "tel", s(first, "tel"))));
        });
        return l;
    }

    static List<JsonObject> comments(String themeId) {
        return db().where("comments", x -> String.valueOf(themeId).equals(s(x, "theme_id")) && String.valueOf(s(x, "comment_id")).isEmpty());
    }

    static Object praise(Ctx c, boolean on) {
        JsonArray p = need("themes", c.s("id")).getAsJsonArray("praise");
        JsonArray keep = new JsonArray();
        for (JsonElement e : p) if (!e.getAsString().equals(c.uid())) keep.add(e);
        if (on) keep.add(c.uid());
        need("themes", c.s("id")).add("praise", keep);
        return String.valueOf(keep.size());
    }

    /** A small picture standing for the mini-program code of a share (its text drawn on it). */
    static byte[] code(String text) {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 240, 240);
        g.setColor(Color.BLACK);
        for (int i = 0; i < text.length(); i++) {
            int v = text.charAt(i) * 31 + i;
            g.fillRect(20 + (v % 10) * 20, 20 + (i % 10) * 20, 18, 18);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
