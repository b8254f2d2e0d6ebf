/* Part of the stand-in server (see StubServer): 美食 ("girl") images: each image stands alone, those
 * posted together share a pid. The feed and a user's own list, posting a batch (a raw JSON array), author-only
 * deletes. Likes are CommentArea type 9 on the image id (praiseCount, hasPraise). */
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GirlArea {
    /** The like type of girl images. */
    public static final int TYPE = 9;
    /** The prefix the app puts before an uploaded URL. */
    private static final String MEDIA_PREFIX = "https://media.example/";
    private final StubServer server;
    private final Store store;
    public final Map<Integer, Image> images = new ConcurrentHashMap<>();

    public static class Image {
        public int id;
        public int pid;
        public int uid;
        public String img;
        public String createTime;
    }

    GirlArea(StubServer server) {
        this.server = server;
        store = server.store;
        server.keep(this);
        server.on("GET", "girl/image/list", this::list);
        server.on("GET", "user/girl/list", this::userList);
        server.on("POST", "girl", this::post);
        server.on("POST", "girl/image/delete", this::delete);
    }

    /** The girl image area of a server. */
    public static GirlArea of(StubServer server) {
        return server.area(GirlArea.class);
    }

    /** keyword matches the author's nick name; sortType 0/1 newest, 2 oldest, 5 most likes. */
    private Object list(Req req) {
        String keyword = req.str("keyword").trim().toLowerCase();
        List<Image> found = new ArrayList<>();
        for (Image i : images.values()) {
            Store.User author = store.users.get(i.uid);
            if (!keyword.isEmpty() && (author == null || !author.nickName.toLowerCase().contains(keyword))) continue;
            found.add(i);
        }
        Comparator<Image> newest = Comparator.comparingInt((Image i) -> i.id).reversed();
        CommentArea likes = CommentArea.of(server);
        switch (req.num("sortType", 0)) {
            case 2:
                found.sort(newest.reversed());
                break;
            case 5:
                found.sort(Comparator.comparingInt((Image i) -> likes.likeCount(TYPE, i.id, 1)).reversed().thenComparing(newest));
                break;
            default:
                found.sort(newest);
        }
        return views(req.page(found), req.uid);
    }

    /** The images of user uid, newest first. */
    private Object userList(Req req) {
        int uid = req.num("uid", 0);
        List<Image> found = new ArrayList<>();
        for (Image i : images.values()) if (i.uid == uid) found.add(i);
        found.sort(Comparator.comparingInt((Image i) -> i.id).reversed());
        return views(req.page(found), req.uid);
    }

    private List<Map<String, Object>> views(List<Image> list, Integer viewer) {
        CommentArea likes = CommentArea.of(server);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Image i : list) {
            Store.User author = store.users.get(i.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i.id);
            m.put("pid", i.pid);
            m.put("uid", i.uid);
            m.put("nickName", author == null ? "" : author.nickName);
            m.put("headImg", author == null ? "" : author.headImg);
            m.put("img", i.img);
            m.put("createTime", i.createTime);
            m.put("praiseCount", likes.likeCount(TYPE, i.id, 1));
            m.put("hasPraise", likes.likeState(TYPE, i.id, viewer) == 1);
            out.add(m);
        }
        return out;
    }

    /** A batch [{img}…]: one image each, all under one new pid. */
    private Object post(Req req) {
        List<String> urls = new ArrayList<>();
        if (req.array != null) {
            for (JsonElement e : req.array) {
                JsonElement img = e.isJsonObject() ? e.getAsJsonObject().get("img") : null;
                String url = img == null || img.isJsonNull() ? "" : img.getAsString().trim();
                if (url.startsWith(MEDIA_PREFIX) && url.substring(MEDIA_PREFIX.length()).matches("(?i)https?://.+")) {
                    url = url.substring(MEDIA_PREFIX.length());
                }
                if (url.isEmpty() || url.equals(MEDIA_PREFIX)) throw new StubServer.ApiError("图片地址为空");
                urls.add(url);
            }
        }
        if (urls.isEmpty()) throw new StubServer.ApiError("请选择要发布的图片");
        add(req.user().id, urls);
        return null;
    }

    /** Posts the images of the user as one batch (one new pid); returns them in order. */
    public List<Image> add(int uid, List<String> urls) {
        int pid = store.nextId();
        String now = Store.now();
        List<Image> out = new ArrayList<>();
        for (String url : urls) {
            Image i = new Image();
            i.id = store.nextId();
            i.pid = pid;
            i.uid = uid;
            i.img = url;
            i.createTime = now;
            images.put(i.id, i);
            out.add(i);
        }
        return out;
    }

    /** imageIds: the images to delete, all the user's own. */
    private Object delete(Req req) {
        int uid = req.user().id;
        List<Image> doomed = new ArrayList<>();
        JsonElement ids = req.params.get("imageIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                Image i = images.get(e.getAsInt());
                if (i == null) throw new StubServer.ApiError("图片不存在");
                if (i.uid != uid) throw new StubServer.ApiError("只能删除自己发布的图片");
                if (!doomed.contains(i)) doomed.add(i);
            }
        }
        if (doomed.isEmpty()) throw new StubServer.ApiError("请选择要删除的图片");
        for (Image i : doomed) {
            images.remove(i.id);
            CommentArea.of(server).removeLikes(TYPE, i.id);
        }
        return null;
    }
}
