/* Part of the stand-in server (see StubServer): the data every area shares, in memory. */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {
    /** One id sequence for every entity (likes and collects are keyed by type and id). */
    private final AtomicInteger ids = new AtomicInteger(1000);
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** SMS codes by "messageType:phone". */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, Upload> files = new ConcurrentHashMap<>();
    /** Follow edges "follower:followed". */
    public final Set<String> follows = ConcurrentHashMap.newKeySet();

    public static class Upload {
        public final String name;
        public final String type;
        public final byte[] data;

        public Upload(String name, String type, byte[] data) {
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    /** A user as the app's UserModel reads it; account and password are never sent. */
    public static class User {
        public int id;
        public transient String account;
        public transient String password;
        public transient double score;
        public String nickName = "";
        public String headImg = "";
        public String mobile = "";
        public String email = "";
        public String intro = "";
        public String regionProvince = "";
        public String regionProvinceName = "";
        public String regionCity = "";
        public String regionCityName = "";
        public String industryTags = "";
        public String professionTags = "";
        public String specialtyTags = "";
        public String hobbyTags = "";
        public int fansAccount;
        public boolean hasAttention;
        public Map<String, Object> configInfo = config();
    }

    /** The switches of the points and reward features, as the app reads them from configInfo and msg/msgSta. */
    public static Map<String, Object> config() {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("scoreShopOpen", true);
        c.put("awardMoneyOpen", true);
        c.put("awardScoreOpen", true);
        c.put("awardScoreSetting", "10,20,50");
        c.put("awardMoneySetting", "1,5,10");
        return c;
    }

    /** Points history rows, newest last: {uid, createTime, descrip, score}. */
    public final java.util.List<Map<String, Object>> ledger = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Changes a user's points and writes the history row; refuses a debit past the balance. */
    public synchronized void addScore(User u, double delta, String descrip) {
        if (u.score + delta < 0) throw new StubServer.ApiError("积分不足");
        u.score += delta;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", u.id);
        row.put("createTime", now());
        row.put("descrip", descrip);
        row.put("score", (delta > 0 ? "+" : "") + (delta == Math.rint(delta) ? String.valueOf((long) delta) : String.valueOf(delta)));
        ledger.add(row);
    }

    /** Unread letters of a user; the letters area replaces it. */
    public java.util.function.ToIntFunction<Integer> unread = uid -> 0;

    public int nextId() {
        return ids.incrementAndGet();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public Integer userOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public User userByAccount(String account) {
        for (User u : users.values()) {
            if (account.equals(u.account) || (!account.isEmpty() && account.equals(u.mobile))) return u;
        }
        return null;
    }

    public User addUser(String account, String password, String nickName, String mobile) {
        User u = new User();
        u.id = nextId();
        u.account = account;
        u.password = password;
        u.nickName = nickName;
        u.mobile = mobile;
        u.score = 100;
        users.put(u.id, u);
        return u;
    }

    /** The user as the viewer sees it: with the viewer's follow flag and the follower count. */
    public User view(User u, Integer viewer) {
        User v = StubServer.GSON.fromJson(StubServer.GSON.toJson(u), User.class);
        for (String edge : follows) if (edge.endsWith(":" + u.id)) v.fansAccount++;
        v.hasAttention = viewer != null && follows.contains(viewer + ":" + u.id);
        return v;
    }

    /** A user as lists of people show one: uid, nickName, headImg. */
    public static Map<String, Object> brief(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.id);
        m.put("nickName", u.nickName);
        m.put("headImg", u.headImg);
        return m;
    }

    /** Keeps an uploaded file and returns its key under files/. */
    public String keep(Upload file) {
        String ext = file.name.contains(".") ? file.name.substring(file.name.lastIndexOf('.')) : "";
        String key = nextId() + ext;
        files.put(key, file);
        return key;
    }
}
