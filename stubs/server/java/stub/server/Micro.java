// Backend stand-in (the app's real server can't be had): the microservice paths (app/v1/...):
// online exams and votes, daily sign-in and the coin tree, coins, prize questions, coin mall.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Coins are a log per user ("coinlogs": uid, type, coin +/-, created); the balance is their sum.
 * An exam ("exams": type 1 exam, 2 vote) holds its questions (type 1 single, 2 multiple choice,
 * 3 fill-in) with their options; an attempt is an "examrecords" entry with the answers given. The
 * coin tree's levels (cointree_settings) are coin totals; sign_setting.days is the run of days
 * signed before today; its settings run from the last day to the first.
 */
class Micro extends Routes {

    private static final SecureRandom RND = new SecureRandom();

    static void register() {
        on("app/v1/exams", c -> exams(c, true));
        on("app/v1/exam/records", c -> exams(c, false));
        on("app/v1/exam/start", c -> {
            JsonObject e = need("exams", c.s("id"));
            if (state(e) != 3) throw fail(state(e) == 2 ? "考试还未开始" : "考试已结束");
            JsonObject r = db().add("examrecords", o("exam_id", s(e, "id"), "uid", c.uid(), "type", Store.num(e, "type"),
                    "name", s(e, "name"), "created", now(), "start_time", now(), "submit_time", "", "coin", 0, "score", 0,
                    "is_pass", 0, "is_display", Store.num(e, "is_display"), "answers", new JsonArray(), "state", "0"));
            JsonObject answers = new JsonObject();
            for (JsonElement q : e.getAsJsonArray("questions")) {
                JsonObject qq = q.getAsJsonObject();
                answers.add(s(qq, "question_id"), options(qq, null));
            }
            return o("exam", o("id", s(e, "id"), "duration", s(e, "duration"), "overtime_submit", "1"),
                    "questions", questions(e), "answers", answers, "submit_id", Store.num(r, "id"));
        });
        on("app/v1/exam/submit", c -> {
            JsonObject e = need("exams", c.s("exam_id"));
            JsonObject r = need("examrecords", c.s("submit_id"));
            if (!"0".equals(s(r, "state"))) throw fail("本次考试已提交");
            JsonArray given = c.s("questions") == null ? new JsonArray() : JsonParser.parseString(c.s("questions")).getAsJsonArray();
            int score = 0, right = 0;
            JsonArray results = new JsonArray();
            for (JsonElement q : e.getAsJsonArray("questions")) {
                JsonObject qq = q.getAsJsonObject();
                JsonObject a = null;
                for (JsonElement g : given) if (s(qq, "question_id").equals(s(g.getAsJsonObject(), "question_id"))) a = g.getAsJsonObject();
                boolean ok = a != null && correct(qq, a);
                if (ok) {
                    score += Store.num(qq, "score");
                    right++;
                }
                results.add(o("result", ok ? 1 : 0, "score", ok ? Store.num(qq, "score") : 0));
            }
            boolean pass = score >= Store.num(e, "pass_score");
            with(r, "state", "1", "submit_time", now(), "score", score, "is_pass", pass ? 1 : 0, "answers", given,
                    "coin", pass ? Store.num(e, "coin") : 0);
            if (pass && Store.num(e, "coin") > 0) coin(c, 1, Store.num(e, "coin"));
            List<JsonObject> all = db().where("examrecords", x -> s(e, "id").equals(s(x, "exam_id")) && "1".equals(s(x, "state")));
            final int mine = score;
            return o("is_pass", pass ? 1 : 0, "score", score, "rank", String.valueOf(1 + Clients.count(all, x -> Store.num(x, "score") > mine)),
                    "right_count", right, "total_score", String.valueOf(e.getAsJsonArray("questions").size() == 0 ? 0
                            : sum(Me.toList(e.getAsJsonArray("questions")), "score")), "join_people", String.valueOf(Home.uids(all).size()),
                    "questions_count", String.valueOf(e.getAsJsonArray("questions").size()), "examinee_record",
                    o("id", Store.num(r, "id"), "exam_id", Store.num(e, "id"), "type", Store.num(e, "type"), "is_display", Store.num(e, "is_display")),
                    "questions", results);
        });
        on("app/v1/exam/answers", c -> {
            JsonObject r = need("examrecords", c.s("record_id"));
            JsonObject e = need("exams", s(r, "exam_id"));
            JsonArray answers = new JsonArray();
            List<JsonObject> all = db().where("examrecords", x -> s(e, "id").equals(s(x, "exam_id")) && "1".equals(s(x, "state")));
            for (JsonElement q : e.getAsJsonArray("questions")) {
                JsonObject given = null;
                for (JsonElement g : r.getAsJsonArray("answers")) {
                    if (s(q.getAsJsonObject(), "question_id").equals(s(g.getAsJsonObject(), "question_id"))) given = g.getAsJsonObject();
                }
                for (JsonElement opt : options(q.getAsJsonObject(), given)) {
                    JsonObject op = opt.getAsJsonObject();
                    int chosen = Clients.count(all, x -> chose(x, s(op, "question_id"), Store.num(op, "index")));
                    answers.add(with(op, "choose_count", chosen, "proportion", String.valueOf(all.isEmpty() ? 0 : chosen * 100 / all.size()), "questionStr",
                            s(q.getAsJsonObject(), "subject")));
                }
            }
            return o("answers", answers, "questions", questions(e), "total_count", all.size());
        });

        // sign-in and coins
        on("app/v1/sign/enter", c -> {
            JsonArray settings = new JsonArray();
            for (int d = 7; d >= 1; d--) settings.add(o("day", d, "coin", d == 7 ? 10 : d));
            JsonArray tree = new JsonArray(), waiting = new JsonArray();
            for (JsonObject t : db().where("cointree", x -> c.uid().equals(s(x, "uid")))) {
                if ("0".equals(s(t, "taken"))) waiting.add(o("id", Store.num(t, "id"), "coin", Store.num(t, "coin")));
            }
            int[] levels = {100, 500, 1000};
            for (int i = 0; i < levels.length; i++) tree.add(o("status", i + 1, "coin", levels[i]));
            List<JsonObject> signs = newest(db().where("signs", x -> c.uid().equals(s(x, "uid"))), "created");
            int streak = 0;
            for (JsonObject x : signs) {
                if (today().equals(day(s(x, "created")))) continue;
                if (!LocalDate.now().minusDays(streak + 1).toString().equals(day(s(x, "created")))) break;
                streak++;
            }
            return o("coin", balance(c), "waiting_take_logs", waiting, "cointree_settings", tree,
                    "sign_logs", o("list", signs.stream().map(JsonObject::deepCopy).collect(java.util.stream.Collectors.toList())), "sign_setting", o("days", streak, "settings", settings));
        });
        on("app/v1/sign/signin", c -> {
            List<JsonObject> mine = newest(db().where("signs", x -> c.uid().equals(s(x, "uid"))), "created");
            if (!mine.isEmpty() && today().equals(day(s(mine.get(0), "created")))) throw fail("今天已经签到过了");
            boolean streak = !mine.isEmpty() && LocalDate.now().minusDays(1).toString().equals(day(s(mine.get(0), "created")));
            int dayNo = streak ? Store.num(mine.get(0), "day") % 7 + 1 : 1;
            int coin = dayNo == 7 ? 10 : dayNo;
            db().add("signs", o("uid", c.uid(), "created", now(), "day", dayNo, "coin", coin));
            coin(c, 3, coin);
            db().add("cointree", o("uid", c.uid(), "coin", 5, "taken", "0", "created", now()));
            return "签到成功，获得" + coin + "金币";
        });
        on("app/v1/sign/takecoin", c -> {
            JsonObject t = need("cointree", c.s("id"));
            if (!"0".equals(s(t, "taken")) || !c.uid().equals(s(t, "uid"))) throw fail("金币已领取");
            t.addProperty("taken", "1");
            coin(c, 3, Store.num(t, "coin"));
            return String.valueOf(balance(c));
        });
        on("app/v1/coin/setting", c -> o("setting", copy(db().all("coinsetting").get(0))));
        on("app/v1/coin/info", c -> {
            List<JsonObject> l = newest(filter(db().where("coinlogs", x -> c.uid().equals(s(x, "uid"))),
                    x -> c.i("op_type", 0) == 0 || (c.i("op_type", 0) == 1) == (d(x, "coin") > 0)), "created");
            double soon = sum(filter(db().where("coinlogs", x -> c.uid().equals(s(x, "uid"))),
                    x -> d(x, "coin") > 0 && !Clients.since(s(x, "created"), 11)), "coin");
            return o("coin", String.valueOf(balance(c)), "soon_expire_coin", String.valueOf((int) soon),
                    "coinLogs", o("total_page", pages(c, l), "list", page(c, l)));
        });

        // prize questions
        on("app/v1/qa/ask-list", c -> {
            List<JsonObject> l = newest(filter(of(c, "asks"), x -> c.s("content") == null || s(x, "content").contains(c.s("content"))), "created");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : page(c, l)) {
                rows.add(with(a, "reply_times", db().where("replies", x -> s(a, "id").equals(s(x, "question_id"))).size()));
            }
            return o("total_page", pages(c, l), "list", rows, "staffs", staffs(rows));
        });
        on("app/v1/qa/answers", c -> {
            List<JsonObject> l = db().where("replies", x -> String.valueOf(c.s("question_id")).equals(s(x, "question_id")));
            List<JsonObject> rows = page(c, l);
            return o("total_page", pages(c, l), "list", rows, "staffs", staffs(rows));
        });
        on("app/v1/qa/classifies", c -> db().all("qaclasses"));
        on("app/v1/qa/ask", c -> {
            if (c.s("content") == null) throw fail("请输入问题");
            int coin = Store.num(db().all("coinsetting").get(0), "questioner_coin");
            if (coin > 0) coin(c, 4, coin);
            return s(db().add("asks", o("sid", c.sid(), "tid", Store.num(c.user, "uid"), "content", c.s("content"),
                    "images", c.s("images", ""), "classify_id", c.s("classify_id", "0"), "created", now(), "reply_coin", coin)), "id");
        });
        on("app/v1/qa/reply", c -> {
            JsonObject a = need("asks", c.s("question_id"));
            if (c.s("content") == null) throw fail("请输入回复内容");
            int coin = Store.num(db().all("coinsetting").get(0), "answerer_coin");
            if (coin > 0 && !c.uid().equals(s(a, "tid"))) coin(c, 5, coin);
            return s(db().add("replies", o("question_id", s(a, "id"), "tid", Store.num(c.user, "uid"), "content", c.s("content"),
                    "images", c.s("images", ""), "created", now(), "reply_coin", coin)), "id");
        });
        on("app/v1/qa/delete-ask", c -> {
            JsonObject a = need("asks", c.s("id"));
            if (!c.uid().equals(s(a, "tid"))) throw fail("只能删除自己的提问");
            db().all("replies").removeIf(x -> s(a, "id").equals(s(x, "question_id")));
            if (Store.num(a, "reply_coin") > 0) coin(c, 6, -Store.num(a, "reply_coin"));
            return del("asks", "id").run(c);
        });
        on("app/v1/qa/delete-reply", c -> {
            JsonObject r = need("replies", c.s("id"));
            if (!c.uid().equals(s(r, "tid"))) throw fail("只能删除自己的回复");
            if (Store.num(r, "reply_coin") > 0 && !c.uid().equals(s(db().byId("asks", s(r, "question_id")), "tid"))) coin(c, 7, -Store.num(r, "reply_coin"));
            return del("replies", "id").run(c);
        });

