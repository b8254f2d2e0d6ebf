/* Part of the stand-in server (see StubServer): resources — movies, episodes, books and requests for addresses:
 * lists with filters and sorts, detail, scores, addresses and their likes (CommentArea type 1), collects
 * (CollectArea type 4), publishing, and the user's collected list; complaints about resources (cpType "4") are
 * checked against them in ComplaintArea. Seed resources come from resources.json beside
 * this file, published by the operators' account. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceArea {
    /** The collect type of resources in CollectArea. */
    public static final int COLLECT_TYPE = 4;
    /** The like type of resource addresses in CommentArea. */
    public static final int ADDRESS_LIKE_TYPE = 1;
    private static final Set<String> TYPES = new TreeSet<>(Arrays.asList("movie", "episodes", "book", "neddAddress"));
    private final StubServer server;
    private final Store store;
    public final Map<Integer, Resource> resources = new ConcurrentHashMap<>();
    /** Address-type value to label, from the dictionary's resource_address_type. */
    private final Map<String, String> addressTypes = new LinkedHashMap<>();

    public static class Resource {
        public int id;
        public String rType;
        public String rName;
        public String frontCover;
        public String intro = "";
        public String areaTags = "";
        public String typeTags = "";
        public String year = "";
        public List<String> imgs = new ArrayList<>();
        /** 1 marks a resource the operators recommend. */
        public Integer top;
        public int recUid;
        public String createTime;
        public String updateTime;
        public List<Address> addresses = new ArrayList<>();
        /** Each user's score, the latest last. */
        public transient Map<Integer, Score> scores = new LinkedHashMap<>();
    }

    public static class Address {
        public int id;
        public String type;
        public String rAddress;
        public int uid;
    }

    public static class Score {
        public int uid;
        public double star;
        public String content;
        public String createTime;
    }

    ResourceArea(StubServer server) {
        this.server = server;
        store = server.store;
        server.keep(this);
        JsonObject dict = JsonParser.parseReader(Seeds.data("dict.json")).getAsJsonObject();
        for (JsonElement e : dict.getAsJsonArray("resource_address_type")) {
            addressTypes.put(e.getAsJsonObject().get("value").getAsString(), e.getAsJsonObject().get("label").getAsString());
        }
        int editor = Seeds.editor(store).id;
        List<Resource> seeds = StubServer.GSON.fromJson(Seeds.data("resources.json"), new TypeToken<List<Resource>>() {}.getType());
        for (Resource r : seeds) {
            r.id = store.nextId();
            r.recUid = editor;
            r.updateTime = r.createTime;
            r.scores = new LinkedHashMap<>();
            Seeds.keep(server, r.frontCover);
            for (String img : r.imgs) Seeds.keep(server, img);
            for (Address a : r.addresses) {
                a.id = store.nextId();
                a.uid = editor;
            }
            resources.put(r.id, r);
        }
        server.on("GET", "resource/list", this::list);
        server.on("GET", "resource/detail", this::detail);
        server.on("GET", "resource/scoreList", this::scoreList);
        server.on("POST", "resource/score", this::score);
        server.on("POST", "resource/addOrCancelCollect", this::collect);
        server.on("POST", "resource/addAddress", this::addAddress);
        server.on("POST", "resource", this::publish);
        server.on("GET", "user/resource/collectList", this::collectList);
        ComplaintArea.of(server).accept("4", resources::containsKey);
    }

    /** The resource area of a server. */
    public static ResourceArea of(StubServer server) {
        return server.area(ResourceArea.class);
    }

    private Resource resource(int id) {
        Resource r = resources.get(id);
        if (r == null) throw new StubServer.ApiError("资源不存在");
        return r;
    }

    /** Filters: rType, uid (publisher), keyword, areaTags/typeTags/yearTags (any of comma values); sortType 0..4. */
    private Object list(Req req) {
        String rType = req.str("rType"), keyword = req.str("keyword").trim().toLowerCase();
        int uid = req.num("uid", 0);
        List<Resource> found = new ArrayList<>();
        for (Resource r : resources.values()) {
            if (!rType.isEmpty() && !rType.equals(r.rType)) continue;
            if (uid > 0 && r.recUid != uid) continue;
            if (!keyword.isEmpty() && !(r.rName + "\n" + r.intro).toLowerCase().contains(keyword)) continue;
            if (!anyOf(req.str("areaTags"), r.areaTags) || !anyOf(req.str("typeTags"), r.typeTags) || !anyOf(req.str("yearTags"), r.year)) continue;
            found.add(r);
        }
        Comparator<Resource> newest = Comparator.comparing((Resource r) -> r.createTime).thenComparingInt(r -> r.id).reversed();
        switch (req.num("sortType", 0)) {
            case 1:
                found.sort(Comparator.<Resource>comparingDouble(this::avgScore).thenComparingInt(r -> r.scores.size()).reversed().thenComparing(newest));
                break;
            case 2:
                found.sort(Comparator.comparing((Resource r) -> r.updateTime).thenComparingInt(r -> r.id).reversed());
                break;
            case 3:
                found.sort(Comparator.comparing((Resource r) -> r.year).reversed().thenComparing(newest));
                break;
            case 4:
                found.sort(Comparator.comparingInt((Resource r) -> r.scores.size()).reversed().thenComparing(newest));
                break;
            default:
                found.sort(Comparator.comparingInt((Resource r) -> r.top != null && r.top == 1 ? 0 : 1).thenComparing(newest));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Resource r : req.page(found)) out.add(item(r));
        return out;
    }

    /** Whether the wanted comma values are empty or share one value with the held comma values. */
    private static boolean anyOf(String wanted, String held) {
        if (wanted.trim().isEmpty()) return true;
        List<String> have = Arrays.asList(held == null ? new String[0] : held.split(","));
        for (String w : wanted.split(",")) if (!w.trim().isEmpty() && have.contains(w.trim())) return true;
        return false;
    }

    /** The resource as list items show it. */
    public Map<String, Object> item(Resource r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("rType", r.rType);
        m.put("rName", r.rName);
        m.put("frontCover", Seeds.url(server, r.frontCover));
        m.put("avgScore", avgScore(r));
        m.put("top", r.top);
        return m;
    }

    private double avgScore(Resource r) {
        double sum = 0;
        synchronized (r) {
            for (Score s : r.scores.values()) sum += s.star;
            return r.scores.isEmpty() ? 0 : Math.round(sum / r.scores.size() * 10) / 10.0;
        }
    }

    private Object detail(Req req) {
        Resource r = resource(req.num("resourceId", 0));
        synchronized (r) {
            return detail(r, req.uid);
        }
    }

    private Map<String, Object> detail(Resource r, Integer viewer) {
        Map<String, Object> m = item(r);
        m.put("intro", r.intro);
        m.put("areaTags", r.areaTags);
        m.put("typeTags", r.typeTags);
        m.put("year", r.year);
        List<String> imgs = new ArrayList<>();
        for (String img : r.imgs) imgs.add(Seeds.url(server, img));
        m.put("imgs", String.join("|", imgs));
        m.put("starCount", r.scores.size());
        int[] stars = new int[6];
        for (Score s : r.scores.values()) stars[(int) Math.max(1, Math.min(5, Math.round(s.star)))]++;
        for (int i = 1; i <= 5; i++) m.put("star" + i, stars[i]);
        m.put("hasCollect", CollectArea.of(server).has(COLLECT_TYPE, r.id, viewer));
        Store.User publisher = store.users.get(r.recUid);
        m.put("recUid", r.recUid);
        m.put("nickName", publisher == null ? "" : publisher.nickName);
        m.put("headImg", publisher == null ? "" : publisher.headImg);
        CommentArea likes = CommentArea.of(server);
        List<Map<String, Object>> addrees = new ArrayList<>();
        for (Address a : r.addresses) {
            Store.User u = store.users.get(a.uid);
            Map<String, Object> am = new LinkedHashMap<>();
            am.put("id", a.id);
            am.put("type", a.type);
            am.put("rAddress", a.rAddress);
            am.put("usefulCount", likes.likeCount(ADDRESS_LIKE_TYPE, a.id, 1));
            am.put("uselessCount", likes.likeCount(ADDRESS_LIKE_TYPE, a.id, 2));
            am.put("isLike", likes.likeState(ADDRESS_LIKE_TYPE, a.id, viewer));
            am.put("nickName", u == null ? "" : u.nickName);
            am.put("headImg", u == null ? "" : u.headImg);
            addrees.add(am);
        }
        m.put("addrees", addrees);
        return m;
    }

    private Object scoreList(Req req) {
        Resource r = resource(req.num("rId", 0));
        List<Score> latestFirst;
        synchronized (r) {
            latestFirst = new ArrayList<>(r.scores.values());
        }
        Collections.reverse(latestFirst);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Score s : req.page(latestFirst)) {
            Store.User u = store.users.get(s.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uId", s.uid);
            m.put("nickName", u == null ? "" : u.nickName);
            m.put("headImg", u == null ? "" : u.headImg);
            m.put("content", s.content);
            m.put("createTime", s.createTime);
            m.put("star", s.star);
            list.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("scoreList", list);
        return out;
    }

    /** The user's score of the resource; scoring again replaces the earlier one. */
    private Object score(Req req) {
        Resource r = resource(req.num("resourceId", 0));
        double star = req.dbl("star");
        if (star < 1 || star > 5) throw new StubServer.ApiError("请打出您宝贵的评分");
        Score s = new Score();
        s.uid = req.user().id;
        s.star = star;
        s.content = req.str("content");
        s.createTime = Store.now();
        synchronized (r) {
            r.scores.remove(s.uid);
            r.scores.put(s.uid, s);
        }
        return null;
    }

    private Object collect(Req req) {
        Resource r = resource(req.num("rid", 0));
        int type = req.num("type", 0);
        if (type != 1 && type != 2) throw new StubServer.ApiError("操作类型错误");
        CollectArea.of(server).set(COLLECT_TYPE, r.id, req.user().id, type == 1);
        return null;
    }

    private Object addAddress(Req req) {
        Resource r = resource(req.num("rId", 0));
        if (req.str("type").isEmpty()) throw new StubServer.ApiError("请选择地址类型");
        if (req.str("rAddress").trim().isEmpty()) throw new StubServer.ApiError("请输入下载地址");
        addAddress(r, req.str("type"), req.str("rAddress").trim(), req.user().id);
        return null;
    }

    private void addAddress(Resource r, String type, String address, int uid) {
        Address a = new Address();
        a.id = store.nextId();
        a.type = type;
        a.rAddress = address;
        a.uid = uid;
        synchronized (r) {
            r.addresses.add(a);
            r.updateTime = Store.now();
        }
    }

    private Object publish(Req req) {
        String rType = req.str("rType");
        if (!TYPES.contains(rType)) throw new StubServer.ApiError("资源类型错误");
        if (req.str("rName").trim().isEmpty()) throw new StubServer.ApiError("请输入标题");
        if (req.str("frontCover").isEmpty()) throw new StubServer.ApiError("请选择封面图");
        if (req.str("intro").trim().isEmpty()) throw new StubServer.ApiError("请输入描述");
        if (req.str("typeTags").isEmpty()) throw new StubServer.ApiError("请选择类型");
        Resource r = new Resource();
        r.id = store.nextId();
        r.rType = rType;
        r.rName = req.str("rName").trim();
        r.frontCover = req.str("frontCover");
        r.intro = req.str("intro");
        r.areaTags = req.str("areaTags");
        r.typeTags = req.str("typeTags");
        r.year = req.str("year");
        for (String img : req.str("imgs").split(",")) if (!img.trim().isEmpty()) r.imgs.add(img.trim());
        r.recUid = req.user().id;
        r.createTime = Store.now();
        r.updateTime = r.createTime;
        if (!req.str("resourceAddr").trim().isEmpty()) {
            String value = req.str("videoAddr");
            addAddress(r, addressTypes.getOrDefault(value, value), req.str("resourceAddr").trim(), r.recUid);
        }
        resources.put(r.id, r);
        return null;
    }

    /** Resources of rType that the user (uid, else the token's user) collected, the latest collected first. */
    private Object collectList(Req req) {
        int uid = req.num("uid", 0) > 0 ? req.num("uid", 0) : req.user().id;
        String rType = req.str("rType");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : CollectArea.of(server).ids(COLLECT_TYPE, uid)) {
            Resource r = resources.get(id);
            if (r != null && (rType.isEmpty() || rType.equals(r.rType))) out.add(item(r));
        }
        return req.page(out);
    }
}
