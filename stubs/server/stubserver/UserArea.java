/* Part of the stand-in server (see StubServer): people: finding users by keyword, following and the user's
 * follow list (edges in Store.follows, which drive fansAccount and hasAttention of user/{id}), the profile edit, and the
 * user's points: balance and history from Store.ledger. */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class UserArea {
    private final Store store;
    /** When each follow edge "follower:followed" was made, for the newest-first follow list. */
    private final Map<String, Long> followedAt = new ConcurrentHashMap<>();
    private final AtomicLong order = new AtomicLong();

    UserArea(StubServer server) {
        store = server.store;
        server.on("GET", "user/page", this::page);
        server.on("POST", "user/follow", this::follow);
        server.on("GET", "user/follow/list", this::followList);
        server.on("PUT", "user/base/updateBaseInfo", this::updateBaseInfo);
        server.on("GET", "user/sta", this::sta);
        server.on("GET", "user/score/list", this::scoreList);
    }

    /** Users whose nickname, city or tags contain the keyword (all users when it is empty), oldest account first. */
    private Object page(Req req) {
        String keyword = req.str("keyword").trim().toLowerCase();
        List<Store.User> found = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            String text = String.join("\n", u.nickName, u.regionProvinceName, u.regionCityName, u.industryTags,
                    u.professionTags, u.specialtyTags, u.hobbyTags).toLowerCase();
            if (keyword.isEmpty() || text.contains(keyword)) found.add(u);
        }
        found.sort(Comparator.comparingInt(u -> u.id));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.User u : req.page(found)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("nickName", u.nickName);
            m.put("headImg", u.headImg);
            m.put("regionCityName", u.regionCityName);
            m.put("industryTags", u.industryTags);
            m.put("professionTags", u.professionTags);
            m.put("specialtyTags", u.specialtyTags);
            m.put("hobbyTags", u.hobbyTags);
            out.add(m);
        }
        return out;
    }

    /** followType "1" follows, "2" unfollows the user followedUid. */
    private Object follow(Req req) {
        Store.User me = req.user();
        int target = req.num("followedUid", 0);
        if (!store.users.containsKey(target)) throw new StubServer.ApiError("用户不存在");
        if (target == me.id) throw new StubServer.ApiError("不能关注自己");
        String edge = me.id + ":" + target;
        switch (req.str("followType")) {
            case "1":
                if (store.follows.add(edge)) followedAt.put(edge, order.incrementAndGet());
                return null;
            case "2":
                store.follows.remove(edge);
                followedAt.remove(edge);
                return null;
            default:
                throw new StubServer.ApiError("关注类型错误");
        }
    }

    /** The users the token user follows, the latest followed first. */
    private Object followList(Req req) {
        String prefix = req.user().id + ":";
        List<String> edges = new ArrayList<>();
        for (String edge : store.follows) if (edge.startsWith(prefix)) edges.add(edge);
        edges.sort(Comparator.comparingLong((String e) -> followedAt.getOrDefault(e, 0L)).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (String edge : req.page(edges)) {
            Store.User u = store.users.get(Integer.parseInt(edge.substring(prefix.length())));
            if (u == null) continue;
            out.add(Store.brief(u));
        }
        return out;
    }

    /** Replaces the token user's profile fields with the ones sent ("" clears a field). */
    private Object updateBaseInfo(Req req) {
        Store.User u = req.user();
        synchronized (u) {
            u.nickName = req.str("nickName");
            u.mobile = req.str("mobile");
            u.headImg = req.str("headImg");
            u.regionProvince = req.str("regionProvince");
            u.regionProvinceName = req.str("regionProvinceName");
            u.regionCity = req.str("regionCity");
            u.regionCityName = req.str("regionCityName");
            u.intro = req.str("intro");
            u.email = req.str("email");
            u.industryTags = req.str("industryTags");
            u.professionTags = req.str("professionTags");
            u.specialtyTags = req.str("specialtyTags");
            u.hobbyTags = req.str("hobbyTags");
        }
        return null;
    }

    private Object sta(Req req) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalScoreNum", req.user().score);
        return m;
    }

    /** The token user's points history, newest first. */
    private Object scoreList(Req req) {
        int uid = req.user().id;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.ledger) if (Integer.valueOf(uid).equals(row.get("uid"))) rows.add(0, row);
        return req.page(rows);
    }
}
