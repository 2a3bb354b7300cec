// Backend stand-in (the app's real server can't be had): the store it keeps, collections of JSON
// objects by kind, seeded from stubs/server/data/seed.json.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Kinds are the seed file's top-level arrays (users, stores, customers, goods, orders...). Every
 * object has an "id"; new ones get the next free number. In strings of the seed, {today} and
 * {today-3} / {today+2} stand for dates counted from the day the store is loaded, and {month}
 * for this month (yyyy-MM), {mm} for its number.
 */
class Store {

    final Map<String, List<JsonObject>> kinds = new HashMap<>();
    /** Login token (key) to the user it was handed to. */
    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** Phone number to the last SMS code issued. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Pattern DAY = Pattern.compile("\\{today([+-]\\d+)?\\}");

    static Store load() throws IOException {
        Store s = new Store();
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile(), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement o : e.getValue().getAsJsonArray()) list.add(dates(o).getAsJsonObject());
            s.kinds.put(e.getKey(), list);
        }
        return s;
    }

    private static Path seedFile() {
        String prop = System.getProperty("stub.seed");
        if (prop != null) return Paths.get(prop);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path f = d.resolve("stubs/server/data/seed.json");
            if (Files.exists(f)) return f;
        }
        throw new IllegalStateException("stubs/server/data/seed.json not found");
    }

    private static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(dates(f.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, dates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("{")) {
            Matcher m = DAY.matcher(e.getAsString().replace("{month}", LocalDate.now().toString().substring(0, 7))
                    .replace("{mm}", LocalDate.now().toString().substring(5, 7)));
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                long n = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                m.appendReplacement(sb, LocalDate.now().plusDays(n).toString());
            }
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    List<JsonObject> all(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    List<JsonObject> where(String kind, Predicate<JsonObject> p) {
        return all(kind).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject byId(String kind, String id) {
        return first(kind, "id", id);
    }

    JsonObject first(String kind, String field, String value) {
        for (JsonObject o : all(kind)) if (value != null && value.equals(str(o, field))) return o;
        return null;
    }

    JsonObject add(String kind, JsonObject o) {
        int max = 0;
        for (JsonObject x : all(kind)) max = Math.max(max, num(x, "id"));
        o.addProperty("id", String.valueOf(max + 1));
        all(kind).add(o);
        return o;
    }

    boolean remove(String kind, String id) {
        return all(kind).removeIf(o -> id != null && id.equals(str(o, "id")));
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String f) {
        return (int) dbl(o, f);
    }

    static double dbl(JsonObject o, String f) {
        try {
            return Double.parseDouble(str(o, f));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
