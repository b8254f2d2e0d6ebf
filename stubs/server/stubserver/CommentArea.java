/* Part of the stand-in server (see StubServer): comments on any object and like/dislike of any item.
 * Both are keyed by (type, relaId): comments by the object they are on, likes by the item liked (every id comes from
 * the one sequence of Store, so the same type may serve two features). Type codes the app uses: 1 activity (and resource
 * address likes), 6 help answers (HelpArea keeps its answers here), 7 supplement, 8 photography image likes, 9 girl image
 * likes, 10 photography image comments, 11 special column. Other areas reach this one with {@link #of(StubServer)}. */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommentArea {
    private final Store store;
    private final Map<Integer, Comment> comments = new ConcurrentHashMap<>();
    /** Like states by "type:relaId": user id to 1 (like, useful) or 2 (dislike, useless). */
    private final Map<String, Map<Integer, Integer>> likes = new ConcurrentHashMap<>();

    /** One comment; a reply has pid = the id of its thread's top-level comment and relaId = the object's id. */
    public static class Comment {
        public int id;
        public int type;
        public int relaId;
        public int pid;
        public int uid;
        /** The author of the reply this one answers, 0 when it answers the top-level comment or is one. */
        public int repliedUid;
        public String content = "";
        public String imgInfo = "";
        public String voiceInfo = "";
        public String createTime;
    }

    CommentArea(StubServer server) {
        store = server.store;
        server.keep(this);
        server.on("GET", "comment/list", this::list);
        server.on("POST", "comment", this::comment);
        server.on("POST", "likeDislike/likeDislike", this::likeDislike);
    }

    /** The comment area of a server (it is registered before the areas that use it). */
    public static CommentArea of(StubServer server) {
        return server.area(CommentArea.class);
    }

    private Object list(Req req) {
        return req.page(threads(req.num("type", 0), req.num("relaId", 0), req.uid));
    }

    /**
     * A new comment. Top level: relaId (object) and type. Replies name the comment replied to in one of three ways:
     * relaId = that comment and supId = the object; commentedId; or pid.
     */
    private Object comment(Req req) {
        int type = req.num("type", 0);
        String content = req.str("content"), imgInfo = req.str("imgInfo"), voiceInfo = req.str("voiceInfo");
        if (content.trim().isEmpty() && imgInfo.isEmpty() && voiceInfo.isEmpty()) throw new StubServer.ApiError("请输入内容");
        Comment parent = null;
        int relaId = req.num("relaId", 0);
        if (req.num("supId", 0) > 0) {
            parent = parent(type, relaId);
            if (parent.relaId != req.num("supId", 0)) throw new StubServer.ApiError("评论不存在");
        } else if (req.num("commentedId", 0) > 0) {
            parent = parent(type, req.num("commentedId", 0));
        } else if (req.num("pid", 0) > 0) {
            parent = parent(type, req.num("pid", 0));
        }
        if (type <= 0 || (parent == null && relaId <= 0)) throw new StubServer.ApiError("评论对象不存在");
        add(type, parent == null ? relaId : parent.relaId, parent, req.user().id, content, imgInfo, voiceInfo);
        return null;
    }

    private Comment parent(int type, int id) {
        Comment c = comments.get(id);
        if (c == null || c.type != type) throw new StubServer.ApiError("评论不存在");
        return c;
    }

    private Object likeDislike(Req req) {
        int type = req.num("type", 0), relaId = req.num("relaId", 0), state = req.num("state", -1);
        if (type <= 0 || relaId <= 0) throw new StubServer.ApiError("点赞对象不存在");
        if (state < 0 || state > 2) throw new StubServer.ApiError("点赞状态错误");
        like(type, relaId, req.user().id, state);
        return null;
    }

    /** Stores a comment on the object (type, relaId); parent is the comment replied to, or null for a top-level one. */
    public Comment add(int type, int relaId, Comment parent, int uid, String content, String imgInfo, String voiceInfo) {
        Comment c = new Comment();
        c.id = store.nextId();
        c.type = type;
        c.relaId = relaId;
        c.uid = uid;
        c.content = content;
        c.imgInfo = imgInfo;
        c.voiceInfo = voiceInfo;
        c.createTime = Store.now();
        if (parent != null) {
            c.pid = parent.pid > 0 ? parent.pid : parent.id;
            c.repliedUid = parent.pid > 0 ? parent.uid : 0;
        }
        comments.put(c.id, c);
        return c;
    }

    /** A comment by id, or null. */
    public Comment get(int id) {
        return comments.get(id);
    }

    /** Every comment on the object, replies included, oldest first. */
    public List<Comment> all(int type, int relaId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) if (c.type == type && c.relaId == relaId) out.add(c);
        out.sort(Comparator.comparingInt(c -> c.id));
        return out;
    }

    /** The number of comments on the object, replies included. */
    public int count(int type, int relaId) {
        return all(type, relaId).size();
    }

    /** The id of the newest comment on the object (ids grow with time), 0 when it has none: orders "latest commented". */
    public int latest(int type, int relaId) {
        List<Comment> all = all(type, relaId);
        return all.isEmpty() ? 0 : all.get(all.size() - 1).id;
    }

    /** Removes a comment with its likes; a top-level comment takes its thread's replies with it. */
    public void remove(int id) {
        Comment c = comments.remove(id);
        if (c == null) return;
        likes.remove(c.type + ":" + c.id);
        if (c.pid == 0) {
            for (Comment reply : new ArrayList<>(comments.values())) if (reply.pid == c.id) remove(reply.id);
        }
    }

    /** Removes every comment on the object (when the object is deleted). */
    public void removeAll(int type, int relaId) {
        for (Comment c : all(type, relaId)) remove(c.id);
    }

    /** The top-level comments of the object as the viewer sees them, newest first, each with its replies (oldest first). */
    public List<Map<String, Object>> threads(int type, int relaId, Integer viewer) {
        List<Comment> all = all(type, relaId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Comment root = all.get(i);
            if (root.pid != 0) continue;
            Map<String, Object> m = view(root, viewer);
            List<Map<String, Object>> children = new ArrayList<>();
            for (Comment c : all) if (c.pid == root.id) children.add(view(c, viewer));
            m.put("childrenList", children);
            out.add(m);
        }
        return out;
    }

    /** One comment as the viewer sees it (author, like counts and the viewer's own like state), without children. */
    public Map<String, Object> view(Comment c, Integer viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        Store.User author = store.users.get(c.uid);
        Store.User replied = c.repliedUid == 0 ? null : store.users.get(c.repliedUid);
        m.put("id", c.id);
        m.put("pid", c.pid);
        m.put("relaId", c.relaId);
        m.put("uId", c.uid);
        m.put("nickName", author == null ? "" : author.nickName);
        m.put("headImg", author == null ? "" : author.headImg);
        m.put("createTime", c.createTime);
        m.put("content", c.content);
        m.put("imgInfo", c.imgInfo);
        m.put("voiceInfo", c.voiceInfo);
        m.put("usefulCount", likeCount(c.type, c.id, 1));
        m.put("uselessCount", likeCount(c.type, c.id, 2));
        m.put("isLike", likeState(c.type, c.id, viewer));
        m.put("repliedNickName", replied == null ? "" : replied.nickName);
        m.put("childrenList", new ArrayList<>());
        return m;
    }

    /** Sets the user's state on the item: 0 none, 1 like (useful), 2 dislike (useless). */
    public void like(int type, int relaId, int uid, int state) {
        Map<Integer, Integer> states = likes.computeIfAbsent(type + ":" + relaId, k -> new ConcurrentHashMap<>());
        if (state == 0) states.remove(uid);
        else states.put(uid, state);
    }

    /** The viewer's state on the item: 0 none, 1 like, 2 dislike (isLike; hasPraise is state 1). */
    public int likeState(int type, int relaId, Integer viewer) {
        Map<Integer, Integer> states = likes.get(type + ":" + relaId);
        Integer state = states == null || viewer == null ? null : states.get(viewer);
        return state == null ? 0 : state;
    }

    /** How many users hold the state on the item: state 1 gives usefulCount (praiseCount), 2 uselessCount. */
    public int likeCount(int type, int relaId, int state) {
        Map<Integer, Integer> states = likes.get(type + ":" + relaId);
        if (states == null) return 0;
        int n = 0;
        for (int s : states.values()) if (s == state) n++;
        return n;
    }

    /** Forgets every like state on the item (when it is deleted). */
    public void removeLikes(int type, int relaId) {
        likes.remove(type + ":" + relaId);
    }
}
