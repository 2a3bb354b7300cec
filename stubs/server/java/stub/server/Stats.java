// Backend stand-in (the app's real server can't be had): the day reports, the client achievement
// structure, the chain's figures by store and period, and the appointment charts and tables.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Everything here is counted from the orders, clients, appointments and plans the store holds. */
class Stats extends Routes {

    /** A figure of one scope (the chain's stores, one store, or one colleague) over a period. */
    interface Fig {
        double of(Ctx c, Scope s, String[] period);
    }

    /** The stores counted, and the colleague when one row is a colleague's (tid). */
    static class Scope {
        final List<JsonObject> stores;
        final String tid;

        Scope(List<JsonObject> stores, String tid) {
            this.stores = stores;
            this.tid = tid;
        }

        boolean has(JsonObject x) {
            return stores.stream().anyMatch(st -> s(st, "id").equals(s(x, "sid"))) && (tid == null || tid.equals(s(x, "tid")));
        }

        List<JsonObject> orders(String[] p) {
            return db().where("orders", x -> within(s(x, "created"), p) && has(x));
        }

        List<JsonObject> clients() {
            return db().where("customers", this::has);
        }

        /** The month targets of the period's month, for as many days as the period has. */
        double plan(String[] p, String... keys) {
            double month = 0;
            for (JsonObject x : db().where("plans", x -> p[2].startsWith(String.valueOf(s(x, "month")))
                    && stores.stream().anyMatch(st -> s(st, "id").equals(s(x, "sid"))) && (tid == null || tid.equals(s(x, "uid"))))) {
                for (String k : keys) month += d(x, k);
            }
            long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(p[1]), LocalDate.parse(p[2])) + 1;
            return month * days / LocalDate.parse(p[2]).lengthOfMonth();
        }
    }

    static void register() {
        on("v1/stat/bossSale", c -> sale(c));
        on("v1/stat/bossConsume", c -> sale(c));
        on("v1/stat/bossTotal", c -> {
            List<JsonObject> m = Home.inMonth(of(c, "orders"), today());
            List<JsonObject> served = filter(m, x -> "3".equals(s(x, "busi_type")));
            double staff = Math.max(1, Staff.members(c.sid()).size()), days = LocalDate.now().getDayOfMonth();
            double visits = visits(m), people = Math.max(1, Home.uids(m).size());
            return o("arrive_count", visits, "arrive_count_per_day", visits / days, "customer_consume_per", sum(m, "total") / people,
                    "cusotmer_service_per", served.size() / people, "service_per_value", Home.busi(m, "3") / Math.max(1, served.size()),
                    "arrive_count_per_staff_day", visits / staff / days, "arrive_count_per_staff_month", visits / staff,
                    "service_num_per_staff_month", served.size() / staff, "service_num", served.size(), "staff_count", staff,
                    "staff_consume_per_value", Home.busi(m, "3") / staff, "staff_sale_per_value", (Home.busi(m, "1") + Home.busi(m, "2")) / staff);
        });
        on("v1/stat/bossMarket", c -> {
            List<JsonObject> cs = Clients.clients(c), m = Home.inMonth(of(c, "orders"), today());
            List<JsonObject> y = filter(of(c, "orders"), x -> Clients.since(s(x, "created"), 12));
            int active = Clients.count(cs, x -> String.valueOf(s(x, "last_arrival_time")).startsWith(month(c)));
            int valid = Clients.count(cs, x -> Clients.since(s(x, "last_arrival_time"), 3));
            double people = Math.max(1, cs.size());
            return o("active_customers_num", active, "active_customers_business", Home.busiOf(m, Home.uids(filter(cs,
                    x -> String.valueOf(s(x, "last_arrival_time")).startsWith(month(c))))), "return_store_rate", Home.rate(active, cs.size()),
                    "buy_rate", Home.rate(Home.uids(filter(m, x -> !"3".equals(s(x, "busi_type")))).size(), cs.size()),
                    "year_customer_value", sum(y, "total") / people, "usual_customer_num", cs.size(), "act_customer_num", Home.uids(m).size(),
                    "valid_customer_num", valid, "customer_per_value", sum(m, "total") / Math.max(1, Home.uids(m).size()),
                    "customer_rate", round(visits(m) / Math.max(1, Home.uids(m).size())),
                    "customer_pro_rate", round(filter(m, x -> "3".equals(s(x, "busi_type"))).size() / (double) Math.max(1, Home.uids(m).size())),
                    "customer_stat", customerStat(c));
        });
        on("v1/stat/customer", c -> customerStat(c));
        on("v1/stat/sale", c -> {
            List<JsonObject> m = Home.inMonth(Home.mine(c, "orders"), today());
            double target = d(Home.plan(c, c.uid()), "card") + d(Home.plan(c, c.uid()), "pro");
            double busi = Home.busi(m, "1") + Home.busi(m, "2");
            return o("valid_customer_num", Home.uids(m).size(), "card_busi", Home.busi(m, "1"), "pro_busi", Home.busi(m, "2"),
                    "target", target, "busi", busi, "diff", Math.max(0, target - busi));
        });
        on("v1/stat/consume", c -> {
            List<JsonObject> m = Home.inMonth(Home.mine(c, "orders"), today());
            List<JsonObject> served = filter(m, x -> "3".equals(s(x, "busi_type")));
            List<JsonObject> cs = filter(Clients.clients(c), x -> Staff.isBoss(c) || c.uid().equals(s(x, "tid")));
            double target = d(Home.plan(c, c.uid()), "con"), busi = Home.busi(m, "3"), people = Math.max(1, Home.uids(served).size());
            return o("target", target, "busi", busi, "diff", Math.max(0, target - busi), "customer_num", cs.size(),
                    "act_customer_num", Home.uids(m).size(), "return_store_rate", Home.rate(Home.uids(served).size(), cs.size()),
                    "buy_rate", Home.rate(Home.uids(filter(m, x -> !"3".equals(s(x, "busi_type")))).size(), cs.size()),
                    "valid_customer_num", Clients.count(cs, x -> Clients.since(s(x, "last_arrival_time"), 3)),
                    "service_times_per_day", served.size() / (double) LocalDate.now().getDayOfMonth(), "service_num_per_customer",
                    served.size() / people, "customer_consume_per_value", busi / people, "arrive_per", visits(served) / people,
                    "service_times", served.size(), "service_num", visits(served));
        });
        on("v1/AbcCustomerStat/peopleBusiStructure", c -> {
            String m = Records.monthOf(c.s("month"));
            // the screen shows each class's share (%) of the store's clients and of the month's money,
            // against a standard structure (A 20/60, B 30/30, C 50/10)
            List<JsonObject> clients = Clients.clients(c);
            List<String> all = Home.uids(clients);
            List<JsonObject> orders = filter(of(c, "orders"), x -> String.valueOf(s(x, "created")).startsWith(m) && all.contains(s(x, "uid")));
            JsonObject d = new JsonObject();
            List<JsonObject> types = of(c, "ctypes");
            String[] keys = {"A", "B", "C"};
            int[][] standard = {{20, 60}, {30, 30}, {50, 10}};
            for (int i = 0; i < 3; i++) {
                JsonObject t = i < types.size() ? types.get(i) : new JsonObject();
                List<String> uids = Home.uids(filter(clients, x -> String.valueOf(s(t, "id")).equals(s(x, "customer_type"))));
                List<JsonObject> own = filter(orders, x -> uids.contains(s(x, "uid")));
                d.add(keys[i], o("real", o("people", share(uids.size(), all.size()), "money", share(sum(own, "total"), sum(orders, "total"))),
                        "standard", o("people", standard[i][0], "money", standard[i][1])));
            }
            return d;
        });

        // the chain
        on("v1/groupdepartment/manageDepartments", c -> {
            List<JsonObject> l = new ArrayList<>();
            String gid = c.s("gid", s(db().byId("stores", c.sid()), "gid"));
            for (JsonObject st : db().where("stores", x -> String.valueOf(gid).equals(s(x, "gid")))) {
                l.add(o("id", s(st, "id"), "pid", "0", "name", s(st, "title")));
            }
            return l;
        });
        on("v1/groupdepartment/getProjectList", c -> Me.classes(c, "1"));
        // type 1 consumption, 2 sales, 3 visits, 4 services; 环比 is the period before, 增减率 the change from it
        on("v1/groupdepartment/getBusiCharts", c -> {
            String t = c.s("type", "1");
            String[] keys = "1".equals(t) ? new String[]{"con"} : "2".equals(t) ? new String[]{"pro", "card"} : new String[0];
            Fig done = "1".equals(t) ? (x, sc, p) -> Home.busi(sc.orders(p), "3")
                    : "2".equals(t) ? (x, sc, p) -> Home.busi(sc.orders(p), "1") + Home.busi(sc.orders(p), "2")
                    : "3".equals(t) ? (x, sc, p) -> visits(sc.orders(p)) : (x, sc, p) -> services(sc.orders(p));
            Fig plan = (x, sc, p) -> sc.plan(p, keys);
            return chart(c, new String[]{"plan", "done", "rate", "done_mom", "rate_mom", "low_turnover_consume_achievement"},
                    new Fig[]{plan, done, (x, sc, p) -> pct(done.of(x, sc, p), plan.of(x, sc, p)), (x, sc, p) -> done.of(x, sc, before(p)),
                            (x, sc, p) -> pct(done.of(x, sc, p) - done.of(x, sc, before(p)), done.of(x, sc, before(p))), (x, sc, p) -> 0},
                    new String[]{"plan_sum", "done_sum", "rate_sum"});
        });
        on("v1/groupdepartment/getCustomerCharts", c -> chart(c, new String[]{"active_customers", "effective_customers", "new_customers",
                        "will_be_actived_customers", "loop_customers", "engaged_customer", "frequently_customers"},
                new Fig[]{(x, sc, p) -> Home.uids(sc.orders(p)).size(), (x, sc, p) -> Clients.count(sc.clients(), k -> Clients.since(s(k, "last_arrival_time"), 3)),
                        (x, sc, p) -> Clients.count(sc.clients(), k -> within(s(k, "created"), p)),
                        (x, sc, p) -> Clients.count(sc.clients(), k -> !Clients.since(s(k, "last_arrival_time"), 1)),
                        (x, sc, p) -> Clients.count(sc.clients(), k -> Clients.orders(s(k, "uid")).size() > 1),
                        (x, sc, p) -> Home.uids(filter(sc.orders(p), k -> "1".equals(s(k, "busi_type")))).size(),
                        (x, sc, p) -> Clients.count(sc.clients(), k -> Clients.orders(s(k, "uid")).size() > 2)},
                new String[]{"active_customers_sum", "effective_customers_sum", "new_customers_sum", "will_be_actived_customers_sum", null, null, "frequently_customers_sum"}));
        on("v1/groupdepartment/getConsumerCharts", c -> chart(c, new String[]{"service_times", "service_items", "working_staff"},
                new Fig[]{(x, sc, p) -> filter(sc.orders(p), k -> "3".equals(s(k, "busi_type"))).size(), (x, sc, p) -> services(sc.orders(p)),
                        (x, sc, p) -> sc.orders(p).stream().map(k -> s(k, "tid")).distinct().count()},
                new String[]{"service_times_sum", "service_items_sum", "working_staff_sum"}));
        // by project class (class_id): 销售 the items sold (cards, products), 消耗 the items served
        on("v1/groupdepartment/getProjectCharts", c -> chart(c, new String[]{"num", "busi", "low_turnover_consume_amount", "consume_businesses", "consume_numbers"},
                new Fig[]{(x, sc, p) -> items(x, sold(sc.orders(p), true)).size(), (x, sc, p) -> items(x, sold(sc.orders(p), true)).stream().mapToDouble(i -> d(i, "price")).sum(),
                        (x, sc, p) -> 0, (x, sc, p) -> items(x, sold(sc.orders(p), false)).stream().mapToDouble(i -> d(i, "price")).sum(),
                        (x, sc, p) -> items(x, sold(sc.orders(p), false)).size()},
                new String[]{"num_sum", "busi_sum"}));
        on("v1/groupdepartment/getCustomerLevelStat", c -> {
            JsonArray title = new JsonArray(), charts = new JsonArray(), dep = new JsonArray();
            List<JsonObject> stores = stores(c);
            for (JsonObject t : db().where("ctypes", x -> stores.stream().anyMatch(st -> s(st, "id").equals(s(x, "sid"))))) {
                title.add(s(t, "title"));
                charts.add(db().where("customers", x -> s(t, "id").equals(s(x, "customer_type"))).size());
            }
            for (JsonObject st : stores) {
                JsonArray sub = new JsonArray();
                for (JsonObject t : db().where("ctypes", x -> s(st, "id").equals(s(x, "sid")))) {
                    sub.add(o("id", s(t, "id"), "name", s(t, "title"), "count", "0"));
                }
                dep.add(o("id", s(st, "id"), "name", s(st, "title"), "count", "1", "sub", sub));
            }
            return o("title", title, "charts", charts, "dep", dep);
        });

        // appointment charts and tables
        on("v1/appoint/trendChart", c -> appointChart(c));
        on("v1/groupdepartment/appointTrendChart", c -> appointChart(c));
        on("v1/appoint/tableReport", c -> appointTable(c));
        on("v1/groupdepartment/appointReport", c -> appointTable(c));
    }

    static JsonObject sale(Ctx c) {
        List<JsonObject> m = Home.inMonth(of(c, "orders"), today()), d = Home.onDay(m, today());
        JsonObject r = new JsonObject();
        String[][] keys = {{"con", "3", "con"}, {"pro", "2", "pro"}, {"card", "1", "card"}};
        double allT = 0, allD = 0, allDay = 0;
        for (String[] k : keys) {
            double target = Home.planSum(c, k[2]), done = Home.busi(m, k[1]);
            allT += target;
            allD += done;
            allDay += Home.busi(d, k[1]);
            r.add(k[0], saleLine(target, done, Home.busi(d, k[1])));
        }
        r.add("sale", saleLine(allT, allD, allDay));
        return r;
    }

    static JsonObject saleLine(double target, double done, double today) {
        int left = LocalDate.now().lengthOfMonth() - LocalDate.now().getDayOfMonth() + 1;
        return o("target", target, "done", done, "done_rate", Home.rate(done, target), "day_plan", Math.max(0, target - done) / left,
                "diff", Math.max(0, target - done), "rate", Home.rate(today, target / LocalDate.now().lengthOfMonth()),
                "consume_rate", Home.rate(done, target));
    }

    static double visits(List<JsonObject> orders) {
        return orders.stream().map(x -> day(s(x, "created")) + s(x, "uid")).distinct().count();
    }

    /** The client counts by kind, for the day and the month. */
    static JsonObject customerStat(Ctx c) {
        List<JsonObject> cs = filter(Clients.clients(c), x -> Staff.isBoss(c) || c.uid().equals(s(x, "tid")));
        String m = month(c);
        Function<java.util.function.Predicate<JsonObject>, JsonObject> dm = p -> o("day", Clients.count(filter(cs, p),
                x -> today().equals(day(s(x, "last_arrival_time")))), "month", Clients.count(cs, p));
        JsonObject r = o("frequent_customer", dm.apply(x -> Clients.orders(s(x, "uid")).size() > 2),
                "activity_customer", dm.apply(x -> String.valueOf(s(x, "last_arrival_time")).startsWith(m)),
                "valid_customer", dm.apply(x -> Clients.since(s(x, "last_arrival_time"), 3)),
                "activation_customer", dm.apply(x -> String.valueOf(s(x, "last_arrival_time")).startsWith(m) && !Clients.since(s(x, "created"), 1)),
                "newer_customer", dm.apply(Home::newbee), "customer_type_list", of(c, "ctypes"));
        for (JsonObject t : of(c, "ctypes")) r.add("customer_type_" + s(t, "id"), dm.apply(x -> s(t, "id").equals(s(x, "customer_type"))));
        return r;
    }

    /** The stores of the chain asked about (gid), or the one department (pid) picked. */
    static List<JsonObject> stores(Ctx c) {
        String gid = c.s("gid", s(db().byId("stores", c.sid()), "gid"));
        List<JsonObject> l = db().where("stores", x -> String.valueOf(gid).equals(s(x, "gid")));
        String pid = c.s("pid", c.s("department_id"));
        return pid == null || pid.equals("0") ? l : filter(l, x -> pid.equals(s(x, "id")));
    }

    /**
     * Six periods ending at the date sent (yyyyMMdd, or a range yyyyMMdd~yyyyMMdd whose end counts),
     * by sort/date_type: 1 days, 2 weeks, 3 ten days, 4 months. Each is {label, first day, last day,
     * first and last day of the period before}.
     */
    static List<String[]> periods(Ctx c) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})-?(\\d{2})(-?(\\d{2}))?").matcher(c.s("date", today()));
        LocalDate end = LocalDate.now();
        while (m.find()) {
            try {
                end = m.group(4) == null ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), 1).plusMonths(1).minusDays(1)
                        : LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(4)));
            } catch (RuntimeException e) {
                end = LocalDate.now();
            }
        }
        int sort = Math.min(4, Math.max(1, c.i("sort", c.i("date_type", 1))));
        List<LocalDate[]> spans = new ArrayList<>();
        for (LocalDate[] cur = span(end, sort); spans.size() < 7; cur = span(cur[0].minusDays(1), sort)) spans.add(0, cur);
        List<String[]> l = new ArrayList<>();
        for (int i = 1; i < 7; i++) {
            LocalDate first = spans.get(i)[0], last = spans.get(i)[1];
            l.add(new String[]{sort == 1 ? last.toString().substring(5) : sort == 4 ? last.toString().substring(0, 7)
                    : first.toString().substring(5) + "~" + last.toString().substring(5), first.toString(), last.toString(),
                    spans.get(i - 1)[0].toString(), spans.get(i - 1)[1].toString()});
        }
        return l;
    }

    /** The day, the week ending on it, the ten days (1-10, 11-20, 21-end) or the month holding d. */
    static LocalDate[] span(LocalDate d, int sort) {
        int t = Math.min(2, (d.getDayOfMonth() - 1) / 10);
        switch (sort) {
            case 2:
                return new LocalDate[]{d.minusDays(6), d};
            case 3:
                return new LocalDate[]{d.withDayOfMonth(t * 10 + 1), t == 2 ? d.withDayOfMonth(d.lengthOfMonth()) : d.withDayOfMonth(t * 10 + 10)};
            case 4:
                return new LocalDate[]{d.withDayOfMonth(1), d.withDayOfMonth(d.lengthOfMonth())};
            default:
                return new LocalDate[]{d, d};
        }
    }

    static boolean within(String date, String[] p) {
        String d = day(date);
        return d != null && d.compareTo(p[1]) >= 0 && d.compareTo(p[2]) <= 0;
    }

    /** The period before p, as a period. */
    static String[] before(String[] p) {
        return new String[]{"", p[3], p[4]};
    }

    /** The sales orders (cards, products), or the consumption ones. */
    static List<JsonObject> sold(List<JsonObject> orders, boolean sales) {
        return filter(orders, k -> sales != "3".equals(s(k, "busi_type")));
    }

    /** Services done: the items of the consumption orders. */
    static double services(List<JsonObject> orders) {
        return filter(orders, k -> "3".equals(s(k, "busi_type"))).stream().mapToInt(k -> k.getAsJsonArray("items").size()).sum();
    }

    static double pct(double a, double b) {
        return b == 0 ? 0 : Math.round(a * 1000 / b) / 10.0;
    }

    /** a as a whole percentage of b, rounded once. */
    static long share(double a, double b) {
        return b == 0 ? 0 : Math.round(a * 100 / b);
    }

    static List<JsonObject> items(Ctx c, List<JsonObject> orders) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : orders) {
            for (JsonElement it : x.getAsJsonArray("items")) {
                JsonObject g = db().byId("goods", s(it.getAsJsonObject(), "goods_id"));
                if (g != null && (c.s("class_id") == null || c.s("class_id").equals(s(g, "category")))) l.add(it.getAsJsonObject());
            }
        }
        return l;
    }

    /**
     * A chain chart: one series per name over the periods (titled yyyy-MM-dd or yyyy-MM-dd~yyyy-MM-dd),
     * and each store's (and its colleagues') sums for the last one; a store counts as one store.
     */
    static JsonObject chart(Ctx c, String[] names, Fig[] figs, String[] sums) {
        List<String[]> ps = periods(c);
        List<JsonObject> stores = stores(c);
        Scope all = new Scope(stores, null);
        JsonObject charts = new JsonObject();
        JsonArray title = new JsonArray();
        for (String[] p : ps) title.add(p[1].equals(p[2]) ? p[1] : p[1] + "~" + p[2]);
        for (int i = 0; i < names.length; i++) {
            JsonArray a = new JsonArray();
            for (String[] p : ps) a.add(round(figs[i].of(c, all, p)));
            charts.add(names[i], a);
        }
        String[] last = ps.get(ps.size() - 1);
        JsonArray dep = new JsonArray();
        for (JsonObject st : stores) {
            Scope one = new Scope(List.of(st), null);
            JsonObject row = o("id", s(st, "id"), "name", s(st, "title"), "image", s(st, "image"), "count", "1");
            JsonArray sub = new JsonArray();
            for (JsonObject r : Staff.members(s(st, "id"))) {
                Scope mine = new Scope(List.of(st), s(r, "uid"));
                JsonObject srow = o("id", s(r, "uid"), "name", Staff.name(s(r, "uid")), "count", "0");
                for (int i = 0; i < sums.length; i++) {
                    if (sums[i] != null) srow.addProperty(sums[i], String.valueOf(round(figs[i].of(c, mine, last))));
                }
                sub.add(srow);
            }
            for (int i = 0; i < sums.length; i++) {
                if (sums[i] != null) row.addProperty(sums[i], String.valueOf(round(figs[i].of(c, one, last))));
            }
            dep.add(with(row, "sub", sub));
        }
        return o("charts", charts, "title", title, "dep", dep);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Appointments, arrivals and cancellations per period, as lines. */
    static JsonObject appointChart(Ctx c) {
        List<String[]> ps = periods(c);
        List<JsonObject> stores = stores(c);
        JsonArray titles = new JsonArray(), booked = new JsonArray(), arrived = new JsonArray(), clients = new JsonArray(), rate = new JsonArray();
        for (String[] p : ps) {
            titles.add(p[0]);
            List<JsonObject> a = db().where("appoints", x -> within(s(x, "appoint_start"), p) && stores.stream().anyMatch(st -> s(st, "id").equals(s(x, "sid"))));
            int come = Clients.count(a, x -> "2".equals(s(x, "state")));
            booked.add(a.size());
            arrived.add(come);
            clients.add(Home.uids(a).size());
            rate.add(a.isEmpty() ? 0 : Math.round(come * 100.0 / a.size()));
        }
        return o("start_date", ps.get(0)[1], "titles", titles, "charts", arr(booked, arrived, clients, rate), "chart_type",
                arr(o("chart", 1, "name", "预约数", "index", 0), o("chart", 1, "name", "到店数", "index", 1),
                        o("chart", 2, "name", "预约人数", "index", 2), o("chart", 2, "name", "到店率", "index", 3)));
    }

    /** One row per store (or per colleague of the store picked): booked, arrived, clients, rate. */
    static JsonObject appointTable(Ctx c) {
        String[] p = periods(c).get(5);
        JsonArray keys = new JsonArray();
        JsonObject list = new JsonObject();
        List<JsonObject> stores = stores(c);
        boolean staff = stores.size() == 1;
        List<JsonObject> rows = staff ? Staff.members(s(stores.get(0), "id")) : stores;
        for (JsonObject r : rows) {
            String key = staff ? s(r, "uid") : s(r, "id");
            List<JsonObject> a = db().where("appoints", x -> within(s(x, "appoint_start"), p)
                    && (staff ? key.equals(s(x, "tid")) : key.equals(s(x, "sid"))));
            int come = Clients.count(a, x -> "2".equals(s(x, "state")));
            keys.add(key);
            list.add(key, arr(staff ? Staff.name(key) : s(r, "title"), String.valueOf(a.size()), String.valueOf(come),
                    String.valueOf(Home.uids(a).size()), Home.rate(come, a.size()) + "%"));
        }
        return o("header", arr(staff ? "员工" : "门店", "预约数", "到店数", "预约人数", "到店率"), "keys", keys, "list", list);
    }
}
