// Backend stand-in (the app's real server can't be had): the home page figures, messages,
// appointments and the items they book, workloads, month targets and guest figures.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Sales figures come from the orders: busi_type 1 is a card sale (card_busi), 2 a product sale
 * (pro_busi), 3 a service consumed (con_busi). A boss sees the store, a beautician her own.
 * Appointments ("appoints") hold a client (uid), a beautician (tid), appoint_start, service_length
 * (hours, as the app picks them: 0.5 to 8), state (1 booked, 2 confirmed) and the cards and goods
 * booked ([{id, num}]).
 */
class Home extends Routes {

    static void register() {
        on("v1/main/index", c -> {
            List<JsonObject> all = mine(c, "orders"), d = onDay(all, today()), m = inMonth(all, today());
            return o("card_busi", busi(d, "1"), "product_busi", busi(d, "2"), "consume_busi", busi(d, "3"),
                    "card_busi_day", busi(d, "1"), "product_busi_day", busi(d, "2"), "consume_busi_day", busi(d, "3"),
                    "card_busi_month", busi(m, "1"), "product_busi_month", busi(m, "2"), "consume_busi_month", busi(m, "3"),
                    "card_income", pay(m, "1"), "pro_income", pay(m, "2"), "hand_income", pay(m, "3"));
        });

        // messages
        on("v1/notice/getNoticeUnRead", c -> {
            JsonObject m = new JsonObject();
            int all = 0;
            for (JsonObject md : db().all("models")) {
                int n = unread(c, s(md, "id")).size();
                m.addProperty(s(md, "id"), n);
                all += n;
            }
            m.addProperty("count", all);
            return m;
        });
        on("v1/notice/getModelList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject md : db().all("models")) l.add(with(copy(md), "read_count", unread(c, s(md, "id")).size()));
            return l;
        });
        on("v1/notice/getNoticeList", c -> {
            List<JsonObject> l = newest(filter(notices(c), x -> c.s("mid") == null || c.s("mid").equals(s(x, "mid"))), "created");
            for (JsonObject x : l) if (!Clients.operators(with(new JsonObject(), "operators", x.get("read"))).contains(c.uid())) x.getAsJsonArray("read").add(c.uid());
            return o("list", page(c, l));
        });

