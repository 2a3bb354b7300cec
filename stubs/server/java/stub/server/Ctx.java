// Backend stand-in (the app's real server can't be had): one request as the route handlers see it.
package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

/** The parameters sent (query, form or JSON body), the logged-in user and its token. */
class Ctx {

    final Map<String, String> p;
    final JsonObject user;
    final String token;

    Ctx(Map<String, String> p, JsonObject user, String token) {
        this.p = p;
        this.user = user;
        this.token = token;
    }

    /** The parameter, or null when it is missing or blank. */
    String s(String k) {
        String v = p.get(k);
        return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
    }

    String s(String k, String def) {
        String v = s(k);
        return v == null ? def : v;
    }

    int i(String k, int def) {
        try {
            return (int) Double.parseDouble(s(k));
        } catch (RuntimeException e) {
            return def;
        }
    }

    String uid() {
        return Store.str(user, "uid");
    }

    /** The store the app works in: the sid sent, else the user's first store. */
    String sid() {
        String sid = s("sid");
        if (sid != null && !sid.equals("0")) return sid;
        return BackendServer.store.all("staff").stream().filter(r -> "1".equals(Store.str(r, "state"))
                && String.valueOf(uid()).equals(Store.str(r, "uid"))).map(r -> Store.str(r, "sid")).findFirst().orElse(null);
    }

    /** The user the request is about: target_uid / uid sent, else the caller. */
    String target() {
        return s("target_uid", s("c_uid", s("uid", uid())));
    }
}
