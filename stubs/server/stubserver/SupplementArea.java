/* Part of the stand-in server (see StubServer): supplements, the 增刊 of types 1 每日简报, 2 脑洞段子, 3 美图素材,
 * 4 最新影剧: lists, the newest id per type, detail (each view counted) and content items. Operators publish
 * them, not the app: they come from supplements.json beside this file, their media from media/. Comments and likes are
 * CommentArea type 7, collects CollectArea type 7 (also the user's collected list). */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SupplementArea {
    /** The comment, like and collect type of supplements. */
    public static final int TYPE = 7;
    private final StubServer server;
    public final Map<Integer, Supplement> supplements = new ConcurrentHashMap<>();

    public static class Supplement {
        public int id;
        public int type;
        public String title;
        public String subTitle;
        public String frontCover;
        public String createTime;
        public int lookerCount;
        public List<Item> items = new ArrayList<>();
    }

    /** One content item: type 1 text, 2 image, 3 audio, 4 video, other a link (content shown, url copied). */
    public static class Item {
        public int type;
        public String content = "";
        public String url = "";
    }

    SupplementArea(StubServer server) {
        this.server = server;
        server.keep(this);
        List<Supplement> seeds = StubServer.GSON.fromJson(Seeds.data("supplements.json"), new TypeToken<List<Supplement>>() {}.getType());
        for (Supplement s : seeds) {
            s.id = server.store.nextId();
            Seeds.keep(server, s.frontCover);
            for (Item i : s.items) Seeds.keep(server, i.url);
            supplements.put(s.id, s);
        }
        CollectArea.of(server).accept(TYPE, supplements::containsKey);
        server.on("GET", "supplement/list", this::list);
        server.on("GET", "supplement/typeNewId", this::typeNewId);
        server.on("GET", "supplement/detail", this::detail);
        server.on("GET", "supplement/items", this::items);
        server.on("GET", "user/zengkan/collectList", this::collectList);
    }

    /** The supplement area of a server. */
    public static SupplementArea of(StubServer server) {
        return server.area(SupplementArea.class);
    }

    private Supplement supplement(int id) {
        Supplement s = supplements.get(id);
        if (s == null) throw new StubServer.ApiError("内容不存在");
        return s;
    }

    /** Newest published first. */
    private List<Supplement> newestFirst() {
        List<Supplement> all = new ArrayList<>(supplements.values());
        all.sort(Comparator.comparing((Supplement s) -> s.createTime).thenComparingInt(s -> s.id).reversed());
        return all;
    }

    /** Filters: type, keyword; sortType 0/1 newest, 2 oldest, 3 most comments, 4 latest commented. */
    private Object list(Req req) {
        int type = req.num("type", 0);
        String keyword = req.str("keyword").trim().toLowerCase();
        CommentArea comments = CommentArea.of(server);
        List<Supplement> found = new ArrayList<>();
        for (Supplement s : newestFirst()) {
            if (type > 0 && s.type != type) continue;
            if (!keyword.isEmpty() && !(s.title + "\n" + s.subTitle).toLowerCase().contains(keyword)) continue;
            found.add(s);
        }
        switch (req.num("sortType", 0)) {
            case 2:
                Collections.reverse(found);
                break;
            case 3:
                found.sort(Comparator.comparingInt((Supplement s) -> -comments.count(TYPE, s.id)));
                break;
            case 4:
                found.sort(Comparator.comparingInt((Supplement s) -> -comments.latest(TYPE, s.id)));
                break;
            default:
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Supplement s : req.page(found)) out.add(item(s));
        return out;
    }

    /** The supplement as list items show it. */
    public Map<String, Object> item(Supplement s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("type", s.type);
        m.put("frontCover", Seeds.url(server, s.frontCover));
        m.put("title", s.title);
        m.put("subTitle", s.subTitle);
        m.put("createTime", s.createTime);
        m.put("lookerCount", s.lookerCount);
        m.put("commentNum", CommentArea.of(server).count(TYPE, s.id));
        return m;
    }

    /** The newest id overall (type 0), then of each type 1..4 ("" when a type has none); ids as strings. */
    private Object typeNewId(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Supplement> all = newestFirst();
        for (int type = 0; type <= 4; type++) {
            String id = "";
            for (Supplement s : all) {
                if (type == 0 || s.type == type) {
                    id = String.valueOf(s.id);
                    break;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", type);
            m.put("id", id);
            out.add(m);
        }
        // The app's bean reads this answer under the misspelt key "reslult".
        return new StubServer.AlsoAs(out, "reslult");
    }

    private Object detail(Req req) {
        Supplement s = supplement(req.num("sid", 0));
        synchronized (s) {
            s.lookerCount++;
        }
        Map<String, Object> m = item(s);
        m.put("hasCollect", CollectArea.of(server).has(TYPE, s.id, req.uid));
        m.put("ownerId", 0);
        return m;
    }

    private Object items(Req req) {
        List<Item> out = new ArrayList<>();
        for (Item i : supplement(req.num("sid", 0)).items) {
            Item v = new Item();
            v.type = i.type;
            v.content = i.content;
            v.url = Seeds.url(server, i.url);
            out.add(v);
        }
        return out;
    }

    /** Supplements the user (uid, else the token's user) collected, the latest collected first. */
    private Object collectList(Req req) {
        int uid = req.num("uid", 0) > 0 ? req.num("uid", 0) : req.user().id;
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : CollectArea.of(server).ids(TYPE, uid)) {
            Supplement s = supplements.get(id);
            if (s != null) out.add(item(s));
        }
        return req.page(out);
    }
}