        // appointments
        on("v1/appoint/weekList", c -> {
            LocalDate monday = LocalDate.parse(dashed(c.s("monday", LocalDate.now().with(DayOfWeek.MONDAY).toString())));
            List<JsonObject> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                String day = monday.plusDays(i).toString();
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject a : appoints(c, x -> day.equals(day(s(x, "appoint_start"))))) {
                    l.add(o("id", s(a, "id"), "uid", s(a, "uid"), "name", Clients.clientName(s(a, "uid")), "tech_name",
                            Staff.name(s(a, "tid")), "channel", s(a, "channel"), "state", s(a, "state"), "be_present",
                            "2".equals(s(a, "state")) ? "1" : "0", "is_month_plan",
                            db().first("plancustomers", "uid", s(a, "uid")) != null, "date", day));
                }
                days.add(o("date_str", day, "list", l));
            }
            return days;
        });
        onRaw("v1/appoint/detail", c -> {
            if (c.s("id") != null) {
                // the detail reads date as yyyyMMdd (it looks it up among TimeUtils.mondayToSunday()) and
                // appoint_start as the time, HH:mm, as its time picker writes it and its save sends it back
                JsonObject a = appoint(need("appoints", c.s("id")));
                return with(a, "date", s(a, "date").replace("-", ""), "appoint_start", s(a, "appoint_start").substring(11));
            }
            String day = dashed(c.s("day", today()));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : appoints(c, x -> day.equals(day(s(x, "appoint_start"))))) l.add(appoint(a));
            return o("count", l.size(), "list", l);
        });
        on("v1/appoint/postSave", c -> {
            JsonObject a = c.s("id") != null ? need("appoints", c.s("id"))
                    : db().add("appoints", o("sid", c.sid(), "tid", c.uid(), "state", "1", "channel", "1", "created", now(),
                    "cards", new JsonArray(), "goods", new JsonArray()));
            String date = c.s("date") != null ? dashed(c.s("date")) : day(s(a, "appoint_start"));
            String time = c.s("time", s(a, "appoint_start") == null ? "10:00" : s(a, "appoint_start").substring(11));
            if (date == null || c.s("customer_uid", s(a, "uid")) == null) {
                db().remove("appoints", s(a, "id"));
                throw fail("请选择顾客和预约时间");
            }
            with(a, "uid", c.s("customer_uid", s(a, "uid")), "appoint_start", date + " " + time,
                    "service_length", c.s("service_length", s(a, "service_length")), "memo", c.s("memo", s(a, "memo")),
                    "customer_style", c.s("customer_style", s(a, "customer_style")));
            if (c.p.containsKey("cards_id")) a.add("cards", picks(c.s("cards_id")));
            if (c.p.containsKey("goods_id")) a.add("goods", picks(c.s("goods_id")));
            return s(a, "id");
        });
        on("v1/appoint/postConfirm", c -> {
            need("appoints", c.s("id")).addProperty("state", "2");
            return "已确认";
        });
        on("v1/appoint/postDel", del("appoints", "id"));
        on("v1/appoint/databord", c -> {
            String day = dashed(c.s("date", today()));
            Map<String, JsonObject> byType = new LinkedHashMap<>();
            for (JsonObject a : appoints(c, x -> day.equals(day(s(x, "appoint_start"))))) {
                for (JsonElement g : a.getAsJsonArray("goods")) {
                    JsonObject goods = db().byId("goods", g.getAsJsonObject().get("id").getAsString());
                    if (goods == null) continue;
                    JsonObject t = byType.computeIfAbsent(s(goods, "category"), k -> o("consume_type", k, "consume_title",
                            basicTitle(k), "people", "0", "people_info", new JsonArray()));
                    JsonObject cu = Clients.customerOrNull(s(a, "uid"));
                    t.getAsJsonArray("people_info").add(o("uid", s(a, "uid"), "realname", s(cu, "realname"),
                            "customer_type_desc", cu == null ? "" : s(Clients.row(cu), "customer_type_desc"), "appoint_id", s(a, "id")));
                    t.addProperty("people", String.valueOf(t.getAsJsonArray("people_info").size()));
                }
            }
            return new ArrayList<>(byType.values());
        });

        // what can be booked
        on("v1/goods/goodsList", c -> {
            Map<String, JsonObject> cats = new LinkedHashMap<>();
            for (JsonObject g : goods(c)) {
                String cat = basicTitle(s(g, "category"));
                cats.computeIfAbsent(cat, k -> o("category_name", k, "list", new JsonArray()))
                        .getAsJsonArray("list").add(with(goodsRow(g), "category_name", cat));
            }
            return new ArrayList<>(cats.values());
        });
        on("v1/goods/getConsumeCustomer", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : Clients.cards(c.target())) {
                if (!"0".equals(c.s("type", "0")) && !c.s("type").equals(String.valueOf(Store.num(k, "type")))) continue;
                l.add(with(copy(k), "expire_time", Store.num(k, "expire_time") == 0 && s(k, "expire_time") != null
                        && s(k, "expire_time").length() >= 10 ? s(k, "expire_time") : "0", "goods_category", s(k, "category_name"), "price_remain", s(k, "remain_money"),
                        "price_single", String.valueOf(d(k, "price") / Math.max(1, d(k, "times_service"))),
                        "consume_busi", "0", "number", 1, "is_low_turnover", false, "times_limit", s(k, "times_service")));
            }
            return l;
        });

        // workloads
        on("v1/appoint/workloadStat", c -> workload(c, c.target()));
        on("v1/appoint/workloadList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : Staff.members(c.sid())) {
                JsonObject w = workload(c, s(r, "uid"));
                List<JsonObject> m = inMonth(filter(of(c, "orders"), x -> s(r, "uid").equals(s(x, "tid"))), today());
                l.add(with(Staff.view(r), "tid", s(r, "uid"), "customer_num", w.get("customer_num"), "service_num",
                        w.get("service_num"), "con_busi", busi(m, "3"), "card_busi", busi(m, "1"), "pro_busi", busi(m, "2"),
                        "stats", w));
            }
            return l;
        });

        // month targets
        on("v1/plan/bossMonthPlan", c -> {
            JsonObject d = new JsonObject();
            for (String k : new String[]{"con", "pro", "card", "tuoke"}) {
                JsonArray detail = new JsonArray();
                double sum = 0;
                for (JsonObject r : Staff.members(c.sid())) {
                    JsonObject p = plan(c, s(r, "uid"));
                    sum += d(p, k);
                    detail.add(o("uid", s(r, "uid"), "name", Staff.name(s(r, "uid")), "target", s(p, k) == null ? "0" : s(p, k),
                            "is_blauer", Store.num(r, "is_blauer")));
                }
                d.add(k, o("sum", sum, "detail", detail));
            }
            return d;
        });
        on("v1/plan/editBossMonthPlan", c -> {
            for (String k : new String[]{"con", "pro", "card", "tuoke"}) {
                for (String pair : c.s(k + "_detail", "").split("_")) {
                    String[] uv = pair.split(":");
                    if (uv.length == 2) {
                        JsonObject p = plan(c, uv[0]);
                        if (!p.has("id")) db().add("plans", with(p, "sid", c.sid(), "month", month(c), "uid", uv[0]));
                        p.addProperty(k, uv[1]);
                    }
                }
            }
            return "保存成功";
        });
        on("v1/plan/bossStat", c -> {
            List<JsonObject> m = inMonth(of(c, "orders"), today());
            JsonObject d = o("customer_task", task(planSum(c, "tuoke"), planCustomers(c).size(), busiOf(m, planUids(c))),
                    "con_task", task(planSum(c, "con"), busi(m, "3"), null), "pro_task", task(planSum(c, "pro"), busi(m, "2"), null),
                    "sale_task", task(planSum(c, "card"), busi(m, "1"), null));
            String[] keys = {"a_info", "b_info", "c_info"};
            JsonArray types = new JsonArray();
            List<JsonObject> ctypes = of(c, "ctypes");
            for (int i = 0; i < ctypes.size(); i++) {
                JsonObject t = ctypes.get(i);
                List<String> uids = uids(filter(Clients.clients(c), x -> s(t, "id").equals(s(x, "customer_type"))));
                List<String> active = uids(filter(Clients.clients(c), x -> uids.contains(s(x, "uid"))
                        && String.valueOf(s(x, "last_arrival_time")).startsWith(month(c))));
                JsonObject info = o("plan_num", String.valueOf(uids.size()), "actual_num", String.valueOf(active.size()),
                        "actual_busi", busiOf(m, uids));
                if (i < 3) d.add(keys[i], info);
                types.add(with(copy(info), "type_name", s(t, "title")));
            }
            List<String> newbees = uids(filter(Clients.clients(c), Home::newbee));
            List<String> act = uids(filter(Clients.clients(c), x -> String.valueOf(s(x, "last_arrival_time")).startsWith(month(c))));
            return with(d, "type_info", types, "active_info", o("plan_num", String.valueOf(Clients.clients(c).size()),
                    "actual_num", String.valueOf(act.size()), "actual_busi", busiOf(m, act)),
                    "newbee_info", o("actual_num", String.valueOf(newbees.size()), "actual_busi", busiOf(m, newbees)));
        });
        on("v1/plan/planCustomerList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : planCustomers(c)) {
                JsonObject cu = Clients.customerOrNull(s(p, "uid"));
                if (cu != null) l.add(with(Clients.row(cu), "is_newbee", newbee(cu)));
            }
            return l;
        });
        on("v1/plan/addPlanCustomer", c -> {
            for (String uid : c.s("target_uid", "").split(",")) {
                JsonObject cu = Clients.customerOrNull(uid.trim());
                if (cu != null && filter(planCustomers(c), x -> uid.trim().equals(s(x, "uid"))).isEmpty()) {
                    db().add("plancustomers", o("sid", c.sid(), "month", month(c), "uid", uid.trim(), "tid", s(cu, "tid")));
                }
            }
            return "添加成功";
        });
        on("v1/plan/delPlanCustomer", c -> {
            for (JsonObject p : filter(planCustomers(c), x -> String.valueOf(c.s("target_uid")).equals(s(x, "uid")))) {
                db().remove("plancustomers", s(p, "id"));
            }
            return "删除成功";
        });
        on("v1/plan/monthPlan", c -> {
            JsonObject p = plan(c, c.uid());
            List<JsonObject> m = inMonth(mine(c, "orders"), today());
            JsonArray targets = new JsonArray();
            int done = 0;
            for (JsonObject pc : filter(planCustomers(c), x -> c.uid().equals(s(x, "tid")))) {
                JsonObject cu = Clients.customerOrNull(s(pc, "uid"));
                boolean completed = cu != null && String.valueOf(s(cu, "last_arrival_time")).startsWith(month(c));
                if (completed) done++;
                if (cu != null) targets.add(o("uid", s(cu, "uid"), "tel", s(cu, "tel"), "image", s(cu, "image"),
                        "name", s(cu, "realname"), "is_completed", completed));
            }
            return o("con_task", mtask("消耗业绩", d(p, "con"), busi(m, "3")), "pro_task", mtask("产品业绩", d(p, "pro"), busi(m, "2")),
                    "card_task", mtask("售卡业绩", d(p, "card"), busi(m, "1")), "target_customer_stats",
                    o("total_num", String.valueOf(targets.size()), "actual_num", String.valueOf(done), "rate",
                            rate(done, targets.size())), "target_customer_list", targets);
        });
        on("v1/plan/customerAnalyzeActual", c -> {
            List<JsonObject> cs = filter(Clients.clients(c), x -> Staff.isBoss(c) || c.uid().equals(s(x, "tid")));
            List<JsonObject> m = inMonth(mine(c, "orders"), today());
            JsonArray reach = new JsonArray();
            for (int n = 1; n <= 4; n++) {
                int k = n;
                reach.add(Clients.count(cs, x -> Clients.orders(s(x, "uid")).stream()
                        .filter(o -> String.valueOf(s(o, "created")).startsWith(month(c))).count() == k));
            }
            return o("usual_customer_num", String.valueOf(cs.size()), "valid_customer_num",
                    String.valueOf(Clients.count(cs, x -> Clients.since(s(x, "last_arrival_time"), 3))),
                    "newbee_customer_num", String.valueOf(Clients.count(cs, Home::newbee)),
                    "service_count", String.valueOf(filter(m, x -> "3".equals(s(x, "busi_type"))).size()),
                    "busi", sum(m, "total"), "income", sum(m, "real_pay"), "reach_info", reach,
                    "active_customer", String.valueOf(Clients.count(cs, x -> String.valueOf(s(x, "last_arrival_time")).startsWith(month(c)))),
                    "act_customer_num", String.valueOf(uids(m).size()));
        });

        // guests
        on("v1/cusAnalyze/totalStat", c -> {
            List<JsonObject> all = c.s("target_uid") == null ? of(c, "orders")
                    : filter(of(c, "orders"), x -> c.s("target_uid").equals(s(x, "tid")));
            List<JsonObject> d = onDay(all, today()), m = inMonth(all, today());
            List<JsonObject> cs = c.s("target_uid") == null ? Clients.clients(c)
                    : filter(Clients.clients(c), x -> c.s("target_uid").equals(s(x, "tid")));
            JsonArray byType = new JsonArray();
            for (JsonObject t : of(c, "ctypes")) {
                int n = Clients.count(cs, x -> s(t, "id").equals(s(x, "customer_type")));
                byType.add(o("title", s(t, "title"), "num", String.valueOf(n), "rate", rate(n, cs.size())));
            }
            return o("con_stat", stat(c, "con", busi(d, "3"), busi(m, "3")), "pro_stat", stat(c, "pro", busi(d, "2"), busi(m, "2")),
                    "sale_stat", stat(c, "card", busi(d, "1"), busi(m, "1")), "customer", o("usual_num", String.valueOf(cs.size()),
                            "act_num", String.valueOf(uids(m).size()), "valid_num", String.valueOf(Clients.count(cs, x -> Clients.since(s(x, "last_arrival_time"), 3))),
                            "active_num", String.valueOf(Clients.count(cs, x -> String.valueOf(s(x, "last_arrival_time")).startsWith(month(c)))),
                            "newbee_num", String.valueOf(Clients.count(cs, Home::newbee)), "data", byType),
                    "service", itemStat(m, "3"), "card", itemStat(m, "1"));
        });
        on("v1/cusAnalyze/newbeeStat", c -> {
            String day = dashed(c.s("date", today()));
            List<JsonObject> news = filter(Clients.clients(c), Home::newbee);
            List<String> uids = uids(news);
            List<JsonObject> all = filter(of(c, "orders"), x -> uids.contains(s(x, "uid")));
            List<JsonObject> d = onDay(all, day), m = inMonth(all, day);
            JsonArray replays = new JsonArray();
            for (JsonObject r : filter(of(c, "replays"), x -> uids.contains(s(x, "uid")))) replays.add(Records.diaryRow(r));
            JsonArray channels = new JsonArray();
            for (JsonObject b : filter(of(c, "basics"), x -> "3".equals(s(x, "type")))) {
                channels.add(o("title", s(b, "title"), "count", String.valueOf(Clients.count(news, x -> s(b, "id").equals(s(x, "channel"))))));
            }
            JsonArray people = new JsonArray();
            for (JsonObject t : of(c, "ctypes")) {
                Predicate<JsonObject> p = x -> s(t, "id").equals(s(Clients.customerOrNull(s(x, "uid")), "customer_type"));
                people.add(o("type_name", s(t, "title"), "day_number", String.valueOf(uids(filter(d, p)).size()),
                        "month_number", String.valueOf(uids(filter(m, p)).size())));
            }
            return o("repaly", replays, "card_busi", o("day", busi(d, "1"), "month", busi(m, "1")),
                    "pro_busi", o("day", busi(d, "2"), "month", busi(m, "2")),
                    "busi", o("day", sum(d, "total"), "month", sum(m, "total")),
                    "deal_num", o("day", deal(d), "month", deal(m)), "channel", channels, "transaction_people_number", people);
        });
    }

    // ---- figures ----

    /** A boss's store records, or a beautician's own (tid). */
    static List<JsonObject> mine(Ctx c, String kind) {
        return Staff.isBoss(c) ? of(c, kind) : filter(of(c, kind), x -> c.uid().equals(s(x, "tid")));
    }

    static List<JsonObject> onDay(List<JsonObject> l, String day) {
        return filter(l, x -> day.equals(day(s(x, "created"))));
    }

    static List<JsonObject> inMonth(List<JsonObject> l, String day) {
        return filter(l, x -> String.valueOf(s(x, "created")).startsWith(day.substring(0, 7)));
    }

    static double busi(List<JsonObject> orders, String type) {
        return sum(filter(orders, x -> type.equals(s(x, "busi_type"))), "total");
    }

    static double pay(List<JsonObject> orders, String type) {
        return sum(filter(orders, x -> type.equals(s(x, "busi_type"))), "real_pay");
    }

    static String busiOf(List<JsonObject> orders, List<String> uids) {
        return String.valueOf(sum(filter(orders, x -> uids.contains(s(x, "uid"))), "total"));
    }

    static List<String> uids(List<JsonObject> l) {
        List<String> r = new ArrayList<>();
        for (JsonObject x : l) if (!r.contains(s(x, "uid"))) r.add(s(x, "uid"));
        return r;
    }

    /** done as a percentage of of (the app adds the "%"). */
    static String rate(double done, double of) {
        return of == 0 ? "0" : String.valueOf(Math.round(done * 100 / of));
    }

    static boolean newbee(JsonObject customer) {
        return Clients.since(s(customer, "created"), 1);
    }

    static JsonObject deal(List<JsonObject> orders) {
        int[] n = new int[3];
        for (String uid : uids(orders)) {
            JsonObject cu = Clients.customerOrNull(uid);
            int level = cu == null ? 3 : Math.min(3, Math.max(1, Store.num(db().byId("ctypes", s(cu, "customer_type")), "priority")));
            n[level - 1]++;
        }
        return o("a", String.valueOf(n[0]), "b", String.valueOf(n[1]), "c", String.valueOf(n[2]), "total", String.valueOf(n[0] + n[1] + n[2]));
    }

    static JsonArray itemStat(List<JsonObject> orders, String type) {
        Map<String, double[]> n = new LinkedHashMap<>();
        for (JsonObject x : filter(orders, o -> type.equals(s(o, "busi_type")))) {
            for (JsonElement it : x.getAsJsonArray("items")) {
                n.computeIfAbsent(s(it.getAsJsonObject(), "goods_title"), k -> new double[1])[0] += d(it.getAsJsonObject(), "goods_num");
            }
        }
        double all = n.values().stream().mapToDouble(v -> v[0]).sum();
        JsonArray a = new JsonArray();
        n.forEach((k, v) -> a.add(o("title", k, "num", String.valueOf((int) v[0]), "popularity_rate", rate(v[0], all), "rate", rate(v[0], all))));
        return a;
    }

    /** "20240105" (as the app sends days) or "2024-01-05" -> "2024-01-05". */
    static String dashed(String d) {
        return d.length() == 8 ? d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6) : d;
    }

    static String basicTitle(String id) {
        JsonObject b = db().byId("basics", id);
        return b == null ? "其他" : s(b, "title");
    }

    // ---- messages ----

    static List<JsonObject> notices(Ctx c) {
        return filter(of(c, "notices"), x -> s(x, "uid") == null || s(x, "uid").isEmpty() || c.uid().equals(s(x, "uid")) || Staff.isBoss(c));
    }

    static List<JsonObject> unread(Ctx c, String mid) {
        return filter(notices(c), x -> mid.equals(s(x, "mid")) && !x.getAsJsonArray("read").toString().contains("\"" + c.uid() + "\""));
    }

    // ---- appointments ----

    static List<JsonObject> appoints(Ctx c, Predicate<JsonObject> p) {
        return filter(mine(c, "appoints"), p).stream().sorted((a, b) -> s(a, "appoint_start").compareTo(s(b, "appoint_start")))
                .collect(java.util.stream.Collectors.toList());
    }

    /** "12,1_15,2" or "12_15": ids with a count each (the count defaults to 1). */
    static JsonArray picks(String s) {
        JsonArray a = new JsonArray();
        if (s == null) return a;
        for (String part : s.split("_")) {
            String[] n = part.replaceAll("[^0-9.]+", " ").trim().split(" ");
            if (!n[0].isEmpty()) a.add(o("id", n[0], "num", n.length > 1 ? (int) Double.parseDouble(n[1]) : 1));
        }
        return a;
    }

    /** An appointment as its detail and the day list show it. */
    static JsonObject appoint(JsonObject a) {
        JsonObject cu = Clients.customerOrNull(s(a, "uid"));
        JsonObject row = cu == null ? new JsonObject() : Clients.row(cu);
        JsonArray cards = new JsonArray(), services = new JsonArray(), products = new JsonArray(), packages = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("cards")) {
            JsonObject k = db().byId("cards", s(e.getAsJsonObject(), "id"));
            if (k != null) cards.add(with(copy(k), "num", Store.num(e.getAsJsonObject(), "num"), "price_single",
                    String.valueOf(d(k, "price") / Math.max(1, d(k, "times_service"))), "consume_busi", "0", "times_limit",
                    s(k, "times_service"), "is_low_turnover", false));
        }
        for (JsonElement e : a.getAsJsonArray("goods")) {
            JsonObject g = db().byId("goods", s(e.getAsJsonObject(), "id"));
            if (g == null) continue;
            JsonObject item = o("id", s(g, "id"), "num", Store.num(e.getAsJsonObject(), "num"), "title", s(g, "title"),
                    "price", s(g, "price"), "type", s(g, "type"), "card_type", s(g, "card_type") == null ? "0" : s(g, "card_type"));
            ("1".equals(s(g, "type")) ? products : "3".equals(s(g, "type")) ? packages : services).add(item);
        }
        return with(copy(a), "date", day(s(a, "appoint_start")), "customer_uid", s(a, "uid"), "customer_name", s(row, "realname"),
                "customer_tel", s(row, "tel"), "customer_image", s(row, "image"), "customer_memo", s(row, "remark"),
                "customer_state", s(row, "state"), "customer_type_desc", s(row, "customer_type_desc"), "customer_style",
                s(a, "customer_style"), "share_txt", s(row, "realname") + " " + s(a, "appoint_start"), "is_newbee",
                cu != null && newbee(cu), "is_active", cu != null && Clients.since(s(cu, "last_arrival_time"), 1),
                "tech_name", arr(Staff.name(s(a, "tid"))), "card_list", cards, "service_list", services,
                "product_list", products, "package_list", packages);
    }

    static JsonObject workload(Ctx c, String uid) {
        List<JsonObject> served = filter(of(c, "orders"), x -> uid.equals(s(x, "tid")) && "3".equals(s(x, "busi_type")));
        List<JsonObject> month = inMonth(served, today());
        List<JsonObject> week = filter(served, x -> day(s(x, "created")).compareTo(LocalDate.now().with(DayOfWeek.MONDAY).toString()) >= 0);
        List<JsonObject> cs = filter(Clients.clients(c), x -> uid.equals(s(x, "tid")));
        int pro = filter(inMonth(of(c, "orders"), today()), x -> uid.equals(s(x, "tid")) && "2".equals(s(x, "busi_type"))).size();
        // num_count (预约次数): her appointments of the month
        int appointed = filter(of(c, "appoints"), x -> uid.equals(s(x, "tid")) && s(x, "appoint_start").startsWith(today().substring(0, 7))).size();
        return o("customer_num", uids(month).size(), "service_num", month.size(), "target_customer_num",
                filter(planCustomers(c), x -> uid.equals(s(x, "tid"))).size(), "con_customer_num", uids(served).size(),
                "week_active_num", uids(week).size(), "month_active_num", uids(month).size(),
                "customer_pro_rate", cs.isEmpty() ? 0 : pro * 100 / cs.size(), "num_count", appointed);
    }

    // ---- targets ----

    static JsonObject plan(Ctx c, String uid) {
        return filter(of(c, "plans"), x -> uid.equals(s(x, "uid")) && month(c).equals(s(x, "month"))).stream()
                .findFirst().orElse(new JsonObject());
    }

    static double planSum(Ctx c, String k) {
        return sum(filter(of(c, "plans"), x -> month(c).equals(s(x, "month"))), k);
    }

    static List<JsonObject> planCustomers(Ctx c) {
        return filter(of(c, "plancustomers"), x -> month(c).equals(s(x, "month")));
    }

    static List<String> planUids(Ctx c) {
        return uids(planCustomers(c));
    }

    static JsonObject task(double plan, double actual, String busi) {
        JsonObject t = o("plan", plan, "actual", actual, "diff", Math.max(0, plan - actual));
        return busi == null ? t : with(t, "actual_busi", busi);
    }

    static JsonObject mtask(String title, double plan, double actual) {
        return o("title", title, "plan", plan, "actual", actual, "diff", Math.max(0, plan - actual));
    }

    static JsonObject stat(Ctx c, String k, double day, double month) {
        double plan = c.s("target_uid") == null ? planSum(c, k) : d(plan(c, c.s("target_uid")), k);
        double dayPlan = plan / LocalDate.now().lengthOfMonth();
        return o("day", o("task", dayPlan, "done", day, "rate", rate(day, dayPlan)),
                "month", o("task", plan, "done", month, "rate", rate(month, plan)));
    }

    /** An item with the fields the item lists read (0 where the item has none). */
    static JsonObject goodsRow(JsonObject g) {
        JsonObject r = copy(g);
        for (String f : new String[]{"card_type", "period_type", "valid_time", "service_num", "product_num", "num", "current_number",
                "is_post", "period_scale", "buy_limit", "single_buy_limit", "buy_card_remind", "consume_times", "price_period"}) {
            if (!r.has(f)) r.addProperty(f, "0");
        }
        return with(r, "product_type", s(g, "product_type") == null ? "1" : s(g, "product_type"), "use_type",
                s(g, "use_type") == null ? "1" : s(g, "use_type"), "current_price", s(g, "price"), "price_origin", s(g, "price"));
    }

    static List<JsonObject> goods(Ctx c) {
        List<JsonObject> l = match(c, keyword(c, of(c, "goods"), "title", "sn"), "type", "channel");
        return "-1".equals(c.s("state")) ? l : match(c, l, "state"); // state -1: all (CommoditySelectState)
    }
}
