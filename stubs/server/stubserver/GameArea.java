/* Part of the stand-in server (see StubServer): the 2048 game. Every finished round's score is kept per
 * user, game type and mode (0 normal, 1 timed) with its date; the ranking lists each user's best score in a mode, for
 * today or overall, highest first; taking back one move costs points (debited with a ledger row), refused when the
 * balance is short. Other areas and tests reach this one with {@link #of(StubServer)}. */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameArea {
    /** Points one step back costs. */
    public static final int BACK_STEP_COST = 5;
    private final Store store;
    /** Every uploaded score, oldest first. */
    public final List<Score> scores = new CopyOnWriteArrayList<>();

    public static class Score {
        public int uid;
        public int type;
        /** 0 normal, 1 timed. */
        public int mode;
        public long score;
        /** yyyy-MM-dd */
        public String date;
        public String createTime;
    }

    GameArea(StubServer server) {
        server.keep(this);
        store = server.store;
        server.on("POST", "game/score", this::upload);
        server.on("GET", "game/rank", this::rank);
        server.on("POST", "game/backOneStep", this::backOneStep);
    }

    /** The game area of a server. */
    public static GameArea of(StubServer server) {
        return server.area(GameArea.class);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** mode "" or absent is the normal mode, "1" the timed one. */
    private static int mode(Req req) {
        return req.num("mode", 0) == 1 ? 1 : 0;
    }

    private Object upload(Req req) {
        String value = req.str("score").trim();
        long points;
        try {
            points = value.isEmpty() ? -1 : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            points = -1;
        }
        if (points < 0) throw new StubServer.ApiError("分数错误");
        Score s = new Score();
        s.uid = req.user().id;
        s.type = req.num("type", 1);
        s.mode = mode(req);
        s.score = points;
        s.createTime = Store.now();
        s.date = s.createTime.substring(0, 10);
        scores.add(s);
        return null;
    }

    /** rankType "1" today's scores, "2" all; one row per user with the best score, highest first (ties: reached first). */
    private Object rank(Req req) {
        int type = req.num("type", 1), mode = mode(req);
        boolean todayOnly = req.num("rankType", 2) == 1;
        String today = today();
        Map<Integer, Score> best = new LinkedHashMap<>();
        for (Score s : scores) {
            if (s.type != type || s.mode != mode || (todayOnly && !s.date.equals(today))) continue;
            Score kept = best.get(s.uid);
            if (kept == null || s.score > kept.score) best.put(s.uid, s);
        }
        List<Score> sorted = new ArrayList<>(best.values());
        sorted.sort(Comparator.comparingLong((Score s) -> s.score).reversed().thenComparing(s -> s.createTime));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Score s : req.page(sorted)) {
            Store.User u = store.users.get(s.uid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", s.uid);
            row.put("nickName", u == null ? "" : u.nickName);
            row.put("headImg", u == null ? "" : u.headImg);
            row.put("score", s.score);
            out.add(row);
        }
        return out;
    }

    private Object backOneStep(Req req) {
        Store.User user = req.user();
        try {
            store.addScore(user, -BACK_STEP_COST, "2048回退");
        } catch (StubServer.ApiError e) {
            throw new StubServer.ApiError("积分不足，回退一步需要" + BACK_STEP_COST + "积分");
        }
        return null;
    }
}
