/* Part of the stand-in server (see StubServer): 随便拍 photography posts of several captioned images:
 * the feed and a user's own posts, a post's images, posting (a raw JSON array), author-only image deletes (a post goes
 * with its last image). Image likes are CommentArea type 8, image comments type 10, both on the image id; a post's
 * counts are the sums over its images. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PhotographyArea {
    /** The like type of photography images. */
    public static final int LIKE_TYPE = 8;
    /** The comment type of photography images. */
    public static final int COMMENT_TYPE = 10;
    private final StubServer server;
    private final Store store;
    public final Map<Integer, Post> posts = new ConcurrentHashMap<>();

    public static class Post {
        public int id;
        public int uid;
        public String createTime;
        public final List<Image> images = new CopyOnWriteArrayList<>();
    }

    public static class Image {
        public int id;
        public int pid;
        public String img;
        public String content;
        public String createTime;
    }

    PhotographyArea(StubServer server) {
        this.server = server;
        store = server.store;
        server.keep(this);
        server.on("GET", "photography/list", this::list);
        server.on("GET", "user/photography/list", this::userList);
        server.on("GET", "photography/image/list", this::imageList);
        server.on("POST", "photography", this::post);
        server.on("POST", "photography/image/delete", this::delete);
    }

    /** The photography area of a server. */
    public static PhotographyArea of(StubServer server) {
        return server.area(PhotographyArea.class);
    }

    /** keyword matches a caption or the author's nick name; sortType 0/1 newest, 2 oldest, 5 most likes. */
    private Object list(Req req) {
        String keyword = req.str("keyword").trim().toLowerCase();
        List<Post> found = new ArrayList<>();
        for (Post p : posts.values()) {
            if (!keyword.isEmpty() && !text(p).toLowerCase().contains(keyword)) continue;
            found.add(p);
        }
        Comparator<Post> newest = Comparator.comparingInt((Post p) -> p.id).reversed();
        switch (req.num("sortType", 0)) {
            case 2:
                found.sort(newest.reversed());
                break;
            case 5:
                found.sort(Comparator.comparingInt(this::praiseCount).reversed().thenComparing(newest));
                break;
            default:
                found.sort(newest);
        }
        return views(req.page(found));
    }

    private String text(Post p) {
        Store.User author = store.users.get(p.uid);
        StringBuilder sb = new StringBuilder(author == null ? "" : author.nickName);
        for (Image i : p.images) sb.append('\n').append(i.content);
        return sb.toString();
    }

    /** The posts of user uid, newest first. */
    private Object userList(Req req) {
        int uid = req.num("uid", 0);
        List<Post> found = new ArrayList<>();
        for (Post p : posts.values()) if (p.uid == uid) found.add(p);
        found.sort(Comparator.comparingInt((Post p) -> p.id).reversed());
        return views(req.page(found));
    }

    private int praiseCount(Post p) {
        int n = 0;
        for (Image i : p.images) n += CommentArea.of(server).likeCount(LIKE_TYPE, i.id, 1);
        return n;
    }

    private List<Map<String, Object>> views(List<Post> list) {
        CommentArea comments = CommentArea.of(server);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : list) {
            List<Image> images = new ArrayList<>(p.images);
            if (images.isEmpty()) continue;
            Store.User author = store.users.get(p.uid);
            int commentCount = 0;
            for (Image i : images) commentCount += comments.count(COMMENT_TYPE, i.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("uid", p.uid);
            m.put("nickName", author == null ? "" : author.nickName);
            m.put("headImg", author == null ? "" : author.headImg);
            m.put("frontCover", images.get(0).img);
            m.put("imageCount", images.size());
            m.put("praiseCount", praiseCount(p));
            m.put("commentCount", commentCount);
            m.put("createTime", p.createTime);
            out.add(m);
        }
        return out;
    }

    /** The images of post pid as the viewer sees them, in posted order. */
    private Object imageList(Req req) {
        Post p = posts.get(req.num("pid", 0));
        if (p == null) throw new StubServer.ApiError("内容不存在");
        CommentArea area = CommentArea.of(server);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Image i : p.images) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i.id);
            m.put("pid", i.pid);
            m.put("img", i.img);
            m.put("content", i.content);
            m.put("createTime", i.createTime);
            m.put("commentCount", area.count(COMMENT_TYPE, i.id));
            m.put("praiseCount", area.likeCount(LIKE_TYPE, i.id, 1));
            m.put("hasPraise", area.likeState(LIKE_TYPE, i.id, req.uid) == 1);
            out.add(m);
        }
        return out;
    }

    /** A post [{img, content, realPath}…]; realPath (the phone's own path) is not kept. */
    private Object post(Req req) {
        if (req.array == null || req.array.size() == 0) throw new StubServer.ApiError("请选择要发布的图片");
        List<String[]> images = new ArrayList<>();
        for (JsonElement e : req.array) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String img = o.has("img") && !o.get("img").isJsonNull() ? o.get("img").getAsString().trim() : "";
            if (!img.matches("(?i)https?://.+")) throw new StubServer.ApiError("图片未上传");
            images.add(new String[]{img, o.has("content") && !o.get("content").isJsonNull() ? o.get("content").getAsString() : ""});
        }
        add(req.user().id, images);
        return null;
    }

    /** Posts the user's images, each {img, caption}, as one post. */
    public Post add(int uid, List<String[]> images) {
        Post p = new Post();
        p.id = store.nextId();
        p.uid = uid;
        p.createTime = Store.now();
        for (String[] image : images) {
            Image i = new Image();
            i.id = store.nextId();
            i.pid = p.id;
            i.img = image[0];
            i.content = image[1];
            i.createTime = p.createTime;
            p.images.add(i);
        }
        posts.put(p.id, p);
        return p;
    }

    /** imageIds: the images to delete, all in the user's own posts; an emptied post is deleted. */
    private Object delete(Req req) {
        int uid = req.user().id;
        List<Image> doomed = new ArrayList<>();
        JsonElement ids = req.params.get("imageIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                Image i = find(e.getAsInt());
                if (i == null) throw new StubServer.ApiError("图片不存在");
                if (posts.get(i.pid).uid != uid) throw new StubServer.ApiError("只能删除自己发布的图片");
                if (!doomed.contains(i)) doomed.add(i);
            }
        }
        if (doomed.isEmpty()) throw new StubServer.ApiError("请选择要删除的图片");
        CommentArea area = CommentArea.of(server);
        for (Image i : doomed) {
            Post p = posts.get(i.pid);
            p.images.remove(i);
            area.removeLikes(LIKE_TYPE, i.id);
            area.removeAll(COMMENT_TYPE, i.id);
            if (p.images.isEmpty()) posts.remove(p.id);
        }
        return null;
    }

    private Image find(int id) {
        for (Post p : posts.values()) for (Image i : p.images) if (i.id == id) return i;
        return null;
    }
}
