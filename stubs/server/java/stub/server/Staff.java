// Backend stand-in (the app's real server can't be had): the colleagues of a store and their roles.
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A colleague is a "staff" record (uid, sid, role flags, state 1 bound / 0 asking, leader); its
 * role_type is the app's label of the first flag set: 4 boss (店老板/管理员), 3 院长, 1 美容师, 2 前台.
 */
class Staff extends Routes {

    private static final String[] ROLES = {"is_boss", "is_blauer", "is_beautician", "is_receptionist"};

    static void register() {
        on("v1/staff/getStaffList", c -> {
            String type = c.s("type", "0");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : db().where("staff", x -> String.valueOf(c.sid()).equals(s(x, "sid")))) {
                boolean leader = s(r, "leader") != null && !s(r, "leader").isEmpty();
                boolean keep = type.equals("0") || type.equals("1") && "1".equals(s(r, "state"))
                        || type.equals("2") && "1".equals(s(r, "is_boss")) && "1".equals(s(r, "state"))
                        || type.equals("3") && !leader && !"1".equals(s(r, "is_boss")) && "1".equals(s(r, "state"))
                        || type.equals("4") && leader;
                if (keep && (c.s("state") == null || c.s("state").equals(s(r, "state")))) l.add(view(r));
            }
            return o("list", keyword(c, l, "realname", "tel"));
        });
        on("v1/staff/addStaff", c -> {
            if (c.s("tel") == null || c.s("realname") == null) throw fail("请输入姓名和手机号");
            JsonObject u = db().first("users", "tel", c.s("tel"));
            if (u == null) {
                u = db().add("users", o("tel", c.s("tel"), "realname", c.s("realname"), "nickname", c.s("realname"),
                        "sex", "", "image", "", "password", "e10adc3949ba59abbe56e057f20f883e", "is_first_login", "1"));
                u.addProperty("uid", s(u, "id"));
            }
            if (Account.role(s(u, "uid"), c.sid()) != null) throw fail("该同事已在本店");
            JsonObject r = db().add("staff", o("uid", s(u, "uid"), "sid", c.sid(), "state", "1",
                    "created", now(), "star", "0", "salary", "0", "service_items", ""));
            for (String f : ROLES) r.addProperty(f, c.s(f, "0"));
            r.addProperty("role_type", roleType(r));
            return s(u, "uid");
        });
        on("v1/staff/editStaffRole", c -> {
            JsonObject r = member(c, c.s("target_uid"));
            for (String f : ROLES) if (c.s(f) != null) r.addProperty(f, c.s(f));
            r.addProperty("role_type", roleType(r));
            return "修改成功";
        });
        on("v1/staff/agreeStaff", c -> {
            member(c, c.s("target_uid")).addProperty("state", "1");
            return "已同意";
        });
        on("v1/staff/delStaff", c -> {
            for (String uid : c.s("tid", c.uid()).split(",")) {
                JsonObject r = member(c, uid.trim());
                db().remove("staff", s(r, "id"));
            }
            return "删除成功";
        });
        on("v1/staff/setRelbind", c -> {
            for (String uid : c.s("tids", "").split(",")) {
                if (!uid.trim().isEmpty()) member(c, uid.trim()).addProperty("leader", "1".equals(c.s("type")) ? c.s("leader_id") : "");
            }
            return "操作成功";
        });
    }

    /** The role_type of the first role flag set, in the order boss, 院长, 美容师, 前台 (0 none). */
    static int roleType(JsonObject r) {
        int[] types = {4, 3, 1, 2};
        for (int i = 0; i < ROLES.length; i++) if ("1".equals(s(r, ROLES[i]))) return types[i];
        return 0;
    }

    static JsonObject member(Ctx c, String uid) {
        JsonObject r = Account.role(uid, c.sid());
        if (r == null) throw fail("该同事不在本店");
        return r;
    }

    /** The bound colleagues of a store. */
    static List<JsonObject> members(String sid) {
        return db().where("staff", x -> String.valueOf(sid).equals(s(x, "sid")) && "1".equals(s(x, "state")));
    }

    static String name(String uid) {
        JsonObject u = uid == null ? null : db().first("users", "uid", uid);
        return u == null ? "" : s(u, "realname");
    }

    static JsonObject user(String uid) {
        JsonObject u = db().first("users", "uid", uid);
        return u == null ? new JsonObject() : u;
    }

    /** Does the caller manage the store it works in (boss or dean, not acting as a beautician)? */
    static boolean isBoss(Ctx c) {
        JsonObject r = Account.role(c.uid(), c.sid());
        return r != null && ("1".equals(s(r, "is_boss")) || "1".equals(s(r, "is_blauer"))) && !"1".equals(s(r, "act_staff"));
    }

    /** The colleague with its user's name, phone and picture. */
    static JsonObject view(JsonObject r) {
        JsonObject u = user(s(r, "uid"));
        return with(copy(r), "realname", s(u, "realname"), "name", s(u, "realname"), "tel", s(u, "tel"), "image",
                s(u, "image"), "leader_name", name(s(r, "leader")), "pinyin", s(u, "realname"));
    }
}
