/* Part of the stand-in server (see StubServer): private letters: sending, the conversation list (one row per
 * partner with the latest letter), one conversation (reading it marks the partner's letters read), deleting a letter for
 * oneself, and the unread count that msg/msgSta reports (Store.unread). */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LetterArea {
    private final Store store;
    /** Every letter, oldest first. */
    public final List<Letter> letters = new CopyOnWriteArrayList<>();

    public static class Letter {
        public int id;
        public int sendUid;
        public int recUid;
        public int type;
        public String content = "";
        public String img = "";
        public String voicePath = "";
        public int voiceLength;
        public String createTime;
        /** Whether the receiver has opened the conversation since it came. */
        public transient volatile boolean read;
        /** Users who deleted it for themselves. */
        public final transient Set<Integer> hiddenFor = ConcurrentHashMap.newKeySet();

        int partnerOf(int uid) {
            return sendUid == uid ? recUid : sendUid;
        }

        boolean visibleTo(int uid) {
            return (sendUid == uid || recUid == uid) && !hiddenFor.contains(uid);
        }
    }

    LetterArea(StubServer server) {
        store = server.store;
        server.keep(this);
        store.unread = uid -> {
            int n = 0;
            for (Letter l : letters) if (l.recUid == uid && !l.read && l.visibleTo(uid)) n++;
            return n;
        };
        server.on("POST", "msg", this::send);
        server.on("GET", "msg/index/list", this::conversations);
        server.on("GET", "msg/sub/list", this::conversation);
        server.on("DELETE", "msg/sub", this::delete);
    }

    /** The letters area of a server. */
    public static LetterArea of(StubServer server) {
        return server.area(LetterArea.class);
    }

    private Object send(Req req) {
        Store.User me = req.user();
        int to = req.num("recUid", 0);
        if (!store.users.containsKey(to)) throw new StubServer.ApiError("用户不存在");
        if (to == me.id) throw new StubServer.ApiError("不能给自己发私信");
        Letter l = new Letter();
        l.content = req.str("content");
        l.img = req.str("img");
        l.voicePath = req.str("voicePath");
        if (l.content.trim().isEmpty() && l.img.isEmpty() && l.voicePath.isEmpty()) throw new StubServer.ApiError("请输入发送内容");
        l.sendUid = me.id;
        l.recUid = to;
        l.type = req.num("type", 1);
        l.voiceLength = req.num("voiceLength", 0);
        add(l);
        return null;
    }

    /** Stores a letter that sendUid sends recUid now. */
    public Letter add(Letter l) {
        l.id = store.nextId();
        l.createTime = Store.now();
        letters.add(l);
        return l;
    }

    /** One row per partner: the latest letter the token user can see, newest conversation first. */
    private Object conversations(Req req) {
        int me = req.user().id;
        Map<Integer, Letter> latest = new LinkedHashMap<>();
        for (int i = letters.size() - 1; i >= 0; i--) {
            Letter l = letters.get(i);
            if (l.visibleTo(me)) latest.putIfAbsent(l.partnerOf(me), l);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Integer, Letter> e : latest.entrySet()) {
            Store.User partner = store.users.get(e.getKey());
            Letter l = e.getValue();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.id);
            m.put("targetUid", e.getKey());
            m.put("recUid", e.getKey());
            m.put("title", partner == null ? "" : partner.nickName);
            m.put("titleImg", partner == null ? "" : partner.headImg);
            m.put("createTime", l.createTime);
            m.put("content", l.content);
            m.put("img", l.img);
            m.put("videoPath", l.voicePath);
            rows.add(m);
        }
        return req.page(rows);
    }

    /** The letters between the token user and targetUid, newest first; the partner's letters become read. */
    private Object conversation(Req req) {
        int me = req.user().id, partner = req.num("targetUid", 0);
        List<Letter> found = new ArrayList<>();
        for (Letter l : letters) {
            if (!l.visibleTo(me) || l.partnerOf(me) != partner) continue;
            if (l.recUid == me) l.read = true;
            found.add(0, l);
        }
        return req.page(found);
    }

    /** Deletes a letter of the conversation with targetId for the token user only. */
    private Object delete(Req req) {
        int me = req.user().id, id = req.num("msgId", 0), partner = req.num("targetId", 0);
        for (Letter l : letters) {
            if (l.id == id && l.visibleTo(me) && l.partnerOf(me) == partner) {
                l.hiddenFor.add(me);
                return null;
            }
        }
        throw new StubServer.ApiError("私信不存在");
    }
}
