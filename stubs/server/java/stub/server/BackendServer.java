// Backend stand-in (the app's real server can't be had): a small working replacement of it on
// 127.0.0.1, built on the JDK HttpServer and Gson, answering from the store it keeps (Store).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts and stops the stand-in. Paths of the app's server (SERVER_GET and MicroserviceSERVER_GET
 * both point here) are answered by the route table of Routes; a PUT stores an OSS object, which a
 * GET of the same path serves back; m/... and the news page are H5 pages; apps/.../android_version.xml
 * is the version file of the update check.
 */
public class BackendServer {

    private static HttpServer server;
    static Store store;
    static String base;
    static final Gson GSON = new Gson();
    /** Uploaded OSS objects by path. */
    static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static final Pattern OAUTH_TOKEN = Pattern.compile("oauth_token=([^,)]*)");

    /** Starts on 127.0.0.1 (port 0: any free port) with a fresh store; returns the base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        store = Store.load();
        objects.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The last SMS code issued to this phone number (null if none). */
    public static String lastCode(String tel) {
        return store.codes.get(tel);
    }

    public static void main(String[] args) throws IOException {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai")); // the app's zone
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (method.equals("PUT")) {
                objects.put(path, body);
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", java.util.UUID.randomUUID().toString());
                JsonObject cb = Routes.ok(Routes.arr(base + path));
                send(ex, 200, "application/json", cb.toString());
            } else if (objects.containsKey(path)) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", objects.get(path));
            } else if (path.startsWith("m/") || path.equals("v1/main/newsDetailComm")) {
                send(ex, 200, "text/html; charset=utf-8", Pages.html(path, ex.getRequestURI().getRawQuery()));
            } else if (path.endsWith("android_version.xml")) {
                send(ex, 200, "text/xml; charset=utf-8", Pages.versionXml());
            } else {
                api(ex, path, method, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", Routes.fail(500, String.valueOf(e)).toString());
        }
    }

    private static void api(HttpExchange ex, String path, String method, byte[] body) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (!type.contains("json")) {
            parseForm(text, p);
        }
        Routes.Route r = Routes.TABLE.get(path);
        if (r == null) {
            send(ex, 404, "application/json", Routes.fail(404, "no such path: " + path).toString());
            return;
        }
        String token = p.remove("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            Matcher m = OAUTH_TOKEN.matcher(auth);
            if (m.find() && !m.group(1).isEmpty()) token = m.group(1);
        }
        JsonObject user = token == null ? null : store.sessions.get(token);
        if (user == null && !r.open) {
            send(ex, 401, "application/json", Routes.fail(401, "请重新登录").toString());
            return;
        }
        JsonObject answer;
        synchronized (store) {
            answer = r.answer(new Ctx(p, user, token));
        }
        send(ex, 200, "application/json; charset=utf-8", answer.toString());
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(dec(pair.substring(0, i)), dec(pair.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
