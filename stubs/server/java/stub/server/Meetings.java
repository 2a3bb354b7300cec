// Backend stand-in (the app's real server can't be had): the morning, pause (noon) and evening
// meetings of a store, and the dean's store records.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A store has one meeting a day ("meetings": looks/environment checks, summary, training); each
 * colleague has a line of it ("meetingstaff": her plan for the day, first/next client and
 * beautician, her summaries). What was done comes from the orders and appointments.
 */
class Meetings extends Routes {

    private static final String[] PLAN = {"customer_num", "service_num", "con_busi", "pro_busi", "card_busi", "target_customer_num"};

    static void register() {
        on("v1/meeting/morningStat", c -> {
            JsonObject m = meeting(c, today());
            List<JsonObject> d = Home.onDay(of(c, "orders"), today());
            JsonArray boss = new JsonArray();
            for (JsonObject r : Staff.members(c.sid())) {
                JsonObject l = line(c, s(r, "uid"), today());
                boss.add(o("tid", s(r, "uid"), "realname", Staff.name(s(r, "uid")), "first_customer", person(s(l, "first_customer"), true),
                        "first_tech", person(s(l, "first_tech"), false)));
            }
            JsonObject mine = line(c, c.uid(), today());
            return o("meeting_info_id", s(m, "id"), "staff_num", String.valueOf(Staff.members(c.sid()).size()),
                    "customer_num", String.valueOf(Home.uids(d).size()), "service_num", String.valueOf(filter(d, x -> "3".equals(s(x, "busi_type"))).size()),
                    "con_busi", Home.busi(d, "3"), "card_busi", Home.busi(d, "1"), "pro_busi", Home.busi(d, "2"),
                    "looks_score", String.valueOf(m.getAsJsonArray("looks_detail").size() * 10),
                    "env_score", String.valueOf(m.getAsJsonArray("env_detail").size() * 10), "boss_info", boss,
                    "looks_detail", m.get("looks_detail"), "env_detail", m.get("env_detail"),
                    "first_customer", person(s(mine, "first_customer"), true), "first_tech", person(s(mine, "first_tech"), false));
        });
        on("v1/meeting/editMorningStat", c -> {
            JsonObject m = meeting(c, today());
            if (c.p.containsKey("looks_detail")) m.add("looks_detail", ints(c.s("looks_detail")));
            if (c.p.containsKey("env_detail")) m.add("env_detail", ints(c.s("env_detail")));
            return s(m, "id");
        });
        on("v1/meeting/editMorningStatFirst", c -> edit(c, "first_customer", "first_tech"));
        // 员工计划业绩: each colleague's plan of the day as she filed it (editMorningInfo); the row's
        // second figure (product_num) stands where the app shows the planned services
        on("v1/meeting/morningView", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : Staff.members(c.sid())) {
                JsonObject p = line(c, s(r, "uid"), today());
                JsonObject v = Staff.view(r);
                l.add(o("uid", s(r, "uid"), "name", s(v, "realname"), "tel", s(v, "tel"), "image", s(v, "image"),
                        "customer_num", planned(p, "customer_num"), "product_num", planned(p, "service_num"),
                        "card_busi", planned(p, "card_busi"), "consume_busi", planned(p, "con_busi"),
                        "product_sale_busi", planned(p, "pro_busi"), "role_type", r));
            }
            return l;
        });
        on("v1/meeting/morningInfo", c -> {
            JsonObject l = line(c, c.uid(), today());
            JsonObject d = new JsonObject();
            for (String f : PLAN) d.addProperty(f, s(l, f) == null ? "0" : s(l, f));
            return d;
        });
        on("v1/meeting/editMorningInfo", c -> edit(c, PLAN));
        on("v1/meeting/editNoonInfo", c -> edit(c, PLAN));
        on("v1/meeting/editNoonStat", c -> edit(c, "next_customer", "next_tech"));
        on("v1/meeting/noonInfo", c -> {
            List<JsonObject> d = Home.onDay(Home.mine(c, "orders"), today());
            double[] plan = new double[PLAN.length];
            JsonArray boss = new JsonArray();
            for (JsonObject r : Staff.members(c.sid())) {
                JsonObject l = line(c, s(r, "uid"), today());
                if (Staff.isBoss(c) || c.uid().equals(s(r, "uid"))) for (int i = 0; i < PLAN.length; i++) plan[i] += d(l, PLAN[i]);
                boss.add(o("tid", s(r, "uid"), "realname", Staff.name(s(r, "uid")), "next_customer", person(s(l, "next_customer"), true),
                        "next_tech", person(s(l, "next_tech"), false)));
            }
            JsonObject mine = line(c, c.uid(), today());
            List<String> news = Home.uids(filter(Clients.clients(c), Home::newbee));
            return o("busi_card_busi", Home.busi(d, "1"), "busi_pro_busi", Home.busi(d, "2"), "busi_con_busi", Home.busi(d, "3"),
                    "busi_customer_num", String.valueOf(Home.uids(d).size()), "busi_valid_customer_num",
                    String.valueOf(Home.uids(filter(d, x -> d(x, "real_pay") > 0)).size()), "busi_service_num",
                    String.valueOf(filter(d, x -> "3".equals(s(x, "busi_type"))).size()),
                    "newbee_num", String.valueOf(Home.uids(filter(d, x -> news.contains(s(x, "uid")))).size()),
                    "newbee_busi", Home.busiOf(d, news), "plan_customer_num", plan[0], "plan_service_num", plan[1],
                    "plan_con_busi", plan[2], "plan_pro_busi", plan[3], "plan_card_busi", plan[4], "plan_target_customer_num", plan[5],
                    "next_customer", person(s(mine, "next_customer"), true), "next_tech", person(s(mine, "next_tech"), false),
                    "boss_info", boss);
        });

        // evening
        on("v1/meeting/nightTodayStat", c -> night(c, c.s("date", today()), false));
        on("v1/meeting/nightTomorrowStat", c -> night(c, LocalDate.now().plusDays(1).toString(), true));
        on("v1/meeting/editNightTodayStat", c -> {
            String date = c.s("date", today());
            JsonObject m = meeting(c, date);
            for (String f : new String[]{"summary", "training", "evening_summary", "be_share"}) {
                if (c.s(f) != null) {
                    m.addProperty(f, c.s(f));
                    if (c.s("tid") != null) line(c, c.s("tid"), date).addProperty(f, c.s(f));
                }
            }
            if (c.s("be_share") != null && c.s("tid") != null) line(c, c.s("tid"), date).addProperty("evening_summary_shared", c.s("be_share"));
            return s(m, "id");
        });
        on("v1/meeting/nightCustomerAnalysis", c -> {
            String date = c.s("date", today());
            List<JsonObject> d = Home.onDay(of(c, "orders"), date);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : of(c, "ctypes")) {
                List<JsonObject> cs = filter(Clients.clients(c), x -> s(t, "id").equals(s(x, "customer_type")));
                JsonArray people = new JsonArray();
                int paid = 0;
                for (JsonObject cu : cs) {
                    boolean gt0 = Home.busiOf(d, List.of(s(cu, "uid"))).compareTo("0.0") != 0;
                    if (gt0) paid++;
                    people.add(o("busi_gt_0", gt0, "realname", s(cu, "realname")));
                }
                l.add(o("id", Store.num(t, "id"), "busi_gt0_people", paid, "title", s(t, "title"), "total_people", cs.size(), "customers", people));
            }
            return l;
        });
        on("v1/meeting/nightTodayCustomer", c -> {
            String date = c.s("date", today());
            Map<String, List<JsonObject>> byClient = new LinkedHashMap<>();
            for (JsonObject x : Home.onDay(Home.mine(c, "orders"), date)) byClient.computeIfAbsent(s(x, "uid"), k -> new ArrayList<>()).add(x);
            List<JsonObject> l = new ArrayList<>();
            byClient.forEach((uid, os) -> {
                JsonObject cu = Clients.customerOrNull(uid);
                JsonObject row = cu == null ? new JsonObject() : Clients.row(cu);
                JsonArray detail = new JsonArray();
                for (JsonObject x : os) {
                    JsonArray items = new JsonArray();
                    for (JsonElement it : x.getAsJsonArray("items")) {
                        JsonObject i = it.getAsJsonObject();
                        items.add(o("title", s(i, "goods_title"), "busi_money", s(i, "price"), "busi_price", s(i, "price"),
                                "num", s(i, "goods_num"), "id", s(i, "goods_id"), "type", s(x, "busi_type")));
                    }
                    detail.add(o("cash_time", s(x, "created"), "cashier", Staff.name(s(x, "tid")), "order_id", s(x, "order_id"), "list", items));
                }
                l.add(o("uid", uid, "id", s(row, "id"), "customer_name", s(row, "realname"), "customer_tel", s(row, "tel"),
                        "customer_type_desc", s(row, "customer_type_desc"), "image", s(row, "image"), "total_income", sum(os, "real_pay"),
                        "card_sale_busi", Home.busi(os, "1"), "product_sale_busi", Home.busi(os, "2"), "consume_busi", Home.busi(os, "3"),
                        "hand_income", Home.pay(os, "3"), "card_income", Home.pay(os, "1"), "pro_income", Home.pay(os, "2"),
                        "cashier", Staff.name(s(os.get(0), "tid")), "cash_time", s(os.get(0), "created"), "three_team", "",
                        "is_newbee", cu != null && Home.newbee(cu), "gift", new JsonArray(), "order_detail", detail,
                        "order_id", s(os.get(0), "order_id")));
            });
            return o("list", l);
        });
        on("v1/meeting/nightTodayView", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : Staff.members(c.sid())) l.add(income(c, s(r, "uid"), c.s("date", today())));
            return l;
        });
        on("v1/meeting/nightTodayIncome", c -> {
            String uid = c.s("target_uid", c.uid()), date = c.s("date", today());
            List<JsonObject> d = filter(Home.onDay(of(c, "orders"), date), x -> uid.equals(s(x, "tid")));
            List<String> news = Home.uids(filter(Clients.clients(c), Home::newbee));
            return o("staff", o("uid", uid, "name", Staff.name(uid), "image", s(Staff.user(uid), "image")),
                    "total_income", sum(d, "real_pay"), "pro_income", Home.pay(d, "2"), "card_income", Home.pay(d, "1"),
                    "hand_income", Home.pay(d, "3"), "tuoke_income", Home.busiOf(d, news), "con_busi", Home.busi(d, "3"),
                    "pro_busi", Home.busi(d, "2"), "card_busi", Home.busi(d, "1"),
                    "service_num", filter(d, x -> "3".equals(s(x, "busi_type"))).size(),
                    "target_customer_num", filter(Home.planCustomers(c), x -> uid.equals(s(x, "tid"))).size(),
                    "con_customer_num", Home.uids(d).size());
        });
        on("v1/meeting/nightTomorrowStaffBusi", c -> {
            String tomorrow = LocalDate.now().plusDays(1).toString();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : Staff.members(c.sid())) {
                JsonObject p = expected(filter(of(c, "appoints"), x -> s(r, "uid").equals(s(x, "tid")) && tomorrow.equals(day(s(x, "appoint_start")))));
                JsonObject v = Staff.view(r);
                l.add(with(p, "id", s(r, "uid"), "name", s(v, "realname"), "tel", s(v, "tel"), "image", s(v, "image"), "role_info", r));
            }
            return l;
        });
        on("v1/meeting/nightTomorrowCustomer", c -> {
            String tomorrow = LocalDate.now().plusDays(1).toString();
            Map<String, List<JsonObject>> byClient = new LinkedHashMap<>();
            for (JsonObject a : filter(Home.mine(c, "appoints"), x -> tomorrow.equals(day(s(x, "appoint_start"))))) {
                byClient.computeIfAbsent(s(a, "uid"), k -> new ArrayList<>()).add(a);
            }
            List<JsonObject> l = new ArrayList<>();
            byClient.forEach((uid, as) -> {
                JsonObject cu = Clients.customerOrNull(uid);
                JsonObject row = cu == null ? new JsonObject() : Clients.row(cu);
                JsonArray list = new JsonArray();
                for (JsonElement e : Records.appointsOf(uid)) {
                    JsonObject a = e.getAsJsonObject();
                    if (tomorrow.equals(day(s(a, "appoint_start")))) {
                        list.add(with(a, "appoint_title", s(a, "title"), "tech_name", arr(Staff.name(s(need("appoints", s(a, "id")), "tid")))));
                    }
                }
                l.add(with(expected(as), "realname", s(row, "realname"), "tel", s(row, "tel"), "image", s(row, "image"),
                        "customer_type_desc", s(row, "customer_type_desc"), "is_newbee", cu != null && Home.newbee(cu), "appoint_list", list));
            });
            return l;
        });

        // store records
        on("v1/meeting/detailDeanStoreRecord", c -> {
            String date = c.s("date", today());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : filter(of(c, "storerecords"), x -> date.equals(s(x, "date"))
                    && (c.s("tid") == null || c.s("tid").equals(s(x, "tid"))))) l.add(copy(r));
            return o("records", filter(l, x -> s(x, "pic") == null || s(x, "pic").isEmpty()),
                    "pics", filter(l, x -> s(x, "pic") != null && !s(x, "pic").isEmpty()));
        });
        on("v1/meeting/addDeanStoreRecord", c -> {
            if (c.s("content") == null) throw fail("请输入记录内容");
            return s(record(c, c.s("content"), ""), "id");
        });
        on("v1/meeting/addDeanStoreRecordPic", c -> {
            String last = null;
            for (String pic : c.s("pics", "").split(",")) if (!pic.trim().isEmpty()) last = s(record(c, "", pic.trim()), "id");
            if (last == null) throw fail("请选择图片");
            return last;
        });
        on("v1/meeting/editDeanStoreRecord", c -> {
            need("storerecords", c.s("id")).addProperty("content", c.s("content", ""));
            return c.s("id");
        });
        on("v1/meeting/delDeanStoreRecord", del("storerecords", "id"));
        on("v1/meeting/delDeanStoreRecordPic", del("storerecords", "id"));
    }

    /** The store's meeting of the day (made on first use). */
    static JsonObject meeting(Ctx c, String date) {
        JsonObject m = filter(of(c, "meetings"), x -> date.equals(s(x, "date"))).stream().findFirst().orElse(null);
        return m != null ? m : db().add("meetings", o("sid", c.sid(), "date", date, "looks_detail", new JsonArray(),
                "env_detail", new JsonArray(), "summary", "", "training", "", "evening_summary", "", "be_share", "0"));
    }

    /** A colleague's line of the day's meeting (made on first use). */
    static JsonObject line(Ctx c, String tid, String date) {
        JsonObject l = filter(of(c, "meetingstaff"), x -> date.equals(s(x, "date")) && String.valueOf(tid).equals(s(x, "tid")))
                .stream().findFirst().orElse(null);
        return l != null ? l : db().add("meetingstaff", o("sid", c.sid(), "date", date, "tid", tid));
    }

    /** Sets the fields sent on the line of tid (or of the caller). */
    static Object edit(Ctx c, String... fs) {
        JsonObject l = line(c, c.s("tid", c.uid()), c.s("date", today()));
        for (String f : fs) if (c.s(f) != null) l.addProperty(f, c.s(f));
        return s(l, "id");
    }

    /** A figure of a colleague's plan of the day, 0 when she filed none. */
    static String planned(JsonObject line, String f) {
        return s(line, f) == null ? "0" : s(line, f);
    }

    static JsonObject person(String uid, boolean client) {
        if (uid == null || uid.isEmpty()) return o("uid", "", "name", "", "tel", "");
        JsonObject p = client ? Clients.customerOrNull(uid) : Staff.user(uid);
        return o("uid", uid, "name", s(p, "realname"), "tel", s(p, "tel"));
    }

    static JsonArray ints(String csv) {
        JsonArray a = new JsonArray();
        for (String x : String.valueOf(csv).split(",")) if (x.trim().matches("\\d+")) a.add(Integer.parseInt(x.trim()));
        return a;
    }

    static JsonObject record(Ctx c, String content, String pic) {
        return db().add("storerecords", o("sid", c.sid(), "meeting_info_id", c.s("meeting_info_id", s(meeting(c, today()), "id")),
                "date", c.s("date", today()), "tid", c.s("tid", c.uid()), "content", content, "pic", pic, "created", now()));
    }

    /** The day's figures (done, or for tomorrow expected from the appointments) with the summaries. */
    static JsonObject night(Ctx c, String date, boolean tomorrow) {
        JsonObject m = meeting(c, date);
        List<JsonObject> d = Home.onDay(of(c, "orders"), date);
        JsonObject figures = tomorrow ? expected(filter(of(c, "appoints"), x -> date.equals(day(s(x, "appoint_start"))))) : null;
        JsonArray boss = new JsonArray();
        for (JsonObject r : Staff.members(c.sid())) {
            JsonObject l = line(c, s(r, "uid"), date);
            boss.add(o("tid", s(r, "uid"), "realname", Staff.name(s(r, "uid")), "summary", s(l, "summary"), "evening_summary",
                    s(l, "evening_summary"), "training", s(l, "training"), "evening_summary_shared", s(l, "evening_summary_shared")));
        }
        JsonArray abc = new JsonArray(), byClass = new JsonArray();
        for (JsonObject t : of(c, "ctypes")) {
            List<String> uids = Home.uids(filter(Clients.clients(c), x -> s(t, "id").equals(s(x, "customer_type"))));
            abc.add(o("title", s(t, "title"), "busi", Home.busiOf(d, uids)));
        }
        Map<String, Double> cls = new LinkedHashMap<>();
        for (JsonObject x : d) {
            for (JsonElement it : x.getAsJsonArray("items")) {
                JsonObject g = db().byId("goods", s(it.getAsJsonObject(), "goods_id"));
                cls.merge(Home.basicTitle(g == null ? null : s(g, "category")), d(it.getAsJsonObject(), "price"), Double::sum);
            }
        }
        cls.forEach((k, v) -> byClass.add(o("title", k, "busi", v)));
        List<String> news = Home.uids(filter(Clients.clients(c), Home::newbee));
        return o("be_share", s(m, "be_share"), "tid", c.uid(), "date", date, "staff_num", String.valueOf(Staff.members(c.sid()).size()),
                "service_num", tomorrow ? s(figures, "service_num") : String.valueOf(filter(d, x -> "3".equals(s(x, "busi_type"))).size()),
                "target_customer_num", String.valueOf(Home.planCustomers(c).size()),
                "con_customer_num", tomorrow ? s(figures, "customer_num") : String.valueOf(Home.uids(d).size()),
                "card_busi", tomorrow ? s(figures, "card_busi") : String.valueOf(Home.busi(d, "1")),
                "pro_busi", tomorrow ? s(figures, "product_sale_busi") : String.valueOf(Home.busi(d, "2")),
                "sale_busi", String.valueOf(Home.busi(d, "1") + Home.busi(d, "2")), "newbee_busi", Home.busiOf(d, news),
                "con_busi", tomorrow ? s(figures, "consume_busi") : String.valueOf(Home.busi(d, "3")),
                "summary", s(m, "summary"), "training", s(m, "training"), "evening_summary", s(m, "evening_summary"),
                "boss_info", boss, "abc_busi", abc, "stat_class_busi", byClass);
    }

    /** What booked appointments are expected to bring: their services, products and cards priced. */
    static JsonObject expected(List<JsonObject> appoints) {
        double con = 0, pro = 0, card = 0;
        int services = 0;
        for (JsonObject a : appoints) {
            for (JsonElement e : a.getAsJsonArray("goods")) {
                JsonObject g = db().byId("goods", s(e.getAsJsonObject(), "id"));
                if (g == null) continue;
                double v = d(g, "price") * Math.max(1, Store.num(e.getAsJsonObject(), "num"));
                if ("1".equals(s(g, "type"))) pro += v;
                else if ("2".equals(s(g, "type"))) { con += v; services++; }
                else card += v;
            }
            for (JsonElement e : a.getAsJsonArray("cards")) {
                JsonObject k = db().byId("cards", s(e.getAsJsonObject(), "id"));
                if (k != null) { con += d(k, "price") / Math.max(1, d(k, "times_service")); services++; }
            }
        }
        return o("consume_busi", String.valueOf(con), "product_sale_busi", String.valueOf(pro), "card_busi", String.valueOf(card),
                "service_num", String.valueOf(services), "customer_num", String.valueOf(Home.uids(appoints).size()));
    }

    static JsonObject income(Ctx c, String uid, String date) {
        List<JsonObject> d = filter(Home.onDay(of(c, "orders"), date), x -> uid.equals(s(x, "tid")));
        JsonObject r = Account.role(uid, c.sid());
        return o("uid", uid, "name", Staff.name(uid), "image", s(Staff.user(uid), "image"), "role_type", r == null ? new JsonObject() : r,
                "income", String.valueOf(sum(d, "real_pay")));
    }
}
