// Backend stand-in (the app's real server can't be had): clients, their labels, types, binding to
// staff, their cards, products, packages, accounts, points, coins, coupons and orders.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A client ("customers" kind) belongs to a store (sid), has a uid of its own, a level
 * (customer_type, an id of "ctypes"), labels (ids), a beautician it is bound to (tid) and
 * colleagues who serve it too (operators). Cards, products, packages, orders... point at it by uid.
 */
class Clients extends Routes {

    static void register() {
        on("v1/customer/getList", c -> clientList(c, c.i("type", 1), true));
        on("v1/customer/getMyCustomerList", c -> clientList(c, c.i("type", 1), false));
        on("v1/customer/getMonthBirthDay", c -> clientPage(c, filter(clients(c),
                x -> birth(x).length() == 8 && birth(x).substring(4, 6).equals(today().substring(5, 7)))));
        on("v1/customer/getUnconsumedCustomers", c -> clientPage(c, filter(clients(c),
                x -> !since(s(x, "last_arrival_time"), c.i("type", 1)))));
        on("v1/customer/getUnpaidCustomers", c -> clientPage(c, filter(clients(c),
                x -> !since(s(x, "last_order_time"), c.i("type", 1) == 1 ? 3 : 6))));
        on("v1/customer/getCustomers", c -> clientPage(c, filter(clients(c), category(c.i("type", 1)))));
        on("v1/customer/getLessThan2Customers", c -> clientPage(c, filter(clients(c),
                x -> orders(s(x, "uid")).size() < 2)));
        on("v1/customer/getFilterList", c -> {
            List<JsonObject> l = clients(c);
            return o("top", o("birth_num", filter(l, x -> birth(x).length() == 8
                            && birth(x).substring(4, 6).equals(today().substring(5, 7))).size(),
                    "to_store", o("month1", count(l, x -> !since(s(x, "last_arrival_time"), 1)),
                            "month3", count(l, x -> !since(s(x, "last_arrival_time"), 3)),
                            "month6", count(l, x -> !since(s(x, "last_arrival_time"), 6))),
                    "consumer_num", o("month1", count(l, x -> !since(s(x, "last_order_time"), 1)),
                            "month3", count(l, x -> !since(s(x, "last_order_time"), 3)),
                            "month6", count(l, x -> !since(s(x, "last_order_time"), 6))),
                    "card_num", count(l, category(1)), "customers_below_1000", count(l, category(2)),
                    "customers_below_5000", count(l, category(7)), "customers_debt_0", count(l, category(3)),
                    "customers_month_card", count(l, category(4)), "this_month_active_customer", count(l, category(5)),
                    "this_month_be_active_customer", count(l, category(6))));
        });
        on("v1/customer/getStaffCustomerNum", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : Staff.members(c.sid())) {
                String uid = s(r, "uid");
                l.add(o("uid", uid, "realname", Staff.name(uid), "cust_num",
                        count(clients(c), x -> uid.equals(s(x, "tid")))));
            }
            return l;
        });
        on("v1/customer/getCustomerInfo", c -> info(customer(c.s("uid", c.target()))));
        on("v1/customer/addCustomer", c -> {
            if (c.s("tel") != null && db().first("customers", "tel", c.s("tel")) != null) throw fail("该手机号的顾客已存在");
            if (c.s("realname") == null) throw fail("请输入顾客姓名");
            JsonObject x = insert(c, "customers", o("customer_type", "", "labels", "", "operators", new JsonArray(),
                    "money", "0", "money_debt", "0", "score", "0", "coin", "0", "state", "1", "pinyin", c.s("tel", ""),
                    "create_time", today(), "tid", Staff.isBoss(c) ? "" : c.uid()));
            x.addProperty("uid", String.valueOf(1000 + Store.num(x, "id")));
            return s(x, "uid");
        });
        on("v1/customer/editCustomer", c -> {
            JsonObject x = customer(c.s("uid", c.s("target_uid")));
            for (String f : new String[]{"fn", "realname", "image", "tel", "sex", "birth", "birth_type", "skin_type",
                    "blood_type", "customer_type", "allergic_history", "mirror_data", "remark", "channel",
                    "create_time", "nursing_state", "addr", "wx"}) {
                if (c.p.containsKey(f) && c.s(f) != null) x.addProperty(f, c.s(f));
            }
            if (c.p.containsKey("labels")) x.addProperty("labels", c.s("labels", ""));
            x.addProperty("updated", now());
            return s(x, "uid");
        });
        on("v1/customer/bindStaffCustomer", c -> bind(c, false));
        on("v1/customer/operatorBindCustomer", c -> bind(c, true));
        on("v1/customer/unbindStaffCustomer", c -> unbind(c, false));
        on("v1/customer/operatorUnbindCustomer", c -> unbind(c, true));

        on("v1/setting/getLabel", c -> {
            JsonObject x = c.s("target_uid") == null ? null : db().first("customers", "uid", c.s("target_uid"));
            List<String> own = x == null ? List.of() : List.of(String.valueOf(s(x, "labels")).split(","));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject lb : of(c, "labels")) l.add(with(copy(lb), "is_own", own.contains(s(lb, "id"))));
            return l;
        });
        on("v1/setting/addLabel", c -> {
            if (c.s("label") == null) throw fail("请输入标签名");
            return s(db().add("labels", o("sid", c.sid(), "label", c.s("label"))), "id");
        });
        on("v1/setting/editLabel", c -> {
            need("labels", c.s("label_id")).addProperty("label", c.s("label_name"));
            return c.s("label_id");
        });

        // what a client holds
        // a card's kind is its type in the store (3 stored-value); the list's type is whether it can be used: 0 yes, 1 不可用
        on("v1/customer/myCard", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : newest(owned(c, "cards", x -> Store.num(x, "type") != 3), "created")) l.add(with(copy(k), "type", usable(k) ? 0 : 1));
            return with(listOf(c, l), "count", count(l, x -> Store.num(x, "type") == 0));
        });
        on("v1/customer/myValueCards", c -> listOf(c, newest(owned(c, "cards", x -> Store.num(x, "type") == 3), "created")));
        on("v1/customer/myProduct", c -> listOf(c, newest(owned(c, "products", x -> true), "created")));
        on("v1/customer/myBeautyPackage", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : owned(c, "packages", x -> true)) {
                l.add(with(copy(p), "card_count", p.getAsJsonArray("cards").size(), "product_count",
                        p.getAsJsonArray("products").size()));
            }
            return listOf(c, l);
        });
        on("v1/customer/myBeautyPackageDetail", c -> {
            JsonObject p = need("packages", c.s("id"));
            JsonArray cards = new JsonArray(), products = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("cards")) cards.add(need("cards", id.getAsString()));
            for (JsonElement id : p.getAsJsonArray("products")) products.add(need("products", id.getAsString()));
            return o("card", cards, "product", products);
        });
        // type 1: the records of the balance, 2: of the debt (a record's account)
        on("v1/customer/myAccountLog", c -> {
            JsonObject x = customer(c.target());
            return with(listOf(c, newest(owned(c, "moneylogs", l -> c.s("type", "1").equals(s(l, "account"))), "created")), "money", s(x, "money"),
                    "money_debt", s(x, "money_debt"));
        });
        on("v1/customer/getMyScoreList", c -> with(listOf(c, newest(owned(c, "scores", x -> true), "created")),
                "score", s(customer(c.target()), "score")));
        on("v1/customer/getScoreDetail", c -> {
            JsonObject x = copy(need("scores", c.s("id")));
            JsonObject cu = customer(s(x, "uid"));
            JsonObject order = db().first("orders", "order_id", s(x, "ext_id"));
            // how the order the points came with was paid (pay channel: amount); none without an order
            return with(x, "updated", s(x, "created"), "customer", o("realname", s(cu, "realname"), "tel", s(cu, "tel")),
                    "orderPayDetail", order == null ? null : o(s(order, "pay_type"), s(order, "total")));
        });
        on("v1/customer/getMyBeautyCoins", c -> with(listOf(c, newest(owned(c, "beautycoins", x -> true), "created")),
                "coin", s(customer(c.target()), "coin")));
        on("v1/customer/getMyCouponList", c -> {
            List<JsonObject> l = owned(c, "coupons", x -> true);
            return with(listOf(c, l), "count", String.valueOf(l.size()));
        });
        on("v1/customer/getCouponDetail", detail("coupons", "id"));

        // orders of a client
        on("v1/customer/customerOrder", c -> listOf(c, newest(orderRows(c, owned(c, "orders",
                x -> c.i("order_type", 0) == 0 || c.s("order_type").equals(orderType(x)))), "time")));
        on("v1/customer/customerConsumption", c -> listOf(c, orderRows(c, cardOrders(c, "3"))));
        on("v1/customer/customerRefund", c -> listOf(c, orderRows(c, cardOrders(c, "4"))));
        on("v1/customer/myValueRechargeLogs", c -> listOf(c, orderRows(c, cardOrders(c, "1"))));
        on("v1/customer/myValueCashLogs", c -> listOf(c, orderRows(c, cardOrders(c, "2", "3", "4"))));
        on("v1/order/getOrderDetail", c -> {
            JsonObject x = c.s("order_id") != null ? db().first("orders", "order_id", c.s("order_id")) : db().byId("orders", c.s("id"));
            if (x == null) throw fail("订单不存在");
            return with(copy(x), "realname", s(customer(s(x, "uid")), "realname"), "cashier", Staff.name(s(x, "tid")),
                    "order_detail", x.get("items"), "busi_type", orderType(x));
        });
    }

    // ---- clients ----

    static List<JsonObject> clients(Ctx c) {
        return keyword(c, of(c, "customers"), "realname", "tel", "pinyin", "fn");
    }

    static JsonObject customer(String uid) {
        JsonObject x = db().first("customers", "uid", uid);
        if (x == null) throw fail("顾客不存在");
        return x;
    }

    static JsonObject customerOrNull(String uid) {
        return db().first("customers", "uid", uid);
    }

    static String clientName(String uid) {
        JsonObject x = customerOrNull(uid);
        return x == null ? "" : s(x, "realname");
    }

    /** Did the date (a text) fall within the last n months? */
    static boolean since(String date, int months) {
        return date != null && date.length() >= 10 && day(date).compareTo(LocalDate.now().minusMonths(months).toString()) >= 0;
    }

    static int count(List<JsonObject> l, Predicate<JsonObject> p) {
        return filter(l, p).size();
    }

    static List<JsonObject> orders(String uid) {
        return db().where("orders", x -> uid.equals(s(x, "uid")));
    }

    static List<JsonObject> cards(String uid) {
        return db().where("cards", x -> uid.equals(s(x, "uid")));
    }

    /** The client categories of the screening page (getCustomers type). */
    static Predicate<JsonObject> category(int type) {
        String month = today().substring(0, 7);
        switch (type) {
            case 1: return x -> cards(s(x, "uid")).size() == 1;
            case 2: return x -> d(x, "money") < 1000;
            case 7: return x -> d(x, "money") < 5000;
            case 3: return x -> d(x, "money") == 0 && !cards(s(x, "uid")).isEmpty();
            case 4: return x -> cards(s(x, "uid")).stream().anyMatch(k -> "1".equals(s(k, "period_type")));
            case 5: return x -> String.valueOf(s(x, "last_arrival_time")).startsWith(month);
            default: return x -> !String.valueOf(s(x, "last_arrival_time")).startsWith(month) && since(s(x, "last_arrival_time"), 3);
        }
    }

    /**
     * The client lists by type: 1 all (a beautician: hers), 2 hers; getList (all): 3 and 5 bound to a
     * beautician (to book, to unbind), 6 not bound (to allocate), 7 shared with a colleague (operators);
     * getMyCustomerList: 3 / 4 those of the list a header belongs to (sub_type 2: the public ones,
     * else list 1) whose last visit was / was not this month, 5 public (not bound), 6 served by her,
     * 7 not bound (to allocate).
     */
    static JsonObject clientList(Ctx c, int type, boolean all) {
        String me = c.uid();
        boolean boss = Staff.isBoss(c);
        String month = today().substring(0, 7);
        List<JsonObject> l = clients(c);
        Predicate<JsonObject> unbound = x -> s(x, "tid") == null || s(x, "tid").isEmpty(), p;
        switch (type) {
            case 1: p = x -> all || boss || me.equals(s(x, "tid")); break;
            case 2: p = x -> me.equals(s(x, "tid")) || operators(x).contains(me); break;
            case 3: case 4:
                Predicate<JsonObject> base = all ? unbound.negate()
                        : "2".equals(c.s("sub_type")) ? unbound : x -> boss || me.equals(s(x, "tid"));
                p = all ? base : x -> base.test(x)
                        && String.valueOf(s(x, "last_arrival_time")).startsWith(month) == (type == 3); break;
            case 5: p = all ? unbound.negate() : unbound; break;
            case 6: p = all ? unbound
                    : x -> !db().where("orders", o -> me.equals(s(o, "tid")) && s(x, "uid").equals(s(o, "uid"))).isEmpty(); break;
            case 7: p = all ? x -> !operators(x).isEmpty() : unbound; break;
            default: p = unbound;
        }
        l = filter(l, p);
        if (c.s("target_uid") != null) l = filter(l, x -> c.s("target_uid").equals(s(x, "tid")));
        if ("1".equals(c.s("exceptPlanCustomer"))) {
            l = filter(l, x -> db().first("plancustomers", "uid", s(x, "uid")) == null);
        }
        JsonObject types = new JsonObject();
        for (JsonObject t : of(c, "ctypes")) types.addProperty(s(t, "id"), count(l, x -> s(t, "id").equals(s(x, "customer_type"))));
        types.addProperty("0", count(l, Clients::ungraded));
        // customer_type -1 is the "all" chip, 0 the ungraded one; types 3 and 4 (ClientNotActiveActivity) give their own
        // 全部 chip the id 0
        String ct = c.s("customer_type", "-1");
        if (!ct.equals("-1") && !(ct.equals("0") && (type == 3 || type == 4))) l = filter(l, x -> ct.equals("0") ? ungraded(x) : ct.equals(s(x, "customer_type")));
        return with(clientPage(c, l), "customer_type_num", types);
    }

    /** The birthday as the app reads it, yyyyMMdd (kept as yyyy-MM-dd or as sent). */
    static String birth(JsonObject x) {
        return String.valueOf(s(x, "birth")).replaceAll("\\D", "");
    }

    static boolean ungraded(JsonObject x) {
        return db().byId("ctypes", s(x, "customer_type")) == null;
    }

    static JsonObject clientPage(Ctx c, List<JsonObject> l) {
        String month = today().substring(0, 7);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : page(pager(c), l)) rows.add(row(x));
        return o("count", l.size(), "list", rows, "top", o("activate_num",
                count(l, x -> String.valueOf(s(x, "last_arrival_time")).startsWith(month)), "not_arrived_num",
                count(l, x -> !String.valueOf(s(x, "last_arrival_time")).startsWith(month))));
    }

    /** limit works as the page size of the client lists. */
    static Ctx pager(Ctx c) {
        if (c.s("limit") != null && c.s("count") == null) c.p.put("count", c.s("limit"));
        return c;
    }

    static List<String> operators(JsonObject x) {
        List<String> l = new ArrayList<>();
        if (x.has("operators")) for (JsonElement e : x.getAsJsonArray("operators")) l.add(e.getAsString());
        return l;
    }

    /** A client as the lists show it. */
    static JsonObject row(JsonObject x) {
        JsonObject t = db().byId("ctypes", s(x, "customer_type"));
        JsonArray ops = new JsonArray();
        for (String u : operators(x)) ops.add(Staff.name(u));
        long toBirthday = -1;
        try {
            String b = birth(x);
            MonthDay md = MonthDay.parse("--" + b.substring(4, 6) + "-" + b.substring(6, 8));
            LocalDate next = md.atYear(LocalDate.now().getYear());
            if (next.isBefore(LocalDate.now())) next = next.plusYears(1);
            toBirthday = ChronoUnit.DAYS.between(LocalDate.now(), next);
        } catch (RuntimeException ignored) {
            // no birthday kept
        }
        return with(copy(x), "name", s(x, "realname"), "type", s(x, "customer_type"), "type_desc",
                t == null ? "" : s(t, "title"), "customer_type_desc", t == null ? "未分类" : s(t, "title"),
                "tech_name", Staff.name(s(x, "tid")), "operator_name", ops, "can_access", 1,
                "is_arrival_one_month", since(s(x, "last_arrival_time"), 1) ? 1 : 0,
                "last_reach_date", day(s(x, "last_arrival_time")), "birth", birth(x), "fn_pinyin", s(x, "pinyin"), "last_bir", toBirthday,
                "c_uid", s(x, "uid"));
    }

    /** A client as its detail page shows it, with what it holds counted. */
    static JsonObject info(JsonObject x) {
        String uid = s(x, "uid");
        JsonObject r = row(x);
        StringBuilder names = new StringBuilder();
        for (String id : String.valueOf(s(x, "labels")).split(",")) {
            JsonObject lb = db().byId("labels", id);
            if (lb != null) names.append(names.length() == 0 ? "" : ",").append(s(lb, "label"));
        }
        return with(r, "label", names.toString(), "product_count", db().where("products", p -> uid.equals(s(p, "uid"))).size(),
                "card_count", cards(uid).size(), "pack_count", db().where("packages", p -> uid.equals(s(p, "uid"))).size(),
                "is_binded", s(x, "tid") != null && !s(x, "tid").isEmpty() ? 1 : 0,
                "is_ever_serviced", orders(uid).isEmpty() ? 0 : 1, "ever_order", String.valueOf(orders(uid).size()),
                "reach_info", String.valueOf(db().where("replays", p -> uid.equals(s(p, "uid"))).size()));
    }

    /** Binds the clients (uid, comma separated) to the beautician tid, or adds her as a colleague. */
    static Object bind(Ctx c, boolean operator) {
        for (String uid : c.s("uid", "").split(",")) {
            JsonObject x = customer(uid.trim());
            if (operator) {
                if (!operators(x).contains(c.s("tid"))) x.getAsJsonArray("operators").add(c.s("tid"));
            } else {
                // tid -1: the clients become public (bound to nobody)
                x.addProperty("tid", "-1".equals(c.s("tid")) ? "" : c.s("tid"));
            }
        }
        return "分配成功";
    }

    static Object unbind(Ctx c, boolean operator) {
        for (String uid : c.s("uid", c.s("target_uid", "")).split(",")) {
            JsonObject x = customer(uid.trim());
            if (operator) {
                JsonArray keep = new JsonArray();
                for (String u : operators(x)) if (c.s("tid") != null && !u.equals(c.s("tid"))) keep.add(u);
                x.add("operators", keep);
            } else {
                x.addProperty("tid", "");
            }
        }
        return "解绑成功";
    }

    /** Records of a kind that belong to the client asked about (target_uid / customer_uid / uid). */
    static List<JsonObject> owned(Ctx c, String kind, Predicate<JsonObject> p) {
        String uid = c.s("target_uid", c.s("customer_uid", c.s("uid")));
        return filter(of(c, kind), x -> (uid == null || uid.equals(s(x, "uid"))) && p.test(x));
    }

    /** Orders made with the card sent (card_id / cs_id), of the business types given. */
    static List<JsonObject> cardOrders(Ctx c, String... types) {
        String card = c.s("card_id", c.s("cs_id"));
        List<String> t = List.of(types);
        return filter(of(c, "orders"), x -> (card == null || card.equals(s(x, "card_id"))) && t.contains(s(x, "busi_type"))
                && (c.s("target_uid") == null || c.s("target_uid").equals(s(x, "uid"))));
    }

    static List<JsonObject> orderRows(Ctx c, List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject x : l) {
            r.add(with(copy(x), "time", s(x, "created"), "pay_time", s(x, "created"), "type", orderType(x),
                    "order_type", orderType(x), "money", s(x, "total"), "cashier", Staff.name(s(x, "tid"))));
        }
        return r;
    }

    /**
     * The app's type of an order (its busi_type in the store: 1 card sale, 2 product sale, 3 service
     * consumed, 4 refund): 1 定金 (a stored-value card bought or topped up), 2 消耗, 3 销售, 5 退款.
     */
    static String orderType(JsonObject x) {
        switch (String.valueOf(s(x, "busi_type"))) {
            case "1": return Store.num(db().byId("cards", s(x, "card_id")), "type") == 3 ? "1" : "3";
            case "3": return "2";
            case "4": return "5";
            default: return "3";
        }
    }

    /** Can the card be used: in force, not paused, not expired, and (a card by times) with times left? */
    static boolean usable(JsonObject k) {
        String expire = String.valueOf(s(k, "expire_time"));
        return "1".equals(s(k, "state")) && !"2".equals(s(k, "pause_state")) && (expire.length() < 10 || day(expire).compareTo(today()) >= 0)
                && (!"0".equals(s(k, "period_type")) || Store.num(k, "times_remain") > 0);
    }
}
