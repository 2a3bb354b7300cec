// Backend stand-in (the app's real server can't be had): nursing records (playback), return
// visits and their templates, store affairs, skin and constitution tests, client figures.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A nursing record ("replays") follows a client's visit: state 1 waits for the beautician to write
 * it (playback to do), state 2 is written (a nursing diary). It keeps the orders of the visit.
 * As the app writes them: replay_project holds 1-based numbers of its project list, replay_plan the
 * six plan parts by position, level_doctor / level_tech / level_nursing JSON texts.
 */
class Records extends Routes {

    static void register() {
        on("v1/replay/getList", c -> {
            List<JsonObject> l = filter(Home.mine(c, "replays"), x -> c.s("state") == null || c.s("state").equals(s(x, "state")));
            if (c.s("target_uid") != null) l = filter(l, x -> c.s("target_uid").equals(s(x, "tid")));
            l = keywordOfClient(c, newest(l, "created"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : page(c, l)) rows.add(diaryRow(r));
            return o("count", String.valueOf(l.size()), "list", rows);
        });
        on("v1/replay/nurseDiaryList", c -> {
            List<JsonObject> l = filter(of(c, "replays"), x -> "2".equals(s(x, "state"))
                    && (c.s("customer_uid") == null || c.s("customer_uid").equals(s(x, "uid"))));
            if (c.s("customer_uid") == null && !Staff.isBoss(c)) l = filter(l, x -> c.uid().equals(s(x, "tid")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : page(c, keywordOfClient(c, newest(l, "replay_time")))) rows.add(diaryRow(r));
            return o("list", rows);
        });
        on("v1/replay/bossView", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : Staff.members(c.sid())) {
                List<JsonObject> mine = filter(of(c, "replays"), x -> s(r, "uid").equals(s(x, "tid")));
                List<JsonObject> today = filter(mine, x -> today().equals(s(x, "date")));
                JsonArray rows = new JsonArray();
                for (JsonObject x : today) rows.add(with(diaryRow(x), "field", s(x, "plan_projects")));
                JsonObject v = Staff.view(r);
                l.add(o("uid", s(r, "uid"), "name", s(v, "realname"), "tel", s(v, "tel"), "role_info", r,
                        "replay_count", o("todo", String.valueOf(Clients.count(today, x -> "1".equals(s(x, "state")))),
                                "done", String.valueOf(Clients.count(today, x -> "2".equals(s(x, "state")))),
                                "history_todo", String.valueOf(Clients.count(mine, x -> "1".equals(s(x, "state"))
                                        && !today().equals(s(x, "date"))))), "replay", rows));
            }
            return l;
        });
        on("v1/replay/getData", c -> o("appoint", appointsOf(c.target())));
        on("v1/replay/detail", c -> {
            JsonObject r = need("replays", c.s("id"));
            JsonObject row = diaryRow(r);
            JsonArray channels = new JsonArray();
            for (JsonObject b : filter(of(c, "basics"), x -> "3".equals(s(x, "type")))) {
                channels.add(o("id", Store.num(b, "id"), "title", s(b, "title")));
            }
            JsonArray orders = new JsonArray();
            for (JsonElement id : r.getAsJsonArray("order_ids")) {
                JsonObject x = db().first("orders", "order_id", id.getAsString());
                if (x == null) continue;
                JsonArray items = new JsonArray();
                for (JsonElement it : x.getAsJsonArray("items")) {
                    JsonObject i = it.getAsJsonObject();
                    items.add(o("busi_type", s(x, "busi_type"), "goods_title", s(i, "goods_title"), "goods_num",
                            s(i, "goods_num"), "busi_price", s(i, "price")));
                }
                orders.add(o("order_id", s(x, "order_id"), "cashier", o("name", Staff.name(s(x, "tid")), "cashier_time",
                        s(x, "created")), "order_detail", items));
            }
            return with(row, "channel_list", channels, "retData", orders, "appoint", appointsOf(s(r, "uid")),
                    "labels_add", r.get("labels_add"), "replay_project", r.get("replay_project"),
                    "replay_plan", r.get("replay_plan"), "replay_img", r.get("replay_img"));
        });
        on("v1/replay/postSave", c -> {
            // An id names the playback being edited (the to-do one, or an existing record).
            JsonObject r = c.s("id") != null ? db().byId("replays", c.s("id")) : null;
            if (r == null) {
                Clients.customer(c.target());
                r = db().add("replays", o("sid", c.sid(), "uid", c.target(), "tid", c.uid(), "type", c.s("type", "2"),
                        "date", today(), "created", now(), "labels_add", new JsonArray(), "order_ids", new JsonArray(),
                        "plan_money", "0", "plan_projects", "", "consume_busi", "0", "order_busi", "0", "channel", "1"));
            }
            // replay_plan comes as six parts joined by "_" (projects_money_award_doubt_answer_confirm
            // time), kept by position; "" when all are empty
            String[] plan = c.s("replay_plan", "").split("_", -1);
            JsonArray parts = new JsonArray();
            if (c.s("replay_plan") != null) for (int i = 0; i < 6; i++) parts.add(i < plan.length ? plan[i] : "");
            with(r, "state", "2", "replay_time", now(), "replay_project", list(c.s("replay_project")),
                    "replay_plan", parts, "replay_img", list(c.s("replay_img")),
                    "replay_memo", c.s("replay_memo", c.s("content", "")), "is_syn", c.i("is_syn", 0));
            for (String f : new String[]{"level_tech", "level_doctor", "level_nursing", "replay_channel"}) {
                if (c.s(f) != null) r.addProperty(f, c.s(f));
            }
            if (c.s("replay_label") != null) {
                JsonArray labels = new JsonArray();
                for (JsonElement e : list(c.s("replay_label"))) labels.add(o("label", e.getAsString()));
                r.add("labels_add", labels);
            }
            r.addProperty("plan_projects", plan[0]);
            if (plan.length > 1 && !plan[1].isEmpty()) r.addProperty("plan_money", plan[1]);
            return s(r, "id");
        });

        on("v1/busi/retVisitList", c -> {
            List<JsonObject> l = filter(of(c, "retvisits"), x -> c.s("target_uid") == null || c.s("target_uid").equals(s(x, "uid")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : page(c, newest(l, "created"))) {
                JsonObject cu = Clients.customerOrNull(s(x, "uid"));
                JsonObject role = Account.role(s(x, "tid"), s(x, "sid"));
                rows.add(with(x, "customer_name", s(cu, "realname"), "customer_image", s(cu, "image"), "staff_name",
                        Staff.name(s(x, "tid")), "staff_role_type", role == null ? "0" : s(role, "role_type")));
            }
            return o("list", rows);
        });
        on("v1/busi/addRetVisit", c -> {
            Clients.customer(c.target());
            if (c.s("content") == null) throw fail("请输入回访内容");
            return s(db().add("retvisits", o("sid", c.sid(), "uid", c.target(), "tid", c.uid(), "content", c.s("content"),
                    "send_channel", c.s("send_channel", "1"), "created", now())), "id");
        });
        on("v1/busi/retVisitTplList", c -> o("list", match(c, of(c, "retvisitTpls"), "type")));
        on("v1/busi/addRetVisitTpl", c -> {
            if (c.s("content") == null) throw fail("请输入模板内容");
            return s(db().add("retvisitTpls", o("sid", c.sid(), "type", c.s("type", "1"), "content", c.s("content"))), "id");
        });
        on("v1/busi/storeMatterList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : page(c, newest(filter(of(c, "orders"), o -> c.i("type", 0) == 0
                    || c.s("type").equals(matterType(o))), "created"))) {
                JsonObject cu = Clients.customerOrNull(s(x, "uid"));
                l.add(o("id", s(x, "id"), "customer_name", s(cu, "realname"), "customer_tel", s(cu, "tel"), "type", matterType(x),
                        "time", s(x, "created")));
            }
            return l;
        });

        // tests
        on("v1/customer/getReport", c -> {
            JsonObject cu = Clients.customer(c.target());
            JsonObject r = db().first("skinreports", "uid", c.target());
            JsonObject d = r == null ? o("id", "", "date", today(), "sex", s(cu, "sex")) : copy(r);
            with(d, "realname", s(cu, "realname"), "tel", s(cu, "tel"), "store_title", s(db().byId("stores", s(cu, "sid")), "title"));
            d.addProperty("date", String.valueOf(epoch(s(d, "date"))));
            return d;
        });
        on("v1/customer/saveReport", c -> {
            String uid = c.s("uid", c.target());
            Clients.customer(uid);
            JsonObject r = db().first("skinreports", "uid", uid);
            if (r == null) r = db().add("skinreports", o("uid", uid, "sid", c.sid()));
            fields(c, r);
            String date = c.s("date", today());
            if (date.matches("\\d{9,}")) date = java.time.Instant.ofEpochMilli(Long.parseLong(date) * (date.length() > 11 ? 1 : 1000))
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
            r.addProperty("date", date);
            return s(r, "id");
        });
        on("v1/ayuFeituo/myTestResult", c -> {
            JsonObject t = db().first("ayurveda", "uid", c.s("c_uid", c.target()));
            // no test: no result; a result is the app's code, a (wind) / b (fire) / c (water)
            if (t == null) return o("test_result", null, "question_list", new JsonArray());
            return o("test_result", o("test_result", s(t, "result")), "question_list", t.get("questions"));
        });

        // client and beautician figures by month
        on("v1/customer/getCustomerBusi", c -> busiByMonth(filter(of(c, "orders"), x -> c.target().equals(s(x, "uid")))));
        on("v1/busi/myPerformance", c -> busiByMonth(c.s("target_uid") != null
                ? filter(of(c, "orders"), x -> c.s("target_uid").equals(s(x, "uid"))) : Home.mine(c, "orders")));
        // month as yyyyMM; type 0 all, 1 项目 (services consumed), 2 产品, 3 卡项 (the busi_type 3, 2, 1 of the orders)
        on("v1/busi/techBusiDetail", c -> {
            String busi = new String[]{null, "3", "2", "1"}[Math.max(0, Math.min(3, c.i("type", 0)))];
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : page(c, newest(filter(Home.mine(c, "orders"), o -> String.valueOf(s(o, "created")).startsWith(monthOf(c.s("month")))
                    && (busi == null || busi.equals(s(o, "busi_type")))), "created"))) {
                JsonObject cu = Clients.customerOrNull(s(x, "uid"));
                rows.add(o("time", s(x, "created"), "customer_name", s(cu, "realname"), "customer_type",
                        cu == null ? "" : s(cu, "customer_type"), "amount", s(x, "total"),
                        "type", Clients.orderType(x), "consume_type_desc", s(x, "consume_type_desc")));
            }
            return o("list", rows, "customer_type_list", of(c, "ctypes"));
        });
        on("v1/customer/getCustomerAttendances", c -> {
            String month = monthOf(c.s("month"));
            List<JsonObject> cs = Clients.clients(c);
            if (!Staff.isBoss(c)) cs = filter(cs, x -> c.uid().equals(s(x, "tid")) || s(x, "tid") == null || s(x, "tid").isEmpty());
            else if ("-1".equals(c.s("tid"))) cs = filter(cs, x -> Staff.name(s(x, "tid")).isEmpty()); // 公共顾客
            else if (c.s("tid") != null && !"0".equals(c.s("tid"))) cs = filter(cs, x -> c.s("tid").equals(s(x, "tid"))); // 0: 全部
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cu : cs) {
                JsonArray days = new JsonArray();
                for (String d : visits(s(cu, "uid"), month)) {
                    days.add(o("day", d, "day_of_week", String.valueOf(LocalDate.parse(d).getDayOfWeek().getValue())));
                }
                if (days.size() > 0) rows.add(o("uid", s(cu, "uid"), "name", s(cu, "realname"), "customer_type",
                        s(Clients.row(cu), "customer_type_desc"), "staff_realname", Staff.name(s(cu, "tid")),
                        "number", String.valueOf(days.size()), "attendances", days));
            }
            return o("stats", o("public_quantity", String.valueOf(Clients.count(rows, x -> Staff.name(s(Clients.customerOrNull(s(x, "uid")), "tid")).isEmpty())),
                    "customer_quantity", String.valueOf(rows.size())), "list", page(c, rows));
        });
        on("v1/customer/getCustomerAttendanceDetail", c -> {
            JsonObject cu = Clients.customer(c.s("uid", c.target()));
            String month = monthOf(c.s("month"));
            JsonArray days = new JsonArray();
            for (JsonObject x : filter(Clients.orders(s(cu, "uid")), o -> String.valueOf(s(o, "created")).startsWith(month))) {
                days.add(o("day", day(s(x, "created")), "consume_money", s(x, "total"), "paid_money", s(x, "real_pay"), "isHeader", false));
            }
            return o("avatar", s(cu, "image"), "fn", s(cu, "fn"), "customer_type", s(Clients.row(cu), "customer_type_desc"),
                    "name", s(cu, "realname"), "tel", s(cu, "tel"), "create_time", s(cu, "create_time"),
                    "related_beautician", Staff.name(s(cu, "tid")), "presences", days);
        });
    }

    /** A nursing record as the lists show it, with its client. */
    static JsonObject diaryRow(JsonObject r) {
        JsonObject cu = Clients.customerOrNull(s(r, "uid"));
        JsonObject row = cu == null ? new JsonObject() : Clients.row(cu);
        return with(copy(r), "realname", s(row, "realname"), "tel", s(row, "tel"), "image", s(row, "image"),
                "customer_type_desc", s(row, "customer_type_desc"), "is_newbee", cu != null && Home.newbee(cu),
                "staff", Staff.name(s(r, "tid")), "beautician_name", Staff.name(s(r, "tid")),
                "replay_project", String.join(",", strings(r.getAsJsonArray("replay_project"))),
                "replay_plan", String.join(",", strings(r.getAsJsonArray("replay_plan"))),
                "replay_img", String.join(",", strings(r.getAsJsonArray("replay_img"))), "labels_add", "", "order_ids", "");
    }

    static List<JsonObject> keywordOfClient(Ctx c, List<JsonObject> l) {
        String k = c.s("keyword");
        return k == null ? l : filter(l, x -> Clients.clientName(s(x, "uid")).contains(k)
                || String.valueOf(s(Clients.customerOrNull(s(x, "uid")), "tel")).contains(k));
    }

    static JsonArray appointsOf(String uid) {
        JsonArray a = new JsonArray();
        for (JsonObject x : db().where("appoints", p -> String.valueOf(uid).equals(s(p, "uid")))) {
            JsonObject ap = Home.appoint(x);
            String title = ap.getAsJsonArray("service_list").size() > 0
                    ? s(ap.getAsJsonArray("service_list").get(0).getAsJsonObject(), "title") : "到店护理";
            String start = s(x, "appoint_start");
            a.add(o("id", s(x, "id"), "title", title, "appoint_start", start, "appoint_end",
                    java.time.LocalDateTime.parse(start.replace(' ', 'T')).plusMinutes(Math.round(Store.dbl(x, "service_length") * 60))
                            .toString().replace('T', ' ')));
        }
        return a;
    }

    /** A text parameter that is a JSON array or a comma list, as an array. */
    static JsonArray list(String v) {
        JsonArray a = new JsonArray();
        if (v == null) return a;
        if (v.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) a.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            return a;
        }
        for (String x : v.split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
        return a;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    /** The shop-affairs type of an order: 2 a service consumed, 3 a sale, 5 a refund. */
    static String matterType(JsonObject order) {
        return "3".equals(s(order, "busi_type")) ? "2" : "4".equals(s(order, "busi_type")) ? "5" : "3";
    }

    /** yyyy-MM from a month text in any form (2024-05, 2024年05月, 202405). */
    static String monthOf(String m) {
        String digits = m == null ? "" : m.replaceAll("\\D", "");
        return digits.length() >= 6 ? digits.substring(0, 4) + "-" + digits.substring(4, 6) : today().substring(0, 7);
    }

    /** The days of a month a client came (had a service). */
    static List<String> visits(String uid, String month) {
        List<String> l = new ArrayList<>();
        for (JsonObject x : Clients.orders(uid)) {
            String d = day(s(x, "created"));
            if (d.startsWith(month) && !l.contains(d)) l.add(d);
        }
        return l;
    }

    /** Visits, consumption and sales of the last six months, keyed by month number. */
    static JsonObject busiByMonth(List<JsonObject> orders) {
        Map<String, JsonObject> lists = new LinkedHashMap<>();
        for (String k : new String[]{"arrival", "consume", "product", "card"}) lists.put(k, new JsonObject());
        double visits = 0, consume = 0, product = 0, card = 0;
        for (int i = 5; i >= 0; i--) {
            LocalDate m = LocalDate.now().minusMonths(i);
            String ym = m.toString().substring(0, 7);
            List<JsonObject> in = filter(orders, x -> String.valueOf(s(x, "created")).startsWith(ym));
            String key = String.valueOf(m.getMonthValue());
            int v = Home.uids(in).size() == 0 ? 0 : (int) in.stream().map(x -> day(s(x, "created")) + s(x, "uid")).distinct().count();
            lists.get("arrival").addProperty(key, v);
            lists.get("consume").addProperty(key, Home.busi(in, "3"));
            lists.get("product").addProperty(key, Home.busi(in, "2"));
            lists.get("card").addProperty(key, Home.busi(in, "1"));
            visits += v;
            consume += Home.busi(in, "3");
            product += Home.busi(in, "2");
            card += Home.busi(in, "1");
        }
        return o("arrival", o("total", visits, "average", visits / 6, "list", lists.get("arrival")),
                "consume", o("total", consume, "average", consume / 6, "list", lists.get("consume")),
                "sale", o("total", product + card, "product_average", product / 6, "card_average", card / 6,
                        "product_list", lists.get("product"), "card_list", lists.get("card")));
    }
}
