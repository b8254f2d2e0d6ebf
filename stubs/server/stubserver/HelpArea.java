/* Part of the stand-in server (see StubServer): help topics, the 话题 Q&A: lists, publishing, detail (each
 * view counted), answers and replies in threads (kept in CommentArea as type 6 on the topic; their likes are
 * likeDislike type 6 on the answer), author-only deletes, collects (CollectArea type 6) and the user's collected topics.
 * Complaints about a topic (ComplaintArea cpType "6") must name one that exists. */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HelpArea {
    /** The comment and like type of answers, and the collect type of topics. */
    public static final int TYPE = 6;
    private final StubServer server;
    private final Store store;
    public final Map<Integer, Topic> topics = new ConcurrentHashMap<>();

    public static class Topic {
        public int id;
        public int uid;
        public int hType = 1;
        public String title;
        public String description;
        public String tags;
        public String images;
        public String createTime;
        public int lookerCount;
    }

    HelpArea(StubServer server) {
        this.server = server;
        store = server.store;
        server.keep(this);
        ComplaintArea.of(server).accept("6", topics::containsKey);
        server.on("GET", "help/list", this::list);
        server.on("POST", "help", this::publish);
        server.on("DELETE", "help", this::delete);
        server.on("GET", "help/detail", this::detail);
        server.on("GET", "help/replyList", this::replyList);
        server.on("POST", "help/reply", this::reply);
        server.on("DELETE", "help/removeReply", this::removeReply);
        server.on("POST", "help/addOrCancelCollect", this::collect);
        server.on("GET", "user/help/collectList", this::collectList);
    }

    /** The help area of a server. */
    public static HelpArea of(StubServer server) {
        return server.area(HelpArea.class);
    }

    private Topic topic(int id) {
        Topic t = topics.get(id);
        if (t == null) throw new StubServer.ApiError("话题不存在");
        return t;
    }

    /** Filters: keyword, uid (author), hType; sortType 0/1 newest, 2 oldest, 3 most answers, 4 latest answered. */
    private Object list(Req req) {
        String keyword = req.str("keyword").trim().toLowerCase();
        int uid = req.num("uid", 0), hType = req.num("hType", 0);
        CommentArea answers = CommentArea.of(server);
        List<Topic> found = new ArrayList<>();
        for (Topic t : topics.values()) {
            if (uid > 0 && t.uid != uid) continue;
            if (hType > 0 && t.hType != hType) continue;
            if (!keyword.isEmpty() && !(t.title + "\n" + t.description + "\n" + t.tags).toLowerCase().contains(keyword)) continue;
            found.add(t);
        }
        Comparator<Topic> newest = Comparator.comparingInt((Topic t) -> t.id).reversed();
        switch (req.num("sortType", 0)) {
            case 2:
                found.sort(newest.reversed());
                break;
            case 3:
                found.sort(Comparator.comparingInt((Topic t) -> answers.count(TYPE, t.id)).reversed().thenComparing(newest));
                break;
            case 4:
                found.sort(Comparator.comparingInt((Topic t) -> answers.latest(TYPE, t.id)).reversed().thenComparing(newest));
                break;
            default:
                found.sort(newest);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Topic t : req.page(found)) out.add(view(t, req.uid));
        return out;
    }

    /** The topic as the viewer sees it. */
    public Map<String, Object> view(Topic t, Integer viewer) {
        Store.User author = store.users.get(t.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("uId", t.uid);
        m.put("nickName", author == null ? "" : author.nickName);
        m.put("headImg", author == null ? "" : author.headImg);
        m.put("title", t.title);
        m.put("description", t.description);
        m.put("tags", t.tags);
        m.put("images", t.images);
        m.put("createTime", t.createTime);
        m.put("lookerCount", t.lookerCount);
        m.put("commentNum", CommentArea.of(server).count(TYPE, t.id));
        m.put("hasCollect", CollectArea.of(server).has(TYPE, t.id, viewer));
        m.put("hType", t.hType);
        return m;
    }

    private Object publish(Req req) {
        if (req.str("title").trim().isEmpty()) throw new StubServer.ApiError("请输入标题");
        if (req.str("description").trim().isEmpty()) throw new StubServer.ApiError("请输入描述");
        add(req.user().id, req.num("hType", 1), req.str("title").trim(), req.str("description"), req.str("tags"), req.str("images"));
        return null;
    }

    /** Stores a new topic by the user. */
    public Topic add(int uid, int hType, String title, String description, String tags, String images) {
        Topic t = new Topic();
        t.id = store.nextId();
        t.uid = uid;
        t.hType = hType;
        t.title = title;
        t.description = description;
        t.tags = tags;
        t.images = images;
        t.createTime = Store.now();
        topics.put(t.id, t);
        return t;
    }

    private Object delete(Req req) {
        Topic t = topic(req.num("id", 0));
        if (t.uid != req.user().id) throw new StubServer.ApiError("只能删除自己发布的话题");
        topics.remove(t.id);
        CommentArea.of(server).removeAll(TYPE, t.id);
        CollectArea.of(server).removeAll(TYPE, t.id);
        return null;
    }

    private Object detail(Req req) {
        Topic t = topic(req.num("hid", 0));
        synchronized (t) {
            t.lookerCount++;
        }
        return view(t, req.uid);
    }

    /** The answers of the topic, newest first, each with its replies in childrenList. */
    private Object replyList(Req req) {
        Topic t = topic(req.num("hid", 0));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> thread : req.page(CommentArea.of(server).threads(TYPE, t.id, req.uid))) out.add(answer(thread));
        return out;
    }

    /** A comment view with the key names of an answer. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> answer(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : c.entrySet()) {
            switch (e.getKey()) {
                case "content":
                    m.put("replyContent", e.getValue());
                    break;
                case "imgInfo":
                    m.put("relpyImages", e.getValue());
                    break;
                case "voiceInfo":
                    m.put("voicePath", e.getValue());
                    break;
                case "relaId":
                    m.put("hId", e.getValue());
                    break;
                case "childrenList":
                    List<Map<String, Object>> children = new ArrayList<>();
                    for (Map<String, Object> child : (List<Map<String, Object>>) e.getValue()) children.add(answer(child));
                    m.put("childrenList", children);
                    break;
                default:
                    m.put(e.getKey(), e.getValue());
            }
        }
        return m;
    }

    /** A new answer (no pid), or a reply in the thread of answer pid, to replied when given. */
    private Object reply(Req req) {
        Topic t = topic(req.num("hId", 0));
        String content = req.str("replyContent"), images = req.str("relpyImages"), voice = req.str("voicePath");
        if (content.trim().isEmpty() && images.isEmpty() && voice.isEmpty()) throw new StubServer.ApiError("请输入内容");
        CommentArea answers = CommentArea.of(server);
        CommentArea.Comment parent = null;
        int parentId = req.num("replied", 0) > 0 ? req.num("replied", 0) : req.num("pid", 0);
        if (parentId > 0) {
            parent = answers.get(parentId);
            if (parent == null || parent.type != TYPE || parent.relaId != t.id) throw new StubServer.ApiError("回答不存在");
        }
        answers.add(TYPE, t.id, parent, req.user().id, content, images, voice);
        return null;
    }

    private Object removeReply(Req req) {
        CommentArea answers = CommentArea.of(server);
        CommentArea.Comment c = answers.get(req.num("id", 0));
        if (c == null || c.type != TYPE) throw new StubServer.ApiError("回答不存在");
        if (c.uid != req.user().id) throw new StubServer.ApiError("只能删除自己的回答");
        answers.remove(c.id);
        return null;
    }

    private Object collect(Req req) {
        Topic t = topic(req.num("hid", 0));
        int type = req.num("type", 0);
        if (type != 1 && type != 2) throw new StubServer.ApiError("操作类型错误");
        CollectArea.of(server).set(TYPE, t.id, req.user().id, type == 1);
        return null;
    }

    /** Topics the token's user collected, the latest collected first. */
    private Object collectList(Req req) {
        int hType = req.num("hType", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : CollectArea.of(server).ids(TYPE, req.user().id)) {
            Topic t = topics.get(id);
            if (t != null && (hType <= 0 || t.hType == hType)) out.add(view(t, req.uid));
        }
        return req.page(out);
    }
}