        // coin mall
        on("app/v1/coinshop/goods-list", c -> {
            List<JsonObject> l = db().all("coingoods");
            return o("total_number", l.size(), "coin", balance(c), "total_page", pages(c, l), "list", page(c, l),
                    "rule", BackendServer.base + "m/index.html#/coinrule");
        });
        on("app/v1/coinshop/goods-detail", c -> {
            JsonObject g = need("coingoods", c.s("id"));
            JsonArray stores = new JsonArray();
            for (JsonObject st : db().all("stores")) stores.add(o("id", Store.num(st, "id"), "title", s(st, "title"), "selectType", 0));
            return o("goods_info", with(copy(g), "desc", s(g, "intro"), "figure_img", s(g, "image")), "support_stores", stores);
        });
        on("app/v1/coinshop/exchange", c -> {
            JsonObject g = need("coingoods", c.s("exchange_goods_id"));
            int cost = Store.num(g, "coin");
            if (balance(c) < cost) throw fail("金币不足");
            if (Store.num(g, "buy_limit") > 0 && Store.num(g, "real_sales") >= Store.num(g, "buy_limit")) throw fail("已售罄");
            coin(c, 10, -cost);
            g.addProperty("real_sales", Store.num(g, "real_sales") + 1);
            return s(db().add("exchanges", o("uid", c.uid(), "goods_id", s(g, "id"), "goods_title", s(g, "title"), "coin", cost,
                    "store_id", c.s("store_id", c.sid()), "code", String.valueOf(10000000 + RND.nextInt(90000000)), "state", "1",
                    "created", now())), "id");
        });
        on("app/v1/coinshop/exchange-records", c -> {
            List<JsonObject> l = newest(db().where("exchanges", x -> c.uid().equals(s(x, "uid"))
                    && (c.i("state", 0) == 0 || c.s("state").equals(s(x, "state")))), "created");
            return o("total_page", pages(c, l), "list", page(c, l));
        });
        on("app/v1/coinshop/exchange-code", c -> o("code", s(need("exchanges", c.s("record_id")), "code")));
    }

    static int state(JsonObject e) {
        String n = now();
        return n.compareTo(s(e, "start_time")) < 0 ? 2 : n.compareTo(s(e, "end_time")) > 0 ? 4 : 3;
    }

    /** The exam list (with the caller's answers marked) and her records. */
    static JsonObject exams(Ctx c, boolean open) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : db().all("exams")) {
            boolean answered = !db().where("examrecords", x -> s(e, "id").equals(s(x, "exam_id")) && c.uid().equals(s(x, "uid"))
                    && "1".equals(s(x, "state"))).isEmpty();
            JsonObject row = copy(e);
            row.remove("questions");
            rows.add(with(row, "state", state(e), "is_answer", answered ? 1 : 0));
        }
        List<JsonObject> recs = newest(db().where("examrecords", x -> c.uid().equals(s(x, "uid")) && "1".equals(s(x, "state"))), "created");
        List<JsonObject> recRows = new ArrayList<>();
        for (JsonObject r : page(c, recs)) {
            r.remove("answers");
            recRows.add(r);
        }
        return o("exams", open ? page(c, rows) : new JsonArray(), "records", recRows);
    }

    static JsonArray questions(JsonObject e) {
        JsonArray a = new JsonArray();
        for (JsonElement q : e.getAsJsonArray("questions")) {
            JsonObject qq = copy(q.getAsJsonObject());
            qq.remove("options");
            qq.remove("right");
            a.add(with(qq, "shortAnswer", "", "answerArray", new JsonArray()));
        }
        return a;
    }

    /** The options of a question as option rows; given (an answer sent) marks the chosen ones. */
    static JsonArray options(JsonObject q, JsonObject given) {
        JsonArray a = new JsonArray();
        List<String> chosen = List.of(given == null ? new String[0] : String.valueOf(s(given, "choose_answer")).split(","));
        List<String> right = List.of(String.valueOf(s(q, "right")).split(","));
        JsonArray opts = q.getAsJsonArray("options");
        if ("3".equals(s(q, "type"))) {
            a.add(o("question_id", s(q, "question_id"), "answer", given == null ? "" : s(given, "fill_answer"), "is_choose", "0",
                    "is_right", "1", "index", 1));
            return a;
        }
        for (int i = 0; i < opts.size(); i++) {
            String idx = String.valueOf(i + 1);
            a.add(o("question_id", s(q, "question_id"), "answer", opts.get(i).getAsString(), "is_choose", chosen.contains(idx) ? "1" : "0",
                    "is_right", right.contains(idx) ? "1" : "0", "index", i + 1));
        }
        return a;
    }

    static boolean correct(JsonObject q, JsonObject a) {
        if ("3".equals(s(q, "type"))) return String.valueOf(s(q, "right")).equals(String.valueOf(s(a, "fill_answer")).trim());
        List<String> chosen = new ArrayList<>(List.of(String.valueOf(s(a, "choose_answer")).split(",")));
        chosen.removeIf(String::isEmpty);
        List<String> right = List.of(String.valueOf(s(q, "right")).split(","));
        return "2".equals(String.valueOf(s(q, "type"))) ? chosen.containsAll(right) && right.containsAll(chosen)
                : "4".equals(String.valueOf(s(q, "type"))) || chosen.size() == 1 && right.contains(chosen.get(0));
    }

    static boolean chose(JsonObject record, String qid, int index) {
        for (JsonElement g : record.getAsJsonArray("answers")) {
            JsonObject a = g.getAsJsonObject();
            if (qid.equals(s(a, "question_id")) && List.of(String.valueOf(s(a, "choose_answer")).split(",")).contains(String.valueOf(index))) return true;
        }
        return false;
    }

    static int balance(Ctx c) {
        return (int) sum(db().where("coinlogs", x -> c.uid().equals(s(x, "uid"))), "coin");
    }

    /**
     * Adds a coin log (the app's types: 1 exam, 2 expired, 3 sign-in and its coin tree, 4 question asked,
     * 5 answer, 6 question deleted, 7 answer deleted, 8 client booked, 9 client visited again, 10 exchange).
     */
    static void coin(Ctx c, int type, int coin) {
        db().add("coinlogs", o("uid", c.uid(), "type", type, "coin", String.valueOf(coin), "created", now()));
    }

    static int pages(Ctx c, List<JsonObject> l) {
        int size = c.i("page_size", 10) <= 0 ? 10 : c.i("page_size", 10);
        return (l.size() + size - 1) / size;
    }

    /** uid to {realname, image, tel} of the people in the rows (tid). */
    static JsonObject staffs(List<JsonObject> rows) {
        JsonObject m = new JsonObject();
        for (JsonObject r : rows) {
            JsonObject u = Staff.user(s(r, "tid"));
            m.add(s(r, "tid"), o("realname", s(u, "realname"), "image", s(u, "image"), "tel", s(u, "tel")));
            with(r, "realname", s(u, "realname"), "image", s(u, "image"), "tel", s(u, "tel"));
        }
        return m;
    }
}
