// Backend stand-in (the app's real server can't be had): log in, SMS codes, register, passwords,
// the user, stores and chains, areas, version, uploads.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Users log in with phone + password (the app sends the password's MD5, which is what users hold);
 * a store membership ("staff" kind: uid, sid, is_boss/is_beautician..., state 1 bound, 0 asked)
 * ties a user to a store; a chain ("groups") owns stores.
 */
class Account extends Routes {

    private static final SecureRandom RND = new SecureRandom();

    static void register() {
        open("v1/user/checkFirstLogin", c -> {
            JsonObject u = db().first("users", "tel", c.s("tel"));
            return o("is_first_login", u == null || "1".equals(s(u, "is_first_login")));
        });
        open("v1/user/login", c -> {
            JsonObject u = db().first("users", "tel", c.s("tel"));
            if (u == null || s(u, "password") == null || !s(u, "password").equalsIgnoreCase(c.s("password", ""))) {
                throw fail("手机号或密码错误");
            }
            u.addProperty("is_first_login", "0");
            return login(u);
        });
        open("v1/user/getCode", c -> {
            String tel = c.s("tel");
            if (tel == null || !tel.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            boolean known = db().first("users", "tel", tel) != null;
            if (c.i("type", 1) == 1 && known) throw fail("该手机号已注册");
            if (c.i("type", 1) != 1 && !known) throw fail("该手机号未注册");
            db().codes.put(tel, String.valueOf(100000 + RND.nextInt(900000)));
            return "验证码已发送";
        });
        open("v1/user/verifyCode", c -> {
            code(c);
            return "验证成功";
        });
        open("v1/user/register", c -> {
            code(c);
            if (db().first("users", "tel", c.s("tel")) != null) throw fail("该手机号已注册");
            if (c.s("realname") == null) throw fail("请输入姓名");
            JsonObject u = db().add("users", o("tel", c.s("tel"), "realname", c.s("realname"), "nickname",
                    c.s("realname"), "sex", "", "image", "", "is_first_login", "1", "created", now()));
            u.addProperty("uid", s(u, "id"));
            return o("token", token(u), "coupon", new JsonArray());
        });
        open("v1/user/setPwd", c -> {
            JsonObject u = code(c);
            u.addProperty("password", c.s("password"));
            return login(u);
        });
        open("v1/user/resetPwd", c -> {
            code(c).addProperty("password", c.s("password"));
            return "密码重置成功";
        });
        on("v1/user/changePwd", c -> {
            if (!s(c.user, "password").equalsIgnoreCase(c.s("oldpwd", ""))) throw fail("原密码错误");
            c.user.addProperty("password", c.s("password"));
            return "修改成功";
        });
        on("v1/user/verifyPwd", c -> {
            if (!s(c.user, "password").equalsIgnoreCase(c.s("password", ""))) throw fail("密码错误");
            return "验证成功";
        });
        on("v1/user/logout", c -> {
            db().sessions.remove(c.token);
            return "已退出";
        });

        on("v1/staff/getUserInfo", c -> userInfo(c));
        on("v1/staff/editUserInfo", c -> {
            for (String f : new String[]{"nickname", "realname", "sex", "image"}) {
                if (c.s(f) != null) c.user.addProperty(f, c.s(f));
            }
            return "修改成功";
        });
        on("v1/staff/changeRole", c -> {
            JsonObject r = role(c.uid(), c.sid());
            if (r == null || !"1".equals(s(r, "is_boss")) || !"1".equals(s(r, "is_beautician"))) throw fail("没有可切换的身份");
            r.addProperty("act_staff", "1".equals(s(r, "act_staff")) ? "0" : "1");
            return "切换成功";
        });

        on("v1/store/getValidStoreList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : db().where("staff", x -> c.uid().equals(s(x, "uid")))) {
                JsonObject st = db().byId("stores", s(r, "sid"));
                if (st != null && (c.i("state", 0) == 0 || c.s("state").equals(s(r, "state")))) {
                    l.add(o("sid", s(st, "id"), "store_title", s(st, "title"), "share_type", s(st, "share_type"),
                            "state", s(r, "state"), "city", s(st, "area2_name")));
                }
            }
            return l;
        });
        on("v1/groupdepartment/getGroupList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : db().where("groups", x -> c.uid().equals(s(x, "uid")))) {
                boolean stores = !db().where("stores", x -> s(g, "id").equals(s(x, "gid"))).isEmpty();
                l.add(with(copy(g), "gid", s(g, "id"), "name", s(g, "title"), "exist_sid", stores ? "1" : "0"));
            }
            return l;
        });
        on("v1/store/getStoreInfo", c -> with(copy(need("stores", c.s("id", c.sid()))), "sid", c.s("id", c.sid())));
        on("v1/store/setStoreInfo", c -> {
            JsonObject st;
            if ("1".equals(c.s("type"))) {
                st = need("stores", c.sid());
            } else {
                st = db().add("stores", o("gid", "", "share_type", "1", "created", now()));
                db().add("staff", o("uid", c.uid(), "sid", s(st, "id"), "is_boss", "1", "is_beautician", "0",
                        "is_blauer", "0", "is_receptionist", "0", "role_type", 4, "state", "1", "created", now()));
            }
            with(st, "area1", c.s("province_id", s(st, "area1")), "area2", c.s("city_id", s(st, "area2")),
                    "area3", c.s("area_id", s(st, "area3")));
            for (String f : new String[]{"title", "tel", "addr", "image", "intro"}) {
                if (c.s(f) != null) st.addProperty(f, c.s(f));
            }
            for (String a : new String[]{"area1", "area2", "area3"}) {
                JsonObject ar = db().byId("areas", s(st, a));
                st.addProperty(a + "_name", ar == null ? "" : s(ar, "name"));
            }
            return s(st, "id");
        });
        on("v1/store/findStoreBoss", c -> {
            JsonObject boss = db().first("users", "tel", c.s("tel"));
            if (boss == null) throw fail("未找到该老板");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : db().where("staff", x -> s(boss, "uid").equals(s(x, "uid")) && "1".equals(s(x, "is_boss")))) {
                JsonObject st = db().byId("stores", s(r, "sid"));
                l.add(with(copy(st), "sid", s(st, "id"), "boss_name", s(boss, "realname")));
            }
            if (l.isEmpty()) throw fail("该手机号下没有门店");
            return l;
        });
        on("v1/store/setApply", c -> {
            need("stores", c.s("store_id"));
            if (role(c.uid(), c.s("store_id")) == null) {
                db().add("staff", o("uid", c.uid(), "sid", c.s("store_id"), "is_boss", "0", "is_beautician", "1",
                        "is_blauer", "0", "is_receptionist", "0", "role_type", 1, "state", "0", "created", now()));
            }
            return "申请已提交";
        });
        open("v1/main/getPCD", c -> {
            JsonObject d = o("province", new JsonArray(), "city", new JsonArray(), "area", new JsonArray());
            for (JsonObject a : db().all("areas")) d.getAsJsonArray(s(a, "level")).add(with(copy(a), "code", s(a, "id"), "state", "1"));
            return d;
        });

        open("v1/main/getAppVersion", c -> db().all("version").get(0));
        on("v1/setting/version", c -> db().all("version").get(0));
        // The endpoint is named by host, as OSS endpoints are: for a bare IP the OSS SDK sends no Host header.
        on("v1/alioss/sts", c -> o("accessKeyId", "STS.stand-in", "accessKeySecret", UUID.randomUUID().toString(),
                "securityToken", UUID.randomUUID().toString(), "expiration", java.time.Instant.now().plusSeconds(3600)
                        .toString().replaceFirst("\\.\\d+Z$", "Z"), "url", BackendServer.base.replace("127.0.0.1", "localhost"), "bucket", "mlf",
                "callbackUrl", BackendServer.base + "v1/alioss/callback"));
        open("v1/alioss/callback", c -> arr(BackendServer.base + "mlf/" + c.s("filename")));
        on("v1/main/upImage", c -> {
            String path = "upload/" + UUID.randomUUID() + ".jpg";
            String img = c.s("img", "");
            byte[] data;
            try {
                data = java.util.Base64.getMimeDecoder().decode(img.replaceFirst("^data:[^,]*,", ""));
            } catch (IllegalArgumentException e) {
                data = img.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
            BackendServer.objects.put(path, data);
            return BackendServer.base + path;
        });
    }

    /** The user whose phone and SMS code were sent; fails on a wrong code. */
    private static JsonObject code(Ctx c) {
        String want = db().codes.get(c.s("tel", ""));
        if (want == null || !want.equals(c.s("code"))) throw fail("验证码错误");
        JsonObject u = db().first("users", "tel", c.s("tel"));
        return u == null ? new JsonObject() : u;
    }

    private static JsonObject token(JsonObject u) {
        String key = UUID.randomUUID().toString().replace("-", "");
        db().sessions.put(key, u);
        return o("key", key, "secret", UUID.randomUUID().toString().replace("-", ""));
    }

    private static JsonObject login(JsonObject u) {
        return o("info", o("uid", s(u, "uid"), "tel", s(u, "tel"), "realname", s(u, "realname"), "image",
                s(u, "image")), "token", token(u));
    }

    static JsonObject role(String uid, String sid) {
        return db().all("staff").stream().filter(x -> String.valueOf(uid).equals(s(x, "uid"))
                && String.valueOf(sid).equals(s(x, "sid"))).findFirst().orElse(null);
    }

    /**
     * The user with its role in the store it works in. now_role: 0 one role; a boss who is also a
     * beautician can switch, 1 acting as boss, 2 acting as beautician. init_boss: the uid of the
     * store's first boss.
     */
    static JsonObject userInfo(Ctx c) {
        JsonObject u = copy(c.user);
        u.remove("password");
        JsonObject r = role(c.uid(), c.sid());
        JsonObject st = r == null ? null : db().byId("stores", s(r, "sid"));
        boolean both = r != null && "1".equals(s(r, "is_boss")) && "1".equals(s(r, "is_beautician"));
        JsonObject first = r == null ? null : db().where("staff", x -> s(r, "sid").equals(s(x, "sid")) && "1".equals(s(x, "is_boss")))
                .stream().min((a, b) -> String.valueOf(s(a, "created")).compareTo(String.valueOf(s(b, "created")))).orElse(null);
        boolean owner = !db().where("groups", x -> c.uid().equals(s(x, "uid"))).isEmpty();
        return with(u, "username", s(u, "tel"), "store_title", st == null ? "" : s(st, "title"),
                "now_role", both ? ("1".equals(s(r, "act_staff")) ? 2 : 1) : 0, "is_boss", Store.num(r, "is_boss"),
                "is_blauer", Store.num(r, "is_blauer"), "is_beautician", Store.num(r, "is_beautician"),
                "init_boss", first == null ? "0" : s(first, "uid"), "owner", owner ? "1" : "0",
                "h5_url", BackendServer.base + "m/index.html");
    }
}
