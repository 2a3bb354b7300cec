// Backend stand-in (the app's real server can't be had): the route table (path -> handler) and the
// generic list/detail/add/edit/delete handlers the area classes build their routes from.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Every answer is {code, msg, data}: code 0 is success, any other code a failure whose msg the app
 * shows. Handlers return the data (or throw Fail); the area classes (Account, Clients, Home...)
 * fill TABLE when this class loads.
 */
class Routes {

    static final Map<String, Route> TABLE = new HashMap<>();
    /** Parameters that are never fields of a record. */
    static final Set<String> RESERVED = Set.of("version", "sid", "requestUrl", "token", "count", "offset", "page",
            "page_size", "limit", "offset_id", "registration_id");

    interface H {
        Object run(Ctx c);
    }

    static class Route {
        final boolean open;
        final boolean raw;
        final H h;

        Route(boolean open, boolean raw, H h) {
            this.open = open;
            this.raw = raw;
            this.h = h;
        }

        JsonObject answer(Ctx c) {
            try {
                JsonObject o = ok(h.run(c));
                return raw ? o : (JsonObject) stamp(o);
            } catch (Fail f) {
                return fail(f.code, f.getMessage());
            }
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static {
        Account.register();
        Staff.register();
        Clients.register();
        Home.register();
        Records.register();
        Meetings.register();
        Attend.register();
        Me.register();
        Stats.register();
        Market.register();
        Micro.register();
    }

    /** A route that needs the login token. */
    static void on(String path, H h) {
        TABLE.put(path, new Route(false, false, h));
    }

    /** A route whose times stay as text (see stamp). */
    static void onRaw(String path, H h) {
        TABLE.put(path, new Route(false, true, h));
    }

    /** A route answered without a token (login, codes, register...). */
    static void open(String path, H h) {
        TABLE.put(path, new Route(true, false, h));
    }

    /** Fields the app reads as Unix times (seconds); the store keeps them as date text. */
    static final Set<String> TIMES = Set.of("created", "updated", "time", "appoint_start", "appoint_end", "replay_time",
            "expire_time", "pay_time", "create_time", "cashier_time", "cash_time", "valid_start_time", "valid_end_time",
            "suc_time", "refund_time", "join_group_time", "start_time", "end_time", "submit_time", "pause_time");
    private static final java.util.regex.Pattern DATE = java.util.regex.Pattern.compile("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}(:\\d{2})?)?");

    /** Turns the date texts of the TIMES fields into Unix times, through the whole answer. */
    static JsonElement stamp(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) stamp(x);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (TIMES.contains(f.getKey()) && v.isJsonPrimitive() && DATE.matcher(v.getAsString()).matches()) {
                    f.setValue(new JsonPrimitive(String.valueOf(epoch(v.getAsString()))));
                } else {
                    stamp(v);
                }
            }
        }
        return e;
    }

    static long epoch(String t) {
        String full = (t + " 00:00:00").substring(0, 19);
        if (t.length() == 16) full = t + ":00";
        return LocalDateTime.parse(full.replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    static Fail fail(String msg) {
        return new Fail(-1, msg);
    }

    // ---- JSON helpers ----

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        o.add("data", j(data));
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive(round((Number) v));
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    private static Number round(Number n) {
        double d = n.doubleValue();
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Number) (long) d : (Number) (Math.round(d * 100) / 100.0);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Object... xs) {
        return (JsonArray) j(Arrays.asList(xs));
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** The object with more fields put in (a copy when copy is wanted: with(copy(x), ...)). */
    static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String f) {
        return Store.str(o, f);
    }

    static double d(JsonObject o, String f) {
        return Store.dbl(o, f);
    }

    static double sum(Collection<JsonObject> l, String f) {
        return l.stream().mapToDouble(x -> Store.dbl(x, f)).sum();
    }

    static Store db() {
        return BackendServer.store;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The date part (yyyy-MM-dd) of a date or date-time text. */
    static String day(String t) {
        return t == null || t.length() < 10 ? t : t.substring(0, 10);
    }

    /** The month (yyyy-MM) a request asks about: month / date sent, else this month. */
    static String month(Ctx c) {
        String m = c.s("month", c.s("date", today()));
        return m.length() >= 7 ? m.substring(0, 7) : m;
    }

    // ---- generic list / detail / add / edit / delete ----

    /** The records of a kind in the caller's store (records without sid belong to every store). */
    static List<JsonObject> of(Ctx c, String kind) {
        String sid = c.sid();
        return db().where(kind, x -> sid == null || !x.has("sid") || sid.equals(s(x, "sid")));
    }

    static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    /** Keeps the records whose fields equal the parameters of the same names that were sent. */
    static List<JsonObject> match(Ctx c, List<JsonObject> l, String... fields) {
        for (String f : fields) {
            String v = c.s(f);
            if (v != null) l = filter(l, x -> v.equals(s(x, f)));
        }
        return l;
    }

    /** Keeps the records where one of the fields contains the keyword sent (keyword / key / search). */
    static List<JsonObject> keyword(Ctx c, List<JsonObject> l, String... fields) {
        String k = c.s("keyword", c.s("key", c.s("search")));
        if (k == null) return l;
        return filter(l, x -> Arrays.stream(fields).anyMatch(f -> s(x, f) != null && s(x, f).contains(k)));
    }

    static List<JsonObject> newest(List<JsonObject> l, String f) {
        List<JsonObject> r = new ArrayList<>(l);
        r.sort(Comparator.comparing((JsonObject x) -> String.valueOf(s(x, f))).reversed());
        return r;
    }

    /**
     * One page: offset/count, page (from 1) / page_size, or the rows after the one whose id is
     * offset_id (the id of the last row the app holds; 0 for the first page); copies, so callers
     * may add fields.
     */
    static List<JsonObject> page(Ctx c, List<JsonObject> l) {
        int size = c.i("page_size", c.i("count", 10));
        if (size <= 0) size = 10;
        String after = c.s("offset_id", "0");
        int from = c.s("page") != null ? (c.i("page", 1) - 1) * size : after.equals("0") ? c.i("offset", 0) : l.size();
        if (c.s("page") == null && !after.equals("0")) {
            for (int i = 0; i < l.size(); i++) if (after.equals(s(l.get(i), "id"))) from = i + 1;
        }
        return l.stream().skip(Math.max(0, from)).limit(size).map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** {list, count} of one page. */
    static JsonObject listOf(Ctx c, List<JsonObject> l) {
        return o("list", page(c, l), "count", l.size(), "total", l.size());
    }

    static JsonObject need(String kind, String id) {
        JsonObject x = db().byId(kind, id);
        if (x == null) throw fail("记录不存在");
        return x;
    }

    /** The sent parameters (but the reserved ones) as a record's fields. */
    static JsonObject fields(Ctx c, JsonObject into) {
        for (Map.Entry<String, String> e : c.p.entrySet()) {
            if (!RESERVED.contains(e.getKey()) && !e.getKey().equals("id")) into.addProperty(e.getKey(), e.getValue());
        }
        return into;
    }

    /** A new record of the kind from the parameters, in the caller's store; data is its id. */
    static H add(String kind) {
        return c -> s(insert(c, kind, new JsonObject()), "id");
    }

    static JsonObject insert(Ctx c, String kind, JsonObject base) {
        JsonObject x = fields(c, base);
        if (c.sid() != null && !x.has("sid")) x.addProperty("sid", c.sid());
        if (!x.has("created")) x.addProperty("created", now());
        if (!x.has("tid") && c.uid() != null) x.addProperty("tid", c.uid());
        return db().add(kind, x);
    }

    /** Adds, or edits the record whose id is sent. */
    static H save(String kind) {
        return c -> c.s("id") == null || c.s("id").equals("0") ? add(kind).run(c) : edit(kind, "id").run(c);
    }

    static H edit(String kind, String idParam) {
        return c -> {
            JsonObject x = need(kind, c.s(idParam));
            fields(c, x).addProperty("updated", now());
            return s(x, "id");
        };
    }

    static H del(String kind, String idParam) {
        return c -> {
            if (!db().remove(kind, c.s(idParam))) throw fail("记录不存在");
            return "删除成功";
        };
    }

    /** A copy of the record whose id is sent in idParam. */
    static H detail(String kind, String idParam) {
        return c -> copy(need(kind, c.s(idParam)));
    }
}
