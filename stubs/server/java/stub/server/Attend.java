// Backend stand-in (the app's real server can't be had): attendance sign-in and its records.
package stub.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A punch ("punches") is one sign-in: type 1 on duty, 2 off duty; attence_type 1 in the store,
 * 2 outside; state 1 normal, 2 late, 3 left early (against the store's 09:00-18:00 hours). A punch
 * answers its time; a scanned store code is the store's id; getDistance answers 1 within RANGE of the store, else 0.
 */
class Attend extends Routes {

    static final String START = "09:00", END = "18:00";
    /** Metres around the store within which a fix counts as in the store. */
    static final int RANGE = 300;

    static void register() {
        on("v1/attendance/confirm", c -> {
            String type = c.s("type", "1");
            if (c.s("code") != null && !c.s("code").equals(c.sid())) throw fail("二维码不是本店的考勤码");
            String time = now();
            if (!filter(punches(c, c.uid(), today()), x -> type.equals(s(x, "type"))).isEmpty() && type.equals("1")) {
                throw fail("今天已签到");
            }
            String hm = time.substring(11, 16);
            String state = type.equals("1") ? (hm.compareTo(START) > 0 ? "2" : "1") : (hm.compareTo(END) < 0 ? "3" : "1");
            JsonObject st = db().byId("stores", c.sid());
            db().all("punches").removeIf(x -> type.equals("2") && type.equals(s(x, "type")) && c.uid().equals(s(x, "uid")) && today().equals(s(x, "date")));
            db().add("punches", o("sid", c.sid(), "uid", c.uid(), "date", today(), "type", type, "time", time,
                    "addr", c.s("address", s(st, "addr")), "attence_type", c.s("attence_type", c.s("work_type", "1")), "state", state));
            return String.valueOf(epoch(time));
        });
        on("v1/attendance/getDistance", c -> {
            JsonObject st = need("stores", c.sid());
            double dLat = Math.toRadians(d(st, "latitude") - Double.parseDouble(c.s("latitude", "0")));
            double dLng = Math.toRadians(d(st, "longitude") - Double.parseDouble(c.s("longitude", "0")));
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(d(st, "latitude")))
                    * Math.cos(Math.toRadians(Double.parseDouble(c.s("latitude", "0")))) * Math.pow(Math.sin(dLng / 2), 2);
            return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) <= RANGE ? 1 : 0;
        });
        on("v1/attendance/index", c -> {
            JsonObject st = need("stores", c.sid());
            return with(o("wifi_name", s(st, "wifi_name"), "wifi_mac", s(st, "wifi_mac"), "is_rest", 0,
                    "start_time", today() + " " + START, "end_time", today() + " " + END, "time", now(), "mode", 0),
                    "work", punch(c, c.uid(), today(), "1"), "work_off", punch(c, c.uid(), today(), "2"));
        });
        on("v1/attendance/getIndex", c -> {
            JsonObject on = punch(c, c.uid(), today(), "1");
            JsonObject hours = o("start_time", START, "end_time", END);
            return o("week", LocalDate.now().getDayOfWeek().getValue(), "all", hours, "morning", o("start_time", START, "end_time", "12:00"),
                    "middle", o("start_time", "13:00", "end_time", END), "user", o("realname", Staff.name(c.uid())),
                    "today", o("start_time", on == null ? today() + " " + START : s(on, "time"), "end_time",
                            punch(c, c.uid(), today(), "2") == null ? today() + " " + END : s(punch(c, c.uid(), today(), "2"), "time"),
                            "state", on == null || !"1".equals(s(on, "state")) ? 2 : 1),
                    "month", counts(c, c.uid()));
        });
        on("v1/attendance/myIndex", c -> {
            List<JsonObject> months = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                String m = LocalDate.now().minusMonths(i).toString().substring(0, 7);
                months.add(o("month", m, "count", s(counts(c, c.uid(), m), "normal")));
            }
            JsonObject on = punch(c, c.uid(), today(), "1");
            return o("today", with(o("state", on == null ? 0 : Store.num(on, "state")), "work", on, "work_off",
                    punch(c, c.uid(), today(), "2")), "month", months);
        });
        on("v1/attendance/todayDetail", c -> {
            String date = dateOf(c.s("date"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : punches(c, c.target(), date)) {
                l.add(o("time", s(x, "time"), "week", LocalDate.parse(date).getDayOfWeek().getValue(), "work_type",
                        Store.num(x, "type"), "type", Store.num(x, "attence_type"), "state", Store.num(x, "state"), "addr", s(x, "addr")));
            }
            return l;
        });
        on("v1/attendance/storeTodayDetail", c -> {
            String date = dateOf(c.s("date"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : Staff.members(c.sid())) l.add(day(c, s(r, "uid"), date));
            return l;
        });
        on("v1/attendance/monthDetail", c -> {
            String m = Records.monthOf(c.s("date"));
            List<JsonObject> l = new ArrayList<>();
            for (LocalDate d = LocalDate.parse(m + "-01"); d.toString().startsWith(m) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                l.add(day(c, c.target(), d.toString()));
            }
            return l;
        });
        on("v1/attendance/storeMonthDetail", c -> {
            String m = Records.monthOf(c.s("date"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : Staff.members(c.sid())) {
                JsonObject n = counts(c, s(r, "uid"), m);
                l.add(with(n, "tid", s(r, "uid"), "username", Staff.name(s(r, "uid")), "abnormal",
                        String.valueOf(Store.num(n, "late") + Store.num(n, "leave"))));
            }
            return l;
        });
        on("v1/attendance/storeIndex", c -> {
            List<JsonObject> today = filter(of(c, "punches"), x -> today().equals(s(x, "date")));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : Staff.members(c.sid())) {
                l.add(o("username", Staff.name(s(r, "uid")), "count", s(counts(c, s(r, "uid")), "normal")));
            }
            return o("time", now(), "work_num", String.valueOf(Clients.count(today, x -> "1".equals(s(x, "type")))),
                    "work_off_num", String.valueOf(Clients.count(today, x -> "2".equals(s(x, "type")))),
                    "late", String.valueOf(Clients.count(today, x -> "2".equals(s(x, "state")))),
                    "leave", String.valueOf(Clients.count(today, x -> "3".equals(s(x, "state")))), "list", l);
        });
    }

    /** The day asked about (yyyyMMdd or yyyy-MM-dd), else today. */
    static String dateOf(String d) {
        String digits = d == null ? "" : d.replaceAll("\\D", "");
        return digits.length() >= 8 ? digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8) : today();
    }

    static List<JsonObject> punches(Ctx c, String uid, String date) {
        return filter(of(c, "punches"), x -> String.valueOf(uid).equals(s(x, "uid")) && (date == null || date.equals(s(x, "date"))));
    }

    static JsonObject punch(Ctx c, String uid, String date, String type) {
        JsonObject p = filter(punches(c, uid, date), x -> type.equals(s(x, "type"))).stream().findFirst().orElse(null);
        return p == null ? null : o("time", s(p, "time"), "addr", s(p, "addr"), "state", Store.num(p, "state"),
                "attence_type", Store.num(p, "attence_type"), "work_type", Store.num(p, "attence_type"));
    }

    /** One colleague's day: her on- and off-duty punches. */
    static JsonObject day(Ctx c, String uid, String date) {
        boolean rest = punches(c, uid, date).isEmpty() && LocalDate.parse(date).isBefore(LocalDate.now());
        return o("date", date, "tid", uid, "username", Staff.name(uid), "created", date, "w",
                LocalDate.parse(date).getDayOfWeek().getValue(), "is_rest", rest ? 1 : 0,
                "work", punch(c, uid, date, "1"), "work_off", punch(c, uid, date, "2"));
    }

    static int days(Ctx c, String uid, String month) {
        return (int) punches(c, uid, null).stream().filter(x -> s(x, "date").startsWith(month)).map(x -> s(x, "date")).distinct().count();
    }

    static JsonObject counts(Ctx c, String uid) {
        return counts(c, uid, today().substring(0, 7));
    }

    static JsonObject counts(Ctx c, String uid, String month) {
        List<JsonObject> l = filter(punches(c, uid, null), x -> s(x, "date").startsWith(month));
        int late = Clients.count(l, x -> "2".equals(s(x, "state"))), leave = Clients.count(l, x -> "3".equals(s(x, "state")));
        long abnormal = l.stream().filter(x -> !"1".equals(s(x, "state"))).map(x -> s(x, "date")).distinct().count();
        return o("normal", String.valueOf(days(c, uid, month) - abnormal),
                "late", String.valueOf(late), "leave", String.valueOf(leave));
    }
}
